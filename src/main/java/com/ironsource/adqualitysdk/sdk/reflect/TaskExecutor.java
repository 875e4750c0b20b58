/*
 * Collects static helpers for running AsyncTasks, reading wall-clock and boot-relative time,
 * merging lists, sending an event request whose successful answer is stored and passed on, and
 * decrypting Base64 text with a PBE-derived key. On the decryption path, the cipher
 * transformation, key-factory algorithm, provider, charset and log texts all come from
 * decodeChars. decodeChars builds strings from slices of encodedChars through reflectively loaded
 * helper methods, which are cached in ReflectionCache. initConstants runs from the static
 * initializer and sets encodedChars and keySeed, which decodeChars reads. Errors inside
 * decodeChars escape unwrapped through rethrowUnchecked, while decryptString catches them and
 * reports them through ErrorReporter.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class TaskExecutor {
    private static int iterIndex;
    private static int callIndex = 1;
    /**
     * Passed unchanged as the third argument of the per-character helper call in decodeChars, so
     * every decoded string depends on this value.
     */
    private static long keySeed;
    private static int stateCounter = 1;
    /**
     * decodeChars reads indices keyOffset through keyOffset + iterations - 1 of this array. That
     * range must lie inside it, or an ArrayIndexOutOfBoundsException escapes to the caller.
     */
    private static char[] encodedChars;
    private static int stateIndex;

    static {
        // Runs first in the initializer, so encodedChars and keySeed are set before any static
        // method of this class can reach decodeChars.
        initConstants();
        Color.red(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Process.getElapsedCpuTime();
        MotionEvent.axisFromString("");
        View.MeasureSpec.getMode(0);
        Color.rgb(0, 0, 0);
        stateIndex = (stateCounter + 115) % 128;
    }

    /**
     * All four parameters are ignored; the result is a boxed Long from readElapsedRealtime.
     */
    public static Object getElapsedRealtime(Object[] args, int n, int n2, int n3) {
        return TaskExecutor.readElapsedRealtime(args);
    }

    /**
     * Sends an event request, the data its caller built (the app's source id, a separator and what
     * the decoder builds), through the dispatcher's offer controller; a successful answer is stored
     * under key and handed to the callback.
     */
    static void dispatch(EventDispatcher.SendTask task, String data, StringDecoder decoder, final String key,
                         final ResultCallback callback) {
        final EventDispatcher dispatcher = task.dispatcher;
        // The answer arrives later through deliver, on whatever thread loadOffer uses, so dispatch
        // itself returns before any result is known.
        dispatcher.callback.loadOffer(data, null, new TaskParams() {
            @Override
            public void deliver(ConfigResult result) {
                int code = result.getHeader().getCode();
                // Only 2xx answers that carry a payload count. Any other status, or a null
                // payload, is dropped here without calling the callback, so the caller receives no
                // failure signal.
                if (code < 200 || code > 299 || result.getPayload() == null) {
                    return;
                }
                // The store receives the payload before the callback runs; the callback is
                // optional and skipped when null.
                dispatcher.store.send(key, result.getPayload());
                if (callback != null) {
                    callback.onResult(result.getPayload());
                }
            }
        });
    }

    public static void executeTask(AsyncTask<Object, Object, Object> task, Object ... params) {
        // From API level 11, the task goes to the shared THREAD_POOL_EXECUTOR and may run in
        // parallel with other AsyncTasks. Older platforms lack executeOnExecutor, so plain execute
        // is used there.
        boolean hasExecutor = Build.VERSION.SDK_INT >= 11;
        if (hasExecutor != true) {
            task.execute(params);
            return;
        }
        stateIndex = (stateCounter + 3) % 128;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        stateCounter = (stateIndex + 5) % 128;
        if ((stateCounter % 2) != 0) return;
        ((Object) null).hashCode();
    }

    /**
     * Returns wall-clock epoch milliseconds, the same scale as System.currentTimeMillis, so the
     * value jumps when the device clock is changed; getTimestamp gives boot-relative time instead.
     */
    public static long getCurrentTimeMillis() {
        stateIndex = (stateCounter + 51) % 128;
        long l = Calendar.getInstance().getTimeInMillis();
        stateCounter = (stateIndex + 93) % 128;
        if ((stateCounter % 2) != 0) return l;
        ((Object) null).hashCode();
        return l;
    }

    /**
     * args is never read. SystemClock.elapsedRealtime counts milliseconds since boot, including
     * deep sleep, and is not affected by clock changes, which makes it suitable for measuring
     * intervals.
     */
    private static Object readElapsedRealtime(Object[] args) {
        long l;
        stateIndex = (stateCounter + 51) % 128;
        if ((stateIndex % 2) == 0) {
            l = SystemClock.elapsedRealtime();
        } else {
            l = SystemClock.elapsedRealtime();
            int n = 19 / 0;
        }
        stateCounter = (stateIndex + 71) % 128;
        if ((stateCounter % 2) != 0) return l;
        int length = ((Object[]) null).length;
        return l;
    }

    /**
     * Decrypts a Base64 payload (its first 16 bytes skipped) with a PBE-derived key.
     * Failures are reported and whatever was decrypted so far is returned.
     */
    public static String decryptString(String encoded, String password, String ivHex, String saltHex) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decoded = Base64.decode(encoded.getBytes(), 0);
            // The first 16 decoded bytes are dropped and only the rest reaches the cipher. A
            // payload shorter than 16 bytes makes copyOfRange throw, and the outer handler catches
            // it.
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            InputStream inputStream = null;
            try {
                // IV and salt arrive as hex strings, so hexToBytes requires each to have an even
                // length.
                byte[] iv = TaskExecutor.hexToBytes(ivHex);
                byte[] salt = TaskExecutor.hexToBytes(saltHex);
                Object[] transformation = new Object[1];
                // The decoded string becomes the Cipher transformation. Its length works out to 20
                // - Color.alpha(0) = 20 - 0 = 20 characters, read from offset
                // Gravity.getAbsoluteGravity(0, 0) = 0.
                decodeChars(20 - Color.alpha(0), Gravity.getAbsoluteGravity(0, 0), (char) ((Process.myPid() >> 22) + 11915), transformation);
                Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
                char[] passwordChars = password.toCharArray();
                // The key spec asks for one iteration and a 256-bit key. The salt must match the
                // one used when encrypting, otherwise a different key is derived.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(passwordChars, salt, 1, 256);
                int algorithmLength = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int algorithmOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20;
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] algorithm = new Object[1];
                // This decoded string names the SecretKeyFactory algorithm, and the one decoded
                // next names its provider. The platform calls inside these argument expressions
                // must keep their current values, or a different slice is read.
                decodeChars(algorithmLength, algorithmOffset, (char) (26580 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), algorithm);
                String algorithmName = ((String) algorithm[0]).intern();
                Object[] provider = new Object[1];
                decodeChars(2 + Color.blue(0), 54 - KeyEvent.getDeadChar(0, 0), (char) (47121 - (ViewConfiguration.getWindowTouchSlop() >> 8)), provider);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algorithmName, ((String) provider[0]).intern());
                SecretKey secretKey = secretKeyFactory.generateSecret(pBEKeySpec);
                int blockSize = cipher.getBlockSize();
                // Only the first blockSize bytes of iv are used. An iv shorter than the block size
                // makes this constructor throw, and the inner handler catches it.
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv, 0, blockSize);
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKey, ivParameterSpec);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(cipherText);
                // Decryption happens lazily as this stream is read; the finally block closes it
                // whether or not reading succeeds.
                inputStream = new CipherInputStream(byteArrayInputStream, cipher);
                ImageFormat.getBitsPerPixel(0);
                ViewConfiguration.getMinimumFlingVelocity();
                TextUtils.lastIndexOf("", '0', 0);
                byte[] buffer = new byte[8192];
                // The loop reads 8192-byte chunks until read returns -1. Each chunk becomes text
                // using the decoded charset name, which is decoded again on every pass.
                for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                    Object[] charset = new Object[1];
                    decodeChars(5 - TextUtils.indexOf("", "", 0, 0), 56 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), charset);
                    String charsetName = ((String) charset[0]).intern();
                    stringBuilder.append(new String(buffer, 0, read, charsetName));
                }
            } catch (Throwable throwable) {
                // Failures after the payload split land here, such as an unknown algorithm, a bad
                // key or IV, or corrupted data. They are logged with a decoded tag and message,
                // passing false as logError's last argument.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] tag = new Object[1];
                decodeChars(14 - Color.red(0), (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 61, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 5726), tag);
                String tagName = ((String) tag[0]).intern();
                Object[] message = new Object[1];
                decodeChars(23 - Gravity.getAbsoluteGravity(0, 0), 75 - View.combineMeasuredStates(0, 0), (char) KeyEvent.getDeadChar(0, 0), message);
                ErrorReporter.logError(tagName, ((String) message[0]).intern(), throwable, false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                        // closing failures are ignored
                    }
                }
            }
        } catch (Throwable throwable) {
            // Failures before the inner block land here, from Base64 decoding or a payload under
            // 16 bytes, and are logged with their own decoded tag and message. The builder is
            // still empty, so an empty string is returned.
            long l = SystemClock.currentThreadTimeMillis();
            Object[] tag = new Object[1];
            decodeChars(15 - (l < -1L ? -1 : (l == -1L ? 0 : 1)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 61, (char) (5725 - TextUtils.indexOf("", '0', 0, 0)), tag);
            String tagName = ((String) tag[0]).intern();
            Object[] message = new Object[1];
            decodeChars(27 - TextUtils.getOffsetBefore("", 0), 98 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (41429 + Gravity.getAbsoluteGravity(0, 0)), message);
            ErrorReporter.logError(tagName, ((String) message[0]).intern(), throwable, false);
        }
        return stringBuilder.toString();
    }

    /**
     * Decodes {@code iterations} characters of {@code encodedChars}, starting at {@code keyOffset},
     * through reflectively loaded helper methods, and stores the result in {@code out[0]}.
     */
    private static void decodeChars(int iterations, int keyOffset, char salt, Object[] out) {
        try {
            // state.index counts positions in both passes. Neither loop increments it directly, so
            // each pass advances only through the third helper call, which receives state as both
            // arguments.
            DecodeState2 state = new DecodeState2();
            long[] decodedValues = new long[iterations];
            state.index = 0;
            while (state.index < iterations) {
                callIndex = (iterIndex + 35) % 128;
                int i = state.index;
                char c = encodedChars[keyOffset + state.index];
                long charValue;
                try {
                    Object[] args = {(int) c};
                    // Each helper Method is looked up once and kept in ReflectionCache.methodCache
                    // under a fixed int key, so later characters and later calls skip class
                    // loading and lookup.
                    Object method = ReflectionCache.methodCache.get(122535423);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) ExpandableListView.getPackedPositionGroup(0L), View.MeasureSpec.getSize(0) + 41))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122535423, method);
                    }
                    // The first helper maps the character code to a long value.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // invoke wraps a helper's exception in InvocationTargetException. Rethrowing
                    // the cause lets the original exception reach the outer catch instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long seed = TaskExecutor.keySeed;
                long decryptedValue;
                try {
                    // The arguments are the mapped character, its position in the slice, keySeed
                    // and the salt char. The same character can therefore give a different result
                    // at another position or with another salt.
                    Object[] args = new Object[4];
                    args[3] = (int) salt;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = ReflectionCache.methodCache.get(860552902);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'), (char) TextUtils.getOffsetAfter("", 0),
                                41 - (Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(860552902, method);
                    }
                    decryptedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at i, the index read at the top of this pass, before the
                // third call can move state.index.
                decodedValues[i] = decryptedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(518145355);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0),
                                View.combineMeasuredStates(0, 0) + 41)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each long to a char, keeping its low 16 bits; for example,
            // 0x10041 becomes 0x41, which is 'A'.
            char[] output = new char[iterations];
            state.index = 0;
            while (state.index < iterations) {
                iterIndex = (callIndex + 43) % 128;
                output[state.index] = (char) decodedValues[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(518145355);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                - 1, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                Gravity.getAbsoluteGravity(0, 0) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string is returned through out[0]; every caller reads that slot and interns it.
            out[0] = new String(output);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unwrapped through rethrowUnchecked, so callers
            // see the original exception type.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Reassigning either field changes every string that decodeChars yields, including the names
     * decryptString passes to the crypto APIs.
     */
    static void initConstants() {
        encodedChars = new char[] {};
        TaskExecutor.keySeed = -5216963966796239313L;
    }

    /**
     * The string must have an even length, since an odd length makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException. For example, "1f" gives (1 << 4) + 15 = 31. A non-hex
     * character yields digit -1 and a wrong byte rather than an error.
     */
    private static byte[] hexToBytes(final String str) {
        final int len = str.length();
        final byte[] data = new byte[len / 2];
        int i = 0;
        stateIndex = (stateCounter + 45) % 128;
        while (i < len) {
            data[i / 2] = (byte)((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
            i += 2;
            stateIndex = (stateCounter + 99) % 128;
        }
        return data;
    }

    /**
     * first must be non-null, since the HashSet constructor dereferences it, while a null second
     * is skipped. Duplicates vanish and order is unspecified; for example, [a, b, a] and [b, c]
     * give a, b and c in some order.
     */
    public static List union(final List first, final List second) {
        final Set<Object> resultSet = new HashSet<Object>(first);
        if (second != null) {
            stateCounter = (stateIndex + 53) % 128;
            resultSet.addAll(second);
        }
        final ArrayList<Object> resultList = new ArrayList<Object>(resultSet);
        stateIndex = (stateCounter + 25) % 128;
        if ((stateIndex % 2) == 0) {
            return resultList;
        }
        int length = ((Object[]) null).length;
        return resultList;
    }

    /**
     * The int arguments are ignored by getElapsedRealtime. The result is boot-relative
     * milliseconds, so it cannot be compared with getCurrentTimeMillis values.
     */
    public static long getTimestamp() {
        return ((Long)getElapsedRealtime(new Object[0], 1986338488, -1986338488, (int)System.currentTimeMillis())).longValue();
    }

    /**
     * Because T is erased, the cast is unchecked and the original throwable is thrown as is, even
     * when it is a checked exception. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(t), so the compiler sees that path end; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
