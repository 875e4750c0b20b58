// Stand-in for InMobi's SDK type com.inmobi.ads.NativeVideoView (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.ads;

public class NativeVideoView {
}
