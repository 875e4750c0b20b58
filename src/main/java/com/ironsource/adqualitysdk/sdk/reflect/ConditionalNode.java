package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ConditionalNode extends Expression {
    private static int cursorA;
    private static int cursorB = 1;
    private static int decodeKey = 287397481;
    private Expression condition;
    private Expression trueBranch;
    private Expression falseBranch;

    public ConditionalNode(Expression expression, Expression argument, Expression argument2) {
        this.condition = expression;
        this.trueBranch = argument;
        this.falseBranch = argument2;
    }

    @Override
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        if (this.condition.resolveChain(context2, webViewBridge).asBoolean()) {
            return this.trueBranch.process(context2, webViewBridge);
        }
        Expression argument = this.falseBranch;
        return argument != null ? argument.process(context2, webViewBridge) : new Value(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] decoded = new Object[1];
        decodeStrings(4 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), -16777214 - Color.rgb(0, 0, 0), true, 137 - (ViewConfiguration.getLongPressTimeout() >> 16), "!$\uffe3\uffdb", decoded);
        sb.append(((String) decoded[0]).intern()).append(this.condition);
        decoded = new Object[1];
        decodeStrings(1 - (ViewConfiguration.getJumpTapTimeout() >> 16), KeyEvent.getDeadChar(0, 0) + 1, false, TextUtils.indexOf("", '0') + 110, "\u0000", decoded);
        sb.append(((String) decoded[0]).intern());
        decoded = new Object[1];
        if (!(this.trueBranch instanceof EventItemList)) {
            decodeStrings(Drawable.resolveOpacity(0, 0) + 1, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), true, 78 - View.MeasureSpec.getMode(0), "\u0000", decoded);
        } else {
            decodeStrings((ViewConfiguration.getScrollBarSize() >> 8) + 1, 1 - (ViewConfiguration.getPressedStateDuration() >> 16), true, TextUtils.indexOf("", '0', 0) + 101, "\u0000", decoded);
        }
        sb.append(((String) decoded[0]).intern());
        sb.append(this.trueBranch);
        if (this.falseBranch != null) {
            decoded = new Object[1];
            if (this.falseBranch instanceof EventItemList) {
                decodeStrings(ExpandableListView.getPackedPositionType(0L) + 1, (android.os.Process.myTid() >> 22) + 1, true, 100 - TextUtils.indexOf("", ""), "\u0000", decoded);
            } else {
                decodeStrings(Gravity.getAbsoluteGravity(0, 0) + 1, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, true, 78 - Drawable.resolveOpacity(0, 0), "\u0000", decoded);
            }
            sb.append(((String) decoded[0]).intern());
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decoded = new Object[1];
            decodeStrings((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4, View.MeasureSpec.getMode(0) + 3, true, TextUtils.indexOf("", '0') + 175, "\t\u0002\ufffb\ufffb", decoded);
            sb.append(((String) decoded[0]).intern());
            decoded = new Object[1];
            if (this.falseBranch instanceof EventItemList) {
                decodeStrings(1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -TextUtils.lastIndexOf("", '0'), true, 100 - Color.argb(0, 0, 0, 0), "\u0000", decoded);
            } else {
                long threadTime = SystemClock.currentThreadTimeMillis();
                float scale = TypedValue.complexToFloat(0);
                decodeStrings(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1, (ViewConfiguration.getTouchSlop() >> 8) + 1, true, 78 - (scale > 0.0f ? 1 : scale == 0.0f ? 0 : -1), "\u0000", decoded);
            }
            sb.append(((String) decoded[0]).intern());
            sb.append(this.falseBranch);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConditionalNode conditionalNode = (ConditionalNode) obj;
        if (this.condition != null) {
            if (!this.condition.equals(conditionalNode.condition)) {
                return false;
            }
        } else if (conditionalNode.condition != null) {
            return false;
        }
        if (this.trueBranch != null) {
            if (!this.trueBranch.equals(conditionalNode.trueBranch)) {
                return false;
            }
        } else if (conditionalNode.trueBranch != null) {
            return false;
        }
        if (this.falseBranch != null) {
            return this.falseBranch.equals(conditionalNode.falseBranch);
        }
        return conditionalNode.falseBranch == null;
    }

    @Override
    public final int hashCode() {
        return ((((((this.condition != null ? this.condition.hashCode() : 0) * 31) + (this.trueBranch != null ? this.trueBranch.hashCode() : 0)) * 31) + (this.falseBranch != null ? this.falseBranch.hashCode() : 0)) * 1);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeStrings(int length, int shift, boolean reverse, int offset, String encoded, Object[] out) {
        int step = cursorB + 115;
        cursorA = step % 128;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        DecodeState charState = new DecodeState();
        char[] chars = new char[length];
        charState.index = 0;
        while (charState.index < length) {
            charState.value = source[charState.index];
            chars[charState.index] = (char) (offset + charState.value);
            int position = charState.index;
            char mixed;
            try {
                Object method = ReflectionCache.methodCache.get(-730692012);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                            .getMethod("r", int.class, int.class);
                    ReflectionCache.methodCache.put(-730692012, method);
                }
                mixed = (Character) ((Method) method).invoke(null, (int) chars[position], decodeKey);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
            chars[position] = mixed;
            try {
                Object method = ReflectionCache.methodCache.get(-1658588331);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            TextUtils.lastIndexOf("", '0', 0) + 42)).getMethod("s", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1658588331, method);
                }
                ((Method) method).invoke(null, charState, charState);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
        }
        if (shift > 0) {
            int nextStep = cursorA + 113;
            cursorB = nextStep % 128;
            charState.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - charState.shift, charState.shift);
            System.arraycopy(copy, charState.shift, chars, 0, length - charState.shift);
        }
        if (reverse) {
            char[] reversed = new char[length];
            charState.index = 0;
            while (charState.index < length) {
                reversed[charState.index] = chars[(length - charState.index) - 1];
                try {
                    Object method = ReflectionCache.methodCache.get(-1658588331);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                TextUtils.indexOf("", '0', 0) + 42))
                                .getMethod("s", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, charState, charState);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw sneakyThrow(cause != null ? cause : th);
                }
            }
            chars = reversed;
        }
        out[0] = new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
