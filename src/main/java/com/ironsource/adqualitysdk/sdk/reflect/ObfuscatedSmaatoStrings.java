/*
 * Supplies the Smaato SDK's class, strings and config holder through AdapterSource, rebuilding
 * each string at call time. Each string accessor passes an encoded string and an int seed to
 * decode, which writes its result into a one-element array. decode works in two passes over one
 * shared DecodeState cursor, and helper methods found by reflection do the per-character work and
 * move the cursor. The static flowState and flowStep counters are advanced by every accessor.
 * verify returns SmaatoSdk.class through resolveOwner.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Supplies the Smaato SDK details, decoding each string on demand.
 */
public final class ObfuscatedSmaatoStrings implements AdapterSource {
    // Counters that only steer the branching inside decode.
    private static int decodeState;
    private static int decodeStep = 1;
    // Counters that only steer the branching in the accessors.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * XOR-ed with a fixed constant, this gives the mask applied to every value produced in
     * decode's first pass.
     */
    private static long seedKey = -7418358761854567540L;

    public static Object resolveOwner(Object[] args, int firstKey, int secondKey, int hash) {
        return smaatoClass(args);
    }

    @Override
    public final String getClassName() {
        int step = flowStep + 105;
        flowState = step % 128;
        Object decoded;
        // The seed depends on the parity of the shared counter: View.MeasureSpec.getSize(0) is 0,
        // so one path uses 11027, and getSize(1) is 1, so the other uses 17334 / 1 = 17334.
        if ((step % 2 == 0 ? 18 : 32) != 18) {
            int seed = View.MeasureSpec.getSize(0) + 11027;
            Object[] result = new Object[1];
            decode("",
                    seed, result);
            decoded = result[0];
        } else {
            int seed = 17334 / View.MeasureSpec.getSize(1);
            Object[] result = new Object[1];
            decode("",
                    seed, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    private static Object smaatoClass(Object[] args) {
        ObfuscatedSmaatoStrings owner = (ObfuscatedSmaatoStrings) args[0];
        int step = flowStep;
        int next = step + 31;
        // Both updates start from the same flowStep value, and the second assignment overwrites
        // the first.
        flowState = next % 128;
        int parity = next % 2;
        int nextStep = step + 113;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return SmaatoSdk.class;
            } catch (Throwable e) {
                throw e;
            }
        }
        return SmaatoSdk.class;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        // Two decodes with seeds 3119 and 31627 plus the window touch slop shifted right by 8; the
        // results fill the ChunkDecoder in that order.
        int seed = 3119 - View.MeasureSpec.getSize(0);
        Object[] result = new Object[1];
        decode("", seed,
                result);
        String first = ((String) result[0]).intern();
        int secondSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31627;
        Object[] secondResult = new Object[1];
        decode("", secondSeed, secondResult);
        String second = ((String) secondResult[0]).intern();
        StringDecoder.ChunkDecoder sdkInfo = new StringDecoder.ChunkDecoder(first, second);
        int step = flowStep + 73;
        flowState = step % 128;
        int parity = step % 2;
        return sdkInfo;
    }

    @Override
    public final BridgeBase getConfigApi() {
        int seed = 35992 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decode("", seed, result);
        String name = ((String) result[0]).intern();
        // The decoded name is wrapped in a ConfigHolderAlt and returned as the BridgeBase.
        ConfigHolderAlt config = new ConfigHolderAlt(name);
        // Unlike getClassName, this advances flowStep from flowState.
        int step = flowState + 105;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 18 : 38) != 18) {
            return config;
        }
        try {
            ((Object) null).hashCode();
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getAdUnitId() {
        // Advances flowStep from flowState both before and after decoding; both updates start from
        // the same flowState value, so the second overwrites the first.
        int step = flowState + 71;
        flowStep = step % 128;
        int parity = step % 2;
        int seed = 35993 - KeyEvent.keyCodeFromString("");
        Object[] result = new Object[1];
        decode("", seed, result);
        String version = ((String) result[0]).intern();
        int nextStep = flowState + 59;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    /**
     * Rebuilds an encoded string into out[0]; helper methods are looked up
     * reflectively and cached in ReflectionCache.
     */
    private static void decode(String encoded, int seed, Object[] out) {
        try {
            // A null encoded string leaves chars null, so chars.length throws
            // NullPointerException, which the outer catch rethrows.
            char[] chars = (char[]) ((encoded != null ? 53 : 37) != 53 ? encoded : encoded.toCharArray());
            DecodeState cursor = new DecodeState();
            // The seed travels in cursor.key, and the reflected helpers receive the cursor, so
            // seed and position reach them together.
            cursor.key = seed;
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                if (cursor.index < chars.length) {
                    int step = decodeState + 79;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    // The position is captured before the helper runs, so the value is stored at
                    // the index that was read even if the helper moves the cursor.
                    int index = cursor.index;
                    char current = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(-897560928);
                        if (method == null) {
                            int classSeed = Color.rgb(0, 0, 0) + 16777216;
                            char classChar = (char) View.MeasureSpec.getSize(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(classSeed, classChar,
                                    41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-897560928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Each helper result is XOR-ed with the mask derived from seedKey before it is
                    // stored.
                    values[index] = longValue ^ (seedKey ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-453221336);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(-16777216 - Color.rgb(0, 0, 0), (char) TextUtils.getTrimmedLength(""),
                                    TextUtils.indexOf("", "", 0, 0) + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int nextStep = decodeState + 23;
                    decodeStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                char[] decoded = new char[length];
                cursor.index = 0;
                while (true) {
                    if ((cursor.index < chars.length ? 16 : 42) == 42) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int step = decodeState + 115;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    // The (char) cast keeps only the low 16 bits of each stored long.
                    decoded[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The same cache key as in the first pass; this lookup runs only if the
                        // first pass never filled the entry, for example when the input has no
                        // characters.
                        Object method = ReflectionCache.methodCache.get(-453221336);
                        if (method == null) {
                            int classSeed = AndroidCharacter.getMirror('0') - 48;
                            char classChar = (char) Drawable.resolveOpacity(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(classSeed, classChar,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                // Reached only after a helper failure in the second pass, so failure is always set
                // when control falls through to the rethrow below.
                break;
            }
            // Rethrows the wrapped cause when there is one, so callers see the helper's original
            // exception instead of the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Class verify() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The reflective call's Integer result fills resolveOwner's ignored hash parameter; the
        // returned class is SmaatoSdk.class.
        return (Class) resolveOwner(new Object[]{this}, -1581235958, 1581235958,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown as is; the method never
     * returns, and its return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
