/*
 * Pairs a text string with an int code. toString renders them as the text, then a string decoded
 * at run time by decodeString, then the code. Instances come only from create, which builds one
 * when IronSourceAdQualityImpl reports that a shutdown is requested and otherwise returns no new
 * instance. decodeString works in two passes: first it turns each source character into a long
 * through reflected helpers, combining it with decodeKey; then it narrows each long to a char. The
 * static counters step on each call in the same add-then-% 128 pattern.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class SourceSpan {
    /**
     * decodeCounter and decodeState are advanced only by decodeString; flowCounter and flowState
     * are advanced by create, getCode and toString.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Mixed into every per-character value in decodeString, by addition in one branch and XOR in
     * the other.
     */
    private static long decodeKey = 2102307396741778622L;
    private String text;
    private int code;

    /**
     * The check runs on every call, so the result depends on the shutdown state at that moment;
     * when no shutdown is requested, no SourceSpan is built.
     */
    public static SourceSpan create(String str, int i) {
        int step = flowCounter + 29;
        flowState = step % 128;
        int parity = step % 2;
        if (IronSourceAdQualityImpl.getInstance().isShutdownRequested()) {
            return new SourceSpan(str, i);
        }
        int nextStep = flowCounter + 99;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so create is the only way to build an instance; both values are stored as given.
     */
    private SourceSpan(String str, int i) {
        this.text = str;
        this.code = i;
    }

    /**
     * Returns the code set at construction; both counter steps start from the same saved
     * flowState.
     */
    public final int getCode() {
        int state = flowState;
        int step = state + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        int result = code;
        int nextStep = state + 77;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 43 : 82) != 43) {
            return result;
        }
        try {
            int zero = 14 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(text);
        // The seed is derived from a ViewConfiguration value and handed to decodeString, which
        // stores it in cursor.seed for the reflected helpers.
        int seed = 51109 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out = new Object[1];
        decodeString("", seed, out);
        // The decoded string is interned and placed between the text and the code; a null text is
        // appended as "null" by StringBuilder.
        String result = builder.append(((String) out[0]).intern()).append(code).toString();
        int step = flowCounter + 99;
        flowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int zero = 81 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an encoded string literal and stores the result in out[0].
    private static void decodeString(String str, int seed, Object[] out) {
        try {
            Object source;
            // A non-null str is turned into a char array on either parity branch; a null str
            // leaves chars null, and reading chars.length then throws.
            if ((str != null ? 1 : 0) != 1) {
                source = str;
            } else {
                int step = decodeState + 59;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    source = str.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = str.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            DecodeState cursor = new DecodeState();
            cursor.seed = seed;
            // Unlike decodeChars, the output length here is simply the number of source
            // characters.
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable e;
            while (true) {
                // The first pass is complete once every character has a long value; the second
                // pass narrows each one to a char.
                if (cursor.index >= chars.length) {
                    char[] result = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The narrowing keeps only the low 16 bits; for example, 65601 becomes 65,
                        // the character 'A'.
                        result[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // As in the first pass, only the reflected call advances cursor.index,
                            // so the loop depends on it to end.
                            Object method = ReflectionCache.cache.get(-453221336);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0), (char) KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeCounter + 67;
                decodeState = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    int index = cursor.index;
                    char c = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        Object method = ReflectionCache.cache.get(-897560928);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    40 - android.os.Process.getGidForName("")))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(-897560928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Addition branch: the sum is done in long arithmetic and wraps on overflow.
                    values[index] = longValue + (decodeKey + 7246822268456379374L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(-453221336);
                        if (method == null) {
                            int jumpTapShift = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char resolvedSize = (char) View.resolveSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.resolveClass(jumpTapShift, resolvedSize, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = cursor.index;
                    char c = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        Object method = ReflectionCache.cache.get(-897560928);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    TextUtils.indexOf("", '0', 0, 0) + 42))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(-897560928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // XOR branch: the reflected value is combined with decodeKey XORed with a
                    // fixed mask.
                    values[index] = longValue ^ (decodeKey ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(-453221336);
                        if (method == null) {
                            int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                            char measureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(tapShift, measureSpec,
                                    41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Unwraps the InvocationTargetException from Method.invoke, so the callee's own
            // exception reaches the caller.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, letting decodeString rethrow checked
     * throwables without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
