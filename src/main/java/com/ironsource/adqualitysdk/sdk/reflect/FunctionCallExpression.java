/*
 * Evaluates a call of a named function on a target expression inside an expression interpreter.
 * process evaluates the arguments first. If the target is one particular key, it runs a function
 * defined on the owning bridge. Otherwise it resolves the target to an object and passes the call
 * to a native function, a call handler, another bridge or a Java method found by reflection. When
 * no Java method matches, the owner's dispatcher takes the call with the target placed first among
 * the arguments. String constants used for matching and display are built at run time by decode,
 * and equals, hashCode and toString combine inherited name and operand state with the target and
 * argument expressions.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class FunctionCallExpression extends BaseExpression {

    /**
     * Key passed with every character to the reflected mixing method in decode; changing it
     * changes every string decode produces.
     */
    private static int decodeKey = 287397423;
    private Expression target;
    /**
     * Optional argument expressions. When non-null, their resolved values give the parameter types
     * used to pick a Java method; when null, the method is matched against the evaluated argument
     * values instead.
     */
    private Expression[] arguments;

    /**
     * Static entry that ignores its three int parameters and delegates to equalsImpl; equals calls
     * it with {this, other}.
     */
    public static Object evaluateStatic(Object[] args, int caseVal, int opcode, int identityHashCode) {
        return equalsImpl(args);
    }

    public FunctionCallExpression(Expression target, String name,
                                  List<Expression> arguments, List<Expression> opArgs, SourceSpan span) {
        super(name, opArgs, span);
        this.target = target;
        // A null list leaves arguments null, which later selects the value-based method lookup and
        // an empty argument description.
        if (arguments != null) {
            this.arguments = new Expression[arguments.size()];
            arguments.toArray(this.arguments);
        }
    }

    @Override
    public final Value process(Request ctx, WebViewBridge owner) {
        // Arguments are evaluated once, before any branch is chosen, so their side effects happen
        // even when the call later fails or falls back.
        List<Object> args = evaluateArguments(ctx, owner);
        if (target instanceof NamedKey) {
            String text = ((NamedKey) target).getValue();
            Object[] decoded = new Object[1];
            decode(5, 3, true, 113, "", decoded);
            // Only a key whose text equals the decoded constant is treated as a call to the
            // owner's own function; any other key falls through to the general path below.
            if (text.equals(((String) decoded[0]).intern())) {
                // Looks the name up among the runtime's functions
                FunctionDefinition functionDef = owner.findFunction(getName());
                Value value = functionDef.execute(ctx, owner, args);
                // The function's result goes through Value.dispatch with false before it is
                // returned, the same handling the bridge branch uses.
                return (Value) Value.dispatch(new Object[]{value, false}, -621535042, 621535043, System.identityHashCode(value));
            }
        }
        Value targetValue = target.resolveChain(ctx, owner);
        // The resolved target value is reduced to a plain object that the checks below classify;
        // the first matching kind wins.
        Object result = Value.dispatch(new Object[]{targetValue}, -1102896907, 1102896907, System.identityHashCode(targetValue));
        if (result instanceof NativeFunction) {
            return new Value(((NativeFunction) result).invoke(getName(), args, owner.getScope()));
        }
        if (result instanceof MaioCallHandler) {
            MaioCallHandler scriptFunction = (MaioCallHandler) result;
            String name = getName();
            owner.getScope();
            return new Value(scriptFunction.invoke(owner, name, args, ctx));
        }
        if (result instanceof WebViewBridge) {
            // Locking the target bridge serialises this lookup and execution with other code
            // synchronising on the same bridge.
            synchronized (result) {
                WebViewBridge bridge = (WebViewBridge) result;
                FunctionDefinition functionDef = bridge.findFunction(getName());
                if (functionDef != null) {
                    // Runs in the target bridge's own scope with that bridge as owner, not in the
                    // caller's ctx.
                    Value value = functionDef.execute(bridge.getScope(), bridge, args);
                    return (Value) Value.dispatch(new Object[]{value, false}, -621535042, 621535043, System.identityHashCode(value));
                }
                // When the bridge has no such function, an error tagged with the owner's tag is
                // logged and control continues to the reflective lookup below instead of
                // returning.
                String tag = (String) WebViewBridge.dispatch(new Object[]{owner}, -1389995755, 1389995764, System.identityHashCode(owner));
                Object[] decoded = new Object[1];
                decode(23, 21, false, 99, "", decoded);
                Logger.logErrorAlways(tag, new StringBuilder().append(((String) decoded[0]).intern()).append(getName()).toString(), new NoSuchMethodException());
            }
        }
        // Access and argument failures are logged with this expression's text and the method
        // returns null; any other exception, including InvocationTargetException from the invoked
        // method, is wrapped in a RuntimeException.
        try {
            Method method;
            if (arguments != null) {
                // Parameter types come from resolving each argument expression again; see
                // resolveArgTypes.
                method = MethodResolver.getMethod(result, getName(), resolveArgTypes(arguments, ctx, owner));
            } else {
                method = (Method) MethodResolver.dispatch(new Object[]{result, getName(), args}, 1693927874, -1693927874, (int) System.currentTimeMillis());
            }
            if (method == null) {
                // With no Java method found, the target object is inserted at index 0 of args,
                // mutating the shared list, and the owner's dispatcher handles the call by name.
                args.add(0, result);
                MaioCallHandler dispatcher = owner.getDispatcher();
                String name = getName();
                owner.getScope();
                return new Value(dispatcher.invoke(owner, name, args, ctx));
            }
            return new Value(method.invoke(result, args.toArray()));
        } catch (IllegalAccessException ex) {
            String tag = (String) WebViewBridge.dispatch(new Object[]{owner}, -1389995755, 1389995764, System.identityHashCode(owner));
            Object[] decoded = new Object[1];
            decode(23, 21, false, 99, "", decoded);
            Logger.logErrorAlways(tag, new StringBuilder().append(((String) decoded[0]).intern()).append(this).toString(), ex);
        } catch (IllegalArgumentException ex) {
            String tag = (String) WebViewBridge.dispatch(new Object[]{owner}, -1389995755, 1389995764, System.identityHashCode(owner));
            Object[] decoded = new Object[1];
            decode(23, 21, false, 99, "", decoded);
            Logger.logErrorAlways(tag, new StringBuilder().append(((String) decoded[0]).intern()).append(this).toString(), ex);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return null;
    }

    /**
     * Resolves each argument expression and maps its value through Value.dispatch to a Class,
     * keeping argument order; an empty array yields an empty list.
     */
    private static List<Class> resolveArgTypes(Expression[] args, Request ctx, WebViewBridge owner)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        List<Class> argTypes = new ArrayList<Class>();
        for (Expression e : args) {
            Value value = e.resolveChain(ctx, owner);
            argTypes.add((Class) Value.dispatch(new Object[]{value}, -1102896907, 1102896907, System.identityHashCode(value)));
        }
        return argTypes;
    }

    @Override
    public final String toString() {
        // The description of the target is passed as the aux part of the formatted text.
        return formatWith(describeTarget());
    }

    @Override
    final String formatWith(Object[] aux) {
        // Builds target, a separator, the name and the argument list, then aux between two more
        // constants.
        StringBuilder builder = new StringBuilder().append(target);
        Object[] decoded = new Object[1];
        decode(1, 1, false, 48, "", decoded);
        builder.append(((String) decoded[0]).intern()).append(getName()).append(describeArguments());
        decode(1, 1, true, 42, "", decoded);
        builder.append(((String) decoded[0]).intern()).append(concatObjects(aux));
        decode(1, 1, false, 43, "", decoded);
        return builder.append(((String) decoded[0]).intern()).toString();
    }

    // Decodes an obfuscated string constant and stores it in out[0]
    private static void decode(int length, int rotation, boolean reverse, int offset, String input, Object[] out) {
        try {
            char[] source = input != null ? input.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            // Each character is shifted by offset and then mixed with decodeKey through a
            // reflected two-int method. state.index changes only through the reflected advance
            // call, so the loop depends on it to move forward.
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char mixed = chars[position];
                // Reflected methods are stored in ReflectionCache.methodCache under fixed keys, so
                // each is looked up once and reused.
                Object mixer = ReflectionCache.methodCache.get(-730692012);
                if (mixer == null) {
                    mixer = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", int.class, int.class);
                    ReflectionCache.methodCache.put(-730692012, mixer);
                }
                chars[position] = (Character) ((Method) mixer).invoke(null, (int) mixed, decodeKey);
                Object advance = ReflectionCache.methodCache.get(-1658588331);
                if (advance == null) {
                    advance = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1658588331, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            // Rotates the characters left by rotation. For example, with length 5 and rotation 3,
            // abcde becomes deabc: copy[0..2] lands at positions 2..4 and copy[3..4] at positions
            // 0..1.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Reversal is applied after rotation, so the two steps must keep this order.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    Object advance = ReflectionCache.methodCache.get(-1658588331);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable e) {
            // Reflective failures arrive wrapped; the underlying cause is rethrown unchecked so
            // callers see the original exception.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    private String describeArguments() {
        // Without argument expressions the description is empty; otherwise the arguments are
        // joined between two decoded delimiters.
        if (arguments == null) {
            return "";
        }
        Object[] decoded = new Object[1];
        decode(1, 1, false, 62, "", decoded);
        StringBuilder builder = new StringBuilder().append(((String) decoded[0]).intern()).append(concatObjects(arguments));
        decode(1, 1, false, 64, "", decoded);
        return builder.append(((String) decoded[0]).intern()).toString();
    }

    private static Object equalsImpl(Object[] args) {
        FunctionCallExpression self = (FunctionCallExpression) args[0];
        Object other = args[1];
        if (self == other) {
            return true;
        }
        // Requires the exact same class, then equal inherited state, then a null-aware target
        // match, and finally the arguments check.
        if (other != null && self.getClass() == other.getClass()) {
            if (!self.superEquals(other)) {
                return false;
            }
            FunctionCallExpression that = (FunctionCallExpression) other;
            if (self.target != null ? !self.target.equals(that.target) : that.target != null) {
                return false;
            }
            if (self.arguments == null) {
                return that.arguments == null;
            }
            return self.arguments.equals(that.arguments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the inherited hash, target and arguments with multiplier 31; a null field
        // contributes 0.
        return (31 * super.hashCode() + (this.target == null ? 0 : this.target.hashCode())) * 31
                + (this.arguments == null ? 0 : this.arguments.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        return (Boolean) evaluateStatic(new Object[]{this, other}, 530004215, -530004215, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes super.equals to the static equalsImpl, which cannot call super itself.
     */
    private boolean superEquals(Object other) {
        return super.equals(other);
    }
}
