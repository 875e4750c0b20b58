/*
 * Forwards Android activity lifecycle callbacks to a WebViewBridge as named events. Each callback
 * first asks WebViewBridge.access$32500 whether the activity passes the filter list, except
 * onActivityPreCreated, which skips that check. It then builds an event name with one of two
 * static decoders and hands the name, with the activity (and the bundle where there is one), to
 * dispatchEvent. dispatchEvent reports the event at once and again from a background task, both
 * through queueEvent and WebViewBridge.access$42200. The decoders share static tables and keys,
 * and cache reflectively resolved helper methods in ReflectionCache.methods under fixed integer
 * keys.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lifecycle subclass whose overrides all route through dispatchActivityEvent or
 * dispatchActivityEventWithBundle, or through the static dispatch entry point.
 */
final class ActivityLifecycleForwarder extends ActivityCallbacks {
    /**
     * Counter pair advanced by the decoders; each update stores a sum modulo 128, so both stay in
     * 0..127 once written.
     */
    private static int decoderState;
    private static int decoderParity = 1;
    /**
     * Second counter pair advanced around each callback in the same modulo-128 way; no event name
     * or dispatch choice reads these values.
     */
    private static int flowState = 1;
    private static int flowParity;
    /**
     * Source tables for decodeFromTable: shortTable is read when no byteTable is present, and
     * byteTable otherwise.
     */
    private static short[] shortTable;
    /**
     * Flags that pick which input decodeFromChars reads: byte input first, then char input, then
     * the int codes array.
     */
    private static boolean decodeCharInput = true;
    private static char[] charTable = {};
    private static boolean decodeByteInput = true;
    /**
     * Keys fed through reflective helpers or XOR-ed with the 64-bit constant before use, so the
     * raw field values are never used as indexes directly.
     */
    private static int charKey = 343349676;
    private static int offsetKey = 355876903;
    private static int baseKey = 1798721541;
    private static int stepKey = 707639511;
    private static byte[] byteTable = {};
    /**
     * Owning bridge that queueEvent passes to WebViewBridge.access$42200 as the event target.
     */
    private WebViewBridge context;
    /**
     * List passed with each activity to WebViewBridge.access$32500 to decide whether that
     * activity's events are reported.
     */
    private List filter;

