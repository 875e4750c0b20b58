// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.ImpressionData (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads;

/** What an impression was: the demand, the creative and its payout. */
public class ImpressionData {
    private final PlacementType placementType;
    private final String demandSource;
    private final String creativeId;
    private final String campaignId;
    private final String advertiserDomain;
    private final String variantId;
    private final String renderingSdk;
    private final String renderingSdkVersion;
    private final double netPayout;

    public ImpressionData(PlacementType placementType, String demandSource, String creativeId, String campaignId,
                          String advertiserDomain, String variantId, String renderingSdk, String renderingSdkVersion,
                          double netPayout) {
        this.placementType = placementType;
        this.demandSource = demandSource;
        this.creativeId = creativeId;
        this.campaignId = campaignId;
        this.advertiserDomain = advertiserDomain;
        this.variantId = variantId;
        this.renderingSdk = renderingSdk;
        this.renderingSdkVersion = renderingSdkVersion;
        this.netPayout = netPayout;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getRenderingSdk() {
        return renderingSdk;
    }

    public String getRenderingSdkVersion() {
        return renderingSdkVersion;
    }

    public double getNetPayout() {
        return netPayout;
    }
}
