/*
 * Runs one background step that builds a JSON object for a MessageParams and then sorts it into
 * one of four outcomes. execute gets a JSONObject from AdQualityCacheManager.dispatch, marks it
 * with a decoded key, and stores it under the params key. It then compares the params details with
 * a decoded string, tries two checks on the cache manager, or else reports an unsupported version
 * to the init listener; every outcome except the deferred third one sends a stage or failure
 * report through ThreadRunner. onReportError reports and logs a thrown exception for the same
 * name. All tags, messages and JSON keys come from the static decoders decryptText and
 * decryptPair, which share the counters mixSeed and mixCounter and resolve their helper methods
 * through ReflectionCache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Holds the cache manager, params, name and prefix captured at construction; no field is
 * reassigned afterwards, so each execute and onReportError call works on the same four values.
 */
final class BgClosure extends Task {

    /**
     * Name passed to every ReportStageTask and ReportFailureTask, and appended to the error log in
     * onReportError.
     */
    final String val$name;
    final MessageParams val$params;
    /**
     * Cache manager that supplies the JSON source, the stores reached through its access$ helpers,
     * and the init listener.
     */
    final AdQualityCacheManager outer;

    /**
     * The prefix parameter is stored in the private field val$prefix, which is only read in the
     * unsupported-version branch.
     */
    BgClosure(AdQualityCacheManager cacheManager, MessageParams params, String name, String prefix) {
        this.outer = cacheManager;
        this.val$params = params;
        this.val$name = name;
        this.val$prefix = prefix;
    }

    @Override
    public final void execute() throws Exception {
        // Advances the shared static flowCounter from flowSeed; execute's results do not depend on
        // it.
        int flowStep = flowSeed + 23;
        flowCounter = flowStep % 128;
        int flowParity = flowStep % 2;
        // Passes the cache manager and params together, plus the current time truncated to int;
        // the result is cast to JSONObject, so any other return type fails here with
        // ClassCastException.
        JSONObject json = (JSONObject) AdQualityCacheManager.dispatch(new Object[]{outer, val$params}, -1441438307, 1441438316,
                (int) System.currentTimeMillis());

        int flagLength = TextUtils.getCapsMode("", 0, 0) + 2;
        float minVolume = AudioTrack.getMinVolume();
        // The nested ternary turns the float into its sign (-1, 0 or 1), so flagRotation is always
        // 1, 2 or 3; with a minimum volume of 0.0F it is 2.
        int flagRotation = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2;
        int flagOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] output;
        decryptText(flagLength, flagRotation, true, flagOffset, "", output = new Object[]{null});
        // The decoded string is interned before being used as a JSON key; the value true marks the
        // object before it is stored.
        json.put(((String) output[0]).intern(), true);

        // Stores the JSON object under the params key before any branch runs, so every outcome
        // below finds the entry already present.
        AdQualityCacheManager.access$39500(outer).put(val$params.getKey(), json);

