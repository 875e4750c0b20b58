// Stand-in for Ogury (Presage)'s SDK type io.presage.interstitial.PresageInterstitial (an ad network's SDK, not on Maven Central); called members only.
package io.presage.interstitial;

/** An interstitial; tells its callback. */
public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
