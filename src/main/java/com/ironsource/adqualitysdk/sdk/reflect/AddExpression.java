/*
 * Evaluates an addition node of the expression tree by resolving the right operand, then the left,
 * against the same request and bridge. Each operand is passed with its identity hash to
 * Value.dispatch. If either call returns a String, the two raw values are joined as text.
 * Otherwise both operands are converted with asNumber and added in the widest type present:
 * double, then long, then int. getTag produces the node's tag through the private decode routine,
 * which runs a 16-round Feistel-style transform over packed int pairs using a key mapped through
 * reflectively loaded helpers. The static counters are stepped on nearly every call and are shared
 * by process, getTag and decode.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Operand storage and the source span are handled by ValuePair; this class adds only evaluation
 * and the tag.
 */
public final class AddExpression extends ValuePair {
    /**
     * The four counters below are only ever stepped modulo 128 from one another, and their parity
     * picks between branches.
     */
    private static int decodeLastIndex;
    private static int decodeOpIndex = 1;
    private static int opIndex = 1;
    private static int lastIndex;
    // Key schedule used by decode
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Both operands and the span go straight to ValuePair; nothing is evaluated until process
     * runs.
     */
    public AddExpression(Expression expression, Expression expression2, SourceSpan sourceSpan) {
        super(expression, expression2, sourceSpan);
    }

