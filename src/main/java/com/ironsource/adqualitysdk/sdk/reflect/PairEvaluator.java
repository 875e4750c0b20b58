/*
 * An indexing expression: it resolves the first sub-expression as a key and the second as a
 * container, then fetches the matching entry. The container is unwrapped through Value.dispatch
 * and read by string key for JSONObject, by integer index for JSONArray, List and Java arrays, and
 * by raw key value for Map. An unsupported container type or any exception is logged through
 * Logger.logErrorAlways under a tag obtained from the bridge, and the result is then a Value
 * wrapping null. decodeString assembles the pieces of those log messages from the static table.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PairEvaluator extends ElementPair {
    private static int decodeState;
    private static int decodeStateAlt = 1;
    private static int flowState;
    private static int flowStateAlt = 1;
    private static char[] encodedChars = {};

    public PairEvaluator(Expression left, Expression right, SourceSpan expression) {
        super(left, right, expression);
    }

    @Override
    public final Value process(Request request, WebViewBridge context) {
        try {
            int step = flowState + 65;
            flowStateAlt = step % 128;
            // The key is resolved before the container, so any side effects of the key expression
            // happen first.
            Value key = getFirst().resolveChain(request, context);
            try {
                Value container = getSecond().resolveChain(request, context);
                // The container is passed to Value.dispatch together with its identity hash as the
                // last argument; the returned object is what gets indexed.
                Object target = Value.dispatch(new Object[]{container}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System")
                        .getMethod("identityHashCode", Object.class).invoke(null, container)).intValue());
                if (step % 2 == 0) {
                    // Always fails here and ends up in the error path below
                    int length = ((Object[]) null).length;
                }
                // JSONObject.opt returns null for a missing name instead of throwing; a key whose
                // value is not a String fails the cast and lands in the catch below.
                if (target instanceof JSONObject) {
                    return new Value(((JSONObject) target).opt((String) key.getValue()));
                }
                if (target instanceof JSONArray) {
                    // JSONArray.opt returns null for an out-of-range index; intValue truncates, so
                    // a key of 2.7 reads index 2.
                    Value element = new Value(((JSONArray) target).opt(key.asNumber().intValue()));
                    int nextStep = flowStateAlt + 69;
                    flowState = nextStep % 128;
                    int parity = nextStep % 2;
                    return element;
                }
                if (target instanceof Map) {
                    // A missing Map key also yields a Value wrapping null rather than an error.
                    return new Value(((Map) target).get(key.getValue()));
                }
                if (target instanceof List) {
                    // Unlike the JSON cases, List.get throws for an out-of-range index, so that
                    // case is caught and logged.
                    return new Value(((List) target).get(key.asNumber().intValue()));
                }
                // A null target throws a NullPointerException here, which is caught and logged;
                // Array.get also reads primitive arrays, boxing the element.
                if (target.getClass().isArray()) {
                    return new Value(Array.get(target, key.asNumber().intValue()));
                }
                // No container type matched: the message is the prefix, this node, describe(), a
                // separator and the target itself.
                String tag = (String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System")
                        .getMethod("identityHashCode", Object.class).invoke(null, context)).intValue());
                StringBuilder builder = new StringBuilder();
                Object[] prefix = new Object[1];
                decodeString(false, new int[]{},
                        "",
                        prefix);
                StringBuilder withSource = builder.append(((String) prefix[0]).intern()).append(this)
                        .append(describe());
                Object[] separator = new Object[1];
                decodeString(true, new int[]{},
                        "",
                        separator);
                Logger.logErrorAlways(tag, withSource.append(((String) separator[0]).intern()).append(target).toString(), null);
            } catch (Exception e) {
                String tag = (String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, context)).intValue());
                StringBuilder builder = new StringBuilder();
                Object[] prefix = new Object[1];
                decodeString(false, new int[]{},
                        "",
                        prefix);
                Logger.logErrorAlways(tag, builder.append(((String) prefix[0]).intern()).append(this).append(describe()).toString(), e);
            }
            // Both the unmatched-type path and the logged-error path return a Value wrapping null
            // rather than throwing.
            return new Value(null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a slice of the encoded table: per-char transform, rotation, optional reversal and shift
    private static void decodeString(boolean reverse, int[] params, String data, Object[] out) {
        // The data string, if given, is read as ISO-8859-1 bytes, one byte per character, and
        // serves as per-position flags in the chaining step.
        try {
            Object raw = data;
            if (data != null) {
                int step = decodeState + 35;
                decodeStateAlt = step % 128;
                if (step % 2 == 0) {
                    raw = data.getBytes("ISO-8859-1");
                    int length = ((Object[]) null).length;
                } else {
                    raw = data.getBytes("ISO-8859-1");
                }
            }
            byte[] flags = (byte[]) raw;
            DecodeState index = new DecodeState();
            // params holds, in this order, the slice offset, slice length, character shift and
            // left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            // The whole table is converted character by character through a reflective helper
            // before slicing, on every call, since the converted copy is never stored back into
            // the field.
            if (table != null) {
                int size = table.length;
                char[] converted = new char[size];
                int step = decodeState + 97;
                decodeStateAlt = step % 128;
                int parity = step % 2;
                for (int i = 0; i < size; i++) {
                    char encoded = table[i];
                    char value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(123012079);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                    (char) TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41)).getMethod("", int.class);
                            ReflectionCache.cache.put(123012079, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    converted[i] = value;
                }
                table = converted;
            }
            char[] chars = new char[length];
            // offset plus length must fit inside the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length);
            // Each character goes through one of two reflective helpers chosen by whether its flag
            // byte is 1; both receive the current character and the previously decoded one, so
            // every output depends on the one before it, and flags must be at least length long.
            if (flags != null) {
                char[] decoded = new char[length];
                index.position = 0;
                // The first character is chained against '\0'.
                char previous = '\0';
                while (index.position < length) {
                    if (flags[index.position] == 1) {
                        int slot = index.position;
                        char current = chars[index.position];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-1475644584);
                            if (method == null) {
                                int metaOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(metaOffset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1475644584, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[slot] = value;
                    } else {
                        int slot = index.position;
                        char current = chars[index.position];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1186866459);
                            if (method == null) {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                char repeatDelay = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(normalizeMetaState, repeatDelay,
                                        42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1186866459, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[slot] = value;
                        int step = decodeStateAlt + 113;
                        decodeState = step % 128;
                        int parity = step % 2;
                    }
                    // The chain carries the decoded output forward, not the input character.
                    previous = decoded[index.position];
                    try {
                        Object[] args = {index, index};
                        Object method = ReflectionCache.cache.get(-811294887);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                    (char) (android.os.Process.myPid() >> 22), Color.red(0) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-811294887, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, split is 3, "ab"
            // moves to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab"; a rotation
            // larger than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so the two steps are not interchangeable.
            if (reverse) {
                char[] reversed = new char[length];
                for (index.position = 0; index.position < length; index.position++) {
                    reversed[index.position] = chars[length - index.position - 1];
                }
                chars = reversed;
            }
            // Only a positive shift is applied: each character drops by that amount, so 'd' (100)
            // with shift 3 becomes 'a' (97).
            if (shift > 0) {
                int step = decodeStateAlt + 83;
                decodeState = step % 128;
                int parity = step % 2;
                for (index.position = 0; index.position < length; index.position++) {
                    chars[index.position] = (char) (chars[index.position] - params[2]);
                }
            }
            // The result is returned through out[0] because the method itself returns nothing.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is rethrown as is without a
     * throws clause; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
