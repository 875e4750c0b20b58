package com.ironsource.adqualitysdk.sdk.reflect;

/** Told when the device's network connection changes. */
interface ConnectivityListener {
    /**
     * Takes no argument; the listener reads the new state itself.
     */
    void notifyChange();
}
