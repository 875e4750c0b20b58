/*
 * Wraps a single expression: the DelegatingHandler superclass evaluates it, then the resulting
 * Value, Boolean.TRUE and the Value's identity hash code go to Value.dispatch before that same
 * Value is returned. toString builds a fixed label from a slice of a static character table and
 * appends the delegate's own text when a delegate is set. The table is decoded through helper
 * methods that are loaded by reflection once and then reused from ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ProxyNode extends DelegatingHandler {
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * decodeChars reads length entries starting at start, so every call must keep start + length
     * within these 14 entries.
     */
    private static char[] encodedChars2 = {'\u0d58', '\u8881', '\u06c2', '\u9c35', '\u1a60', '\u9042', '\u2fde', '\u0d58',
            '\u8881', '\u06c2', '\u9c35', '\u1a60', '\u9042', '\u2fc5'};
    private static long xorKey = -6535166299937142556L;

    public ProxyNode(Expression expression) {
        super(expression);
    }

    @Override
    public final Value process(Request context2, WebViewBridge webViewBridge) {
        Value value = super.process(context2, webViewBridge);
        try {
            // System.identityHashCode is looked up by reflection on every call, and the return of
            // Value.dispatch is ignored, so only its side effects matter here.
            Value.dispatch(new Object[]{value, Boolean.TRUE}, -621535042, 621535043, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, value)).intValue());
        } catch (Throwable th) {
            // The caught Throwable itself is rethrown, not its cause, unlike the handlers in
            // decodeChars.
            throw sneakyThrow(th);
        }
        return value;
    }

    @Override
    public final String toString() {
        // With a delegate the label is followed by the delegate's toString; without one, a
        // separately chosen slice of the table is returned alone.
        if (getDelegate() != null) {
            StringBuilder sb = new StringBuilder();
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] decoded = new Object[1];
            decodeChars((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 6, ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (android.os.Process.getGidForName("") + 1), decoded);
            return sb.append(((String) decoded[0]).intern()).append(super.toString()).toString();
        }
        Object[] decoded = new Object[1];
        decodeChars(7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 6 - MotionEvent.axisFromString(""), (char) TextUtils.getOffsetBefore("", 0), decoded);
        return ((String) decoded[0]).intern();
    }

    // Decodes an obfuscated string from encodedChars2 into out[0].
    private static void decodeChars(int length, int start, char key, Object[] out) {
        // Works in two passes. The first maps each table char to a long through the cached "d"
        // method, then mixes it with the position, xorKey and key through "c". The second narrows
        // each long to a char.
        DecodeState2 decodeState2 = new DecodeState2();
        long[] values = new long[length];
        decodeState2.index = 0;
        // The loop never increments index itself; the cached "i" call at the end of each pass is
        // the only thing that can change decodeState2, so without it the loop would not end.
        while (decodeState2.index < length) {
            int step = cursorB + 15;
            cursorA = step % 128;
            int position = decodeState2.index;
            char encoded = encodedChars2[start + decodeState2.index];
            long decodedChar;
            try {
                // Each helper Method is fetched once and stored under a fixed int key; the "i"
                // helper shares key 518145355 in both loops, so whichever loop runs first fills
                // that entry.
                Object method = ReflectionCache.methodCache.get(122535423);
                if (method == null) {
                    int tidShift = android.os.Process.myTid() >> 22;
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.loadClass(tidShift, (char) (1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)),
                            TextUtils.lastIndexOf("", '0') + 42)).getMethod("d", int.class);
                    ReflectionCache.methodCache.put(122535423, method);
                }
                decodedChar = (Long) ((Method) method).invoke(null, (int) encoded);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // unwrapped and the helper's own Throwable reaches the caller unchecked.
                throw sneakyThrow(cause != null ? cause : th);
            }
            long index = decodeState2.index;
            long mixed;
            try {
                Object method = ReflectionCache.methodCache.get(860552902);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0), (char) View.MeasureSpec.getSize(0),
                            40 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("c", long.class, long.class, long.class, int.class);
                    ReflectionCache.methodCache.put(860552902, method);
                }
                mixed = (Long) ((Method) method).invoke(null, decodedChar, index, xorKey, (int) key);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
            values[position] = mixed;
            try {
                Object method = ReflectionCache.methodCache.get(518145355);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216, (char) View.combineMeasuredStates(0, 0),
                            41 - (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("i", Object.class, Object.class);
                    ReflectionCache.methodCache.put(518145355, method);
                }
                ((Method) method).invoke(null, decodeState2, decodeState2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
        }
        char[] chars = new char[length];
        decodeState2.index = 0;
        while (decodeState2.index < length) {
            int step = cursorB + 105;
            cursorA = step % 128;
            // The cast keeps only the low 16 bits of each long.
            chars[decodeState2.index] = (char) values[decodeState2.index];
            try {
                Object method = ReflectionCache.methodCache.get(518145355);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("i", Object.class, Object.class);
                    ReflectionCache.methodCache.put(518145355, method);
                }
                ((Method) method).invoke(null, decodeState2, decodeState2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
            int nextStep = cursorA + 37;
            cursorB = nextStep % 128;
        }
        // The result comes back through out[0]; callers cast it to String and intern it.
        out[0] = new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, escapes undeclared;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
