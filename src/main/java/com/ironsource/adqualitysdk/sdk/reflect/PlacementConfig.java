/*
 * PlacementConfig answers AdapterSource queries for the PlacementType class with strings from its
 * private decode routine. decode shifts each encoded char by an offset, passes it with cipherKey
 * through a reflective mix helper, then rotates the result left by shift and optionally reverses
 * it. getClassName reaches decode through computeName and decodeName, getSdkInfo pairs two decoded
 * strings in a ChunkDecoder, getConfigApi wraps one in a StringEntry, and getAdUnitId picks one of
 * two parameter sets by counter parity. The static counters are shared by all instances and
 * advanced mod 128 on each call. Only getAdUnitId lets them change a returned value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.sdk.placement.PlacementType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PlacementConfig implements AdapterSource {
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int counterA;
    /**
     * cipherKey is passed as the second int to the mix helper for every character of every decoded
     * string.
     */
    private static int cipherKey = 287397564;
    private static int counterB = 1;

    /**
     * The key, inverseKey and hash parameters are ignored; args is forwarded unchanged.
     */
    public static Object computeName(Object[] args, int key, int inverseKey, int hash) {
        return decodeName(args);
    }

    private static Object decodeName(Object[] args) {
        int zero = 0;
        PlacementConfig self = (PlacementConfig) args[0];
        int step = counterA + 67;
        counterB = step % 128;
        int parity = step % 2;
        // For an edge slop below 65536 the shift yields 0, so 46 chars are produced; decode reads
        // that many input chars.
        int length = 46 - (ViewConfiguration.getEdgeSlop() >> 16);
        int shift = 17 - TextUtils.indexOf("", "");
        int offset = 244 - TextUtils.indexOf("", "", 0, 0);
        Object[] result;
        Object[] out = result = new Object[1];
        // reverse is false here, so only the offset, mix and rotation steps apply.
        decode(length, shift, false, offset,
                "",
                result);
        String s = ((String) out[0]).intern();
        int next = counterB + 57;
        counterA = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            return s;
        }
        try {
            ((Object) null).hashCode();
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class verify() {
        int step = counterB + 23;
        counterA = step % 128;
        if ((step % 2 != 0 ? 31 : 98) != 98) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return PlacementType.class;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        int firstLength = 17 - View.combineMeasuredStates(0, 0);
        int firstShift = 9 - TextUtils.lastIndexOf("", '0', 0);
        int firstOffset = 251 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] firstResult;
        Object[] firstOut = firstResult = new Object[1];
        // The first string is decoded without reversal and the second with it. They go to
        // ChunkDecoder in this order.
        decode(firstLength, firstShift, false, firstOffset, "",
                firstResult);
        String first = ((String) firstOut[0]).intern();
        int secondLength = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
        int secondShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
        int secondOffset = 194 - Gravity.getAbsoluteGravity(0, 0);
        Object[] secondResult;
        Object[] secondOut = secondResult = new Object[1];
        decode(secondLength, secondShift, true, secondOffset, "", secondResult);
        String second = ((String) secondOut[0]).intern();
        StringDecoder.ChunkDecoder decoder = new StringDecoder.ChunkDecoder(first, second);
        int step = counterA + 123;
        counterB = step % 128;
        int parity = step % 2;
        return decoder;
    }

    @Override
    public final BridgeBase getConfigApi() {
        // Color.blue(0) is 0, so length is 6, and resolveSize(0, 0) with an unspecified spec
        // returns 0, so shift is 3. Thread priorities lie in -20..19, so (priority + 20) >> 6 is 0
        // and offset is 258.
        int length = 6 - Color.blue(0);
        int shift = View.resolveSize(0, 0) + 3;
        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 258;
        Object[] result;
        Object[] out = result = new Object[1];
        decode(length, shift, true, offset, "", result);
        String s = ((String) out[0]).intern();
        // The decoded string is wrapped in a StringEntry and returned through its BridgeBase type.
        StringEntry entry = new StringEntry(s);
        int step = counterA + 105;
        counterB = step % 128;
        int parity = step % 2;
        return entry;
    }

    @Override
    public final String getAdUnitId() {
        int step = counterA + 31;
        counterB = step % 128;
        Object decoded;
        // The parity of counterA + 31 picks the parameter set: on a first call with counterA still
        // 0, step is 31, odd, so the second set is used.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            int length = 62 << ExpandableListView.getPackedPositionGroup(1L);
            int shift = 2 << (ViewConfiguration.getFadingEdgeLength() << 97);
            int offset = 12193 >>> TextUtils.indexOf("", '+', 1);
            Object[] result;
            Object[] out = result = new Object[1];
            decode(length, shift, true, offset, "", result);
            decoded = out[0];
        } else {
            // With zero group, fading edge below 65536 and the char not found, this set is length
            // 6, shift 3, offset 258, the same as getConfigApi.
            int length = ExpandableListView.getPackedPositionGroup(0L) + 6;
            int shift = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = 257 - TextUtils.indexOf("", '0', 0);
            Object[] result;
            Object[] out = result = new Object[1];
            decode(length, shift, true, offset, "", result);
            decoded = out[0];
        }
        String s = ((String) decoded).intern();
        int next = counterB + 29;
        counterA = next % 128;
        int parity = next % 2;
        return s;
    }

    // Decodes an obfuscated string (offset, rotation, optional reversal) and stores it in out[0].
    private static void decode(int length, int shift, boolean reverse, int offset, String encoded, Object[] out) {
        // length fixes the output size, and input must hold at least that many chars or
        // input[state.index] throws ArrayIndexOutOfBoundsException; a null encoded throws
        // NullPointerException at that first read.
        try {
            int step = decodeCounterA + 113;
            decodeCounterB = step % 128;
            Object source;
            if (step % 2 == 0) {
                int marker;
                try {
                    ((Object) null).hashCode();
                    marker = encoded != null ? 61 : 27;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 27) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            // This loop never increments state.index itself; only the reflective advance call
            // moves it, so that helper must step the index for decoding to end.
            decoding: while (true) {
                if (state.index >= length) {
                    if (shift > 0) {
                        int rotateStep = decodeCounterB + 61;
                        decodeCounterA = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        // This is a left rotation by shift: copy[shift..length) moves to the front
                        // and copy[0..shift) to the end, so "abcdef" with shift 3 becomes
                        // "defabc". shift must not exceed length or arraycopy throws.
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // When reverse is set the chars are mirrored, so "defabc" becomes "cbafed".
                    // Here too only the advance helper moves state.index between reads.
                    if ((reverse ? 0 : 1) != 1) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int reverseStep = decodeCounterA + 121;
                        decodeCounterB = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        while ((state.index < length ? 1 : 0) == 1) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                Object advance = ReflectionCache.methods.get(-1658588331);
                                if (advance == null) {
                                    advance = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                            (char) (-1 - TextUtils.lastIndexOf("", '0')), 41 - Color.green(0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1658588331, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                // state.current keeps the raw encoded char for the helpers that receive state.
                state.current = input[state.index];
                // The sum is truncated to 16 bits, so an offset that pushes past 0xFFFF wraps
                // around.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int key = cipherKey;
                char charValue;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) shifted;
                    Object mix = ReflectionCache.methods.get(-730692012);
                    if (mix == null) {
                        mix = ((Class) ReflectionCache.resolveClass(Color.alpha(0), (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                KeyEvent.getDeadChar(0, 0) + 41)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-730692012, mix);
                    }
                    // The mix helper takes the shifted char and cipherKey and returns the char
                    // stored back at this position.
                    charValue = (Character) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.methods.get(-1658588331);
                    if (advance == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classIndex = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        advance = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1658588331, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present; otherwise the reflective failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The reflective hash call runs before computeName. computeName ignores the hash and the
        // two constants, so the decoded name depends only on decodeName.
        return (String) computeName(new Object[]{this}, -1101007489, 1101007489,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * T is inferred as an unchecked type at the call site, so decode can throw any Throwable
     * without declaring it, and throw rethrow$(...) tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
