package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Base of the equality comparisons of the script: two numbers are compared by value, two texts by
 * content, anything else as objects; the subclass decides what passes.
 */
public abstract class ComparisonExpression extends ValuePair {

    public ComparisonExpression(Expression left, Expression right, SourceSpan span) {
        super(left, right, span);
    }

    abstract boolean testCompare(int compareResult);

    abstract boolean testStrings(String left, String right);

    abstract boolean testObjects(Object left, Object right);

    @Override
    public Value process(Request scope, WebViewBridge runtime) {
        // Both sides are evaluated, left first, before any comparison.
        Value leftValue = getLeft().resolveChain(scope, runtime);
        Value rightValue = getRight().resolveChain(scope, runtime);
        Number a = leftValue.asNumber();
        Number b = rightValue.asNumber();
        // Numbers compare by double value, so 1 equals 1.0; under Double.compare NaN equals NaN
        // and 0.0 is above -0.0.
        if (a != null && b != null) {
            return new Value(testCompare(Double.compare(a.doubleValue(), b.doubleValue())));
        }
        Object left = raw(leftValue);
        Object right = raw(rightValue);
        // Only when both sides are text; a number against a text falls through to testObjects.
        if (left instanceof String && right instanceof String) {
            return new Value(testStrings((String) left, (String) right));
        }
        return new Value(testObjects(left, right));
    }

    /** The value a Value holds. */
    static Object raw(Value value) {
        return Value.dispatch(new Object[]{value}, -1102896907, 1102896907, System.identityHashCode(value));
    }
}
