/*
 * Handles the end of a connector load for an enclosing BgClosure. On success, execute marks the
 * closure's message parameters finished, queues a completed-stage report on a background thread,
 * and logs an info line. On failure, onReportError sets a flag in the cached JSON entry for the
 * params' id, queues a failure report, and sends an error report and a warning. Each tag and
 * message text comes from decrypt, which fills element 0 of a one-element array, and each message
 * has a params-derived string between a decoded prefix and suffix. The static counters are stepped
 * modulo 128 as calls run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Task and holds the closure that supplies val$params, val$name and, through its own outer
 * field, the cache manager.
 */
final class FinishConnectorTask extends Task {
    /**
     * Written as label plus a constant modulo 128, so it stays in 0 to 127.
     */
    private static int region;

    private static int label = 1;
    /**
     * Shares a modulo-128 stepping cycle with cursorA inside decrypt; each one is recomputed from
     * the other.
     */
    private static int cursorB = 1;
    /**
     * The three key constants are each XORed with the same 64-bit constant in decrypt, and only
     * their low 16 bits reach the output characters.
     */
    private static char keyChar = '\ud522';
    private static int keyInt = -2053213050;
    private static long keyLong = -6542782394566060766L;
    private static int cursorA;

    /**
     * Set once by the constructor and only read afterwards.
     */
    private BgClosure outer;

    @Override
    public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Marks the params finished before any report is queued; the log line below still reads
        // the same params object.
        this.outer.val$params.finish();

        // The report runs on a background thread, so execute returns without waiting for it.
        ThreadRunner.runInBackground(new ReportStageTask(AdQualityCacheManager.access$53400(this.outer.outer),
                this.outer.val$name, ReportTypes.LoadStage.COMPLETED));

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Takes the sign of the packed position (-1, 0 or 1) and subtracts it from 18454 to build
        // the tag's mask.
        char tagMask = (char) (18454 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        // The shift is zero for any fling velocity below 65536, because the value is shifted right
        // by 16.
        int tagShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] result = new Object[1];
        decrypt(tagMask, tagShift, "\0\0\0\0", "", "", result);
        // Interning returns a canonical String instance for the decoded tag.
        final String tag = ((String) result[0]).intern();

