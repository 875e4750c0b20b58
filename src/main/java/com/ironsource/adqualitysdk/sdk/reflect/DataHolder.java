package com.ironsource.adqualitysdk.sdk.reflect;

/** An object the scripts make to hold their data. */
final class DataHolder {
}
