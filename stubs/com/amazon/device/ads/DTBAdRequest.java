// Stand-in for Amazon Publisher Services's SDK type com.amazon.device.ads.DTBAdRequest (an ad network's SDK, not on Maven Central); called members only.
package com.amazon.device.ads;

public class DTBAdRequest {
}
