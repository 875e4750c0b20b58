// Stand-in for the OpenWrap ad SDK's reward (com.pubmatic.sdk.openwrap.core.POBReward); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.core;

/** What a rewarded ad grants: an amount of a currency. */
public class POBReward {
    private final String currencyType;
    private final int amount;

    public POBReward(String currencyType, int amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + currencyType;
    }
}
