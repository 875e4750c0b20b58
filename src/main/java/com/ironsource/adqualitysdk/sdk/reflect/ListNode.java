/*
 * Builds a list value from a sequence of child expressions. The constructor copies the children
 * into an array. process evaluates each child in order against the same request and scope, unwraps
 * each result through Value.dispatch keyed with that result's identity hash, and wraps the
 * collected list in a new Value. toString surrounds the children's text with a prefix and a suffix
 * produced by decodeChars, and equals and hashCode compare the child arrays element by element.
 * The decoding helpers are fetched reflectively once and cached in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Evaluates its children in order and produces a Value that wraps a List of their extracted
 * values.
 */
public final class ListNode extends Expression {
    private static int decoderCounter;
    private static int decoderParity = 1;
    private static int opaqueCounter;
    private static int opaqueParity = 1;
    /**
     * These flags choose what decodeChars reads: with bytePayloadMode set it decodes keyString's
     * bytes, and otherwise charPayloadMode picks between stringPayload and byteArrayPayload.
     */
    private static boolean charPayloadMode = true;
    /**
     * Key table; each entry passes through helper b before use, and payload values index into that
     * transformed copy.
     */
    private static char[] charKeys = {'\u1952', '\u1950'};
    private static boolean bytePayloadMode = true;
    /**
     * Seed given to helper e to obtain keyOffset, which then adjusts each looked-up key.
     */
    private static int charSeed = 343349743;
    /**
     * Children in evaluation order, fixed at construction.
     */
    private Expression[] children;

