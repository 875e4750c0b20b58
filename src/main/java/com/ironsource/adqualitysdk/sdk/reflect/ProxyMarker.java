package com.ironsource.adqualitysdk.sdk.reflect;

/** Marks the listener proxies the SDK makes, so that it knows its own wrappers. */
interface ProxyMarker {
}
