/*
 * Evaluates a member access in an expression tree. A target expression is resolved first. If the
 * result is a WebViewBridge, it is asked for a named function; otherwise the named field is read
 * reflectively as a declared field. Any failure in the field read yields a Value wrapping null,
 * while other throwables escape unchecked through rethrow. toString joins the target text, a
 * separator produced at runtime by decode, and the field name, and equals and hashCode depend only
 * on the target and the field name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectiveField extends Expression {
    private static int sDecodeCountA;
    private static int sDecodeCountB = 1;
    // sToggle stays odd and sLastIndex stays even, so the guarded traps below never run
    private static int sToggle = 1;
    private static int sLastIndex;
    private static int sDecodeKey = 287397448;
    /**
     * Resolved anew on every process call; its result decides which lookup path is taken.
     */
    private Expression target;
    /**
     * Serves as the function name passed to findFunction, the declared-field name, and the
     * trailing text of toString.
     */
    private String fieldName;

    public ReflectiveField(Expression expr, String fieldName, SourceSpan span) {
        super(span);
        target = expr;
        this.fieldName = fieldName;
    }

    @Override
    public Value process(Request context, WebViewBridge bridge) {
        try {
            int step = sLastIndex + 115;
            sToggle = step % 128;
            // resolveChain runs before any lookup; an exception thrown here bypasses the inner
            // handler and leaves through the outer catch.
            Value value = target.resolveChain(context, bridge);
            // Branching is on the object Value.dispatch returns for this value, not on the Value
            // itself.
            Object targetRaw = Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                    System.identityHashCode(value));

            // A bridge target takes priority: the name is looked up as a function, and the field
            // path below is never tried for it.
            if (targetRaw instanceof WebViewBridge) {
                Value returned = new Value(((WebViewBridge) targetRaw).findFunction(fieldName));
                int next = sLastIndex + 63;
                sToggle = next % 128;
                if (next % 2 == 0) { // never true
                    int trap = 29 / 0;
                }

                return returned;
            }

            try {
                // getDeclaredField sees only fields declared on the runtime class itself, so
                // inherited fields are not found; a null targetRaw throws here from getClass and
                // is caught below.
                Field field = targetRaw.getClass().getDeclaredField(fieldName);
                // Reading an inaccessible field, such as a private one, throws
                // IllegalAccessException, which lands in the catch below.
                return new Value(field.get(targetRaw));
            } catch (Exception e) {
                // A missing field, an inaccessible field and a null target all collapse into the
                // same null Value, so callers cannot tell them apart.
                return new Value(null);
            }
        } catch (Throwable undeclared) {
            // Lets any throwable, checked ones included, leave process without being wrapped or
            // declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append(target.toString());
        int lengthBase = ViewConfiguration.getPressedStateDuration() >> 16;
        float zero = PointF.length(0.0F, 0.0F);
        int rotation = 1 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
        float zero1 = PointF.length(0.0F, 0.0F);
        int offset = 147 - (zero1 > 0.0F ? 1 : zero1 == 0.0F ? 0 : -1);
        String dst[] = new String[1];
        // The separator is written by decode into dst[0]; its arguments come from platform calls
        // rather than literals.
        decode(lengthBase + 1, rotation, true, offset, "\0", dst);
        String result = sb.append(dst[0].intern()).append(fieldName).toString();
        int next = sToggle + 115;
        sLastIndex = next % 128;
        if (next % 2 != 0) { // never true
            int trap = 88 / 0;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        int step = sToggle;
        sLastIndex = (step + 1) % 128;
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        step += 55;
        sLastIndex = step % 128;
        if (step % 2 != 0) { // never true
            int trap = 2 / 0;
        }
        // Exact class comparison rather than instanceof, so only objects of this very class can be
        // equal.
        if (getClass() != o.getClass()) {
            return false;
        }

        ReflectiveField that = (ReflectiveField) o;

        // Null-safe comparison: two null targets match, one null and one non-null does not.
        if (target != null) {
            if (!target.equals(that.target)) return false;
        } else if (that.target != null) {
            return false;
        }
        // When both names are null, the nodes are equal because the targets already matched above.
        if (fieldName != null) {
            return fieldName.equals(that.fieldName);
        }
        if (that.fieldName == null) {
            return true;
        }
        int next = sToggle + 117;
        sLastIndex = next % 128;
        if (next % 2 != 0) { // never true
            int length = ((Object[]) null).length;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = sLastIndex + 19;
        sToggle = step % 128;
        int result;
        if (target != null) {
            result = target.hashCode();
            int next = sLastIndex + 71;
            sToggle = next % 128;
        } else {
            result = 0;
        }
        // Combines the parts with a multiplier of 31, counting null parts as 0; for a null target
        // and field name "a" the result is 31 * 0 + 97 = 97. This agrees with equals because both
        // use only target and fieldName.
        result = 31 * result;
        int fieldHash = 0;
        if (fieldName != null) {
            fieldHash = fieldName.hashCode();
        } else {
            int next = sLastIndex + 117;
            sToggle = next % 128;
        }
        return result + fieldHash;
    }

    // Decodes an obfuscated string through the runtime helpers "r" (char transform) and "s" (advance state)
    private static void decode(int length, int rotation, boolean reverse, int offset, String encoded, Object[] out) {
        try {
            char[] source;
            if (encoded != null) {
                int step = sDecodeCountA + 107;
                sDecodeCountB = step % 128;
                source = encoded.toCharArray();
            } else {
                source = null;
            }
            // charState carries the loop counter, the current input char and later the rotation
            // shift, and is handed to the reflectively invoked helpers as both arguments.
            DecodeState charState = new DecodeState();
            char[] result = new char[length];
            charState.counter = 0;

            // The loop body never increments counter itself, so progress depends on the invoked
            // "s" method changing charState.counter.
            while (charState.counter < length) {
                // A null encoded string throws here once length is positive, and a length of 0
                // skips the loop and yields an empty string.
                charState.current = source[charState.counter];
                // Each input char is first shifted by offset, then replaced with whatever the "r"
                // method returns for that value and sDecodeKey.
                result[charState.counter] = (char) (offset + charState.current);
                int index = charState.counter;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = sDecodeKey;
                    args[0] = (int) result[index];
                    // Methods are cached under fixed integer keys, so the class load and getMethod
                    // lookup happen once per key and later calls reuse the stored Method.
                    Object method = ReflectionCache.methodCache.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) ExpandableListView.getPackedPositionType(0L),
                                (android.os.Process.myTid() >> 22) + 41)).getMethod("r", int.class, int.class);
                        ReflectionCache.methodCache.put(-730692012, method);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps exceptions thrown inside the invoked method;
                    // rethrowing the cause surfaces that exception itself, and failures with no
                    // cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = charState;
                    args[0] = charState;
                    Object method = ReflectionCache.methodCache.get(-1658588331);
                    if (method == null) {
                        int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("s", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Left-rotates the buffer by shift positions: with length 4, shift 1 and "abcd",
            // copy[0] goes to the last slot and copy[1..3] to the front, giving "bcda". A shift
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                int step = sDecodeCountB + 39;
                sDecodeCountA = step % 128;
                charState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - charState.shift, charState.shift);
                System.arraycopy(copy, charState.shift, result, 0, length - charState.shift);
            }
            // Reversal runs after any rotation, so "bcda" becomes "adcb"; as in the first loop,
            // advancing the counter is left to the "s" method.
            if (reverse) {
                char[] reversed = new char[length];
                charState.counter = 0;
                int step = sDecodeCountA + 65;
                sDecodeCountB = step % 128;
                while (charState.counter < length) {
                    reversed[charState.counter] = result[length - charState.counter - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = charState;
                        args[0] = charState;
                        Object method = ReflectionCache.methodCache.get(-1658588331);
                        if (method == null) {
                            int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    41 - View.MeasureSpec.getMode(0)))
                                    .getMethod("s", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1658588331, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            // The result is handed back through out[0] rather than a return value, so callers pass
            // a one-element array.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
