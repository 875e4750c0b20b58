/*
 * Implements a numeric operator that divides its first operand by the second and picks the result
 * type from the operand types. getTag builds the operation's tag by calling decode with a
 * one-character source string, an offset added to each character and a rotation amount, all
 * computed from platform calls. decode shifts each character by the offset, rewrites it through
 * helper r and relies on helper s to advance the shared cursor. It then rotates the array left
 * and, when asked, reverses it. The helper methods are found by reflection and cached in
 * ReflectionCache.cache under fixed ids.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class PrefixOperation extends AbstractNumericOperator {
    /**
     * Counters advanced on each call and reduced % 128, so they stay in the range 0 to 127.
     */
    private static int decodeFlag;
    private static int decodeCounter = 1;
    private static int stateFlag = 1;
    /**
     * Key passed with every character to helper r.
     */
    private static int charKey = 287397407;
    private static int stateCounter;

    public PrefixOperation(Expression left, Expression right, SourceSpan rangeSpan) {
        super(left, right, rangeSpan);
    }

    @Override
    public final Number compute(Number expr1, Number expr2) {
        // Double takes precedence over Long, and Long over Integer. 7 / 2 as Integers gives 3, 7L
        // / 2 gives 3L, and 7.0 / 2 gives 3.5. Other Number types such as Float fall through to
        // the int path.
        if (!(expr1 instanceof Double) && !(expr2 instanceof Double)) {
            Number dValueOf;
            if ((expr1 instanceof Long) || (expr2 instanceof Long)) {
                // Integer and long division truncate toward zero and throw ArithmeticException
                // when the divisor is zero; the double path instead returns infinity or NaN.
                dValueOf = Long.valueOf(expr1.longValue() / expr2.longValue());
            } else {
                dValueOf = Integer.valueOf(expr1.intValue() / expr2.intValue());
                int i = stateFlag + 51;
                stateCounter = i % 128;
                if (i % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            }
            return dValueOf;
        }
        Double dValueOf2 = Double.valueOf(expr1.doubleValue() / expr2.doubleValue());
        int i3 = stateCounter + 55;
        stateFlag = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return dValueOf2;
    }

    @Override
    public final String getTag() {
        Object decoded;
        int i = stateCounter + 65;
        stateFlag = i % 128;
        if (i % 2 != 0) {
            // The character count for decode comes from a TextUtils search on an empty string, and
            // the rotation amount depends on the process id.
            int iLastIndexOf = -TextUtils.lastIndexOf("", '0', 0);
            int shift = (Process.myPid() >> 22) + 1;
            Object[] objArr = new Object[1];
            // z is false, so the decoded characters are rotated but never reversed here.
            decode(iLastIndexOf, shift, false, -16777119 - Color.rgb(0, 0, 0), "\0", objArr);
            decoded = objArr[0];
        } else {
            int iLastIndexOf = -TextUtils.lastIndexOf("", 'n', 0);
            int shift = 1 - Process.myPid() % 26;
            Object[] objArr2 = new Object[1];
            decode(iLastIndexOf, shift, false, -16777119 - Color.rgb(0, 0, 0), "\0", objArr2);
            decoded = objArr2[0];
        }
        // Interning makes repeated calls return one shared String instance.
        return ((String) decoded).intern();
    }

    // Decodes the operation's tag through the reflectively resolved helpers "r" and "s",
    // then rotates and optionally reverses the result.
    private static void decode(int i, int i2, boolean z, int i3, String str, Object[] objArr) {
        try {
            int i4 = decodeCounter;
            int i5 = i4 + 57;
            decodeFlag = i5 % 128;
            int i6 = i5 % 2;
            Object cArrCopyOfRange;
            if (str != null) {
                i4 += 109;
                decodeFlag = i4 % 128;
                cArrCopyOfRange = str.toCharArray();
                if (i4 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int i7 = decodeFlag + 17;
                decodeCounter = i7 % 128;
                int i8 = i7 % 2;
            } else {
                cArrCopyOfRange = str;
            }
            char[] cArr = (char[]) cArrCopyOfRange;
            DecodeState cursor = new DecodeState();
            // i sets the output length and must not exceed the length of str, or reading cArr at
            // cursor.index runs past the end.
            char[] cArr2 = new char[i];
            cursor.index = 0;
            int i7 = decodeFlag + 51;
            decodeCounter = i7 % 128;
            int i8 = i7 % 2;
            // cursor.index is not advanced in this loop body; helper s, which receives the cursor,
            // must move it forward for the loop to end.
            while (cursor.index < i) {
                cursor.current = cArr[cursor.index];
                // The offset i3 is added to the raw character before helper r rewrites it with
                // charKey.
                cArr2[cursor.index] = (char) (i3 + cursor.current);
                int i9 = cursor.index;
                char c = cArr2[i9];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = {(int) c, key};
                    Object method = ReflectionCache.cache.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - ImageFormat.getBitsPerPixel(0), (char) KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 41))
                                .getMethod("r", int.class, int.class);
                        ReflectionCache.cache.put(-730692012, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr2[i9] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-1658588331);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1, (char) TextUtils.indexOf("", "", 0),
                                Color.blue(0) + 41)).getMethod("s", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by i2. For the five characters abcde and i2 = 2, the first two move to
            // the end, giving cdeab. An i2 larger than i makes System.arraycopy throw
            // IndexOutOfBoundsException.
            if (i2 > 0) {
                cursor.shift = i2;
                // The copy is needed because both arraycopy calls must read the original order
                // while cArr2 is being overwritten.
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - cursor.shift, cursor.shift);
                System.arraycopy(cArr3, cursor.shift, cArr2, 0, i - cursor.shift);
            }
            if (z) {
                // Reversal writes cArr2 back to front into cArr4, again leaving the advance of
                // cursor.index to helper s.
                char[] cArr4 = new char[i];
                cursor.index = 0;
                while (cursor.index < i) {
                    int i10 = decodeFlag + 87;
                    decodeCounter = i10 % 128;
                    int i11 = i10 % 2;
                    cArr4[cursor.index] = cArr2[i - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1658588331);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float fLength = PointF.length(0.0f, 0.0f);
                            method = ((Class) ReflectionCache.resolveClass(1 - (currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (fLength > 0.0f ? 1 : fLength == 0.0f ? 0 : -1),
                                    41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("s", Object.class, Object.class);
                            ReflectionCache.cache.put(-1658588331, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                cArr2 = cArr4;
            }
            // The result is handed back through the single-element array, which getTag reads from
            // index 0.
            objArr[0] = new String(cArr2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
