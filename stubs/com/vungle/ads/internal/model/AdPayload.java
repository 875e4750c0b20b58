// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.internal.model.AdPayload (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads.internal.model;

/** An ad's payload: its ad unit. */
public class AdPayload {
    private final AdUnit adUnit;

    public AdPayload(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public AdUnit adUnit() {
        return adUnit;
    }

    /** The campaign and template of an ad. */
    public static class AdUnit {
        private final String campaign;
        private final TemplateSettings templateSettings;

        public AdUnit(String campaign, TemplateSettings templateSettings) {
            this.campaign = campaign;
            this.templateSettings = templateSettings;
        }

        public String getCampaign() {
            return campaign;
        }

        public TemplateSettings getTemplateSettings() {
            return templateSettings;
        }
    }

    public static class TemplateSettings {
    }

    /** An asset URL of the ad. */
    public static class CacheableReplacement {
        private final String url;

        public CacheableReplacement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
