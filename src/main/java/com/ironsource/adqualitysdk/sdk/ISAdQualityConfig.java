/*
 * Holds the settings passed to initialize; they are read through getters and never change after
 * construction. Builder collects them through chained setters, and build copies its current values
 * into a new config, so later setter calls on the same Builder affect only configs built
 * afterwards. Values the caller never sets take the Builder's field defaults.
 */
package com.ironsource.adqualitysdk.sdk;

/** The settings of initialize, made by its Builder. */
public final class ISAdQualityConfig {
    private final String userId;
    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;
    private final String initializationSource;
    private final boolean coppa;
    private final ISAdQualityDeviceIdType deviceIdType;
    private final ISAdQualityInitListener initListener;

    /**
     * Copies each Builder field once; the listener is kept as the same object.
     */
    private ISAdQualityConfig(Builder builder) {
        userId = builder.userId;
        testMode = builder.testMode;
        logLevel = builder.logLevel;
        initializationSource = builder.initializationSource;
        coppa = builder.coppa;
        deviceIdType = builder.deviceIdType;
        initListener = builder.initListener;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return initListener;
    }

    public static final class Builder {
        private String userId;
        private boolean testMode;
        /**
         * Log level starts at INFO and device id type at NONE. testMode and coppa start false.
         * userId, initializationSource and the listener stay null until set.
         */
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
        private String initializationSource;
        private boolean coppa;
        private ISAdQualityDeviceIdType deviceIdType = ISAdQualityDeviceIdType.NONE;
        private ISAdQualityInitListener initListener;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * A null level is accepted and replaces the INFO default.
         */
        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            this.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        /**
         * Can be called more than once; each call yields a separate config from the Builder's
         * values at that moment.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
