/*
 * Exposes configuration values held by the ConfigBase superclass: host lists, a retry count, an
 * identity-derived number and boolean flags read from a JSON object. The boolean readers look up a
 * key built by reflectDecode. reflectDecode rebuilds a string from a static char table by mapping
 * characters through reflectively loaded methods, then rotating, reversing and shifting them.
 * isEnabled goes through invokeBridge into decorateBridge, which reads that key with a default of
 * true. Every accessor also advances shared static counters, which are always stored modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public final class JsonSettings extends ConfigBase {

    /**
     * Only reflectDecode writes decodeCounter and decodeIndex, while flowCounter and flowIndex are
     * written by the accessors and decorateBridge. Every write takes the value modulo 128, so
     * after the first write each lies in 0..127.
     */
    private static int decodeCounter;
    private static int decodeIndex = 1;
    private static int flowCounter;
    private static int flowIndex = 1;
    /**
     * Source table for reflectDecode, which copies length characters from it starting at the given
     * offset.
     */
    private static char[] charTable = {};
    /**
     * Both final flags are fixed to true in the constructor, before init runs.
     */
    private final boolean loaded;
    private final boolean ready;

    /**
     * key, salt and hash are ignored. args[0] must be a JsonSettings, or decorateBridge fails with
     * a ClassCastException.
     */
    public static Object invokeBridge(Object[] args, int key, int salt, int hash) {
        return decorateBridge(args);
    }

    public JsonSettings(SdkContext context) {
        loaded = true;
        ready = true;
        init(context);
    }

    /**
     * Returns getConfig().getHosts() unchanged. The counter arithmetic around the call does not
     * affect the result.
     */
    public final List<String> getNames() {
        int i = flowCounter + 77;
        flowIndex = i % 128;
        int i2 = i % 2;
        List<String> hosts = getConfig().getHosts();
        int i3 = flowIndex + 29;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return hosts;
    }

    /**
     * Passes the config object and its System.identityHashCode, looked up reflectively, to
     * SdkContext.getIntValue with two fixed constants, and unboxes the Integer that comes back.
     */
    public final int getIdentityHash() {
        try {
            int i = flowIndex + 81;
            flowCounter = i % 128;
            int i2 = i % 2;
            SdkContext config = getConfig();
            int value = ((Integer) SdkContext.getIntValue(new Object[]{config}, 816115954, -816115953,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, config)).intValue())).intValue();
            int i3 = flowIndex + 47;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return value;
        } catch (Throwable e) {
            // Any reflection or call failure leaves unchanged through sneakyThrow, without being
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The parity of flowIndex + 9 picks the path. For example, flowIndex 1 gives 10, which is
     * even, so '\r' is selected and the first return hands back getAllowedHosts().
     */
    public final List<String> getValues() {
        int i = flowIndex + 9;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? '\r' : ':') != ':') {
            return getConfig().getAllowedHosts();
        }
        List<String> allowedHosts = getConfig().getAllowedHosts();
        Object obj = null;
        obj.hashCode();
        return allowedHosts;
    }

    /**
     * Both paths read the same getRetryCount() value. The two parity checks on flowIndex + 67 and
     * flowIndex + 61 only choose which statements run around that value.
     */
    public final int getCount() {
        int i = flowIndex + 67;
        flowCounter = i % 128;
        int retryCount;
        if (i % 2 != 0) {
            retryCount = getConfig().getRetryCount();
            Object obj = null;
            obj.hashCode();
        } else {
            retryCount = getConfig().getRetryCount();
        }
        int i2 = flowIndex + 61;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return retryCount;
        }
        Object obj2 = null;
        obj2.hashCode();
        return retryCount;
    }

    /**
     * The parity of flowIndex + 99 chooses the default used when the decoded key is absent. For
     * example, flowIndex 1 gives 100, which is even, so the default is true. An odd sum gives
     * false.
     */
    public final boolean getFlag() {
        boolean optBoolean;
        int i = flowIndex + 99;
        flowCounter = i % 128;
        if (!(i % 2 != 0)) {
            JSONObject json = getJson();
            Object[] decoded = new Object[1];
            // reflectDecode writes its result into decoded[0]. The result is interned before it is
            // used as the JSON key.
            reflectDecode(false, new int[]{}, "", decoded);
            optBoolean = json.optBoolean(((String) decoded[0]).intern(), true);
        } else {
            JSONObject json = getJson();
            Object[] decoded = new Object[1];
            reflectDecode(false, new int[]{}, "", decoded);
            optBoolean = json.optBoolean(((String) decoded[0]).intern(), false);
        }
        int i2 = flowCounter + 105;
        flowIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return optBoolean;
        }
        Object obj = null;
        obj.hashCode();
        return optBoolean;
    }

    /**
     * Backs isEnabled. It reads the same decoded key as getFlag, but always with a default of
     * true. The parity of flowCounter + 67 then picks which return path runs.
     */
    private static Object decorateBridge(Object[] args) {
        ConfigBase settings = (JsonSettings) args[0];
        int i = flowCounter + 101;
        flowIndex = i % 128;
        int i2 = i % 2;
        JSONObject json = settings.getJson();
        Object[] decoded = new Object[1];
        reflectDecode(false, new int[]{}, "", decoded);
        boolean optBoolean = json.optBoolean(((String) decoded[0]).intern(), true);
        int i3 = flowCounter + 67;
        flowIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 33 : 45) != 33) {
            return optBoolean;
        }
        Object obj = null;
        obj.hashCode();
        return optBoolean;
    }

    // Decodes an encoded string from the char table into out[0].
    private static void reflectDecode(boolean isReverse, int[] params, String data, Object[] out) {
        // data is turned into ISO-8859-1 bytes that act as a per-position marker. params supplies
        // the offset, length, shift and rotation, in that order.
        try {
            Object raw = data;
            int i = decodeCounter + 93;
            decodeIndex = i % 128;
            int i2 = i % 2;
            // When data is null, stringMarker stays null and the two-argument mapping pass below
            // is skipped.
            if (data != null) {
                raw = data.getBytes("ISO-8859-1");
                int i3 = decodeCounter + 47;
                decodeIndex = i3 % 128;
                int i4 = i3 % 2;
            }
            byte[] stringMarker = (byte[]) raw;
            DecodeState holder = new DecodeState();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] inputCharacters = charTable;
            Throwable error;
            decode: {
                // First pass: each table character is mapped through a one-int method loaded by
                // reflection. The result replaces the table for the rest of the decode.
                if (inputCharacters != null) {
                    int tableLength = inputCharacters.length;
                    char[] expanded = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char key = inputCharacters[k];
                        char value;
                        try {
                            Object[] callArgs = {(int) key};
                            // Methods are cached in ReflectionCache.cache under fixed keys. A
                            // class is resolved only on a cache miss, and the Method is stored
                            // back so later characters and calls reuse it.
                            Object method = ReflectionCache.cache.get(123012079);
                            if (method == null) {
                                int classKey = ViewConfiguration.getScrollBarSize() >> 8;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 41)).getMethod("", int.class);
                                ReflectionCache.cache.put(123012079, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // Any failure leaves the labeled block. The code after it rethrows the
                            // failure's cause when there is one.
                            error = e;
                            break decode;
                        }
                        expanded[k] = value;
                    }
                    inputCharacters = expanded;
                }
                char[] result = new char[length];
                // Requires offset + length to fit in the table, or arraycopy throws.
                System.arraycopy(inputCharacters, offset, result, 0, length);
                if (stringMarker != null) {
                    int i3 = decodeIndex + 63;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    // A marker byte of 1 selects one two-argument mapping and any other byte
                    // selects the other. Both receive the current character and the previously
                    // decoded one, so each output depends on the one before it. Position 0 uses
                    // '\0' as the previous character.
                    while (holder.index < length) {
                        if (stringMarker[holder.index] == 1) {
                            int position = holder.index;
                            char current = result[holder.index];
                            char value;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1475644584);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            41 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1475644584, method);
                                }
                                value = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        } else {
                            int position = holder.index;
                            char current = result[holder.index];
                            char value;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1186866459);
                                if (method == null) {
                                    int classKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            (char) ((keyTimeout < 0L ? -1
                                            : keyTimeout == 0L ? 0 : 1) - 1),
                                            41 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1186866459, method);
                                }
                                value = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        // The just-decoded character becomes the input for the next position. This
                        // loop never changes holder.index itself; it passes holder, as both
                        // arguments, to the cached method.
                        previous = decoded[holder.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = holder;
                            callArgs[0] = holder;
                            Object method = ReflectionCache.cache.get(-811294887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        View.MeasureSpec.getMode(0) + 41)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    result = decoded;
                }
                // Rotates the characters left by rotation, which must not exceed length. For
                // example, with length 5 and rotation 2, "abcde" has split 3 and becomes "cdeab".
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    int split = length - rotation;
                    System.arraycopy(temp, 0, result, split, rotation);
                    System.arraycopy(temp, rotation, result, 0, split);
                }
                // Builds a reversed copy. For example, "abc" becomes "cba".
                if (isReverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        reversed[holder.index] = result[length - holder.index - 1];
                        holder.index++;
                    }
                    result = reversed;
                }
                // Subtracts params[2] from every character. For example, a shift of 3 turns 'd'
                // into 'a'. Values below zero wrap around as char arithmetic.
                if (shift > 0) {
                    holder.index = 0;
                    while (holder.index < length) {
                        result[holder.index] = (char) (result[holder.index] - params[2]);
                        holder.index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Unwrapping the cause surfaces the exception thrown inside the reflectively invoked
            // method, instead of its InvocationTargetException wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes this object and its identity hash to invokeBridge. Since the hash and the constants
     * are ignored there, the result is decorateBridge's flag with a default of true.
     */
    public final boolean isEnabled() {
        try {
            return (Boolean) invokeBridge(new Object[]{this}, -649332727, 649332727,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Because of erasure, the cast to T is not checked, so any Throwable, checked or not,
     * propagates unchanged. The method never returns; the RuntimeException return type only lets
     * callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
