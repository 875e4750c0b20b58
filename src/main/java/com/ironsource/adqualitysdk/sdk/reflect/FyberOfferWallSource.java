/*
 * FyberOfferWallSource answers each AdapterSource query with values built from strings produced by
 * the private decode routine. getAdUnitId and getClassName return one decoded string each,
 * getConfigApi wraps one in a FyberBridge, getSdkInfo (through computeChunkDecoder) pairs two in a
 * ChunkDecoder, and verify returns the OfferWallActivity class. decode turns encoded text into
 * plain text with a per-character keystream loop. Its helper steps are static methods looked up by
 * reflection, resolved once and kept in ReflectionCache.methods under fixed integer ids. The
 * static counters are advanced mod 128 on every call, are shared by all instances, and feed no
 * returned value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.ads.ofw.OfferWallActivity;

import java.lang.reflect.Method;

public final class FyberOfferWallSource implements AdapterSource {
    /**
     * decodeCounterA and decodeCounterB are touched only inside decode, and counterA and counterB
     * only by the public methods. Each update is a non-negative sum taken % 128, so the values
     * stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int counterA;
    /**
     * charKey, intKey and longKey are each XORed with the same 64-bit constant in decode's output
     * step, where they join the key char and the encoded char to form each result char; changing
     * any of them changes every decoded string.
     */
    private static char charKey = '\ud522';
    private static int intKey = -919218910;
    private static int counterB = 1;
    private static long longKey = -700221565632310708L;

    /**
     * Decodes two strings and passes them, interned, to ChunkDecoder in that order; the key,
     * inverseKey and hash parameters are never read. args[0] must be a FyberOfferWallSource or the
     * cast throws ClassCastException.
     */
    public static Object computeChunkDecoder(Object[] args, int key, int inverseKey, int hash) {
        FyberOfferWallSource self = (FyberOfferWallSource) args[0];
        // The mask and delta come from framework calls and become keyMask and tableDelta in
        // decode, so editing these expressions changes the decoded text.
        char firstMask = (char) (34830 - MotionEvent.axisFromString(""));
        int firstDelta = ViewConfiguration.getScrollBarSize() >> 8;
        Object[] firstResult;
        Object[] firstOut = firstResult = new Object[1];
        decode(firstMask, firstDelta, "", "",
                "", firstResult);
        // intern() returns the canonical instance, so repeated calls hand back the same String
        // object.
        String first = ((String) firstOut[0]).intern();
        char secondMask = (char) (61004 - KeyEvent.normalizeMetaState(0));
        int secondDelta = 843658252 - Color.argb(0, 0, 0, 0);
        Object[] secondResult;
        Object[] secondOut = secondResult = new Object[1];
        decode(secondMask, secondDelta, "", "", "", secondResult);
        String second = ((String) secondOut[0]).intern();
        // The order matters: first is the first constructor argument and second the second.
        StringDecoder.ChunkDecoder decoder = new StringDecoder.ChunkDecoder(first, second);
        // This counter update happens after the decoder is built and has no effect on what is
        // returned.
        int step = counterA + 1;
        counterB = step % 128;
        int parity = step % 2;
        return decoder;
    }

    @Override
    public final String getAdUnitId() {
        int step = counterB + 87;
        counterA = step % 128;
        int parity = step % 2;
        // The sign of the elapsed CPU time (-1, 0 or 1) minus 1 gives keyMask; with a positive CPU
        // time keyMask is (char)(1 - 1) = 0, so decode's keys[0] ^= keyMask leaves the first key
        // char unchanged.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char keyMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With a positive zoom timeout this is 1 - 650652301 = -650652300; decode casts it to
        // char, so only its low 16 bits are added to tableChars[2].
        int tableDelta = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 650652301;
        Object[] result;
        Object[] out = result = new Object[1];
        decode(keyMask, tableDelta, "", "",
                "",
                result);
        String s = ((String) out[0]).intern();
        int next = counterB + 99;
        counterA = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final Class verify() {
        int step = counterB + 51;
        int next = step % 128;
        counterA = next;
        Class<OfferWallActivity> activityClass;
        if ((step % 2 != 0 ? 34 : 2) != 2) {
            activityClass = OfferWallActivity.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            activityClass = OfferWallActivity.class;
        }
        next += 15;
        counterB = next % 128;
        int parity = next % 2;
        return activityClass;
    }

    @Override
    public final BridgeBase getConfigApi() {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position (-1, 0 or 1) is subtracted from 41883, so keyMask is
        // 41882, 41883 or 41884; a packed value of 0 gives 41883.
        char keyMask = (char) (41883 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int tableDelta = -2014917938 - TextUtils.getTrimmedLength("");
        Object[] result;
        Object[] out = result = new Object[1];
        decode(keyMask, tableDelta, "", "", "", result);
        String s = ((String) out[0]).intern();
        // The decoded string is wrapped in a FyberBridge and returned through its BridgeBase type.
        FyberBridge entry = new FyberBridge(s);
        int step = counterB + 107;
        counterA = step % 128;
        if ((step % 2 != 0 ? 36 : 46) != 46) {
            try {
                int length = ((Object[]) null).length;
                return entry;
            } catch (Throwable e) {
                throw e;
            }
        }
        return entry;
    }

    @Override
    public final String getClassName() {
        int step = counterA + 63;
        counterB = step % 128;
        int parity = step % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The fraction's sign is added to 41884, so a zero result gives keyMask 41884.
        char keyMask = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41884);
        float maxVolume = AudioTrack.getMaxVolume();
        // The max volume's sign is subtracted, so a positive max volume gives -2014917937 - 1 =
        // -2014917938.
        int tableDelta = -2014917937 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result;
        Object[] out = result = new Object[1];
        decode(keyMask, tableDelta, "", "", "", result);
        String s = ((String) out[0]).intern();
        int next = counterA + 59;
        counterB = next % 128;
        if ((next % 2 == 0 ? 56 : 60) != 56) {
            return s;
        }
        try {
            ((Object) null).hashCode();
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a key/table stream cipher and stores it in out[0].
    private static void decode(char keyMask, int tableDelta, String table, String keyText, String encoded, Object[] out) {
        // keyText supplies the running key chars, table the mutable table and encoded the input.
        // Both are copied into fresh arrays that the loop rewrites. The output has exactly as many
        // chars as encoded.
        try {
            int step = decodeCounterB + 119;
            int next = step % 128;
            decodeCounterA = next;
            int parity = step % 2;
            Object source;
            // A null encoded is kept as null, so input.length below throws NullPointerException.
            if ((encoded != null ? 0 : 1) != 1) {
                next += 63;
                decodeCounterB = next % 128;
                if (next % 2 == 0) {
                    source = encoded.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // A null keyText or table stays null and fails with NullPointerException at its
            // .length read.
            char[] keySource = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] tableSource = (char[]) (table != null ? table.toCharArray() : table);
            DecodeState state = new DecodeState();
            int keyLength = keySource.length;
            char[] keys = new char[keyLength];
            int tableLength = tableSource.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(keySource, 0, keys, 0, keyLength);
            System.arraycopy(tableSource, 0, tableChars, 0, tableLength);
            // These two writes require at least one key char and at least three table chars, or
            // they throw ArrayIndexOutOfBoundsException.
            keys[0] ^= keyMask;
            tableChars[2] += (char) tableDelta;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            state.index = 0;
            while ((state.index < inputLength ? 1 : 0) != 0) {
                int loopStep = decodeCounterB + 63;
                decodeCounterA = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                round: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Each helper Method is resolved through ReflectionCache.resolveClass and
                        // getMethod only when its id is missing, then stored, so later iterations
                        // and later decode calls reuse it; invoke(null, ...) means the helpers are
                        // static.
                        Object firstMethod = ReflectionCache.methods.get(844572084);
                        if (firstMethod == null) {
                            int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                            char classKey = (char) (MotionEvent.axisFromString("") + 1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            firstMethod = ((Class) ReflectionCache.resolveClass(classIndex, classKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(844572084, firstMethod);
                        }
                        // The helpers return boxed Integers derived from state; firstIndex indexes
                        // tableChars and secondIndex indexes both keys and tableChars, so both
                        // must stay within those arrays.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methods.get(-204678676);
                        if (secondMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            secondMethod = ((Class) ReflectionCache.resolveClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-204678676, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        // Any failure of a reflective step leaves the labeled block and skips the
                        // output write for this character.
                        failure = caught;
                        break round;
                    }
                    // keys[state.index % 4] cycles through the first four key chars, so keys must
                    // hold at least min(4, input length) chars.
                    int scaledKey = keys[state.index % 4] * 32718;
                    char tableChar = tableChars[firstIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.methods.get(786100179);
                        if (updateMethod == null) {
                            updateMethod = ((Class) ReflectionCache.resolveClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 41))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(786100179, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break round;
                    }
                    int mixedKey = keys[secondIndex] * 32718;
                    char mixedChar = tableChars[firstIndex];
                    char charValue;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixedChar;
                        mixArgs[0] = mixedKey;
                        Object mixMethod = ReflectionCache.methods.get(1393811622);
                        if (mixMethod == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                            char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            mixMethod = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1393811622, mixMethod);
                        }
                        charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break round;
                    }
                    // The mixed char overwrites the table slot at secondIndex, and the key slot
                    // takes state.value, so both arrays evolve as decoding proceeds and each
                    // output char depends on every earlier step.
                    tableChars[secondIndex] = charValue;
                    keys[secondIndex] = state.value;
                    int position = state.index;
                    char encodedChar = input[state.index];
                    // The output char is the XOR of the updated key char, the encoded char and the
                    // three masked static keys, truncated to 16 bits by the char casts.
                    long mixed = keys[secondIndex] ^ encodedChar ^ (longKey ^ 0xa5335e13c935d522L);
                    result[position] = (char) (int) ((int) (intKey ^ 0xa5335e13c935d522L) ^ mixed
                            ^ (char) (int) (charKey ^ 0xa5335e13c935d522L));
                    // The loop ends when the index reaches the input length.
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present; otherwise the reflective failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow$ lets checked throwables leave decode without a throws clause.
            throw rethrow$(thrown);
        }
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        try {
            // The reflective call is an argument, so it runs before computeChunkDecoder, and a
            // failure there propagates through rethrow$. The two constant ints and the returned
            // hash are passed on but computeChunkDecoder does not read them.
            return (StringDecoder.ChunkDecoder) computeChunkDecoder(new Object[]{this}, -1679948189, 1679948189,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the compiler accepts throwing any
     * Throwable here. The method never returns normally, and writing throw rethrow$(...) marks
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
