/*
 * A string-valued literal node whose value is wrapped by ConfigValue.of and stored by
 * LiteralExpression together with its source span. toString places the parent's text between a
 * prefix and a suffix, each built by decode. decode turns an input string into length chars: it
 * adds base to each char, passes the sum with the static write key through a reflected method,
 * then optionally rotates and reverses the array. Reflected methods are fetched from
 * ReflectionCache once per key and reused, and the static counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringLiteral extends LiteralExpression<String> {
    private static int read;
    private static int shift = 1;
    private static int depth;
    private static int position = 1;
    /**
     * Key passed with every char to the reflected per-char method in decode.
     */
    private static int write = 287397410;

    /**
     * expected becomes the literal's value through ConfigValue.of; the span is passed unchanged to
     * the parent.
     */
    public StringLiteral(String expected, SourceSpan obfuscated) {
        super(ConfigValue.of(expected), obfuscated);
    }

    /**
     * Returns prefix + super.toString() + suffix. Both decode calls pass an empty input and false
     * for reverse, with length, rotation and base computed from platform helper calls.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int prefixLength = 1 - View.getDefaultSize(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int prefixRotation = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        int prefixBase = 49 - View.getDefaultSize(0, 0);
        Object[] prefixOut;
        Object[] prefixHolder = prefixOut = new Object[1];
        decode(prefixLength, prefixRotation, false, prefixBase, "", prefixOut);
        StringBuilder withValue = builder.append(((String) prefixHolder[0]).intern()).append(super.toString());
        int suffixLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        int suffixRotation = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int suffixBase = View.getDefaultSize(0, 0) + 49;
        Object[] suffixOut;
        Object[] suffixHolder = suffixOut = new Object[1];
        decode(suffixLength, suffixRotation, false, suffixBase, "", suffixOut);
        String text = withValue.append(((String) suffixHolder[0]).intern()).toString();
        int counter = position + 27;
        depth = counter % 128;
        int parity = counter % 2;
        return text;
    }

    // Decodes an obfuscated literal and stores the result in out[0].
    private static void decode(int length, int rotation, boolean reverse, int base, String input, Object[] out) {
        // Produces length chars from input. Each decoded[i] starts as base + input[i] and is then
        // replaced by the reflected method's result for that char and the write key. After all
        // chars are done, a positive rotation moves the array left by that many places, and
        // reverse flips it. input must hold at least length chars, and rotation may not exceed
        // length, or the copies throw.
        try {
            int entryCounter = shift + 65;
            read = entryCounter % 128;
            Object source;
            toChars: {
                if ((entryCounter % 2 != 0 ? 12 : 45) != 45) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable failure) {
                        throw failure;
                    }
                    // A null input leaves chars null, so any positive length fails at the first
                    // read.
                    if (input == null) {
                        source = input;
                        break toChars;
                    }
                } else if (input == null) {
                    source = input;
                    break toChars;
                }
                int counter = shift + 49;
                read = counter % 128;
                int parity = counter % 2;
                source = input.toCharArray();
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop: while (true) {
                // The finishing steps run only once every index below length has been filled.
                if ((state.index < length ? 0 : 1) == 1) {
                    if (rotation > 0) {
                        int counter = read + 125;
                        shift = counter % 128;
                        int parity = counter % 2;
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Left rotation by offset: for length 5, offset 2 and abcde, copy[0..1]
                        // (ab) lands at decoded[3..4] and copy[2..4] (cde) at decoded[0..2],
                        // giving cdeab.
                        System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
                    }
                    // Reversal reads the already rotated array, so rotation always happens first.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while ((state.index < length ? 93 : 2) != 2) {
                            int counter = shift + 45;
                            read = counter % 128;
                            if ((counter % 2 != 0 ? 63 : 74) != 74) {
                                reversed[state.index] = decoded[(length - state.index) / 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1658588331);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                                40 - ExpandableListView.getPackedPositionChild(0L)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break decodeLoop;
                                }
                            } else {
                                // Mirrors index i to length - 1 - i; nothing here increments
                                // state.index, so the loop moves on only through the reflected
                                // call.
                                reversed[state.index] = decoded[length - state.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1658588331);
                                    if (method == null) {
                                        int classKey = TextUtils.indexOf("", '0', 0) + 1;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        long uptimeMillisAgain = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classKey,
                                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                                42 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable failure) {
                                    error = failure;
                                    break decodeLoop;
                                }
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                state.value = chars[state.index];
                // base is added to the raw char value before the reflected mapping, and the char
                // cast truncates the sum to 16 bits.
                decoded[state.index] = (char) (base + state.value);
                int current = state.index;
                char c = decoded[current];
                int key = write;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-730692012);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0), 41 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-730692012, method);
                    }
                    // The Character result replaces the intermediate char at the same index.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break;
                }
                decoded[current] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1658588331);
                    if (method == null) {
                        int classKey = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classKey,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (byte) KeyEvent.getModifierMetaStateMask() + 42))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue repeats the loop for the next index; a failure in the advancing
                    // call falls through to break with the error kept.
                    continue;
                } catch (Throwable failure) {
                    error = failure;
                }
                break;
            }
            // Reached only after a failed reflected call; invoke wraps target exceptions, so the
            // cause is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op, so any throwable escapes decode unchanged and without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
