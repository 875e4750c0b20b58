package com.ironsource.adqualitysdk.sdk.reflect;

/** What a script hands with a click action, kept by the click's session. */
interface ActionContext {
}