        StringBuilder sb = new StringBuilder();
        MessageParams params = this.outer.val$params;
        // Calls dispatch with the params, two fixed ints and an int that a reflective call reads
        // from the same params, then casts the result to the text placed in the middle of the log
        // line.
        sb.append((String) MessageParams.dispatch(new Object[]{params}, -1388582175, 1388582177,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, params)).intValue()));

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Uses the timeout's sign minus one: a positive timeout gives 0, a zero timeout gives -1,
        // which narrows to the char 0xFFFF.
        char suffixMask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout makes this -1743723372.
        int suffixShift = -1743723371 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
        Object[] suffix = new Object[1];
        decrypt(suffixMask, suffixShift, "\0\0\0\0", "", "", suffix);

        Logger.logInfo(tag, sb.append(((String) suffix[0]).intern()).toString());

        int counter = label + 47;
        // With label at 1, the counter is 48 and region becomes 48.
        region = counter % 128;
    }

    // Decodes an obfuscated string into result[0]; the cipher steps are resolved reflectively.
    private static void decrypt(char mask, int shift, String seed, String key, String input, Object[] result) {
        // Copies the key and seed, applies mask to the first key char and shift to the third seed
        // char, then builds one output char per input char. For each position, two reflective
        // calls on the shared DecodeState give indices first and second. A third call updates the
        // state, a fourth mixes a char back into the seed copy, and the key copy takes the state's
        // token before the output XOR.
        try {
            int counter = cursorB + 69;
            cursorA = counter % 128;
            char[] inputChars = input != null ? input.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] seedChars;
            if (seed != null) {
                int branch = cursorA + 111;
                cursorB = branch % 128;
                if (branch % 2 != 0) {
                    seedChars = seed.toCharArray();
                } else {
                    seedChars = seed.toCharArray();
                    // Always throws a NullPointerException
                    ((Object) null).hashCode();
                }
            } else {
                seedChars = null;
            }
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            // Works on copies, so the mask, the shift and the per-step writes change only these
            // local arrays.
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // Needs at least one key char; the next line needs at least three seed chars.
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) shift;
            int outputLength = inputChars.length;
            // An empty input leaves the loop at once and returns an empty string.
            char[] output = new char[outputLength];
            // The state's region field is the loop index, so the reflective calls see the current
            // position.
            state.region = 0;
            Throwable failure;
            while (true) {
                if (state.region >= outputLength) {
                    result[0] = new String(output);
                    return;
                }
                int step = cursorA + 33;
                cursorB = step % 128;
                int first;
                int second;
                try {
                    Object[] args = {state};
                    // Each resolved Method is stored in methodCache under a fixed int id, so the
                    // class load and lookup happen only on the first miss for that id.
                    Object cached = ReflectionCache.methodCache.get(844572084);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                (char) Drawable.resolveOpacity(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 41))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(844572084, cached);
                    }
                    // first is used below as an index into seedCopy; second is used as an index
                    // into both keyCopy and seedCopy.
                    first = (Integer) ((Method) cached).invoke(null, args);
                    Object[] args1 = {state};
                    Object cached1 = ReflectionCache.methodCache.get(-204678676);
                    if (cached1 == null) {
                        cached1 = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                41 - View.getDefaultSize(0, 0))).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-204678676, cached1);
                    }
                    second = (Integer) ((Method) cached1).invoke(null, args1);
                } catch (Throwable e) {
                    // Any failure in the reflective steps stops the loop, and the code after the
                    // loop rethrows it.
                    failure = e;
                    break;
                }
                // Cycles through key positions 0 to 3; for example, a key char of 2 gives 2 ×
                // 32718 = 65436. An input longer than three chars therefore needs a key of at
                // least four chars.
                int product = keyCopy[state.region % 4] * 32718;
                char seedChar = seedCopy[first];
                try {
                    Object[] args = new Object[]{state, product, (int) seedChar};
                    Object cached = ReflectionCache.methodCache.get(786100179);
                    if (cached == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        cached = ((Class) ReflectionCache.loadClass(1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(786100179, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int product1 = keyCopy[second] * 32718;
                char seedChar1 = seedCopy[first];
                char mixed;
                try {
                    Object[] args = new Object[]{product1, (int) seedChar1};
                    Object cached = ReflectionCache.methodCache.get(1393811622);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0), (char) Drawable.resolveOpacity(0, 0),
                                View.MeasureSpec.getSize(0) + 41)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1393811622, cached);
                    }
                    mixed = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Writing the mixed char and the token back means the next position reads the
                // updated arrays.
                seedCopy[second] = mixed;
                keyCopy[second] = state.token;
                int position = state.region;
                char inputChar = inputChars[state.region];
                // XORs the updated key char with the input char and the three unmasked key
                // constants, keeping only the low 16 bits.
                output[position] = (char) (int) (keyCopy[second] ^ inputChar ^ (keyLong ^ 0xa5335e13c935d522L)
                        ^ (int) (keyInt ^ 0xa5335e13c935d522L) ^ (char) (int) (keyChar ^ 0xa5335e13c935d522L));
                state.region++;
            }
            // A reflective call reports its target's exception as the cause, so the cause is
            // thrown when present; otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked reflection exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Binds the task to the closure whose params, name and cache manager both callbacks use.
     */
    FinishConnectorTask(BgClosure outer) {
        this.outer = outer;
    }

    /**
     * Records the failure on the cached entry, then queues a failure report and emits an error
     * report and a warning.
     */
    @Override
    public final void onReportError(Throwable error) {
        try {
            int counter = label + 73;
            region = counter % 128;
            try {
                // Looks up the JSON entry stored under the params' id in the manager's map and
                // sets a decoded key to false.
                JSONObject jsonObject = (JSONObject) AdQualityCacheManager.access$39500(outer.outer).get(outer.val$params.getId());
                char keyMask = (char) (KeyEvent.keyCodeFromString("") + 14411);
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] keyResult = new Object[1];
                decrypt(keyMask, offsetAfter, "\0\0\0\0", "", "", keyResult);
                jsonObject.put(((String) keyResult[0]).intern(), false);
            } catch (JSONException e) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char tagMask = (char) (18454 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] tagResult = new Object[1];
                decrypt(tagMask, normalizeMetaState, "\0\0\0\0", "", "", tagResult);
                String tag = ((String) tagResult[0]).intern();
                char messageMask = (char) (21941 - android.os.Process.getGidForName(""));
                int messageShift = ViewConfiguration.getTapTimeout() >> 16;
                Object[] messageResult = new Object[1];
                decrypt(messageMask, messageShift, "\0\0\0\0", "", "", messageResult);
                Logger.logErrorAlways(tag, ((String) messageResult[0]).intern(), e);
            }

            // Queued in the background with the FAILED reason, in the same way execute queues the
            // completed stage.
            ThreadRunner.runInBackground(new ReportFailureTask(AdQualityCacheManager.access$53400(outer.outer),
                    outer.val$name, ReportTypes.FailureReason.FAILED));

            float minVolume = AudioTrack.getMinVolume();
            char reportTagMask = (char) (18454 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            // Thread ids below 4194304 give a shift of 0.
            int reportTagShift = android.os.Process.myTid() >> 22;
            Object[] reportTagResult = new Object[1];
            decrypt(reportTagMask, reportTagShift, "\0\0\0\0", "", "", reportTagResult);
            String reportTag = ((String) reportTagResult[0]).intern();

            StringBuilder reportBuilder = new StringBuilder();
            char prefixMask = (char) (52945 - KeyEvent.getDeadChar(0, 0));
            int prefixShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1366743835;
            Object[] prefixResult = new Object[1];
            decrypt(prefixMask, prefixShift, "\0\0\0\0", "", "", prefixResult);
            reportBuilder.append(((String) prefixResult[0]).intern());
            MessageParams params = outer.val$params;
            // Builds the middle of the error text the same way as the info line in execute.
            reportBuilder.append((String) MessageParams.dispatch(new Object[]{params}, -1388582175, 1388582177,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, params)).intValue()));
            char suffixMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int suffixShift = ViewConfiguration.getPressedStateDuration() >> 16;
            Object[] suffixResult = new Object[1];
            decrypt(suffixMask, suffixShift, "\0\0\0\0", "", "", suffixResult);
            // Passes the caller's original error through with the decoded tag and the assembled
            // message.
            ErrorReporter.logError(reportTag, reportBuilder.append(((String) suffixResult[0]).intern()).toString(), error, true, true, true);

            char logTagMask = (char) TextUtils.getOffsetBefore("", 0);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] logTagResult = new Object[1];
            decrypt(logTagMask, offsetBefore, "\0\0\0\0", "", "", logTagResult);
            String logTag = ((String) logTagResult[0]).intern();

            StringBuilder logBuilder = new StringBuilder();
            char logPrefixMask = (char) (25905 - TextUtils.indexOf("", '0', 0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int logPrefixShift = -822358745 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] logPrefixResult = new Object[1];
            decrypt(logPrefixMask, logPrefixShift, "\0\0\0\0", "", "", logPrefixResult);
            logBuilder.append(((String) logPrefixResult[0]).intern());
            MessageParams params1 = outer.val$params;
            // The warning repeats the params-derived text between its own decoded prefix and
            // suffix.
            logBuilder.append((String) MessageParams.dispatch(new Object[]{params1}, -1388582175, 1388582177,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, params1)).intValue()));
            char logSuffixMask = (char) View.getDefaultSize(0, 0);
            int logSuffixShift = -179166241 - TextUtils.indexOf("", '0', 0, 0);
            Object[] logSuffixResult = new Object[1];
            decrypt(logSuffixMask, logSuffixShift, "\0\0\0\0", "", "", logSuffixResult);
            Logger.logWarning(logTag, logBuilder.append(((String) logSuffixResult[0]).intern()).toString());

            int counter1 = label + 27;
            // Steps the shared counter; with label at 1 it becomes 28.
            region = counter1 % 128;
            if (counter1 % 2 != 0) {
                // Always throws a NullPointerException
                int length = ((Object[]) null).length;
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure turns the cast to T into no check at run time, so the throwable is rethrown as
     * is and the method never returns. Callers write "throw sneakyThrow(...)" so the compiler sees
     * the statement end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
