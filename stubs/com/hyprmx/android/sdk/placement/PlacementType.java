// Stand-in for HyprMX's SDK type com.hyprmx.android.sdk.placement.PlacementType (an ad network's SDK, not on Maven Central); called members only.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
