/*
 * Implements an assignment node of an expression tree: evaluating it writes a computed value into
 * a container at a computed key or index, and yields that value. process evaluates the key
 * expression, then the value expression, then the container expression against the same request
 * and bridge. Each result goes through Value.dispatch into the plain object used for type checks
 * and storage, and the container's runtime type picks the store operation. Failures while
 * evaluating the container or storing are logged with a tag taken from the bridge and then
 * swallowed, while failures in the key or value expressions escape through rethrow. Log texts and
 * the toString separator are built at run time by decryptString, which finds helper methods
 * reflectively and caches them in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The parent pair's first and second expressions serve as key and container in process; the extra
 * source expression supplies the value being assigned.
 */
public final class ValueAssignment extends ElementPair {
    /**
     * These four static counters are shared by most methods and advanced with % 128, so they stay
     * in 0..127; the values they take never decide what is stored or returned here.
     */
    private static int slotIndex = 0;
    private static int cursorB = 1;
    private static int cursorA = 0;
    private static int slotCursor = 1;
    /**
     * Key material that decryptString reads twice; it needs at least 18 entries because each block
     * uses round keys 0 to 15 plus indices 16 and 17.
     */
    private static int[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Expression that yields the value to store; it also takes part in equals, hashCode and the
     * describe text.
     */
    private final Expression source;

    /**
     * The three int arguments are ignored; args[0] must be a ValueAssignment, or the cast in
     * describe throws ClassCastException.
     */
    public static Object dispatchDescribe(Object[] args, int first, int second, int identity) {
        return describe(args);
    }

    /**
     * The first two expressions are handed to the parent, and process reads them back through
     * getFirst as the key and getSecond as the container.
     */
    public ValueAssignment(Expression expression, Expression expression2, Expression expression3, SourceSpan sourceSpan) {
        super(expression, expression2, sourceSpan);
        this.source = expression3;
    }

    // Stores the evaluated value into the container (JSON object/array, map, list or array) under the evaluated key
    @Override
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        try {
            // Key and value are evaluated before the inner try, so an exception from either
            // reaches the outer catch and propagates instead of being logged.
            Value key = getFirst().process(context2, webViewBridge);
            Value value = getSource().process(context2, webViewBridge);
            try {
                // From here on failures are caught and logged; because the container is evaluated
                // last, side effects of the key and value expressions have already happened even
                // if the container fails.
                Value container = getSecond().process(context2, webViewBridge);
                // The container's identity hash is obtained through reflection and passed as the
                // last argument; the returned plain object decides the branch, and a null object
                // would fail every instanceof test and throw at target.getClass(), which the inner
                // catch logs.
                Object target = Value.dispatch(new Object[]{container}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System")
                        .getMethod("identityHashCode", Object.class).invoke(null, container)).intValue());
                if (target instanceof JSONObject) {
                    int i = slotCursor + 105;
                    cursorA = i % 128;
                    int i1 = i % 2;
                    JSONObject object = (JSONObject) target;
                    // The key is cast to String, so a non-string key raises ClassCastException,
                    // which is logged while the value is still returned.
                    String name = (String) Value.dispatch(new Object[]{key}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, key)).intValue());
                    Object element = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, value)).intValue());
                    // JSONObject.put replaces any earlier entry with the same name, and a null
                    // element removes the name instead of storing it.
                    object.put(name, element);
                    return value;
                }
                if (target instanceof JSONArray) {
                    JSONArray array = (JSONArray) target;
                    // intValue drops any fraction, so a key of 2.7 selects index 2 when asNumber
                    // yields a floating value.
                    int index = key.asNumber().intValue();
                    Object element = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Object.class).invoke(null, value)).intValue());
                    // JSONArray.put pads with nulls when the index passes the end, so index 5 on a
                    // 3-element array leaves 3 and 4 null; a negative index throws JSONException,
                    // which is logged.
                    array.put(index, element);
                    return value;
                }
                if (target instanceof Map) {
                    Map map = (Map) target;
                    // Unlike the JSONObject branch, the key is not cast to String and is stored as
                    // whatever object the key converts to.
                    Object mapKey = Value.dispatch(new Object[]{key}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Object.class).invoke(null, key)).intValue());
                    Object mapValue = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Object.class).invoke(null, value)).intValue());
                    // Map.put overwrites an existing mapping for an equal key; maps that reject
                    // the put throw, and that exception is logged.
                    map.put(mapKey, mapValue);
                    return value;
                }
                if (target instanceof List) {
                    int i = slotCursor + 81;
                    cursorA = i % 128;
                    int i1 = i % 2;
                    List list = (List) target;
                    int index = key.asNumber().intValue();
                    Object element = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, value)).intValue());
                    // List.set only replaces an existing slot: on a 3-element list index 2 works,
                    // but index 3 throws IndexOutOfBoundsException; an unmodifiable list throws
                    // UnsupportedOperationException; both are logged.
                    list.set(index, element);
                    if (i1 == 0) {
                        return value;
                    }
                    int i2 = 84 / 0;
                    return value;
                }
                // Only reference arrays pass the Object[] cast; an int[] throws ClassCastException
                // and a wrongly typed element throws ArrayStoreException, both caught and logged.
                if (target.getClass().isArray()) {
                    Object[] array = (Object[]) target;
                    int index = key.asNumber().intValue();
                    Object element = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                            ((Integer) Class.forName("java.lang.System")
                            .getMethod("identityHashCode", Object.class).invoke(null, value)).intValue());
                    array[index] = element;
                    return value;
                }
                // Unsupported container type
                String tag = (String) WebViewBridge.dispatch(new Object[]{webViewBridge}, -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System")
                        .getMethod("identityHashCode", Object.class).invoke(null, webViewBridge)).intValue());
                StringBuilder builder = new StringBuilder();
                int[] prefix = {-1461390387, -1249205284, -1381253431, 375086541, 1278556757, 76156249,
                        10914596, -1426943184, 1098432983, 1534093692, 912912548, 181253660, -1624523834,
                        1644537525, -41327272, -319850115, -1630144682, -1383255176, -2113539505, 426727216,
                        1127024946, -637287422};
                // Color.red(0) is 0, so 42 of the 44 chars produced from the 22 ints are kept.
                int prefixLength = Color.red(0) + 42;
                Object[] decodedPrefix = new Object[1];
                decryptString(prefix, prefixLength, decodedPrefix);
                // The message joins the decoded prefix, this node's describe text and getCode(),
                // and the target is appended later after the suffix.
                StringBuilder message = builder.append(((String) decodedPrefix[0]).intern()).append(this)
                        .append(getCode());
                int[] suffix = {-1502119787, -880203772, 162989909, -1753646105, 524573341, -1363378364,
                        -734056993, -1114287651, 427561450, -10919291, -1955110371, -834821478, -709753178,
                        -130228452, 1710887028, 964613286, -1962673808, -1215170821, -1383037336, 362761091,
                        983564660, 1947185921};
                // View.resolveSize(0, 0) yields 0 here, so 41 of the 44 decoded chars are kept.
                int suffixLength = View.resolveSize(0, 0) + 41;
                Object[] decodedSuffix = new Object[1];
                decryptString(suffix, suffixLength, decodedSuffix);
                Logger.logErrorAlways(tag, message.append(((String) decodedSuffix[0]).intern()).append(target).toString(), null);
            } catch (Exception e) {
                // The tag comes from the bridge as in the unsupported-type path, but the caught
                // exception is passed on to the logger.
                String tag = (String) WebViewBridge.dispatch(new Object[]{webViewBridge}, -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, webViewBridge)).intValue());
                StringBuilder builder = new StringBuilder();
                int[] prefix = {-1461390387, -1249205284, -1381253431, 375086541, 1278556757, 76156249, 10914596,
                        -1426943184, 1098432983, 1534093692, 912912548, 181253660, -1624523834, 1644537525, -41327272,
                        -319850115, -1630144682, -1383255176, -2113539505, 426727216, 1127024946, -637287422};
                // Same prefix array and the same length of 0 + 42 as the unsupported-type message.
                int prefixLength = View.resolveSize(0, 0) + 42;
                Object[] decodedPrefix = new Object[1];
                decryptString(prefix, prefixLength, decodedPrefix);
                Logger.logErrorAlways(tag, builder.append(((String) decodedPrefix[0]).intern()).append(this)
                        .append(getCode()).toString(), e);
                // Returning the evaluated value even on failure means callers cannot tell from the
                // result whether anything was stored.
                return value;
            }
            int i = cursorA + 39;
            slotCursor = i % 128;
            int i1 = i % 2;
            // Reached only after the unsupported-container log, since every successful store
            // returns earlier.
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private final Expression getSource() {
        int i = cursorA + 109;
        int i1 = slotCursor = i % 128;
        int i2 = i % 2;
        // Plain read of the final field; the counter updates around it do not change the result.
        Expression expression = this.source;
        int i3 = i1 + 87;
        cursorA = i3 % 128;
        int i4 = i3 % 2;
        return expression;
    }

    private static Object describe(Object[] objArr) {
        ValueAssignment valueAssignment = (ValueAssignment) objArr[0];
        // The describe text is the parent's own toString, a three-char decoded separator, then the
        // source's text; a null source makes toString throw NullPointerException here.
        StringBuilder builder = new StringBuilder().append(valueAssignment.superToString());
        int[] separator = {1524531525, 1967570431};
        // Color.red(0) is 0, so the 4 chars from the two ints are cut to 3.
        int separatorLength = 3 - Color.red(0);
        Object[] decoded = new Object[1];
        decryptString(separator, separatorLength, decoded);
        String sb = builder.append(((String) decoded[0]).intern()).append(valueAssignment.getSource().toString()).toString();
        int i = cursorA + 113;
        slotCursor = i % 128;
        if (i % 2 == 0) {
            try {
                int i2 = 11 / 0;
                return sb;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = cursorA + 45;
            slotCursor = i % 128;
            int i2 = i % 2;
            return true;
        }
        // Equality needs the same runtime class, an equal parent part, and sources that are both
        // null or equal by source.equals.
        if (obj != null) {
            int i = cursorA + 37;
            slotCursor = i % 128;
            if (i % 2 == 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = obj.getClass();
                try {
                    int i2 = 80 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            if (super.equals(obj)) {
                ValueAssignment valueAssignment = (ValueAssignment) obj;
                // When this source is non-null, its equals decides the result, and a null on the
                // other side gives false if that equals says so.
                if (this.source != null) {
                    return this.source.equals(valueAssignment.source);
                }
                if (valueAssignment.source == null) {
                    int i2 = cursorA + 77;
                    slotCursor = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = cursorA + 119;
        slotCursor = i % 128;
        int i2 = i % 2;
        // Combines as 31 times the parent hash plus the source hash, with 0 for a null source; for
        // example, a parent hash of 10 and a source hash of 4 give 314.
        int hashCode = super.hashCode() * 31;
        int hashCode2;
        if (this.source == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.source.hashCode();
            int i3 = slotCursor + 67;
            cursorA = i3 % 128;
            int i4 = i3 % 2;
        }
        return hashCode + hashCode2;
    }

    /**
     * Turns an int array into a string of length chars: each pair of ints forms one block of two
     * words, passes through 16 keyed rounds, and comes out as four chars. Helper methods n, k and
     * m come from classes given by ReflectionCache.loadClass and are cached under fixed ids, so
     * later calls reuse them.
     */
    private static void decryptString(int[] letters, int length, Object[] target) {
        try {
            CipherState2 cipher = new CipherState2();
            char[] block = new char[4];
            // Two output chars per int; letters needs an even length, because each block reads
            // position and position + 1.
            char[] chars = new char[letters.length * 2];
            int[] key = keyTable;
            Throwable error;
            decode: {
                // First pass: every key entry is mapped through the reflective n method, and any
                // failure leaves the labelled block for the error handling after it.
                if (key != null) {
                    int keyLength = key.length;
                    int[] expanded = new int[keyLength];
                    for (int i = 0; i < keyLength; i++) {
                        int i2 = cursorB + 101;
                        slotIndex = i2 % 128;
                        int i3 = i2 % 2;
                        int entry = key[i];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(122833333);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        41 - Color.blue(0))).getMethod("n", int.class);
                                ReflectionCache.methods.put(122833333, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        expanded[i] = decoded;
                    }
                    key = expanded;
                }
                // roundKeys is sized by the first pass but filled by a second pass over keyTable,
                // copying keyLength entries.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKey = keyTable;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] expanded = new int[sourceLength];
                    int i = 0;
                    while (i < sourceLength) {
                        int entry = sourceKey[i];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(122833333);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        40 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("n", int.class);
                                ReflectionCache.methods.put(122833333, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        expanded[i] = decoded;
                        i++;
                        int i3 = slotIndex + 59;
                        cursorB = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    sourceKey = expanded;
                }
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                cipher.position = 0;
                // The loop relies on the m call at the end of each block to move cipher.position
                // forward; the chars written, position * 2 through position * 2 + 3, match the two
                // ints read.
                while (cipher.position < letters.length) {
                    int i1 = slotIndex + 17;
                    cursorB = i1 % 128;
                    int i2 = i1 % 2;
                    // Splitting each int into its high and low 16-bit halves and recombining them
                    // gives back the same bits, so left holds letters[position] and right holds
                    // letters[position + 1].
                    block[0] = (char) (letters[cipher.position] >> 16);
                    block[1] = (char) letters[cipher.position];
                    block[2] = (char) (letters[cipher.position + 1] >> 16);
                    block[3] = (char) letters[cipher.position + 1];
                    cipher.left = (block[0] << 16) + block[1];
                    cipher.right = (block[2] << 16) + block[3];
                    // reverseArray is applied to the round keys once before the 16 rounds and once
                    // after each block.
                    CipherState2.reverseArray(roundKeys);
                    // Each round XORs left with its round key and mixes it, computes a new word
                    // through k from the cipher state, then moves right into left and the new word
                    // into right.
                    for (int round = 0; round < 16; round++) {
                        cipher.left ^= roundKeys[round];
                        int mixed = CipherState2.mixWord(cipher.left);
                        int next;
                        try {
                            Object[] args = {cipher, mixed, cipher, cipher};
                            Object method = ReflectionCache.methods.get(10695560);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        40 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("k", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(10695560, method);
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        cipher.left = cipher.right;
                        cipher.right = next;
                    }
                    // After the rounds the halves are swapped back and XORed with roundKeys[16]
                    // and roundKeys[17], which is why 18 keys are needed.
                    int swap = cipher.left;
                    cipher.left = cipher.right;
                    cipher.right = swap;
                    cipher.right ^= roundKeys[16];
                    cipher.left ^= roundKeys[17];
                    // Unsigned shifts split each word into two 16-bit chars without sign bits
                    // leaking into the high half.
                    block[0] = (char) (cipher.left >>> 16);
                    block[1] = (char) cipher.left;
                    block[2] = (char) (cipher.right >>> 16);
                    block[3] = (char) cipher.right;
                    CipherState2.reverseArray(roundKeys);
                    chars[cipher.position * 2] = block[0];
                    chars[cipher.position * 2 + 1] = block[1];
                    chars[cipher.position * 2 + 2] = block[2];
                    chars[cipher.position * 2 + 3] = block[3];
                    // Advances the cipher to the next block
                    try {
                        Object[] args = {cipher, cipher};
                        Object method = ReflectionCache.methods.get(1365438799);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) TextUtils.indexOf("", "", 0, 0),
                                    android.os.Process.getGidForName("") + 42))
                                    .getMethod("m", Object.class, Object.class);
                            ReflectionCache.methods.put(1365438799, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                }
                // Only the first length chars are kept, dropping the extra chars of the final
                // block.
                target[0] = new String(chars, 0, length);
                return;
            }
            // Reflective calls wrap failures in InvocationTargetException; its cause is thrown
            // when present, so the underlying error surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        try {
            // The identity hash computed here is ignored by dispatchDescribe, so the result is
            // exactly the describe text.
            return (String) dispatchDescribe(new Object[]{this}, 1880374085, -1880374085,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave without a throws clause;
        // the RuntimeException return type is never produced, and it only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }

    private String superToString() {
        // Gives the static describe method access to the parent's toString, since a static method
        // cannot call super itself.
        return super.toString();
    }
}
