package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** A function of the script runtime written in Java: called with its name, the argument values and the caller's scope. */
interface NativeFunction {
    /**
     * The name passed is the one the script called, so one implementation can serve several names.
     */
    Object invoke(String name, List<Object> args, Request scope);
}
