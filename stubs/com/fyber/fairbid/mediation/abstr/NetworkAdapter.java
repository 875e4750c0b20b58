// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.mediation.abstr.NetworkAdapter (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
