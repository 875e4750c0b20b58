/*
 * Builds a fixed, ordered table from decoded string keys to lists of detector sources once, in the
 * static initializer, and answers whether the sources for a key are present. Each key is produced
 * at class load by one of two decoders. They pass every character or character pair through helper
 * methods found by reflection and cached in ReflectionCache.methods, mixing in key values that
 * initKeys must set first. hasCheck stops at the first detected source, while getChecks goes
 * through collectAvailable to test every source of a key. Both end in isDetected, which either
 * loads the source's class name or calls its verify method, depending on Prode.isEnabled.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DetectorRegistry {
    /**
     * Set once, at the end of the static initializer, to an unmodifiable view of a LinkedHashMap,
     * so iteration follows the order entries were put and callers cannot add or remove keys.
     */
    private static Map<String, List<? extends AdapterSource>> checks;
    /**
     * Mixed into every character value produced by decryptInto after an XOR with a fixed constant;
     * it holds the default zero until initKeys runs, so initKeys must come before any decode.
     */
    private static long keyLong;
    /**
     * keyB and keyA feed the left and right mixing terms of decryptPairsInto, while details and
     * keyD are passed as the last argument of the two helper calls in each round.
     */
    private static char keyB;
    private static char details;
    private static char keyD;
    private static char keyA;
    /**
     * Updated by both decoders; each update takes % 128 of a non-negative sum, so these stay
     * within 0 to 127.
     */
    private static int stepB = 1;
    private static int stepA = 0;
    /**
     * Updated by the query methods in the same way, also staying within 0 to 127.
     */
    private static int tickB = 0;
    private static int tickA = 1;

    static {
        // Must run before the first decode below, because both decoders read the key fields it
        // sets.
        initKeys();
        TextUtils.indexOf("", "", 0);
        // Each encoded key maps to the sources that detect it. The twenty-fourth entry is
        // UnityAdsAdapterSource with its nested UnityAdsLegacySource, the only detector of that
        // shape (a source with a nested second one). The others sit by shape alone, since only the
        // hidden keys would tell: VungleAdapterSource's two Vungle sources (the newer, then the legacy
        // one) in the first entry of two sources of one network, each single source in one of the
        // first single entries. The remaining entries are RegistryEntry's, whose detectors are not
        // in the project.
        Map<String, List<? extends AdapterSource>> registry = new LinkedHashMap<>();
        // Each entry repeats one pattern: a fresh one-slot array receives the decoder's result,
        // which is interned and used as the key for a list built by asCheckList. decryptInto takes
        // a seed, while decryptPairsInto takes the number of decoded characters to keep.
        Object[] out = new Object[1];
        // The seed adds a constant to a platform call on fixed input; getPackedPositionType(0L)
        // reports the group type, 0, so the seed here is 37561.
        decryptInto("", 37561 - ExpandableListView.getPackedPositionType(0L), out);
        registry.put(((String) out[0]).intern(), asCheckList(new FairBidBinding()));
        out = new Object[1];
        decryptPairsInto("", 8 - ImageFormat.getBitsPerPixel(0), out);
        registry.put(((String) out[0]).intern(), asCheckList(new FiveAdBinding()));
        out = new Object[1];
        decryptPairsInto("", TextUtils.indexOf("", "", 0, 0) + 8, out);
        registry.put(((String) out[0]).intern(), asCheckList(new InneractiveAdapter()));
        out = new Object[1];
        decryptInto("", TextUtils.getCapsMode("", 0, 0) + 40693, out);
        registry.put(((String) out[0]).intern(),
                asCheckList(new VungleAdapterSource.VungleAdsSource(), new VungleAdapterSource.VungleWarrenSource()));
        out = new Object[1];
        decryptInto("", 65063 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out);
        registry.put(((String) out[0]).intern(), asCheckList(new MaioAdapter()));
        // The ternary on the next call is a signum of the process CPU time, so the kept length is
        // 10, 11 or 12 depending on its sign.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        out = new Object[1];
        decryptPairsInto("", 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), out);
        registry.put(((String) out[0]).intern(), asCheckList(new ObfuscatedPresageStrings()));
        out = new Object[1];
        decryptPairsInto("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8, out);
        registry.put(((String) out[0]).intern(), asCheckList(new ObfuscatedSmaatoStrings()));
        out = new Object[1];
        decryptPairsInto("", 7 - KeyEvent.keyCodeFromString(""), out);
        registry.put(((String) out[0]).intern(), asCheckList(new FyberOfferWallSource()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        out = new Object[1];
        // Compares against -1 rather than 0, so the seed is 42371 when the thread time is below
        // -1, 42372 when it equals -1, and 42373 otherwise.
        decryptInto("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42372, out);
        registry.put(((String) out[0]).intern(), asCheckList(new PlacementConfig()));
        out = new Object[1];
        decryptPairsInto("", KeyEvent.normalizeMetaState(0) + 5, out);
        registry.put(((String) out[0]).intern(), asCheckList(new ReflectiveInfoProvider()));
        out = new Object[1];
        decryptPairsInto("", 5 - ExpandableListView.getPackedPositionChild(0L), out);
        registry.put(((String) out[0]).intern(), asCheckList(new EleventhAdapterSource()));
        out = new Object[1];
        decryptPairsInto("", 6 - TextUtils.getOffsetBefore("", 0), out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwelfthAdapterSource()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        out = new Object[1];
        decryptInto("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25252, out);
        registry.put(((String) out[0]).intern(), asCheckList(new ThirteenthAdapterSource()));
        out = new Object[1];
        decryptInto("", TextUtils.getTrimmedLength("") + 40993, out);
        registry.put(((String) out[0]).intern(), asCheckList(new FourteenthAdapterSource()));
        out = new Object[1];
        decryptPairsInto("", TextUtils.getOffsetAfter("", 0) + 4, out);
        registry.put(((String) out[0]).intern(), asCheckList(new FifteenthAdapterSource()));
        out = new Object[1];
        decryptPairsInto("", 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), out);
        // Puts two sources under one key; asCheckList keeps their argument order, which is the
        // order in which collectAvailable and anyDetected test them.
        registry.put(((String) out[0]).intern(),
                asCheckList(new SixteenthAdapterSource.Primary(), new SixteenthAdapterSource.Secondary()));
        out = new Object[1];
        // Color.red(0) extracts the red byte of 0, which is 0, so 8 characters are kept.
        decryptPairsInto("", 8 - Color.red(0), out);
        registry.put(((String) out[0]).intern(), asCheckList(new SeventeenthAdapterSource()));
        out = new Object[1];
        decryptInto("", 12143 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
        registry.put(((String) out[0]).intern(), asCheckList(new EighteenthAdapterSource()));
        out = new Object[1];
        decryptPairsInto("", 8 - TextUtils.lastIndexOf("", '0', 0), out);
        registry.put(((String) out[0]).intern(), asCheckList(new NineteenthAdapterSource()));
        out = new Object[1];
        decryptInto("", TextUtils.indexOf("", "") + 21929, out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwentiethAdapterSource()));
        float maxVolume = AudioTrack.getMaxVolume();
        out = new Object[1];
        decryptPairsInto("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11, out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwentyFirstAdapterSource()));
        out = new Object[1];
        decryptPairsInto("", TextUtils.getOffsetAfter("", 0) + 6, out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwentySecondAdapterSource()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        decryptPairsInto("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8, out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwentyThirdAdapterSource()));
        out = new Object[1];
        decryptInto("", (ViewConfiguration.getPressedStateDuration() >> 16) + 25169, out);
        registry.put(((String) out[0]).intern(),
                asCheckList(new UnityAdsAdapterSource(), new UnityAdsAdapterSource.UnityAdsLegacySource()));
        out = new Object[1];
        // Color.red(0) is 0 here too, so 6 characters are kept.
        decryptPairsInto("", 6 - Color.red(0), out);
        registry.put(((String) out[0]).intern(),
                asCheckList(new TwentyFifthAdapterSource.Primary(), new TwentyFifthAdapterSource.Secondary()));
        out = new Object[1];
        // Color.rgb(0, 0, 0) packs opaque black, 0xFF000000, which as an int is -16777216, so the
        // seed is 16841165 - 16777216 = 63949.
        decryptInto("", Color.rgb(0, 0, 0) + 16841165, out);
        registry.put(((String) out[0]).intern(), asCheckList(new TwentySixthAdapterSource()));
        // The read-only view is published only after all puts. A duplicate decoded key would
        // replace the earlier entry's list in the LinkedHashMap while keeping that entry's first
        // position.
        checks = Collections.unmodifiableMap(registry);
        int next = tickA + 61;
        tickB = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * The three int parameters are not read; only args reaches collectAvailable, so the time-based
     * seed passed by getChecks has no effect on the result.
     */
    public static Object collectAvailableSeeded(Object[] args, int seedA, int seedB, int seedC) {
        return collectAvailable(args);
    }

    /**
     * Returns a new ArrayList copy of the keys in insertion order, so callers may change it
     * without touching the table.
     */
    static List<String> getCheckNames() {
        ArrayList<String> names = new ArrayList<>(checks.keySet());
        int next = tickB + 109;
        tickA = next % 128;
        return names;
    }

    /**
     * An unknown name yields false without testing anything; a known one is true as soon as one of
     * its sources is detected.
     */
    static boolean hasCheck(String name) {
        List<? extends AdapterSource> sources = checks.get(name);
        if (sources != null) {
            int next = tickA + 87;
            tickB = next % 128;
            boolean odd = next % 2 != 0;
            boolean detected = anyDetected(sources);
            if (odd) {
                int trap = 31 / 0;
            }
            next = tickB + 15;
            tickA = next % 128;
            if (next % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
            return detected;
        }
        return false;
    }

    /**
     * Decodes one string with decryptInto and interns it, so repeated calls return the same String
     * instance for equal text.
     */
    static String decodeLabel() {
        int next = tickA + 69;
        tickB = next % 128;
        Object[] out = new Object[1];
        if (next % 2 != 0) {
            decryptInto("", 48371 / (ViewConfiguration.getTouchSlop() >> 8), out);
        } else {
            decryptInto("", 48371 - (ViewConfiguration.getTouchSlop() >> 8), out);
        }
        String label = ((String) out[0]).intern();
        next = tickA + 1;
        tickB = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
        return label;
    }

    /**
     * Creates a new LabelProvider on each call and returns it as an AdapterSource; nothing is
     * cached.
     */
    static AdapterSource createDefaultCheck() {
        LabelProvider provider = new LabelProvider();
        int next = tickA + 83;
        tickB = next % 128;
        if (next % 2 != 0) {
            int trap = 50 / 0;
        }
        return provider;
    }

    /**
     * Wraps the name in a one-element array because collectAvailable reads it from args[0]; the
     * raw cast lets the Object result be returned as a list of sources.
     */
    static List<AdapterSource> getChecks(String name) {
        return (List) collectAvailableSeeded(new Object[]{name}, -1049881749, 1049881749, (int) System.currentTimeMillis());
    }

    // Decodes a string one character at a time through reflectively loaded helpers
    private static void decryptInto(String encoded, int seed, Object[] out) {
        // Any failure, including an exception thrown inside a reflective helper, leaves out[0]
        // unset and is rethrown unchanged through rethrow.
        try {
            char[] chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
                int next = stepB + 63;
                stepA = next % 128;
            } else {
                chars = null;
            }
            // state.first carries the seed and state.second is the shared position; each helper
            // receives the same IntPair twice and works on it in place.
            IntPair state = new IntPair();
            state.first = seed;
            int length = chars.length;
            long[] mixed = new long[length];
            state.second = 0;
            // Nothing in this loop body changes state.second directly, so the loop ends only
            // because the second helper advances it.
            while (state.second < chars.length) {
                int next = stepB + 35;
                stepA = next % 128;
                int index = state.second;
                char c = chars[state.second];
                long value;
                try {
                    Object[] args = new Object[]{(int) c, state, state};
                    // The method is looked up once and cached under a fixed int key; later
                    // characters and later calls reuse it.
                    Object method = ReflectionCache.methods.get(-897560928);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                Color.argb(0, 0, 0, 0) + 41))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-897560928, method);
                    }
                    // Method.invoke wraps helper exceptions in InvocationTargetException, so the
                    // catch below rethrows the cause when there is one, keeping the helper's own
                    // exception type.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's long result is XORed with keyLong combined with a fixed constant,
                // which is why initKeys must have run first.
                mixed[index] = value ^ (keyLong ^ 0x6491e27535bba3eeL);
                try {
                    Object[] args = new Object[]{state, state};
                    // Shares its cache key with the lookup in the second loop, so whichever lookup
                    // first finds the method fixes the one both loops use.
                    Object method = ReflectionCache.methods.get(-453221336);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(indexOf,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                41 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-453221336, method);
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
            // The second pass resets the position and keeps only the low 16 bits of each mixed
            // value as a character.
            char[] decoded = new char[length];
            state.second = 0;
            while (state.second < chars.length) {
                decoded[state.second] = (char) (int) mixed[state.second];
                try {
                    Object[] args = new Object[]{state, state};
                    Object method = ReflectionCache.methods.get(-453221336);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        char marker = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classIndex, marker,
                                41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-453221336, method);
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
            String result = new String(decoded);
            int next = stepA + 101;
            stepB = next % 128;
            if (next % 2 == 0) {
                int trap = 43 / 0;
            }
            // The result is stored only after both passes finish, so a caller never sees a partial
            // string.
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string two characters at a time in 16 rounds through reflectively loaded helpers
    private static void decryptPairsInto(String encoded, int count, Object[] out) {
        try {
            int next = stepA + 89;
            stepB = next % 128;
            char[] chars;
            if (next % 2 != 0) {
                chars = encoded != null ? encoded.toCharArray() : null;
            } else {
                int trap = ((Object[]) null).length;
                chars = encoded != null ? encoded.toCharArray() : null;
            }
            // cursor.index marks the first character of the current pair; only the helper called
            // after each block advances it, so the loop relies on that call to move forward.
            DecodeState cursor = new DecodeState();
            char[] decoded = new char[chars.length];
            cursor.index = 0;
            // Each pair also reads chars[index + 1], so the encoded text must have an even length;
            // an odd length throws ArrayIndexOutOfBoundsException on the last pair, which rethrow
            // passes on.
            char[] block = new char[2];
            while (cursor.index < chars.length) {
                next = stepB + 63;
                stepA = next % 128;
                block[0] = chars[cursor.index];
                block[1] = chars[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, for example
                // to 17721 after the first round and -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    next = stepB + 97;
                    stepA = next % 128;
                    char right = block[1];
                    // Java applies + before << and << before ^, so this is (block[0] + sum) ^
                    // ((block[0] << 4) + the low 16 bits of keyB XOR a constant).
                    int mixLeft = block[0] + sum ^ (block[0] << 4) + (char) (int) (keyB ^ 0x77233348d27aa80cL);
                    int shiftedLeft = block[0] >>> 5;
                    char firstKey = details;
                    try {
                        Object[] args = new Object[]{(int) right, mixLeft, shiftedLeft, (int) firstKey};
                        Object method = ReflectionCache.methods.get(-952725446);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) KeyEvent.normalizeMetaState(0), View.resolveSize(0, 0) + 41))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-952725446, method);
                        }
                        // The right character is replaced first, and its new value feeds the
                        // mixing terms that replace the left character below, so these two updates
                        // cannot be swapped.
                        block[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char left = block[0];
                    int mixRight = block[1] + sum ^ (block[1] << 4) + (char) (int) (keyA ^ 0x77233348d27aa80cL);
                    int shiftedRight = block[1] >>> 5;
                    char secondKey = keyD;
                    try {
                        Object[] args = new Object[]{(int) left, mixRight, shiftedRight, (int) secondKey};
                        // Uses the same cache key as the lookup above, so once either one finds
                        // the method, both reuse it.
                        Object method = ReflectionCache.methods.get(-952725446);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                    (char) (AndroidCharacter.getMirror('0') - 48),
                                    41 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-952725446, method);
                        }
                        block[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    sum -= 40503;
                }
                // The finished pair is written at the cursor before the helper moves it, so these
                // writes must stay ahead of that call.
                decoded[cursor.index] = block[0];
                decoded[cursor.index + 1] = block[1];
                try {
                    Object[] args = new Object[]{cursor, cursor};
                    Object method = ReflectionCache.methods.get(-1234941609);
                    if (method == null) {
                        int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                        char marker = (char) (AndroidCharacter.getMirror('0') - 48);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classIndex, marker,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41))
                                .getMethod("", Object.class, Object.class);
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
                next = stepB + 115;
                stepA = next % 128;
            }
            // Keeps only the first count characters; a count larger than the decoded length makes
            // the String constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 0, count);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so sources are later
     * tested in the order they were passed.
     */
    private static List<? extends AdapterSource> asCheckList(AdapterSource... sources) {
        int next = tickA + 99;
        tickB = next % 128;
        boolean odd = next % 2 != 0;
        List<? extends AdapterSource> list = Arrays.asList(sources);
        if (odd) {
            ((Object) null).hashCode();
        }
        return list;
    }

    /**
     * The name must be a key of the table: for a missing one checks.get returns null and
     * iterator() throws NullPointerException, where hasCheck would return false.
     */
    private static Object collectAvailable(Object[] args) {
        String name = (String) args[0];
        // Every source of the entry is tested, even after one is found, and the detected ones are
        // added in table order.
        List<AdapterSource> available = new ArrayList<>();
        Iterator<? extends AdapterSource> iterator = checks.get(name).iterator();
        while (iterator.hasNext()) {
            int next = tickA + 87;
            tickB = next % 128;
            AdapterSource source;
            if (next % 2 != 0) {
                source = iterator.next();
                boolean detected = isDetected(source);
                int trap = ((Object[]) null).length;
                if (!detected) {
                    continue;
                }
            } else {
                source = iterator.next();
                if (!isDetected(source)) {
                    continue;
                }
            }
            next = tickB + 91;
            tickA = next % 128;
            if (next % 2 == 0) {
                available.add(source);
                int trap = 97 / 0;
                continue;
            }
            available.add(source);
        }
        return available;
    }

    /**
     * Returns at the first detected source, so the sources after it in the list are not tested.
     */
    private static boolean anyDetected(List<? extends AdapterSource> sources) {
        int next = tickA + 67;
        tickB = next % 128;
        Iterator<? extends AdapterSource> iterator = sources.iterator();
        while (iterator.hasNext()) {
            next = tickB + 7;
            tickA = next % 128;
            if (next % 2 == 0) {
                boolean detected = isDetected(iterator.next());
                int trap = 42 / 0;
                if (!detected) {
                    continue;
                }
            } else if (!isDetected(iterator.next())) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * When Prode.isEnabled() returns false, presence means the class named by getClassName can be
     * loaded. A failed lookup, or an exception from isEnabled itself, gives false.
     */
    public static boolean isDetected(AdapterSource source) {
        int next = tickB + 49;
        tickA = next % 128;
        try {
            if (!Prode.isEnabled()) {
                Class.forName(source.getClassName());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        // Reached only when Prode.isEnabled() returned true: the source's verify method decides,
        // and any throwable from it counts as not detected.
        next = tickA + 37;
        tickB = next % 128;
        try {
            if (next % 2 != 0) {
                source.verify();
                int trap = 29 / 0;
            } else {
                source.verify();
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Sets the fixed key values read by both decoders; the static initializer calls it before its
     * first decode.
     */
    static void initKeys() {
        keyLong = -3785616533975427541L;
        keyB = '\uccfd';
        keyD = '\ub6bf';
        details = '\ub741';
        keyA = '\ua639';
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
