/*
 * Supplies, through AdapterSource, the imported ad manager class, a config bridge built from one
 * decoded string, a chunk decoder built from two decoded strings, and two plain decoded strings.
 * decodeString runs every input char through Methods found by reflection and kept in
 * ReflectionCache.methodCache, so only the first use of each cache key pays for the class load and
 * lookup. Each public path advances the static pair opIndex/opCounter, and decodeString advances
 * sequenceHead/sequenceTail; every update stores a sum modulo 128, keeping the values in 0..127.
 * getSdkInfo gets its result indirectly: it calls dispatch, which passes the argument array to
 * createRequest.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import java.lang.reflect.Method;

public final class InneractiveAdapter implements AdapterSource {
    /**
     * opCounter and opIndex form a pair: each update adds a constant to one and stores the sum
     * modulo 128 in the other.
     */
    private static int opCounter = 1;
    /**
     * sequenceTail and sequenceHead are the same kind of modulo-128 pair, updated only inside
     * decodeString.
     */
    private static int sequenceTail = 1;
    private static int sequenceHead = 0;
    private static int opIndex = 0;
    /**
     * Combined with a second constant at each use in decodeString to form the mask applied to
     * every reflected char value, so changing either constant changes every decoded string.
     */
    private static long xorKey = 5899798499265394280L;

    /**
     * The result depends only on args, which goes whole to createRequest; args[0] must be an
     * InneractiveAdapter or the cast there throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int pos, int negatedPos, int offset) {
        return createRequest(args);
    }

    @Override
    public final String getAdUnitId() {
        String primary;
        // With opIndex at 0, 73 % 128 stores 73 in opCounter.
        int opValue = opIndex + 73;
        opCounter = opValue % 128;

        if (opValue % 2 == 0);

        Object[] decoded = new Object[1];
        // Color.green(0) is 0, so the seed passed here is 32401.
        decodeString("", 32401 - Color.green(0), decoded);
        // intern() returns the pooled canonical instance, so repeated calls hand back the same
        // String object.
        primary = ((String) decoded[0]).intern();

        // Runs the pair in the other direction, adding to opCounter and writing opIndex.
        int opValue2 = opCounter + 33;
        opIndex = opValue2 % 128;

        int value = opValue2 % 2;
        if (value != 0) {
            int length = ((Object[]) null).length;
        }

        return primary;
    }

    @Override
    public final Class verify() {
        int opValue3 = opIndex + 61;
        opCounter = opValue3 % 128;

        int value2 = opValue3 % 2 == 0 ? 17 : 29;
        if (value2 == 17) {
            ((Object) null).hashCode();
        }

        // Returns the imported class literal, so this method needs that library on the classpath
        // at run time.
        Class<?> cls = InneractiveAdManager.class;

        return cls;
    }

    /**
     * An empty args array throws ArrayIndexOutOfBoundsException here; any non-adapter element
     * fails the cast.
     */
    private static Object createRequest(Object[] args) {
        InneractiveAdapter adapter = (InneractiveAdapter) args[0];

        Object[] firstOut = new Object[1];
        // TextUtils.indexOf on an empty sequence returns -1, so this seed is 59273.
        decodeString("", 59274 + TextUtils.indexOf("", '0'), firstOut);
        String first = ((String) firstOut[0]).intern();

        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so this three-way compare yields 1 and the next seed
        // is 62581.
        int index = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
        Object[] secondOut = new Object[1];
        decodeString("", 62582 - index, secondOut);
        String second = ((String) secondOut[0]).intern();

        StringDecoder.ChunkDecoder request = new StringDecoder.ChunkDecoder(first, second);

        int opValue4 = opIndex + 89;
        opCounter = opValue4 % 128;

        int value3 = opValue4 % 2;
        if (value3 == 0) {
            int length = ((Object[]) null).length;
        }

        return request;
    }

    @Override
    public final BridgeBase getConfigApi() {
        String string = null;
        Object[] decoded = new Object[1];
        // lastIndexOf over an empty sequence gives -1, making the seed 5807.
        decodeString("", 5808 + TextUtils.lastIndexOf("", '0', 0, 0), decoded);
        string = ((String) decoded[0]).intern();

        // The decoded string is the bridge's only constructor input.
        BridgeBase result = new StringConfig(string);

        int opValue5 = opCounter + 115;
        opIndex = opValue5 % 128;

        int value4 = opValue5 % 2 != 0 ? 57 : 73;
        if (value4 == 73);
        else {
            ((Object) null).hashCode();
        }

        return result;
    }

    @Override
    public final String getClassName() {
        int opValue6 = opIndex + 59;
        opCounter = opValue6 % 128;

        int value5 = opValue6 % 2;

        String string = null;
        Object[] decoded = new Object[1];
        // indexOf yields -1 and it is subtracted, so this seed is 5807, the same one getConfigApi
        // passes.
        decodeString("", 5806 - TextUtils.indexOf("", '0', 0), decoded);
        string = ((String) decoded[0]).intern();

        int opValue7 = opIndex + 23;
        opCounter = opValue7 % 128;

        int value6 = opValue7 % 2;

        return string;
    }

    // Decodes the given characters through reflectively loaded helpers and stores the result in outArray[0].
    private static void decodeString(String string, int seed, Object[] outArray) {
        // Reflective and runtime failures all reach the outer catch and leave through rethrow, so
        // callers see them unchecked.
        try {
            // Writes sequenceHead + 1 modulo 128 to sequenceTail; the local tail is reused for the
            // next update.
            int seqValue = sequenceHead + 1;
            int tail = seqValue % 128;
            sequenceTail = tail;
            int value = seqValue % 2;

            Object source;
            if (string != null) {
                tail += 71;
                sequenceHead = tail % 128;
                int value2 = tail % 2;

                source = string.toCharArray();

                int seqValue2 = sequenceTail + 65;
                sequenceHead = seqValue2 % 128;

                int value3 = seqValue2 % 2;
            } else {
                source = string;
            }

            char[] charArray = (char[]) source;
            // intPair holds the seed as key and the position as index, and is passed to every
            // reflected call as both arguments, so those methods read and change the shared
            // position.
            IntPair intPair = new IntPair();
            intPair.key = seed;
            int length = charArray.length;
            // One long per input char keeps the masked value from the first pass until the second
            // pass narrows it to a char.
            long[] decoded = new long[length];
            intPair.index = 0;
            Throwable failure;

            // The loop test reads only intPair.index, and nothing in this method increments it, so
            // each pass relies on the reflected step call to move it forward.
            while (true) {
                // When the first pass ends, index is reset to 0 and the second pass copies each
                // long into a char.
                if (intPair.index >= charArray.length) {
                    char[] resultChars = new char[length];
                    intPair.index = 0;
                    int seqValue3 = sequenceTail + 105;
                    sequenceHead = seqValue3 % 128;
                    int value4 = seqValue3 % 2;
                    while (true) {
                        if (intPair.index >= charArray.length) {
                            outArray[0] = new String(resultChars);
                            return;
                        }
                        int seqValue4 = sequenceTail + 37;
                        sequenceHead = seqValue4 % 128;
                        int value5 = seqValue4 % 2;
                        // The (char)(int) casts keep only the low 16 bits; for example a long of
                        // 0x10041 becomes 'A'.
                        resultChars[intPair.index] = (char) (int) decoded[intPair.index];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = intPair;
                            stepArgs[0] = intPair;
                            // The Method is cached under a fixed int key, so later calls skip the
                            // class load and the getMethod lookup.
                            Object method = ReflectionCache.methodCache.get(-453221336);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                        (char) KeyEvent.normalizeMetaState(0),
                                        41 - TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            // Leaving with failure set skips writing outArray; the throwable is
                            // rethrown after the loops.
                            break;
                        }
                    }
                    break;
                }

                // The parity of the advanced counter picks between two branches that differ only
                // in how the mask is applied.
                int seqValue5 = sequenceTail + 41;
                sequenceHead = seqValue5 % 128;

                if (seqValue5 % 2 != 0) {
                    int position = intPair.index;
                    char nextChar = charArray[intPair.index];
                    long longValue;
                    try {
                        Object[] charArgs = new Object[3];
                        charArgs[2] = intPair;
                        charArgs[1] = intPair;
                        charArgs[0] = (int) nextChar;
                        // This cache key is shared with the even branch, so whichever branch runs
                        // first fills it and the other reuses that Method.
                        Object method = ReflectionCache.methodCache.get(-897560928);
                        if (method == null) {
                            int threadBits = android.os.Process.myTid() >> 22;
                            char marker = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(threadBits, marker,
                                    40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-897560928, method);
                        }
                        // The reflected method must return a Long; any other type fails the
                        // unboxing cast, and that error is caught as failure.
                        longValue = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Odd branch: since ^ binds tighter than |, this is longValue | (xorKey ^
                    // constant), forcing the mask's set bits on.
                    decoded[position] = longValue | xorKey ^ 0x6491E27535BBA3EEL;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = intPair;
                        stepArgs[0] = intPair;
                        Object method = ReflectionCache.methodCache.get(-453221336);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                        // After a successful step, control goes back to the loop test; a failed
                        // step falls through to the break below.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int position2 = intPair.index;
                    char nextChar2 = charArray[intPair.index];
                    long longValue;
                    try {
                        Object[] charArgs = new Object[3];
                        charArgs[2] = intPair;
                        charArgs[1] = intPair;
                        charArgs[0] = (int) nextChar2;
                        Object method = ReflectionCache.methodCache.get(-897560928);
                        if (method == null) {
                            int tapBits = ViewConfiguration.getTapTimeout() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(tapBits,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    41 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-897560928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Even branch: XOR with the same mask, so applying it a second time would
                    // restore the reflected value.
                    decoded[position2] = longValue ^ (xorKey ^ 0x6491E27535BBA3EEL);
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = intPair;
                        stepArgs[0] = intPair;
                        Object method = ReflectionCache.methodCache.get(-453221336);
                        if (method == null) {
                            int childBits = ExpandableListView.getPackedPositionChild(0L) + 1;
                            char marker = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(childBits, marker,
                                    42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                // Reached only when a step call failed in either branch.
                break;
            }

            // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
            // cause is thrown when present; otherwise the throwable itself is thrown.
            Throwable fallback = failure.getCause();

            if (fallback != null) {
                throw fallback;
            }

            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        try {
            // The int returned by the reflected call becomes dispatch's last argument, which does
            // not change the result; the chunk decoder always comes from createRequest.
            return (StringDecoder.ChunkDecoder) dispatch(new Object[]{this}, 1297977751, -1297977751,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type while
        // the compiler treats the call as unchecked; the declared return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
