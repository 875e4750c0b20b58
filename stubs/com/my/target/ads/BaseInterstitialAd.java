// Stand-in for myTarget's SDK type com.my.target.ads.BaseInterstitialAd (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.ads;

public class BaseInterstitialAd {
}
