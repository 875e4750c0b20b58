// Stand-in for the FiveAd (LINE Ads Network) SDK's ad states (an ad service, not in the project).
package com.five_corp.ad;

public enum FiveAdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    SHOWING,
    CLOSED,
    ERROR
}
