/*
 * Turns callbacks about a WebView into named events for a WebViewBridge. Each on* override calls
 * an onPage* handler. That handler gets an event name from decodeString and passes it through
 * invokeAction, a static dispatcher whose selector is the sum of its first two int arguments.
 * Selector 2 reaches sendToBridge, which puts a second decoded string in front of the name and
 * hands it, the instance's flag and the event payload to WebViewBridge.access$42200. Selector 1
 * runs forwardScrolled, and any other selector calls onPageError, so scroll and extra-attach
 * events take one more hop before they reach the bridge. Most methods also rewrite four static
 * counters that every instance shares, with no synchronization.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds the bridge that receives events and a flag sent along with each one; the constructor is
 * package-private, so instances are built inside this package.
 */
final class JsBridgeCallbacks extends EventTarget {
    /**
     * Receives every forwarded event, read by sendToBridge from the instance passed in args[0]; a
     * null bridge is passed on unchecked.
     */
    private WebViewBridge bridge;
    /**
     * Passed unchanged as the third argument of WebViewBridge.access$42200 for each event; the
     * argument after it is the literal false at that call.
     */
    private boolean flag;
    /**
     * With decodeTurn, a counter pair kept in 0..127 by the % 128 after each addition;
     * decodeString rewrites both but never reads them to build its output.
     */
    private static int decodeStep;
    private static int decodeTurn = 1;
    /**
     * With callTurn, the counter pair for the callback methods; each step adds an odd constant and
     * reduces mod 128, and the parity of the result picks a branch in several methods.
     */
    private static int callStep = 1;
    private static int callTurn;
    /**
     * Converted by the same reflected int-to-Character method as the grid entries; the returned
     * char becomes gridSize, the row width in every row * gridSize + column index.
     */
    private static char gridKey = '\uad00';
    /**
     * Grid contents; decodeString maps each entry into a new array and indexes that copy, so this
     * array itself is not modified.
     */
    private static char[] alphabet = {};

    // The selected action is first + second; the third value only masks the expression.
    public static Object invokeAction(Object[] args, int first, int second, int identity) {
        int notSecond = ~second;
        int notFirst = ~first;
        // The call sites in this class use three pairs: 1094138682 + -1094138680 = 2 selects
        // sendToBridge, -200550104 + 200550105 = 1 selects forwardScrolled, and 963533513 +
        // -963533513 = 0 falls through to the onPageError branch. The identity hash passed as the
        // third value leaves each sum unchanged.
        int action = first * -500 + second * -500 + (~(notSecond | first) | ~(notFirst | second | identity)) * 501
                + ~(notSecond | notFirst) * 1002 + ~(notFirst | ~identity | second) * 501;
        Object result;
        if (action != 1) {
            if (action != 2) {
                // For any other selector, args holds five entries with no name slot, in the order
                // instance, payload, view, extra, activity. They go to onPageError, which decodes
                // its own event name before dispatching with selector 2.
                EventTarget target = (JsBridgeCallbacks) args[0];
                JSONObject object = (JSONObject) args[1];
                Object view = args[2];
                Object extra = args[3];
                Object activity = args[4];
                int step = callTurn + 35;
                callStep = step % 128;
                target.onPageError(object, (WebView) view, extra, (Activity) activity);
                int nextStep = callTurn + 21;
                callStep = nextStep % 128;
                // This branch produces no value, so the dispatcher returns null here, as it does
                // after sendToBridge and forwardScrolled.
                result = null;
            } else {
                result = sendToBridge(args);
            }
        } else {
            result = forwardScrolled(args);
        }
        return result;
    }