        String str = val$params.getDetails();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Subtracts the sign of the uptime; uptimeMillis is positive on a running device, so
        // prefixLength is 8.
        int prefixLength = 9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        decryptPair("", prefixLength, output = new Object[]{null});
        // equals returns false for a null str, so params with no details fall through to the later
        // checks instead of throwing.
        if (((String) output[0]).intern().equals(str)) {

            int tagLength = TextUtils.indexOf("", "", 0, 0) + 16;
            int tagRotation = TextUtils.getCapsMode("", 0, 0) + 10;
            int tagOffset = TextUtils.lastIndexOf("", '0', 0) + 120;
            decryptText(tagLength, tagRotation, false, tagOffset, "", output = new Object[]{null});
            String tag = ((String) output[0]).intern();
            StringBuilder builder = new StringBuilder();
            MessageParams params = val$params;
            // The dispatch call's last argument is the identity hash of params, obtained by
            // invoking System.identityHashCode through reflection; the returned string starts the
            // debug message.
            StringBuilder message = builder.append((String) MessageParams.dispatch(new Object[]{params}, -1388582175, 1388582177,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, params)).intValue()));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // With the positive zoom-controls timeout the sign is 1 and suffixLength is 22.
            int suffixLength = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int suffixRotation = (KeyEvent.getMaxKeyCode() >> 16) + 9;
            int suffixOffset = TextUtils.indexOf("", '0', 0) + 113;
            decryptText(suffixLength, suffixRotation, false, suffixOffset, "", output = new Object[]{null});
            Logger.logDebug(tag, message.append(((String) output[0]).intern()).toString());

            // The first branch ends by sending a SUCCESS load stage for the name on a background
            // thread.
            ThreadRunner.runInBackground(new ReportStageTask(AdQualityCacheManager.access$53400(outer), val$name,
                    ReportTypes.LoadStage.SUCCESS));
        } else if (AdQualityCacheManager.access$63300(outer, val$name)) {

            // Reached when the details do not match but access$63300 accepts the name; it logs,
            // reports SUCCESS like the first branch, and additionally flags the JSON object.
            int tagLength = TextUtils.getOffsetBefore("", 0) + 16;
            int tagRotation = 10 - Color.red(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int tagOffset = 119 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            decryptText(tagLength, tagRotation, false, tagOffset, "", output = new Object[]{null});
            String tag = ((String) output[0]).intern();
            StringBuilder builder = new StringBuilder();
            MessageParams params = val$params;
            StringBuilder message = builder.append((String) MessageParams.dispatch(new Object[]{params}, -1388582175, 1388582177,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, params)).intValue()));
            float complexToFloat = TypedValue.complexToFloat(0);
            int suffixLength = 39 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // A complexToFloat result of 0.0F gives the sign 0 and a length of 39, which
            // decryptPair uses to cut its output.
            decryptPair("", suffixLength, output = new Object[]{null});
            Logger.logDebug(tag, message.append(((String) output[0]).intern()).toString());

            ThreadRunner.runInBackground(new ReportStageTask(AdQualityCacheManager.access$53400(outer), val$name,
                    ReportTypes.LoadStage.SUCCESS));

            int keyLength = KeyEvent.getDeadChar(0, 0) + 3;
            int keyRotation = TextUtils.getOffsetBefore("", 0) + 3;
            float complexToFloatKey = TypedValue.complexToFloat(0);
            int keyOffset = 121 - (complexToFloatKey > 0.0F ? 1 : complexToFloatKey == 0.0F ? 0 : -1);
            // The key is decoded with the reverse flag set, so decryptText returns its characters
            // mirrored after the rotation of 3 positions.
            decryptText(keyLength, keyRotation, true, keyOffset, "", output = new Object[]{null});
            json.put(((String) output[0]).intern(), true);
        } else if (AdQualityCacheManager.access$63600(val$params, str)) {
            // Third outcome: the FinishConnectorTask wrapping this task is posted first, and the
            // params are then added to the store returned by access$44100; no report is sent in
            // this branch.
            ThreadRunner.postToBackgroundFromArgs(new Object[]{new FinishConnectorTask(this)}, 1142194109, -1142194109, (int) System.currentTimeMillis());
            AdQualityCacheManager.access$44100(outer).add(val$params);
        } else {
            // Final fallback: flags the JSON object with false, reports UNSUPPORTED, logs an error
            // and tells the init listener that initialization failed.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive global-action timeout gives the sign 1, so keyLength is 3.
            int keyLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2;
            int keyRotation = AndroidCharacter.getMirror('0') - 45;
            int keyOffset = View.MeasureSpec.getSize(0) + 133;
            decryptText(keyLength, keyRotation, true, keyOffset, "", output = new Object[]{null});
            json.put(((String) output[0]).intern(), false);

            // The failure report is queued before the listener is called, so it is sent even if
            // the listener throws.
            ThreadRunner.runInBackground(new ReportFailureTask(AdQualityCacheManager.access$53400(outer), val$name,
                    ReportTypes.FailureReason.UNSUPPORTED));

            float scrollFriction = ViewConfiguration.getScrollFriction();
            int tagLength = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int tagRotation = Drawable.resolveOpacity(0, 0) + 10;
            int tagOffset = 118 - MotionEvent.axisFromString("");
            decryptText(tagLength, tagRotation, false, tagOffset, "", output = new Object[]{null});
            String tag = ((String) output[0]).intern();
            // The error text starts with the captured prefix, followed by a decoded suffix.
            StringBuilder builder = new StringBuilder().append(val$prefix);
            int suffixLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
            decryptPair("", suffixLength, output = new Object[]{null});
            // The three true flags and the null throwable are passed straight to
            // ErrorReporter.logError.
            ErrorReporter.logError(tag, builder.append(((String) output[0]).intern()).toString(), null, true, true, true);

            // getInitListener's result is used without a null check, so a missing listener makes
            // this branch throw after the report has already been queued.
            ISAdQualityInitListener listener = outer.getInitListener();
            ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
            StringBuilder errorBuilder = new StringBuilder();
            MessageParams params = val$params;
            StringBuilder errorMessage = errorBuilder.append((String) MessageParams.dispatch(new Object[]{params}, -1388582175, 1388582177,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, params)).intValue()));
            int separatorLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
            decryptPair("", separatorLength, output = new Object[]{null});
            // The listener message is built as the dispatch string, a decoded separator, the raw
            // params details and a decoded ending, in that order.
            StringBuilder detailedMessage = errorMessage.append(((String) output[0]).intern()).append(val$params.getDetails());
            int endLength = 38 - Color.red(0);
            int endRotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
            int endOffset = 112 - TextUtils.getOffsetAfter("", 0);
            decryptText(endLength, endRotation, false, endOffset, "", output = new Object[]{null});
            listener.adQualitySdkInitFailed(error, detailedMessage.append(((String) output[0]).intern()).toString());
            int failStep = flowSeed + 39;
            flowCounter = failStep % 128;
            int failParity = failStep % 2;
        }

        int removeLength = 2 - Drawable.resolveOpacity(0, 0);
        // Thread priorities lie between -20 and 19, so adding 20 gives 0 to 39, the shift by 6
        // yields 0, and removeRotation is 2.
        int removeRotation = 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int removeOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
        decryptText(removeLength, removeRotation, true, removeOffset, "", output = new Object[]{null});
        // Runs after every branch and removes one decoded key from the JSON object that was stored
        // earlier.
        json.remove(((String) output[0]).intern());
    }

    @Override
    public final void onReportError(Throwable e) {
        // Any exception passed in is first reported as an EXCEPTION failure for the name, on a
        // background thread.
        ThreadRunner.runInBackground(new ReportFailureTask(AdQualityCacheManager.access$53400(outer), val$name,
                ReportTypes.FailureReason.EXCEPTION));

        int tagLength = 16 - KeyEvent.getDeadChar(0, 0);
        // Linux process ids stay below 2^22, so the shift gives 0 and tagRotation is 10.
        int tagRotation = 10 - (android.os.Process.myPid() >> 22);
        int tagOffset = KeyEvent.keyCodeFromString("") + 119;
        Object[] output;
        decryptText(tagLength, tagRotation, false, tagOffset, "", output = new Object[]{null});
        String tag = ((String) output[0]).intern();
        StringBuilder builder = new StringBuilder();
        // For any touch slop below 256 the shift by 8 gives 0, so messageLength is 29.
        int messageLength = 29 - (ViewConfiguration.getTouchSlop() >> 8);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int messageRotation = 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int messageOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 116;
        decryptText(messageLength, messageRotation, false, messageOffset, "", output = new Object[]{null});
        // The throwable is logged with a decoded message followed by the name, so the entry names
        // the step that failed.
        ErrorReporter.logError(tag, builder.append(((String) output[0]).intern()).append(val$name).toString(), e, true, true, true);
        // flowSeed starts at 1 and is never reassigned in this class, so flowStep is 114 and
        // flowCounter becomes 114; the even value makes the check below return.
        int flowStep = flowSeed + 113;
        flowCounter = flowStep % 128;
        if ((flowStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 62 / 0;
            return;
        } catch (Throwable failure) {
            throw failure;
        }
    }

    /**
     * Static step counter that both decoders rewrite from mixSeed on nearly every step; it is
     * shared by all instances and threads.
     */
    private static int mixCounter;

    /**
     * Seed paired with mixCounter; each decoder alternately derives one counter from the other
     * modulo 128.
     */
    private static int mixSeed = 1;

    /**
     * Read by execute and onReportError to derive flowCounter; it keeps its initial value 1.
     */
    private static int flowSeed = 1;

    private static int flowCounter;

    /**
     * The four keys feed the 16 rounds of decryptPair; the shift keys are XORed with a long
     * constant and cut to 16 bits before use.
     */
    private static char rightShiftKey = '\ude07';

    private static char leftShiftKey = '\uc3df';

    private static char rightRoundKey = '\ue4f7';

    private static char leftRoundKey = '\u9c42';

    /**
     * Second argument of the reflected per-character transform in decryptText.
     */
    private static int charXorKey = 287397436;

    // Decodes a string with a 16-round Feistel cipher applied to each pair of characters.
    private static void decryptPair(String str, int flowIndex1, Object[] other) {
        // Any exception from the steps below is rethrown unchecked through sneakyThrow at the end.
        try {
            int seed = mixSeed;
            int step = seed + 35;
            mixCounter = step % 128;
            int parity = step % 2;
            Object source;
            // The sentinel 53 means str is non-null; only then are its characters copied, and a
            // null str leaves chars null.
            if ((str != null ? 53 : 72) != 53) {
                source = str;
            } else {
                seed += 99;
                mixCounter = seed % 128;
                int seedParity = seed % 2;
                source = str.toCharArray();
            }
            char[] chars = (char[]) source;
            CipherState4 cursor = new CipherState4();
            // The result has the same length as the input; only the first flowIndex1 characters
            // are returned at the end.
            char[] result = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Each pass decodes two characters at once, so the input must have an even length; the
            // loop advances only when the reflected call after the rounds moves cursor.index.
            while ((cursor.index < chars.length ? 51 : 15) == 51) {
                int pairStep = mixCounter + 81;
                mixSeed = pairStep % 128;
                int pairParity = pairStep % 2;
                pair[0] = chars[cursor.index];
                pair[1] = chars[cursor.index + 1];
                // Each pair starts with the same sum, which falls by 40503 after each of the 16
                // rounds, so the halves are mixed with a different sum every round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundBlock: {
                        if (round < 16) {
                            char right = pair[1];
                            // Java binds + tighter than ^, so this is (left + sum) XOR ((left <<
                            // 4) + key); the key keeps only the low 16 bits of the XOR through the
                            // char cast.
                            int mixedLeft = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (leftShiftKey ^ 0x77233348d27aa80cL);
                            int shiftedLeft = pair[0] >>> 5;
                            char leftKey = leftRoundKey;
                            char nextRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The four-int method is resolved once through
                                // ReflectionCache.loadClass, stored under a fixed id, and reused
                                // for both halves of every round.
                                Object method = ReflectionCache.cache.get(-952725446);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, method);
                                }
                                // The reflected method must return a Character; its value becomes
                                // the new right half before the left half is updated from it.
                                nextRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBlock;
                            }
                            // Writing the new right half first matters, because mixedRight below
                            // is computed from it.
                            pair[1] = nextRight;
                            char left = pair[0];
                            int mixedRight = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (rightShiftKey ^ 0x77233348d27aa80cL);
                            int shiftedRight = pair[1] >>> 5;
                            char rightKey = rightRoundKey;
                            char nextLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) left;
                                Object method = ReflectionCache.cache.get(-952725446);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                            (char) (-1 - android.os.Process.getGidForName("")),
                                            View.MeasureSpec.getMode(0) + 41))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, method);
                                }
                                nextLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBlock;
                            }
                            pair[0] = nextLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the decoded pair is written to the same positions it was
                        // read from.
                        result[cursor.index] = pair[0];
                        result[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // This two-argument method receives the cursor twice and is expected
                            // to advance cursor.index to the next pair.
                            Object method = ReflectionCache.cache.get(-1234941609);
                            if (method == null) {
                                int green = Color.green(0);
                                char bits = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(green, bits,
                                        42
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1234941609, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break roundBlock;
                        }
                        int doneStep = mixSeed + 73;
                        mixCounter = doneStep % 128;
                        int doneParity = doneStep % 2;
                        break;
                    }
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown when present; otherwise the reflection failure itself is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Cuts the result to flowIndex1 characters; a flowIndex1 larger than the input length
            // makes the String constructor throw.
            other[0] = new String(result, 0, flowIndex1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by offsetting and transforming each character, then rotating and optionally reversing the result.
    private static void decryptText(int length, int blockIndex, boolean flag, int alignIndex, String prefix, Object[] output) {
        // Decodes length characters in three stages: offset and transform each one, rotate the
        // whole array left, and optionally mirror it.
        try {
            Object source;
            // Only a non-null prefix supplies characters, and it must hold at least length of them
            // or the indexing below fails.
            if (prefix != null) {
                int step = mixCounter + 87;
                mixSeed = step % 128;
                int parity = step % 2;
                source = prefix.toCharArray();
                int nextStep = mixSeed + 47;
                mixCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                source = prefix;
            }
            char[] chars = (char[]) source;
            DecodeState cursor = new DecodeState();
            // The output length comes from the length argument, not from the prefix length.
            char[] result = new char[length];
            cursor.index = 0;
            Throwable failure;
            decodeLoop: while (true) {
                // The sentinel 13 means all length characters are decoded, so the post-processing
                // and return follow.
                if ((cursor.index < length ? 44 : 13) == 13) {
                    if ((blockIndex > 0 ? 68 : 78) == 68) {
                        cursor.rotation = blockIndex;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        // Rotates left by blockIndex; for example, length 5 and rotation 2 turn
                        // "abcde" into "cdeab". A blockIndex larger than length makes arraycopy
                        // throw.
                        System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
                    }
                    // Mirroring is applied after the rotation, so "cdeab" from the example above
                    // becomes "baedc".
                    if (flag) {
                        int step = mixCounter + 105;
                        mixSeed = step % 128;
                        if (step % 2 == 0) {}
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int loopStep = mixSeed + 99;
                            mixCounter = loopStep % 128;
                            if ((loopStep % 2 != 0 ? 1 : 0) != 0) {
                                reversed[cursor.index] = result[(length >>> cursor.index) + 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.cache.get(-1658588331);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                41 - ExpandableListView.getPackedPositionType(0L)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decodeLoop;
                                }
                            } else {
                                // The even-parity case fills reversed[i] from result[length - i -
                                // 1], mirroring the array.
                                reversed[cursor.index] = result[length - cursor.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.cache.get(-1658588331);
                                    if (method == null) {
                                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                        char blue = (char) Color.blue(0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(normalizeMetaState, blue,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decodeLoop;
                                }
                            }
                        }
                        int endStep = mixSeed + 9;
                        mixCounter = endStep % 128;
                        int endParity = endStep % 2;
                        // The mirrored array replaces result, so the returned string is built from
                        // it.
                        result = reversed;
                    }
                    String text = new String(result);
                    int doneStep = mixSeed + 109;
                    mixCounter = doneStep % 128;
                    int doneParity = doneStep % 2;
                    output[0] = text;
                    return;
                }
                // cursor.current holds the source character before the offset is added, and result
                // then stores the sum cast to char, so values wrap at 65536.
                cursor.current = chars[cursor.index];
                // Adding alignIndex is the first stage; the reflected transform below works on the
                // shifted value.
                result[cursor.index] = (char) (alignIndex + cursor.current);
                int position = cursor.index;
                char value = result[position];
                int key = charXorKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // The int, int transform is looked up under a fixed id and resolved through
                    // ReflectionCache only when it is absent.
                    Object method = ReflectionCache.cache.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""), (char) View.resolveSize(0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-730692012, method);
                    }
                    // The transform's Character result overwrites the shifted character at the
                    // same position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                result[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Advances the cursor through the reflected two-object method; without it the
                    // loop would decode the same index forever.
                    Object method = ReflectionCache.cache.get(-1658588331);
                    if (method == null) {
                        int blue = Color.blue(0);
                        char opacity = (char) Drawable.resolveOpacity(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(blue, opacity, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reached only through a break after a reflected call failed; as in decryptPair, the
            // wrapped cause takes precedence.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Set only by the constructor and read only when building the unsupported-version error.
     */
    private String val$prefix;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked exceptions pass through
        // without a throws clause; callers write throw sneakyThrow(...) because this method never
        // returns normally.
        throw (T) thrown;
    }
}