    @Override
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        try {
            // The right side is resolved before the left, so any side effects of resolveChain
            // happen in that order. Because resolveChain holds the right operand, right-then-left
            // is also the order used in the text result.
            Value resolveChain = getRight().resolveChain(context2, webViewBridge);
            Value resolveChain2 = getLeft().resolveChain(context2, webViewBridge);
            Object[] args = new Object[1];
            int i = 0;
            args[0] = resolveChain;
            // The check passes the operand together with its System.identityHashCode, looked up
            // reflectively. Only a String result counts; any other result, including null, lets
            // evaluation go on to the next operand or to numeric addition.
            Object dispatch = Value.dispatch(args, -1102896907, 1102896907,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, resolveChain)).intValue());
            if (!(dispatch instanceof String)) {
                Object dispatch2 = Value.dispatch(new Object[]{resolveChain2}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, resolveChain2)).intValue());
                if (!(dispatch2 instanceof String)) {
                    // Both conversions run only after neither operand was reported as a String, so
                    // asNumber is never reached for text operands here.
                    Number number = resolveChain.asNumber();
                    Number otherNumber = resolveChain2.asNumber();
                    doubleSum: {
                        // A Double on the right side skips this block and goes straight to the
                        // double sum. Otherwise, a Double on the left side still forces the double
                        // sum through the breaks below.
                        if ((!(number instanceof Double) ? 1 : i) == 1) {
                            int next = lastIndex + 125;
                            opIndex = next % 128;
                            if (next % 2 == 0) {
                                boolean otherIsDouble = otherNumber instanceof Double;
                                try {
                                    ((Object) null).hashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (otherIsDouble) {
                                    break doubleSum;
                                }
                            } else if (otherNumber instanceof Double) {
                                break doubleSum;
                            }
                            // The int sum is used only when neither side is a Long. For example,
                            // Integer 2 and Integer 3 give Value(5), while Long 2 and Integer 3
                            // fall through to the long sum and give Value(5L).
                            if ((!(number instanceof Long) ? 93 : 1) != 1) {
                                int next2 = lastIndex + 115;
                                opIndex = next2 % 128;
                                int parity = next2 % 2;
                                if (!(otherNumber instanceof Long)) {
                                    // The sum is computed in int arithmetic, so it wraps on
                                    // overflow: Integer.MAX_VALUE plus 1 yields Integer.MIN_VALUE.
                                    return new Value(number.intValue() + otherNumber.intValue());
                                }
                            }
                            // Reached when at least one side is a Long and neither is a Double.
                            // Java long addition also wraps silently on overflow.
                            Value sum = new Value(number.longValue() + otherNumber.longValue());
                            int next2 = lastIndex + 35;
                            opIndex = next2 % 128;
                            int parity = next2 % 2;
                            return sum;
                        }
                    }
                    // Reached whenever either side is a Double. For example, Double 1.5 and
                    // Integer 2 give Value(3.5), and Long values are widened here without any
                    // error.
                    Value sum = new Value(number.doubleValue() + otherNumber.doubleValue());
                    int next = lastIndex + 121;
                    opIndex = next % 128;
                    int parity = next % 2;
                    return sum;
                }
            }
            // Text result: the right operand's raw value comes first, then the left's. A null raw
            // value is appended by StringBuilder as the four characters null.
            return new Value(new StringBuilder().append(resolveChain.getValue()).append(resolveChain2.getValue()).toString());
        } catch (Throwable throwable) {
            // Any Throwable from resolution, dispatch or reflection leaves the method unchanged,
            // including checked exceptions, without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Both branches decode the same two-int block and differ only in how the length argument is
     * computed from a TextUtils call. The result is cast to String, so decode must have stored one
     * in out[0].
     */
    @Override
    public final String getTag() {
        int next = opIndex + 125;
        lastIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        Object decoded;
        if ((parity != 0 ? 1 : 0) != 0) {
            int[] data = {-1416944066, 547771303};
            int length = TextUtils.indexOf("", "", 1, 1) * 1;
            Object[] out = new Object[1];
            decode(data, length, out);
            decoded = out[0];
        } else {
            int[] data = {-1416944066, 547771303};
            int length = 1 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decode(data, length, out);
            decoded = out[0];
        }
        // Interning means repeated calls hand back one shared String instance for the tag.
        String tag = ((String) decoded).intern();
        int next2 = lastIndex + 39;
        opIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : zero) != 0) {
            try {
                ((Object) null).hashCode();
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    // Decodes an obfuscated string from packed int blocks and stores the result in out[0]
    private static void decode(int[] data, int length, Object[] out) {
        // A cipher state holds the current block position and the two 32-bit halves. The output
        // array gets two chars per input int, so the length argument must not exceed data.length *
        // 2. Each int pair is read as one 64-bit block, so data should hold an even number of
        // ints.
        try {
            CipherState2 cipher = new CipherState2();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] schedule = keySchedule;
            Throwable e;
            failure: {
                // Every schedule entry is mapped through the static method n, found by reflection.
                // Only the length of this mapped array is used afterwards, because the key itself
                // is rebuilt from keySchedule further down.
                if ((schedule != null ? 89 : 34) == 89) {
                    int count = schedule.length;
                    int[] transformed = new int[count];
                    for (int j = 0; j < count; j++) {
                        int entry = schedule[j];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            // The Method is cached in ReflectionCache.methodCache under a fixed
                            // integer key, so loadClass and getMethod run only on the first
                            // lookup. NotEqualExpression and NullExpression share the same cache,
                            // though they use other keys.
                            Object method = ReflectionCache.methodCache.get(122833333);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        Color.rgb(0, 0, 0) + 16777257)).getMethod("n", int.class);
                                ReflectionCache.methodCache.put(122833333, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break failure;
                        }
                        transformed[j] = intValue;
                    }
                    schedule = transformed;
                }
                // count is the schedule length, and the rounds below index key up to 17, so the
                // schedule needs at least 18 entries.
                int count = schedule.length;
                int[] key = new int[count];
                int[] source = keySchedule;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    int j = 0;
                    while ((j < sourceLength ? 28 : 42) == 28) {
                        int next = decodeOpIndex + 95;
                        decodeLastIndex = next % 128;
                        if ((next % 2 != 0 ? 40 : 83) != 40) {
                            // Each keySchedule entry is mapped through the same cached n method,
                            // and converted then becomes the key source.
                            int entry = source[j];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = ReflectionCache.methodCache.get(122833333);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1), 41 - TextUtils.indexOf("", "")))
                                            .getMethod("n", int.class);
                                    ReflectionCache.methodCache.put(122833333, method);
                                }
                                // If n throws, the labeled break leaves every loop, and the cause
                                // is rethrown after the block.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break failure;
                            }
                            converted[j] = intValue;
                            j++;
                            continue;
                        }
                        int entry = source[j];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(122833333);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                        TextUtils.lastIndexOf("", '0') + 42)).getMethod("n", int.class);
                                ReflectionCache.methodCache.put(122833333, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break failure;
                        }
                        converted[j] = intValue;
                        j %= 0;
                    }
                    int next = decodeLastIndex + 109;
                    decodeOpIndex = next % 128;
                    int parity = next % 2;
                    source = converted;
                }
                // Only count entries are copied. Both count and source come from keySchedule, so
                // the lengths match.
                System.arraycopy(source, 0, key, 0, count);
                cipher.position = 0;
                rounds: while (true) {
                    // Nothing in this method advances cipher.position. The loop therefore depends
                    // on the reflective call m after each block to move it forward.
                    if (cipher.position < data.length) {
                        int next = decodeLastIndex + 85;
                        decodeOpIndex = next % 128;
                        int parity = next % 2;
                        // Each int is split into its high and low 16-bit chars and then rejoined
                        // into a 32-bit half. For example, 0x00410042 becomes chars 0x0041 and
                        // 0x0042, and then left = 0x00410042 again.
                        block[0] = (char) (data[cipher.position] >> 16);
                        block[1] = (char) data[cipher.position];
                        block[2] = (char) (data[cipher.position + 1] >> 16);
                        block[3] = (char) data[cipher.position + 1];
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        // reverseArray is called on the key once before and once after each
                        // block's rounds, so every block starts from the same key order.
                        CipherState2.reverseArray(key);
                        for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                            // In each round, the left half is XORed with key[round] and then
                            // mixed. The helper k turns the mixed value and the state into the new
                            // right half, while the old right half becomes the new left.
                            cipher.left ^= key[round];
                            int mixed = CipherState2.mixWord(cipher.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = ReflectionCache.methodCache.get(10695560);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, c, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 41))
                                            .getMethod("k", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(10695560, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break rounds;
                            }
                            cipher.left = cipher.right;
                            cipher.right = intValue;
                        }
                        // The swap cancels the exchange made by the last round. key[16] and
                        // key[17] are then XORed in as final whitening.
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        cipher.right ^= key[16];
                        cipher.left ^= key[17];
                        int leftValue = cipher.left;
                        int rightValue = cipher.right;
                        // The unsigned shift gives the same char as the signed shift used on
                        // input, because the cast keeps only the low 16 bits.
                        block[0] = (char) (cipher.left >>> 16);
                        block[1] = (char) cipher.left;
                        block[2] = (char) (cipher.right >>> 16);
                        block[3] = (char) cipher.right;
                        CipherState2.reverseArray(key);
                        // Four chars are written per block, starting at twice the block position,
                        // which lines them up with the input ints.
                        chars[cipher.position * 2] = block[0];
                        chars[cipher.position * 2 + 1] = block[1];
                        chars[cipher.position * 2 + 2] = block[2];
                        chars[cipher.position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = ReflectionCache.methodCache.get(1365438799);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        41 - Color.red(0))).getMethod("m", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1365438799, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                    }
                    // Only the first length chars become the result. Any padding in the last block
                    // is dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective calls wrap the helper's own exception, so its cause is thrown when one
            // exists. Otherwise the caught Throwable is thrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees a
     * definite exit.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
