/*
 * Supplies the Presage SDK's class, strings and config wrapper through the AdapterSource methods,
 * rebuilding every string at call time instead of storing it as a literal. Each string accessor
 * works out five numbers from fixed constants and platform queries, passes them to decode, and
 * reads the result from a one-element array. decode reads the static keys and the encodedBytes or
 * encodedShorts tables, and calls helper methods found by reflection. The reflected Method objects
 * are cached in ReflectionCache.methodCache. verify goes through resolveOwner and presageClass to
 * return the Presage class.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.presage.Presage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Supplies the Presage SDK details, decoding each string on demand.
 */
public final class ObfuscatedPresageStrings implements AdapterSource {
    // Counters that only steer the branching inside decode.
    private static int decodeState;
    private static int decodeStep = 1;
    // Counters that only steer the branching in the accessors.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * Table of 16-bit values that decode reads when encodedBytes is null; each entry is XOR-ed
     * with the same 64-bit constant before use.
     */
    private static short[] encodedShorts;
    /**
     * Passed as the seed argument to the reflected helper that produces the first character of
     * each decoded string.
     */
    private static int startKey = 1941157687;
    /**
     * Second argument of the reflected length helper; XOR-ed and truncated to int, it is also
     * added to a length read from a table.
     */
    private static int lengthKey = 1798721633;
    /**
     * Second argument of the reflected table-index helper; after XOR and truncation to int, it
     * shifts every index into encodedBytes or encodedShorts.
     */
    private static int offsetKey = -1487301893;
    /**
     * Byte table for decode; while it is non-null, decode reads characters from it rather than
     * from encodedShorts.
     */
    private static byte[] encodedBytes = {};

    public static Object resolveOwner(Object[] args, int firstKey, int secondKey, int hash) {
        return presageClass(args);
    }

