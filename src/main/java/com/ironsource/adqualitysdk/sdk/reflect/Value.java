/*
 * Wraps one arbitrary object and answers questions about it: whether it counts as true, which
 * number it holds and how it prints, along with three flags. The marked and frozen flags are set
 * directly by mark and freeze, while the value read and the enabled write both go through
 * dispatch, which picks its branch from two integer arguments. toString wraps string values with a
 * short text produced by decodeString. That text comes from a pairwise round cipher whose round
 * and cursor-advance steps are methods looked up reflectively and cached in ReflectionCache. Most
 * methods also advance the static counters, which are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds a loosely typed value together with enabled, marked and frozen flags.
 */
public final class Value {

    /**
     * Advanced only inside decodeString, each time kept in the range 0 to 127 by the modulo.
     */
    private static int decodeSequence;
    private static int decodeCounter = 1;
    /**
     * Shared by every instance and updated on most calls, always reduced modulo 128, so it stays
     * between 0 and 127 for non-negative sums.
     */
    private static int sequence;
    /**
     * The four key chars below are read only by decodeString's rounds and are never written in
     * this class.
     */
    private static char firstMixKey = '\ud281';
    private static int counter = 1;
    private static char secondMixKey = '\u6b58';
    private static char firstShiftKey = '\u0ca9';
    private static char secondShiftKey = '\uf80f';
    /**
     * Set only by mark and never cleared by the shown methods.
     */
    private boolean marked;
    /**
     * Set only by freeze and never cleared by the shown methods.
     */
    private boolean frozen;
    /**
     * Written only by setEnabledInternal, so it is false until setEnabled is called.
     */
    private boolean enabled;
    /**
     * Assigned only in the constructor, so the wrapped object never changes after creation.
     */
    private Object value;

    /**
     * Routes either to the stored value or to the enabled setter, chosen by the mixed-boolean selector.
     */
    public static Object dispatch(Object[] args, int first, int second, int identityHashCode) {
        // After simplifying the bitwise terms bit by bit, the test below reduces to first + second
        // != 1, and identityHashCode cancels out. For example, getValue passes -1102896907 and
        // 1102896907, which sum to 0 and read the value, while setEnabled passes -621535042 and
        // 621535043, which sum to 1 and go to the setter.
        int notFirst = ~first;
        int notHash = ~identityHashCode;
        int mixed = ~(notFirst | second);
        Object result;
        if (first * 398 + second * -396 + (~(notHash | second) | (~(notFirst | notHash) | mixed)) * -397 + mixed * -397
                + (~(first | ~second) | (identityHashCode | mixed)) * 397 != 1) {
            // The read path expects args[0] to be a Value and returns its object unchanged, which
            // may be null.
            Value target = (Value) args[0];
            int current = counter;
            int next = current + 125;
            sequence = next % 128;
            int parity = next % 2;
            result = target.value;
            int after = current + 63;
            sequence = after % 128;
            int afterParity = after % 2;
        } else {
            // The write path needs args[1] to be a Boolean.
            result = setEnabledInternal(args);
        }
        return result;
    }

    /**
     * Any object is accepted, including null, which asBoolean treats as false and asNumber as
     * null.
     */
    public Value(Object value) {
        this.value = value;
    }

