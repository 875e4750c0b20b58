// Stands in for the Play Install Referrer library's listener of a client's connection.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    /** The connection to the store's service was lost. */
    void onInstallReferrerServiceDisconnected();
}