    /**
     * Static entry used by onActivityPaused and onActivityPostDestroyed; args holds this forwarder
     * and the activity, and hash is the forwarder's identity hash.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notHash = ~hash;
        int notSecond = ~second;
        Object result;
        // The combined expression over first, second and hash picks the path: when it is not 1,
        // the event name is built here and dispatched with no filter check; when it is 1,
        // dispatchIfTracked applies the filter first.
        if (first * 165 + second * -163 + (~(notHash | second) | first) * -328 + (first | hash) * 164
                + (~(first | notHash | second) | (~(hash | notSecond) | ~(~first | notSecond))) * 164 != 1) {
            ActivityLifecycleForwarder callbacks = (ActivityLifecycleForwarder) args[0];
            Activity activity = (Activity) args[1];
            int next = flowState + 105;
            flowParity = next % 128;
            int parity = next % 2;
            short shift = (short) (-16777216 - Color.rgb(0, 0, 0));
            byte mask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int step = TextUtils.indexOf("", '0', 0) - 1092347921;
            int lengthSeed = -84 - TextUtils.indexOf("", "", 0, 0);
            int offset = -2113933425 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out;
            Object[] decoded = out = new Object[1];
            // Fills out[0] with the event name; decoded and out are the same array, so decoded[0]
            // reads that result.
            decodeFromTable(shift, mask, step, lengthSeed, offset, out);
            callbacks.dispatchActivityEvent(((String) decoded[0]).intern(), activity);
            int after = flowParity + 77;
            flowState = after % 128;
            int afterParity = after % 2;
            result = null;
        } else {
            // Filtered path; the return value is null on its normal exit.
            result = dispatchIfTracked(args);
        }
        return result;
    }

    // Decodes a string through the character table.
    private static void decodeFromChars(int[] codes, String chars, int offset, String bytes, Object[] out) {
        // Any Throwable from the body, including one unwrapped from a reflective call, is rethrown
        // unchanged through rethrow.
        try {
            Object source = bytes;
            int next = decoderState + 21;
            decoderParity = next % 128;
            // Whichever parity branch runs, a non-null bytes string becomes its ISO-8859-1 bytes,
            // one byte per char, and a null string stays null.
            if (next % 2 == 0) {
                int present;
                try {
                    ((Object) null).hashCode();
                    present = bytes != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present == 1) {
                    source = bytes.getBytes("ISO-8859-1");
                }
            } else if ((bytes != null ? 0 : 1) != 1) {
                source = bytes.getBytes("ISO-8859-1");
            }
            // byteInput and charInput are null when their strings are null, so the path chosen
            // below must have a non-null source.
            byte[] byteInput = (byte[]) source;
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            DecodeState cursor = new DecodeState();
            char[] table = charTable;
            Throwable error;
            decode: {
                // Maps every entry of charTable through a reflectively resolved int-to-Character
                // helper into a fresh array, leaving the static table itself unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            // The Method is looked up once, keyed by a fixed integer, and reused
                            // from ReflectionCache.methods on later calls.
                            Object method = ReflectionCache.methods.get(122475841);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                        41 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                                ReflectionCache.methods.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // A failed reflective call leaves the labeled block so that the shared
                            // handler after it can unwrap and rethrow the failure.
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // The key used for every character is charKey passed through another reflective
                // int-to-Integer helper.
                int key = charKey;
                int keyValue;
                try {
                    Object[] callArgs = {key};
                    Object method = ReflectionCache.methods.get(122565214);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22, (char) View.resolveSizeAndState(0, 0, 0),
                                41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("", int.class);
                        ReflectionCache.methods.put(122565214, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Byte path, chosen while decodeByteInput holds (its initial value); the result
                // length equals the byte input length.
                if (decodeByteInput) {
                    cursor.length = byteInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Reads the input from its last element backward, so result[0] comes from
                        // the final byte; the table index is that byte plus offset, and keyValue
                        // is subtracted from the entry.
                        result[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset] - keyValue);
                        try {
                            // The helper receives the cursor in both slots; this loop never
                            // increments cursor.index itself, so it ends only when that call moves
                            // the index forward.
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.methods.get(-1176441533);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (Color.rgb(0, 0, 0) + 16777216), View.resolveSize(0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int step = decoderState + 31;
                        decoderParity = step % 128;
                        int stepParity = step % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Char path: as the byte path, but offset is subtracted from each char value
                // instead of added.
                if (decodeCharInput) {
                    cursor.length = charInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    int step = decoderState + 117;
                    decoderParity = step % 128;
                    int stepParity = step % 2;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset] - keyValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.methods.get(-1176441533);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(alpha,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        TextUtils.getCapsMode("", 0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback over the int codes array, advancing the cursor directly; codes must be
                // non-null here.
                cursor.length = codes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - keyValue);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // A reflective failure usually arrives wrapped, so its cause is thrown when present
            // and the wrapper only otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string through the short or byte table.
    private static void decodeFromTable(short shift, byte mask, int step, int lengthSeed, int offset, Object[] out) {
        // Decodes a delta-encoded run: the first char comes from a reflective helper and each
        // later char is the previous one plus a shifted, masked table value.
        try {
            DecodeState cursor = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = baseKey;
            Throwable error;
            decode: {
                int count;
                int isMissing;
                // A reflective (int,int) helper turns lengthSeed and baseKey into the char count;
                // a result of -1 means the count must be read from a table.
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = base;
                    callArgs[0] = lengthSeed;
                    Object method = ReflectionCache.methods.get(-1903297911);
                    if (method == null) {
                        int pressedShift = ViewConfiguration.getPressedStateDuration() >> 16;
                        char keyCode = (char) KeyEvent.keyCodeFromString("");
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(pressedShift, keyCode, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-1903297911, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, callArgs);
                    isMissing = count == -1 ? 1 : 0;
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int fromTable;
                if (isMissing != 1) {
                    fromTable = 0;
                } else {
                    fromTable = 1;
                }
                // Table branch: the count is stored in the byteTable or shortTable itself.
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        // Copies byteTable through a reflective int-to-Byte helper; only the null
                        // check below uses the copy, since the count is read from byteTable.
                        for (int i = 0; (i < length ? 41 : 95) == 41; i++) {
                            int loopStep = decoderState + 115;
                            decoderParity = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte value = bytes[i];
                            byte byteValue;
                            try {
                                Object[] callArgs = {(int) value};
                                Object method = ReflectionCache.methods.get(122654587);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(122654587, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[i] = byteValue;
                        }
                        bytes = mapped;
                    }
                    // With bytes present, the index comes from another (int,int) helper over
                    // offset and offsetKey, and the count is that table byte plus the decoded
                    // baseKey, narrowed to a byte.
                    if ((bytes != null ? 0 : 1) != 1) {
                        int branchStep = decoderState + 85;
                        decoderParity = branchStep % 128;
                        int branchParity = branchStep % 2;
                        byte[] table = byteTable;
                        int offsetSeed = offsetKey;
                        int index;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = offsetSeed;
                            callArgs[0] = offset;
                            Object method = ReflectionCache.methods.get(-1903297911);
                            if (method == null) {
                                int red = Color.red(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(red,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        41 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1903297911, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (table[index] ^ 0x6fa2494f6b365056L)
                                + (int) (baseKey ^ 0x6fa2494f6b365056L));
                    } else {
                        // Without bytes, the count comes from shortTable at offset plus the
                        // decoded offsetKey, narrowed to a short.
                        count = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (baseKey ^ 0x6fa2494f6b365056L));
                    }
                }
                // A zero or negative count skips decoding and yields an empty string.
                if ((count > 0 ? 0 : 1) != 1) {
                    // Start index for the backward read: offset plus count minus 2 plus the
                    // decoded offsetKey; in the table branch the parity of decoderParity+45 may
                    // add one more.
                    int start = offset + count - 2 + (int) (offsetKey ^ 0x6fa2494f6b365056L);
                    int adjust;
                    if (fromTable != 0) {
                        int adjustStep = decoderParity + 45;
                        decoderState = adjustStep % 128;
                        if (adjustStep % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    cursor.position = start + adjust;
                    int stepSeed = stepKey;
                    Object appended;
                    // The four-argument helper gets the cursor, step, stepKey and builder, sets up
                    // the first char in cursor.current, and returns the builder that the char is
                    // appended to.
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = stepSeed;
                        callArgs[1] = step;
                        callArgs[0] = cursor;
                        Object method = ReflectionCache.methods.get(-2107390936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16, (char) Color.red(0),
                                    TextUtils.getOffsetBefore("", 0) + 41))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-2107390936, method);
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    // previous holds the last emitted char, which the next delta is added to.
                    cursor.previous = cursor.current;
                    byte[] bytes = byteTable;
                    // A non-null byteTable is copied with each byte XOR-ed by the constant;
                    // hasBytes records only that a copy exists, and the loop reads byteTable
                    // itself.
                    if ((bytes != null ? 11 : 27) == 11) {
                        int copyStep = decoderParity + 69;
                        decoderState = copyStep % 128;
                        int copyParity = copyStep % 2;
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                            mapped[i] = (byte) (int) (bytes[i] ^ 0x6fa2494f6b365056L);
                        }
                        bytes = mapped;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    cursor.count = 1;
                    int loopStep = decoderParity + 103;
                    decoderState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Emits count minus one more chars, since the first was appended above;
                    // cursor.position moves down one entry per char.
                    while ((cursor.count < count ? 84 : 60) != 60) {
                        if ((hasBytes != 0 ? 91 : 12) != 91) {
                            short value = (short) (int) (shortTable[cursor.position--] ^ 0x6fa2494f6b365056L);
                            // For example, with previous 'A' (65), a table value of 3, shift 0 and
                            // mask 0, the next char is 65 + (3 ^ 0) = 68, which is 'D'.
                            cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ mask));
                        } else {
                            byte value = (byte) (int) (byteTable[cursor.position--] ^ 0x6fa2494f6b365056L);
                            cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ mask));
                        }
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                // The result is delivered through out[0] and not returned; the caller casts and
                // interns it.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the bridge that receives events and the filter list that gates them.
     */
    ActivityLifecycleForwarder(WebViewBridge bridge, List list) {
        this.context = bridge;
        this.filter = list;
    }

