// Stand-in for the Ignite app's sign-in service (the binder it hands out on bind); the Ignite app is another app on the device.
package com.welsavel.ignite.service;

/** Answers with the version JSON and the token that it was given. */
public class IgniteServiceBinder extends IIgniteService.Stub {
    private final String versionJson;
    private final String token;

    public IgniteServiceBinder(String versionJson, String token) {
        this.versionJson = versionJson;
        this.token = token;
    }

    @Override
    public String version() {
        return versionJson;
    }

    @Override
    public String token() {
        return token;
    }
}
