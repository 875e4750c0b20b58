// Stand-in for the ad network SDK type io.presage.interstitial.ui.InterstitialActivity (not on Maven Central); called members only.
package io.presage.interstitial.ui;

import android.app.Activity;

/** The activity an interstitial shows in. */
public class InterstitialActivity extends Activity {
}