    /**
     * Static bridge for the background task in dispatchEvent; it queues the event with immediate
     * set to false.
     */
    static void access$32500(ActivityLifecycleForwarder callbacks, String eventName, List list) {
        int next = flowParity + 69;
        flowState = next % 128;
        int parity = next % 2;
        callbacks.queueEvent(eventName, false, list);
        int after = flowState + 29;
        flowParity = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports the pre-create event without consulting the filter list, so every activity triggers
     * it.
     */
    @Override
    public final void onActivityPreCreated(Activity activity) {
        int next = flowParity + 81;
        flowState = next % 128;
        Object decoded;
        if ((next % 2 == 0 ? 11 : 30) != 30) {
            float minVolume = AudioTrack.getMinVolume();
            int offset = 64 % (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeFromChars(null, null, offset,
                    "",
                    out);
            decoded = out[0];
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
            Object[] out = new Object[1];
            decodeFromChars(null, null, offset,
                    "",
                    out);
            decoded = out[0];
        }
        // Names are interned before dispatch, so equal names share one String instance.
        dispatchActivityEvent(((String) decoded).intern(), activity);
        int after = flowParity + 109;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Checks the filter on both parity branches before the name is built, and passes the possibly
     * null saved-state bundle along with the activity.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int next = flowState + 9;
        flowParity = next % 128;
        if ((next % 2 != 0 ? 72 : 40) != 72) {
            if ((WebViewBridge.access$32500(activity, this.filter) ? 1 : 0) == 0) {
                return;
            }
        } else {
            boolean tracked = WebViewBridge.access$32500(activity, this.filter);
            int flag;
            try {
                int length = ((Object[]) null).length;
                flag = tracked ? 47 : 28;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 47) {
                return;
            }
        }
        // View.combineMeasuredStates(0, 0) is 0, so the offset here is 127.
        int offset = 127 - View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decodeFromChars(null, null, offset,
                "",
                out);
        dispatchActivityEventWithBundle(((String) out[0]).intern(), activity, bundle);
        int after = flowParity + 83;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Only activities accepted by the filter are reported; the counter update at the end runs in
     * either case.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        if ((WebViewBridge.access$32500(activity, this.filter) ? 1 : 0) == 1) {
            int next = flowParity + 59;
            flowState = next % 128;
            Object decoded;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
                Object[] out = new Object[1];
                decodeFromChars(null, null, offset,
                        "",
                        out);
                decoded = out[0];
            } else {
                int offset = 35 << View.MeasureSpec.makeMeasureSpec(1, 0);
                Object[] out = new Object[1];
                decodeFromChars(null, null, offset,
                        "",
                        out);
                decoded = out[0];
            }
            dispatchActivityEvent(((String) decoded).intern(), activity);
        }
        int after = flowState + 117;
        flowParity = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Filtered resume event; its name comes from the short/byte table decoder with arguments built
     * from platform calls.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        int next = flowParity + 69;
        flowState = next % 128;
        int parity = next % 2;
        if ((WebViewBridge.access$32500(activity, this.filter) ? 68 : 66) == 68) {
            short shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
            byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
            int step = -1092347921 + TextUtils.indexOf("", '0', 0, 0);
            int lengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 83;
            int offset = -2113933399 + TextUtils.lastIndexOf("", '0', 0);
            Object[] out = new Object[1];
            decodeFromTable(shift, mask, step, lengthSeed, offset, out);
            dispatchActivityEvent(((String) out[0]).intern(), activity);
        }
        int after = flowParity + 35;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Filtered form of the dispatch entry; the activity is reported only if
     * WebViewBridge.access$32500 accepts it with the forwarder's filter list.
     */
    private static Object dispatchIfTracked(Object[] args) {
        ActivityLifecycleForwarder callbacks = (ActivityLifecycleForwarder) args[0];
        Activity activity = (Activity) args[1];
        WebViewBridge owner = callbacks.context;
        if ((WebViewBridge.access$32500(activity, callbacks.filter) ? 1 : 0) == 1) {
            int next = flowParity + 121;
            flowState = next % 128;
            Object decoded;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                int offset = KeyEvent.normalizeMetaState(0) + 103;
                Object[] out = new Object[1];
                decodeFromChars(null, null, offset,
                        "",
                        out);
                decoded = out[0];
            } else {
                int offset = 127 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeFromChars(null, null, offset,
                        "",
                        out);
                decoded = out[0];
            }
            callbacks.dispatchActivityEvent(((String) decoded).intern(), activity);
        }
        int after = flowParity + 89;
        flowState = after % 128;
        if ((after % 2 == 0 ? 92 : 77) != 92) {
            return null;
        }
        try {
            int trap = 42 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int next = flowState + 109;
        flowParity = next % 128;
        int parity = next % 2;
        // Filtered stop event, named through decodeFromTable.
        if ((WebViewBridge.access$32500(activity, this.filter) ? 47 : 14) != 14) {
            int inner = flowParity + 1;
            flowState = inner % 128;
            int innerParity = inner % 2;
            short shift = (short) Color.red(0);
            byte mask = (byte) KeyEvent.getDeadChar(0, 0);
            int step = TextUtils.lastIndexOf("", '0', 0) - 1092347921;
            float minVolume = AudioTrack.getMinVolume();
            int lengthSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 84;
            int offset = -2113933383 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] out;
            Object[] decoded = out = new Object[1];
            decodeFromTable(shift, mask, step, lengthSeed, offset, out);
            dispatchActivityEvent(((String) decoded[0]).intern(), activity);
        }
        int after = flowParity + 43;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Filtered save-state event; the bundle travels with the activity, so the receiver sees both
     * in one list.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if ((WebViewBridge.access$32500(activity, this.filter) ? 1 : 0) == 1) {
            short shift = (short) (TextUtils.indexOf("", '0') + 1);
            byte mask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int step = -1092347922 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int lengthSeed = Color.rgb(0, 0, 0) + 16777132;
            int offset = -2113933366 - TextUtils.getCapsMode("", 0, 0);
            Object[] out;
            Object[] decoded = out = new Object[1];
            decodeFromTable(shift, mask, step, lengthSeed, offset, out);
            dispatchActivityEventWithBundle(((String) decoded[0]).intern(), activity, bundle);
            int inner = flowState + 9;
            flowParity = inner % 128;
            int innerParity = inner % 2;
        }
        int after = flowParity + 39;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Filtered destroy event, named through the char-table decoder.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        int next = flowParity + 71;
        flowState = next % 128;
        int parity = next % 2;
        if ((WebViewBridge.access$32500(activity, this.filter) ? 4 : 5) == 4) {
            int inner = flowState + 13;
            flowParity = inner % 128;
            int innerParity = inner % 2;
            int offset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] out = new Object[1];
            decodeFromChars(null, null, offset,
                    "",
                    out);
            dispatchActivityEvent(((String) out[0]).intern(), activity);
            int after = flowParity + 89;
            flowState = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Wraps the activity in a one-element list so that every event reaches dispatchEvent with the
     * same list-shaped arguments.
     */
    private void dispatchActivityEvent(String eventName, Activity activity) {
        int next = flowParity + 13;
        flowState = next % 128;
        int parity = next % 2;
        dispatchEvent(eventName, Collections.singletonList(activity));
        int after = flowState + 53;
        flowParity = after % 128;
        int afterParity = after % 2;
    }

    private void dispatchActivityEventWithBundle(String eventName, Activity activity, Bundle bundle) {
        int next = flowState + 87;
        flowParity = next % 128;
        int parity = next % 2;
        // Arrays.asList keeps the order activity, bundle and accepts a null bundle.
        dispatchEvent(eventName, Arrays.asList(new Object[]{activity, bundle}));
        int after = flowParity + 35;
        flowState = after % 128;
        if ((after % 2 == 0 ? 88 : 60) != 88) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Reports the event right away, then once more from the task runner.
    private void dispatchEvent(String eventName, List<Object> args) {
        // First report, sent synchronously with immediate set to true before the background task
        // is scheduled.
        queueEvent(eventName, true, args);
        ActivityLifecycleForwarder self = this;
        // Second report of the same name and argument list, sent later by ThreadRunner with
        // immediate set to false; the list is shared by both reports.
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() {
                ActivityLifecycleForwarder.access$32500(self, eventName, args);
            }
        });
        int next = flowParity + 83;
        flowState = next % 128;
        if ((next % 2 == 0 ? 1 : 80) != 1) {
            return;
        }
        try {
            int trap = 58 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Prefixes the event name with a decoded string and forwards it with the immediate flag and
     * the arguments to the bridge; the fourth argument is always false.
     */
    private void queueEvent(String eventName, boolean immediate, List<Object> args) {
        WebViewBridge owner = this.context;
        StringBuilder builder = new StringBuilder();
        // getScrollBarFadeDuration is well below 65536, so the shift yields 0 and the offset is
        // 127.
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        Object[] out = new Object[1];
        decodeFromChars(null, null, offset,
                "",
                out);
        WebViewBridge.access$42200(owner, builder.append(((String) out[0]).intern()).append(eventName).toString(), immediate, false, args);
        int next = flowParity + 63;
        flowState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 7 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            // The forwarder's identity hash is looked up reflectively and supplied as dispatch's
            // hash argument; first and second are fixed per callback.
            dispatch(new Object[]{this, activity}, 344248463, -344248462,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        try {
            // Same entry as onActivityPaused with different fixed values, so the combined test in
            // dispatch may choose the other path.
            dispatch(new Object[]{this, activity}, 1251136997, -1251136997,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the RuntimeException return type
     * lets callers write throw rethrow(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
