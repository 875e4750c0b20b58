// Stand-in for Ogury (Presage)'s SDK type io.presage.interstitial.PresageInterstitialCallback (an ad network's SDK, not on Maven Central); called members only.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
