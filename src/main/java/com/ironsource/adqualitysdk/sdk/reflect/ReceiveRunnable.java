/*
 * Handles one received broadcast on a task. It turns encoded strings into plain ones through
 * reflected helper methods and compares the intent's action against one of them. Depending on a
 * boolean extra and on the receiver's connectivity check, it schedules one of three follow-up
 * tasks in the background. The static counters are updated on each pass through decode and
 * execute, and hold no data that other members read.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ReceiveRunnable extends Task {
    // Branch counters kept by the decoding routine
    private static int decodeState;
    private static int decodeCounter = 1;
    // Branch counters kept by run()
    private static int runState = 1;
    /**
     * Used twice in decode: XORed with a constant to permute the input, and passed unchanged as
     * the third argument of the per-character helper.
     */
    private static long decodeKey = -8418041568886780181L;
    private static int runCounter;
    /**
     * Enclosing receiver, passed to NetworkStateReceiver.checkConnected in execute.
     */
    final NetworkStateReceiver this$0;
    private Intent intent;
    private Context context;

    // Decodes an encoded string and stores the result in result[0]
    private static void decode(String encoded, int offset, Object[] result) {
        try {
            Object source;
            // A null input skips toCharArray, and the cast below then gives a null array.
            if ((encoded != null ? 41 : 5) != 5) {
                int step = decodeCounter + 57;
                // Taking the remainder by 128 keeps the counter within 0 to 127.
                decodeState = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CipherState3 state = new CipherState3();
            // The loop below starts at index 4, so the first four permuted characters are only
            // used as mixing values and never appear in the result.
            char[] chars = CipherState3.permuteChars(decodeKey ^ 0x98c59936b5d190bfL, input, offset);
            state.rightCount = 4;
            int step = decodeState + 13;
            decodeCounter = step % 128;
            int parity = step % 2;
            while ((state.rightCount < chars.length ? 0 : 1) != 1) {
                int loopStep = decodeCounter + 93;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                state.leftCount = state.rightCount - 4;
                int index = state.rightCount;
                // Each character is XORed with one of the first four characters, picked by index
                // modulo 4. For index 9, the partner is chars[1].
                long mixed = chars[state.rightCount] ^ chars[state.rightCount % 4];
                long position = state.leftCount;
                long key = decodeKey;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // Each reflected Method is looked up once, cached under a fixed integer
                        // key, and reused on later characters and calls.
                        Object method = ReflectionCache.methodCache.get(983860882);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The loadClass arguments come from platform calls. When scroll
                            // friction is positive, the first argument evaluates to 1 - 1 = 0.
                            method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", "", 0, 0), 40 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(983860882, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-2082235053);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // View.combineMeasuredStates(0, 0) is 0, so the third argument is 41.
                            method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    41 - View.combineMeasuredStates(0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Exceptions from Method.invoke come wrapped, so the underlying cause is thrown
                // when there is one, and the wrapper is thrown otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result skips the four leading characters used as mixing values.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // Passes any Throwable on unchanged, including checked ones, without declaring them.
            throw rethrow(t);
        }
    }

    ReceiveRunnable(NetworkStateReceiver networkStateReceiver, Intent intent, Context context) {
        this.this$0 = networkStateReceiver;
        this.intent = intent;
        this.context = context;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Task
    public final void execute() {
        done: {
            try {
                String action = this.intent.getAction();
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() returns 0.0, so the offset is 0.
                int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                Object[] decoded = new Object[1];
                decode("", offset, decoded);
                // Any other action ends the task without logging or scheduling anything.
                if ((action.equals(((String) decoded[0]).intern()) ? 38 : 56) == 56) {
                    return;
                }
                String tag = NetworkStateReceiver.getDecodedString();
                // For any thread id below 2^22, the shift yields 0.
                int tidOffset = android.os.Process.myTid() >> 22;
                Object[] message = new Object[1];
                decode("", tidOffset, message);
                Logger.logDebug(tag, ((String) message[0]).intern());
                Intent receivedIntent = this.intent;
                // A packed position of 0 gives type 0, which is used as the offset.
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] extraName = new Object[1];
                decode("", packedPositionType, extraName);
                // When the extra is absent, it defaults to false and the connectivity check runs.
                if (receivedIntent.getBooleanExtra(((String) extraName[0]).intern(), false)) {
                    String extraTag = NetworkStateReceiver.getDecodedString();
                    float extraMinVolume = AudioTrack.getMinVolume();
                    int extraOffset = extraMinVolume > 0.0F ? 1 : extraMinVolume == 0.0F ? 0 : -1;
                    Object[] extraMessage = new Object[1];
                    decode("", extraOffset, extraMessage);
                    Logger.logDebug(extraTag, ((String) extraMessage[0]).intern());
                    // Breaking out of the labelled block skips the connectivity check and the
                    // counter step after it.
                    ThreadRunner.runInBackground(new DisconnectTask(this));
                    break done;
                }
                // Exactly one of the unregister and register tasks is scheduled here, chosen by
                // the receiver's connectivity result.
                if (!NetworkStateReceiver.checkConnected(this.this$0, this.context)) {
                    ThreadRunner.runInBackground(new UnregisterTask(this));
                    return;
                }
                ThreadRunner.runInBackground(new RegisterTask(this));
            } catch (Exception e) {
                String tag = NetworkStateReceiver.getDecodedString();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction minus one, so a positive friction gives offset
                // 0.
                int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                Object[] message = new Object[1];
                decode("", offset, message);
                // Exceptions are reported and swallowed here, and no follow-up task is scheduled.
                ErrorReporter.logError(tag, ((String) message[0]).intern(), e, false);
                return;
            }
            // Reached only after the register task is scheduled. The parity of the new counter
            // value chooses the path that follows.
            int step = runCounter + 67;
            runState = step % 128;
            if ((step % 2 == 0 ? 22 : 30) != 22) {
                return;
            }
            try {
                int trap = 59 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached only through the break after the disconnect task is scheduled.
        int step = runState + 123;
        runCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * The unchecked cast lets any Throwable leave a method that declares none. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
