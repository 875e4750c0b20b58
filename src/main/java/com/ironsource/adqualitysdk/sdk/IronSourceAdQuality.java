/*
 * Exposes the SDK's public calls through one eagerly created instance, reached by getInstance
 * because the constructor is private. Every instance method forwards its arguments unchanged to
 * IronSourceAdQualityImpl.getInstance(), and getSDKVersion returns the fixed string in
 * SDK_VERSION.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.reflect.IronSourceAdQualityImpl;

/** The SDK's public face: one instance, which hands each call to the SDK's implementation. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Created when the class is loaded, so getInstance returns this same object every time.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * The config is passed through as given, so its Builder defaults apply to anything the caller
     * left unset.
     */
    public void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        IronSourceAdQualityImpl.getInstance().initialize(activity, appKey, config);
    }

    public void changeUserId(String userId) {
        IronSourceAdQualityImpl.getInstance().changeUserId(userId);
    }

    public void setUserConsent(boolean consent) {
        IronSourceAdQualityImpl.getInstance().setUserConsent(consent);
    }

    public void setSegment(ISAdQualitySegment segment) {
        IronSourceAdQualityImpl.getInstance().setSegment(segment);
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        IronSourceAdQualityImpl.getInstance().sendCustomMediationRevenue(revenue);
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        IronSourceAdQualityImpl.getInstance().setAdListener(listener);
    }
}
