/*
 * Represents a loop in the expression tree. It holds four child expressions, runs them in process,
 * and gives them value equality, hashing and a text form. process evaluates init once through
 * runStep. Then, while condition resolves to true, it processes next, stops on a marked result,
 * returns an enabled result directly, and otherwise resolves body before testing condition again.
 * equals hands the comparison to compareFields, and hashCode combines the same four fields, so
 * equal nodes hash alike. toString interleaves the children with separators produced by decode,
 * which reads a static alphabet and methods reached by reflection and cached in ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class LoopNode extends Expression {
    private static int read;
    private static int write = 1;
    private static int position;
    private static int depth = 1;
    /**
     * decodeBytes and decodeChars pick which input decode reads: the byte path wins when
     * decodeBytes is set, the char path runs only when decodeBytes is clear and decodeChars is
     * set, and the int-code path runs otherwise.
     */
    private static boolean decodeChars = true;
    /**
     * Alphabet that decode indexes with each input unit plus or minus offset; when non-null, every
     * entry is first mapped through a reflected method into a fresh array.
     */
    private static char[] value = {};
    private static boolean decodeBytes = true;
    /**
     * Key handed to a reflected method whose int result is subtracted from every decoded
     * character.
     */
    private static int shift = 343349675;
    /**
     * Evaluated once before the first condition test; may be null, in which case runStep yields an
     * empty Value instead.
     */
    private Expression init;
    /**
     * Must be non-null for process, which resolves it before each iteration without a null check.
     */
    private Expression condition;
    /**
     * Resolved after each iteration that neither breaks nor returns, just before condition is
     * tested again; may be null.
     */
    private Expression body;
    /**
     * Processed first in every iteration without a null check, so it must be set whenever
     * condition is true at least once.
     */
    private Expression next;

    /**
     * Compares args[0], a LoopNode, with args[1] and returns a Boolean; the three int parameters
     * play no part in the result. The same reference gives true, and null or a different runtime
     * class gives false. Otherwise init, condition, body and next must each be equal, where two
     * nulls count as equal and a null against a non-null does not.
     */
    public static Object compareFields(Object[] args, int comparison, int hashCode, int identity) {
        LoopNode self = (LoopNode) args[0];
        Object other = args[1];
        Boolean result;
        if (self == other) {
            int counter = depth + 53;
            position = counter % 128;
            int parity = counter % 2;
            result = true;
        } else {
            if (other != null) {
                int counter = depth + 29;
                position = counter % 128;
                int parity = counter % 2;
                // Requires the identical runtime class; since LoopNode is final, other must itself
                // be a LoopNode to go further.
                if ((self.getClass() != other.getClass() ? 0 : 1) != 0) {
                    LoopNode that = (LoopNode) other;
                    Expression init = self.init;
                    int absentMarker = 98;
                    // If init is set, a mismatch means !init.equals(that.init); if init is null, a
                    // mismatch means that.init is non-null.
                    if ((init != null ? 38 : 98) != 38 ? that.init != null : !init.equals(that.init)) {
                        return false;
                    }
                    Expression condition = self.condition;
                    if (condition != null) {
                        if (!condition.equals(that.condition)) {
                            int mismatchCounter = depth + 57;
                            position = mismatchCounter % 128;
                            int mismatchParity = mismatchCounter % 2;
                            return false;
                        }
                    } else if (that.condition != null) {
                        return false;
                    }
                    Expression body = self.body;
                    // Same null-safe test for body, but written positively: the block runs only
                    // when the two bodies match.
                    if ((body != null ? 87 : absentMarker) != 87 ? that.body == null : body.equals(that.body)) {
                        Expression next = self.next;
                        Expression otherNext = that.next;
                        // With next set, its equals decides the final answer; with next null, the
                        // answer is true only if that.next is also null.
                        if (next != null) {
                            return next.equals(otherNext);
                        }
                        if (otherNext == null) {
                            int matchCounter = depth + 29;
                            position = matchCounter % 128;
                            int matchParity = matchCounter % 2;
                            return true;
                        }
                    }
                    return false;
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Stores the four children as given, with no null checks; process later needs condition, and
     * needs next whenever the loop body runs at least once.
     */
    public LoopNode(Expression init, Expression condition, Expression body, Expression next) {
        this.init = init;
        this.condition = condition;
        this.body = body;
        this.next = next;
    }

    /**
     * Runs a for-style loop and returns either the first enabled result of next or an empty Value.
     * Example: if condition is true twice and next returns an unmarked, not-enabled value each
     * time, body is resolved twice, and the third condition test ends the loop with new
     * Value(null).
     */
    @Override
    public final Value process(Request context, WebViewBridge state) {
        int counter = position + 115;
        depth = counter % 128;
        int parity = counter % 2;
        runStep(init, context, state);
        // The condition is tested before every iteration, including the first, so a false
        // condition skips next and body entirely.
        while (condition.resolveChain(context, state).asBoolean()) {
            Value result = next.process(context, state);
            // A marked result ends the loop, and this check comes before the enabled check, so a
            // result that is both marked and enabled is dropped and the empty Value is returned.
            if ((!result.isMarked() ? 57 : 50) != 57) {
                break;
            }
            // An enabled result is passed straight back to the caller, and body is not resolved
            // for that iteration.
            if ((result.isEnabled() ? 81 : 3) == 81) {
                int returnCounter = position + 117;
                depth = returnCounter % 128;
                int returnParity = returnCounter % 2;
                return result;
            }
            runStep(body, context, state);
        }
        // Returned both when the condition turns false and after a marked result, so callers
        // cannot tell the two endings apart.
        return new Value(null);
    }

    /**
     * Resolves an optional step and returns its chain result, or a new empty Value when the step
     * is null; process discards the returned value, so only the step's side effects matter.
     */
    private static Value runStep(Expression step, Request context, WebViewBridge state) {
        int counter = depth + 33;
        position = counter % 128;
        int parity = counter % 2;
        if ((step != null ? 0 : 1) != 1) {
            return step.resolveChain(context, state);
        }
        Value empty = new Value(null);
        int emptyCounter = position + 105;
        depth = emptyCounter % 128;
        int emptyParity = emptyCounter % 2;
        return empty;
    }

    /**
     * Builds text of the form prefix, init, separator, condition, separator, body, separator,
     * next, with each separator produced by decode from an offset computed through platform helper
     * calls. init and body are skipped when null, while a null condition or next is appended by
     * StringBuilder as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int prefixOffset = TextUtils.getOffsetBefore("", 0) + 127;
        Object[] prefixOut = new Object[1];
        decode(null, null, prefixOffset, "", prefixOut);
        builder.append(((String) prefixOut[0]).intern());
        Expression init = this.init;
        if ((init != null ? 1 : 0) != 0) {
            int counter = depth + 9;
            position = counter % 128;
            int parity = counter % 2;
            builder.append(init);
            int afterCounter = depth + 119;
            position = afterCounter % 128;
            int afterParity = afterCounter % 2;
        }
        int conditionOffset = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] conditionOut = new Object[1];
        decode(null, null, conditionOffset, "", conditionOut);
        builder.append(((String) conditionOut[0]).intern());
        builder.append(condition);
        int bodyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        Object[] bodyOut = new Object[1];
        decode(null, null, bodyOffset, "", bodyOut);
        builder.append(((String) bodyOut[0]).intern());
        Expression body = this.body;
        if ((body != null ? 70 : 86) != 86) {
            int counter = depth + 87;
            position = counter % 128;
            if (counter % 2 != 0) {
                builder.append(body);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                builder.append(body);
            }
        }
        int nextOffset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] nextOut = new Object[1];
        decode(null, null, nextOffset, "", nextOut);
        return builder.append(((String) nextOut[0]).intern()).append(next).toString();
    }

    /**
     * Combines the four children with the usual multiply-by-31 scheme, counting null as 0, so
     * nodes equal under compareFields get the same hash. Example with child hashes 1, 2, 3 and 4:
     * 1*31 = 31, (31+2)*31 = 1023, (1023+3)*31 = 31806, and 31806+4 = 31810. Overflow wraps
     * silently as int arithmetic.
     */
    @Override
    public final int hashCode() {
        Expression init = this.init;
        int nextHash = 0;
        int initHash;
        if ((init != null ? 25 : 9) != 9) {
            int counter = depth + 69;
            position = counter % 128;
            if ((counter % 2 != 0 ? 0 : 1) != 0) {
                initHash = init.hashCode();
            } else {
                initHash = init.hashCode();
                try {
                    int fault = 14 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            initHash = 0;
        }
        int result = initHash * 31;
        Expression condition = this.condition;
        // The condition's hash, or 0 when null, is added to the running total before the next
        // multiply by 31.
        int withCondition = (result + ((condition != null ? 49 : 23) != 23 ? condition.hashCode() : 0)) * 31;
        Expression body = this.body;
        int bodyHash;
        if ((body != null ? 96 : 52) != 52) {
            bodyHash = body.hashCode();
        } else {
            int counter = position + 43;
            depth = counter % 128;
            int parity = counter % 2;
            bodyHash = 0;
        }
        int withBody = (withCondition + bodyHash) * 31;
        Expression next = this.next;
        int counter;
        if (next != null) {
            nextHash = next.hashCode();
            counter = position + 23;
            depth = counter % 128;
        } else {
            counter = depth + 73;
            position = counter % 128;
        }
        int parity = counter % 2;
        // next is added last without a multiply, so it moves the result by its own hash alone.
        return withBody + nextHash;
    }

    // Decodes an obfuscated literal and stores the result in out[0].
    private static void decode(int[] codes, String charInput, int offset, String byteInput, Object[] out) {
        // Reads each input unit from the end backward and looks it up in the alphabet at the
        // unit's value shifted by offset. It subtracts the reflected mask and stores the results
        // front to back, then puts the string in out[0]. Only one of the three inputs is read, as
        // chosen by decodeBytes and decodeChars. A failure inside a reflected call is unwrapped to
        // its cause when one exists and rethrown unchecked.
        try {
            Object byteSource = byteInput;
            // ISO-8859-1 encodes one byte per char, so each byte stands for exactly one input
            // unit; a null byteInput leaves bytes null.
            if (byteInput != null) {
                int counter = read + 55;
                write = counter % 128;
                if ((counter % 2 == 0 ? 56 : 2) != 56) {
                    byteSource = byteInput.getBytes("ISO-8859-1");
                } else {
                    byteSource = byteInput.getBytes("ISO-8859-1");
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable failure) {
                        throw failure;
                    }
                }
            }
            byte[] bytes = (byte[]) byteSource;
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            DecodeState cursor = new DecodeState();
            // The mapped entries go into a new array, so the static alphabet itself is never
            // overwritten.
            char[] alphabet = value;
            Throwable error;
            decoding: {
                if ((alphabet != null ? 8 : 66) == 8) {
                    int counter = read + 23;
                    write = counter % 128;
                    int length;
                    char[] mapped;
                    int start;
                    if ((counter % 2 == 0 ? 16 : 43) != 16) {
                        length = alphabet.length;
                        mapped = new char[length];
                        start = 0;
                    } else {
                        length = alphabet.length;
                        mapped = new char[length];
                        start = 1;
                    }
                    for (; (start < length ? 38 : 72) != 72; start++) {
                        char c = alphabet[start];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflected method is looked up once per int key in
                            // ReflectionCache.methodCache and reused on later calls; its class
                            // comes from ReflectionCache.loadClass with arguments built from
                            // platform calls.
                            Object method = ReflectionCache.methodCache.get(122475841);
                            if (method == null) {
                                int classKey = ViewConfiguration.getFadingEdgeLength() >> 16;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        41 - View.resolveSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            // The labeled break leaves all decoding with the failure kept in
                            // error, so out[0] is not assigned.
                            break decoding;
                        }
                        mapped[start] = charValue;
                    }
                    alphabet = mapped;
                }
                int key = shift;
                int mask;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methodCache.get(122565214);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) TextUtils.getTrimmedLength(""),
                                41 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(122565214, method);
                    }
                    // mask is computed once per call from shift and applies to every decoded char.
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decoding;
                }
                if (decodeBytes) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Example of the index arithmetic: with three bytes, decoded[0] uses
                        // bytes[2], decoded[1] uses bytes[1] and decoded[2] uses bytes[0], each
                        // added to offset. Bytes are signed, so a byte above 127 or a sum outside
                        // the alphabet throws ArrayIndexOutOfBoundsException.
                        decoded[cursor.index] = (char) (alphabet[bytes[cursor.length - 1 - cursor.index] + offset] - mask);
                        // Nothing in this loop increments cursor.index, so the loop moves on only
                        // through the reflected call, which receives cursor as both arguments.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int classKey = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                char classChar = (char) TextUtils.getOffsetAfter("", 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                        40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (decodeChars) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    int counter = read + 103;
                    write = counter % 128;
                    int parity = counter % 2;
                    while ((cursor.index < cursor.length ? 0 : 1) == 0) {
                        int loopCounter = write + 37;
                        read = loopCounter % 128;
                        if ((loopCounter % 2 != 0 ? 1 : 0) != 1) {
                            // The char path subtracts offset instead of adding it, again walking
                            // the input from its last char.
                            decoded[cursor.index] = (char) (alphabet[chars[cursor.length - 1 - cursor.index] - offset] - mask);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methodCache.get(-1176441533);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoding;
                            }
                        } else {
                            decoded[cursor.index] = (char) (alphabet[chars[cursor.length / 1 << cursor.index] << offset] - mask);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methodCache.get(-1176441533);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            - 1,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                            42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Int-code path, taken when neither flag is set; codes must be non-null, and
                // unlike the other paths it advances cursor.index directly.
                cursor.length = codes.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                int counter = read + 125;
                write = counter % 128;
                int parity = counter % 2;
                while (cursor.index < cursor.length) {
                    // Example: codes {a, b} with offset o give decoded[0] = alphabet[b - o] - mask
                    // and decoded[1] = alphabet[a - o] - mask.
                    decoded[cursor.index] = (char) (alphabet[codes[cursor.length - 1 - cursor.index] - offset] - mask);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through a labeled break; reflective invoke wraps exceptions thrown by
            // the target, so the cause is preferred to surface the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves decode without wrapping via
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards this and o to compareFields; the identity hash computed reflectively and the two
     * constants are passed along but do not change the outcome. Any reflection failure is rethrown
     * unchecked.
     */
    @Override
    public final boolean equals(Object o) {
        try {
            return (Boolean) compareFields(new Object[]{this, o}, -2053859485, 2053859485,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is, checked or
     * not; the RuntimeException return type only lets callers write throw sneakyThrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
