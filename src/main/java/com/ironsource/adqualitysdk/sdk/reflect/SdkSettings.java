/*
 * Keeps one shared copy of what the app set, reached through getInstance. Every accessor
 * synchronizes on it, so a setting written on one thread is seen on others.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** What the app set: the settings of initialize, the user id and the user's consent. */
final class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    /**
     * Built from a default config, so getLogLevel and isDebugMode answer before setConfig is
     * called.
     */
    private ISAdQualityConfig config = new ISAdQualityConfig.Builder().build();
    private String userId;
    private Boolean userConsent;

    static SdkSettings getInstance() {
        return instance;
    }

    synchronized void setConfig(ISAdQualityConfig config) {
        this.config = config;
        // Replaces any user id set earlier with the config's own; a later setUserId overrides it
        // again.
        this.userId = config.getUserId();
    }

    synchronized ISAdQualityConfig getConfig() {
        return config;
    }

    synchronized ISAdQualityLogLevel getLogLevel() {
        return config.getLogLevel();
    }

    /** Test mode logs everything. */
    synchronized boolean isDebugMode() {
        return config.isTestMode();
    }

    synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    synchronized String getUserId() {
        return userId;
    }

    synchronized void setUserConsent(boolean consent) {
        // Boxed into the Boolean, so once set it is never null again.
        this.userConsent = consent;
    }

    /** Null until the app says. */
    synchronized Boolean getUserConsent() {
        return userConsent;
    }
}
