/*
 * Shared helpers for the adapters that map network SDK errors to mediation error types and resolve
 * the app key.
 */
package com.ironsource.adapters.custom.maticoo;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.maticoo.sdk.utils.SdkUtil;

public class AdUtils {

    /**
     * A null error, or any code other than 209, maps to an internal error.
     */
    public static AdapterErrorType getErrorType(com.maticoo.sdk.ad.utils.error.Error error){
        // 209: no ad available
        if (error != null && error.getCode() == 209) {
            return AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
        } else {
            return AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
        }
    }

    /**
     * Reads "app_key" from AdData; if it is null or empty, the key is taken from the app's
     * metadata through SdkUtil.
     */
    public static String getAppKey(Context context, AdData adData) {
        String appKey = adData.getString(Constant.APP_KEY);
        if (TextUtils.isEmpty(appKey)) {
            appKey = SdkUtil.retrieveAppKeyFromMetadata(context);
        }
        return appKey;
    }
}
