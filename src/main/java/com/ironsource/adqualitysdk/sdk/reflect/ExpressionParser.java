package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** The parser of the detection scripts' language: an expression, or a function's body. */
final class ExpressionParser {
    private final String source;
    private final String name;

    ExpressionParser(String source, String name) {
        this.source = source;
        this.name = name;
    }

    /** Its callers catch the failure and log it. */
    Expression parseExpression(List<ExpressionToken> tokens) {
        throw new UnsupportedOperationException("the grammar of " + source + "/" + name + " is hidden, not in this copy");
    }

    /** Its callers catch the failure and log it. */
    Expression resolveResult(List<ExpressionToken> tokens) {
        throw new UnsupportedOperationException("the grammar of " + source + "/" + name + " is hidden, not in this copy");
    }
}
