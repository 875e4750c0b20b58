package com.ironsource.adqualitysdk.sdk.reflect;

/** What a script hands with an impression, kept by the impression's session. */
interface ImpressionCallback {
}
