// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.rewarded.Reward (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.rewarded;

/** A reward: its amount and type. */
public class Reward {
    private final int amount;
    private final String type;

    public Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
