/*
 * Supplies a device identifier. getDeviceId reads a secure setting; when that lookup returns null,
 * it logs an error and falls back to getOrCreateInstallId, which keeps a random UUID in
 * SharedPreferences so later calls return the same value. Every setting name, preference file,
 * key, log tag and message is built at run time by decode. decode converts each input character,
 * then optionally rotates and reverses the result, with the per-character steps done by methods
 * looked up through ReflectionCache. The static initializer sets decodeKey before any decode call
 * can run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.UUID;

public final class DeviceIdHelper {
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static int decodeKey;
    private static int flowState;
    private static int flowCounter;

    static {
        flowCounter = 1;
        // This must run before any decode call, because each character conversion passes decodeKey
        // to the reflected transform method.
        initDecodeKey();
        AudioTrack.getMaxVolume();
        View.getDefaultSize(0, 0);
        AudioTrack.getMinVolume();
        int i = flowState + 21;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Public debug-level passthrough to Logger.logDebug; tag and message are forwarded unchanged.
     */
    public static void log(String tag, String message) {
        int i = flowState + 1;
        flowCounter = i % 128;
        int i2 = i % 2;
        Logger.logDebug(tag, message);
        int i3 = flowState + 105;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Error-level counterpart to log, called only from getDeviceId's fallback path.
     */
    private static void logError(String tag, String message) {
        int i = flowCounter + 31;
        flowState = i % 128;
        int i2 = i % 2;
        Logger.logError(tag, message);
        int i3 = flowCounter + 71;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public static String getDeviceId(Context context) {
        int i = flowState + 29;
        flowCounter = i % 128;
        int i2 = i % 2;
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        int length = 9 - android.os.Process.getGidForName("");
        int shift = Color.alpha(0) + 5;
        int offset = Drawable.resolveOpacity(0, 0) + 103;
        Object[] result = new Object[1];
        decode(length, shift, false, offset, "", result);
        // The setting name comes from decode. The interned string is passed straight to
        // Settings.Secure.getString, which returns null when the setting is absent.
        String string = Settings.Secure.getString(contentResolver, ((String) result[0]).intern());
        // The ternary maps null to 2 and non-null to 27, so this branch runs only for a null
        // result. An empty but non-null string is returned as is, without the fallback.
        if ((string == null ? 2 : 27) != 27) {
            // No secure id available: log it and fall back to a stored random id
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Decode inputs for the log tag. The three-way float comparison adds -1, 0 or 1 to the
            // base length.
            int tagLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33;
            int tagShift = (byte) KeyEvent.getModifierMetaStateMask() + 32;
            int tagOffset = 93 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] tagResult = new Object[1];
            decode(tagLength, tagShift, false, tagOffset, "", tagResult);
            String tag = ((String) tagResult[0]).intern();
            int messageLength = View.resolveSize(0, 0) + 46;
            int messageShift = 33 - Color.argb(0, 0, 0, 0);
            int messageOffset = 86 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] messageResult = new Object[1];
            decode(messageLength, messageShift, false, messageOffset, "", messageResult);
            // The error is logged before the fallback, so a missing setting is reported even
            // though a value is still returned.
            logError(tag, ((String) messageResult[0]).intern());
            // The stored or newly generated id replaces the null, so this path never returns null.
            string = getOrCreateInstallId(context);
        }
        int i3 = flowCounter + 101;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    /**
     * Returns the id kept in a private preferences file, creating and saving a new random UUID on
     * first use or whenever the stored value is empty.
     */
    private static String getOrCreateInstallId(Context context) {
        int i = flowState + 69;
        flowCounter = i % 128;
        int i2 = i % 2;
        int prefsLength = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int prefsShift = 6 - KeyEvent.getDeadChar(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int prefsOffset = 98 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] prefsResult = new Object[1];
        decode(prefsLength, prefsShift, true, prefsOffset, "", prefsResult);
        // The file name is decoded with reverse set, and the file is opened with mode 0, which is
        // Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsResult[0]).intern(), 0);
        int keyLength = 18 - (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
        int keyOffset = 102 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] keyResult = new Object[1];
        decode(keyLength, keyShift, true, keyOffset, "", keyResult);
        // A missing key reads as null because of the null default.
        String string = sharedPreferences.getString(((String) keyResult[0]).intern(), null);
        // isEmpty maps both null and an empty string to 0, so either case triggers generation; any
        // non-empty stored value is returned untouched.
        if ((TextUtils.isEmpty(string) ? 0 : 1) == 0) {
            int i3 = flowState + 45;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // A fresh random UUID in its standard 36-character text form.
            string = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The write key is decoded again from its own inputs rather than reusing the read key
            // above. Both sets of inputs must yield the same name, or the saved id would not be
            // found on the next call.
            int storeKeyLength = KeyEvent.keyCodeFromString("") + 18;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int storeKeyShift = 17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int storeKeyOffset = 102 - Color.alpha(0);
            Object[] storeKeyResult = new Object[1];
            decode(storeKeyLength, storeKeyShift, true, storeKeyOffset, "", storeKeyResult);
            // commit() writes synchronously. Its boolean result is ignored, so the new id is
            // returned even if the write fails.
            editor.putString(((String) storeKeyResult[0]).intern(), string).commit();
        }
        return string;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode(int length, int shift, boolean reverse, int offset, String encoded, Object[] result) {
        // Any throwable raised inside, including reflection failures, leaves through sneakyThrow,
        // so callers see no checked exception declared.
        try {
            int i = decodeFlowCounter + 91;
            decodeFlowState = i % 128;
            int i2 = i % 2;
            // A null input leaves encodedChars null.
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            // The same DecodeState object is passed as both arguments to the reflected state
            // method. Nothing in this method increments state.index, so the loop relies on that
            // call to advance it.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop: while (true) {
                // Once all length characters are converted, post-processing runs in a fixed order:
                // rotation, then optional reversal, then storing the string.
                if ((state.index < length ? 1 : 0) == 0) {
                    // A positive shift maps to 5 and enters the rotation. Zero or a negative shift
                    // maps to 12 and skips it.
                    if ((shift > 0 ? 5 : 12) != 12) {
                        int i3 = decodeFlowState + 5;
                        decodeFlowCounter = i3 % 128;
                        int i4 = i3 % 2;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by shift: the first shift characters move to the end. For
                        // example, with length 5 and shift 2, copy ABCDE puts AB at positions 3 to
                        // 4 and CDE at positions 0 to 2, giving CDEAB. shift must not exceed
                        // length, or arraycopy throws.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // reverse maps to 49 when true; reversal is applied to the already-rotated
                    // characters.
                    if ((reverse ? 49 : 1) == 49) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while ((state.index < length ? 0 : 1) != 1) {
                            int i3 = decodeFlowState + 61;
                            decodeFlowCounter = i3 % 128;
                            // The counter's parity chooses the branch. This branch mirrors
                            // positions; for length 4, index 0 takes chars[3] and index 3 takes
                            // chars[0].
                            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // A fixed int key caches the reflected state method, so the
                                    // class is loaded and the method looked up only once. The main
                                    // loop and both reversal branches reuse it.
                                    Object method = ReflectionCache.methodCache.get(-1658588331);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                41 - (ViewConfiguration.getTapTimeout() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // A failure here ends the whole decode, not just the reversal.
                                    // The error is unwrapped and rethrown after the loop.
                                    error = e;
                                    break decodeLoop;
                                }
                            } else {
                                reversed[state.index] = chars[(length << state.index) * 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1658588331);
                                    if (method == null) {
                                        int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                                (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                                41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1658588331, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decodeLoop;
                                }
                            }
                        }
                        int i3 = decodeFlowCounter + 81;
                        decodeFlowState = i3 % 128;
                        int i4 = i3 % 2;
                        // reversed replaces chars only after every position has been filled.
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int i3 = decodeFlowCounter + 41;
                decodeFlowState = i3 % 128;
                int i4 = i3 % 2;
                // Takes the encoded character at the current index and adds offset. For example,
                // offset 10 and 'A' (65) give 75, which then goes through the keyed transform.
                state.current = encodedChars[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = chars[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Per-character transform: a cached static method takes the shifted char code
                    // and decodeKey as ints, and its Character result overwrites the same slot.
                    Object method = ReflectionCache.methodCache.get(-730692012);
                    if (method == null) {
                        int classIndex = -1 - android.os.Process.getGidForName("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                41 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-730692012, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The transformed char is written back before the state call that moves to the
                // next index.
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same cached method as in the reversal loop, given the shared state. A normal
                    // return continues the loop, and any throwable breaks out to the rethrow
                    // below.
                    Object method = ReflectionCache.methodCache.get(-1658588331);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), Color.alpha(0) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps the target's own exception, so its cause is thrown when present;
            // otherwise the reflection error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fixed key passed to every per-character transform in decode.
     */
    static void initDecodeKey() {
        decodeKey = 287397421;
    }

    /**
     * The generic type parameter lets any Throwable, checked or not, be thrown without a throws
     * clause. The RuntimeException return type lets a caller write throw sneakyThrow(e) as a
     * statement that ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
