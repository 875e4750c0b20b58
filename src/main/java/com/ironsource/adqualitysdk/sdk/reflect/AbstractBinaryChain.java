package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Base of the ordering comparisons of the script: compares the left operand's value with the
 * right one's (numbers by value, anything else by its text) and lets the subclass test the sign.
 */
public abstract class AbstractBinaryChain extends ValuePair {

    public AbstractBinaryChain(Expression left, Expression right, SourceSpan span) {
        super(left, right, span);
    }

    /** Whether a comparison result (negative, zero or positive) passes. */
    abstract boolean test(int compareResult);

    /**
     * Left is resolved before right, so any side effects of the left operand happen first.
     */
    @Override
    public Value process(Request scope, WebViewBridge runtime) {
        Value left = getLeft().resolveChain(scope, runtime);
        Value right = getRight().resolveChain(scope, runtime);
        Number a = left.asNumber();
        Number b = right.asNumber();
        // Numbers compare only when both sides have one, otherwise both sides compare as text,
        // where "2" sorts after "10". Double.compare puts NaN above every number and -0.0 below
        // 0.0.
        int result = a != null && b != null
                ? Double.compare(a.doubleValue(), b.doubleValue())
                : String.valueOf(ComparisonExpression.raw(left)).compareTo(String.valueOf(ComparisonExpression.raw(right)));
        return new Value(test(result));
    }
}
