/*
 * Represents logical NOT: process resolves the wrapped expression and returns a new Value holding
 * the inverse of its asBoolean. toString puts a decoded operator string in front of the inner
 * expression's text. decode first passes every char of the static table through a reflectively
 * loaded helper and reads a slice of the result. It then applies, in order, an optional mask pass,
 * a left rotation, an optional reversal and a shift subtraction. Helper Methods are cached in
 * ReflectionCache under fixed integer keys, and the static step counters are shared by all
 * instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Resolves logical NOT of the inner expression.
 */
public final class NegatingCondition extends Expression {
    private static int decodeCounter;
    private static int decodePhase = 1;
    private static int flowCounter;
    private static int flowIndex = 1;
    /**
     * Source table for decode; every requested slice must satisfy start + length <= its length,
     * which here is 1.
     */
    private static char[] encodedChars = {'\u917b'};
    /**
     * Set once by the constructor and resolved on every process call.
     */
    private Expression inner;

    /**
     * Wrap a child handler to negate it.
     */
    public NegatingCondition(Expression inner, SourceSpan value) {
        super(value);
        this.inner = inner;
    }

    @Override
    public final Value process(Request request, WebViewBridge context) {
        // XOR with true flips the boolean, so a truthy inner value yields false and a falsy one
        // yields true.
        return new Value(this.inner.resolveChain(request, context).asBoolean() ^ true);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // start 0, length 1, shift 22, rotation 1; with a null mask the mask pass is skipped, a
        // one-char rotation leaves the char in place, and 22 is then subtracted from it.
        int[] params = {0, 1, 22, 1};
        Object[] out = new Object[1];
        decode(true, params, null, out);
        String str = builder.append(((String) out[0]).intern()).append(this.inner).toString();
        // The counter is advanced only after the string is built and has no effect on the returned
        // text.
        int step = flowIndex + 95;
        flowCounter = step % 128;
        return str;
    }

    /**
     * Decodes a slice of the encoded char table into out[0].
     * params holds start, length, shift and rotation.
     */
    private static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            // ISO-8859-1 maps each char to one byte, so maskBytes[i] lines up with chars[i]; a
            // null mask stays null and disables the mask pass.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : mask);
            DecodeState state = new DecodeState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            failure: {
                // Every table char is converted by helper t before slicing, and the converted copy
                // replaces source, so the static table itself is not rewritten.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char value = source[index];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(123012079);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        (android.os.Process.myTid() >> 22) + 41)).getMethod("t", int.class);
                                ReflectionCache.cache.put(123012079, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        unpacked[index] = converted;
                    }
                    source = unpacked;
                }
                char[] chars = new char[length];
                // System.arraycopy throws IndexOutOfBoundsException when the slice runs past the
                // table.
                System.arraycopy(source, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        // A mask byte of 1 routes the char through helper v, any other value
                        // through helper y. Both helpers also take the previous output char, so
                        // each output depends on the one before it, and the mask must cover length
                        // entries.
                        if (maskBytes[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1475644584);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", '0', 0) + 1,
                                            (char) (48 - AndroidCharacter.getMirror('0')),
                                            41 - KeyEvent.normalizeMetaState(0))).getMethod("v", int.class, int.class);
                                    ReflectionCache.cache.put(-1475644584, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            masked[position] = converted;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1186866459);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            View.getDefaultSize(0, 0) + 41)).getMethod("y", int.class, int.class);
                                    ReflectionCache.cache.put(1186866459, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            masked[position] = converted;
                        }
                        previous = masked[state.index];
                        // Helper w gets state twice and must advance state.index, or this loop
                        // would not end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-811294887);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.findClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) Color.alpha(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                        .getMethod("w", Object.class, Object.class);
                                ReflectionCache.cache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation: copy[rotation..length) moves to the front and
                // copy[0..rotation) to the end. With length 5 and rotation 2, "abcde" becomes
                // "cdeab"; rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int next = decodeCounter + 19;
                    decodePhase = next % 128;
                    char[] reversed = new char[length];
                    int position = 0;
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        int step = decodeCounter + 93;
                        decodePhase = step % 128;
                        if (step % 2 == 0) {
                            reversed[state.index] = chars[(length << state.index) % 1];
                            position = state.index - 0;
                            continue;
                        }
                        // Mirrors the position: with length 3, index 0 takes chars[2] and index 2
                        // takes chars[0].
                        reversed[state.index] = chars[length - state.index - 1];
                        position = state.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; char arithmetic wraps modulo 65536, so a
                // char below the shift ends up near 65535.
                if (shift > 0) {
                    int next = decodeCounter + 69;
                    decodePhase = next % 128;
                    int position = 0;
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        position = state.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Helper exceptions arrive wrapped in InvocationTargetException; the cause is rethrown
            // when present, otherwise the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked throwables escape without a throws clause;
     * callers write throw sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
