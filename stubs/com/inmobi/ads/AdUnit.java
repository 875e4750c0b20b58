// Stand-in for InMobi's SDK type com.inmobi.ads.AdUnit (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.ads;

/** An ad unit, with the kinds of creative and markup. */
public class AdUnit {
    public enum AdCreativeType {
        AD_CREATIVE_TYPE_DISPLAY, AD_CREATIVE_TYPE_VIDEO, AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN
    }

    public enum AdMarkupType {
        AD_MARKUP_TYPE_INM_HTML, AD_MARKUP_TYPE_INM_JSON, AD_MARKUP_TYPE_UNKNOWN
    }
}
