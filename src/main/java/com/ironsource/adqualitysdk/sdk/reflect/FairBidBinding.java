/*
 * Supplies the FairBid adapter's identity to the SDK. verify returns the FairBid class. The config
 * bridge, the SDK info pair, the class name and the ad-unit string are each produced by running
 * decodeString on a stored key, a character table and an offset, then interning the text.
 * decodeString resolves its helper methods by reflection once and keeps them in
 * ReflectionCache.methodCache under fixed int keys, so later calls from any method reuse them. The
 * static counters are rewritten mod 128 around most calls, and getAdUnitId picks its offset from
 * the parity of one of them, so its branch depends on how many calls came before.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FairBidBinding implements AdapterSource {
    /**
     * Static counters shared by every instance and every method below. Each write keeps a value in
     * 0..127 through % 128, and some methods branch on whether the sum before the modulo is even.
     */
    private static int counterA = 1;
    private static int counterB;
    private static int index;
    private static int sequence = 1;
    /**
     * Seed that a reflected int-to-int method turns into decodeKey, which decodeString subtracts
     * from every table lookup.
     */
    private static int key = 343349517;
    private static boolean useChars = true;
    /**
     * Lookup table for decodeString; before any use, each entry is first replaced by the char a
     * reflected method returns for it.
     */
    private static char[] alphabet = {};
    /**
     * Starts true and no code in this class reassigns it, so decodeString takes its byte path, and
     * useChars is consulted only when this flag is false.
     */
    private static boolean useBytes = true;

    /**
     * Returns the decoded class-name string for getClassName. args[0] is cast to FairBindBinding's
     * own type, so any other first element throws ClassCastException; the three int parameters do
     * not change the result.
     */
    public static Object getKey(Object[] args, int salt, int negatedSalt, int identityHash) {
        FairBidBinding binding = (FairBidBinding) args[0];
        int step = index + 19;
        sequence = step % 128;
        int offset = KeyEvent.keyCodeFromString("") + 127;
        Object[] out = new Object[1];
        // The null codes and chars arguments are not read on the byte path that useBytes selects.
        decodeString(null, null, offset, "", out);
        // intern() makes repeated calls return the same String instance.
        String result = ((String) out[0]).intern();
        int next = sequence + 81;
        index = next % 128;
        return result;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int[] codes, String chars, int offset, String bytesSource, Object[] out) {
        // Turns bytesSource into ISO-8859-1 bytes, one byte per char, and chars into a char array;
        // a null input stays null, so the branch chosen below must have its own input non-null.
        // Bytes above 0x7F are negative in Java, so the index bytes[..] + offset relies on offset
        // to land inside the table.
        try {
            Object source = bytesSource;
            int step = counterB + 37;
            counterA = step % 128;
            if (step % 2 == 0) {
                int isNull;
                try {
                    int length = ((Object[]) null).length;
                    isNull = bytesSource != null ? 0 : 1;
                } catch (Throwable th) {
                    throw th;
                }
                if (isNull == 0) {
                    source = bytesSource.getBytes("ISO-8859-1");
                }
            } else if (bytesSource != null) {
                source = bytesSource.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) source;
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            // In the byte and char loops no line changes cursor.pos, so those loops end only
            // because the reflected helper invoked with the cursor advances it.
            DecodeState cursor = new DecodeState();
            char[] table = alphabet;
            Throwable failure;
            // Every reflective failure stores its exception in failure and leaves this block with
            // break, which skips the normal returns and reaches the rethrow code after the block.
            decode:
            {
                // The table mapping method is looked up only when key 122475841 is missing from
                // the cache, and it is reused after that.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(122475841);
                            if (method == null) {
                                // These platform calls only build the arguments
                                // ReflectionCache.loadClass uses to pick the class, and they run
                                // only on a cache miss.
                                int defaultSize = View.getDefaultSize(0, 0);
                                char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(defaultSize, deadChar,
                                        42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                // decodeKey comes from the stored key through a second cached reflected method and
                // is subtracted from every output char.
                int keyValue = key;
                int decodeKey;
                try {
                    Object[] args = {keyValue};
                    Object method = ReflectionCache.methodCache.get(122565214);
                    if (method == null) {
                        int scrollBarShift = ViewConfiguration.getScrollBarSize() >> 8;
                        char red = (char) Color.red(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(scrollBarShift, red,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122565214, method);
                    }
                    decodeKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                if (useBytes) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.pos = 0;
                    while (cursor.pos < cursor.length) {
                        int next = counterA + 59;
                        counterB = next % 128;
                        // Output is built in reverse order: for three bytes, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]. Each byte plus offset indexes the
                        // decoded table, then decodeKey is subtracted from the char found there.
                        result[cursor.pos] = (char) (table[bytes[cursor.length - 1 - cursor.pos] + offset] - decodeKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The char path uses the same cache key, so whichever path resolves
                            // the cursor helper first fills the entry for both.
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                int emptyIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(emptyIndex,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        41 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useChars) {
                    cursor.length = charInput.length;
                    char[] result = new char[cursor.length];
                    cursor.pos = 0;
                    while (cursor.pos < cursor.length) {
                        // The char path subtracts offset before indexing, where the byte path adds
                        // it; the order is reversed in the same way.
                        result[cursor.pos] = (char) (table[charInput[cursor.length - 1 - cursor.pos] - offset] - decodeKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int timeoutSign = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char pressedShift = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(timeoutSign, pressedShift,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback over the int codes, also reversed. Here pos is advanced directly rather
                // than through the reflected helper, and codes must be non-null.
                cursor.length = codes.length;
                char[] result = new char[cursor.length];
                cursor.pos = 0;
                while (cursor.pos < cursor.length) {
                    result[cursor.pos] = (char) (table[codes[cursor.length - 1 - cursor.pos] - offset] - decodeKey);
                    cursor.pos++;
                    int next = counterA + 125;
                    counterB = next % 128;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is thrown when present to surface the helper's own exception. Otherwise
            // the reflective failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the FairBid class object directly. Both writes to sequence use index, so only the
     * index+73 value remains.
     */
    @Override
    public final Class verify() {
        int current = index;
        sequence = (current + 47) % 128;
        Class<FairBid> adClass = FairBid.class;
        sequence = (current + 73) % 128;
        return adClass;
    }

    /**
     * Decodes the config name with an offset of 126 plus the sign of the platform scroll friction,
     * and wraps the interned text in a FairBidBridge.
     */
    @Override
    public final BridgeBase getConfigApi() {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] out = new Object[1];
        decodeString(null, null, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, "", out);
        BridgeBase config = new FairBidBridge(((String) out[0]).intern());
        sequence = (index + 81) % 128;
        return config;
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Forwards to getKey with this and its identity hash code, which is fetched through
        // reflection on System. getKey does not read the hash or the salts, so the name depends
        // only on the decode inputs.
        return (String) getKey(new Object[]{this}, 1477358646, -1477358646, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, new Object[]{this})).intValue());
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        Object[] out = new Object[1];
        // Two separate decodes with different offsets give the ChunkDecoder's two fields; the
        // first one is passed as name.
        decodeString(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "", out);
        String name = ((String) out[0]).intern();
        Object[] out2 = new Object[1];
        decodeString(null, null, (ViewConfiguration.getTapTimeout() >> 16) + 127, "", out2);
        StringDecoder.ChunkDecoder info = new StringDecoder.ChunkDecoder(name, ((String) out2[0]).intern());
        int step = index + 33;
        sequence = step % 128;
        if (step % 2 != 0) {
            return info;
        }
        try {
            int trap = 38 / 0;
            return info;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getAdUnitId() {
        // index is set from sequence+43 before the branch, and the parity of that sum picks one of
        // two offset formulas for the same decode.
        int step = sequence + 43;
        index = step % 128;
        Object[] out = new Object[1];
        if (step % 2 != 0) {
            decodeString(null, null, Gravity.getAbsoluteGravity(0, 1) * 80, "", out);
        } else {
            decodeString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "", out);
        }
        String version = ((String) out[0]).intern();
        int next = index + 101;
        sequence = next % 128;
        if (next % 2 != 0) {
            return version;
        }
        try {
            int trap = 86 / 0;
            return version;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The unchecked cast to the type parameter is erased at runtime, so any Throwable, checked or
     * not, is thrown unchanged. The declared RuntimeException return type lets callers write throw
     * rethrow(t), so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
