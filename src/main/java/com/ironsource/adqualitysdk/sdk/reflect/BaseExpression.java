package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base of the named calls of the script: the called name and the argument expressions, evaluated in order. */
public abstract class BaseExpression extends Expression {
    private final String name;
    private final Expression[] arguments;

    public BaseExpression(String name, List<Expression> arguments, SourceSpan span) {
        super(span);
        this.name = name;
        // Copied into an array, so later changes to the caller's list don't reach the expression;
        // a null list means no arguments.
        this.arguments = arguments != null ? arguments.toArray(new Expression[0]) : new Expression[0];
    }

    public final String getName() {
        return name;
    }

    /** The arguments' values, in a list the caller may change. */
    final List<Object> evaluateArguments(Request scope, WebViewBridge runtime) {
        List<Object> values = new ArrayList<>();
        for (Expression argument : arguments) {
            // Evaluated in order and unwrapped to raw values; an argument that throws stops the
            // rest.
            values.add(ComparisonExpression.raw(argument.resolveChain(scope, runtime)));
        }
        return values;
    }

    /**
     * Hands out the argument array itself, not a copy.
     */
    final Object[] describeTarget() {
        return arguments;
    }

    /** The call as text, with the given parts listed. */
    abstract String formatWith(Object[] parts);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BaseExpression that = (BaseExpression) other;
        // Equal only for the same subclass, the same name (both may be null) and equal arguments,
        // element by element.
        return name != null ? name.equals(that.name) && Arrays.equals(arguments, that.arguments)
                : that.name == null && Arrays.equals(arguments, that.arguments);
    }

    @Override
    public int hashCode() {
        return 31 * (name != null ? name.hashCode() : 0) + Arrays.hashCode(arguments);
    }
}
