/*
 * A binary numeric operator whose compute subtracts right from left, with the result type picked
 * by widening: Double if either side is a Double, otherwise Long if either is a Long, otherwise
 * Integer. getTag computes a length, an offset into encodedChars and a key char, then calls
 * decode, which returns its String through a one-element array. decode runs in two phases. It
 * first fills a long array, one slot per character: each encoded char goes through the reflective
 * "d" method, and the result is mixed with the position, cipherKey and the key through "c". It
 * then narrows each long to a char. Static counters are updated on each call and pick branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class PowerOperation extends AbstractNumericOperator {
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Passed as the seed argument to the "c" mixing method for every character.
     */
    private static long cipherKey = -4076608639347396494L;
    private static int stateA;
    private static int stateB = 1;
    /**
     * decode reads encodedChars[offset + index] for index 0 up to length - 1, so offset + length
     * must not exceed this array's length of one.
     */
    private static char[] encodedChars = {'\u0d07'};

    public PowerOperation(Expression expression, Expression expression2, SourceSpan sourceSpan) {
        super(expression, expression2, sourceSpan);
    }

    @Override
    public Number compute(Number left, Number right) {
        int i = stateB + 83;
        stateA = i % 128;
        // With stateB at its initial 1, the first call computes i = 84, which is even and takes
        // this branch.
        if (i % 2 == 0) {
            if (left instanceof Double) {
                return Double.valueOf(left.doubleValue() - right.doubleValue());
            }
        } else {
            boolean leftIsDouble = left instanceof Double;
            Object obj = null;
            obj.hashCode();
            if (leftIsDouble) {
                return Double.valueOf(left.doubleValue() - right.doubleValue());
            }
        }
        // Example: compute(5.0, 2) returns Double 3.0, compute(5, 2L) returns Long 3 and
        // compute(5, 2) returns Integer 3.
        if (right instanceof Double) {
            return Double.valueOf(left.doubleValue() - right.doubleValue());
        }
        if (!(left instanceof Long)) {
            int i1 = stateB + 27;
            stateA = i1 % 128;
            if (!(right instanceof Long)) {
                // Int subtraction wraps on overflow; Integer.MIN_VALUE - 1 yields
                // Integer.MAX_VALUE.
                return Integer.valueOf(left.intValue() - right.intValue());
            }
        }
        // Reached when either side is a Long and neither is a Double, so the difference is kept in
        // long precision.
        Long valueOf = Long.valueOf(left.longValue() - right.longValue());
        int i2 = stateA + 45;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return valueOf;
        }
        return valueOf;
    }

    @Override
    public String getTag() {
        int i = stateA + 101;
        stateB = i % 128;
        Object label;
        if (i % 2 == 0) {
            int length = -TextUtils.lastIndexOf("", '.', 1, 1);
            int offset = View.combineMeasuredStates(1, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 0);
            Object[] out = new Object[1];
            decode(length, offset, key, out);
            label = out[0];
        } else {
            int length = -TextUtils.lastIndexOf("", '0', 0, 0);
            // combineMeasuredStates ORs its arguments, so 0 | 0 gives an offset of 0.
            int offset = View.combineMeasuredStates(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // For a positive CPU time the sign is 1, so key = 1 - 1 = 0.
            char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] out = new Object[1];
            decode(length, offset, key, out);
            label = out[0];
        }
        // intern returns the pooled instance, so equal labels share one String object.
        String result = ((String) label).intern();
        int i2 = stateA + 21;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return result;
        }
        return result;
    }

    // Decodes the obfuscated label text into out[0].
    private static void decode(int length, int offset, char key, Object[] out) {
        // Every failure ends in rethrow, which throws the original Throwable unchecked.
        try {
            DecodeState cursor = new DecodeState();
            // Holds the mixed value for each character before the second phase narrows it to a
            // char.
            long[] values = new long[length];
            cursor.index = 0;
            int i = cursorA + 95;
            cursorB = i % 128;
            while (true) {
                Throwable error;
                decodeStep: {
                    // Once the first phase has filled every slot, index is reset and the second
                    // phase copies the values into chars.
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int i1 = cursorA + 33;
                            cursorB = i1 % 128;
                            if (i1 % 2 != 0) {
                                // The (char) (int) cast keeps only the low 16 bits; for example,
                                // 0x10041 becomes 0x0041.
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = new Object[2];
                                    // The "i" method receives the cursor twice. The loops end only
                                    // when that call advances index to length, because nothing
                                    // else here moves it.
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methodCache.get(518145355);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                                (char) TextUtils.getOffsetBefore("", 0),
                                                41 - TextUtils.getCapsMode("", 0, 0)))
                                                .getMethod("i", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(518145355, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    // Leaves the inner loop with error set, which falls through to
                                    // the unwrapping code below.
                                    break;
                                }
                            } else {
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methodCache.get(518145355);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                                (char) View.combineMeasuredStates(0, 0),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                                .getMethod("i", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(518145355, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                Object[] objArr = null;
                                int nullLength = objArr.length;
                            }
                        }
                    } else {
                        int slot = cursor.index;
                        // An index past the array end throws ArrayIndexOutOfBoundsException, and
                        // the outer catch rethrows it unchanged.
                        char encoded = encodedChars[offset + cursor.index];
                        long decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methodCache.get(122535423);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        Gravity.getAbsoluteGravity(0, 0) + 41)).getMethod("d", int.class);
                                ReflectionCache.methodCache.put(122535423, method);
                            }
                            // The reflective "d" method turns the char into a long, and it is
                            // looked up once and cached under this key.
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decodeStep;
                        }
                        long position = cursor.index;
                        long seed = cipherKey;
                        long mixed;
                        try {
                            // The argument order matches the c(long, long, long, int) signature:
                            // decoded value, position, seed and key.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = decoded;
                            Object method = ReflectionCache.methodCache.get(860552902);
                            if (method == null) {
                                int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(first,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        -16777175 - Color.rgb(0, 0, 0)))
                                        .getMethod("c", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(860552902, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decodeStep;
                        }
                        // slot holds the index read before the reflective calls, so the mixed
                        // value is stored at the position that was just processed.
                        values[slot] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(518145355);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                        40 - ImageFormat.getBitsPerPixel(0))).getMethod("i", Object.class, Object.class);
                                ReflectionCache.methodCache.put(518145355, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Restarts the outer loop, which either processes the next character
                            // or, once index reaches length, switches to the copy phase.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                }
                // Method.invoke wraps a target exception in InvocationTargetException, so when a
                // cause exists it is thrown in place of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the argument as an inferred unchecked type and never returns; the return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
