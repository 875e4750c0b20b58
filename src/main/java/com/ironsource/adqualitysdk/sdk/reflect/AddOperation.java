/*
 * Maps an integer comparison result to a boolean and supplies a tag string rebuilt on each call by
 * a private character decoder. On the branch its step counter selects as odd, test yields true for
 * a negative result and false for zero or positive. getTag derives a key mask and an offset from
 * platform queries and fixed numbers, has decode fill a one-slot array, and interns the string it
 * finds there. decode copies fixed key and seed strings into working buffers and builds each
 * output char through four helper methods loaded by reflection and cached in ReflectionCache under
 * integer keys. The static counters are shared by all instances and kept in 0..127 by % 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Binary handler that holds when the comparison result is negative.
 */
public final class AddOperation extends AbstractBinaryChain {
    private static int decodeCounter;
    private static int decodePhase = 1;
    /**
     * Key values mixed into every decoded char, each first XORed with the same fixed 64-bit
     * constant.
     */
    private static long keyLong = -6542782394566060766L;
    private static int flowIndex = 1;
    private static int keyInt = 549019190;
    private static int flowCounter;
    private static char keyChar = '\ud522';

    public AddOperation(Expression left, Expression right, SourceSpan value) {
        super(left, right, value);
    }

    @Override
    final boolean test(int compareResult) {
        int counter = flowCounter;
        int next = counter + 15;
        int index = next % 128;
        flowIndex = index;
        if (next % 2 == 0) {
            int flag;
            try {
                // always throws; part of the obfuscated control flow
                int length = ((Object[]) null).length;
                flag = compareResult < 0 ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 1) {
                index += 111;
                flowCounter = index % 128;
                return true;
            }
        } else if (compareResult < 0) {
            index += 111;
            flowCounter = index % 128;
            return true;
        }
        // A non-negative result lands here: flowIndex becomes flowCounter plus 31, modulo 128, and
        // false is returned.
        counter += 31;
        flowIndex = counter % 128;
        return false;
    }

    @Override
    public final String getTag() {
        // The parity of flowIndex + 11 decides how keyMask and offset are computed; both branches
        // pass decode the same seed, key and data strings.
        int step = flowIndex + 11;
        flowCounter = step % 128;
        Object value;
        if (step % 2 == 0) {
            char keyMask = (char) (ImageFormat.getBitsPerPixel(0) + 64515);
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1697183371;
            Object[] out = new Object[1];
            decode(keyMask, offset, "\0\0\0\0", "\u8b4f\u28f6\u0265\u8dfc", "\uee39", out);
            value = out[0];
        } else {
            char keyMask = (char) (64515 % ImageFormat.getBitsPerPixel(0));
            int offset = 1697183371 / (ViewConfiguration.getMaximumDrawingCacheSize() << 111);
            Object[] out = new Object[1];
            decode(keyMask, offset, "\0\0\0\0", "\u8b4f\u28f6\u0265\u8dfc", "\uee39", out);
            value = out[0];
        }
        // intern returns the pooled instance, so equal decoded text yields one shared String
        // object.
        return ((String) value).intern();
    }

    /**
     * Decodes an obfuscated string literal into out[0].
     */
    private static void decode(char keyMask, int offset, String seed, String key, String data, Object[] out) {
        // Any Throwable raised inside, checked or not, leaves through sneakyThrow, so the method
        // needs no throws clause.
        try {
            int step = decodePhase + 7;
            decodeCounter = step % 128;
            Object dataValue;
            dataRead: {
                if (step % 2 != 0) {
                    int marker;
                    try {
                        // always throws; part of the obfuscated control flow
                        ((Object) null).hashCode();
                        marker = data != null ? 32 : 18;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 18) {
                        dataValue = data;
                        break dataRead;
                    }
                } else if (data == null) {
                    dataValue = data;
                    break dataRead;
                }
                int next = decodePhase + 115;
                decodeCounter = next % 128;
                dataValue = data.toCharArray();
            }
            char[] dataChars = (char[]) dataValue;
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            Object seedValue;
            if (seed != null) {
                int next = decodePhase + 65;
                decodeCounter = next % 128;
                seedValue = seed.toCharArray();
            } else {
                seedValue = seed;
            }
            char[] seedChars = (char[]) seedValue;
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            // The loop rewrites key and seed chars, so it works on these copies rather than the
            // arrays built from the arguments.
            char[] keyBuffer = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedBuffer = new char[seedLength];
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
            System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength);
            // The first key char is XORed with keyMask and the third seed char is raised by
            // offset, so the seed needs at least three chars and the key at least one.
            keyBuffer[0] ^= keyMask;
            seedBuffer[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                Throwable error;
                failure: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each helper Method is resolved once through findClass and getMethod,
                        // stored under a fixed integer key, and reused on later passes and calls.
                        Object method = ReflectionCache.cache.get(844572084);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.findClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 41)).getMethod("B", Object.class);
                            ReflectionCache.cache.put(844572084, method);
                        }
                        // Helper B yields the seed position read below, and helper z the position
                        // rewritten in both buffers; both values must lie inside the buffers.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.cache.get(-204678676);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    41 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("z", Object.class);
                            ReflectionCache.cache.put(-204678676, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // state.index % 4 cycles over the first four key chars, matching the four-char
                    // key that getTag passes.
                    int keyProduct = keyBuffer[state.index % 4] * 32718;
                    char seedChar = seedBuffer[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(786100179);
                        if (method == null) {
                            int blue = Color.blue(0);
                            char threadBits = (char) (android.os.Process.myTid() >> 22);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.findClass(blue, threadBits,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42))
                                    .getMethod("A", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(786100179, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int secondProduct = keyBuffer[secondIndex] * 32718;
                    char secondSeedChar = seedBuffer[firstIndex];
                    char combined;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondSeedChar;
                        args[0] = secondProduct;
                        Object method = ReflectionCache.cache.get(1393811622);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16), View.combineMeasuredStates(0, 0) + 41))
                                    .getMethod("D", int.class, int.class);
                            ReflectionCache.cache.put(1393811622, method);
                        }
                        combined = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Writing both buffers at secondIndex carries this pass's results into the
                    // next one, so the passes must run in order.
                    seedBuffer[secondIndex] = combined;
                    keyBuffer[secondIndex] = state.mixedChar;
                    int position = state.index;
                    char encoded = dataChars[state.index];
                    // The output char XORs the updated key char, the encoded char and the three
                    // key values; the casts keep only the low 16 bits.
                    long mixed = keyBuffer[secondIndex] ^ encoded ^ (keyLong ^ 0xa5335e13c935d522L);
                    result[position] = (char) (int) ((int) (keyInt ^ 0xa5335e13c935d522L) ^ mixed
                            ^ (char) (int) (keyChar ^ 0xa5335e13c935d522L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decoded = new String(result);
            // When decodeCounter + 23 is odd, out[0] receives the decoded text and the method
            // returns.
            int next = decodeCounter + 23;
            decodePhase = next % 128;
            if (next % 2 != 0) {
                out[0] = decoded;
                return;
            }
            int trap = 87 / 0;
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, escapes without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
