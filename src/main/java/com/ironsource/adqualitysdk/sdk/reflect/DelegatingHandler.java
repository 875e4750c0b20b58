/*
 * An Expression node that forwards evaluation to a wrapped Expression. process hands the request
 * and bridge chain to the delegate's resolveChain, or yields a Value wrapping null when there is
 * no delegate. Equality and hashing depend solely on the delegate, so two handlers wrapping equal
 * delegates compare equal. toString puts the delegate's text first, then appends a string that
 * decode rebuilds from the static encodedChars table using helper methods looked up reflectively
 * and cached in ReflectionCache.methods under fixed integer keys. decode writes its result into a
 * one-element holder array rather than returning it, and rethrows any failure unchecked via
 * sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class DelegatingHandler extends Expression {
    /**
     * Source table that decode reads on every call; each call transforms a fresh copy of these
     * chars, so the table itself never changes.
     */
    private static char[] encodedChars = {'\u9151'};
    /**
     * Wrapped expression; it may be null, and process, toString, equals and hashCode each handle
     * that case.
     */
    private Expression delegate;

    public DelegatingHandler(Expression delegate) {
        this.delegate = delegate;
    }

    final Expression getDelegate() {
        do {
            return delegate;
        } while (false);
    }

    /**
     * Returns the delegate's result unchanged; with a null delegate it returns a new Value
     * wrapping null instead of throwing, so callers always get a non-null Value.
     */
    @Override
    public Value process(Request request, WebViewBridge chain) {
        if(delegate != null) {
            return delegate.resolveChain(request, chain);
        }
        return new Value(null);
    }

    @Override
    public String toString() {
        // Without a delegate the text is just the decoded string; otherwise the delegate's own
        // toString comes first and the decoded string is appended after it.
        if (delegate == null) {
            Object[] objHolder = new Object[1];
            decode(false, new int[]{}, "", objHolder);
            // intern returns the pooled canonical instance, so repeated calls share one String
            // object.
            return ((String) objHolder[0]).intern();
        }
        StringBuilder builder = new StringBuilder().append(delegate);
        Object[] objHolder = new Object[1];
        decode(false, new int[]{}, "", objHolder);
        return builder.append(((String) objHolder[0]).intern()).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        DelegatingHandler that = (DelegatingHandler) obj;

        // Null-safe comparison: two null delegates count as equal, while a null and a non-null
        // delegate do not.
        if (delegate != null ? !delegate.equals(that.delegate) : that.delegate != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal delegates give equal hashes, and a null delegate hashes to
        // 0.
        return delegate != null ? delegate.hashCode() : 0;
    }

    // Rebuilds a string from the character table: each char is transformed through reflectively
    // loaded helpers, then optionally rotated, reversed and shifted as described by params.
    private static void decode(boolean reverse, int[] params, String mask, Object[] objHolder) {
        try {
            byte[] flags = null;
            // A null mask skips the pairwise mixing pass below. ISO-8859-1 maps each char to
            // exactly one byte, so flags has one entry per mask char and is indexed by output
            // position.
            if (mask != null) {
                flags = mask.getBytes("ISO-8859-1");
            }
            DecodeState cursor = new DecodeState();
            // params must hold at least four ints: start offset into the transformed table, output
            // length, a per-char subtraction, and a rotation amount.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int count = source.length;
                char[] transformed = new char[count];
                for (int index = 0; index < count; index++) {
                    char value = source[index];
                    try {
                        Object[] args = {(int) value};
                        // Helpers are cached by integer key, so later calls reuse the Method
                        // instead of loading the class again; the loadClass arguments are computed
                        // from platform calls.
                        Object method = ReflectionCache.methods.get(123012079);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                    (char) View.resolveSizeAndState(0, 0, 0), View.combineMeasuredStates(0, 0) + 41))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(123012079, method);
                        }
                        // The helper maps one char code to a char; results go into a new array, so
                        // encodedChars is left untouched.
                        transformed[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // unwrapping rethrows the helper's own exception, or the original
                        // throwable when there is no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                source = transformed;
            }
            char[] chars = new char[length];
            // Takes the slice from offset to offset+length of the transformed table; out-of-range
            // values raise an exception that sneakyThrow propagates.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    int position = cursor.index;
                    char current = chars[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method;
                        // The flag at each position chooses which of two two-argument helpers
                        // combines the current char with the previous output char.
                        if (flags[cursor.index] == 1) {
                            method = ReflectionCache.methods.get(-1475644584);
                            if (method == null) {
                                int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                char second = (char) Gravity.getAbsoluteGravity(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1475644584, method);
                            }
                        } else {
                            method = ReflectionCache.methods.get(1186866459);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                        (char) View.MeasureSpec.getSize(0),
                                        View.MeasureSpec.getMode(0) + 41)).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1186866459, method);
                            }
                        }
                        mixed[position] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // previous is taken from the mixed output, not the input, so each result
                    // depends on every earlier one.
                    previous = mixed[cursor.index];
                    // advances the cursor through a reflectively loaded helper
                    try {
                        // Both arguments are the same cursor object. The loop relies on this
                        // helper to move cursor.index forward, since nothing else in the loop
                        // changes it.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-811294887);
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            char resolveSize = (char) View.resolveSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(resolveOpacity, resolveSize,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-811294887, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = mixed;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation by rotation places: for length 5 and rotation 2, split is 3, so
                // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], turning abcde
                // into cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                // cursor.index doubles as the loop counter here, so the reversal does not depend
                // on the helper.
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    // Subtracts params[2], the same value as shift, from each char code; the char
                    // cast wraps results that fall below zero.
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                }
            }
            objHolder[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without a throws clause. The
     * method never returns normally, and its RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
