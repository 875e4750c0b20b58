// Stand-in for myTarget's SDK type com.my.target.ads.MyTargetView (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view with its size and listener types. */
public class MyTargetView extends FrameLayout {
    public MyTargetView(Context context) {
        super(context);
    }

    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
