/*
 * Evaluates a list of expressions in order for their effects and returns an empty Value. Before
 * each item is resolved, its key value is handed to the request as a one-element region list. This
 * happens when the item is a NamedKey, or a ChainedHandler whose inner key is non-null. toString
 * renders the items with TextUtils.join between a decoded prefix and a decoded suffix, or returns
 * a separate decoded string when the list is null. Every method advances the shared static
 * counters, and their parity picks between branches; each piece of text comes from decodeString,
 * which builds characters through methods fetched by reflection and kept in ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Runs each handler in order, first passing the key of every named handler to the {@link Request}.
 */
public final class EventItemList extends Expression {
    /**
     * Stepped only by decodeString, which advances these two counters alternately on each pass;
     * like cursor and cursorB, they are static and shared by every instance.
     */
    private static int decodeCounter;
    private static int decodeCounterAlt = 1;
    private static int cursorB;
    /**
     * Passed unchanged as the second argument of the per-character reflective call in
     * decodeString.
     */
    private static int seedValue = 287397419;
    /**
     * cursor and cursorB are advanced modulo 128 by process and toString, each writing the other's
     * next value.
     */
    private static int cursor = 1;
    /**
     * Held by reference exactly as passed to the constructor; process needs it non-null, while
     * toString returns a separate decoded string when it is null.
     */
    private List<Expression> items;

    public EventItemList(List<Expression> items) {
        this.items = items;
    }

