// Stand-in for the Maticoo ad SDK's event reports (an ad service, not in the project).
package com.maticoo.sdk.ad.utils;

import com.maticoo.sdk.utils.log.AdLog;

/** The SDK's reports of the mediation's ad events; here they go to the SDK's log. */
public final class AdsUtil {
    private AdsUtil() {
    }

    public static void reportEventWithAdapter(String placementId, int event, int adType, String mediation) {
        AdLog.getSingleton().LogD("event " + event + " adType " + adType + " placement " + placementId
                + " mediation " + mediation);
    }

    public static void reportErrorEventWithAdapter(String placementId, int event, int adType, String mediation,
                                                   String error) {
        AdLog.getSingleton().LogD("event " + event + " adType " + adType + " placement " + placementId
                + " mediation " + mediation + " error " + error);
    }
}
