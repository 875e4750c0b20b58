/*
 * A binary numeric operator whose compute multiplies two Number operands and picks the result type
 * by widening: Double if either side is a Double, otherwise Long if either side is a Long,
 * otherwise Integer. getTag builds its label by passing a one-character input and a computed shift
 * to the private decode routine, which writes the resulting String into a one-element array.
 * decode maps its key table, seed and each character through static methods loaded by reflection
 * and cached in ReflectionCache.methodCache under fixed integer keys. The static counters change
 * on every call and choose between branches; as statics they are shared by every instance and
 * nothing here synchronizes them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class CallOperation extends AbstractNumericOperator {
    /**
     * cursorA and cursorB are recomputed from each other inside decode and kept in 0..127 by %
     * 128. Only the third decode branch reads them, using the parity of cursorA + 31 to choose a
     * formula.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * stateA and stateB pass a value back and forth between compute and getTag, and each stays in
     * 0..127 through % 128. The parity of a counter plus a constant picks the branch; for example,
     * the first getTag call computes 1 + 11 = 12, which is even.
     */
    private static int stateB = 1;
    /**
     * Both flags start true and nothing in this class reassigns them, so decode always takes its
     * byte-input branch.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    private static int stateA;
    /**
     * Passed to the reflective "e" method, whose integer result is subtracted from every output
     * character in decode.
     */
    private static int keySeed = 343349592;
    /**
     * Lookup table for decode. Each entry is first passed through the reflective "b" method into a
     * new array, so this array itself is never modified.
     */
    private static char[] keyChars = {'\u196e'};

    /**
     * Only forwards both operand expressions and the source span to AbstractNumericOperator.
     */
    public CallOperation(Expression expression, Expression expression2, SourceSpan sourceSpan) {
        super(expression, expression2, sourceSpan);
    }

    @Override
    public Number compute(Number left, Number right) {
        // Example: compute(2, 3.5) returns Double 7.0 and compute(2L, 3) returns Long 6. A Float
        // is not tested for, so Float 1.5 times Integer 2 falls to the int path and gives 1 * 2 =
        // 2.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                int i = stateA + 15;
                stateB = i % 128;
                if (i % 2 == 0) {
                    boolean rightIsLong = right instanceof Long;
                    Object[] objArr = null;
                    int nullLength = objArr.length;
                    if (rightIsLong) {
                        return Long.valueOf(left.longValue() * right.longValue());
                    }
                } else if (right instanceof Long) {
                    return Long.valueOf(left.longValue() * right.longValue());
                }
                // Int multiplication wraps on overflow without any error; for example, 65536 *
                // 65536 gives 0.
                Integer product = Integer.valueOf(left.intValue() * right.intValue());
                int i1 = stateB + 77;
                stateA = i1 % 128;
                return product;
            }
            return Long.valueOf(left.longValue() * right.longValue());
        }
        return Double.valueOf(left.doubleValue() * right.doubleValue());
    }

    @Override
    public String getTag() {
        int i = stateB + 11;
        stateA = i % 128;
        Object label;
        if (i % 2 != 0) {
            // The shift depends on the platform jump-tap timeout; a 100 ms timeout gives 100 / 67
            // + 91 = 92.
            int shift = ViewConfiguration.getJumpTapTimeout() / 67 + 91;
            Object[] out = new Object[1];
            decode(null, null, shift, "\u0081", out);
            label = out[0];
        } else {
            // Any timeout below 65536 ms shifts down to 0, which gives a shift of 127.
            int shift = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out = new Object[1];
            decode(null, null, shift, "\u0081", out);
            label = out[0];
        }
        // intern returns the pooled instance, so repeated calls share a single String object for
        // an equal tag.
        return ((String) label).intern();
    }

    // Decodes the obfuscated label text into out[0].
    private static void decode(int[] codes, String text, int shift, String byteText, Object[] out) {
        // Every failure ends in rethrow, which throws the original Throwable unchecked, so callers
        // get its real type without a throws clause.
        try {
            Object bytesObject = byteText;
            if (byteText != null) {
                // ISO-8859-1 turns each char from 0 to 255 into exactly one byte, so there is one
                // byte per input character. Values above 127 become negative Java bytes.
                bytesObject = byteText.getBytes("ISO-8859-1");
                int i = cursorA + 7;
                cursorB = i % 128;
            }
            byte[] bytes = (byte[]) bytesObject;
            // A null text stays null; only the flagB branch reads textChars.
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeState stringWriter2 = new DecodeState();
            char[] table = keyChars;
            Throwable error;
            // Any failure of a reflective call stores its Throwable in error and breaks out of
            // this block to the unwrapping code that follows it.
            decodeBlock: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The method is resolved once, through ReflectionCache.loadClass with
                            // arguments computed from platform calls, and then stored under this
                            // key so that later calls skip the lookup.
                            Object method = ReflectionCache.methodCache.get(122475841);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (-1 - android.os.Process.getGidForName("")), View.resolveSize(0, 0) + 41))
                                        .getMethod("b", int.class);
                                ReflectionCache.methodCache.put(122475841, method);
                            }
                            // The null receiver means the method is static. Its boxed result is
                            // unboxed to the mapped char.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decodeBlock;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int seed = keySeed;
                int offset;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(122565214);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                41 - KeyEvent.keyCodeFromString(""))).getMethod("e", int.class);
                        ReflectionCache.methodCache.put(122565214, method);
                    }
                    // This offset is subtracted from every table lookup in the branches below.
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decodeBlock;
                }
                if (flagA) {
                    int i = cursorB + 87;
                    cursorA = i % 128;
                    stringWriter2.length = bytes.length;
                    char[] result = new char[stringWriter2.length];
                    stringWriter2.position = 0;
                    while (stringWriter2.position < stringWriter2.length) {
                        // The input is read from its end, so position 0 takes the last byte. The
                        // table index is that byte plus shift, and the char is the table value
                        // minus offset.
                        result[stringWriter2.position] = (char) (table[bytes[stringWriter2.length - 1 - stringWriter2.position] + shift] - offset);
                        try {
                            Object[] args = new Object[2];
                            // The "a" method receives the DecodeState as both arguments. Nothing
                            // else in this loop changes position, so the loop ends only when that
                            // call moves position up to length.
                            args[1] = stringWriter2;
                            args[0] = stringWriter2;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                int first = ViewConfiguration.getPressedStateDuration() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(first,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        TextUtils.getTrimmedLength("") + 41)).getMethod("a", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decodeBlock;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (flagB) {
                    // The same scheme as the byte branch, except that it reads textChars and
                    // subtracts shift from the index instead of adding it.
                    stringWriter2.length = textChars.length;
                    char[] result = new char[stringWriter2.length];
                    stringWriter2.position = 0;
                    while (stringWriter2.position < stringWriter2.length) {
                        int i = cursorA + 95;
                        cursorB = i % 128;
                        result[stringWriter2.position] = (char) (table[textChars[stringWriter2.length - 1 - stringWriter2.position] - shift] - offset);
                        try {
                            Object[] args = new Object[2];
                            args[1] = stringWriter2;
                            args[0] = stringWriter2;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        Color.argb(0, 0, 0, 0) + 41)).getMethod("a", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decodeBlock;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only when both flags are false; it reads the int codes array.
                stringWriter2.length = codes.length;
                char[] result = new char[stringWriter2.length];
                stringWriter2.position = 0;
                int i = cursorB + 81;
                while (true) {
                    cursorA = i % 128;
                    if (stringWriter2.position >= stringWriter2.length) {
                        break;
                    }
                    int i1 = cursorA + 31;
                    cursorB = i1 % 128;
                    int next;
                    if (i1 % 2 == 0) {
                        result[stringWriter2.position] = (char) (table[codes[(stringWriter2.length >> 0) - stringWriter2.position] >> shift] - offset);
                        next = stringWriter2.position - 1;
                    } else {
                        // On odd parity it reads codes in reverse, subtracts shift from the index
                        // and advances position by one.
                        result[stringWriter2.position] = (char) (table[codes[stringWriter2.length - 1 - stringWriter2.position] - shift] - offset);
                        next = stringWriter2.position + 1;
                    }
                    stringWriter2.position = next;
                    i = cursorB + 45;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so when a cause exists it is thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the argument cast to an inferred unchecked type and never returns. The
     * RuntimeException return type lets callers write throw rethrow(...) so that the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
