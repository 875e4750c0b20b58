/*
 * Adapts a script function to AdEventCallback. Each event's string and JSON payload are passed as
 * a two-element argument list to the stored FunctionDefinition, together with the saved request
 * and bridge context. The resulting Value is converted to a JSONObject through Value.dispatch, and
 * any throwable propagates unchanged to the caller.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

  final class ScriptAdEventCallback implements AdEventCallback {
    private AdQualityBridge outer;
    private FunctionDefinition scriptAction;
    private Request request;
    private WebViewBridge context;

    ScriptAdEventCallback(AdQualityBridge bridge, FunctionDefinition action, Request request, WebViewBridge context) {
      outer = bridge;
      scriptAction = action;
      this.request = request;
      this.context = context;
    }

    @Override
    public final JSONObject onEvent(String jsonStr, JSONObject payload) {
      try {
        List args = Arrays.asList(new Object[]{jsonStr, payload});

        Value holder = scriptAction.execute(request, context, args);

        // The last dispatch argument is the holder's identity hash code, obtained by calling
        // System.identityHashCode through reflection.
        return (JSONObject) Value.dispatch(new Object[]{holder}, -1102896907, 1102896907, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, holder)).intValue());
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
