/*
 * Handles the result of an SdkConfig configuration request and schedules the next attempt.
 * onResponse accepts only 2xx statuses: it may ask the SDK to shut down, saves a trimmed copy of
 * the body through a SettingsStore, adds generated values to the body and passes it to
 * updateFromJson. Any other status goes to onFailure. Both paths end in scheduleRetry, which posts
 * a DelayedRetry that calls initialize again with the stored context and context info. Log tags,
 * messages and JSON keys are built at run time by decodeAlphabet and decodeKeyStream, which pass
 * characters through methods cached in ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

final class ResponseHandler implements ResponseListener {
    /**
     * cipherCounter and cipherToggle are rewritten modulo 128 by both decoders on every call, so
     * any thread decoding a string writes these shared statics.
     */
    private static int cipherCounter;
    private static int cipherToggle = 1;
    /**
     * flowCounter and flowToggle are rewritten modulo 128 by onFailure and onResponse as they run.
     */
    private static int flowCounter = 1;
    private static boolean decodeFromChars = true;
    private static int flowToggle;
    /**
     * Source table for decodeAlphabet. Each call maps it entry by entry into a fresh array and
     * leaves this array as it is.
     */
    private static char[] alphabet = {};
    /**
     * While this is true, decodeAlphabet reads its codes from the bytes argument and returns
     * before it reaches the chars or int-array paths.
     */
    private static boolean decodeFromBytes = true;
    /**
     * Passed through a reflected int method to get the shift that decodeAlphabet subtracts from
     * every table entry it looks up.
     */
    private static int alphabetShiftKey = 343349382;
    /**
     * Source characters for decodeKeyStream, read from index offset up to offset plus length minus
     * one.
     */
    private static char[] keyStreamChars = {};
    /**
     * Handed unchanged to the per-character reflected step in decodeKeyStream, together with the
     * position and key.
     */
    private static long keyStreamSeed = 8863669920726510547L;

    /**
     * The config whose lock guards retry scheduling and whose initialize, updateFromJson and
     * storage this handler drives. DelayedRetry reads it along with context and contextInfo.
     */
    final SdkConfig outer;

    /**
     * Kept only so that a retry can call initialize with the same arguments as the original
     * request.
     */
    final Context context;

    final ContextInfo contextInfo;

    /**
     * Posts a DelayedRetry only while access$32500(outer) is non-null. The check and the post both
     * happen under the outer lock, so code that clears that value under the same lock cannot
     * interleave between them.
     */
    private void scheduleRetry(int delay) {
        synchronized (outer) {
            if (SdkConfig.access$32500(outer) != null) {
                ThreadRunner.postToBackgroundDelayed(new DelayedRetry(this), delay);
            }
        }
    }

    ResponseHandler(SdkConfig sdkConfig, Context context, ContextInfo contextInfo) {
        this.outer = sdkConfig;
        this.context = context;
        this.contextInfo = contextInfo;
    }


    /**
     * Logs the status code (-1 when there is no response) and schedules another initialize unless
     * the status is 403. The message parameter does not appear in the logged text.
     */
    @Override
    public final void onFailure(NetworkResponse response, String message) {
        int round = flowCounter + 73;
        int toggle = round % 128;
        flowToggle = toggle;
        int parity = round % 2;
        int statusCode;
        // A null response gives status -1, which is logged like any other code and still leads to
        // a retry.
        if ((response != null ? 24 : 75) != 75) {
            statusCode = response.getStatus().getCode();
            int codeRound = flowCounter + 45;
            flowToggle = codeRound % 128;
            int codeParity = codeRound % 2;
        } else {
            statusCode = -1;
            toggle += 25;
            flowCounter = toggle % 128;
            int missingParity = toggle % 2;
        }
        StringBuilder builder = new StringBuilder();
        // MeasureSpec.getSize(0) is 0, so the prefix is decoded at offset 127.
        int prefixOffset = View.MeasureSpec.getSize(0) + 127;
        Object[] prefixResult = new Object[1];
        decodeAlphabet(null, null, prefixOffset,
                "",
                prefixResult);
        // The log text is the decoded prefix followed directly by the number, so a 503 adds the
        // digits 503 and a null response adds -1.
        String text = builder.append(((String) prefixResult[0]).intern()).append(statusCode).toString();
        int tagOffset = (android.os.Process.myTid() >> 22) + 127;
        Object[] tagResult = new Object[1];
        decodeAlphabet(null, null, tagOffset, "", tagResult);
        Logger.logError(((String) tagResult[0]).intern(), text);
        // no retry after a 403
        if ((statusCode != 403 ? 1 : 0) != 0) {
            // Any other code, -1 included, reruns initialization after a delay of
            // outer.getFrequencyCap().
            scheduleRetry(outer.getFrequencyCap());
        }
    }


    /**
     * Accepts 2xx responses and applies their body to the config. Any exception in these steps is
     * reported instead of being thrown, and both outcomes then schedule the next attempt at the
     * end. Non-2xx statuses are passed to onFailure and return at once, so only onFailure's retry
     * is scheduled for them.
     */
    @Override
    public final void onResponse(NetworkResponse response)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Leaving the failed block with break sets error and falls into the error report. Leaving
        // handled with break skips that report. Either way, control reaches the final
        // SdkConfig.call and scheduleRetry.
        handled: {
            Exception error;
            failed: {
                JSONObject body;
                boolean shutdownRequested;
                try {
                    int statusCode = response.getStatus().getCode();
                    String statusMessage = response.getStatus().getMessage();
                    // Only 200 to 299 pass. For example, 204 continues, while 199 or 304 go to
                    // onFailure and return before the retry at the end of this method.
                    if ((statusCode >= 200 ? 63 : 27) != 63 || (statusCode > 299 ? 1 : 0) == 1) {
                        onFailure(response, statusMessage);
                        return;
                    }
                    body = response.getBody();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // getPackedPositionForGroup(0) is 0, so the sign term is 0 and the flag key is
                    // decoded at offset 127.
                    int flagOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
                    Object[] flagResult = new Object[1];
                    decodeAlphabet(null, null, flagOffset, "", flagResult);
                    // optBoolean returns false when the key is absent, so a body without the flag
                    // does not request a shutdown.
                    shutdownRequested = body.optBoolean(((String) flagResult[0]).intern());
                } catch (Exception e1) {
                    error = e1;
                    break failed;
                }
                // When the flag is set, requestShutdown is called on the SDK singleton before any
                // of the storage steps below, and an exception from it goes to the error report.
                if (shutdownRequested) {
                    int round = flowCounter + 79;
                    flowToggle = round % 128;
                    if ((round % 2 != 0 ? 3 : 41) != 3) {
                        try {
                            IronSourceAdQualityImpl.getInstance().requestShutdown();
                        } catch (Exception e1) {
                            error = e1;
                            break failed;
                        }
                    } else {
                        try {
                            IronSourceAdQualityImpl.getInstance().requestShutdown();
                        } catch (Exception e1) {
                            error = e1;
                            break failed;
                        }
                        try {
                            try {
                                int trap = 73 / 0;
                            } catch (Exception e1) {
                                error = e1;
                                break failed;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
                try {
                    int tagOffset = 175 - AndroidCharacter.getMirror('0');
                    Object[] tagResult = new Object[1];
                    decodeAlphabet(null, null, tagOffset, "", tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    // resolveOpacity(0, 0) returns 0, and uptimeMillis is positive on a running
                    // device, so this message is decoded with length 29, offset 0 and key 2933.
                    int messageLength = 29 - Drawable.resolveOpacity(0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int messageOffset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char messageKey = (char) (2933 - Color.green(0));
                    Object[] messageResult = new Object[1];
                    decodeKeyStream(messageLength, messageOffset, messageKey, messageResult);
                    // The full response body is logged at debug level under the decoded tag.
                    Logger.logDebug(tag, ((String) messageResult[0]).intern(), body);
                    // The copy is taken before anything is put into body below. The copy is then
                    // trimmed and saved, while body goes on to updateFromJson.
                    JSONObject copy = JsonUtils.copy(body);
                    SdkConfig config = outer;
                    float minVolume = AudioTrack.getMinVolume();
                    int timestampLength = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int timestampOffset = 29 - KeyEvent.getDeadChar(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char timestampKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] timestampResult = new Object[1];
                    decodeKeyStream(timestampLength, timestampOffset, timestampKey, timestampResult);
                    // saveTimestamp receives 0 when the copy has no value under the decoded key.
                    config.saveTimestamp(copy.optLong(((String) timestampResult[0]).intern(), 0L));
                    int removeLength = TextUtils.getOffsetBefore("", 0) + 3;
                    // getOffsetBefore("", 0) is 0 and indexOf("", '0', 0) is -1, so the key that
                    // is removed is decoded with length 3 and offset 33.
                    int removeOffset = 32 - TextUtils.indexOf("", '0', 0);
                    char removeKey = (char) (MotionEvent.axisFromString("") + 7995);
                    Object[] removeResult = new Object[1];
                    decodeKeyStream(removeLength, removeOffset, removeKey, removeResult);
                    copy.remove(((String) removeResult[0]).intern());
                    // The SettingsStore comes from SdkConfig.call with the config as its only
                    // argument. It stores the copy's JSON text under a 13-character decoded key.
                    SettingsStore settings = (SettingsStore) SdkConfig.call(new Object[]{outer},
                            1483721449, -1483721444, (int) System.currentTimeMillis());
                    // The pressed-state duration and key-repeat delay are far below 65536, so both
                    // shifts give 0: length 13, offset 36, key 0.
                    int settingsKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
                    int settingsKeyOffset = TextUtils.indexOf("", "") + 36;
                    char settingsKeyChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] settingsKeyResult = new Object[1];
                    decodeKeyStream(settingsKeyLength, settingsKeyOffset, settingsKeyChar, settingsKeyResult);
                    settings.set(((String) settingsKeyResult[0]).intern(), copy.toString());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int idOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                    Object[] idResult = new Object[1];
                    decodeAlphabet(null, null, idOffset, "", idResult);
                    // The generated id and, next, the Long from IdGenerator.call are put into body
                    // after the copy was made, so they reach updateFromJson but are not part of
                    // the saved text.
                    body.put(((String) idResult[0]).intern(), IdGenerator.generate());
                    int valueKeyLength = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int valueKeyOffset = 49 - (ViewConfiguration.getTouchSlop() >> 8);
                    char valueKeyChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] valueKeyResult = new Object[1];
                    decodeKeyStream(valueKeyLength, valueKeyOffset, valueKeyChar, valueKeyResult);
                    body.put(((String) valueKeyResult[0]).intern(),
                            ((Long) IdGenerator.call(new Object[0], 1986338488, -1986338488, (int) System.currentTimeMillis()))
                            .longValue());
                    // access$42200 receives the body and the response headers just before
                    // updateFromJson applies the body to the config.
                    SdkConfig.access$42200(body, response.getHeaders());
                    outer.updateFromJson(body);
                } catch (Exception e1) {
                    error = e1;
                    break failed;
                }
                int round = flowToggle + 27;
                flowCounter = round % 128;
                int parity = round % 2;
                break handled;
            }
            // Reached only by break failed. The exception from whichever step failed is passed to
            // ErrorReporter.logError with a tag and message decoded at offset 127, because
            // getOffsetAfter("", 0) and complexToFloat(0) both give 0.
            int tagOffset = TextUtils.getOffsetAfter("", 0) + 127;
            Object[] tagResult = new Object[1];
            decodeAlphabet(null, null, tagOffset, "", tagResult);
            String tag = ((String) tagResult[0]).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            int messageOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            Object[] messageResult = new Object[1];
            decodeAlphabet(null, null, messageOffset,
                    "",
                    messageResult);
            ErrorReporter.logError(tag, ((String) messageResult[0]).intern(), error, false, true);
        }
        // Runs after success and after a reported error alike. The retry delay comes from
        // SdkConfig.call, whose last argument is System.identityHashCode(config), obtained through
        // reflection.
        SdkConfig.call(new Object[]{outer}, 513277456, -513277449, (int) System.currentTimeMillis());
        SdkConfig config = outer;
        scheduleRetry(((Integer) SdkConfig.call(new Object[]{config}, -624738785, 624738785,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, config)).intValue())).intValue());
    }

    // Builds a string from key-stream values produced by reflectively resolved helpers.
    private static void decodeKeyStream(int length, int offset, char key, Object[] out) {
        // Works in two passes over positions 0 to length minus one. The first pass turns
        // keyStreamChars[offset + i] into an intermediate long through one reflected method, then
        // combines it with i, keyStreamSeed and key through another. The second pass narrows each
        // value to a char. Both passes depend on a reflected call on holder to advance
        // holder.index, and a length of 0 returns an empty string at once.
        try {
            DecodeState holder = new DecodeState();
            long[] values = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                // Once holder.index reaches length, the first pass is done and index is reset to 0
                // for the narrowing pass.
                if ((holder.index < length ? 0 : 1) != 0) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        if ((holder.index < length ? 0 : 1) == 1) {
                            out[0] = new String(chars);
                            return;
                        }
                        int round = cipherCounter + 93;
                        cipherToggle = round % 128;
                        int parity = round % 2;
                        // The cast keeps only the low 16 bits of each long, so 65601 (0x10041)
                        // becomes 'A' (0x41).
                        chars[holder.index] = (char) (int) values[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // This cache key is shared with the advance call in the first pass, so
                            // whichever lookup runs first decides the cached method, and later
                            // class arguments are ignored.
                            Object method = ReflectionCache.cache.get(518145355);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) KeyEvent.getDeadChar(0, 0),
                                        41 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(518145355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int round = cipherToggle + 79;
                cipherCounter = round % 128;
                int parity = round % 2;
                int slot = holder.index;
                // An offset plus length beyond keyStreamChars throws
                // ArrayIndexOutOfBoundsException here. It is outside the inner try blocks, so it
                // reaches rethrow unchanged.
                char source = keyStreamChars[offset + holder.index];
                long mixed;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionCache.cache.get(122535423);
                    if (method == null) {
                        int keyCodeBits = KeyEvent.getMaxKeyCode() >> 16;
                        char measureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.lookupClass(keyCodeBits, measureSpec,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(122535423, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The position is taken after the mix step, so each character is combined with its
                // own index.
                long position = holder.index;
                long seed = keyStreamSeed;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.cache.get(860552902);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(Drawable.resolveOpacity(0, 0), (char) Color.red(0),
                                View.combineMeasuredStates(0, 0) + 41))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(860552902, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The value is stored at the slot captured before the reflected calls, so it lands
                // at the right index even though the advance call below moves holder.index.
                values[slot] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = ReflectionCache.cache.get(518145355);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.lookupClass(
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance loops again. An exception from the advance call
                    // falls to the break below and ends with error set.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // A reflected call wraps exceptions from the target method, so the underlying cause is
            // thrown when there is one, and the caught throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Maps codes (bytes, chars or ints, read in reverse) through a shifted alphabet.
    private static void decodeAlphabet(int[] codes, String chars, int offset, String bytes, Object[] out) {
        // Builds the table by mapping alphabet through a reflected char method and computes the
        // shift from alphabetShiftKey. It then decodes the codes from last to first, so output[i]
        // = table[code[n-1-i] ± offset] - shift. The byte path adds the offset, while the char and
        // int paths subtract it.
        try {
            int round = cipherToggle + 15;
            cipherCounter = round % 128;
            int parity = round % 2;
            // ISO-8859-1 gives one byte per char, and Java bytes are signed. So 0xC8 is read as
            // -56, and with offset 127 it selects table[71].
            byte[] byteCodes = (byte[]) ((bytes != null ? 0 : 1) != 1 ? bytes.getBytes("ISO-8859-1") : bytes);
            Object charSource;
            if ((chars != null ? 1 : 0) != 1) {
                charSource = chars;
            } else {
                int charRound = cipherCounter + 65;
                cipherToggle = charRound % 128;
                int charParity = charRound % 2;
                charSource = chars.toCharArray();
            }
            char[] charCodes = (char[]) charSource;
            CipherState4 state = new CipherState4();
            char[] table = alphabet;
            Throwable error;
            failed: {
                // The mapped entries go into a new array, so the static alphabet keeps its
                // original contents across calls.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int slot = 0; slot < tableLength; slot++) {
                        char entry = table[slot];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.cache.get(122475841);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        41 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                                ReflectionCache.cache.put(122475841, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        mappedTable[slot] = mapped;
                    }
                    table = mappedTable;
                }
                // The shift is computed once per call and subtracted from every looked-up entry.
                // For example, a table entry of 'd' (100) with shift 3 yields 'a' (97).
                int key = alphabetShiftKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(122565214);
                    if (method == null) {
                        int scrollBarBits = ViewConfiguration.getScrollBarSize() >> 8;
                        char gidChar = (char) (android.os.Process.getGidForName("") + 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.lookupClass(scrollBarBits, gidChar,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(122565214, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break failed;
                }
                // Each output position depends on the reflected call on state to advance
                // state.position. The loop has no other increment.
                if (decodeFromBytes) {
                    int byteRound = cipherCounter + 121;
                    cipherToggle = byteRound % 128;
                    int byteParity = byteRound % 2;
                    state.length = byteCodes.length;
                    char[] decoded = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        // With three codes c0, c1 and c2, output[0] reads table[c2 + offset],
                        // output[1] reads table[c1 + offset] and output[2] reads table[c0 +
                        // offset].
                        decoded[state.position] = (char) (table[byteCodes[state.length - 1 - state.position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The char path uses this same cache key with different lookup
                            // arguments, so whichever lookup runs first supplies the method for
                            // both paths.
                            Object method = ReflectionCache.cache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                                        41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // This path subtracts the offset, so char codes must be at least offset to index
                // the table.
                if (decodeFromChars) {
                    int charLoopRound = cipherCounter + 59;
                    cipherToggle = charLoopRound % 128;
                    int charLoopParity = charLoopRound % 2;
                    state.length = charCodes.length;
                    char[] decoded = new char[state.length];
                    state.position = 0;
                    while ((state.position < state.length ? 88 : 1) != 1) {
                        decoded[state.position] = (char) (table[charCodes[state.length - 1 - state.position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.lastIndexOf("", '0') + 42))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The int-array path advances state.position itself rather than through a
                // reflected call. It also subtracts the offset.
                state.length = codes.length;
                char[] decoded = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    decoded[state.position] = (char) (table[codes[state.length - 1 - state.position] - offset] - shift);
                    state.position++;
                }
                out[0] = new String(decoded);
                return;
            }
            // As in decodeKeyStream, the cause of a failed reflected call is thrown in place of
            // its wrapper when one exists.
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
     * The unchecked cast to T makes the compiler treat any throwable as unchecked, so checked
     * exceptions pass through undeclared. The method never returns normally; its return type only
     * lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
