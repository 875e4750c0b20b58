/*
 * An AdapterSource that supplies a class name, SDK info, a config bridge and an ad unit id for an
 * integration built around DTBAdRequest. Each string getter gets its text by running decrypt over
 * a sequence, cutting the output to a computed length and interning it. getSdkInfo pairs two such
 * strings in a ChunkDecoder, and getConfigApi wraps one in a ReflectiveBridge. verify goes through
 * the static dispatch entry, which ignores its selector arguments and returns DTBAdRequest.class.
 * decrypt runs 16 alternating rounds over char pairs with the four static round keys, and
 * reflectively loaded helpers cached in ReflectionCache.methods supply the round function and the
 * cursor step.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInfoProvider implements AdapterSource {
    /**
     * Round keys for decrypt: keys 0 and 2 enter after an XOR with a long constant and truncation
     * to char, while keys 1 and 3 go straight to the round helper.
     */
    private static char roundKey1 = '\uee99';
    private static char roundKey2 = '\uab61';
    private static char roundKey0 = '\ufe3c';
    private static char roundKey3 = '\u5e6c';

    /**
     * selector, inverse and extra are unused; every call returns resolveAdRequestClass(args), so
     * args[0] must be a ReflectiveInfoProvider or the cast throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int selector, int inverse, int extra) {
        return resolveAdRequestClass(args);
    }

    @Override
    public final String getClassName() {
        Object[] objHolder = new Object[1];
        // The length argument is derived from a platform call, and decrypt truncates its output to
        // that many chars.
        decrypt("", 34 - TextUtils.indexOf("", ""), objHolder);
        return ((String) objHolder[0]).intern();
    }

    private static Object resolveAdRequestClass(Object[] args) {
        // owner is never used after the cast, but the cast still enforces the argument type.
        ReflectiveInfoProvider owner = (ReflectiveInfoProvider) args[0];
        return DTBAdRequest.class;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        Object[] firstHolder = new Object[1];
        decrypt("", 20 - (android.os.Process.myPid() >> 22), firstHolder);
        String first = ((String) firstHolder[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] secondHolder = new Object[1];
        decrypt("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2, secondHolder);
        String second = ((String) secondHolder[0]).intern();
        // The two decrypted strings are passed in order, first then second.
        return new StringDecoder.ChunkDecoder(first, second);
    }

    @Override
    public final BridgeBase getConfigApi() {
        Object[] objHolder = new Object[1];
        decrypt("", 9 - KeyEvent.keyCodeFromString(""), objHolder);
        // The bridge is built from a single decrypted string.
        return new ReflectiveBridge(((String) objHolder[0]).intern());
    }

    @Override
    public final String getAdUnitId() {
        Object[] objHolder = new Object[1];
        decrypt("", 9 - Color.argb(0, 0, 0, 0), objHolder);
        return ((String) objHolder[0]).intern();
    }

    // Block cipher over pairs of chars: 16 rounds per pair, each half-round computed by a
    // reflectively loaded helper; the result is cut to the requested length.
    private static void decrypt(String sequence, int length, Object[] objHolder) {
        try {
            // Chars are consumed in pairs, so the sequence length must be even and at least the
            // requested output length.
            char[] chars = sequence.toCharArray();
            DecodeState cursor = new DecodeState();
            char[] output = new char[chars.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < chars.length) {
                block[0] = chars[cursor.position];
                block[1] = chars[cursor.position + 1];

                // subKey starts at 58224 and drops by 40503 after each round, so each of the 16
                // rounds mixes in a different value; int arithmetic lets it go negative.
                int subKey = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char lo = block[1];
                        // Because + binds tighter than ^, this computes (block[0] + subKey) XOR
                        // ((block[0] << 4) + the char form of roundKey0 XOR the long constant).
                        int mixedHi = block[0] + subKey ^ (block[0] << 4) + (char) (int) (roundKey0 ^ 0x77233348d27aa80cL);
                        int shiftedHi = block[0] >>> 5;
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shiftedHi;
                        args[1] = mixedHi;
                        args[0] = (int) lo;
                        Object method = ReflectionCache.methods.get(-952725446);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                            char second = (char) TextUtils.indexOf("", "", 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(first, second,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-952725446, method);
                        }
                        // The helper combines the other half with the mixed and shifted values and
                        // a round key. block[1] is replaced first, and the second half-round then
                        // derives block[0] from the new block[1].
                        block[1] = (Character) ((Method) method).invoke(null, args);

                        char hi = block[0];
                        int mixedLo = block[1] + subKey ^ (block[1] << 4) + (char) (int) (roundKey2 ^ 0x77233348d27aa80cL);
                        int shiftedLo = block[1] >>> 5;
                        args = new Object[4];
                        args[3] = (int) roundKey3;
                        args[2] = shiftedLo;
                        args[1] = mixedLo;
                        args[0] = (int) hi;
                        // Uses the same cache key as the first half-round, so once loaded both
                        // halves share one helper; the loadClass branch below runs only if the
                        // entry is still missing.
                        method = ReflectionCache.methods.get(-952725446);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    41 - TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-952725446, method);
                        }
                        block[0] = (Character) ((Method) method).invoke(null, args);
                        subKey -= 40503;
                    }

                    // Each decrypted pair is written back at the same positions it was read from.
                    output[cursor.position] = block[0];
                    output[cursor.position + 1] = block[1];
                    // advances the cursor through a reflectively loaded helper
                    Object[] args = new Object[2];
                    // The same cursor fills both arguments; the while loop relies on this helper
                    // to move cursor.position to the next pair.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1234941609);
                    if (method == null) {
                        int first = -1 - TextUtils.indexOf("", '0', 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(first,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                41 - Color.blue(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1234941609, method);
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

            // Only the first length chars are kept, so length must not exceed the sequence length.
            objHolder[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Class verify() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The fourth argument comes from a reflective call on this object before dispatch runs, so
        // its exceptions propagate from verify even though dispatch ignores the value.
        return (Class) dispatch(new Object[]{this}, -132669630, 132669630,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * The same unchecked rethrow used by decrypt: checked throwables leave without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
