package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** The lexer of the detection scripts' language. */
final class ExpressionLexer {
    private ExpressionLexer() {
    }

    /** Its callers catch the failure and log it. */
    static List<ExpressionToken> tokenize(String source, String name, String text) {
        throw new UnsupportedOperationException("the script language's symbols are hidden strings, not in this copy");
    }
}
