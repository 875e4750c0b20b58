/*
 * Defines the base type for evaluable nodes: each subclass implements process against a Request
 * and a WebViewBridge, and resolveChain keeps processing while Value.dispatch turns the result
 * into another Expression. A node may carry a SourceSpan, which getCode and describe read to
 * report a code or a text built around the span's string form. The text fragments used by describe
 * and concatObjects come from the private decrypt routine. decrypt transforms char pairs over
 * sixteen rounds using helper methods loaded by reflection and cached in ReflectionCache.methods.
 * Several static counters are advanced modulo 128 along these paths and are shared by every
 * instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class Expression {
    /**
     * Span given at construction; it is null for nodes built with the no-argument constructor,
     * which makes getCode return -1 and describe skip the span text.
     */
    private SourceSpan transport;
    /**
     * jumpState and stateSeed are written only inside decrypt, while tempState and hopCounter are
     * written by resolveChain, concatObjects, getCode and describe; being static, they are shared
     * across all instances.
     */
    private static int jumpState = 0;
    private static int stateSeed = 1;
    /**
     * These four chars feed decrypt: maskC and maskA are XORed with a long constant and narrowed
     * to char for the mixing terms, and maskB and maskD go as the fourth argument to the four-int
     * helper.
     */
    private static char maskC = '\u319a';
    private static char maskA = '\u3355';
    private static char maskB = '\ufc23';
    private static int tempState = 0;
    private static int hopCounter = 1;
    private static char maskD = '斨';

    /**
     * Stores the span as given with no null check; getCode and describe both test for null
     * themselves.
     */
    public Expression(SourceSpan transport) {
        this.transport = transport;
    }

    /** A statement node, which keeps no source span. */
    public Expression() {
        this(null);
    }

    /**
     * Evaluates this node; the result may be null, or a Value that resolveChain follows to a
     * further Expression through Value.dispatch.
     */
    public abstract Value process(Request context, WebViewBridge webViewBridge);

    // Keeps processing while the produced value resolves to another expression.
    public final Value resolveChain(Request context, WebViewBridge webViewBridge) {
        try {
            // Starts from this node and replaces current with each Expression that the previous
            // result leads to.
            Expression current = this;
            Value rv;
            while (true) {
                rv = current.process(context, webViewBridge);
                // A null result ends the chain and is returned as is.
                if ((rv != null ? 0 : 1) == 1) {
                    break;
                }
                // Value.dispatch receives the value plus its identity hash code, looked up by
                // reflection on java.lang.System; only an Expression result continues the loop, so
                // any other kind of result makes rv the final answer.
                Object target = Value.dispatch(new Object[]{rv}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, rv)).intValue());
                if ((target instanceof Expression ? 67 : 31) == 31) {
                    break;
                }
                int step = tempState + 61;
                hopCounter = step % 128;
                int parity = step % 2;
                // Dispatches the same value again and continues with the returned node as the next
                // one to process.
                Object next = Value.dispatch(new Object[]{rv}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, rv)).intValue());
                current = (Expression) next;
            }
            int step = hopCounter + 11;
            tempState = step % 128;
            int parity = step % 2;
            return rv;
        } catch (Throwable thrown) {
            // Any Throwable from the loop, including reflective and processing failures, is
            // rethrown unwrapped through sneakyThrow, so checked exceptions leave undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins the items into one string: a separator fragment precedes every item except the first,
     * and String items are wrapped between an opening and a closing fragment. For example, three
     * items yield two separators and an empty array yields an empty string. Null and non-String
     * items go through StringBuilder.append(Object), so a null item appears as the text null.
     */
    static String concatObjects(Object[] objects) {
        StringBuilder sb = new StringBuilder();
        int length = objects.length;
        int index = 0;
        // Stays 1 only until the first item is handled, which suppresses the leading separator.
        int first = 1;
        while (true) {
            if ((index < length ? 1 : 0) != 1) {
                return sb.toString();
            }
            int step = tempState + 99;
            hopCounter = step % 128;
            Object object;
            separator: {
                if (step % 2 == 0) {
                    object = objects[index];
                    int isFirst;
                    try {
                        int crash = 17 / 0;
                        isFirst = first == 0 ? 0 : 1;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isFirst != 0) {
                        break separator;
                    }
                } else {
                    object = objects[index];
                    if (first != 0) {
                        break separator;
                    }
                }
                // The separator length is a platform ViewConfiguration value shifted right by 8,
                // plus 2.
                int separatorLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
                Object[] out = new Object[1];
                decrypt("", separatorLength, out);
                // Interning lets repeated fragments share one String instance.
                sb.append(((String) out[0]).intern());
            }
            if (object instanceof String) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The opening fragment length is the sign of the scroll friction: 1, 0 or -1.
                int openLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                Object[] open = new Object[1];
                decrypt("", openLength, open);
                sb.append(((String) open[0]).intern());
                sb.append(object);
                int closeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                Object[] close = new Object[1];
                decrypt("", closeLength, close);
                sb.append(((String) close[0]).intern());
            } else {
                sb.append(object);
            }
            index++;
            int nextStep = hopCounter + 77;
            tempState = nextStep % 128;
            int parity = nextStep % 2;
            // Cleared after each item so that every later item gets a separator.
            first = 0;
        }
    }

    /**
     * Returns the span's own code, or -1 when the node has no span.
     */
    public final int getCode() {
        int step = hopCounter + 121;
        int next = step % 128;
        tempState = next;
        int parity = step % 2;
        SourceSpan sourceSpan = this.transport;
        if ((sourceSpan != null ? 47 : 19) != 47) {
            return -1;
        }
        next += 41;
        hopCounter = next % 128;
        int parity1 = next % 2;
        int code = sourceSpan.getCode();
        int step1 = hopCounter + 1;
        tempState = step1 % 128;
        int parity2 = step1 % 2;
        return code;
    }

    /**
     * Returns a decrypted prefix followed by the span's toString text, or an empty string when the
     * node has no span.
     */
    public final String describe() {
        SourceSpan sourceSpan = this.transport;
        int zero = 0;
        if (sourceSpan != null) {
            StringBuilder sb = new StringBuilder();
            // The prefix length is 11 minus a ViewConfiguration value shifted right by 16.
            int prefixLength = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out = new Object[1];
            decrypt("", prefixLength, out);
            String text = sb.append(((String) out[0]).intern()).append(this.transport).toString();
            int step = tempState + 35;
            hopCounter = step % 128;
            if ((step % 2 == 0 ? 58 : 15) != 15) {
                try {
                    int crash = 87 / 0;
                    return text;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return text;
        }
        int step = tempState + 81;
        hopCounter = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 1) {
            return "";
        }
        try {
            ((Object) null).hashCode();
            return "";
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decrypts an encoded string (16-round cipher over char pairs) and stores the result in result[0].
    private static void decrypt(String encoded, int length, Object[] result) {
        try {
            int counter = stateSeed;
            int step = counter + 117;
            jumpState = step % 128;
            int parity = step % 2;
            Object source;
            if ((encoded != null ? 88 : 66) != 66) {
                counter += 7;
                jumpState = counter % 128;
                if ((counter % 2 != 0 ? 77 : 36) != 77) {
                    source = encoded.toCharArray();
                } else {
                    source = encoded.toCharArray();
                    try {
                        int crash = 64 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } else {
                source = encoded;
            }
            char[] charArray = (char[]) source;
            // Nothing in this method advances byteCursor.index; the pair loop moves on only
            // through the reflected helper run after sixteen rounds, which receives byteCursor as
            // both arguments.
            DecodeState byteCursor = new DecodeState();
            char[] output = new char[charArray.length];
            byteCursor.index = 0;
            char[] pair = new char[2];
            // Input is read two chars at a time, so its length is expected to be even.
            while (byteCursor.index < charArray.length) {
                pair[0] = charArray[byteCursor.index];
                pair[1] = charArray[byteCursor.index + 1];
                // sum starts at 58224 and falls by 40503 each round (58224, 17721, -22782, ...),
                // entering the mixing term of both half-rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        // After sixteen rounds the finished pair is written to output at the
                        // cursor position, and then the two-argument helper runs.
                        if ((round < 16 ? 36 : 13) != 36) {
                            output[byteCursor.index] = pair[0];
                            output[byteCursor.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = byteCursor;
                                args[0] = byteCursor;
                                // Each helper is looked up once per int key and cached in
                                // ReflectionCache.methods; its class comes from
                                // ReflectionCache.loadClass, with arguments computed from platform
                                // values.
                                Object method = ReflectionCache.methods.get(-1234941609);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                            TextUtils.getTrimmedLength("") + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1234941609, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            int doneStep = jumpState + 45;
                            stateSeed = doneStep % 128;
                            int doneParity = doneStep % 2;
                            break;
                        }
                        char second = pair[1];
                        // Because + binds tighter than ^, this is (pair[0] + sum) ^ ((pair[0] <<
                        // 4) + a char derived from maskC).
                        int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (maskC ^ 0x77233348d27aa80cL);
                        int shifted = pair[0] >>> 5;
                        char key = maskB;
                        char newSecond;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) second;
                            // Both half-rounds share key -952725446, so whichever half misses
                            // first loads and caches the four-int helper and the other reuses it.
                            Object method = ReflectionCache.methods.get(-952725446);
                            if (method == null) {
                                float zeroA = PointF.length(0.0F, 0.0F);
                                float zeroB = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(zeroA > 0.0F ? 1 : zeroA == 0.0F ? 0 : -1,
                                        (char) (zeroB > 0.0F ? 1 : zeroB == 0.0F ? 0 : -1),
                                        41 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(-952725446, method);
                            }
                            // The helper combines the old second char, the mixing term, the
                            // shifted first char and maskB into the new second char, returned
                            // boxed as Character.
                            newSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        pair[1] = newSecond;
                        char firstChar = pair[0];
                        // The second half-round mirrors the first, mixing the updated second char
                        // with maskA and passing maskD to replace the first char.
                        int mixed1 = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (maskA ^ 0x77233348d27aa80cL);
                        int shifted1 = pair[1] >>> 5;
                        char key1 = maskD;
                        char newFirst;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key1;
                            args[2] = shifted1;
                            args[1] = mixed1;
                            args[0] = (int) firstChar;
                            Object method = ReflectionCache.methods.get(-952725446);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0), (char) (android.os.Process.myTid() >> 22),
                                        41 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(-952725446, method);
                            }
                            newFirst = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        pair[0] = newFirst;
                        sum -= 40503;
                        round++;
                        int roundStep = stateSeed + 123;
                        jumpState = roundStep % 128;
                        int roundParity = roundStep % 2;
                        continue;
                    }
                    // A reflective call wraps the helper's own exception in
                    // InvocationTargetException, so its cause is thrown when present; otherwise
                    // the caught Throwable itself is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars of the output become the result, so length must lie
            // within the input length or the String constructor throws.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to an inferred type parameter throws any Throwable unwrapped, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so that no return is
     * needed after it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
