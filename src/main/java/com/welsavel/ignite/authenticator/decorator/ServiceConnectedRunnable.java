/*
 * Holds a service connection's component name and binder in a Runnable, so the connected callback
 * can be delivered later.
 */
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.os.IBinder;

public class ServiceConnectedRunnable implements Runnable {

    public final IgniteAuthenticationComponent authenticator;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectedRunnable(IgniteAuthenticationComponent authenticator, ComponentName componentName, IBinder binder) {
        this.authenticator = authenticator;
        this.componentName = componentName;
        this.binder = binder;
    }


    @Override
    public void run() {
        // The listener is read when run executes, not when the object is built, so a change made
        // in between is seen; if it is null, the event is dropped.
        ServiceConnectionListener connectionListener = authenticator.connectionListener;
        if (connectionListener != null) {
            connectionListener.onServiceConnected(componentName, binder);
        }
    }
}
