/*
 * Numeric operator that returns the remainder of two numbers, choosing double, long or int
 * arithmetic from the operand types; its tag is decoded at runtime. getTag passes a two-int block
 * to decodeTable. That method maps the 18 entries of keyTable through a reflective helper n to get
 * round keys. It runs each pair of ints through 16 Feistel rounds with the keys in reverse order,
 * calling helper k for the round function and helper m to move to the next block. The resulting
 * chars, cut to a length computed in getTag, become the tag.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class PostfixOperation extends AbstractNumericOperator {

    private static int decodeFlow;
    private static int decodeFlowNext = 1;
    private static int flowNext = 1;
    private static int flow;
    /**
     * Raw words that helper n turns into round keys: indexes 0 to 15 are used one per round, and
     * the last two are XORed into the halves after the rounds.
     */
    private static int[] keyTable = {1676725399, -315070020, -1534845229, 2109974291, -2000622286, 1787698474,
            2139574554, 1917750271, -767880338, 1408419967, -1937510701, -1750606662, 287326567, 559349464,
            750079026, -1502029889, 2068571898, 1370505565};

    // Double if either operand is a Double, else long if the left or right is a Long, else int.
    @Override
    public final Number compute(Number left, Number right) {
        int count = flow + 71;
        flowNext = count % 128;
        doubleRemainder: {
            if (count % 2 == 0) {
                boolean isDouble = left instanceof Double;
                ((Object) null).hashCode();
                if (isDouble) {
                    break doubleRemainder;
                }
            } else if (left instanceof Double) {
                break doubleRemainder;
            }
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    int count2 = flow + 19;
                    flowNext = count2 % 128;
                    if (count2 % 2 == 0) {
                        boolean isLong = right instanceof Long;
                        int length = ((Object[]) null).length;
                        if (!isLong) {
                            // Java's % keeps the sign of the dividend: -7 % 3 is -1 and 7 % -3 is
                            // 1. An int or long zero divisor throws ArithmeticException.
                            return left.intValue() % right.intValue();
                        }
                    } else if (!(right instanceof Long)) {
                        return left.intValue() % right.intValue();
                    }
                }
                // longValue keeps operands above the int range exact; intValue would turn
                // 4294967301L into 5.
                return left.longValue() % right.longValue();
            }
        }
        // A double remainder does not throw: 5.5 % 2 is 1.5, and x % 0.0 is NaN.
        Double result = left.doubleValue() % right.doubleValue();
        int count3 = flowNext + 55;
        flow = count3 % 128;
        return result;
    }

    public PostfixOperation(Expression left,
                            Expression right,
                            SourceSpan sourceSpan) {
        super(left, right, sourceSpan);
    }

    /**
     * Both branches decode the same two-word block with the same length source; the parity of
     * flowNext + 119 only picks the branch.
     */
    @Override
    public final String getTag() {
        int count = flowNext + 119;
        flow = count % 128;
        String name;
        if (count % 2 != 0) {
            int[] encoded = {-328066110, 794786882};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // length is the number of decoded chars kept, derived from comparing the thread CPU
            // time with -1. It must lie between 0 and the four decoded chars, or the String
            // constructor throws.
            int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            Object[] objArr = new Object[1];
            decodeTable(encoded, length, objArr);
            name = ((String) objArr[0]).intern();
            int i3 = 30 / 0;
        } else {
            int[] encoded = {-328066110, 794786882};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            Object[] objArr2 = new Object[1];
            decodeTable(encoded, length, objArr2);
            name = ((String) objArr2[0]).intern();
        }
        int count2 = flowNext + 83;
        flow = count2 % 128;
        return name;
    }

    /**
     * Decodes iArr two ints at a time into four chars and writes the string to objArr[0]. keyTable
     * itself is never written; only mapped copies are.
     */
    private static void decodeTable(int[] iArr, int length, Object[] objArr) {
        CipherState2 ciphere = new CipherState2();
        // cArr2 is a four-char scratch buffer reused for each block's input and output; cArr3
        // holds two chars per input int.
        char[] cArr2 = new char[4];
        char[] cArr3 = new char[iArr.length * 2];
        int[] iArr6 = keyTable;
        // The first pass maps every key through helper n. Only the length of the mapped array is
        // used afterwards, as keyCount.
        if (iArr6 != null) {
            int count = iArr6.length;
            int[] iArr7 = new int[count];
            int i = 0;
            while (i < count) {
                int key = iArr6[i];
                try {
                    // Looked up once under id 122833333; on a miss the class is loaded from
                    // platform-derived arguments and n(int) is cached for later keys and calls.
                    Method declaredMethod = (Method) ReflectionCache.cache.get(122833333);
                    if (declaredMethod == null) {
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        declaredMethod = ((Class) ReflectionCache.loadClass(trimmedLength,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                - 1), 41 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("n", int.class);
                        ReflectionCache.cache.put(122833333, declaredMethod);
                    }
                    iArr7[i] = (Integer) declaredMethod.invoke(null, key);
                } catch (Throwable th) {
                    // Unwraps the helper's own exception so it propagates unchanged; failures
                    // without a cause are rethrown directly.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw rethrow(th);
                    }
                    throw rethrow(cause);
                }
                i++;
                decodeFlow = (decodeFlowNext + 43) % 128;
            }
            iArr6 = iArr7;
        }
        // keyCount equals the keyTable length, 18, and sizes the working key array.
        int keyCount = iArr6.length;
        int[] SKLYG0 = new int[keyCount];
        int[] UJ131 = keyTable;
        // The second pass builds the keys actually used: the entries mapped by helper n are copied
        // into SKLYG0.
        if (UJ131 != null) {
            int count = UJ131.length;
            int[] iArr8 = new int[count];
            int i = 0;
            while (i < count) {
                int i2 = decodeFlow + 55;
                decodeFlowNext = i2 % 128;
                if (i2 % 2 == 0) {
                    int key = UJ131[i];
                    try {
                        // Shares id 122833333 with the first pass, so the method cached there is
                        // reused.
                        Method declaredMethod = (Method) ReflectionCache.cache.get(122833333);
                        if (declaredMethod == null) {
                            int doubleTapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            declaredMethod = ((Class) ReflectionCache.loadClass(doubleTapShift,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    41 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("n", int.class);
                            ReflectionCache.cache.put(122833333, declaredMethod);
                        }
                        iArr8[i] = (Integer) declaredMethod.invoke(null, key);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw rethrow(th);
                        }
                        throw rethrow(cause);
                    }
                    i >>= 0;
                    continue;
                }
                int key = UJ131[i];
                try {
                    Method declaredMethod = (Method) ReflectionCache.cache.get(122833333);
                    if (declaredMethod == null) {
                        int keyRepeatShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        declaredMethod = ((Class) ReflectionCache.loadClass(keyRepeatShift,
                                (char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                Color.argb(0, 0, 0, 0) + 41)).getMethod("n", int.class);
                        ReflectionCache.cache.put(122833333, declaredMethod);
                    }
                    iArr8[i] = (Integer) declaredMethod.invoke(null, key);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw rethrow(th);
                    }
                    throw rethrow(cause);
                }
                i++;
            }
            UJ131 = iArr8;
        }
        // SKLYG0 is a separate copy, so reversing it for each block leaves the mapped array
        // unchanged.
        System.arraycopy(UJ131, 0, SKLYG0, 0, keyCount);
        ciphere.c = 0;
        // The block index is advanced by the reflectively loaded helper.
        while (ciphere.c < iArr.length) {
            decodeFlowNext = (decodeFlow + 25) % 128;
            // Each int is split into its high and low 16 bits and rejoined into a 32-bit half.
            // Chars are unsigned, so 0x00010002 becomes 0x0001 and 0x0002 and rejoins exactly;
            // iArr[c + 1] must exist.
            cArr2[0] = (char) (iArr[ciphere.c] >> 16);
            cArr2[1] = (char) iArr[ciphere.c];
            cArr2[2] = (char) (iArr[ciphere.c + 1] >> 16);
            cArr2[3] = (char) iArr[ciphere.c + 1];
            ciphere.phantom = (cArr2[0] << 16) + cArr2[1];
            ciphere.prime = (cArr2[2] << 16) + cArr2[3];
            // Reversing the keys runs the rounds last key first; the second reversal after the
            // block restores forward order for the next block.
            CipherState2.reverseArray(SKLYG0);
            for (int i2 = 0; i2 < 16; i2++) {
                // Each round XORs one key into phantom and mixes it. Helper k combines that word
                // with the state to produce the new right half, and the old right half becomes the
                // left.
                ciphere.phantom ^= SKLYG0[i2];
                int mixed = CipherState2.mixWord(ciphere.phantom);
                int next;
                try {
                    Method declaredMethod = (Method) ReflectionCache.cache.get(10695560);
                    if (declaredMethod == null) {
                        declaredMethod = ((Class) ReflectionCache.loadClass(
                                android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) View.resolveSize(0, 0), 41 - Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("k", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(10695560, declaredMethod);
                    }
                    // Helper k receives the state object three times along with the mixed word,
                    // and returns the next half as a boxed Integer.
                    next = (Integer) declaredMethod.invoke(null, ciphere, mixed, ciphere, ciphere);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw rethrow(th);
                    }
                    throw rethrow(cause);
                }
                ciphere.phantom = ciphere.prime;
                ciphere.prime = next;
            }
            // The swap undoes the exchange made by the sixteenth round, then keys 16 and 17 are
            // XORed in, the same shape as the final step of BlockCipher.cipherBlocks.
            int temp = ciphere.phantom;
            ciphere.phantom = ciphere.prime;
            ciphere.prime = temp;
            ciphere.prime ^= SKLYG0[16];
            ciphere.phantom ^= SKLYG0[17];
            // Halves are split back into chars with unsigned shifts and stored from c * 2 onward,
            // four chars per block.
            cArr2[0] = (char) (ciphere.phantom >>> 16);
            cArr2[1] = (char) ciphere.phantom;
            cArr2[2] = (char) (ciphere.prime >>> 16);
            cArr2[3] = (char) ciphere.prime;
            CipherState2.reverseArray(SKLYG0);
            cArr3[ciphere.c * 2] = cArr2[0];
            cArr3[(ciphere.c * 2) + 1] = cArr2[1];
            cArr3[(ciphere.c * 2) + 2] = cArr2[2];
            cArr3[(ciphere.c * 2) + 3] = cArr2[3];
            try {
                // Helper m receives the state twice and must advance ciphere.c, because nothing
                // else in the loop changes it; the lookup is cached like the others.
                Method declaredMethod = (Method) ReflectionCache.cache.get(1365438799);
                if (declaredMethod == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    declaredMethod = ((Class) ReflectionCache.loadClass(
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            -16777175 - Color.rgb(0, 0, 0))).getMethod("m", Object.class, Object.class);
                    ReflectionCache.cache.put(1365438799, declaredMethod);
                }
                declaredMethod.invoke(null, ciphere, ciphere);
            } catch (Throwable th) {
                // The unwrapped cause propagates unchanged; a failure without a cause is rethrown
                // directly.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
        }
        // Only the first length chars of cArr3 become the string; the rest are dropped.
        objArr[0] = new String(cArr3, 0, length);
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
