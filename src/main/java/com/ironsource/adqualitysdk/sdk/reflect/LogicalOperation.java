/*
 * Implements a comparison expression whose checks are plain equality: a comparison type of 0
 * counts as a match, two strings match when their contents are equal, and two objects match only
 * when they are the same reference. getTag produces the operation's label by running a fixed
 * character string through decode. decode permutes the characters with CipherState3 and then
 * rewrites each one through static helpers that are found by reflection and cached in
 * ReflectionCache. The static counter fields are shared by every method and updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class LogicalOperation extends ComparisonExpression {
    /**
     * Counters advanced on each call; the % 128 reductions keep the stored values in the range 0
     * to 127.
     */
    private static int decodeFlag;
    private static int decodeCounter = 1;
    private static int stateFlag = 1;
    /**
     * Key shared by the permutation and by helper p; decode XORs it with a fixed constant before
     * permuting.
     */
    private static long labelKey = -1640549586706888894L;
    private static int stateCounter;

    public LogicalOperation(Expression left, Expression right, SourceSpan rangeSpan) {
        super(left, right, rangeSpan);
    }

    @Override
    final boolean testCompare(int type) {
        int i = stateCounter + 27;
        stateFlag = i % 128;
        boolean z;
        if (i % 2 != 0) {
            z = type == 0;
        } else {
            int i2 = 46 / 0;
            z = type == 0;
        }
        if (z) {
            int i3 = stateFlag + 35;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        return false;
    }

    @Override
    final boolean testStrings(String val1, String val2) {
        int i = stateCounter + 39;
        stateFlag = i % 128;
        int i2 = i % 2;
        // Compares content; val1 must be non-null, since calling equals on null throws
        // NullPointerException.
        boolean zEquals = val1.equals(val2);
        int i3 = stateFlag + 53;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 24 : 'H') != 'H') {
            int length = ((Object[]) null).length;
        }
        return zEquals;
    }

    @Override
    final boolean testObjects(Object value1, Object value2) {
        int i = stateCounter;
        int i1 = i + 43;
        stateFlag = i1 % 128;
        int i2 = i1 % 2;
        // Identity test, so two distinct objects that are equal in content still compare as false.
        if (value1 == value2) {
            i += 121;
            stateFlag = i % 128;
            int i3 = i % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getTag() {
        int i = stateFlag + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        // The start value for decode is computed at run time from a TextUtils call, and decode
        // passes it to CipherState3.permuteChars.
        int indexOf = 1 - TextUtils.indexOf("", "");
        Object[] objArr = new Object[1];
        decode("\u311a\u3127\u5e95\u8396\u1300\uc955", indexOf, objArr);
        // Interning makes repeated calls return one shared String instance.
        String strIntern = ((String) objArr[0]).intern();
        int i3 = stateCounter + 77;
        stateFlag = i3 % 128;
        int i4 = i3 % 2;
        return strIntern;
    }

    // Decodes the operation's label through the reflectively resolved helpers "p" and "q".
    private static void decode(String str, int i, Object[] objArr) {
        try {
            Object copyOfRange;
            if (str != null) {
                int i3 = decodeCounter + 57;
                decodeFlag = i3 % 128;
                int i4 = i3 % 2;
                copyOfRange = str.toCharArray();
            } else {
                copyOfRange = str;
            }
            char[] cArr = (char[]) copyOfRange;
            CipherState3 decodeBufferN = new CipherState3();
            // The characters are permuted before the per-character pass. Positions 0 to 3 of the
            // result form a four-character key block, which is reused through index % 4 and
            // dropped from the output.
            char[] cArrCopyOfRange = CipherState3.permuteChars(labelKey ^ 0x98c59936b5d190bfL, cArr, i);
            decodeBufferN.index = 4;
            while (decodeBufferN.index < cArrCopyOfRange.length) {
                // Nothing in this loop body increments index; the loop relies on helper q, which
                // receives the state object, to move it forward.
                decodeBufferN.start = decodeBufferN.index - 4;
                int i7 = decodeBufferN.index;
                // Each character from position 4 on is XORed with its key-block character. For
                // index 9 that is position 1, and p receives the mixed value with start = 5 and
                // the key.
                long mixed = cArrCopyOfRange[decodeBufferN.index] ^ cArrCopyOfRange[decodeBufferN.index % 4];
                long start = decodeBufferN.start;
                long key = labelKey;
                char charValue;
                try {
                    Object[] args = {mixed, start, key};
                    // Resolved Method objects are cached under a fixed id, so the class lookup and
                    // getMethod run only when that id is not yet cached.
                    Object method = ReflectionCache.cache.get(983860882);
                    if (method == null) {
                        int defaultSize = View.getDefaultSize(0, 0);
                        char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(defaultSize, c,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                .getMethod("p", long.class, long.class, long.class);
                        ReflectionCache.cache.put(983860882, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps helper exceptions in InvocationTargetException; rethrowing
                    // the cause surfaces the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArrCopyOfRange[i7] = charValue;
                try {
                    Object[] args = {decodeBufferN, decodeBufferN};
                    Object method = ReflectionCache.cache.get(-2082235053);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (Process.myPid() >> 22) + 41)).getMethod("q", Object.class, Object.class);
                        ReflectionCache.cache.put(-2082235053, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i8 = decodeCounter + 91;
                decodeFlag = i8 % 128;
                int i9 = i8 % 2;
            }
            // Skips the four key-block characters, so a permuted array of length 10 yields a
            // six-character string.
            objArr[0] = new String(cArrCopyOfRange, 4, cArrCopyOfRange.length - 4);
        } catch (Throwable th) {
            // Every failure, including the unwrapped helper exceptions, propagates to getTag
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
