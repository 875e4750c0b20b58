package com.ironsource.adqualitysdk.sdk;

/** The mediation a custom revenue comes from; fromInt maps the int a caller passes (its position here). */
public enum ISAdQualityMediationNetwork {
    OTHER, ADMOB, DT_FAIR_BID, HELIUM, LEVEL_PLAY, MAX, SELF_MEDIATED, UNITY;

    public static ISAdQualityMediationNetwork fromInt(int value) {
        ISAdQualityMediationNetwork[] networks = values();
        // Out-of-range ints give OTHER; for example, 4 gives LEVEL_PLAY. Reordering the constants
        // changes what each int means.
        return value >= 0 && value < networks.length ? networks[value] : OTHER;
    }
}
