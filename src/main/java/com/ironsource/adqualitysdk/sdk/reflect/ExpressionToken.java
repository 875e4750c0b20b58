package com.ironsource.adqualitysdk.sdk.reflect;

/** A token of the detection scripts' language, made by ExpressionLexer. */
final class ExpressionToken {
    /**
     * The private constructor is the only one, so no instance is made here.
     */
    private ExpressionToken() {
    }
}
