// Stand-in for InMobi's SDK type com.inmobi.ads.rendering.InMobiAdActivity (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.ads.rendering;

import android.app.Activity;

/** The activity a fullscreen ad shows in. */
public class InMobiAdActivity extends Activity {
}
