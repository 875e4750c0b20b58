/*
 * Carries one revenue report for sendCustomMediationRevenue: network, ad type, placement and
 * amount. The Builder starts with OTHER and UNKNOWN and leaves placement and revenue null. build
 * copies the current values into an object whose fields cannot change afterwards.
 */
package com.ironsource.adqualitysdk.sdk;

/** One revenue of an ad shown through a mediation other than the SDK's own, made by its Builder. */
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;
    /**
     * Boxed so that a revenue that was never set stays null, unlike a zero amount.
     */
    private final Double revenue;

    private ISAdQualityCustomMediationRevenue(Builder builder) {
        mediationNetwork = builder.mediationNetwork;
        adType = builder.adType;
        placement = builder.placement;
        revenue = builder.revenue;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public String getPlacement() {
        return placement;
    }

    public Double getRevenue() {
        return revenue;
    }

    public static final class Builder {
        private ISAdQualityMediationNetwork mediationNetwork = ISAdQualityMediationNetwork.OTHER;
        private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
        private String placement;
        private Double revenue;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            this.mediationNetwork = mediationNetwork;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        /**
         * Takes a primitive double, so once set the revenue cannot go back to null; for example,
         * 0.25 is stored as the Double 0.25.
         */
        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