    /**
     * Checks the value in this order: null gives false, a Boolean gives itself, and Integer, Long
     * and Double give true when they are non-zero.
     */
    public final boolean asBoolean() {
        Object current = value;
        if (current == null) {
            return false;
        }
        if (current instanceof Boolean) {
            return (Boolean) current;
        }
        if (current instanceof Integer) {
            return ((Integer) current).intValue() != 0;
        }
        if (current instanceof Long) {
            return ((Long) current).longValue() != 0L;
        }
        // Anything that is not a Double falls through here: a String is true only when it is
        // non-empty, and every other type, such as a Float or an arbitrary object, counts as true.
        if (!(current instanceof Double)) {
            if (current instanceof String) {
                int next = sequence + 119;
                counter = next % 128;
                int parity = next % 2;
                if (!TextUtils.isEmpty((String) current)) {
                    int after = counter + 69;
                    sequence = after % 128;
                    if (after % 2 == 0) {
                        return true;
                    }
                    ((Object) null).hashCode();
                    return true;
                }
                return false;
            }
            int next = sequence + 59;
            counter = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
                return true;
            }
            return true;
        }
        // The primitive comparison makes -0.0 also false, while NaN is not equal to 0.0 and so
        // gives true.
        if (((Double) current).doubleValue() == 0.0) {
            return false;
        }
        int next = counter + 121;
        sequence = next % 128;
        int parity = next % 2;
        return true;
    }

    /**
     * Only Integer, Long and Double come back as a Number, boxed as stored. Strings, Booleans and
     * other Number subclasses give null.
     */
    public final Number asNumber() {
        Object current = value;
        if (current instanceof Integer) {
            int next = sequence + 121;
            int stored = counter = next % 128;
            int parity = next % 2;
            Integer number = (Integer) current;
            int after = stored + 57;
            sequence = after % 128;
            int afterParity = after % 2;
            return number;
        }
        if (current instanceof Long) {
            return (Long) current;
        }
        if (!(current instanceof Double)) {
            return null;
        }
        return (Double) current;
    }

    /**
     * Reads the flag set through setEnabled, with a default of false.
     */
    public final boolean isEnabled() {
        int next = counter + 1;
        int stored = sequence = next % 128;
        int parity = next % 2;
        boolean result = enabled;
        int after = stored + 33;
        counter = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        int quotient = 23 / 0;
        return result;
    }

    /**
     * Expects args[0] to be a Value and args[1] a Boolean, which is unboxed, so a null there
     * throws NullPointerException. It returns the same target so the call can be chained.
     */
    private static Object setEnabledInternal(Object[] args) {
        Value target = (Value) args[0];
        boolean enabledValue = (Boolean) args[1];
        int next = sequence + 63;
        int stored = next % 128;
        counter = stored;
        if (next % 2 == 0) {
            target.enabled = enabledValue;
            int length = ((Object[]) null).length;
        } else {
            target.enabled = enabledValue;
        }
        stored += 7;
        sequence = stored % 128;
        if (stored % 2 != 0) {
            int quotient = 86 / 0;
            return target;
        }
        return target;
    }

    /**
     * True only after mark has been called on this instance.
     */
    public final boolean isMarked() {
        int next = sequence + 71;
        counter = next % 128;
        boolean result;
        if (next % 2 == 0) {
            result = marked;
            int quotient = 76 / 0;
        } else {
            result = marked;
        }
        return result;
    }

    /**
     * Returns this, so marking can be chained with freeze or setEnabled.
     */
    public final Value mark() {
        int current = counter;
        int next = current + 115;
        sequence = next % 128;
        int parity = next % 2;
        marked = true;
        int after = current + 93;
        sequence = after % 128;
        int afterParity = after % 2;
        return this;
    }

    /**
     * True only after freeze has been called on this instance.
     */
    public final boolean isFrozen() {
        int next = sequence + 125;
        counter = next % 128;
        boolean result;
        if (next % 2 == 0) {
            result = frozen;
            ((Object) null).hashCode();
        } else {
            result = frozen;
        }
        int after = counter + 29;
        sequence = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Sets only the frozen flag and returns this for chaining.
     */
    public final Value freeze() {
        int next = sequence + 41;
        int stored = counter = next % 128;
        int parity = next % 2;
        frozen = true;
        int after = stored + 117;
        sequence = after % 128;
        int afterParity = after % 2;
        return this;
    }

    /**
     * Decrypts the encoded chars pairwise with a 16-round Feistel cipher whose round function is resolved
     * reflectively, and stores the first {@code flags} chars as a string in {@code dest[0]}.
     */
    private static void decodeString(String encoded, int flags, Object[] dest) {
        try {
            int next = decodeCounter + 43;
            decodeSequence = next % 128;
            Object source;
            if (next % 2 == 0) {
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                ((Object) null).hashCode();
                int isNull = encoded != null ? 0 : 1;
                if (isNull == 1) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            }
            // A null input leaves data null, so reading its length throws NullPointerException,
            // which the outer catch rethrows.
            char[] data = (char[]) source;
            DecodeState cursor = new DecodeState();
            char[] output = new char[data.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Works on two chars at a time and reads index + 1, so the encoded string needs an
            // even length or the second read goes out of bounds.
            while (cursor.index < data.length) {
                pair[0] = data[cursor.index];
                pair[1] = data[cursor.index + 1];
                // The round sum restarts for each pair and falls by 40503 after every round, so
                // all pairs use the same sixteen sum values.
                int sum = 58224;
                int pairNext = decodeCounter + 97;
                decodeSequence = pairNext % 128;
                int pairParity = pairNext % 2;
                try {
                    for (int round = 0; round < 16; round++) {
                        int roundNext = decodeCounter + 27;
                        decodeSequence = roundNext % 128;
                        int roundParity = roundNext % 2;
                        char right = pair[1];
                        // Builds one half of the round input from the left char, its value shifted
                        // left by 4, the running sum and a key. The reflective method then
                        // combines these with the right char to give the new right char.
                        int mixedLeft = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (firstShiftKey ^ 0x77233348d27aa80cL);
                        int shiftedLeft = pair[0] >>> 5;
                        char leftKey = firstMixKey;
                        Object[] leftArgs = new Object[4];
                        leftArgs[3] = (int) leftKey;
                        leftArgs[2] = shiftedLeft;
                        leftArgs[1] = mixedLeft;
                        leftArgs[0] = (int) right;
                        // The round method is resolved once and cached under a fixed key, so later
                        // rounds and calls skip the class loading.
                        Object roundMethod = ReflectionCache.cache.get(-952725446);
                        if (roundMethod == null) {
                            // With these zero inputs the library calls give an offset of 0 and a
                            // seed of char 0. Because a child's packed position is negative, the
                            // third argument becomes 40 - (-1) = 41.
                            int offset = -1 - TextUtils.lastIndexOf("", '0');
                            char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            roundMethod = ((Class) ReflectionCache.loadClass(offset, seed,
                                    40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("x", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-952725446, roundMethod);
                        }
                        // The invoked method must return a Character, since the result is cast and
                        // unboxed into the pair.
                        pair[1] = (Character) ((Method) roundMethod).invoke(null, leftArgs);
                        char left = pair[0];
                        int mixedRight = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (secondShiftKey ^ 0x77233348d27aa80cL);
                        int shiftedRight = pair[1] >>> 5;
                        char rightKey = secondMixKey;
                        Object[] rightArgs = new Object[4];
                        rightArgs[3] = (int) rightKey;
                        rightArgs[2] = shiftedRight;
                        rightArgs[1] = mixedRight;
                        rightArgs[0] = (int) left;
                        // This lookup uses the same key as the first one, so after the first round
                        // it finds the cached method and does not reload it.
                        Object secondRoundMethod = ReflectionCache.cache.get(-952725446);
                        if (secondRoundMethod == null) {
                            secondRoundMethod = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.alpha(0) + 41))
                                    .getMethod("x", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-952725446, secondRoundMethod);
                        }
                        pair[0] = (Character) ((Method) secondRoundMethod).invoke(null, rightArgs);
                        // Updates the sum only after both halves have been replaced, so each round
                        // uses a single sum value.
                        sum -= 40503;
                    }
                    // Each decoded pair is stored at the cursor's current index, before the
                    // advance call moves that index on.
                    output[cursor.index] = pair[0];
                    output[cursor.index + 1] = pair[1];
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    // The advance step is also resolved reflectively and cached under its own key.
                    // The same cursor object is passed in both argument slots.
                    Object advanceMethod = ReflectionCache.cache.get(-1234941609);
                    if (advanceMethod == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        advanceMethod = ((Class) ReflectionCache.loadClass(
                                complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                41 - (android.os.Process.myTid() >> 22)))
                                .getMethod("u", Object.class, Object.class);
                        ReflectionCache.cache.put(-1234941609, advanceMethod);
                    }
                    // moves the cursor to the next pair
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable th) {
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown when there is one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The flags value must lie between 0 and the decoded length, or the String constructor
            // throws.
            dest[0] = new String(output, 0, flags);
        } catch (Throwable undeclared) {
            // Lets checked throwables such as reflection exceptions leave the method without
            // declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        // Only String values get the decoded prefix and suffix, and every other value, including
        // null, is appended as is.
        int next = counter + 93;
        sequence = next % 128;
        int parity = next % 2;
        if (value instanceof String) {
            StringBuilder builder = new StringBuilder();
            // KeyEvent.getDeadChar(0, 0) gives 0 here, so the prefix keeps 1 decoded char.
            int prefixLength = 1 - KeyEvent.getDeadChar(0, 0);
            Object[] prefix = new Object[1];
            decodeString("\u8844\ucffb", prefixLength, prefix);
            StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(value);
            // With the platform's key-repeat timeout below 65536 ms, the shift gives 0, so the
            // suffix also keeps 1 char from the same encoded string as the prefix.
            int suffixLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
            Object[] suffix = new Object[1];
            decodeString("\u8844\ucffb", suffixLength, suffix);
            String result = withValue.append(((String) suffix[0]).intern()).toString();
            int after = counter + 87;
            sequence = after % 128;
            if (after % 2 == 0) {
                return result;
            }
            ((Object) null).hashCode();
            return result;
        }
        // Appending through StringBuilder prints a null value as "null" instead of throwing.
        return new StringBuilder().append(value).toString();
    }

    public final Value setEnabled(boolean enabled) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The constants sum to 1, which sends dispatch to setEnabledInternal. The identity hash,
        // fetched reflectively, does not change the branch chosen.
        return (Value) dispatch(new Object[]{this, Boolean.valueOf(enabled)}, -621535042, 621535043,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    public final Object getValue() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The constants sum to 0, so dispatch returns the stored object. The reflection exceptions
        // are declared only because of the identityHashCode lookup.
        Object result = dispatch(new Object[]{this}, -1102896907, 1102896907,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
        return result;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at runtime, so the original
        // throwable propagates unchanged and the return type is never reached.
        throw (T) thrown;
    }
}