    @Override
    public final Value process(Request request, WebViewBridge context) {
        // For example, cursorB 0 gives i = 53, so cursor becomes 53, and because 53 is odd the
        // iterator is taken in the else branch.
        int i = cursorB + 53;
        cursor = i % 128;
        Iterator<Expression> iterator;
        if (i % 2 == 0) {
            iterator = items.iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterator = items.iterator();
        }
        // Items run strictly in list order against the same request and context.
        while (iterator.hasNext()) {
            Expression handler = iterator.next();
            NamedKey named;
            // NamedKey is tested before ChainedHandler, so an item matching both is treated as a
            // plain key; any other item leaves named null and is only resolved.
            if (handler instanceof NamedKey) {
                int i2 = cursor + 67;
                cursorB = i2 % 128;
                if (i2 % 2 != 0) {
                    named = (NamedKey) handler;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    named = (NamedKey) handler;
                }
            } else if (handler instanceof ChainedHandler) {
                int i2 = cursorB + 45;
                cursor = i2 % 128;
                if ((i2 % 2 == 0 ? 81 : 12) != 81) {
                    named = ((ChainedHandler) handler).getInner();
                } else {
                    named = ((ChainedHandler) handler).getInner();
                    try {
                        int i3 = 7 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                named = null;
            }

            // The key's value is pushed before the item itself resolves, so the region is already
            // in place when resolveChain runs; Arrays.asList yields a fixed-size one-element list.
            if ((named != null ? 75 : 92) == 75) {
                request.region(Arrays.asList(new String[]{named.getValue()}));
                int i2 = cursorB + 71;
                cursor = i2 % 128;
                int i3 = i2 % 2;
            }
            // Called for every item, keyed or not; its returned value is ignored.
            handler.resolveChain(request, context);
        }
        // The list yields no value of its own; with an empty list nothing is resolved and this is
        // returned at once.
        return new Value(null);
    }

    @Override
    public final String toString() {
        // Same counter stepping as in process; the parity decides which of the two null checks
        // below is used.
        int i = cursor + 47;
        cursorB = i % 128;
        build: {
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                List<Expression> list = items;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                // A null list breaks out of the labeled block and falls through to the fallback
                // text after it.
                if (list == null) {
                    break build;
                }
            } else if (items == null) {
                break build;
            }
            // Text is assembled as prefix, then the items joined by the separator, then the
            // suffix, each decoded on demand; decodeString writes into a one-slot Object array and
            // the caller interns the string.
            StringBuilder builder = new StringBuilder();
            int prefixLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
            int prefixShift = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int prefixKey = 96 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] prefix = new Object[1];
            // Arguments are the output length, the rotation amount, the reverse flag and the
            // additive key; each index below the length reads one character of the input string.
            decodeString(prefixLength, prefixShift, false, prefixKey, "", prefix);
            StringBuilder withPrefix = builder.append(((String) prefix[0]).intern());
            int separatorLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
            int separatorShift = 1 - ExpandableListView.getPackedPositionGroup(0L);
            int separatorKey = 44 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] separator = new Object[1];
            decodeString(separatorLength, separatorShift, false, separatorKey, "", separator);
            // TextUtils.join calls toString on every item, so nested expressions render through
            // their own toString; an empty list yields only the prefix and the suffix.
            StringBuilder withItems = withPrefix.append(TextUtils.join(((String) separator[0]).intern(), items));
            int suffixLength = (android.os.Process.myPid() >> 22) + 1;
            int suffixShift = -MotionEvent.axisFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            // The key is 66 minus the sign of the uptime: 65 for a positive reading, 66 for zero
            // and 67 for a negative one.
            int suffixKey = 66 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] suffix = new Object[1];
            // Only the suffix and the null-list text are decoded with reverse set, so their
            // characters are mirrored after any rotation.
            decodeString(suffixLength, suffixShift, true, suffixKey, "", suffix);
            String text = withItems.append(((String) suffix[0]).intern()).toString();
            int i2 = cursorB + 15;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return text;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length is 6 minus the sign of the scroll friction; for example, a positive friction
        // gives 5.
        int emptyLength = 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int emptyShift = (android.os.Process.myTid() >> 22) + 3;
        int emptyKey = 90 - KeyEvent.getDeadChar(0, 0);
        Object[] empty = new Object[1];
        decodeString(emptyLength, emptyShift, true, emptyKey, "", empty);
        return ((String) empty[0]).intern();
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decodeString(int length, int shift, boolean reverse, int key, String input, Object[] out) {
        // For each index i below length, the char key + input[i] is passed with seedValue to a
        // cached reflective method, and its Character result is stored. A second reflective call
        // on the state object follows. No other step in the loop changes state.index, so that call
        // is what moves the loop on. Afterwards the buffer is rotated left by shift when shift is
        // positive, then reversed if asked, and the resulting string is written to out[0].
        try {
            int i = decodeCounter + 39;
            int i2 = i % 128;
            decodeCounterAlt = i2;
            int i3 = i % 2;
            Object source;
            // A null input is kept as null rather than converted, so the cast below yields a null
            // array.
            if ((input != null ? 81 : 27) != 27) {
                i2 += 73;
                decodeCounter = i2 % 128;
                int i4 = i2 % 2;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            // The output buffer is sized by length, not by the input, so only the first length
            // input characters are read.
            char[] result = new char[length];
            state.index = 0;
            while (true) {
                Throwable error;
                fail: {
                    // Once state.index reaches length, the per-character phase ends and
                    // post-processing starts.
                    if ((state.index < length ? 99 : 95) == 95) {
                        if ((shift > 0 ? 1 : 0) == 1) {
                            int i4 = decodeCounterAlt + 111;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            // Rotates left by shift. With length 5 and shift 2, "abcde" becomes
                            // "cdeab": copy[0..2) moves to the end and copy[2..5) to the front. A
                            // shift larger than length makes arraycopy throw.
                            state.shift = shift;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                            System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                        }
                        // Reversal runs after rotation, so "cdeab" becomes "baedc"; the index is
                        // reset to 0 and is again advanced only by the reflective state call.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Each Method is resolved once per cache key and reused on
                                    // later calls; its class comes from ReflectionCache.loadClass
                                    // with arguments computed from platform calls.
                                    Object method = ReflectionCache.methodCache.get(-1658588331);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                                (char) View.resolveSizeAndState(0, 0, 0), Color.argb(0, 0, 0, 0) + 41))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break fail;
                                }
                            }
                            int i4 = decodeCounterAlt + 125;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            result = reversed;
                        }
                        String decoded = new String(result);
                        int i4 = decodeCounter + 101;
                        decodeCounterAlt = i4 % 128;
                        if ((i4 % 2 == 0 ? 0 : 1) != 1) {
                            try {
                                int i5 = 84 / 0;
                                out[0] = decoded;
                                return;
                            } catch (Throwable ex) {
                                throw ex;
                            }
                        }
                        out[0] = decoded;
                        return;
                    }
                    int i4 = decodeCounterAlt + 59;
                    decodeCounter = i4 % 128;
                    int i5 = i4 % 2;
                    state.current = chars[state.index];
                    // The key is added to the raw char and the sum is cast back to a 16-bit char
                    // before the reflective transform; for example, key 96 and a char of value 65
                    // give 161.
                    result[state.index] = (char) (key + state.current);
                    int position = state.index;
                    char c = result[position];
                    int seed = seedValue;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-730692012);
                        if (method == null) {
                            int start = 48 - AndroidCharacter.getMirror('0');
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(start,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(-730692012, method);
                        }
                        // The transform takes the char as an int plus the seed and returns a boxed
                        // Character, which is unboxed into the same buffer slot.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break fail;
                    }
                    result[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1658588331);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1658588331, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable ex) {
                        error = ex;
                    }
                }
                // Reflective failures arrive as InvocationTargetException, so the underlying cause
                // is rethrown when present; otherwise the caught error itself, such as a lookup
                // failure, propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves as an unchecked throw of the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged without a
     * throws clause for checked types; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
