package com.welsavel.ignite.authenticator.listeners.api;

/**
 * The app's listener of the authentication service, handed to each authenticator decorator.
 */
public interface AuthenticationServiceListener {
}
