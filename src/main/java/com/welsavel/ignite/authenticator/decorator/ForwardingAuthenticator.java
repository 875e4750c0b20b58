/*
 * Passes token, version name and authentication state queries straight to the authenticator given
 * to the base class, which also receives the authentication listener; these three methods add no
 * logic of their own.
 */
package com.welsavel.ignite.authenticator.decorator;

import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;

public class ForwardingAuthenticator extends AuthenticatorDecoratorBase {

    public ForwardingAuthenticator(ServiceConnectionListener authenticator,
                                   AuthenticationServiceListener authenticationListener) {
        super(authenticator, authenticationListener);
    }


    @Override
    public String getToken() {
        return authenticator.getToken();
    }

    @Override
    public String getVersionName() {
        return authenticator.getVersionName();
    }

    @Override
    public boolean isAuthenticated() {
        return authenticator.isAuthenticated();
    }


}