    public ListNode(List<Expression> children, SourceSpan masked) {
        super(masked);
        // Copying into a presized array keeps later changes to the caller's list out of this node;
        // a null list fails here with NullPointerException.
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final Value process(Request context, WebViewBridge scope) {
        try {
            List<Object> values = new ArrayList<>();
            Expression[] handlers = children;
            int length = handlers.length;
            for (int i = 0; i < length; i++) {
                int next = opaqueCounter + 47;
                opaqueParity = next % 128;
                int parity = next % 2;
                // All children share one request and scope object; a child that throws ends the
                // loop, and its exception propagates without a partial list being returned.
                Value value = handlers[i].process(context, scope);
                // Each value is unwrapped through Value.extract, together with the holder's
                // identity hash code, before being added to the list.
                values.add(Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, value)).intValue()));
            }
            // With no children, the result is a Value around an empty list.
            Value result = new Value(values);
            int next = opaqueCounter + 57;
            opaqueParity = next % 128;
            int parity = next % 2;
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int prefixMask = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
        Object[] prefix = new Object[1];
        // With no payloads and a one-character key string, decodeChars takes its keyString branch
        // while bytePayloadMode is set; the mask is a platform value plus a fixed offset, used as
        // encodingMask.
        decodeChars(null, null, prefixMask, "\u0081", prefix);
        // concatObjects supplies the children's text between the decoded prefix and suffix.
        StringBuilder withChildren = builder.append(((String) prefix[0]).intern()).append(concatObjects(children));
        int suffixMask = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
        Object[] suffix = new Object[1];
        decodeChars(null, null, suffixMask, "\u0082", suffix);
        String result = withChildren.append(((String) suffix[0]).intern()).toString();
        int next = opaqueParity + 67;
        opaqueCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final boolean equals(Object target) {
        if (this == target) {
            int next = opaqueParity + 101;
            opaqueCounter = next % 128;
            return next % 2 == 0;
        }
        if (target != null) {
            int next = opaqueCounter + 15;
            opaqueParity = next % 128;
            int parity = next % 2;
            // Equal when the classes match and Arrays.equals finds child arrays of the same length
            // with pairwise-equal elements, where null entries match only null.
            if (getClass() == target.getClass()) {
                ListNode that = (ListNode) target;
                boolean equals = Arrays.equals(children, that.children);
                int nextEquals = opaqueCounter + 121;
                opaqueParity = nextEquals % 128;
                int parityEquals = nextEquals % 2;
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = opaqueParity + 109;
        opaqueCounter = next % 128;
        int parity = next % 2;
        // Arrays.hashCode folds each child's hash in order, matching the element-by-element
        // comparison in equals.
        int hashCode = Arrays.hashCode(children);
        int nextCheck = opaqueParity + 61;
        opaqueCounter = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return hashCode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashCode;
    }

    // Decodes an obfuscated string literal into outputArray[0].
    private static void decodeChars(int[] byteArrayPayload, String stringPayload, int encodingMask, String keyString,
            Object[] outputArray) {
        try {
            // ISO-8859-1 gives one byte per char and replaces chars outside that charset with '?';
            // Java bytes are signed, so a char above 0x7F yields a negative value before
            // encodingMask is added.
            byte[] keyBytes = keyString != null ? keyString.getBytes("ISO-8859-1") : null;
            char[] payloadChars = stringPayload != null ? stringPayload.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] keys = charKeys;
            Throwable failure;
            decode: {
                // Each key char goes through helper b into a fresh copy, so charKeys itself keeps
                // its declared values.
                if (keys != null) {
                    int length = keys.length;
                    char[] decodedKeys = new char[length];
                    int next = decoderCounter + 35;
                    decoderParity = next % 128;
                    int parity = next % 2;
                    for (int j = 0; j < length; j++) {
                        char key = keys[j];
                        char decodedKey;
                        try {
                            Object[] args = {(int) key};
                            Object method = ReflectionCache.methods.get(122475841);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class<?>) ReflectionCache.resolveClass(
                                        1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        Color.argb(0, 0, 0, 0) + 41)).getMethod("b", int.class);
                                ReflectionCache.methods.put(122475841, method);
                            }
                            decodedKey = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[j] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                int seed = charSeed;
                int keyOffset;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(122565214);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (-1 - TextUtils.indexOf("", '0')),
                                View.MeasureSpec.getSize(0) + 41)).getMethod("e", int.class);
                        ReflectionCache.methods.put(122565214, method);
                    }
                    // keyOffset comes from helper e applied to charSeed; most branches subtract it
                    // from the looked-up key.
                    keyOffset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // With bytePayloadMode set, this branch returns in every case, so the two payload
                // branches below run only when the flag is cleared.
                if (bytePayloadMode) {
                    int next = decoderCounter + 83;
                    decoderParity = next % 128;
                    char[] decoded;
                    if (next % 2 == 0) {
                        state.length = keyBytes.length;
                        decoded = new char[state.length];
                    } else {
                        state.length = keyBytes.length;
                        decoded = new char[state.length];
                    }
                    state.index = 0;
                    // The loop body never changes state.index itself; it relies on helper a,
                    // called with the state as both arguments, to advance it, and it stops once
                    // index reaches length.
                    while (state.index < state.length) {
                        int nextChar = decoderCounter + 97;
                        decoderParity = nextChar % 128;
                        if (nextChar % 2 == 0) {
                            decoded[state.index] = (char) (keys[keyBytes[state.length / 1 >> state.index] * encodingMask] % keyOffset);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1176441533);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class<?>) ReflectionCache.resolveClass(
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                            (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            View.resolveSize(0, 0) + 41)).getMethod("a", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Key bytes are read from the end, so output position i uses byte
                            // length-1-i and the result comes out reversed; a one-character key
                            // string such as toString's yields one char from keyBytes[0].
                            decoded[state.index] = (char) (keys[keyBytes[state.length - 1 - state.index] + encodingMask] - keyOffset);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1176441533);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class<?>) ReflectionCache.resolveClass(
                                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41))
                                            .getMethod("a", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    outputArray[0] = new String(decoded);
                    return;
                }
                // The byte-array branch runs when charPayloadMode is cleared, and it advances its
                // own position instead of calling helper a.
                if (!charPayloadMode) {
                    state.length = byteArrayPayload.length;
                    char[] decoded = new char[state.length];
                    int position = 0;
                    while (true) {
                        state.index = position;
                        if (state.index >= state.length) {
                            break;
                        }
                        int nextChar = decoderParity + 21;
                        decoderCounter = nextChar % 128;
                        if (nextChar % 2 != 0) {
                            decoded[state.index] = (char) (keys[byteArrayPayload[state.length / 1 >> state.index] - encodingMask] >>> keyOffset);
                            position = state.index >> 0;
                            continue;
                        }
                        decoded[state.index] = (char) (keys[byteArrayPayload[state.length - 1 - state.index] - encodingMask] - keyOffset);
                        position = state.index + 1;
                    }
                    outputArray[0] = new String(decoded);
                    return;
                }
                // Default payload: the chars of stringPayload, read from the end like the key
                // bytes above, with helper a advancing the index.
                state.length = payloadChars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                int next = decoderParity + 99;
                decoderCounter = next % 128;
                int parity = next % 2;
                while (true) {
                    if (state.index >= state.length) {
                        outputArray[0] = new String(decoded);
                        return;
                    }
                    decoded[state.index] = (char) (keys[payloadChars[state.length - 1 - state.index] - encodingMask] - keyOffset);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1176441533);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                    (char) View.MeasureSpec.getSize(0),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 41)).getMethod("a", Object.class, Object.class);
                            ReflectionCache.methods.put(-1176441533, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
            }
            // Method.invoke wraps a helper's exception, so the cause is thrown when present to
            // surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
