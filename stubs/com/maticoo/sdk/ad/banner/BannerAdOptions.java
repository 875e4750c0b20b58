// Stand-in for the Maticoo ad SDK's banner options (an ad service, not in the project).
package com.maticoo.sdk.ad.banner;

public class BannerAdOptions {
    final String placementId;
    final boolean canCloseAd;

    private BannerAdOptions(Builder builder) {
        placementId = builder.placementId;
        canCloseAd = builder.canCloseAd;
    }

    public static class Builder {
        private final String placementId;
        private boolean canCloseAd;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setCanCloseAd(boolean canCloseAd) {
            this.canCloseAd = canCloseAd;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(this);
        }
    }
}
