/*
 * Contract for handling a named call with arguments from a WebViewBridge.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface MaioCallHandler {
   Object invoke(WebViewBridge ctx, String method, List<Object> args, Request request);
}
