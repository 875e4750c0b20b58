package com.ironsource.adqualitysdk.sdk.reflect;

/** Base of the arithmetic operators of the script: the subclass computes from the two operands' numbers. */
public abstract class AbstractNumericOperator extends ValuePair {

    public AbstractNumericOperator(Expression left, Expression right, SourceSpan span) {
        super(left, right, span);
    }

    /**
     * Either argument is null when that operand has no number; the subclass decides what a null
     * yields.
     */
    public abstract Number compute(Number left, Number right);

    @Override
    public Value process(Request scope, WebViewBridge runtime) {
        // Left is resolved before right, the same order the comparisons use.
        Number left = getLeft().resolveChain(scope, runtime).asNumber();
        Number right = getRight().resolveChain(scope, runtime).asNumber();
        return new Value(compute(left, right));
    }
}
