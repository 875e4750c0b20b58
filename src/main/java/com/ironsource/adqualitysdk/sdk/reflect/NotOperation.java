/*
 * Post-increment node: reads a named key's value, writes it plus one back under the key's name,
 * and returns the old value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class NotOperation extends Expression {

    private NamedKey upstream;

    public NotOperation(NamedKey upstream, SourceSpan span) {
        super(span);
        this.upstream = upstream;
    }

    // Stores the incremented value and yields the previous one.
    @Override
    public final Value process(Request context, WebViewBridge expander) {
        Value value = upstream.process(context, expander);
        Number asNumberResult = value.asNumber();
        // intValue truncates before adding, so 2.7 is stored as 3.
        context.put(upstream.getValue(), asNumberResult.intValue() + 1);
        return value;
    }

}
