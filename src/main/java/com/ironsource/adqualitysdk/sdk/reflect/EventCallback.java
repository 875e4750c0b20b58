package com.ironsource.adqualitysdk.sdk.reflect;

/** What a script hands with an ad view's events, kept by the view's session. */
interface EventCallback {
}
