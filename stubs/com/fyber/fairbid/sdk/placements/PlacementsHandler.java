// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.sdk.placements.PlacementsHandler (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
