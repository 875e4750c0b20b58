// Stand-in for the FiveAd (LINE Ads Network) SDK's ad type (an ad service, not in the project).
package com.five_corp.ad;

/** Any FiveAd ad, as its listeners receive it. */
public interface FiveAdInterface {
}
