// Stand-in for InMobi's SDK type com.inmobi.ads.AdContainer (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.ads;

/** The container an ad renders in, with its data model. */
public class AdContainer {
    private final Object dataModel;

    public AdContainer(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public enum EventType {
        IMPRESSION, CLICK
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE, PLACEMENT_TYPE_FULLSCREEN
        }
    }
}
