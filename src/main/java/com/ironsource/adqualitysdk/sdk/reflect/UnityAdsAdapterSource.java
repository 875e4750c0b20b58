/*
 * Supplies the ad quality SDK with what it needs to recognise and hook the Unity Ads SDK through
 * the AdapterSource interface: a marker class, an SDK info pair, a config bridge, an ad unit id
 * and a class name. Every string it returns comes from a private decode routine. That routine
 * turns each input character into a long through reflectively resolved helpers, which are cached
 * in ReflectionCache.methods and share one DecodeState holding the seed and the current index. The
 * nested UnityAdsLegacySource implements the same interface but answers only when DetectorRegistry
 * does not report the outer source as detected. Each class keeps its own static counters, which
 * most calls advance modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter source for the current Unity Ads SDK, keyed on the presence of UnityServices.
 */
public final class UnityAdsAdapterSource implements AdapterSource {
    /**
     * Counters updated modulo 128 inside decode and by the accessors; their parity picks which
     * branch a method takes.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter;
    /**
     * Mixed with a fixed 64-bit constant in decode, in a different way on each branch, to turn
     * each helper result into a character value.
     */
    private static long decodeKey = 8397938350692253125L;
    private static int flowState = 1;

    /**
     * Only param is passed on; field, key and blob are never read, so the result depends only on
     * decodeName.
     */
    public static Object invokeDecoder(Object[] param, int field, int key, int blob) {
        return decodeName(param);
    }

