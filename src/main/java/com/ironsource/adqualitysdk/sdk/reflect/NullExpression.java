/*
 * Represents the null literal in the expression tree. One shared instance is created when the
 * class loads and is handed out by getInstance. Its span is built from an empty source with
 * position -1, and evaluating it yields a new Value wrapping null. toString decodes a fixed string
 * with the same per-character scheme and cache keys that NotEqualExpression uses.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class NullExpression extends Expression {
    private static int decodeLastIndex;
    private static int decodeOpIndex = 1;
    private static int opIndex = 1;
    private static long keyLow;
    private static NullExpression instance;
    private static int lastIndex;

    static {
        // initKey runs first in the static initializer, so keyLow is set before any decode can
        // read it.
        initKey();
        instance = new NullExpression();
        int next = opIndex + 15;
        lastIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * The constructor is public, so instances besides the shared one can exist. Each has the same
     * placeholder span.
     */
    public NullExpression() {
        super(SourceSpan.create("", -1));
    }

    /**
     * The method is synchronized on the class and returns the instance created during static
     * initialization.
     */
    public static synchronized NullExpression getInstance() {
        int counter = opIndex;
        int next = counter + 69;
        lastIndex = next % 128;
        int branch = next % 2 != 0 ? 21 : 24;
        int zero = 0;
        NullExpression nullExpression;
        if (branch != 21) {
            nullExpression = instance;
        } else {
            nullExpression = instance;
            try {
                int trap = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 117;
        lastIndex = counter % 128;
        if ((counter % 2 != 0 ? 1 : zero) != 1) {
            return nullExpression;
        }
        try {
            int length = ((Object[]) null).length;
            return nullExpression;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Expression
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        // A fresh Value is built on each call, and neither the request nor the bridge is
        // consulted.
        Value value = new Value(null);
        int next = lastIndex + 29;
        opIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        int next = lastIndex + 115;
        opIndex = next % 128;
        int parity = next % 2;
        // The offset for permuteChars comes from a TextUtils call.
        int offset = TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decode("\u61c4\u273a\u61aaC\u9a41\u2d01\ud435\u5849", offset, out);
        // Interning makes repeated toString calls return one shared String.
        String str = ((String) out[0]).intern();
        int next2 = lastIndex + 55;
        opIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decode(String s, int offset, Object[] out) {
        try {
            // Only a non-null s is converted to chars. The resulting buffer carries four header
            // chars ahead of the payload.
            Object chars = s;
            int next = decodeOpIndex + 101;
            decodeLastIndex = next % 128;
            int parity = next % 2;
            if ((s != null ? 21 : 74) != 74) {
                chars = s.toCharArray();
                int next2 = decodeOpIndex + 45;
                decodeLastIndex = next2 % 128;
                int parity2 = next2 % 2;
            }
            char[] input = (char[]) chars;
            CipherState3 decoder = new CipherState3();
            char[] buffer = CipherState3.permuteChars(keyLow ^ 0x98c59936b5d190bfL, input, offset);
            decoder.index = 4;
            Throwable e;
            while (true) {
                // The loop ends once index reaches the buffer end, and everything after the four
                // header chars is emitted.
                if ((decoder.index < buffer.length ? 0 : 1) != 0) {
                    out[0] = new String(buffer, 4, buffer.length - 4);
                    return;
                }
                // keyIndex counts output positions from zero, for example index 6 gives keyIndex
                // 2. Each char is XORed with header char index % 4 before being passed to p.
                decoder.keyIndex = decoder.index - 4;
                int position = decoder.index;
                long mixed = buffer[decoder.index] ^ buffer[decoder.index % 4];
                long keyIndex = decoder.keyIndex;
                long key = keyLow;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = keyIndex;
                    args[0] = mixed;
                    // Cache key 983860882 is shared with NotEqualExpression's decoder. If that
                    // class looked the method up first, this loadClass call is skipped.
                    Object method = ReflectionCache.methodCache.get(983860882);
                    if (method == null) {
                        int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classIndex, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                Drawable.resolveOpacity(0, 0) + 41)).getMethod("p", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(983860882, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                buffer[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    // The helper q receives the decoder state, and the loop depends on it to
                    // advance decoder.index, because nothing here increments it.
                    Object method = ReflectionCache.methodCache.get(-2082235053);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                        char c = (char) TextUtils.getOffsetAfter("", 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex, c,
                                41 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("q", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-2082235053, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    e = caught;
                }
                break;
            }
            // Reflective failures are unwrapped to their cause when one exists, so the helper's
            // own exception reaches the caller.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This sets keyLow to a fixed constant, so calling it again leaves decoding unchanged.
     */
    static void initKey() {
        keyLow = -3390227476732266573L;
    }

    /**
     * This throws the given Throwable unchecked, letting checked exceptions pass through without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
