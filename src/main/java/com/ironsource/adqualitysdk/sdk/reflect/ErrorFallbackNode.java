/*
 * Runs a primary statement list and, if it throws, runs a fallback list instead, acting like a
 * try/catch inside the expression tree. The primary gets a Request built from the caller's. The
 * fallback gets a Request built from a map plus the caller's, and that map can carry the caught
 * Throwable under the normalized name of errorKey. Without a fallback, a failure is swallowed and
 * yields a null Value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ErrorFallbackNode extends Expression {
    private EventItemList primary;
    private EventItemList fallback;
    private NamedKey errorKey;

    public ErrorFallbackNode(EventItemList argumentList, EventItemList argumentList2, NamedKey constantExpression) {
        this.primary = argumentList;
        this.fallback = argumentList2;
        this.errorKey = constantExpression;
    }

    @Override
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        // Throwable is caught, so Errors as well as exceptions from primary trigger the fallback.
        try {
            // A missing primary is not an error and yields a null Value; primary runs in a new
            // Request built from the caller's.
            return this.primary != null ? this.primary.process(new Request(context2), webViewBridge) : new Value(null);
        } catch (Throwable th) {
            if (this.fallback != null) {
                Map<String, Object> hashMap = new HashMap<>();
                // Without an errorKey the map stays empty, so the fallback runs without access to
                // the caught Throwable.
                if (this.errorKey != null) {
                    hashMap.put(ConfigValue.normalize(this.errorKey.getValue()), th);
                }
                // Anything the fallback throws is not caught here and reaches the caller.
                return this.fallback.process(new Request(hashMap, context2), webViewBridge);
            }
            return new Value(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ErrorFallbackNode errorFallbackNode = (ErrorFallbackNode) obj;
        // Fields are compared null-safely in the order primary, fallback, errorKey.
        if (this.primary != null) {
            if (!this.primary.equals(errorFallbackNode.primary)) {
                return false;
            }
        } else if (errorFallbackNode.primary != null) {
            return false;
        }
        if (this.fallback != null) {
            if (!this.fallback.equals(errorFallbackNode.fallback)) {
                return false;
            }
        } else if (errorFallbackNode.fallback != null) {
            return false;
        }
        if (this.errorKey != null) {
            return this.errorKey.equals(errorFallbackNode.errorKey);
        }
        return errorFallbackNode.errorKey == null;
    }

    @Override
    public final int hashCode() {
        return ((((this.primary != null ? this.primary.hashCode() : 0) * 31) + (this.fallback != null ? this.fallback.hashCode() : 0)) * 31) + (this.errorKey != null ? this.errorKey.hashCode() : 0);
    }
}
