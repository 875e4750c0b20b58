package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * An authenticator: told when the Ignite service connects, it answers with the token, the
 * service's version name and whether the user is signed in.
 */
public interface ServiceConnectionListener {

    void onServiceConnected(ComponentName componentName, IBinder binder);

    /**
     * May be null before any token has been read.
     */
    String getToken();

    String getVersionName();

    boolean isAuthenticated();
}
