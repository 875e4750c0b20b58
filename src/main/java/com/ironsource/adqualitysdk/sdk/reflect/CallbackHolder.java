package com.ironsource.adqualitysdk.sdk.reflect;

/** An object the scripts make to hold their callbacks. */
final class CallbackHolder {
}