    /**
     * Produces the class name string by decoding with a fixed seed, and returns it interned.
     */
    private static Object decodeName(Object[] param) {
        UnityAdsAdapterSource decoder = (UnityAdsAdapterSource) param[0];
        // Advances flowState from flowCounter; for example, flowCounter 0 gives i = 47, so
        // flowState becomes 47 and i1 is 1.
        int i = flowCounter + 47;
        flowState = i % 128;
        int i1 = i % 2;
        int seed = TextUtils.lastIndexOf("", '0', 0) + 25164;
        Object[] result = new Object[1];
        decode("",
                seed, result);
        // Interning makes repeated calls return the same String instance for equal decoded text.
        String name = ((String) result[0]).intern();
        int i3 = flowCounter + 93;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 95 : 40) != 40) {
            try {
                int i4 = 23 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    /**
     * Names UnityServices as the class whose presence marks this SDK; the counter step before the
     * return does not change the result.
     */
    @Override
    public final Class verify() {
        int i = flowState + 41;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return UnityServices.class;
    }

    /**
     * Decodes two strings with two different seeds and pairs them as first and second in a
     * ChunkDecoder, so their order in the constructor call matters.
     */
    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        int seed = 14143 - KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        decode("",
                seed, result);
        String first = ((String) result[0]).intern();
        int secondSeed = TextUtils.lastIndexOf("", '0', 0) + 65438;
        Object[] secondResult = new Object[1];
        decode("", secondSeed, secondResult);
        String second = ((String) secondResult[0]).intern();
        StringDecoder.ChunkDecoder keyPair = new StringDecoder.ChunkDecoder(first, second);
        int i2 = flowCounter + 7;
        flowState = i2 % 128;
        // When flowCounter + 7 is odd, the pair is returned at once.
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return keyPair;
        }
        try {
            ((Object) null).hashCode();
            return keyPair;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps a decoded name in a Channel, which is returned as the config bridge; the counter
     * update after construction does not affect the returned object.
     */
    @Override
    public final BridgeBase getConfigApi() {
        int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 41342;
        Object[] result = new Object[1];
        decode("", seed, result);
        String name = ((String) result[0]).intern();
        Channel channel = new Channel(name);
        int i1 = flowState + 43;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return channel;
    }

    /**
     * Returns the decoded ad unit id; the seed is 41341 plus the process id shifted right by 22
     * bits.
     */
    @Override
    public final String getAdUnitId() {
        int i = flowCounter + 21;
        flowState = i % 128;
        int i1 = i % 2;
        int seed = (android.os.Process.myPid() >> 22) + 41341;
        Object[] result = new Object[1];
        decode("", seed, result);
        String name = ((String) result[0]).intern();
        int i3 = flowState + 89;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return name;
    }

    /**
     * Decodes an encoded string with the given seed and stores the result in out[0].
     */
    private static void decode(String encoded, int seed, Object[] out) {
        // Two passes over the input: the first turns every character into a long through a cached
        // helper and stores it in values, and the second narrows each long to a char and builds
        // the output string.
        try {
            int i1 = decodeState + 13;
            decodeCounter = i1 % 128;
            Object source;
            if (i1 % 2 != 0) {
                try {
                    int i2 = 15 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if ((encoded != null ? 68 : 61) == 61) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // A null encoded leaves chars null, so reading chars.length below throws
            // NullPointerException, which the outer catch passes to sneakyThrow.
            char[] chars = (char[]) source;
            // Carries the seed and the running index, and is handed to every reflective helper so
            // they can read and update it.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            // Holds one long per input character between the two passes, so the output always has
            // the same length as the input.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // The first pass ends once the index reaches the input length; the index is then
                // reset and the second pass begins.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int i2 = decodeState + 25;
                        decodeCounter = i2 % 128;
                        int i3 = i2 % 2;
                        // The cast keeps only the low 16 bits; for example, a stored value of
                        // 0x10041 becomes 'A' (0x41).
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The resolved Method is cached under a fixed int key, so resolveClass
                            // and getMethod run only on the first miss and later calls reuse the
                            // entry.
                            Object method = ReflectionCache.methods.get(-453221336);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        41 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure from resolution or invocation stops the loop and is
                            // rethrown after it.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The parity of decodeCounter + 119 chooses between the two first-pass branches,
                // which differ only in how the helper result is combined with decodeKey.
                int i2 = decodeCounter + 119;
                decodeState = i2 % 128;
                if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(-897560928);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                            char classChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classIndex, classChar,
                                    42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-897560928, method);
                        }
                        // The helper receives the character code and the shared state, and returns
                        // a Long that is unboxed here.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // On this branch the result is added to decodeKey OR'd with the constant; the
                    // sum wraps on overflow, as long arithmetic does.
                    values[index] = longValue + (decodeKey | 0x6491e27535bba3eeL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-453221336);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            char classChar = (char) (TextUtils.indexOf("", '0') + 1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classIndex, classChar,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success continues with the next character; only an exception falls
                        // through to the break below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(-897560928);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                    41 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-897560928, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // On this branch the result is XOR'd with decodeKey XOR the constant.
                    values[index] = longValue ^ (decodeKey ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-453221336);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    89 - AndroidCharacter.getMirror('0'))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException, so the
            // underlying cause is rethrown when present and the raw error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones, without declaring it, so decode
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The Integer from the reflective call only fills invokeDecoder's unused blob argument,
        // but that call still runs first, and its exceptions are the ones declared here.
        return (String) invokeDecoder(new Object[]{this}, 1648519233, -1648519233,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Because of erasure the cast to T is never checked, so a checked exception leaves unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fallback adapter source for the legacy Unity Ads SDK; its class name and marker class are
     * given only while the current adapter is not detected.
     */
    public static final class UnityAdsLegacySource implements AdapterSource {
        private static int decodeCounter;
        private static int decodeState = 1;
        /**
         * Separate key from the outer class, so equal seeds and inputs decode to different text in
         * each class.
         */
        private static long decodeKey = 532647219852754855L;
        private static int flowState = 1;
        private static int flowCounter;

        public static Object invokeDecoder(Object[] param, int field, int key, int blob) {
            return decodeName(param);
        }

        /**
         * Returns the decoded, interned name only when isUnityServicesDetected is false; otherwise
         * it returns null, so callers must handle null.
         */
        private static Object decodeName(Object[] param) {
            UnityAdsLegacySource decoder = (UnityAdsLegacySource) param[0];
            int i = flowCounter + 97;
            flowState = i % 128;
            int i1 = i % 2;
            // 72 means detected and 67 means not detected; only the 67 case decodes.
            int i2 = isUnityServicesDetected() ? 72 : 67;
            int i3 = 1;
            if (i2 != 72) {
                // The key repeat delay shifted right by 16 is added to the base 58109 to form the
                // seed.
                int seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 58109;
                Object[] result = new Object[1];
                decode("",
                        seed, result);
                return ((String) result[0]).intern();
            }
            int i4 = flowState + 47;
            flowCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : i3) != 0) {
                try {
                    int i5 = 17 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        /**
         * Returns AdUnitActivity as the marker class only while the current adapter is not
         * detected, and null otherwise, so the two sources do not both claim the SDK.
         */
        @Override
        public final Class verify() {
            int i = flowCounter + 81;
            flowState = i % 128;
            if (i % 2 == 0) {
                boolean detected = isUnityServicesDetected();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!detected) {
                    return AdUnitActivity.class;
                }
            } else if ((isUnityServicesDetected() ? 84 : 9) == 9) {
                return AdUnitActivity.class;
            }
            int i1 = flowCounter + 119;
            int i2 = i1 % 128;
            flowState = i2;
            if ((i1 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int i3 = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Continues the counter chain from i2 before returning null.
            i2 += 45;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }

        /**
         * Decodes an encoded string with the given seed and stores the result in out[0].
         */
        private static void decode(String encoded, int seed, Object[] out) {
            // Same two-pass algorithm as the outer decode, except that every character uses the
            // XOR combination and there is no parity branch.
            try {
                // A null encoded gives null chars, so chars.length throws NullPointerException,
                // which the outer catch rethrows.
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                DecodeState state = new DecodeState();
                state.seed = seed;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable error;
                while (true) {
                    if ((state.index < chars.length ? 0 : 1) != 1) {
                        int i1 = decodeState + 13;
                        decodeCounter = i1 % 128;
                        int i2 = i1 % 2;
                        int index = state.index;
                        char ch = chars[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methods.get(-897560928);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) View.combineMeasuredStates(0, 0), Color.alpha(0) + 41))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-897560928, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // Each helper result is XOR'd with this class's decodeKey and the shared
                        // constant to give the stored character value.
                        values[index] = longValue ^ (decodeKey ^ 0x6491e27535bba3eeL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // This key and the -897560928 key are the same as in the outer class,
                            // so both classes share one cache entry for each helper, whichever
                            // resolves it first.
                            Object method = ReflectionCache.methods.get(-453221336);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        ExpandableListView.getPackedPositionChild(0L) + 42))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        int i3 = decodeState + 113;
                        decodeCounter = i3 % 128;
                        int i4 = i3 % 2;
                        continue;
                    }
                    // The second pass reuses the same state object, so the index has to be reset
                    // before narrowing the stored values.
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if ((state.index < chars.length ? 1 : 0) == 0) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // Narrowing keeps the low 16 bits of each stored long as one character.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-453221336);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // Reached only after a break, so error is always set here; wrapped reflection
                // failures are unwrapped before rethrowing.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final StringDecoder.ChunkDecoder getSdkInfo() {
            // Builds the SDK info pair from two decoded strings, with the first from a seed based
            // on 8443 and the second from a seed based on 50723.
            int seed = 8443 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] result = new Object[1];
            decode("",
                    seed, result);
            String first = ((String) result[0]).intern();
            int secondSeed = 50723 - Drawable.resolveOpacity(0, 0);
            Object[] secondResult = new Object[1];
            decode("", secondSeed, secondResult);
            String second = ((String) secondResult[0]).intern();
            StringDecoder.ChunkDecoder keyPair = new StringDecoder.ChunkDecoder(first, second);
            int i2 = flowCounter + 119;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return keyPair;
        }

        @Override
        public final BridgeBase getConfigApi() {
            // Returns a Channel.ChannelBuilder instead of a Channel; the seed is 20849 minus the
            // thread id shifted right by 22 bits.
            int seed = 20849 - (android.os.Process.myTid() >> 22);
            Object[] result = new Object[1];
            decode("", seed, result);
            String name = ((String) result[0]).intern();
            Channel.ChannelBuilder builder = new Channel.ChannelBuilder(name);
            int i1 = flowState + 53;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            return builder;
        }

        @Override
        public final String getAdUnitId() {
            // The parity of flowState + 125 picks the seed: an even sum uses 20849 plus the jump
            // tap timeout shifted right by 16, and an odd sum divides 8136 by 31 times that
            // timeout.
            int i = flowState + 125;
            flowCounter = i % 128;
            Object decoded;
            if ((i % 2 != 0 ? 12 : 97) != 12) {
                int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 20849;
                Object[] result = new Object[1];
                decode("", seed, result);
                decoded = result[0];
            } else {
                int seed = 8136 / (ViewConfiguration.getJumpTapTimeout() * 31);
                Object[] result = new Object[1];
                decode("", seed, result);
                decoded = result[0];
            }
            // Both branches store a String in decoded, and it is interned before return.
            return ((String) decoded).intern();
        }

        /**
         * Creates a new outer adapter on each call and asks DetectorRegistry whether it is
         * detected; both decodeName and verify rely on this answer.
         */
        private static boolean isUnityServicesDetected() {
            boolean detected = DetectorRegistry.isDetected(new UnityAdsAdapterSource());
            int i = flowCounter + 7;
            flowState = i % 128;
            if ((i % 2 == 0 ? 57 : 19) != 19) {
                try {
                    ((Object) null).hashCode();
                    return detected;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return detected;
        }

        @Override
        public final String getClassName() throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // As in the outer class, the reflective Integer is computed and passed on but not read
            // by invokeDecoder; only this instance matters.
            return (String) invokeDecoder(new Object[]{this}, -2034015874, 2034015874,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        }

        /**
         * Same unchecked rethrow as the outer class, kept separate so the nested decode can use it
         * directly.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
