/*
 * Computes a keyed MAC digest of a string through decrypt, which takes its algorithm name, key,
 * charset and the patterns it strips from the input from strings produced by transform. transform
 * builds each string from keyChars in stages: it maps every key char through a reflected method,
 * cuts a window, and chains each char with the previous result through reflected combiners. It
 * then applies an optional rotation, reversal and per-char adjustment. Reflected methods are
 * cached in ReflectionCache.methodCache under fixed integer keys, and the static counters state,
 * cycle, cursor and keyPhase are shared and changed as side effects of both methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecryptor {
    /**
     * Source characters that transform maps through a reflected one-argument method before
     * slicing; set by initKeys from the static initializer.
     */
    private static char[] keyChars;

    /**
     * Shared counters changed as side effects; every assignment takes modulo 128, so each stays
     * within 0..127.
     */
    private static int state = 0, cycle = 1, cursor = 0, keyPhase = 1;

    /**
     * Must run before transform reads keyChars, which is why the static block calls it first.
     */
    static void initKeys() {
        keyChars = new char[]{};
    }

    static {
        initKeys();
        // Derives keyPhase from state, for example state 0 gives phase 55 and keyPhase 55, which
        // later feeds the state update in decrypt.
        int phase = state + 55;
        keyPhase = phase % 128;
        if (phase % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    // Signs the input with a MAC keyed by an embedded string and returns the encoded digest.
    public static String decrypt(String input) {
        String ret = null;

        // Any exception from algorithm lookup, key setup, pattern removal or encoding lands in the
        // catch, which logs it and returns null, so callers must handle a null result.
        try {
            char[] parts = {};
            Mac mac = Mac.getInstance(new String(parts));
            // Key bytes come from one decoded string, encoded with the charset named by another;
            // reusing getAlgorithm for the key spec keeps the key type matched to the MAC.
            byte[] keyArray = ((String)transform(true, new int[] {}, "")).intern().getBytes(((String)transform(true, new int[] {}, "")).intern());
            mac.init(new SecretKeySpec(keyArray, mac.getAlgorithm()));
            // Two regex patterns are removed in turn before signing, so inputs that differ only in
            // those matches give the same digest.
            input = input.replaceAll(((String)transform(false, new int[] {}, "")).intern(), "");
            input = input.replaceAll(((String)transform(false, new int[] {}, "")).intern(), "");
            // doFinal yields the raw MAC bytes over the cleaned input, and ByteEncoder.token turns
            // them into the returned string.
            ret = ByteEncoder.token(mac.doFinal(input.getBytes(((String)transform(true, new int[] {}, "")).intern())));
        } catch (Exception e) {
            Logger.logError(((String)transform(true, new int[] {}, "")).intern(), (new StringBuilder()).append(((String)transform(false, new int[] {}, "")).intern()).append(e.getLocalizedMessage()).toString());
            return null;
        }
        // Reached only on success; for example keyPhase 55 gives next 66, and state becomes 66.
        int next = keyPhase + 11;
        state = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return ret;

    }

    /**
     * params[0] is the window offset, params[1] its length, params[2] the adjustment amount that
     * enables the final pass, params[3] a left rotation count and params[5] a shift. The bytes of
     * source act as per-position flags, and reverse flips the output. Every throwable, checked or
     * not, leaves through sneakyThrow.
     */
    private static Object transform(boolean reverse, int[] params, String source) {
        try {
            Object raw = source;
            // A null source leaves data null, so the chaining loop is skipped and only rotation,
            // reversal and adjustment touch the window.
            if (source != null) {
                int step = cursor + 75;
                cycle = step % 128;
                raw = source.getBytes("");
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
            byte[] data = (byte[]) raw;
            DecodeState ds = new DecodeState();
            int offset = params[0];
            int len = params[1];
            int noise = params[2];
            int noise2 = params[3];
            char[] keys = keyChars;
            // Each key char goes through one cached one-argument static method; only the first
            // iteration resolves it, and later ones reuse the cache entry.
            if (keys != null) {
                char[] keyData = new char[keys.length];
                for (int i0 = 0; i0 < keyData.length; i0++) {
                    try {
                        Object method = ReflectionCache.methodCache.get(123012079);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The Method is stored under a fixed integer key, so later calls skip
                            // the class and method lookup.
                            method = ((Class) ReflectionCache.resolveClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (ImageFormat.getBitsPerPixel(0) + 1), 41 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(123012079, method);
                        }
                        keyData[i0] = (Character) ((Method) method).invoke(null, new Object[] {(int) keys[i0]});
                    } catch (Throwable t) {
                        // Reflective failures are reported by their cause
                        Throwable cause = t.getCause();
                        // Unwrapping the cause rethrows the invoked method's own exception instead
                        // of the reflection wrapper.
                        throw cause != null ? cause : t;
                    }
                    cursor = (cycle + 31) % 128;
                }
                keys = keyData;
                cursor = (cycle + 17) % 128;
            }
            char[] keyData2 = new char[len];
            // Requires offset + len to fit within keys and len to be non-negative, otherwise
            // arraycopy throws.
            System.arraycopy(keys, offset, keyData2, 0, len);
            if (data != null) {
                char[] result = new char[len];
                int i = 0;
                ds.index = i;
                char prevResultByte = 0;
                // Each output char comes from the window char and the previous output char, so
                // order matters: result[i] uses result[i-1], and result[0] uses 0.
                while (ds.index < len) {
                    // A flag byte of 1 selects the combiner cached under -1475644584, and any
                    // other value selects the one under 1186866459; data must have at least len
                    // bytes.
                    if (data[ds.index] == 1) {
                        cursor = (cycle + 45) % 128;
                        if (cursor % 2 != 0) {
                            int index = ds.index;
                            char charAt = keyData2[ds.index];
                            try {
                                Object method = ReflectionCache.methodCache.get(-1475644584);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, method);
                                }
                                result[index] = (Character) ((Method) method).invoke(null, new Object[] {(int) charAt, (int) prevResultByte});
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                throw cause != null ? cause : t;
                            }
                            int fault = 61 / 0;
                        } else {
                            int index2 = ds.index;
                            char charAt2 = keyData2[ds.index];
                            try {
                                Object method = ReflectionCache.methodCache.get(-1475644584);
                                if (method == null) {
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.resolveClass(capsMode, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), TextUtils.getCapsMode("", 0, 0) + 41)).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, method);
                                }
                                result[index2] = (Character) ((Method) method).invoke(null, new Object[] {(int) charAt2, (int) prevResultByte});
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                throw cause != null ? cause : t;
                            }
                        }
                    } else {
                        int index3 = ds.index;
                        char charAt3 = keyData2[ds.index];
                        try {
                            Object method = ReflectionCache.methodCache.get(1186866459);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) Color.argb(0, 0, 0, 0), 41 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1186866459, method);
                            }
                            result[index3] = (Character) ((Method) method).invoke(null, new Object[] {(int) charAt3, (int) prevResultByte});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                    }
                    prevResultByte = result[ds.index];
                    // Advances the decode state
                    try {
                        // Advancing ds.index is delegated to a reflected method that takes ds
                        // twice; the loop ends only once that method moves index to len or beyond.
                        Object method = ReflectionCache.methodCache.get(-811294887);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) View.MeasureSpec.getSize(0), Color.red(0) + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-811294887, method);
                        }
                        ((Method) method).invoke(null, new Object[] {ds, ds});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                }
                // From here on keyData2 holds the chained characters rather than the raw window.
                keyData2 = result;
            }
            // Example with len 5 and noise2 2: abcde is copied, ab moves to positions 3..4 and cde
            // to 0..2, giving cdeab; noise2 must not exceed len.
            if (noise2 > 0) {
                // Rotate the characters left by noise2 positions
                char[] result2 = new char[len];
                char[] target = keyData2;
                System.arraycopy(target, 0, result2, 0, len);
                System.arraycopy(result2, 0, target, len - noise2, noise2);
                System.arraycopy(result2, noise2, target, 0, len - noise2);
            }
            // Reads from the end: with len 3, result3[0] takes keyData2[2] and result3[2] takes
            // keyData2[0].
            if (reverse) {
                char[] result3 = new char[len];
                for (int ds2 = 0; ds2 < len; ds2++) {
                    result3[ds2] = keyData2[(len - ds2) + (-1)];
                }
                keyData2 = result3;
            }
            // A non-positive params[2] returns the string here; otherwise a per-char pass follows.
            if (noise <= 0) {
                return new String(keyData2);
            }
            ds.index = 0;
            // cursor is recomputed from cycle on each pass, and its parity picks the step; on the
            // even branch params[2] is subtracted from the char, for example 'd' minus 3 gives
            // 'a'.
            while (ds.index < len) {
                cursor = (cycle + 99) % 128;
                int next;
                if (cursor % 2 == 0) {
                    keyData2[ds.index] = (char) (keyData2[ds.index] - params[2]);
                    next = ds.index + 1;
                } else {
                    char tmp = keyData2[ds.index];
                    keyData2[ds.index] = (char) (tmp << params[5]);
                    next = ds.index / 1;
                }
                ds.index = next;
            }
            return new String(keyData2);
        } catch (Throwable undeclared) {
            // Routes any throwable through sneakyThrow, so checked exceptions leave without a
            // throws clause; the throw statement itself is never reached because sneakyThrow
            // always throws first.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged
        // whatever T is inferred as.
        throw (T) thrown;
    }
}
