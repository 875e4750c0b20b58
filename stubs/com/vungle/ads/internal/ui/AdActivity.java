// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.internal.ui.AdActivity (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads.internal.ui;

public class AdActivity {
}
