// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.ads.ofw.OfferWallActivity (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
