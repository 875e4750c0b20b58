/*
 * An expression node that wraps one other expression and evaluates to whatever that inner
 * expression resolves to for the given request and bridge. Equality and hashing rest only on the
 * wrapped expression, so two wrappers around equal delegates compare equal and hash alike. The
 * text form is the wrapped expression's own text framed by a prefix and a suffix, each rebuilt by
 * unpackString from the static character table. Static counters are updated as the methods run and
 * are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class DelegatingEvaluator extends Expression {
    private static int decodeState;
    private static int decodeStateAlt = 1;
    private static int flowState;
    private static int flowStateAlt = 1;
    /**
     * Character table read by unpackString; toString's prefix and suffix each take a run of it
     * chosen by offset and length.
     */
    private static char[] encodedChars = {'\uff2f', '\ua7c8'};
    /**
     * Constant passed, with each character's position and the caller's key, to the second
     * reflective transform in unpackString.
     */
    private static long cipherKey = -2015770487342423096L;
    /**
     * The wrapped expression; evaluation, equality, hashing and the text form all defer to it, and
     * only the constructor assigns it here.
     */
    private Expression delegate;

    /**
     * The span goes to the base class; equals and hashCode tolerate a null delegate, but process
     * would fail on one.
     */
    public DelegatingEvaluator(Expression delegate, SourceSpan expression) {
        super(expression);
        this.delegate = delegate;
    }

    @Override
    public final Value process(Request request, WebViewBridge context) {
        int step = flowState + 109;
        flowStateAlt = step % 128;
        int parity = step % 2;
        Value result;
        if (parity != 0) {
            // The request and context are handed unchanged to the delegate's resolveChain, so this
            // node adds no conversion of its own to the result.
            result = delegate.resolveChain(request, context);
        } else {
            result = delegate.resolveChain(request, context);
            // Deliberate failure on this branch
            int failure = 33 / 0;
        }
        int nextStep = flowState + 69;
        flowStateAlt = nextStep % 128;
        if (nextStep % 2 != 0) {
            return result;
        }
        int failure = 33 / 0;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.blue(0) is 0, so the prefix is read from the first table entry; with the shifted
        // edge slop at 0 its length is 1.
        int edgeShift = ViewConfiguration.getEdgeSlop() >> 16;
        int blue = Color.blue(0);
        char prefixKey = (char) (61997 - TextUtils.getCapsMode("", 0, 0));
        Object[] prefix = new Object[1];
        unpackString(1 - edgeShift, blue, prefixKey, prefix);
        // The delegate is appended through its own toString, so a null delegate prints as "null"
        // between prefix and suffix.
        StringBuilder withDelegate = builder.append(((String) prefix[0]).intern()).append(delegate);
        // makeMeasureSpec(0, 0) is 0, giving a suffix length of 1; with the shifted fading-edge
        // length at 0 the offset is 1, the table's second entry.
        int suffixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int suffixOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        char suffixKey = (char) (TextUtils.indexOf("", "", 0) + 43723);
        Object[] suffix = new Object[1];
        unpackString(suffixLength, suffixOffset, suffixKey, suffix);
        String text = withDelegate.append(((String) suffix[0]).intern()).toString();
        int step = flowStateAlt + 101;
        flowState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks run in order: identity, then null, then exact class match, then a null-safe
        // comparison of the two delegates.
        if (this != other) {
            if (other != null) {
                int step = flowState + 3;
                flowStateAlt = step % 128;
                int parity = step % 2;
                if (getClass() == other.getClass()) {
                    DelegatingEvaluator that = (DelegatingEvaluator) other;
                    Expression own = delegate;
                    Expression theirs = that.delegate;
                    if (own != null) {
                        return own.equals(theirs);
                    }
                    return theirs == null;
                }
            }
            return false;
        }
        int step = flowState + 113;
        flowStateAlt = step % 128;
        int parity = step % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the delegate's hash, or 0 when it is null, which matches equals: equal delegates
        // hash alike and two null delegates both give 0.
        Expression own = delegate;
        if (own != null) {
            int step = flowStateAlt + 1;
            flowState = step % 128;
            int parity = step % 2;
            int hash = own.hashCode();
            int nextStep = flowStateAlt + 113;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            return hash;
        }
        return 0;
    }

    // Decodes a run of characters from the encoded table through reflectively loaded helpers
    private static void unpackString(int length, int offset, char key, Object[] out) {
        // Works in two passes: first each table character at offset plus position is widened to a
        // long by one reflective helper and then transformed with the position, cipherKey and key
        // by a second; then the longs are narrowed to chars and joined.
        try {
            // The only step that moves position in the first loop is the third reflective call,
            // which receives this holder twice; the loop itself has no increment.
            DecodeState index = new DecodeState();
            long[] values = new long[length];
            index.position = 0;
            while (index.position < length) {
                int step = decodeStateAlt + 11;
                decodeState = step % 128;
                int parity = step % 2;
                int slot = index.position;
                // offset plus position must stay inside encodedChars, or an
                // ArrayIndexOutOfBoundsException is thrown.
                char encoded = encodedChars[offset + index.position];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // Resolved Method objects are kept in ReflectionCache.cache under a fixed
                    // integer key, so the class load and method lookup happen only on first use of
                    // each key.
                    Object method = ReflectionCache.cache.get(122535423);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                41 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                        ReflectionCache.cache.put(122535423, method);
                    }
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                long position = index.position;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = cipherKey;
                    args[1] = position;
                    args[0] = widened;
                    Object method = ReflectionCache.cache.get(860552902);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1, (char) KeyEvent.getDeadChar(0, 0),
                                ExpandableListView.getPackedPositionChild(0L) + 42))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(860552902, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                // The slot was captured before the advancing call, so each result lands at the
                // position it was computed for.
                values[slot] = decoded;
                try {
                    Object[] args = {index, index};
                    Object method = ReflectionCache.cache.get(518145355);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (-16777216 - Color.rgb(0, 0, 0)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            char[] chars = new char[length];
            index.position = 0;
            while (index.position < length) {
                // The cast keeps only the low 16 bits of each long.
                chars[index.position] = (char) (int) values[index.position];
                try {
                    Object[] args = {index, index};
                    Object method = ReflectionCache.cache.get(518145355);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }
            String text = new String(chars);
            int step = decodeStateAlt + 31;
            decodeState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            // The result is returned through out[0] because the method itself returns nothing.
            out[0] = text;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged.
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
