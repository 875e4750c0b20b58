/*
 * Supplies the adapter details of one SDK: a decoded identifier string, the SDK's entry class, a
 * bridge built around a decoded label, a decoded class name and a pair of decoded strings.
 * getSdkInfo reaches that pair through lookupIdentifier and createPair, which decode two strings
 * and wrap them in a ChunkDecoder. Each string comes from decodeString, which expands its input
 * with CipherState3.permuteChars and rebuilds every character after the first four through a
 * reflectively loaded method cached in ReflectionCache. The static counters are shared by all
 * instances and advanced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;

/**
 * Supplies the SDK's name, tag, record, pair and class, decoding its strings at run time.
 */
public final class LabelProvider implements AdapterSource {
    /**
     * decodeCounter and decodeCounterAlt are stepped only by decodeString; cursor and cursorB are
     * stepped by the getters and createPair.
     */
    private static int decodeCounter;
    private static int decodeCounterAlt = 1;
    /**
     * Used twice in decodeString: XORed with a fixed constant as the permuteChars key, and passed
     * unchanged as the third argument of the per-character call.
     */
    private static long seedValue = -7963151916158880003L;
    private static int cursor = 1;
    private static int cursorB;

    /**
     * Only objArr is used; range, offset and offset2 are ignored. objArr[0] must be a
     * LabelProvider, or the cast in createPair throws ClassCastException.
     */
    public static Object lookupIdentifier(Object[] objArr, int range, int offset, int offset2) {
        return createPair(objArr);
    }

    @Override
    public final String getAdUnitId() {
        int i = cursorB + 27;
        cursor = i % 128;
        int i2 = i % 2;
        // The result is passed as decodeString's value argument and so feeds permuteChars.
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] result = new Object[1];
        decodeString("",
                offsetAfter, result);
        String tag = ((String) result[0]).intern();
        int i3 = cursorB + 107;
        cursor = i3 % 128;
        if ((i3 % 2 == 0 ? 39 : 34) != 34) {
            try {
                int length = ((Object[]) null).length;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    @Override
    public final Class verify() {
        int i = cursor;
        int i2 = i + 85;
        cursorB = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            try {
                int i3 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i += 87;
        cursorB = i % 128;
        int i3 = i % 2;
        // Returns the SDK's entry class object directly, with no decoding.
        return IronSourceAdQuality.class;
    }

    private static Object createPair(Object[] objArr) {
        int i = 0;
        LabelProvider provider = (LabelProvider) objArr[0];
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] firstResult = new Object[1];
        decodeString("",
                trimmedLength, firstResult);
        String first = ((String) firstResult[0]).intern();
        int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
        Object[] secondResult = new Object[1];
        decodeString("", scrollBarShift, secondResult);
        String second = ((String) secondResult[0]).intern();
        // The two decoded strings are passed to the ChunkDecoder constructor in the order they
        // were decoded.
        StringDecoder.ChunkDecoder pair = new StringDecoder.ChunkDecoder(first, second);
        int i2 = cursor + 75;
        cursorB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : i) != 1) {
            return pair;
        }
        try {
            ((Object) null).hashCode();
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BridgeBase getConfigApi() {
        int value = MotionEvent.axisFromString("") + 1;
        Object[] result = new Object[1];
        decodeString("",
                value, result);
        String label = ((String) result[0]).intern();
        // The decoded label is the bridge's only input, and a new bridge is built on every call.
        FyberBridge bridge = new FyberBridge(label);
        int i = cursorB + 27;
        cursor = i % 128;
        int i2 = i % 2;
        return bridge;
    }

    @Override
    public final String getClassName() {
        int i = cursorB + 75;
        cursor = i % 128;
        Object value;
        // The parity of the advanced counter picks which platform-derived formula supplies the
        // value for decodeString; the decoding step is the same in both branches.
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            int shift = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] result = new Object[1];
            decodeString("",
                    shift, result);
            value = result[0];
        } else {
            int shift = ViewConfiguration.getScrollBarSize() - 48;
            Object[] result = new Object[1];
            decodeString("",
                    shift, result);
            value = result[0];
        }
        String name = ((String) value).intern();
        int i2 = cursorB + 35;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return name;
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decodeString(String input, int value, Object[] out) {
        // Expands the input chars with permuteChars, keyed by seedValue XOR a constant and by
        // value. The first four chars of the result act as a rolling XOR key. Each later char is
        // XORed with key char index mod 4 and sent, with its offset and seedValue, to a cached
        // reflective method. The returned char replaces it, and only the part after the first four
        // chars is returned.
        try {
            int i = decodeCounter + 7;
            decodeCounterAlt = i % 128;
            int i2 = i % 2;
            char[] chars = (char[]) ((input != null ? 95 : 50) == 95 ? input.toCharArray() : input);
            CipherState3 state = new CipherState3();
            char[] expanded = CipherState3.permuteChars(seedValue ^ 0x98c59936b5d190bfL, chars, value);
            // Starting at 4 skips the key chars: index 4 uses expanded[0] with offset 0, index 7
            // uses expanded[3], and index 8 wraps back to expanded[0].
            state.index = 4;
            Throwable error;
            while (true) {
                if ((state.index < expanded.length ? 0 : 1) != 0) {
                    // The four key chars are dropped; an expanded array of exactly four yields an
                    // empty string, and a shorter one makes the String constructor throw.
                    String decoded = new String(expanded, 4, expanded.length - 4);
                    int i3 = decodeCounterAlt + 79;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                    out[0] = decoded;
                    return;
                }
                state.offset = state.index - 4;
                int position = state.index;
                // The XOR is done on chars and the result is widened to long to match the method's
                // long parameters.
                long mixed = expanded[state.index] ^ expanded[state.index % 4];
                long offset = state.offset;
                long seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(983860882);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                41 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(983860882, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break;
                }
                expanded[position] = charValue;
                // No other step here changes state.index, so this call on the state object is what
                // advances the loop.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-2082235053);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""), (char) View.resolveSize(0, 0),
                                41 - Color.red(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-2082235053, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable ex) {
                    error = ex;
                }
                break;
            }
            // Reflective failures come wrapped in InvocationTargetException, so the cause is
            // rethrown when present, and otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrown unchecked through sneakyThrow, keeping the original object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        try {
            // The trailing int comes from a reflective call given this; lookupIdentifier ignores
            // every argument but the array, so the pair depends only on what createPair decodes.
            return (StringDecoder.ChunkDecoder) lookupIdentifier(new Object[]{this}, -53899927, 53899927,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T a no-op at run time, so any Throwable, checked or not, is
     * rethrown as is, without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
