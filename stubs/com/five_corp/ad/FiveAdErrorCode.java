// Stand-in for the FiveAd (LINE Ads Network) SDK's error codes (an ad service, not in the project).
package com.five_corp.ad;

public enum FiveAdErrorCode {
    NO_AD,
    SUPPRESSED
}
