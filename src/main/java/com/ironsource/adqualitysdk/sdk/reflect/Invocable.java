package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** An object the scripts call by method name. */
interface Invocable {
    /**
     * Implementations may throw any exception; it goes straight to the caller.
     */
    Object invoke(String method, List<Object> args, CallContext context) throws Exception;
}
