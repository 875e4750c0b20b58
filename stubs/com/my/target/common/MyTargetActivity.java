// Stand-in for myTarget's SDK type com.my.target.common.MyTargetActivity (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.common;

import android.app.Activity;

/** The activity a fullscreen ad shows in, run by its engine. */
public class MyTargetActivity extends Activity {
    public interface ActivityEngine {
    }
}
