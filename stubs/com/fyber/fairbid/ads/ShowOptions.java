// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.ShowOptions (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
