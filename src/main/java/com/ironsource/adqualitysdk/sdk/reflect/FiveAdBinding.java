/*
 * Supplies the FiveAd adapter's identity to the SDK. verify returns the FiveAd class through
 * dispatch, and the config bridge, the SDK info pair, the ad-unit string and the class name are
 * each decoded by decodeString, then interned. decodeString takes a length, a rotation, a reverse
 * flag and an offset. It shifts each input char by the offset, passes it with the static key
 * through a reflected two-int method, then rotates the buffer and may reverse it. Reflected
 * helpers are cached in ReflectionCache.methodCache under fixed keys shared by all call sites, and
 * getAdUnitId and getClassName choose their decode parameters from the parity of the static
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FiveAdBinding implements AdapterSource {
    /**
     * Static counters shared by all instances. Each write reduces a sum mod 128, and several
     * methods branch on that sum's parity, so their results depend on earlier calls.
     */
    private static int counterA = 1;
    private static int counterB;
    private static int index;
    /**
     * Passed with each shifted char to the reflected two-int helper that produces the final char.
     */
    private static int key = 287397534;
    private static int sequence = 1;

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int length, int rot, boolean reverse, int offset, String source, Object[] out) {
        // Precondition: source must hold at least length chars. A null source leaves input null,
        // so any length above zero fails when the loop reads from it.
        try {
            Object chars;
            if (source != null) {
                int step = counterB + 117;
                counterA = step % 128;
                if (step % 2 == 0) {
                    chars = source.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    chars = source.toCharArray();
                }
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            // state carries pos, the current char and the rotation. The main loop advances pos
            // only through the reflected helper invoked with state, since no line in the loop
            // increments it.
            DecodeState state = new DecodeState();
            char[] buf = new char[length];
            state.pos = 0;
            Throwable failure;
            // A reflective failure stores its exception and breaks out of this loop, or out of it
            // from inside the reverse pass, so control reaches the rethrow code instead of the
            // return.
            decode:
            while (true) {
                if (state.pos < length) {
                    int step = counterA + 87;
                    counterB = step % 128;
                    state.ch = input[state.pos];
                    // First stage: the raw char plus offset, wrapped to 16 bits by the char cast.
                    buf[state.pos] = (char) (offset + state.ch);
                    int current = state.pos;
                    char c = buf[current];
                    // Second stage: the cached reflected method maps the shifted char and the key
                    // to the char that replaces it in buf.
                    int decodeKey = key;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeKey;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-730692012);
                        if (method == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(argb,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    41 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(-730692012, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    buf[current] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1658588331);
                        if (method == null) {
                            int metaState = KeyEvent.normalizeMetaState(0);
                            char emptyIndex = (char) TextUtils.indexOf("", "");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(metaState, emptyIndex,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1658588331, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    int next = counterA + 69;
                    counterB = next % 128;
                    continue;
                }
                // Rotates left by rot, moving the first rot chars to the end; for length 5 and rot
                // 2, abcde becomes cdeab. rot must not exceed length or System.arraycopy throws,
                // and a rot of zero or less skips rotation.
                if (rot > 0) {
                    state.rot = rot;
                    char[] buf3 = new char[length];
                    System.arraycopy(buf, 0, buf3, 0, length);
                    System.arraycopy(buf3, 0, buf, length - state.rot, state.rot);
                    System.arraycopy(buf3, state.rot, buf, 0, length - state.rot);
                }
                // Reversal works on the already rotated buffer, and the new array then replaces
                // buf.
                if (reverse) {
                    char[] buf4 = new char[length];
                    state.pos = 0;
                    while (state.pos < length) {
                        int step = counterB + 59;
                        counterA = step % 128;
                        if (step % 2 == 0) {
                            buf4[state.pos] = buf[length << state.pos >>> 0];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1658588331);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(
                                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1658588331, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        } else {
                            // For length 5 this copies buf[4] to buf4[0] and buf[0] to buf4[4].
                            buf4[state.pos] = buf[length - state.pos - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1658588331);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) Drawable.resolveOpacity(0, 0), 41 - Color.argb(0, 0, 0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1658588331, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                    }
                    buf = buf4;
                }
                out[0] = new String(buf);
                return;
            }
            // An InvocationTargetException's cause is the helper's own exception, so it is thrown
            // in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The result depends only on args, not on the three int arguments.
     */
    public static Object dispatch(Object[] args, int salt, int negatedSalt, int identityHash) {
        return fiveAdClass(args);
    }

    /**
     * Casts args[0] to FiveAdBinding, so any other first element throws ClassCastException. It
     * then advances index from sequence and returns the FiveAd class object.
     */
    private static Object fiveAdClass(Object[] args) {
        FiveAdBinding obj = (FiveAdBinding) args[0];
        int i = sequence + 85;
        index = i % 128;
        char c = i % 2 != 0 ? (char) 1 : 0;
        if (c != 0) {
            try {
                try {
                    Object obj2 = null;
                    obj2.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return FiveAd.class;
    }

    /**
     * Builds the argument array from this and an int obtained by reflective invocation, then hands
     * both to dispatch.
     */
    @Override
    public final Class verify() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Class) dispatch(new Object[]{this}, 882334917, -882334917, ((Integer) Class.forName("").getMethod("", Object.class).invoke(null, new Object[]{this})).intValue());
    }

    /**
     * Derives the length, rotation and offset from platform calls, decodes without reversal, and
     * wraps the interned text in a FiveAdBridge. sequence is then set from index+81 mod 128.
     */
    @Override
    public final BridgeBase getConfigApi() {
        float pointLength = PointF.length(0.0F, 0.0F);
        int length = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int rot = 5 - Color.alpha(0);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 283 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeString(length, rot, false, offset, "", out);
        BridgeBase config = new FiveAdBridge(((String) out[0]).intern());
        sequence = (index + 81) % 128;
        return config;
    }

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        Object[] out = new Object[1];
        // Two reversed decodes give the ChunkDecoder's name and its second field. out is reused,
        // so the first result is read and interned before the second decode overwrites out[0].
        decodeString(17 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getTrimmedLength("") + 11, true, 282 - (android.os.Process.myPid() >> 22), "", out);
        String name = ((String) out[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        decodeString(3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (android.os.Process.myPid() >> 22) + 1, true, TextUtils.indexOf("", '0', 0, 0) + 229, "", out);
        StringDecoder.ChunkDecoder info = new StringDecoder.ChunkDecoder(name, ((String) out[0]).intern());
        int i = sequence + 73;
        index = i % 128;
        char c = i % 2 != 0 ? (char) 1 : 0;
        if (c != 0) {
            try {
                try {
                    Object obj = null;
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return info;
    }

    @Override
    public final String getAdUnitId() {
        // The parity of index+77 picks one of two parameter sets; both decode without reversal
        // into the same variable.
        int i = index + 77;
        sequence = i % 128;
        Object[] out = new Object[1];
        String version;
        if (i % 2 != 0) {
            int length = Color.alpha(0) + 6;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rot = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
            decodeString(length, rot, false, 282 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", out);
            version = ((String) out[0]).intern();
        } else {
            int length = 29 >>> Color.alpha(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rot = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) * 5;
            decodeString(length, rot, false, 14451 >>> ViewConfiguration.getScrollDefaultDelay() * 30, "", out);
            version = ((String) out[0]).intern();
        }
        return version;
    }

    @Override
    public final String getClassName() {
        // The parity of sequence+19 picks the parameter set, and only the even branch asks
        // decodeString to reverse the result.
        int i = sequence + 19;
        index = i % 128;
        Object[] out = new Object[1];
        if (i % 2 != 0) {
            int length = View.combineMeasuredStates(0, 0) * 55;
            int rot = 64 - TextUtils.lastIndexOf("", 'p', 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = 32647 >>> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            decodeString(length, rot, false, offset, "", out);
        } else {
            int length = 23 - View.combineMeasuredStates(0, 0);
            int rot = TextUtils.lastIndexOf("", '0', 0) + 17;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 272;
            decodeString(length, rot, true, offset, "", out);
        }
        return ((String) out[0]).intern();
    }

    /**
     * Throws any Throwable unchanged, checked or not, as in the decoder's catch block above.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