    @Override
    public final String getClassName() {
        int step = flowStep + 9;
        flowState = step % 128;
        int parity = step % 2;
        // Each decode argument is a fixed constant shifted by a platform query; a three-way
        // comparison such as the one on minimum volume adds -1, 0 or 1, and a right shift by 16
        // adds 0 for any non-negative value under 65536.
        short base = (short) (126 - View.MeasureSpec.getMode(0));
        float minVolume = AudioTrack.getMinVolume();
        byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int charSeed = -411428600 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int lengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 55;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int indexSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 865090899;
        Object[] result = new Object[1];
        decode(base, mask, charSeed, lengthSeed, indexSeed, result);
        // intern returns the canonical String instance, so repeated calls hand out one shared
        // object for the same text.
        String host = ((String) result[0]).intern();
        int nextStep = flowStep + 1;
        flowState = nextStep % 128;
        // Whether this early return is taken depends on the parity of the shared flowStep counter,
        // which other accessors also change.
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return host;
        }
        try {
            int trap = 68 / 0;
            return host;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object presageClass(Object[] args) {
        ObfuscatedPresageStrings owner = (ObfuscatedPresageStrings) args[0];
        // Advances flowStep from flowState, the opposite direction to the accessors, so the two
        // counters feed each other across calls.
        int step = flowState + 31;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 33 : 65) == 33) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowStep + 101;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 78 : 53) != 53) {
            try {
                ((Object) null).hashCode();
                return Presage.class;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The returned Class object is what verify hands back to its caller.
        return Presage.class;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        // Two independent decode calls with separate argument sets; the first string becomes the
        // first ChunkDecoder constructor argument and the second the second argument.
        short base = (short) (42 - (ViewConfiguration.getPressedStateDuration() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int charSeed = (ViewConfiguration.getTouchSlop() >> 8) - 411428606;
        int lengthSeed = View.resolveSize(0, 0) - 56;
        int indexSeed = 865090917 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result = new Object[1];
        decode(base, mask, charSeed, lengthSeed, indexSeed, result);
        String first = ((String) result[0]).intern();
        short secondBase = (short) (118 - (ViewConfiguration.getEdgeSlop() >> 16));
        // The maximum drawing cache size shifted right by 24 keeps only its top byte, which the
        // cast narrows to a byte mask.
        byte secondMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float maxVolume = AudioTrack.getMaxVolume();
        int secondCharSeed = -411428649 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int secondLengthSeed = -56 - ExpandableListView.getPackedPositionType(0L);
        int secondIndexSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 865090933;
        Object[] secondResult = new Object[1];
        decode(secondBase, secondMask, secondCharSeed, secondLengthSeed, secondIndexSeed, secondResult);
        String second = ((String) secondResult[0]).intern();
        StringDecoder.ChunkDecoder sdkInfo = new StringDecoder.ChunkDecoder(first, second);
        int step = flowStep + 33;
        flowState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return sdkInfo;
        }
        try {
            int trap = 92 / 0;
            return sdkInfo;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BridgeBase getConfigApi() {
        short base = (short) (127 - TextUtils.indexOf("", "", 0, 0));
        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int charSeed = TextUtils.indexOf("", '0') - 411428593;
        float complexToFloat = TypedValue.complexToFloat(0);
        int lengthSeed = -56 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int indexSeed = 865090936 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decode(base, mask, charSeed, lengthSeed, indexSeed, result);
        String name = ((String) result[0]).intern();
        // The decoded name is wrapped in a PresageBridge and returned as the BridgeBase.
        PresageBridge config = new PresageBridge(name);
        int step = flowStep + 5;
        flowState = step % 128;
        if ((step % 2 == 0 ? 95 : 43) != 95) {
            return config;
        }
        try {
            int trap = 17 / 0;
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getAdUnitId() {
        // This accessor advances flowState both before and after decoding and has a single return
        // path.
        int step = flowStep + 105;
        flowState = step % 128;
        int parity = step % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Adds the sign of the uptime to 126, so the base is 127 once any millisecond has passed
        // since boot.
        short base = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126);
        byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        int charSeed = -411428642 + AndroidCharacter.getMirror('0');
        int lengthSeed = KeyEvent.getDeadChar(0, 0) - 56;
        int indexSeed = 865090936 - KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        decode(base, mask, charSeed, lengthSeed, indexSeed, result);
        String version = ((String) result[0]).intern();
        int nextStep = flowStep + 29;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    /**
     * Rebuilds an encoded string into out[0]; helper methods are looked up
     * reflectively and cached in ReflectionCache.
     */
    private static void decode(short base, byte mask, int charSeed, int lengthSeed, int indexSeed, Object[] out) {
        // Gets the length from a reflected helper, falling back to a table entry when the helper
        // returns -1. A reflected helper then supplies the first character, and each later
        // character is the previous one plus a table value mixed with base and mask. Any
        // reflective failure leaves the labelled block without writing out[0] and is rethrown.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            Throwable failure;
            invoke: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // Reflected Method objects are cached under fixed int keys; key -1903297911 is
                    // shared with the table-index lookup below, so whichever call runs first fills
                    // the cache for both.
                    Object method = ReflectionCache.methodCache.get(-1903297911);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (ViewConfiguration.getTapTimeout() >> 16), 41 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-1903297911, method);
                    }
                    // invoke with a null receiver calls a static method; an exception thrown
                    // inside it arrives wrapped in InvocationTargetException and is captured as
                    // failure.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break invoke;
                }
                int fromTable;
                // A helper result of -1 is the signal to read the length from a table rather than
                // use it directly.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if ((fromTable != 0 ? 1 : 0) == 1) {
                    byte[] bytes = encodedBytes;
                    // Each byte is passed through a one-argument reflected helper into a new local
                    // array; the encodedBytes field itself is not replaced.
                    if ((bytes != null ? 1 : 0) != 0) {
                        int step = decodeStep;
                        int first = step + 93;
                        decodeState = first % 128;
                        int firstParity = first % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int second = step + 83;
                        decodeState = second % 128;
                        int secondParity = second % 2;
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(122654587);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 41)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(122654587, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decodeState + 9;
                        decodeStep = step % 128;
                        int parity = step % 2;
                        byte[] table = encodedBytes;
                        int offset = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = indexSeed;
                            Object method = ReflectionCache.methodCache.get(-1903297911);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(Color.blue(0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        41 - ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-1903297911, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        // The table entry and lengthKey, each XOR-ed with the constant, are summed
                        // and the sum is cast to byte, so this path yields lengths from -128 to
                        // 127; the short path below yields a 16-bit range.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x6fa2494f6b365056L)
                                + (int) (lengthKey ^ 0x6fa2494f6b365056L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[indexSeed + (int) (offsetKey ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (lengthKey ^ 0x6fa2494f6b365056L));
                    }
                }
                // A length of zero or less skips character building, and out[0] receives whatever
                // the builder holds, which is nothing on this path.
                if (length > 0) {
                    int step = decodeState;
                    int next = step + 103;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    // Characters are read backwards from this start index. For example, with
                    // indexSeed 10, length 4 and an offset term of 0, the start is 12 and the loop
                    // reads entries 12, 11 and 10 for characters two to four.
                    int index = indexSeed + length - 2 + (int) (offsetKey ^ 0x6fa2494f6b365056L);
                    int adjust;
                    // The extra 1 is added only on the table-derived path, and only when the step
                    // counter comes out odd.
                    if ((fromTable != 0 ? 0 : 1) == 0) {
                        step += 75;
                        decodeStep = step % 128;
                        if ((step % 2 == 0 ? 7 : 39) != 7) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.index = index + adjust;
                    int seed = startKey;
                    Object appended;
                    // The four-argument helper receives state, charSeed, startKey and builder, and
                    // returns the builder; the first character is then taken from state.current,
                    // so the helper must set it.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-2107390936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 42))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-2107390936, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous holds the running value that each later character is added to.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    // Only whether bytes is non-null matters below; the loop re-reads encodedBytes
                    // and applies the XOR itself rather than using this copy.
                    if ((bytes != null ? 29 : 13) == 29) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int i = 0; i < count; i++) {
                            int loopStep = decodeStep + 67;
                            decodeState = loopStep % 128;
                            int loopParity = loopStep % 2;
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x6fa2494f6b365056L);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // The counter starts at 1 because the first character is already appended, so
                    // the loop adds length - 1 more and the builder ends with length characters.
                    state.counter = 1;
                    while (state.counter < length) {
                        int loopStep = decodeStep + 79;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x6fa2494f6b365056L);
                            // For example, with previous 65, value 1, base 42 and mask 0, (byte)(1
                            // + 42) ^ 0 is 43, and the new character is 108; the char cast wraps
                            // negative sums.
                            state.current = (char) (state.previous + ((byte) (value + base) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x6fa2494f6b365056L);
                            state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps the helper's own exception, so the cause is rethrown when present
            // and callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave decode even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Class verify() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The identity hash, fetched reflectively through System.identityHashCode, fills
        // resolveOwner's hash parameter, which is ignored; the reflective calls are the source of
        // the declared checked exceptions.
        return (Class) resolveOwner(new Object[]{this}, 72068604, -72068604,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged; the declared
     * RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
