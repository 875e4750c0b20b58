/*
 * Queues a new DestroyTask built around these callbacks on a background runner each time an
 * activity is destroyed, keeping the report off the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;

final class LifecycleCallbacks extends ActivityCallbacks {
    final RevenueReporter owner;

    LifecycleCallbacks(RevenueReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ThreadRunner.postToBackgroundFromArgs(new Object[]{new DestroyTask(this)}, 1142194109, -1142194109, (int) System.currentTimeMillis());
    }
}
