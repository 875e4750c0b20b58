package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.welsavel.ignite.authenticator.entities.VersionInfo;
import com.welsavel.ignite.authenticator.events.ErrorEventLogger;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.logger.IgniteLogger;
import com.welsavel.ignite.service.IIgniteService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds to the Ignite app's sign-in service and is the authenticator behind the decorators: on
 * connection it keeps the service and reads the user's token. Connection events and version
 * requests run in order on one background thread; the connection goes to connectionListener,
 * which is this component unless a decorator wrapping it is set there.
 */
public class IgniteAuthenticationComponent implements ServiceConnectionListener {
    public static final String IGNITE_PACKAGE = "com.welsavel.ignite";
    public static final String ACTION_AUTHENTICATION = "com.welsavel.ignite.action.AUTHENTICATION";

    /**
     * Volatile so a decorator set on one thread is seen on the executor thread.
     */
    public volatile ServiceConnectionListener connectionListener = this;
    public volatile IIgniteService igniteService;
    /**
     * Starts unresolved with an empty name, so getVersionName gives "" rather than null before
     * resolution.
     */
    public volatile VersionInfo versionInfo = new VersionInfo("", false);
    private volatile String token;
    private final Context context;
    /**
     * One thread runs connections and version requests in submission order; daemon, so it never
     * keeps the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "IgniteAuthentication");
        thread.setDaemon(true);
        return thread;
    });
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Android delivers this on the main thread; the executor keeps the token's binder call
            // off it.
            executor.execute(new ServiceConnectedRunnable(IgniteAuthenticationComponent.this, name, binder));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Afterwards getToken is null and isAuthenticated false until the next connection.
            igniteService = null;
            token = null;
        }
    };

    public IgniteAuthenticationComponent(Context context) {
        // Application context, so the binding holds no activity.
        this.context = context.getApplicationContext();
    }

    /** Binds to the Ignite service; false when it can't be bound (e.g. the app is not installed). */
    public boolean connect() {
        Intent intent = new Intent(ACTION_AUTHENTICATION).setPackage(IGNITE_PACKAGE);
        // BIND_AUTO_CREATE starts the service if needed.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** Reads the service's version into versionInfo, then runs onResolved on the UI thread. */
    public void resolveVersion(Runnable onResolved) {
        executor.execute(new VersionResolveRunnable(this, onResolved));
    }

    public boolean isServiceConnected() {
        return igniteService != null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        // A null binder gives a null service; it is stored and the old token kept.
        IIgniteService service = IIgniteService.Stub.asInterface(binder);
        igniteService = service;
        if (service == null) {
            return;
        }
        try {
            token = service.token();
        } catch (RemoteException e) {
            ErrorEventLogger.log(EventType.ONE_DT_GENERAL_ERROR, e);
            IgniteLogger.error("%s: onServiceConnected : unable to read token : %s",
                    "IgniteAuthenticationComponent", e.toString());
        }
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getVersionName() {
        return versionInfo.versionName;
    }

    @Override
    public boolean isAuthenticated() {
        // An empty token counts as signed out.
        return token != null && !token.isEmpty();
    }
}
