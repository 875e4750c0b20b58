/*
 * Logs errors and events through Logger and forwards them to an AdEventDispatcher that
 * setDispatcher stores as a weak reference. The public entry points (the logError overloads,
 * reportException, logEvent, reportThrowable) lead into report or logEventFromArgs, and logEvent
 * and reportThrowable get there through dispatch, whose selector arguments pick the path. Fixed
 * text fragments added to log lines are stored as int arrays and turned into strings by
 * decodeString, a 16-round block routine. Its key words are cipherKey passed through reflectively
 * loaded methods that are cached in ReflectionCache. Failures while logging or forwarding are
 * caught and dropped, except for the argument casts in the FromArgs methods, which run outside
 * their try blocks.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONObject;

public final class ErrorReporter {
    /**
     * decodeString maps these eighteen words through the reflective method n and then applies them
     * in reverse order. Words 17 down to 2 are the sixteen round keys, word 1 is XORed into the
     * right half and word 0 into the left half.
     */
    private static int[] cipherKey = new int[]{-2123062802, -288739161, -1879417771, 2030277293, -204704072,
            1897616176, 134318389, -431850842, 814838183, -1932880120, 295754330, -851121737, -783581900,
            -1905290865, -1597954184, 349466774, 2135632, -1630884453};
    /**
     * These two are updated only inside decodeString, each from the other plus a constant mod 128,
     * so both stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * callCounter and callState are stepped from each other plus a constant mod 128 by most
     * methods here, and in several methods the parity of the sum selects the branch taken.
     */
    private static int callCounter = 0;
    private static int callState = 1;
    /**
     * The reference is weak, so this class does not keep the dispatcher alive. report and
     * logEventFromArgs stop once it is cleared. If setDispatcher was never called, dispatcherRef
     * is null and the resulting exception is swallowed by their catch blocks.
     */
    private static WeakReference<AdEventDispatcher> dispatcherRef;

    // Routes to reportFromArgs when the expression evaluates to 1, otherwise to logEventFromArgs.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The bitwise terms cancel bit by bit, so the whole expression equals first + second and
        // third has no effect. logEvent passes -1869889941 + 1869889941 = 0 and reaches
        // logEventFromArgs, while reportThrowable passes -1811451310 + 1811451311 = 1 and reaches
        // reportFromArgs.
        int notFirst = ~first;
        return first * 303 + second * -301 + (~(~third | notFirst | second) | ~(first | second | third)) * -302
                + ~(notFirst | second | third) * -604 + (~(first | ~second) | ~(second | third)) * 302 != 1
                ? logEventFromArgs(args) : reportFromArgs(args);
    }

    /**
     * Replaces any earlier dispatcher. Passing null makes get() return null, so later reports and
     * events stop before dispatching.
     */
    public static void setDispatcher(AdEventDispatcher adEventDispatcher) {
        dispatcherRef = new WeakReference<>(adEventDispatcher);
        int i = callCounter + 69;
        callState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Follows getCause until it reaches a throwable with no cause. th must be non-null, and a
     * throwable without a cause is returned as it is.
     */
    public static Throwable getRootCause(Throwable th) {
        // The ternary compares 52 or 20 with 20, so the loop runs only while a cause exists.
        while ((th.getCause() != null ? 52 : 20) != 20) {
            int i = callState + 77;
            callCounter = i % 128;
            int parity = i % 2 != 0 ? 54 : 73;
            th = th.getCause();
            if (parity == 54) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            int i2 = callCounter + 59;
            callState = i2 % 128;
            int i3 = i2 % 2;
        }
        return th;
    }

    /**
     * Delegates to the five-argument overload, taking reportFlag from the parity of callCounter +
     * 11. Any Throwable is swallowed, so logging cannot fail the caller.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean separateStackTrace) {
        int i = callCounter + 11;
        callState = i % 128;
        int parity = i % 2 == 0 ? 1 : 0;
        try {
            if (parity != 1) {
                logError(tag, message, throwable, separateStackTrace, false);
            } else {
                logError(tag, message, throwable, separateStackTrace, true);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Delegates to the six-argument overload with logFlag false on both branches and returns early
     * if that call throws.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean separateStackTrace,
            boolean reportFlag) {
        int i = callCounter + 83;
        callState = i % 128;
        int parity = i % 2 == 0 ? 1 : 0;
        try {
            if (parity != 1) {
                logError(tag, message, throwable, separateStackTrace, reportFlag, false);
            } else {
                logError(tag, message, throwable, separateStackTrace, reportFlag, false);
            }
        } catch (Throwable unused) {
            return;
        }
        int i2 = callCounter + 95;
        callState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Logs locally first and then forwards to report. If this local logging throws, the method
     * returns before anything is reported.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean separateStackTrace,
            boolean reportFlag, boolean logFlag) {
        int i = callState + 17;
        callCounter = i % 128;
        int i2 = i % 2;
        try {
            // Without separateStackTrace, message and throwable go to Logger in one call. With it,
            // the message is logged alone through Logger.dispatch, and a second line carrying the
            // throwable follows only when throwable is non-null.
            if (!separateStackTrace) {
                Logger.logErrorWithFlag(tag, message, throwable, logFlag);
            } else {
                Logger.dispatch(new Object[]{tag, message, Boolean.valueOf(logFlag)}, -2057200567,
                        2057200570, (int) System.currentTimeMillis());
                // The 2/56 ternary only tests whether throwable is non-null.
                if ((throwable != null ? 2 : 56) != 56) {
                    int[] encoded = new int[]{-1017635433, 1195861544, -1962447565, -1093646502};
                    // TextUtils.indexOf returns -1 when the char is not found in the empty string,
                    // so length is 8. That is the full two chars per int of the four-int array.
                    int length = 7 - TextUtils.indexOf("", '0', 0);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    Logger.logErrorWithFlag(tag, ((String) decoded[0]).intern(), throwable, logFlag);
                    int i3 = callCounter + 75;
                    callState = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
        } catch (Throwable th) {
            return;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            int[] encoded = new int[]{232167602, 1925635151, 1108803648, -73313152, -917292177, -1031187978};
            int length = TextUtils.indexOf("", "", 0) + 10;
            Object[] decoded = new Object[1];
            decodeString(encoded, length, decoded);
            // The details passed to report are a decoded prefix followed by tag. extra is null and
            // logLocally is false because the local log lines were already written above.
            report(tag, message, stringBuilder.append(((String) decoded[0]).intern()).append(tag).toString(),
                    throwable, null, false, reportFlag, logFlag);
        } catch (Throwable th) {
            return;
        }
        int i3 = callState + 119;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Forwards to report with extra attached. Which of logLocally and reportFlag is true depends
     * on the parity of callCounter + 101, and any Throwable is swallowed.
     */
    public static void reportException(String tag, String message, String details, Throwable throwable,
            JSONObject extra, boolean logFlag) {
        int i = callCounter + 101;
        callState = i % 128;
        int parity = i % 2 == 0 ? 90 : 57;
        try {
            if (parity != 57) {
                report(tag, message, details, throwable, extra, false, true, logFlag);
            } else {
                report(tag, message, details, throwable, extra, true, false, logFlag);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Unpacks args in the order tag, message, details, throwable. These casts run outside the try,
     * so a wrong element type or a short array throws out of dispatch.
     */
    private static Object reportFromArgs(Object[] args) {
        String tag = (String) args[0];
        String message = (String) args[1];
        String details = (String) args[2];
        Throwable throwable = (Throwable) args[3];
        int i = callCounter + 29;
        callState = i % 128;
        int i2 = i % 2;
        try {
            reportDirect(tag, message, details, throwable, false);
        } catch (Throwable unused) {
            return null;
        }
        int i3 = callCounter + 15;
        callState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Reports with no extra data, no local log line and reportFlag and logFlag both false,
     * swallowing any failure.
     */
    private static void reportDirect(String tag, String message, String details, Throwable throwable, boolean flag) {
        int i = callCounter + 15;
        callState = i % 128;
        int i2 = i % 2;
        try {
            report(tag, message, details, throwable, null, false, false, false);
        } catch (Throwable unused) {
            return;
        }
        int i3 = callCounter + 77;
        callState = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string with a 16-round block cipher keyed by cipherKey.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        // encoded is read in pairs of ints, each pair forming one 64-bit block of left and right
        // 32-bit halves, so its length must be even. The output holds two chars per input int, and
        // out[0] keeps only the first length of them, so length must not exceed encoded.length *
        // 2.
        try {
            CipherState2 cipherState2 = new CipherState2();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            decode: {
                // When cipherKey is set, each word is mapped through the static int method n. That
                // method is looked up once and cached in ReflectionCache.methodCache under
                // 122833333, and the platform-derived values are only the arguments that
                // resolveClass receives.
                if ((key != null ? 28 : 79) == 28) {
                    int keyLength = key.length;
                    int[] mappedKey = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int value = key[index];
                        int mappedValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(122833333);
                            if (method == null) {
                                int first = ViewConfiguration.getWindowTouchSlop() >> 8;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(first,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        41 - Color.blue(0))).getMethod("n", int.class);
                                ReflectionCache.methodCache.put(122833333, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        mappedKey[index] = mappedValue;
                    }
                    key = mappedKey;
                }
                // The mapped key's length sets the size of roundKeys, while the words copied into
                // it come from a second mapping of cipherKey below.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = cipherKey;
                if ((source != null ? 85 : 2) == 85) {
                    int sourceLength = source.length;
                    int[] mappedSource = new int[sourceLength];
                    int index = 0;
                    while ((index < sourceLength ? 80 : 63) == 80) {
                        int step = decodeCounter + 97;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int value = source[index];
                            int mappedValue;
                            try {
                                Object[] args = {value};
                                Object method = ReflectionCache.methodCache.get(122833333);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    char second = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(blue, second,
                                            41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("n", int.class);
                                    ReflectionCache.methodCache.put(122833333, method);
                                }
                                mappedValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            mappedSource[index] = mappedValue;
                            index += 0;
                        } else {
                            int value = source[index];
                            int mappedValue;
                            try {
                                Object[] args = {value};
                                Object method = ReflectionCache.methodCache.get(122833333);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("n", int.class);
                                    ReflectionCache.methodCache.put(122833333, method);
                                }
                                mappedValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            mappedSource[index] = mappedValue;
                            index++;
                        }
                        int next = decodeState + 71;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                    }
                    source = mappedSource;
                }
                // roundKeys needs at least 18 entries, because the rounds and the final XORs read
                // indexes 0 to 17.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                cipherState2.index = 0;
                rounds: while (true) {
                    // Nothing in this loop adds to cipherState2.index. It ends only when that
                    // index reaches encoded.length, and then out[0] receives the first length
                    // chars.
                    if ((cipherState2.index < encoded.length ? 29 : 6) != 29) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int step = decodeState + 67;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Splits each int into high and low 16-bit chars and rebuilds the halves from
                    // them. For example, 0x00010002 gives chars 1 and 2, and left = (1 << 16) + 2
                    // = 0x10002.
                    block[0] = (char) (encoded[cipherState2.index] >> 16);
                    block[1] = (char) encoded[cipherState2.index];
                    block[2] = (char) (encoded[cipherState2.index + 1] >> 16);
                    block[3] = (char) encoded[cipherState2.index + 1];
                    cipherState2.left = (block[0] << 16) + block[1];
                    cipherState2.right = (block[2] << 16) + block[3];
                    // Reversing here and again after the block applies the key words from the end
                    // of the array backwards and puts the array back in its starting order for the
                    // next block.
                    CipherState2.reverseArray(roundKeys);
                    // Each round XORs left with a key, mixes the result with mixWord, and passes
                    // it to the reflective method k (cached under 10695560) to get the new right
                    // half. The old right half becomes the new left half.
                    for (int round = 0; round < 16; round++) {
                        cipherState2.left ^= roundKeys[round];
                        int mixed = CipherState2.mixWord(cipherState2.left);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = cipherState2;
                            args[2] = cipherState2;
                            args[1] = mixed;
                            args[0] = cipherState2;
                            Object method = ReflectionCache.methodCache.get(10695560);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int first = 1 - (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1);
                                char second = (char) KeyEvent.keyCodeFromString("");
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(first, second,
                                        42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("k", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(10695560, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break rounds;
                        }
                        cipherState2.left = cipherState2.right;
                        cipherState2.right = result;
                    }
                    // This swap cancels the exchange made at the end of round 16, before the last
                    // two key words are XORed in.
                    int swap = cipherState2.left;
                    cipherState2.left = cipherState2.right;
                    cipherState2.right = swap;
                    cipherState2.right ^= roundKeys[16];
                    cipherState2.left ^= roundKeys[17];
                    int leftOut = cipherState2.left;
                    int rightOut = cipherState2.right;
                    // Splits each half back into high and low chars and stores the four at
                    // chars[index * 2] onward, two output chars per input int.
                    block[0] = (char) (cipherState2.left >>> 16);
                    block[1] = (char) cipherState2.left;
                    block[2] = (char) (cipherState2.right >>> 16);
                    block[3] = (char) cipherState2.right;
                    CipherState2.reverseArray(roundKeys);
                    chars[cipherState2.index * 2] = block[0];
                    chars[cipherState2.index * 2 + 1] = block[1];
                    chars[cipherState2.index * 2 + 2] = block[2];
                    chars[cipherState2.index * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState2;
                        args[0] = cipherState2;
                        // Calls the reflective method m with the state once per block, caching it
                        // under 1365438799.
                        Object method = ReflectionCache.methodCache.get(1365438799);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                                    (char) (android.os.Process.myTid() >> 22), 41 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("m", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1365438799, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the invoked method, so the wrapped cause is
            // rethrown when there is one; otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every caller of decodeString runs it inside a catch-all, so an exception thrown here
            // ends only that caller's current step.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When logLocally is true, fullDetails is built as details, then decoded text, then tag.
     * Message, decoded separators and fullDetails are logged together with the throwable, and the
     * method returns without dispatching if that logging fails. Otherwise details pass through
     * unchanged.
     */
    private static void report(String tag, String message, String details, Throwable throwable, JSONObject extra,
            boolean logLocally, boolean reportFlag, boolean logFlag) {
        String fullDetails;
        if (logLocally) {
            try {
                StringBuilder detailsBuilder = new StringBuilder().append(details);
                int[] encoded = new int[]{-1660922997, -689211925};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                Object[] decoded = new Object[1];
                decodeString(encoded, length, decoded);
                fullDetails = detailsBuilder.append(((String) decoded[0]).intern()).append(tag).toString();
                StringBuilder messageBuilder = new StringBuilder().append(message);
                int[] encoded2 = new int[]{-1664237595, 551697295, 1930394125, -221954651};
                int length2 = ExpandableListView.getPackedPositionType(0L) + 7;
                Object[] decoded2 = new Object[1];
                decodeString(encoded2, length2, decoded2);
                StringBuilder logBuilder = messageBuilder.append(((String) decoded2[0]).intern()).append(fullDetails);
                int[] encoded3 = new int[]{-200674281, -267931171};
                int length3 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] decoded3 = new Object[1];
                decodeString(encoded3, length3, decoded3);
                Logger.logErrorWithFlag(tag, logBuilder.append(((String) decoded3[0]).intern()).toString(), throwable,
                        logFlag);
            } catch (Throwable th) {
                return;
            }
            int i = callState + 39;
            callCounter = i % 128;
            int i2 = i % 2;
        } else {
            fullDetails = details;
        }
        try {
            // Sends tag, message, fullDetails, the stack trace text, extra and reportFlag through
            // AdEventDispatcher.dispatch. Log.getStackTraceString yields an empty string for a
            // null throwable. The selector pair sums to 0, and the third value is the dispatcher's
            // identity hash, fetched by reflection.
            AdEventDispatcher adEventDispatcher = dispatcherRef.get();
            if ((adEventDispatcher != null ? 24 : 73) == 73) {
                return;
            }
            AdEventDispatcher.dispatch(new Object[]{adEventDispatcher, tag, message, fullDetails,
                    Log.getStackTraceString(throwable), extra, Boolean.valueOf(reportFlag)}, -1260838682, 1260838682,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, adEventDispatcher)).intValue());
        } catch (Throwable th) {
            return;
        }
        int i = callCounter + 47;
        callState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Routes through dispatch with a selector pair that sums to 0, which lands in
     * logEventFromArgs. Exceptions from that path are caught here.
     */
    public static void logEvent(String tag, String message, String details, String extra) {
        int i = callState + 89;
        callCounter = i % 128;
        int parity = i % 2 != 0 ? 0 : 1;
        try {
            if (parity != 1) {
                dispatch(new Object[]{tag, message, details, extra}, -1869889941, 1869889941,
                        (int) System.currentTimeMillis());
                ((Object) null).hashCode();
            } else {
                dispatch(new Object[]{tag, message, details, extra}, -1869889941, 1869889941,
                        (int) System.currentTimeMillis());
            }
        } catch (Throwable th) {
            return;
        }
        int i2 = callState + 121;
        callCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 74 : 53) != 74) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns null on every path, and logFlag is always false. As in reportFromArgs, the casts of
     * args run outside the try.
     */
    private static Object logEventFromArgs(Object[] args) {
        String suffix = "";
        Boolean logFlag = false;
        String tag = (String) args[0];
        String message = (String) args[1];
        String details = (String) args[2];
        String extra = (String) args[3];
        int i = callCounter + 61;
        callState = i % 128;
        int i2 = i % 2;
        String fullDetails;
        AdEventDispatcher adEventDispatcher;
        try {
            // Null or empty details end the call before anything is logged or tracked.
            if (TextUtils.isEmpty(details)) {
                return null;
            }
            StringBuilder detailsBuilder = new StringBuilder().append(details);
            int[] encoded = new int[]{-1660922997, -689211925};
            int length = KeyEvent.normalizeMetaState(0) + 1;
            Object[] decoded = new Object[1];
            decodeString(encoded, length, decoded);
            // fullDetails is details, then decoded text, then tag. It is logged inside a decoded
            // prefix and suffix and later passed to trackEvent in place of details.
            fullDetails = detailsBuilder.append(((String) decoded[0]).intern()).append(tag).toString();
            StringBuilder logBuilder = new StringBuilder();
            int[] encoded2 = new int[]{2009242760, 868084551, -1565485380, -54289440, -1676319177, 1885044562};
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] decoded2 = new Object[1];
            decodeString(encoded2, 11 - offsetBefore, decoded2);
            StringBuilder logLine = logBuilder.append(((String) decoded2[0]).intern()).append(fullDetails);
            int[] encoded3 = new int[]{62335012, -1398598591, -1042050036, 1212264164, -1842455572, -1879134712,
                    196344964, 19685538};
            int length3 = 13 - TextUtils.getOffsetBefore("", 0);
            Object[] decoded3 = new Object[1];
            decodeString(encoded3, length3, decoded3);
            Logger.dispatch(new Object[]{tag, logLine.append(((String) decoded3[0]).intern()).toString(),
                    logFlag}, -2057200567, 2057200570, (int) System.currentTimeMillis());
            StringBuilder messageBuilder = new StringBuilder().append(message);
            // When extra is null, suffix stays empty and message is logged unchanged.
            if (extra != null) {
                StringBuilder extraBuilder = new StringBuilder();
                int[] encoded4 = new int[]{-1291166370, -1620418359};
                int length4 = View.MeasureSpec.getMode(0) + 1;
                Object[] decoded4 = new Object[1];
                decodeString(encoded4, length4, decoded4);
                suffix = extraBuilder.append(((String) decoded4[0]).intern()).append(extra).toString();
            }
            Logger.dispatch(new Object[]{tag, messageBuilder.append(suffix).toString(), logFlag},
                    -2057200567, 2057200570, (int) System.currentTimeMillis());
            // A cleared weak reference ends the call after local logging, so the event is still
            // logged but not tracked.
            adEventDispatcher = dispatcherRef.get();
            if ((adEventDispatcher != null ? 1 : 0) != 1) {
                return null;
            }
        } catch (Throwable th) {
            return null;
        }
        int i3 = callState + 55;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        try {
            if ((i4 != 0 ? 48 : 56) != 56) {
                adEventDispatcher.trackEvent(tag, message, fullDetails, extra);
                int i5 = 8 / 0;
            } else {
                adEventDispatcher.trackEvent(tag, message, fullDetails, extra);
            }
        } catch (Throwable th) {
            return null;
        }
        return null;
    }

    /**
     * Takes the same route as logEvent but without stepping the shared counters and without its
     * catch, so anything dispatch throws reaches the caller.
     */
    private static void logEventDirect(String tag, String message, String details, String extra) {
        dispatch(new Object[]{tag, message, details, extra}, -1869889941, 1869889941,
                (int) System.currentTimeMillis());
    }

    /**
     * The selector pair sums to 1, so dispatch takes reportFromArgs. That path reports with no
     * extra data, no local log line and both flags false.
     */
    public static void reportThrowable(String tag, String message, String details, Throwable throwable) {
        dispatch(new Object[]{tag, message, details, throwable}, -1811451310, 1811451311,
                (int) System.currentTimeMillis());
    }

    /**
     * Through erasure the cast to T is not checked at runtime, so any Throwable, including a
     * checked one, is thrown as it is. The declared RuntimeException return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
