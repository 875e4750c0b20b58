// Stand-in for myTarget's SDK type com.my.target.ads.Reward (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.ads;

/** A reward: its type. */
public class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
