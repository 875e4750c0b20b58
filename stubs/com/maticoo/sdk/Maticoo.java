// Stand-in for the Maticoo ad SDK's start-up (an ad service, not in the project).
package com.maticoo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Started with the app's key. It follows the app's resumed activity, over which its interstitials
 * show.
 */
public final class Maticoo {
    private static String appKey;
    private static Activity currentActivity;

    private Maticoo() {
    }

    public static void init(Context context, String appKey) {
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
                    @Override public void onActivityDestroyed(Activity activity) {
                        if (currentActivity == activity) {
                            currentActivity = null;
                        }
                    }
                    @Override public void onActivityCreated(Activity activity, Bundle state) { }
                    @Override public void onActivityStarted(Activity activity) { }
                    @Override public void onActivityPaused(Activity activity) { }
                    @Override public void onActivityStopped(Activity activity) { }
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                });
        Maticoo.appKey = appKey;
    }

    public static String getSDKVersion() {
        // A fixed number here; Maticoo reports its SDK's actual version.
        return "1.0.0";
    }

    /** The activity that fullscreen ads show over, or null when none is known. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
