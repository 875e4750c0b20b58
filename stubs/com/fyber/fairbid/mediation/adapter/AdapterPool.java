// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.mediation.adapter.AdapterPool (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
