/*
 * Builds request keys from a stored prefix and suffix and posts status, item, report and removal
 * work to the handler returned by AppContext.handler(). sendReport posts a task only while
 * isConnected() is false. That task compares AppContext.query against the 10000 ms limit, resolves
 * the payload's endpoint through route, logs, calls AppContext.send with the JSON, then runs the
 * callback in the background. removeReport resolves the same endpoint through route and passes it
 * to AppContext.remove. Static counters are shared by every instance and thread and are rewritten
 * by nearly each method without locking.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestManager {

    /**
     * decodeState and decodeCounter are step counters that decode reads and rewrites on every
     * call; decodeCounter starts at 1.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * flowCounter and flowState are static, so all instances and threads share them; methods
     * advance them modulo 128 without locking, and the values only choose between branches.
     */
    static int flowCounter;
    /**
     * Second argument of the per-character reflective call in decode; it stays zero until
     * initDecodeKey runs in the static initializer.
     */
    private static int decodeKey;
    static int flowState;

    /**
     * Starts false and is read only through the synchronized isConnected; sendReport posts its
     * work only while this reads false.
     */
    private boolean connected = false;
    /**
     * Prepended by withPrefix, so each endpoint is this prefix followed by a payload's unique id.
     */
    private final String prefix;
    /**
     * Fixed at 10000 by the constructor; the report task sends only when AppContext.query returns
     * a value no greater than this.
     */
    private final int timeoutMs;
    /**
     * Placed between the two generated segments in buildPath.
     */
    private final String suffix;

    /**
     * Package-visible so contextOf and the posted tasks reach the same AppContext that answers
     * query, send and remove.
     */
    final AppContext context;

    static {
        // flowState gets its start value before other code reads it, and initDecodeKey must run
        // before the first decode so decodeKey is set.
        flowState = 1;
        initDecodeKey();
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getScrollBarFadeDuration();
        int i = flowCounter + 97;
        flowState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Selects the operation from the key arguments: the endpoint of a payload or the base path.
    public static Object route(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        Object result;
        // Checking each pair of bits shows this weighted sum always equals i + i1, so the test is
        // whether i + i1 is 1. Example: endpointOf passes -1836733269 and 1836733269, sum 0, so
        // endpointForArgs runs; basePathOf passes -1803157756 and 1803157757, sum 1, so buildPath
        // runs. The fourth argument is never read.
        if (i * 1649 + i1 * 825 + (i | i3) * -824 + (i1 | i) * -1648 + (~i | i3) * 824 != 1) {
            result = endpointForArgs(args);
        } else {
            // This branch needs only the manager at index 0; another type there makes the cast
            // throw ClassCastException.
            AdRequestManager manager = (AdRequestManager) args[0];
            int i4 = flowState + 97;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            result = manager.buildPath();
            int i6 = flowState + 5;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        return result;
    }

    /**
     * Static accessor that lets the anonymous tasks read the context; besides the shared counters
     * it changes nothing.
     */
    static AppContext contextOf(AdRequestManager manager) {
        int i = flowState + 107;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        AppContext appContext = manager.context;
        if (i1 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = flowCounter + 81;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return appContext;
    }

    /**
     * Returns the fixed 10000 ms limit that the report task compares with the query result.
     */
    static int timeoutOf(AdRequestManager manager) {
        int i = flowState + 51;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        int timeout = manager.timeoutMs;
        if (i1 == 1) {
            ((Object) null).hashCode();
        }
        return timeout;
    }

    /**
     * Expects the manager at index 0 and a ReportPayload at index 1; a shorter array throws
     * ArrayIndexOutOfBoundsException, and the result is the prefix plus the payload's unique id.
     */
    private static Object endpointForArgs(Object[] args) {
        AdRequestManager manager = (AdRequestManager) args[0];
        ReportPayload payload = (ReportPayload) args[1];
        int i = flowState + 109;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 91 : 11;
        String endpoint = manager.endpointFor(payload);
        if (i1 != 11) {
            int i2 = 59 / 0;
        }
        return endpoint;
    }

    /**
     * Gives the report task a prefixed key for AppContext.query; with prefix "p/" and value "x" it
     * returns "p/x".
     */
    static String applyPrefix(AdRequestManager manager, String value) {
        int i = flowState + 61;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 90 : 95;
        String result = manager.withPrefix(value);
        if (i1 == 90) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * The byte marker only selects the private overload and is ignored there.
     */
    public AdRequestManager(String suffix, String prefix, AppContext appContext) {
        this(suffix, prefix, appContext, (byte) 0);
    }

    private AdRequestManager(String suffix, String prefix, AppContext appContext, byte marker) {
        this.prefix = prefix;
        // The timeout is not taken from any argument, so every manager uses 10000.
        this.timeoutMs = 10000;
        this.suffix = suffix;
        this.context = appContext;
    }

    public static ReportPayload createPayload(JSONObject jSONObject) {
        // Only wraps the object; nothing is sent or posted here.
        ReportPayload payload = new ReportPayload(jSONObject);
        int i = flowCounter + 97;
        flowState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return payload;
        }
        int i1 = 77 / 0;
        return payload;
    }

    public final void requestItems(int count, ItemsListener itemsListener) {
        // Returns at once; the task runs later on the context handler, so nothing from it is
        // available when this method returns.
        AppContext.handler().post(new ItemsRequestTask(this, count, itemsListener));
        int i1 = flowState + 69;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public final void requestStatus(StatusListener statusListener) {
        // Same deferred pattern as requestItems: the listener is handed to a task posted to the
        // handler.
        AppContext.handler().post(new StatusRequestTask(this, statusListener));
        int i = flowCounter + 21;
        flowState = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int length, int shift, boolean reverse, int offset, String encoded, Object[] out) {
        // For each position the input char is shifted by offset, then replaced by a reflective
        // call that takes it and decodeKey; the finished array is optionally rotated left by shift
        // and reversed. The index is advanced only by the reflective state call, so the loop
        // depends on it to end.
        try {
            int i3 = decodeState + 63;
            int i4 = i3 % 128;
            decodeCounter = i4;
            int i5 = i3 % 2;
            Object source;
            // A null encoded string leaves chars null, so any positive length throws at the first
            // read.
            if (encoded != null) {
                i4 += 61;
                decodeState = i4 % 128;
                if (i4 % 2 != 0) {
                    source = encoded.toCharArray();
                    int i6 = 87 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            // The output has exactly length chars whatever the input length; an input shorter than
            // length throws ArrayIndexOutOfBoundsException.
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            loop: while (true) {
                if (state.index >= length) {
                    // Left rotation by shift, skipped when shift is zero or negative: with length
                    // 5, shift 2 and "abcde", copy[0..1] lands at result[3..4] and copy[2..4] at
                    // result[0..2], giving "cdeab"; a shift above length makes arraycopy throw.
                    if ((shift > 0 ? 0 : 1) == 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                    }
                    // Fills reversed back to front, reversed[k] = result[length-1-k], again
                    // advancing the index through the reflective state call.
                    if ((reverse ? 1 : 0) != 0) {
                        int i6 = decodeState + 77;
                        decodeCounter = i6 % 128;
                        int i7 = i6 % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Method objects are cached in ReflectionCache.methods under
                                // integer keys, so the class load and getMethod happen once and
                                // later calls reuse the cached Method.
                                Object method = ReflectionCache.methods.get(-1658588331);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            View.resolveSize(0, 0) + 41)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1658588331, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e2) {
                                // Leaving the outer loop skips the out[0] assignment; the code
                                // after the loop rethrows.
                                error = e2;
                                break loop;
                            }
                            int i8 = decodeState + 115;
                            decodeCounter = i8 % 128;
                            int i9 = i8 % 2;
                        }
                        result = reversed;
                    }
                    out[0] = new String(result);
                    return;
                }
                state.current = chars[state.index];
                // offset is added before the key call and cast to char, so the sum keeps only its
                // low 16 bits.
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = result[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methods.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.indexOf("", '0', 0, 0) + 42))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-730692012, method);
                    }
                    // The reflective result is unboxed as Character; another return type throws
                    // ClassCastException.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    error = e2;
                    break;
                }
                result[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1658588331);
                    if (method == null) {
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                        char slopChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(combineMeasuredStates, slopChar,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful state advance continues the loop; any exception sets error
                    // and falls to the break.
                    continue;
                } catch (Throwable e2) {
                    error = e2;
                }
                break;
            }
            // Reflective failures arrive as InvocationTargetException, so the underlying cause is
            // thrown when present, through sneakyThrow, which needs no throws clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void sendReport(final ReportPayload payload, final Task callback) {
        // When isConnected is true the method returns without posting, so callback never runs;
        // only a false flag leads to the posted task.
        int i = flowState + 35;
        flowCounter = i % 128;
        skip: {
            if (i % 2 != 0) {
                boolean isConnected = isConnected();
                int i1 = 21 / 0;
                if (!isConnected) {
                    break skip;
                }
            } else if (!isConnected()) {
                break skip;
            }
            int i1 = flowState + 29;
            flowCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            int i2 = 52 / 0;
            return;
        }
        // Captured for the anonymous task, which reaches the instance through the static
        // accessors.
        final AdRequestManager manager = this;
        // The task runs later on the context handler, so payload and callback are used at run
        // time, not at the time of this call.
        AppContext.handler().post(new Task() {
            // keyChar, keyInt and keyLong are each XORed with one 64-bit mask and folded into
            // every output char of decodeString.
            private static int keyState;
            private static int keyCounter = 1;
            private static int runCounter;
            private static int runState = 1;
            private static char keyChar = '\udba9';
            private static int keyInt = -919218910;
            private static long keyLong = -6542782394566060766L;

            // Decodes an obfuscated string into out[0].
            private static void decodeString(char key, int offset, String table, String keys, String data,
                    Object[] out) {
                // Null data, keys or table pass through as null; keys and table are then read for
                // their length, so null there throws NullPointerException.
                Object dataChars;
                if ((data != null ? 25 : 99) != 25) {
                    dataChars = data;
                } else {
                    int i1 = keyCounter + 69;
                    keyState = i1 % 128;
                    int i2 = i1 % 2;
                    dataChars = data.toCharArray();
                }
                char[] input = (char[]) dataChars;
                char[] keyChars = (char[]) ((keys != null ? 0 : 1) != 1 ? keys.toCharArray() : keys);
                Object tableChars;
                if (table != null) {
                    int i1 = keyCounter + 9;
                    keyState = i1 % 128;
                    int i2 = i1 % 2;
                    tableChars = table.toCharArray();
                } else {
                    tableChars = table;
                }
                char[] tableInput = (char[]) tableChars;
                DecodeState2 state = new DecodeState2();
                int length = keyChars.length;
                char[] keyCopy = new char[length];
                int length1 = tableInput.length;
                char[] tableCopy = new char[length1];
                System.arraycopy(keyChars, 0, keyCopy, 0, length);
                System.arraycopy(tableInput, 0, tableCopy, 0, length1);
                // The key char goes into the first key slot and offset into the third table slot,
                // so keys needs at least one char and table at least three.
                keyCopy[0] ^= key;
                tableCopy[2] += (char) offset;
                int length2 = input.length;
                char[] output = new char[length2];
                state.index = 0;
                int i1 = keyCounter + 123;
                keyState = i1 % 128;
                int i2 = i1 % 2;
                Throwable error;
                while (true) {
                    if ((state.index < length2 ? 1 : 0) != 1) {
                        out[0] = new String(output);
                        return;
                    }
                    int i3 = keyCounter + 63;
                    keyState = i3 % 128;
                    int i4 = i3 % 2;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(844572084);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    TextUtils.getTrimmedLength("") + 41)).getMethod("", Object.class);
                            ReflectionCache.methods.put(844572084, method);
                        }
                        // first and second are indices computed from state by two reflective
                        // calls; first selects a table slot, second selects the key and table
                        // slots that are overwritten below.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methods.get(-204678676);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", '0', 0) + 42))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-204678676, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e2) {
                        error = e2;
                        break;
                    }
                    // Key chars are read modulo 4, so non-empty input needs at least four key
                    // chars; position 6 reads keyCopy[2].
                    int i5 = keyCopy[state.index % 4] * 32718;
                    char tableValue = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableValue;
                        args[1] = i5;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(786100179);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    41 - Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(786100179, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        error = e2;
                        break;
                    }
                    int i6 = keyCopy[second] * 32718;
                    char tableValue1 = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue1;
                        args[0] = i6;
                        Object method = ReflectionCache.methods.get(1393811622);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i7 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                            char groupChar = (char) ExpandableListView.getPackedPositionGroup(0L);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(i7, groupChar,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1393811622, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e2) {
                        error = e2;
                        break;
                    }
                    // Both copies change in place, so each output char depends on every earlier
                    // step and positions must be handled in order.
                    tableCopy[second] = charValue;
                    keyCopy[second] = state.key;
                    // Each output char is the input char XORed with the updated key char and the
                    // three masked constants, then cast so only the low 16 bits remain.
                    output[state.index] = (char) (int) (input[state.index] ^ keyCopy[second]
                            ^ (keyLong ^ 0xa5335e13c935d522L)
                            ^ (int) (keyInt ^ 0xa5335e13c935d522L) ^ (char) (int) (keyChar ^ 0xa5335e13c935d522L));
                    // Unlike decode, the index is advanced directly here, so the loop ends after
                    // exactly input.length chars.
                    state.index++;
                    int i7 = keyState + 29;
                    keyCounter = i7 % 128;
                    int i8 = i7 % 2;
                }
                // Same rethrow rule as decode: the cause when present, else the reflective error
                // itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException {
                int i3 = runCounter + 103;
                runState = i3 % 128;
                int i4 = i3 % 2;
                // The context fetched here answers the query and later receives the send.
                AppContext appContext = AdRequestManager.contextOf(manager);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 840);
                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) - 640956385;
                Object[] out = new Object[1];
                decodeString(key, offset, "", "", "", out);
                // Sends only when the integer from AppContext.query, keyed by the prefixed string,
                // is at most timeoutOf (10000); a larger value skips to the callback.
                if ((((Integer) AppContext.query(
                        new Object[]{appContext, AdRequestManager.applyPrefix(manager, ((String) out[0]).intern())},
                        -894031167, 894031167,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, appContext)).intValue())).intValue() <= AdRequestManager.timeoutOf(manager)
                        ? 97 : 58) == 97) {
                    // These arguments sum to 0 in route, so endpointForArgs returns the prefix
                    // plus the payload's unique id.
                    String endpoint = (String) AdRequestManager.route(new Object[]{manager, payload}, -1836733269,
                            1836733269, (int) System.currentTimeMillis());
                    // An empty endpoint is logged as an error under the base path and the task
                    // returns here, so callback does not run on this path.
                    if ((TextUtils.isEmpty(endpoint) ? 1 : 0) != 0) {
                        String basePath = (String) AdRequestManager.route(new Object[]{manager}, -1803157756,
                                1803157757, (int) System.currentTimeMillis());
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char tagKey = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                        int tagOffset = Gravity.getAbsoluteGravity(0, 0);
                        Object[] tagOut = new Object[1];
                        decodeString(tagKey, tagOffset, "", "", "", tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        char messageKey = (char) (View.resolveSize(0, 0) + 9988);
                        int messageOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 914905779;
                        Object[] messageOut = new Object[1];
                        decodeString(messageKey, messageOffset, "", "", "", messageOut);
                        Logger.logErrorWithLabel(basePath, tag, ((String) messageOut[0]).intern(), true);
                        return;
                    }
                    String json;
                    // A JSONException during serialization makes the task return silently, again
                    // without running callback.
                    try {
                        json = payload.toJson().toString();
                    } catch (JSONException e2) {
                        return;
                    }
                    // The base path from buildPath serves only as the log label, as it does for
                    // the error above.
                    String basePath = (String) AdRequestManager.route(new Object[]{manager}, -1803157756,
                            1803157757, (int) System.currentTimeMillis());
                    char tagKey = (char) TextUtils.indexOf("", "");
                    int tagOffset = -1 - TextUtils.indexOf("", '0');
                    Object[] tagOut = new Object[1];
                    decodeString(tagKey, tagOffset, "", "", "", tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    char messageKey = (char) (61466 - KeyEvent.keyCodeFromString(""));
                    int messageOffset = 964215723 - Drawable.resolveOpacity(0, 0);
                    Object[] messageOut = new Object[1];
                    decodeString(messageKey, messageOffset, "", "", "", messageOut);
                    // Logging happens before send, so the JSON is dispatched to Logger even when
                    // send then throws.
                    Logger.dispatch(
                            new Object[]{basePath, tag, ((String) messageOut[0]).intern(), json, Boolean.valueOf(true)},
                            -1119540476, 1119540476, (int) System.currentTimeMillis());
                    // The endpoint is the key under which the JSON is handed over, the same key
                    // removeReport later passes to remove.
                    AdRequestManager.contextOf(manager).send(endpoint, json);
                }
                // Runs after a send or a failed query check; the callback goes to a background
                // thread through ThreadRunner, and null means no follow-up.
                Task task = callback;
                if (task != null) {
                    int i6 = runState + 109;
                    runCounter = i6 % 128;
                    int i7 = i6 % 2;
                    ThreadRunner.runInBackground(task);
                    if (i7 != 0) {
                        ((Object) null).hashCode();
                    }
                }
            }
        });
        int i1 = flowState + 119;
        flowCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 92 : 37) != 92) {
            return;
        }
        ((Object) null).hashCode();
    }

    public final void removeReport(final ReportPayload payload) {
        // Captured for the posted task; no connection check is made, unlike sendReport.
        final AdRequestManager manager = this;
        AppContext.handler().post(new Task() {
            @Override
            public final void execute() {
                // The endpoint uses the same route arguments as sendReport, so removal hits the
                // key used by send as long as the prefix and the unique id stay unchanged.
                AdRequestManager.contextOf(manager)
                        .remove((String) AdRequestManager.route(new Object[]{manager, payload}, -1836733269,
                        1836733269, (int) System.currentTimeMillis()));
            }
        });
        int i = flowState + 81;
        flowCounter = i % 128;
        int i1 = i % 2;
    }

    public final synchronized boolean isConnected() {
        int i = flowCounter + 63;
        int i1 = flowState = i % 128;
        int i2 = i % 2;
        // Read under this instance's monitor; the counter updates around it touch static fields
        // that this lock does not cover.
        boolean result = this.connected;
        int i3 = i1 + 27;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 53 : 90) != 53) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    private String endpointFor(ReportPayload payload) {
        int i = flowState + 55;
        flowCounter = i % 128;
        int i1 = i % 2;
        // getUniqueId is called on every request, so the endpoint stays stable only if the payload
        // keeps its id; prefix "r_" and id "42" give "r_42", and a null payload throws
        // NullPointerException.
        String withPrefix = withPrefix(payload.getUniqueId());
        int i2 = flowCounter + 57;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 51 : 3) != 51) {
            return withPrefix;
        }
        int length = ((Object[]) null).length;
        return withPrefix;
    }

    private String withPrefix(String value) {
        // StringBuilder appends a null prefix or value as the text "null" rather than throwing.
        String result = new StringBuilder().append(this.prefix).append(value).toString();
        int i = flowState + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        return result;
    }

    private String buildPath() {
        // decode runs twice with arguments taken from platform calls; the first result, the suffix
        // and the second result are joined in that order.
        StringBuilder builder = new StringBuilder();
        int i = 14 - ExpandableListView.getPackedPositionGroup(0L);
        int i1 = 61 - AndroidCharacter.getMirror('0');
        int i2 = 244 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        decode(i, i1, false, i2, "", out);
        StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(this.suffix);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int i4 = -(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
        int i5 = KeyEvent.getDeadChar(0, 0) + 195;
        Object[] out1 = new Object[1];
        decode(i3, i4, true, i5, "", out1);
        // Both generated segments are interned, so repeated calls share those string instances.
        String path = builder1.append(((String) out1[0]).intern()).toString();
        int i6 = flowCounter + 105;
        flowState = i6 % 128;
        if ((i6 % 2 != 0 ? 1 : 0) != 1) {
            int length = ((Object[]) null).length;
            return path;
        }
        return path;
    }

    /**
     * Runs from the static initializer before any decode; calling it again writes the same value.
     */
    static void initDecodeKey() {
        decodeKey = 287397559;
    }

    /**
     * Wrappers over route with the same key arguments as the tasks; the timestamp argument is
     * never read by route.
     */
    static String endpointOf(AdRequestManager manager, ReportPayload payload) {
        return (String) route(new Object[]{manager, payload}, -1836733269, 1836733269,
                (int) System.currentTimeMillis());
    }

    static String basePathOf(AdRequestManager manager) {
        return (String) route(new Object[]{manager}, -1803157756, 1803157757, (int) System.currentTimeMillis());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback type handed to the status task; it receives one int.
     */
    public interface StatusListener {
        void onStatus(int status);
    }

    /**
     * Callback type handed to the items task; it receives a list of payloads.
     */
    public interface ItemsListener {
        void onItems(List<ReportPayload> items);
    }
}
