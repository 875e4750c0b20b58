/*
 * Expression node for a two-operand chain whose test accepts only non-positive values and whose
 * tag is decoded at runtime. getTag hands a stored char string to decryptString. That method
 * permutes the string with CipherState3 under a key derived from decodeKey. It then rewrites every
 * char after the first four through a helper p fetched by reflection, while a second helper q
 * advances the shared cursor. Both helpers are looked up once and kept in ReflectionCache under
 * fixed integer ids.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class DivideOperation extends AbstractBinaryChain {

    /**
     * decodeFlow is only written and decodeFlowNext only read in this class, so neither one
     * reaches the decoded text.
     */
    private static int decodeFlow;
    private static int decodeFlowNext = 1;
    private static int flowNext = 1;
    private static int flow;
    /**
     * XORed with a fixed mask to seed the char permutation, and also passed unchanged to helper p
     * for every char.
     */
    private static long decodeKey = 4473807744205974448L;

    public DivideOperation(Expression firstOperand,
                           Expression secondOperand,
                           SourceSpan sourceSpan) {
        super(firstOperand, secondOperand, sourceSpan);
    }

    /**
     * The returned value depends only on i: true for zero or negative i, false for positive i. The
     * counter arithmetic just updates flow and flowNext.
     */
    @Override
    final boolean test(int i) {
        int i1 = flow + 11;
        int i2 = i1 % 128;
        flowNext = i2;
        if (i1 % 2 == 0) {
            int i3 = 69 / 0;
            if (i <= 0) {
                return true;
            }
        } else if (i <= 0) {
            return true;
        }
        i2 += 93;
        flow = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 50 / 0;
            return false;
        }
        return false;
    }

    /**
     * The parity of flow + 15 picks which platform value is passed on to the permutation. The
     * decoded text is interned, so equal results share one String instance.
     */
    @Override
    public final String getTag() {
        int i;
        int count = flow + 15;
        flowNext = count % 128;
        if (count % 2 == 0) {
            i = -ImageFormat.getBitsPerPixel(1);
        } else {
            i = -ImageFormat.getBitsPerPixel(0);
        }
        Object[] objArr = new Object[1];
        decryptString(i, "\u4aea\ud44a\u4752\uf753\u4ad6\uaf78", objArr);
        String name = ((String) objArr[0]).intern();
        return name;
    }

    /**
     * Writes its result into objArr[0] instead of returning it, and passes i through as the third
     * argument of CipherState3.permuteChars.
     */
    private static void decryptString(int i, String str, Object[] objArr) {
        char[] charArray;
        decodeFlow = (decodeFlowNext + 109) % 128;
        if (str != null) {
            charArray = str.toCharArray();
            decodeFlow = (decodeFlowNext + 23) % 128;
        } else {
            charArray = null;
        }
        CipherState3 cursor = new CipherState3();
        char[] cArr3 = CipherState3.permuteChars(decodeKey ^ 0x98c59936b5d190bfL, charArray, i);
        // The first four permuted chars act only as a rolling key and are left out of the output.
        // For example, index 6 is XORed with char 6 % 4 = 2 and gets offset 6 - 4 = 2.
        cursor.index = 4;
        // The cursor is advanced by the reflectively loaded helper.
        while (cursor.index < cArr3.length) {
            decodeFlow = (decodeFlowNext + 73) % 128;
            cursor.offset = cursor.index - 4;
            int i5 = cursor.index;
            long j = cArr3[cursor.index] ^ cArr3[cursor.index % 4];
            long offset = cursor.offset;
            long key = decodeKey;
            try {
                // Looked up once per id: on a miss the class is loaded from arguments computed by
                // platform calls, and p(long, long, long) is found and cached for all later chars
                // and calls.
                Method declaredMethod = (Method) ReflectionCache.cache.get(983860882);
                if (declaredMethod == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    declaredMethod = ((Class) ReflectionCache.loadClass(
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            40 - android.os.Process.getGidForName("")))
                            .getMethod("p", long.class, long.class, long.class);
                    ReflectionCache.cache.put(983860882, declaredMethod);
                }
                cArr3[i5] = (Character) declaredMethod.invoke(null, j, offset, key);
            } catch (Throwable th) {
                // Reflection wraps the helper's own exception, so unwrapping the cause lets that
                // exception propagate unchanged; failures that have no cause are rethrown as they
                // are.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
            try {
                Method declaredMethod2 = (Method) ReflectionCache.cache.get(-2082235053);
                if (declaredMethod2 == null) {
                    declaredMethod2 = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                            (char) (KeyEvent.getMaxKeyCode() >> 16),
                            41 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("q", Object.class, Object.class);
                    ReflectionCache.cache.put(-2082235053, declaredMethod2);
                }
                // Helper q gets the cursor as both arguments, and the loop ends only once it moves
                // cursor.index past the array, since nothing else here changes it.
                declaredMethod2.invoke(null, cursor, cursor);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw rethrow(th2);
                }
                throw rethrow(cause2);
            }
        }
        // Skips the four key chars. Exactly four chars give an empty string; fewer make the count
        // negative and the constructor throws.
        objArr[0] = new String(cArr3, 4, cArr3.length - 4);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime. The RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler treats the call as terminal.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
