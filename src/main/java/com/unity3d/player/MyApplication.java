/*
 * Forwards the app's activity lifecycle events to one optional listener. The application registers
 * itself for lifecycle callbacks in onCreate. Each callback logs the event and passes the
 * activity's class name to the listener, if one is set. The static instance is assigned on the
 * first onActivityCreated rather than in onCreate, so getInstance returns null until an activity
 * exists. Events that arrive while no listener is set are only logged.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MyApplication";
    /**
     * Set once, by the first onActivityCreated; it is null before that.
     */
    public static  MyApplication instance;
    /**
     * Only one listener is held; a later setter call replaces it, and null stops forwarding.
     */
    private IAndroidApplicationLifeCycleListener listener;

    public static MyApplication getInstance(){
        return instance;
    }
    public void setAndroidApplicationLifeCycleListener(IAndroidApplicationLifeCycleListener listener){
        this.listener = listener;
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        //注册管理Activity生命周期的回调
        registerActivityLifecycleCallbacks(this);
        // Reaches only a listener that was set before the application's onCreate ran; this event
        // is not replayed to a listener set later.
        if(listener!=null){
            listener.onCreate();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState){
        // getName gives the fully qualified name, so listeners receive package-qualified class
        // names.
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityCreated: "+classname);
        // Later activities leave the instance unchanged, since it refers to this same application.
        if(instance==null){
            instance = this;
        }
        if(listener!=null){
            listener.onActivityCreated(classname);
        }
    }
    @Override
    public void onActivityStarted(Activity activity)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityStarted: "+classname);
        if(listener!=null){
            listener.onActivityStarted(classname);
        }
    }
    @Override
    public void onActivityResumed(Activity activity)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityResumed: "+classname);
        if(listener!=null){
            listener.onActivityResumed(classname);
        }
    }
    @Override
    public void onActivityPaused(Activity activity)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityPaused: "+classname);
        if(listener!=null){
            listener.onActivityPaused(classname);
        }
    }
    @Override
    public void onActivityStopped(Activity activity)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityStopped: "+classname);
        if(listener!=null){
            listener.onActivityStopped(classname);
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivitySaveInstanceState: "+classname);
        if(listener!=null){
            listener.onActivitySaveInstanceState(classname);
        }
    }
    @Override
    public void onActivityDestroyed(Activity activity)
    {
        String classname = activity.getClass().getName();
        Log.i(TAG,"onActivityDestroyed: "+classname);
        if(listener!=null){
            listener.onActivityDestroyed(classname);
        }
    }
}
