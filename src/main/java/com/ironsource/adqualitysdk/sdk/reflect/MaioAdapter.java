/*
 * Supplies the imported SDK entry class, a bridge built from one decoded string, a chunk decoder
 * built from two decoded strings, and two plain decoded strings. decodeString first maps each char
 * of the static alphabet through a reflected method and gets a shift from another reflected method
 * applied to seedValue. It then fills the output from the end of a source toward its start: each
 * source element, offset by startIndex, picks an alphabet entry, and the shift is subtracted from
 * that entry. Reflected Methods are looked up once per key and kept in
 * ReflectionCache.methodCache. verify reaches getSdkClass through dispatch, and the public methods
 * and decodeString advance two pairs of static counters, each kept in 0..127 by modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter implements AdapterSource {
    /**
     * stepSeed and stepCounter are updated in turns: a constant is added to one, and the sum
     * modulo 128 is stored in the other.
     */
    private static int stepSeed = 1;
    private static int stepCounter = 0;
    /**
     * sequenceTail and sequenceHead are the same kind of pair, moved only by decodeString.
     */
    private static int sequenceTail = 1;
    private static int sequenceHead = 0;
    /**
     * Lookup table for decodeString; every call remaps it into a fresh local copy, and the offset
     * source values must fall inside its bounds.
     */
    private static char[] alphabet = {};
    /**
     * Together these flags pick decodeString's source: useForward selects the meta bytes;
     * otherwise useReverse selects the cipher chars; with both false the startIndices array is
     * used.
     */
    private static boolean useForward = true;
    private static boolean useReverse = true;
    /**
     * Passed to the reflected shift method on every decodeString call; the int it returns is
     * subtracted from each looked-up alphabet char.
     */
    private static int seedValue = 343349747;

    /**
     * Only args affects the result; p1, p2 and p3 are passed in but have no effect, and args[0]
     * must be a MaioAdapter for the cast in getSdkClass.
     */
    public static Object dispatch(Object[] args, int p1, int p2, int p3) {
        return getSdkClass(args);
    }

    @Override
    public final String getAdUnitId() {
        // With stepSeed at 1, 40 % 128 stores 40 in stepCounter.
        int stepPos = stepSeed + 39;
        stepCounter = stepPos % 128;

        if (stepPos % 2 == 0);

        Object[] decoded = new Object[1];
        // MeasureSpec.getMode(0) is 0, so startIndex is 127; cipher and startIndices are null
        // because the forward path reads only meta.
        decodeString(null, null, 127 - View.MeasureSpec.getMode(0), "", decoded);
        // intern() returns the pooled canonical instance, so repeated calls return the same String
        // object.
        String primary = ((String) decoded[0]).intern();

        int stepPos2 = stepSeed + 95;
        stepCounter = stepPos2 % 128;

        if (stepPos2 % 2 == 0);

        return primary;
    }

    /**
     * Returns the SDK class literal after moving the counter pair twice; any other element type in
     * args[0] fails the cast.
     */
    private static Object getSdkClass(Object[] args) {
        MaioAdapter adapter = (MaioAdapter) args[0];

        int stepPos3 = stepCounter + 37;
        // Chained assignment: stepSeed and stepMod get the same value, which feeds the next
        // update.
        int stepMod = stepSeed = stepPos3 % 128;

        Class<?> local = MaioAds.class;
        int stepPos4 = stepMod + 7;
        stepCounter = stepPos4 % 128;

        int check = stepPos4 % 2 == 0 ? 44 : 85;
        if (check == 85) {
            int lenCheck = ((Object[]) null).length;
        }

        return local;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        // complexToFloat(0) is 0.0, so the sign compare below adds 0 and startIndex is 127.
        float density = TypedValue.complexToFloat(0);

        Object[] firstOut = new Object[1];
        decodeString(null, null, 127 + ((density > 0.0F) ? 1 : ((density == 0.0F) ? 0 : -1)), "", firstOut);
        String first = ((String) firstOut[0]).intern();

        Object[] secondOut = new Object[1];
        // The pressed-state duration shifted right by 16 is 0 for any duration below 65536, which
        // leaves startIndex at 127.
        decodeString(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "", secondOut);
        String second = ((String) secondOut[0]).intern();

        StringDecoder.ChunkDecoder request = new StringDecoder.ChunkDecoder(first, second);
        int stepPos5 = stepCounter;
        int sum = stepPos5 + 91;
        stepSeed = sum % 128;

        if (sum % 2 == 0);

        return request;
    }

    @Override
    public final BridgeBase getConfigApi() {
        String configValue = null;

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] decoded = new Object[1];
        // startIndex is 127 minus the sign of packedPosition: 126 for a positive position, 127 for
        // zero, 128 for a negative one.
        decodeString(null, null, 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "", decoded);
        configValue = ((String) decoded[0]).intern();

        // The decoded string is the bridge's only constructor input.
        BridgeBase config = new MaioAdsBridge(configValue);

        int stepPos5 = stepSeed + 107;
        stepCounter = stepPos5 % 128;

        int check = stepPos5 % 2 != 0 ? 1 : 0;
        if (check != 0) {
            ((Object) null).hashCode();
        }

        return config;
    }

    @Override
    public final String getClassName() {
        int stepPos4 = stepSeed + 53;
        stepCounter = stepPos4 % 128;

        if (stepPos4 % 2 == 0);

        Object[] decoded = new Object[1];
        decodeString(null, null, 127 - TextUtils.getTrimmedLength(""), "", decoded);
        String secondary = ((String) decoded[0]).intern();

        int stepPos5 = stepCounter + 57;
        stepSeed = stepPos5 % 128;

        int check = stepPos5 % 2 == 0 ? 94 : 95;
        if (check == 94) {
            ((Object) null).hashCode();
        }

        return secondary;
    }

    // Maps the reversed input through the alphabet and the derived shift, storing the result in outArray[0].
    private static void decodeString(int[] startIndices, String cipher, int startIndex, String meta, Object[] outArray) {
        // Charset, reflection and runtime failures all reach the outer catch and are rethrown
        // unchecked.
        try {
            int seqVal = sequenceHead + 45;
            sequenceTail = seqVal % 128;
            int meta0 = seqVal % 2;

            // ISO-8859-1 encodes each char from 0 to 255 as one byte, so the byte count equals the
            // char count; Java bytes are signed, so values above 127 read as negative.
            byte[] metaStr = (byte[]) (meta != null ? meta.getBytes("ISO-8859-1") : meta);

            Object cipherChars;
            // A non-null cipher becomes the char array that the reverse path reads.
            if (cipher != null) {
                int seqVal3 = sequenceHead + 3;
                sequenceTail = seqVal3 % 128;

                if ((seqVal3 % 2 == 0 ? 54 : 56) != 54) {
                    cipherChars = cipher.toCharArray();
                } else {
                    cipherChars = cipher.toCharArray();
                    int test = 26 / 0;
                }
            } else {
                cipherChars = cipher;
            }
            char[] seArray = (char[]) cipherChars;
            // cursor holds index and length for the output loops and is passed to the reflected
            // step method as both arguments; only that call moves index in the forward and reverse
            // loops.
            DecodeState cursor = new DecodeState();
            // Works through a local reference, so the static alphabet is never replaced, and the
            // mapped copy lasts only for this call.
            char[] alphaArray = alphabet;
            Throwable failure;

            decode:
            {
                // Builds a same-length array by passing each alphabet char through the reflected
                // method from int to Character.
                if (alphaArray != null) {
                    int length = alphaArray.length;
                    char[] mappedAlphabet = new char[length];
                    int position = 0;
                    while (position < length) {
                        int seqVal4 = sequenceTail + 41;
                        sequenceHead = seqVal4 % 128;
                        // Counter parity picks one of two paths that load and reuse the same cache
                        // key.
                        if ((seqVal4 % 2 != 0 ? 80 : 95) != 80) {
                            char charVal = alphaArray[position];
                            char charValue;
                            try {
                                Object[] charArgs = {(int) charVal};
                                Object method = ReflectionCache.methodCache.get(122475841);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                            KeyEvent.keyCodeFromString("") + 41)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(122475841, method);
                                }
                                // The reflected method must return a Character; any other type
                                // fails the cast and is handled as failure.
                                charValue = (Character) ((Method) method).invoke(null, charArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            mappedAlphabet[position] = charValue;
                            position++;
                            continue;
                        }
                        char alphaCh = alphaArray[position];
                        char charValue;
                        try {
                            Object[] charArgs = {(int) alphaCh};
                            Object method = ReflectionCache.methodCache.get(122475841);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 41)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        mappedAlphabet[position] = charValue;
                        position *= 1;
                    }
                    alphaArray = mappedAlphabet;
                }

                // The shift is computed again from seedValue on every call, through a reflected
                // method from int to int.
                int seed = seedValue;
                int shift;
                try {
                    Object[] seedArgs = {seed};
                    Object method = ReflectionCache.methodCache.get(122565214);
                    if (method == null) {
                        int priorityBits = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(priorityBits,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                41 - View.getDefaultSize(0, 0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(122565214, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, seedArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }

                // Forward path: the meta bytes are read from last to first, so output position i
                // takes byte length-1-i.
                if (useForward) {
                    cursor.length = metaStr.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Example: with startIndex 127, a shift of 3 and a last byte of -120,
                        // result[0] is alphabet[7] minus 3.
                        result[cursor.index] = (char) (alphaArray[metaStr[cursor.length - 1 - cursor.index] + startIndex] - shift);
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = cursor;
                            stepArgs[0] = cursor;
                            // The step Method is cached under the same key as in the reverse path,
                            // so it is looked up only once for both.
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        40 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    }
                    outArray[0] = new String(result);
                    return;
                }

                // Reverse path: the same walk from the end over the cipher chars, except that
                // startIndex is subtracted instead of added.
                if ((useReverse ? 0 : 1) != 1) {
                    cursor.length = seArray.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Example: a last char of 130 with startIndex 127 selects alphabet[3], and
                        // the shift is then subtracted.
                        result[cursor.index] = (char) (alphaArray[seArray[cursor.length - 1 - cursor.index] - startIndex] - shift);
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = cursor;
                            stepArgs[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        40 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                    }
                    outArray[0] = new String(result);
                    return;
                }

                // Fallback path over startIndices: index moves forward here directly, with no
                // reflected step call, and the counters advance on every iteration.
                cursor.length = startIndices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (alphaArray[startIndices[cursor.length - 1 - cursor.index] - startIndex] - shift);
                    cursor.index++;

                    int seqVal5 = sequenceHead + 29;
                    sequenceTail = seqVal5 % 128;

                    int meta2 = seqVal5 % 2;
                }
                outArray[0] = new String(result);
                return;
            }

            // Method.invoke wraps errors thrown by the target, so the cause is thrown when
            // present, and the caught throwable otherwise.
            Throwable th0 = failure.getCause();

            if (th0 != null) {
                throw th0;
            }

            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Class verify() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // System.identityHashCode(this) supplies dispatch's last argument, which does not change
        // the result; the class always comes from getSdkClass.
        return (Class) dispatch(new Object[]{this}, 593391572, -593391572,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged while the compiler
        // treats the call as unchecked.
        throw (T) thrown;
    }
}