    // Decodes an obfuscated string pairwise through a character grid and writes it to out[0].
    private static void decodeString(byte shift, String encoded, int length, Object[] out) {
        try {
            // A null encoded string gives a null array; the input must hold at least length
            // characters, since both the odd tail and the pair loop index it up to length - 1.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The state object carries the current pair index, the two characters and their row
            // and column positions between this method and the reflected helpers, which receive it
            // by reference.
            CipherState4 state = new CipherState4();
            char[] table = alphabet;
            Throwable failure;
            // Any reflective failure breaks out of this labeled block to the code after it, which
            // unwraps and rethrows; a normal run returns from inside the block.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Builds the working grid by converting each alphabet entry through one
                    // reflected static method that takes an int and returns a Character. The
                    // method is cached in ReflectionCache.methodCache under 122714169, so later
                    // calls skip the lookup.
                    for (int index = 0; (index < tableLength ? 1 : 0) == 1; index++) {
                        char entry = table[index];
                        char converted;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.methodCache.get(122714169);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "");
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(indexOf,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        41 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122714169, method);
                            }
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException; the code after the labeled block unwraps
                            // it with getCause.
                            converted = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // The same cached method converts gridKey, and its result is the grid width. A
                // width of 0 would make the modulo in the same-row branch throw
                // ArithmeticException.
                char key = gridKey;
                char gridSize;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.methodCache.get(122714169);
                    if (method == null) {
                        // Both lookup sites store under the same key, so whichever runs first
                        // fills the cache and the other reuses the entry.
                        method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 41 - TextUtils.indexOf("", "")))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122714169, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // For an odd length, the final character has no partner: it is only shifted back
                // by subtracting shift, and the pair loop stops one short. Example: length 7 gives
                // pairLength 6, pairs at 0–1, 2–3 and 4–5, and index 6 is handled here.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - shift);
                    int oddStep = decodeStep + 95;
                    decodeTurn = oddStep % 128;
                } else {
                    pairLength = length;
                }
                // pairLength is always even, so this is true for any length of 2 or more; for
                // length 0 or 1 only the odd tail and the final mask apply.
                if (pairLength > 1) {
                    int pairStep = decodeTurn + 105;
                    decodeStep = pairStep % 128;
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.firstChar = input[state.index];
                        state.secondChar = input[state.index + 1];
                        // Identical characters in a pair cannot be placed as two distinct grid
                        // positions, so both are simply shifted back, like the odd tail.
                        if (state.firstChar == state.secondChar) {
                            result[state.index] = (char) (state.firstChar - shift);
                            result[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int located;
                            try {
                                // The helper cached under -707600991 takes the state and gridSize
                                // interleaved across thirteen slots. Its integer result is
                                // compared with state.secondColumn, and the branches after it read
                                // the state's row and column fields, which this method does not
                                // set before the call.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) gridSize;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) gridSize;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) gridSize;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) gridSize;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ReflectionCache.methodCache.get(-707600991);
                                if (method == null) {
                                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    char size = (char) View.MeasureSpec.getSize(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(windowTouchSlop, size,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-707600991, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // The 31/45 comparison is only an equality test between the helper's
                            // result and state.secondColumn.
                            if ((located == state.secondColumn ? 31 : 45) != 45) {
                                int columnStep = decodeTurn + 77;
                                decodeStep = columnStep % 128;
                                int shiftedIndex;
                                try {
                                    // A second helper, cached under 1018245111, supplies the grid
                                    // index for the first output character. The second output
                                    // character comes straight from secondRow and secondColumn.
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) gridSize;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) gridSize;
                                    callArgs[6] = (int) gridSize;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) gridSize;
                                    callArgs[2] = (int) gridSize;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1018245111);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 41))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1018245111, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major indexing: with gridSize 5, row 2 and column 3 give
                                // index 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.index] = table[shiftedIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if ((state.firstRow == state.secondRow ? 65 : 51) != 65) {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                                int rectStep = decodeTurn + 21;
                                decodeStep = rectStep % 128;
                            } else {
                                // Same row: both columns move one step left and wrap around.
                                // Adding gridSize - 1 instead of subtracting 1 keeps the value
                                // non-negative; with gridSize 5, column 0 becomes (0+4)%5 = 4 and
                                // column 3 becomes 2. The shifted columns are written back into
                                // state.
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Advances by a whole pair; because pairLength is even, the loop never
                        // reads a partner past the paired region.
                        state.index += 2;
                    }
                }
                // Every character, including the odd tail and the shifted equal pairs, is XORed
                // with the fixed mask 0x359a as the last step. The grid and shift stages only
                // produce intermediate values.
                int position = 0;
                while (position < length) {
                    int maskStep = decodeStep + 29;
                    int maskTurn = decodeTurn = maskStep % 128;
                    result[position] ^= 0x359a;
                    position++;
                    int nextMaskStep = maskTurn + 121;
                    decodeStep = nextMaskStep % 128;
                }
                // The text is returned through out[0]; callers pass a fresh one-element array and
                // cast the slot to String.
                out[0] = new String(result);
                return;
            }
            // Reached only by a break: a non-null cause, such as the one inside an
            // InvocationTargetException, is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape this method unchanged, without a wrapper or a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the two values that sendToBridge reads; no other instance state exists.
     */
    JsBridgeCallbacks(WebViewBridge bridge, boolean flag) {
        this.bridge = bridge;
        this.flag = flag;
    }

    @Override
    public final void onRemove(JSONObject object, Object view, Object activity) {
        // Routes to onPageResumed. The untyped view and activity are cast here, so a view that is
        // not a WebView, or an activity that is not an Activity, fails with ClassCastException
        // before any event is sent.
        int step = callStep + 95;
        callTurn = step % 128;
        onPageResumed(object, (WebView) view, (Activity) activity);
        int nextStep = callStep + 49;
        callTurn = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAttach(JSONObject object, Object view, Object activity) {
        // Routes to onPageLoadStarted with the same cast rules as onRemove.
        int step = callStep + 81;
        callTurn = step % 128;
        int trap = step % 2 != 0 ? 1 : 0;
        onPageLoadStarted(object, (WebView) view, (Activity) activity);
        if (trap == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callTurn + 83;
        callStep = nextStep % 128;
    }

    @Override
    public final void onDetachExtra(JSONObject object, Object view, Object extra, Object activity) {
        // Routes to onPageLoadFailed; extra is passed through uncast, so any object or null
        // reaches the bridge list.
        int step = callTurn + 29;
        callStep = step % 128;
        onPageLoadFailed(object, (WebView) view, extra, (Activity) activity);
        int nextStep = callStep + 105;
        callTurn = nextStep % 128;
    }

    @Override
    public final void onDetach(JSONObject object, Object view, Object activity) {
        // Routes to onPageClosed.
        int step = callStep + 27;
        callTurn = step % 128;
        onPageClosed(object, (WebView) view, (Activity) activity);
        int nextStep = callTurn + 117;
        callStep = nextStep % 128;
    }

    @Override
    public final void onUpdate(JSONObject object, Object view, Object activity) {
        // Routes to onPageLoadFinished.
        int step = callStep + 39;
        callTurn = step % 128;
        onPageLoadFinished(object, (WebView) view, (Activity) activity);
        int nextStep = callStep + 101;
        callTurn = nextStep % 128;
    }

    @Override
    public final void onRemoveExtra(JSONObject object, Object view, Object extra, Object activity) {
        // Routes to onPageScrolled, which takes the longer path through forwardScrolled before the
        // bridge call.
        int step = callTurn + 123;
        callStep = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        onPageScrolled(object, (WebView) view, extra, (Activity) activity);
        if (trap == 1) {
            try {
                int trapLength = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callTurn + 99;
        callStep = nextStep % 128;
    }

    @Override
    public final void onBind(JSONObject object, Object view, Object activity) {
        // Routes to onPageReady.
        int step = callStep + 15;
        callTurn = step % 128;
        int trap = step % 2 != 0 ? 1 : 38;
        onPageReady(object, (WebView) view, (Activity) activity);
        if (trap != 38) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callStep + 125;
        callTurn = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageLoadStarted(JSONObject object, WebView view, Activity activity) {
        try {
            int step = callStep + 111;
            callTurn = step % 128;
            // The decode arguments are computed from platform calls rather than written as
            // literals. The interned result becomes the event name in slot 1 of a six-entry array,
            // with null in the extra slot because this event carries no extra value.
            byte shift = (byte) (TextUtils.getTrimmedLength("") + 121);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 11;
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            // 1094138682 + -1094138680 = 2 sends the array to sendToBridge; the identity hash is
            // fetched by reflection only to fill the cancelling third argument.
            invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity}, 1094138682,
                    -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int nextStep = callTurn + 49;
            callStep = nextStep % 128;
        } catch (Throwable thrown) {
            // Reflection errors and anything thrown during dispatch leave through rethrow
            // unchanged, so callers see the original exception type, not a wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPageLoadFinished(JSONObject object, WebView view, Activity activity) {
        try {
            int step = callTurn + 45;
            callStep = step % 128;
            // Same pattern as onPageLoadStarted, with its own decode arguments, so a different
            // event name reaches the bridge with a null extra.
            byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16);
            int length = 15 - ExpandableListView.getPackedPositionChild(0L);
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity}, 1094138682,
                    -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int nextStep = callStep + 45;
            callTurn = nextStep % 128;
            if ((nextStep % 2 != 0 ? 52 : 60) != 60) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Target of selector 1: it unpacks the five-entry array built by onPageScrolled, decodes an
     * event name and re-dispatches with selector 2. This hop keeps extra, so scroll events carry
     * their extra value to the bridge.
     */
    private static Object forwardScrolled(Object[] args) {
        try {
            JsBridgeCallbacks callbacks = (JsBridgeCallbacks) args[0];
            JSONObject object = (JSONObject) args[1];
            WebView view = (WebView) args[2];
            Object extra = args[3];
            Activity activity = (Activity) args[4];
            int step = callTurn + 19;
            callStep = step % 128;
            // Shift and length come from the thread priority and CPU-time calls rather than
            // literals; they only parameterize decodeString.
            byte shift = (byte) (122 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            invokeAction(new Object[]{callbacks, ((String) decoded[0]).intern(), object, view, extra, activity},
                    1094138682, -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, callbacks)).intValue());
            int nextStep = callTurn + 77;
            callStep = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int trap = 67 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entered directly and from the default branch of invokeAction, which is the path
     * onAttachExtra takes; unlike most onPage* handlers, it keeps the caller's extra value.
     */
    @Override
    public final void onPageError(JSONObject object, WebView view, Object extra, Activity activity) {
        try {
            int step = callTurn + 7;
            callStep = step % 128;
            byte shift = (byte) (View.combineMeasuredStates(0, 0) + 104);
            int length = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, extra, activity}, 1094138682,
                    -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int nextStep = callTurn + 77;
            callStep = nextStep % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPageReady(JSONObject object, WebView view, Activity activity) {
        try {
            int step = callStep + 9;
            callTurn = step % 128;
            if ((step % 2 != 0 ? 45 : 21) != 45) {
                // On this branch, the name is decoded and dispatched with selector 2 and a null
                // extra, like the other page handlers.
                byte shift = (byte) (Color.red(0) + 76);
                int length = ExpandableListView.getPackedPositionType(0L) + 8;
                Object[] decoded = new Object[1];
                decodeString(shift, "", length, decoded);
                invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity},
                        1094138682, -1094138680,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            } else {
                byte shift = (byte) (96 % Color.red(1));
                int length = 29 / ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decodeString(shift, "", length, decoded);
                invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity},
                        1094138682, -1094138680,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPageResumed(JSONObject object, WebView view, Activity activity) {
        try {
            int step = callTurn + 11;
            callStep = step % 128;
            // Decodes this event's name from its own platform-derived arguments, then dispatches
            // it with a null extra.
            byte shift = (byte) (85 - Drawable.resolveOpacity(0, 0));
            int length = 60 - AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity}, 1094138682,
                    -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int nextStep = callStep + 85;
            callTurn = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trapLength = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPageLoadFailed(JSONObject object, WebView view, Object extra, Activity activity) {
        try {
            int step = callTurn + 25;
            callStep = step % 128;
            // One of the page-failure paths that keeps extra when it builds the six-entry array
            // for sendToBridge.
            byte shift = (byte) (110 - Color.red(0));
            int length = 20 - View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeString(shift, "", length, decoded);
            invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, extra, activity}, 1094138682,
                    -1094138680,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
            int nextStep = callTurn + 5;
            callStep = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int trap = 25 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPageClosed(JSONObject object, WebView view, Activity activity) {
        try {
            int step = callTurn + 15;
            callStep = step % 128;
            // The counter's parity chooses between two decode-argument computations; either branch
            // then dispatches the decoded name with selector 2 and a null extra.
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                byte shift = (byte) (27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = 12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeString(shift, "", length, decoded);
                invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity},
                        1094138682, -1094138680,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            } else {
                byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >>> 81) * 119);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 13;
                Object[] decoded = new Object[1];
                decodeString(shift, "", length, decoded);
                invokeAction(new Object[]{this, ((String) decoded[0]).intern(), object, view, null, activity},
                        1094138682, -1094138680,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Target of selector 2: args is the six-entry array of instance, name, payload, view, extra
     * and activity built by the onPage* methods and forwardScrolled.
     */
    private static Object sendToBridge(Object[] args) {
        JsBridgeCallbacks callbacks = (JsBridgeCallbacks) args[0];
        String name = (String) args[1];
        JSONObject object = (JSONObject) args[2];
        WebView view = (WebView) args[3];
        Object extra = args[4];
        Activity activity = (Activity) args[5];
        WebViewBridge context2 = callbacks.bridge;
        StringBuilder builder = new StringBuilder();
        // A decoded prefix goes before the event name, so the bridge receives prefix + name.
        byte shift = (byte) (TextUtils.getCapsMode("", 0, 0) + 100);
        int length = TextUtils.indexOf("", '0', 0) + 20;
        Object[] decoded = new Object[1];
        decodeString(shift, "", length, decoded);
        // The payload, view, extra and activity travel as a four-element list in that order;
        // Arrays.asList allows the null extra that most page events pass. The instance's flag
        // comes next, followed by a literal false.
        WebViewBridge.access$42200(context2, builder.append(((String) decoded[0]).intern()).append(name).toString(),
                callbacks.flag, false, Arrays.asList(object, view, extra, activity));
        int step = callStep + 85;
        callTurn = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final void onAttachExtra(JSONObject object, Object view, Object extra, Object activity) {
        try {
            // 963533513 + -963533513 = 0, so invokeAction takes its default branch and calls
            // onPageError with this payload. The array has no name slot because onPageError
            // decodes its own name.
            invokeAction(new Object[]{this, object, view, extra, activity}, 963533513, -963533513,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Dispatches an already-known name with selector 2, the same call the onPage* methods make
     * after decoding. Its checked exceptions come from the reflective identityHashCode lookup,
     * which is not wrapped here.
     */
    private void postEvent(String name, JSONObject object, WebView view, Object extra, Activity activity)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        invokeAction(new Object[]{this, name, object, view, extra, activity}, 1094138682, -1094138680,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final void onPageScrolled(JSONObject object, WebView view, Object extra, Activity activity) {
        try {
            // -200550104 + 200550105 = 1 routes to forwardScrolled, which decodes the name and
            // makes the selector-2 call.
            invokeAction(new Object[]{this, object, view, extra, activity}, -200550104, 200550105,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable without declaring it: T is erased, so the cast is unchecked and a
     * checked exception escapes as is. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the path end; the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
