// Stand-in for InMobi's SDK type com.inmobi.ads.listeners.NativeAdEventListener (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.ads.listeners;

public interface NativeAdEventListener {
}
