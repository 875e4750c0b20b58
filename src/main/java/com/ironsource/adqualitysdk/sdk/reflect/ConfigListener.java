package com.ironsource.adqualitysdk.sdk.reflect;

/** Told when the remote configuration is ready. */
interface ConfigListener {
    void onReady();
}
