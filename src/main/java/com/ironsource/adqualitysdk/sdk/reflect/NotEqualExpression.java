/*
 * Supplies the not-equal outcome to the ComparisonExpression framework. A numeric comparison
 * result of zero means false and any other result means true, while strings are compared with
 * equals and count as true only when they differ. getTag produces the operator's tag by decoding a
 * fixed char string, rewriting each character with a reflectively loaded helper that receives
 * keyLow. The static counters are stepped on calls and used only for branch parity.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class NotEqualExpression extends ComparisonExpression {
    private static int decodeLastIndex;
    private static int decodeOpIndex = 1;
    private static int opIndex = 1;
    private static int lastIndex;
    /**
     * The base key is XORed with a fixed constant to seed permuteChars, and it is also passed
     * unchanged to the helper p for every character.
     */
    private static long keyLow = -8966483649737635090L;

    public NotEqualExpression(Expression expression, Expression expression2, SourceSpan sourceSpan) {
        super(expression, expression2, sourceSpan);
    }

    /**
     * i is treated as a compareTo-style result: 0 returns false, and any other value, such as -1
     * or 3, returns true.
     */
    @Override
    final boolean testCompare(int i) {
        int next = lastIndex + 31;
        int step = next % 128;
        opIndex = step;
        int parity = next % 2;
        if ((i != 0 ? 0 : 1) != 0) {
            return false;
        }
        step += 79;
        lastIndex = step % 128;
        int parity2 = step % 2;
        return true;
    }

    @Override
    final boolean testStrings(String str, String str2) {
        int next = opIndex + 105;
        lastIndex = next % 128;
        int parity = next % 2;
        if ((!str.equals(str2) ? 0 : 1) != 1) {
            int next2 = opIndex + 23;
            lastIndex = next2 % 128;
            int parity2 = next2 % 2;
            return true;
        }
        return false;
    }

    @Override
    final boolean testObjects(Object obj, Object obj2) {
        int counter = opIndex;
        int next = counter + 33;
        lastIndex = next % 128;
        int parity = next % 2;
        boolean result = false;
        if ((obj != obj2 ? 51 : 89) != 89) {
            counter += 123;
            int step = counter % 128;
            lastIndex = step;
            if ((counter % 2 != 0 ? 0 : 1) == 1) {
                result = true;
            }
            step += 85;
            opIndex = step % 128;
            int parity2 = step % 2;
        }
        return result;
    }

    @Override
    public final String getTag() {
        int next = lastIndex + 25;
        opIndex = next % 128;
        int parity = next % 2;
        // The offset for permuteChars comes from a KeyEvent call instead of a literal.
        int offset = 1 - KeyEvent.normalizeMetaState(0);
        Object[] out = new Object[1];
        decode("\u6ea4\u6e85\u82b0\u58dc\uadc5\ueca4", offset, out);
        // The decoded symbol is interned, so each call returns the same String instance.
        String symbol = ((String) out[0]).intern();
        int next2 = lastIndex + 63;
        opIndex = next2 % 128;
        int parity2 = next2 % 2;
        return symbol;
    }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decode(String s, int offset, Object[] out) {
        // The input is turned into a char array, and CipherState3.permuteChars builds a working
        // buffer from it, the derived key and the offset. Each char from index 4 onward is then
        // rewritten by the helper p. The first four chars serve only as a header.
        try {
            Object chars;
            if ((s != null ? 72 : 71) != 72) {
                chars = s;
            } else {
                int next = decodeOpIndex + 93;
                decodeLastIndex = next % 128;
                if ((next % 2 != 0 ? 52 : 14) != 14) {
                    chars = s.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = s.toCharArray();
                }
            }
            char[] input = (char[]) chars;
            CipherState3 decoder = new CipherState3();
            char[] buffer = CipherState3.permuteChars(keyLow ^ 0x98c59936b5d190bfL, input, offset);
            decoder.index = 4;
            int next = decodeLastIndex + 71;
            decodeOpIndex = next % 128;
            int parity = next % 2;
            // decoder.index is not incremented here. Progress depends on the reflective call q,
            // which receives the decoder state after each char.
            while ((decoder.index < buffer.length ? 1 : 0) != 0) {
                // keyIndex counts output positions from zero, so index 4 gives keyIndex 0.
                decoder.keyIndex = decoder.index - 4;
                int position = decoder.index;
                // Each char is XORed with one of the four header chars, cycling through them:
                // index 5 pairs with buffer[1], and index 8 pairs with buffer[0].
                long mixed = buffer[decoder.index] ^ buffer[decoder.index % 4];
                long keyIndex = decoder.keyIndex;
                long key = keyLow;
                Throwable e;
                failure: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyIndex;
                        args[0] = mixed;
                        // This cache key and the helper signature are the same ones NullExpression
                        // uses, so whichever class runs first fills the cache entry for both.
                        Object method = ReflectionCache.methodCache.get(983860882);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                    (char) (android.os.Process.getGidForName("") + 1), 41 - TextUtils.indexOf("", "")))
                                    .getMethod("p", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(983860882, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break failure;
                    }
                    buffer[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object method = ReflectionCache.methodCache.get(-2082235053);
                        if (method == null) {
                            int blue = Color.blue(0);
                            char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(blue, c,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40))
                                    .getMethod("q", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                }
                // A reflective failure surfaces as its underlying cause when there is one;
                // otherwise the caught Throwable is thrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The four header chars are skipped, so a 10-char buffer yields a 6-char string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This rethrows any Throwable unchecked, which lets decode propagate reflection exceptions
     * without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
