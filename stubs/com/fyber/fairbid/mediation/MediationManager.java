// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.mediation.MediationManager (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

/** The mediation: its placements, through the one instance. */
public class MediationManager {
    public static final Companion Companion = new Companion();
    private static final MediationManager instance = new MediationManager();
    private final PlacementsHandler placementsHandler = new PlacementsHandler();

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        public MediationManager getInstance() {
            return instance;
        }
    }
}
