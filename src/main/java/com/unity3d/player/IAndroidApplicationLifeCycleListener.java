package com.unity3d.player;

/**
 * What MyApplication forwards: its own onCreate and each activity lifecycle event, by the
 * activity's class name. The game's scripts implement it.
 */
public interface IAndroidApplicationLifeCycleListener {
    void onCreate();

    /**
     * Activities are passed by class name only, so no Activity object crosses to the scripts.
     */
    void onActivityCreated(String activityClassName);

    void onActivityStarted(String activityClassName);

    void onActivityResumed(String activityClassName);

    void onActivityPaused(String activityClassName);

    void onActivityStopped(String activityClassName);

    void onActivitySaveInstanceState(String activityClassName);

    void onActivityDestroyed(String activityClassName);
}
