/*
 * Expression node for a two-operand chain whose test rejects non-positive values and whose tag is
 * built at runtime by decodeString. The decoder shifts each source char by an offset and passes it
 * through helper r with charKey, while helper s advances a DecodeState cursor; it can then rotate
 * the result left and reverse it. getTag supplies a length, a rotation and an offset computed from
 * platform calls, with the reverse flag set to true. Reflected helpers are cached in
 * ReflectionCache by integer id.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ModuloOperation extends AbstractBinaryChain {

    /**
     * decodeFlow is only read and decodeFlowNext only written in this class, so neither one
     * changes the decoded text.
     */
    private static int decodeFlow;
    private static int decodeFlowNext = 1;
    private static int flow = 1;
    /**
     * Passed to helper r together with every shifted char.
     */
    private static int charKey = 287397535;
    private static int flowNext;

    public ModuloOperation(Expression firstOperand,
                           Expression secondOperand,
                           SourceSpan sourceSpan)  {
        super(firstOperand, secondOperand, sourceSpan);
    }

    /**
     * Non-positive i gives false. For positive i, the result is whether the old flow plus 7 is
     * even, so it is true exactly when flow is odd: flow 1 gives 8 and true, flow 2 gives 9 and
     * false. Only getTag changes flow, so repeated calls repeat the answer.
     */
    @Override
    final boolean test(int i) {
        int i2 = flow;
        int i3 = i2 + 89;
        flowNext = i3 % 128;
        int i4 = i3 % 2;
        if (i <= 0) {
            return false;
        }
        i2 += 7;
        flowNext = i2 % 128;
        return i2 % 2 == 0;
    }

    /**
     * Both updates step flow from flowNext, and neither counter reaches the decoder.
     */
    @Override
    public final String getTag() {
        int i = flowNext + 45;
        flow = i % 128;
        int i1 = i % 2;
        int length = 1 - View.combineMeasuredStates(0, 0);
        int rotation = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 240;
        Object[] objArr = new Object[1];
        decodeString(length, rotation, true, offset, "\0", objArr);
        String name = ((String) objArr[0]).intern();
        int i5 = flowNext + 113;
        flow = i5 % 128;
        int i6 = i5 % 2;
        return name;
    }

    /**
     * Requires str to hold at least i chars and 0 ≤ i2 ≤ i. A larger rotation makes the arraycopy
     * bounds negative, and the copy throws.
     */
    private static void decodeString(final int i, int i2, boolean z, int i3, String str, Object[] objArr) {
        char[] charArray = str != null ? str.toCharArray() : null;
        DecodeState cursor = new DecodeState();
        char[] cArr = new char[i];
        cursor.char_length = 0;
        // The cursor is advanced by the reflectively loaded helper.
        while (cursor.char_length < i) {
            cursor.char_current = charArray[cursor.char_length];
            // Adds the offset i3 and truncates to 16 bits, so a char of 0xFFFF plus 2 wraps to
            // 0x0001.
            cArr[cursor.char_length] = (char) (i3 + cursor.char_current);
            int i8 = cursor.char_length;
            char c = cArr[i8];
            try {
                // Looked up once under this id; on a miss the class is loaded from
                // platform-derived arguments and r(int, int) is cached.
                Method declaredMethod = (Method) ReflectionCache.cache.get(-730692012);
                if (declaredMethod == null) {
                    declaredMethod = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), 41 - Color.argb(0, 0, 0, 0)))
                            .getMethod("r", int.class, int.class);
                    ReflectionCache.cache.put(-730692012, declaredMethod);
                }
                cArr[i8] = (Character) declaredMethod.invoke(null, (int) c, charKey);
            } catch (Throwable th) {
                // Unwraps the helper's own exception so it propagates as thrown; failures without
                // a cause are rethrown directly.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
            try {
                Method declaredMethod2 = (Method) ReflectionCache.cache.get(-1658588331);
                if (declaredMethod2 == null) {
                    int defaultSize = View.getDefaultSize(0, 0);
                    char trimmedLength = (char) TextUtils.getTrimmedLength("");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    declaredMethod2 = ((Class) ReflectionCache.loadClass(defaultSize, trimmedLength,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                            .getMethod("s", Object.class, Object.class);
                    ReflectionCache.cache.put(-1658588331, declaredMethod2);
                }
                // Helper s must advance cursor.char_length, because nothing else in the loop
                // changes it.
                declaredMethod2.invoke(null, cursor, cursor);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw rethrow(th2);
                }
                throw rethrow(cause2);
            }
        }
        if (i2 > 0) {
            decodeFlowNext = (decodeFlow + 79) % 128;
            // Rotates left by i2: the first i2 chars move to the end, so with i = 5 and i2 = 2,
            // abcde becomes cdeab. A copy is taken first because source and target are the same
            // array.
            cursor.char_remainder = i2;
            char[] cArr2 = new char[i];
            System.arraycopy(cArr, 0, cArr2, 0, i);
            System.arraycopy(cArr2, 0, cArr, i - cursor.char_remainder, cursor.char_remainder);
            System.arraycopy(cArr2, cursor.char_remainder, cArr, 0, i - cursor.char_remainder);
        }
        // Reverses into a new array by reading index i - char_length - 1, which again relies on
        // helper s stepping char_length up from 0.
        if (z) {
            decodeFlowNext = (decodeFlow + 21) % 128;
            char[] cArr3 = new char[i];
            cursor.char_length = 0;
            while (cursor.char_length < i) {
                cArr3[cursor.char_length] = cArr[i - cursor.char_length - 1];
                try {
                    // Uses the same id as the first loop, so the method cached there is normally
                    // found here.
                    Method method3 = (Method) ReflectionCache.cache.get(-1658588331);
                    if (method3 == null) {
                        method3 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (TextUtils.indexOf("", '0') + 1),
                                41 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("s", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, method3);
                    }
                    method3.invoke(null, cursor, cursor);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 == null) {
                        throw rethrow(th3);
                    }
                    throw rethrow(cause3);
                }
            }
            cArr = cArr3;
        }
        // The string is the i transformed chars, after any rotation and reversal.
        objArr[0] = new String(cArr);
    }

    /**
     * Lets any Throwable escape undeclared through an erased cast; the return type allows throw
     * rethrow(...) at call sites.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
