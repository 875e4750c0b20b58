/*
 * Base for authenticators that wrap another ServiceConnectionListener and keep an
 * AuthenticationServiceListener for their subclasses. The connection event is passed unchanged to
 * the wrapped authenticator.
 */
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.os.IBinder;

import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;

/**
 * An authenticator that wraps another one; the service connection goes on to the wrapped one.
 */
public abstract class AuthenticatorDecoratorBase implements ServiceConnectionListener {
    protected final ServiceConnectionListener authenticator;
    protected final AuthenticationServiceListener authenticationListener;

    protected AuthenticatorDecoratorBase(ServiceConnectionListener authenticator,
                                         AuthenticationServiceListener authenticationListener) {
        this.authenticator = authenticator;
        this.authenticationListener = authenticationListener;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        // Forwarding lets the wrapped authenticator, such as IgniteAuthenticationComponent, store
        // the service and read its token.
        authenticator.onServiceConnected(componentName, binder);
    }
}
