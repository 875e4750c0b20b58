// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.BaseAdListener (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads;

public interface BaseAdListener {
}
