/*
 * Serves as a constant leaf of the expression tree: process wraps the stored constant in a new
 * Value on every call. toString, equals and hashCode all defer to that constant, and a null
 * constant is treated as a value in its own right.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public class LiteralExpression<T> extends Expression {
    private T value;

    public LiteralExpression(T t, SourceSpan sourceSpan) {
        super(sourceSpan);
        this.value = t;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Expression
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        return new Value(this.value);
    }

    public String toString() {
        return String.valueOf(this.value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because classes are compared exactly, a subclass instance never equals a plain
        // LiteralExpression, even when both hold the same constant.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiteralExpression literalExpression = (LiteralExpression) obj;
        T t = this.value;
        Object t2 = literalExpression.value;
        // Two null constants are equal. A null on one side only makes the literals unequal.
        return t != null ? t.equals(t2) : t2 == null;
    }

    public int hashCode() {
        T t = this.value;
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }
}
