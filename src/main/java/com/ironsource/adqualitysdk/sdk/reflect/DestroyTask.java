/*
 * Runs as a background task that, when the owning reporter's check through access$41600 returns
 * true, decodes a name string and passes it with an empty list to the cache manager's
 * loadAdUnitsTask, then calls access$39900 with false. The name comes from the static decrypt
 * routine. decrypt combines static keys and tables with helper methods looked up by reflection.
 * Those methods are kept in ReflectionCache.methods under integer keys, so each lookup is done
 * once per key. Failures inside decrypt are unwrapped to their cause and rethrown unchecked
 * through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class DestroyTask extends Task {
    /**
     * Counter pairs such as decodeCounter/decodeCounterNext and runCounter/runCounterNext store
     * sums reduced modulo 128, so stored values stay within 0 to 127 for non-negative sums. Their
     * parity picks between branches.
     */
    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    private static short[] shortData;
    private static int runCounter;
    private static int runCounterNext = 1;
    /**
     * Each key goes raw to one reflective helper in decrypt. keyB and keyA are also XORed with a
     * 64-bit constant and truncated to int to form a table offset and a length bias.
     */
    private static int keyC = 320027891;
    private static int keyA = 1798721576;
    private static int keyB = -1834436746;
    /**
     * When byteData is non-null, decrypt reads bytes. shortData is read only when that check finds
     * no byte table.
     */
    private static byte[] byteData = {};
    private LifecycleCallbacks owner;

    DestroyTask(LifecycleCallbacks owner) {
        this.owner = owner;
    }

    /**
     * The report runs only when access$41600 returns true. The labelled block check lets either
     * branch jump past the report to the trailing counter update.
     */
    @Override
    public final void execute() throws Exception {
        int next = runCounter + 45;
        runCounterNext = next % 128;
        int parity = next % 2;
        int one = 1;
        check: {
            if (parity == 0) {
                boolean pending = RevenueReporter.access$41600(owner.owner);
                int marker;
                try {
                    int unused = 59 / 0;
                    marker = pending ? 25 : 99;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 25) {
                    break check;
                }
            } else if (!RevenueReporter.access$41600(owner.owner)) {
                break check;
            }
            AdQualityCacheManager cacheManager = RevenueReporter.access$32500(owner.owner);
            // Each decrypt argument is a constant plus a framework call that returns zero for
            // these inputs. getAbsoluteGravity(0, 0) is 0, so shift is 11.
            // combineMeasuredStates(0, 0) is 0, so mask is 0. MeasureSpec.getSize(0) is 0, so seed
            // is -2015718456 and count is -127. Color.rgb(0, 0, 0) is -16777216, so start is
            // 107026656.
            short shift = (short) (Gravity.getAbsoluteGravity(0, 0) + 11);
            byte mask = (byte) View.combineMeasuredStates(0, 0);
            int seed = -2015718456 - View.MeasureSpec.getSize(0);
            int count = -127 - View.MeasureSpec.getSize(0);
            int start = Color.rgb(0, 0, 0) + 123803872;
            Object[] out;
            // result and out alias one array, so result[0] sees the string decrypt stores in
            // out[0].
            Object[] result = out = new Object[1];
            decrypt(shift, mask, seed, count, start, out);
            // The empty list carries no revenue entries, unlike the single-entry list RevenueTask
            // sends for the same kind of call.
            cacheManager.loadAdUnitsTask(((String) result[0]).intern(), java.util.Collections.<Object>emptyList());
            // Runs only after loadAdUnitsTask returned without throwing; RevenueTask passes true
            // to the same accessor.
            RevenueReporter.access$39900(owner.owner, false);
        }
        int after = runCounter + 31;
        runCounterNext = after % 128;
        if ((after % 2 != 0 ? 0 : one) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decrypt(short shift, byte mask, int seed, int count, int start, Object[] out) {
        // Any Throwable raised inside, including the unwrapped cause of a failed reflective call,
        // leaves through rethrow unchecked, and out[0] is set only on the normal path.
        try {
            // state carries index, count, previous and current between the reflective helpers and
            // the character loop, while builder collects the output.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = keyA;
            Throwable error;
            decode: {
                int length;
                int flag;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = count;
                    // The two-int helper is cached under -1903297911, and the later position
                    // lookup uses the same key, so whichever site loads it first supplies the
                    // Method for both.
                    Object method = ReflectionCache.methods.get(-1903297911);
                    if (method == null) {
                        int zero = View.resolveSizeAndState(0, 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(zero,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-1903297911, method);
                    }
                    // A result of -1 selects table mode: flag becomes 0, useBytes becomes 1, and
                    // length is then rebuilt from a table entry.
                    length = (Integer) ((Method) method).invoke(null, args);
                    flag = length == -1 ? 0 : 1;
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int useBytes;
                if (flag != 1) {
                    useBytes = 1;
                } else {
                    int next = decodeCounter + 81;
                    decodeCounterNext = next % 128;
                    int parity = next % 2;
                    useBytes = 0;
                }
                // In table mode the length is read from one of two tables. With byteData it comes
                // from a position the helper derives from start and keyB. Without it, it comes
                // from shortData at start plus the keyB offset. Either entry is XORed with the
                // constant and biased by the keyA term.
                if (useBytes != 0) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] copy = new byte[size];
                        for (int index = 0; (index < size ? 0 : 1) != 1; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(122654587);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (AndroidCharacter.getMirror('0') - 48),
                                            41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(122654587, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            copy[index] = byteValue;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        byte[] source = byteData;
                        int offsetKey = keyB;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(-1903297911);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        40 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1903297911, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x6fa2494f6b365056L)
                                + (int) (DestroyTask.keyA ^ 0x6fa2494f6b365056L));
                    } else {
                        length = (short) ((short) (int) (shortData[start + (int) (keyB ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (DestroyTask.keyA ^ 0x6fa2494f6b365056L));
                    }
                }
                // A zero or negative length skips decoding, so out[0] receives the empty string
                // from the untouched builder.
                if (length > 0) {
                    // Reading starts at the far end of the encoded run and walks downward;
                    // useBytes adds one in table mode.
                    state.index = start + length - 2 + (int) (keyB ^ 0x6fa2494f6b365056L) + (useBytes != 0 ? 1 : 0);
                    int appendKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-2107390936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                    (char) ExpandableListView.getPackedPositionGroup(0L), View.resolveSize(0, 0) + 41))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-2107390936, method);
                        }
                        // The helper receives state, seed, keyC and builder and returns the
                        // builder. state.current is then appended as the first character, so the
                        // helper is relied on to set it.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each character is built from the one before it, so previous must hold the
                    // first character before the loop.
                    state.previous = state.current;
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] copy = new byte[size];
                        int index = 0;
                        while ((index < size ? 42 : 55) != 55) {
                            int next = decodeCounter + 49;
                            decodeCounterNext = next % 128;
                            if (next % 2 == 0) {
                                copy[index] = (byte) (int) (bytes[index] - 8044072489887092822L);
                                index--;
                                continue;
                            }
                            copy[index] = (byte) (int) (bytes[index] ^ 0x6fa2494f6b365056L);
                            index++;
                        }
                        bytes = copy;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // count starts at 1 because the first character is already appended, so length
                    // 5 yields five characters in total.
                    state.count = 1;
                    while (state.count < length) {
                        if ((hasBytes != 0 ? 1 : 0) != 0) {
                            int next = decodeCounterNext + 99;
                            decodeCounter = next % 128;
                            int charValue;
                            if (next % 2 != 0) {
                                byte[] source = byteData;
                                int index = state.index;
                                state.index = index % 0;
                                byte value = (byte) (int) (source[index] ^ 0x6fa2494f6b365056L);
                                charValue = state.previous / ((byte) (value >>> shift) | mask);
                            } else {
                                byte value = (byte) (int) (byteData[state.index--] ^ 0x6fa2494f6b365056L);
                                charValue = state.previous + ((byte) (value + shift) ^ mask);
                            }
                            state.current = (char) charValue;
                        } else {
                            // Each entry is XORed with the constant, truncated to short, has shift
                            // added, is XORed with mask and is added to the previous character.
                            // With shift 11 and mask 0, an entry that is 3 after the XOR turns
                            // previous 'a' (97) into 97 + 14, which is 'o'.
                            short value = (short) (int) (shortData[state.index--] ^ 0x6fa2494f6b365056L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped; the cause, when present, is thrown instead so
            // callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable leave without a throws clause. The RuntimeException
     * return type only allows callers to write throw rethrow(...), and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
