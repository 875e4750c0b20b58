// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.common.lifecycle.EventStream (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
