/*
 * Implements a binary chain step whose test accepts any non-negative value, plus a getTag that
 * builds the operation's name at run time. getTag derives five arguments from Android platform
 * calls and passes them to decode. decode asks helper g for the name length, starts the string
 * with helper f, and then produces each further character from the previous one plus an entry from
 * nameBytes or nameShorts, shifted by the s and b arguments. All helpers are static methods looked
 * up by reflection and cached by id in ReflectionCache.cache. The counter fields are shared static
 * state advanced by every call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class MultiplyOperation extends AbstractBinaryChain {
    /**
     * Counters advanced on each call and reduced % 128, so they stay in the range 0 to 127.
     */
    private static int decodeFlag;
    private static int decodeCounter = 1;
    private static int stateCounter = 1;
    private static int stateFlag;
    /**
     * Keys and tables read only by decode. nameKey goes to helper g and into the count
     * adjustments, nameIndexKey offsets the start position, nameSeed is passed to helper f, and
     * nameBytes or nameShorts supply the per-character deltas.
     */
    private static int nameKey = 1798721644;
    private static short[] nameShorts;
    private static int nameIndexKey = -909482038;
    private static int nameSeed = -709354129;
    private static byte[] nameBytes = {118, 86};

    public MultiplyOperation(Expression left, Expression right, SourceSpan rangeSpan) {
        super(left, right, rangeSpan);
    }

    @Override
    final boolean test(int i) {
        int i2 = stateCounter + 97;
        stateFlag = i2 % 128;
        int i3 = i2 % 2;
        if (!(i < 0)) {
            return true;
        }
        stateCounter = (i2 + 67) % 128;
        int i4 = i2 % 2;
        return false;
    }

    @Override
    public final String getTag() {
        int i = stateCounter + 75;
        stateFlag = i % 128;
        int i2 = i % 2;
        // Each decode argument is computed from a platform call rather than written as a literal.
        // s and b shift every character, i goes to helper f, the fourth argument goes to helper g
        // for the count, and the fifth sets the start position.
        short combineMeasuredStates = (short) (View.combineMeasuredStates(0, 0) - 66);
        float fLength = PointF.length(0.0f, 0.0f);
        byte b = (byte) ((fLength > 0.0f ? 1 : (fLength == 0.0f ? 0 : -1)) + 33);
        long jPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = 1097970436 - (jPackedPositionForChild < 0 ? -1 : jPackedPositionForChild == 0 ? 0 : 1);
        int threadPriority = (Process.getThreadPriority(0) + 20) >> 6;
        Object[] objArr = new Object[1];
        decode(combineMeasuredStates, b, i3, threadPriority - 56, 1560528995 - MotionEvent.axisFromString(""), objArr);
        // Interning makes repeated calls return one shared String instance.
        String strIntern = ((String) objArr[0]).intern();
        int i4 = stateCounter + 59;
        stateFlag = i4 % 128;
        int i5 = i4 % 2;
        return strIntern;
    }

    // Decodes the operation's name through the reflectively resolved helpers "g", "h" and "f".
    private static void decode(short s, byte b, int i, int i1, int i2, Object[] objArr) {
        try {
            // decodeState2 carries the position, previous character, current value and count
            // between this method and helper f.
            DecodeState2 decodeState2 = new DecodeState2();
            StringBuilder sb = new StringBuilder();
            int iInvoke;
            try {
                // Helper g turns i1 and nameKey into the character count; a result of -1 means the
                // count must instead be recovered from the tables below.
                Object[] args = {i1, nameKey};
                Object method = ReflectionCache.cache.get(-1903297911);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                            (char) (-1 - Process.getGidForName("")),
                            (Process.getThreadPriority(0) + 20 >> 6) + 41))
                            .getMethod("g", int.class, int.class);
                    ReflectionCache.cache.put(-1903297911, method);
                }
                iInvoke = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean needsLength = iInvoke == -1;
            if (needsLength) {
                int i4 = decodeCounter + 109;
                decodeFlag = i4 % 128;
                // Table bytes are first mapped one by one through helper h into a fresh array of
                // the same length, leaving nameBytes itself unchanged.
                byte[] bArr = nameBytes;
                if (i4 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (bArr != null) {
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        byte value;
                        try {
                            Object[] args = {(int) bArr[i5]};
                            Object method = ReflectionCache.cache.get(122654587);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        40 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("h", int.class);
                                ReflectionCache.cache.put(122654587, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bArr2[i5] = value;
                    }
                    bArr = bArr2;
                }
                if (bArr != null) {
                    int i7 = decodeFlag + 15;
                    decodeCounter = i7 % 128;
                    int i8;
                    // Both branches read the table entry chosen by helper g from i2 and
                    // nameIndexKey, XOR it with a fixed mask and combine it with nameKey. Which
                    // combination applies depends on the parity of the counter.
                    if (i7 % 2 == 0) {
                        byte[] bArr3 = nameBytes;
                        int indexKey = nameIndexKey;
                        int index;
                        try {
                            Object[] args = {i2, indexKey};
                            Object method = ReflectionCache.cache.get(-1903297911);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(Process.myTid() >> 22,
                                        (char) (KeyEvent.getMaxKeyCode() >> 16), 41 - View.MeasureSpec.getMode(0)))
                                        .getMethod("g", int.class, int.class);
                                ReflectionCache.cache.put(-1903297911, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        i8 = (byte) (int) (bArr3[index] ^ 0x6fa2494f6b365056L)
                                >> (int) (nameKey % 8044072489887092822L);
                    } else {
                        byte[] bArr3 = nameBytes;
                        int indexKey = nameIndexKey;
                        int index;
                        try {
                            Object[] args = {i2, indexKey};
                            Object method = ReflectionCache.cache.get(-1903297911);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41))
                                        .getMethod("g", int.class, int.class);
                                ReflectionCache.cache.put(-1903297911, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        i8 = (byte) (int) (bArr3[index] ^ 0x6fa2494f6b365056L) + (int) (nameKey ^ 0x6fa2494f6b365056L);
                    }
                    // The recovered count is narrowed to a byte, so it lies between -128 and 127;
                    // a zero or negative value leaves the name empty.
                    iInvoke = (byte) i8;
                    int i9 = decodeCounter + 19;
                    decodeFlag = i9 % 128;
                    int i10 = i9 % 2;
                } else {
                    // Without a byte table the count comes from nameShorts instead, indexed by i2
                    // shifted by the masked nameIndexKey.
                    iInvoke = (short) ((short) (int) (nameShorts[i2 + (int) (nameIndexKey ^ 0x6fa2494f6b365056L)]
                            ^ 0x6fa2494f6b365056L) + (int) (nameKey ^ 0x6fa2494f6b365056L));
                }
            }
            // A count of zero or less skips all character generation, and decode then returns an
            // empty string.
            if (!(iInvoke <= 0)) {
                // The start position is i2 plus the count, minus 2, plus the masked nameIndexKey.
                // When the count came from the tables, one more is added whenever decodeCounter +
                // 43 is even.
                int position = i2 + iInvoke - 2 + (int) (nameIndexKey ^ 0x6fa2494f6b365056L);
                int r7;
                if (needsLength) {
                    int i10 = decodeCounter + 43;
                    decodeFlag = i10 % 128;
                    r7 = (i10 % 2 != 0 ? 16 : 60) != 16 ? 1 : 0;
                } else {
                    r7 = 0;
                }
                decodeState2.position = position + r7;
                Object append;
                try {
                    // Helper f produces the first character into decodeState2.value using i and
                    // nameSeed, and the builder it returns receives that character.
                    Object[] args = {decodeState2, i, nameSeed, sb};
                    Object method = ReflectionCache.cache.get(-2107390936);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) View.resolveSizeAndState(0, 0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 41))
                                .getMethod("f", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-2107390936, method);
                    }
                    append = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) append).append(decodeState2.value);
                // previous must hold the last emitted character, because each following character
                // is computed as an offset from it.
                decodeState2.previous = decodeState2.value;
                byte[] bArr6 = nameBytes;
                if (bArr6 != null) {
                    int i13 = decodeFlag + 47;
                    decodeCounter = i13 % 128;
                    byte[] bArr7 = new byte[i13 % 2 != 0 ? bArr6.length : bArr6.length];
                    for (int i14 = 0; i14 < bArr7.length; i14++) {
                        bArr7[i14] = (byte) (int) (bArr6[i14] ^ 0x6fa2494f6b365056L);
                    }
                    bArr6 = bArr7;
                }
                boolean z = bArr6 != null;
                // count starts at 1 because the first character is already emitted. A count of 3
                // therefore runs this loop for count 1 and 2, giving three characters in total.
                decodeState2.count = 1;
                while (decodeState2.count < iInvoke) {
                    if (z) {
                        int i15 = decodeFlag + 113;
                        decodeCounter = i15 % 128;
                        char c;
                        if (i15 % 2 == 0) {
                            int i16 = decodeState2.position;
                            decodeState2.position = i16 << 0;
                            byte b2 = (byte) (int) (nameBytes[i16] * 8044072489887092822L);
                            c = (char) (decodeState2.previous >>> ((byte) (b2 % s) | b));
                        } else {
                            byte b2 = (byte) (int) (nameBytes[decodeState2.position--] ^ 0x6fa2494f6b365056L);
                            // The masked table byte plus s, XORed with b, is added to the previous
                            // character; for previous 'a', an adjusted delta of 2 gives 'c'. The
                            // position then moves down by one.
                            c = (char) (decodeState2.previous + ((byte) (b2 + s) ^ b));
                        }
                        decodeState2.value = c;
                    } else {
                        // The short-table path applies the same previous-plus-delta rule using
                        // nameShorts and also moves the position down by one.
                        short s2 = (short) (int) (nameShorts[decodeState2.position--] ^ 0x6fa2494f6b365056L);
                        decodeState2.value = (char) (decodeState2.previous + ((short) (s2 + s) ^ b));
                    }
                    sb.append(decodeState2.value);
                    decodeState2.previous = decodeState2.value;
                    decodeState2.count++;
                }
            }
            String string = sb.toString();
            int i18 = decodeCounter + 107;
            decodeFlag = i18 % 128;
            if (i18 % 2 != 0) {
                int length3 = ((Object[]) null).length;
            }
            // The result is handed back through the single-element array, which getTag reads from
            // index 0.
            objArr[0] = string;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
