/*
 * Evaluates a loop-style expression node: the condition in primary is resolved, and while it holds
 * the body in fallback is resolved, until a body result that is unmarked and enabled is returned
 * or a false condition or marked result ends with an empty Value. Equality and hashing are defined
 * only by the two child expressions. toString joins the children with two short literals turned
 * into text by decodeString, which drives static helpers loaded and cached through
 * ReflectionCache. Every method also advances static counters modulo 128 and branches on their
 * parity, so these counters are state shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ChainedStep extends Expression {
    /**
     * Counters advanced only by decodeString, each reduced modulo 128 before being stored.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Counter paired with stepCount; process, toString, equals and hashCode each add a constant to
     * one of them and store the result modulo 128 in the other.
     */
    private static int stepIndex = 1;
    /**
     * keyA and keyC are passed as the fourth argument of the reflective call in decodeString,
     * while keyB and keyD are XORed with a long constant and cut to a char inside the mixing
     * expressions.
     */
    private static char keyA = '\u02f1';
    private static int stepCount;
    private static char keyB = '\u9c44';
    private static char keyC = '\u008f';
    private static char keyD = '\u0efd';
    /**
     * Condition expression; process ends with an empty Value as soon as it resolves to false.
     */
    private Expression primary;
    /**
     * Body expression resolved on each pass where primary holds; its Value is what process
     * returns.
     */
    private Expression fallback;

    public ChainedStep(Expression primaryHandler, Expression fallbackAction) {
        primary = primaryHandler;
        fallback = fallbackAction;
    }

    /**
     * Runs primary, then fallback, in a loop: an unmarked and enabled body result is returned, an
     * unmarked and disabled result starts another pass with primary resolved again, and a marked
     * result or a false condition ends with new Value(null). For example, a body that is unmarked
     * and disabled twice, then enabled, makes primary resolve three times and returns the third
     * body result.
     */
    @Override
    public final Value process(Request request, WebViewBridge context) {
        while (true) {
            // The condition is resolved anew on every pass, not cached from the first one.
            boolean condition = primary.resolveChain(request, context).asBoolean();
            int skip = 0;
            if ((condition ? 1 : 0) == 1) {
                Value resultHolder = fallback.resolveChain(request, context);
                // The ternary is true only for an unmarked result; a marked result drops through
                // to the empty Value below.
                if ((!resultHolder.isMarked() ? 0 : 12) != 12) {
                    // stepIndex becomes (stepCount + 21) mod 128; for example stepCount 10 gives
                    // 31, which is odd, so the else branch checks isEnabled.
                    int counter = stepCount + 21;
                    stepIndex = counter % 128;
                    if (counter % 2 == 0) {
                        boolean enabled = resultHolder.isEnabled();
                        try {
                            int unused = 86 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!enabled) {
                            continue;
                        }
                    } else {
                        if (!resultHolder.isEnabled()) {
                            skip = 1;
                        }
                        // A disabled result restarts the loop, so primary is resolved again before
                        // the body runs again.
                        if (skip == 1) {
                            continue;
                        }
                    }
                    int nextCounter = stepIndex + 61;
                    stepCount = nextCounter % 128;
                    if ((nextCounter % 2 != 0 ? 14 : 96) != 96) {
                        try {
                            int length = ((Object[]) null).length;
                            return resultHolder;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return resultHolder;
                }
            }
            // Reached when the condition is false or the body result is marked; the caller gets a
            // Value wrapping null rather than null itself.
            return new Value(null);
        }
    }

    /**
     * Produces the decoded prefix, primary's text, the decoded separator and fallback's text, in
     * that order; StringBuilder.append prints a null child as "null".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and 7 of the 8 encoded
        // characters are kept.
        int prefixLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7;
        Object[] prefixOut = new Object[1];
        decodeString("\u8cee\u77a1\ued7e\u0ba3\u3fd6\u83e6\u8bed\u34f1", prefixLength, prefixOut);
        StringBuilder partial = builder.append(((String) prefixOut[0]).intern()).append(primary);
        // TextUtils.indexOf on the empty string finds nothing and returns -1, giving a length of 2
        // for the two-character separator.
        int separatorLength = TextUtils.indexOf("", '0', 0, 0) + 3;
        Object[] separatorOut = new Object[1];
        decodeString("\u2083\ua531", separatorLength, separatorOut);
        String text = partial.append(((String) separatorOut[0]).intern()).append(fallback).toString();
        int counter = stepCount + 37;
        stepIndex = counter % 128;
        if ((counter % 2 == 0 ? 14 : 6) != 14) {
            return text;
        }
        try {
            int length = ((Object[]) null).length;
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The same instance is equal; null or a different runtime class is not; otherwise both
     * children are compared with null-safe equals, so two instances with null primaries and equal
     * fallbacks match.
     */
    @Override
    public final boolean equals(Object obj) {
        int counter = stepCount + 57;
        stepIndex = counter % 128;
        int fallbackMarker = 2;
        notSame: {
            if (counter % 2 == 0) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (this != obj) {
                    break notSame;
                }
            } else if (this != obj) {
                break notSame;
            }
            int base = stepCount;
            int firstCounter = base + 19;
            stepIndex = firstCounter % 128;
            int parity = firstCounter % 2;
            int secondCounter = base + 69;
            stepIndex = secondCounter % 128;
            if (secondCounter % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        // The ternary yields 71 for null, so a null argument is rejected before getClass is called
        // on it.
        if ((obj != null ? 34 : 71) != 34 || getClass() != obj.getClass()) {
            int failCounter = stepCount + 83;
            stepIndex = failCounter % 128;
            if (failCounter % 2 == 0) {
                try {
                    ((Object) null).hashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        ChainedStep chainedStep = (ChainedStep) obj;
        Expression ownPrimary = primary;
        // Null-safe check: when this primary is null the other's must also be null, otherwise this
        // primary's equals decides.
        if ((ownPrimary != null ? 47 : 67) != 47 ? chainedStep.primary != null : !ownPrimary.equals(chainedStep.primary)) {
            return false;
        }
        Expression ownFallback = fallback;
        Expression otherFallback = chainedStep.fallback;
        if (ownFallback != null) {
            return ownFallback.equals(otherFallback);
        }
        // This fallback is null here, so the result is true only when the other fallback is null
        // too, since fallbackMarker 2 differs from 17.
        return (otherFallback != null ? 17 : fallbackMarker) != 17;
    }

    /**
     * Combines the children as 31 * hash(primary) + hash(fallback), with null counting as 0, which
     * matches the fields equals compares; for example child hashes 2 and 5 give 67.
     */
    @Override
    public final int hashCode() {
        // stepCount becomes (stepIndex + 43) mod 128, and its parity picks the branch used to hash
        // primary.
        int counter = stepIndex + 43;
        stepCount = counter % 128;
        int branch = counter % 2 != 0 ? 82 : 4;
        int nonNullMarker = 5;
        int fallbackHash = 0;
        int primaryHash;
        if (branch != 4) {
            Expression handler = primary;
            int marker;
            try {
                int unused = 55 / 0;
                marker = handler == null ? 97 : nonNullMarker;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 97) {
                primaryHash = primary.hashCode();
            } else {
                primaryHash = 0;
            }
        } else if ((primary != null ? 5 : 26) == 5) {
            primaryHash = primary.hashCode();
        } else {
            primaryHash = 0;
        }
        int hashCode = primaryHash * 31;
        Expression action = fallback;
        if ((action != null ? 0 : 1) != 1) {
            fallbackHash = action.hashCode();
            int nextCounter = stepIndex + 95;
            stepCount = nextCounter % 128;
            int parity = nextCounter % 2;
        }
        return hashCode + fallbackHash;
    }

    /**
     * Decodes an obfuscated string two characters at a time using reflectively loaded
     * helpers and stores the first {@code length} characters in {@code output[0]}.
     */
    private static void decodeString(String obfuscated, int length, Object[] output) {
        // Any failure, including those from the reflective calls, ends in the outer catch and is
        // rethrown unchanged through rethrow.
        try {
            int counter = stateA + 9;
            stateB = counter % 128;
            Object source;
            // Both branches turn a non-null input into its char array and pass a null input on as
            // null.
            if ((counter % 2 == 0 ? 78 : 26) != 26) {
                int marker;
                try {
                    ((Object) null).hashCode();
                    marker = obfuscated != null ? 32 : 7;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 7) {
                    source = obfuscated;
                } else {
                    source = obfuscated.toCharArray();
                }
            } else if ((obfuscated != null ? 68 : 38) == 38) {
                source = obfuscated;
            } else {
                source = obfuscated.toCharArray();
            }
            char[] arr = (char[]) source;
            DecodeState cursor = new DecodeState();
            // result has the full input length, but only its first length characters reach the
            // output, so length must not exceed the input length.
            char[] result = new char[arr.length];
            cursor.index = 0;
            char[] block = new char[2];
            // The loop ends once cursor.index reaches the input length; the index is changed only
            // by the helper invoked after each pair is written.
            while (cursor.index < arr.length) {
                int loopCounter = stateA + 21;
                stateB = loopCounter % 128;
                if (loopCounter % 2 == 0) {
                    block[0] = arr[cursor.index];
                    block[1] = arr[cursor.index >> 0];
                } else {
                    block[0] = arr[cursor.index];
                    block[1] = arr[cursor.index + 1];
                }
                // temp starts at 58224 for each pair, drops by 40503 after every round and enters
                // both mixing expressions, so the rounds must run in order.
                int temp = 58224;
                int roundCounter = stateB + 95;
                stateA = roundCounter % 128;
                int parity = roundCounter % 2;
                int internalState = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        // There are sixteen rounds per pair: each round first replaces block[1]
                        // using block[0], then replaces block[0] using the new block[1], and once
                        // internalState reaches 16 the pair is stored.
                        if ((internalState < 16 ? 68 : 66) == 68) {
                            char right = block[1];
                            // Operator precedence groups this as (block[0] + temp) ^ ((block[0] <<
                            // 4) + key term), where the key term is keyB XORed with the long
                            // constant and cut to a char.
                            int mixedRight = block[0] + temp ^ (block[0] << 4) + (char) (int) (keyB ^ 0x77233348d27aa80cL);
                            int shiftedRight = block[0] >>> 5;
                            char rightKey = keyA;
                            char decodedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) right;
                                // The helper is looked up in ReflectionCache.methodCache under a
                                // fixed key, so loadClass and getMethod run only on a cache miss.
                                Object method = ReflectionCache.methodCache.get(-952725446);
                                if (method == null) {
                                    int tapOffset = ViewConfiguration.getTapTimeout() >> 16;
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(tapOffset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-952725446, method);
                                }
                                // The static helper "x" takes the current character, two mixed
                                // values and a key character, and returns the replacement as a
                                // Character that is unboxed here.
                                decodedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // The failure is carried out of the labeled block so it can be
                                // unwrapped below instead of being rethrown here.
                                failure = caught;
                                break step;
                            }
                            block[1] = decodedRight;
                            char left = block[0];
                            int mixedLeft = block[1] + temp ^ (block[1] << 4) + (char) (int) (keyD ^ 0x77233348d27aa80cL);
                            int shiftedLeft = block[1] >>> 5;
                            char leftKey = keyC;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) left;
                                // This uses the same cache key as the first call, so whichever
                                // call runs first fills the entry for both.
                                Object method = ReflectionCache.methodCache.get(-952725446);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (MotionEvent.axisFromString("") + 1),
                                            41 - Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-952725446, method);
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break step;
                            }
                            block[0] = decodedLeft;
                            temp -= 40503;
                            internalState++;
                            continue;
                        }
                        // Stores the finished pair at the same positions it was read from.
                        result[cursor.index] = block[0];
                        result[cursor.index + 1] = block[1];
                        // Advances the cursor to the next block
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The cursor helper "u" is cached under its own key and receives the
                            // cursor object as both arguments.
                            Object method = ReflectionCache.methodCache.get(-1234941609);
                            if (method == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(deadChar,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 1), 41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("u", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1234941609, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The round loop is left only after the helper returns, so the outer
                            // loop reads the updated cursor index.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present, otherwise the failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Builds the output from the first length decoded characters, and the caller reads it
            // from output[0].
            output[0] = new String(result, 0, length);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Casting to the type parameter T, erased at runtime, lets any Throwable, checked or not,
     * leave a method that does not declare it; the RuntimeException return type only lets callers
     * write throw rethrow(e) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
