/*
 * Runs as a background task that decodes a name string and passes it to the reporter's cache
 * manager. With it goes a single-entry list built from the revenue object by access$39500. The
 * task then calls access$39900 with true. The static decrypt routine permutes the input characters
 * with a key derived from keyB, then rewrites each character from index 4 on through a
 * reflectively loaded helper, using the first four characters as a rolling key. Reflective
 * failures are unwrapped to their cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.lang.reflect.Method;
import java.util.Collections;

final class RevenueTask extends Task {
    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    private static int runCounterNext;
    /**
     * keyB serves twice: XORed with a constant it seeds permuteChars, and raw it is the third
     * argument of the per-character helper.
     */
    private static long keyB = 56478881031728351L;
    private static int runCounter = 1;
    private RevenueReporter owner;
    private ISAdQualityCustomMediationRevenue revenue;

    // Decodes an obfuscated string into out[0].
    private static void decrypt(String encoded, int offset, Object[] out) {
        try {
            int next = decodeCounter + 113;
            decodeCounterNext = next % 128;
            int parity = next % 2;
            // A null input is passed on as null rather than converted to an array.
            char[] chars = (char[]) ((encoded != null ? 14 : 76) != 76 ? encoded.toCharArray() : encoded);
            CipherState3 state = new CipherState3();
            char[] decoded = CipherState3.permuteChars(RevenueTask.keyB ^ 0x98c59936b5d190bfL, chars, offset);
            // Characters 0 to 3 form the key. Each later character at index i is XORed with
            // decoded[i % 4] and sent with i - 4 and keyB. At index 5, for example, it is XORed
            // with decoded[1] and keyIndex is 1.
            state.index = 4;
            while ((state.index < decoded.length ? 82 : 79) != 79) {
                int step = decodeCounter + 7;
                decodeCounterNext = step % 128;
                int stepParity = step % 2;
                state.keyIndex = state.index - 4;
                int position = state.index;
                long value = decoded[state.index] ^ decoded[state.index % 4];
                long keyIndex = state.keyIndex;
                long key = RevenueTask.keyB;
                Throwable error;
                decode: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyIndex;
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(983860882);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 41 - View.resolveSize(0, 0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(983860882, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // Indices 0 to 3 are never overwritten, so every later position still XORs
                    // against the original key characters.
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The loop body never advances state.index itself. This helper, given
                        // state twice, is what the loop depends on to move forward before continue
                        // re-tests the bound.
                        Object method = ReflectionCache.methods.get(-2082235053);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""), (char) TextUtils.getCapsMode("", 0, 0),
                                    41 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // The wrapped cause, when present, is thrown instead of the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The key prefix is dropped, so n decoded characters yield a string of n - 4.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    RevenueTask(RevenueReporter owner, ISAdQualityCustomMediationRevenue revenue) {
        this.owner = owner;
        this.revenue = revenue;
    }

    @Override
    public final void execute() {
        int next = runCounter + 37;
        runCounterNext = next % 128;
        AdQualityCacheManager cacheManager;
        Object name;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            // offset is 1 minus the sign of elapsedRealtime, so it is 0 whenever the clock reads
            // above 0.
            cacheManager = RevenueReporter.access$32500(owner);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decrypt("",
                    offset, out);
            name = out[0];
        } else {
            cacheManager = RevenueReporter.access$32500(owner);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 0 % (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            Object[] out = new Object[1];
            decrypt("",
                    offset, out);
            name = out[0];
        }
        // The decoded name is interned, and the revenue object becomes the list's one entry
        // through access$39500.
        cacheManager.loadAdUnitsTask(((String) name).intern(), Collections.singletonList(RevenueReporter.access$39500(owner, revenue)));
        // DestroyTask passes false to this accessor after sending an empty list when access$41600
        // returns true.
        RevenueReporter.access$39900(owner, true);
        int after = runCounterNext + 97;
        runCounter = after % 128;
        if ((after % 2 == 0 ? 62 : 46) != 62) {
            return;
        }
        try {
            int unused = 13 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape decrypt. The return type only allows throw
     * rethrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
