/*
 * Joins four stored string parts into one string, with fixed pieces decoded at runtime placed
 * between them and, while enabled, a configured path segment placed in front. build() calls
 * decodeCipher for the prefix and each separator, and readConfigSegment for the segment;
 * buildReplaced and getReplaced run build() and then swap one decoded piece for another.
 * decodeCipher and the two nested decoders run per-character loops whose steps are static methods
 * found by reflection, looked up once and kept in ReflectionCache.cache under fixed integer keys.
 * The nested subclasses decode their own second and fourth parts while being constructed. The
 * static counters branchSeed and branchCounter only steer parity branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Code outside this class can reach only the package-private five-argument constructor, which the
 * two nested subclasses call with their own decoded second and fourth parts.
 */
public class StringDecoder {
    /**
     * decodeCipher rewrites decodeCount as decodeStep plus a constant, taken mod 128, so it stays
     * in 0..127.
     */
    private static int decodeCount;
    private static int decodeStep = 1;
    /**
     * branchCounter and branchSeed feed each other: each method adds a constant to one of them and
     * stores the result mod 128 in the other. build(), readConfigSegment() and disable() choose a
     * branch from the parity of that sum.
     */
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * The static initializer sets these three through initKeys() before any decoding runs.
     * decodeCipher XORs each of them with one fixed 64-bit mask into every output character.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * build() joins the four parts in this order. The nested subclasses fill secondPart and
     * fourthPart with decoded text.
     */
    private String firstPart;
    private String secondPart;
    private String thirdPart;
    private String fourthPart;
    /**
     * Starts true and disable() clears it. After that, build() skips the configured path segment
     * and uses the bare decoded prefix. No shown code sets it back to true.
     */
    private boolean enabled;

    /**
     * Supplies secondPart and fourthPart by running decodeShifted with lengths, rotations and
     * bases taken from ViewConfiguration, Process and Color values, so callers give only the first
     * and third parts.
     */
    public static final class ChunkDecoder extends StringDecoder {
        /**
         * These class-local counters hide the outer ones. decodeShifted only writes decodeCount,
         * so decodeStep stays 1.
         */
        private static int decodeCount;
        private static int decodeStep = 1;
        /**
         * Passed unchanged as the second argument of the reflective per-character mix in
         * decodeShifted.
         */
        private static int key = 287397495;

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters into out[0].
        private static void decodeShifted(int length, int rotation, boolean reverse, int base, String input,
                Object[] out) {
            try {
                // The pass below reads inputChars by state.index up to length, so input must hold
                // at least length characters.
                char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
                // The state object is shared with the reflective helpers. Its index is the loop
                // counter, and in the main pass only the advance call at the bottom moves it
                // forward.
                DecodeState state = new DecodeState();
                char[] decoded = new char[length];
                state.index = 0;
                Throwable error;
                decodeLoop: while (true) {
                    // Reaching length ends the per-character pass. Rotation and optional reversal
                    // are applied to the whole buffer only afterwards, so they work on fully mixed
                    // characters.
                    if (state.index >= length) {
                        // Rotates left by rotation places. With length 4, rotation 2 and buffer
                        // abcd, the first arraycopy puts ab at positions 2-3 and the second puts
                        // cd at 0-1, giving cdab. A rotation larger than length makes arraycopy
                        // throw.
                        if (rotation > 0) {
                            state.shift = rotation;
                            // A copy is needed because both arraycopy calls write into decoded
                            // while they still need the old order.
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                        }
                        // The ternary equals 6 only when reverse is true.
                        if ((reverse ? 6 : 58) == 6) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while ((state.index < length ? 0 : 1) != 1) {
                                // decodeStep is never reassigned in this class, so step is always
                                // 72, which is even, and the else branch below is the one that
                                // runs.
                                int step = decodeStep + 71;
                                decodeCount = step % 128;
                                if (step % 2 != 0) {
                                    reversed[state.index] = decoded[length - state.index + 1];
                                    try {
                                        Object[] advanceArgs = new Object[2];
                                        advanceArgs[1] = state;
                                        advanceArgs[0] = state;
                                        // The advance method is looked up once and cached under
                                        // -1658588331. All three advance call sites share this
                                        // key, so whichever runs first fills the cache for the
                                        // others.
                                        Object cached = ReflectionCache.cache.get(-1658588331);
                                        if (cached == null) {
                                            int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            cached = ((Class) ReflectionCache.loadClass(offsetBefore,
                                                    (char) (-1 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1)),
                                                    Color.rgb(0, 0, 0) + 16777257))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.cache.put(-1658588331, cached);
                                        }
                                        ((Method) cached).invoke(null, advanceArgs);
                                    } catch (Throwable thrown) {
                                        // A failed reflective call leaves the whole decode loop,
                                        // and the error is unwrapped after it.
                                        error = thrown;
                                        break decodeLoop;
                                    }
                                } else {
                                    // Mirrors the buffer: index 0 takes position length-1, and so
                                    // on. With length 4, cdab becomes badc.
                                    reversed[state.index] = decoded[length - state.index - 1];
                                    try {
                                        Object[] advanceArgs = new Object[2];
                                        advanceArgs[1] = state;
                                        advanceArgs[0] = state;
                                        Object cached = ReflectionCache.cache.get(-1658588331);
                                        if (cached == null) {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            cached = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1,
                                                    (char) (TextUtils.indexOf("", '0') + 1),
                                                    41 - Gravity.getAbsoluteGravity(0, 0)))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.cache.put(-1658588331, cached);
                                        }
                                        ((Method) cached).invoke(null, advanceArgs);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decodeLoop;
                                    }
                                }
                            }
                            // Swapping the reference is enough, because decoded is read only once
                            // more, just below.
                            decoded = reversed;
                        }
                        // Callers get the string through this single result slot; they read
                        // result[0] and intern it.
                        out[0] = new String(decoded);
                        return;
                    }
                    int step = decodeStep + 113;
                    decodeCount = step % 128;
                    int parity = step % 2;
                    // state.current keeps the raw input character, so the reflective helpers that
                    // receive state can see it.
                    state.current = inputChars[state.index];
                    // Adds base to the input character and truncates the sum to 16 bits. For
                    // example, base 197 and input code 10 give 207.
                    decoded[state.index] = (char) (base + state.current);
                    int position = state.index;
                    char value = decoded[position];
                    int currentKey = key;
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = currentKey;
                        mixArgs[0] = (int) value;
                        // The mix method, taking (int value, int key) and returning Character,
                        // comes from the class that loadClass picks with its three arguments. It
                        // is stored under -730692012, so the lookup runs only while the cache has
                        // no entry for that key.
                        Object cached = ReflectionCache.cache.get(-730692012);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    TextUtils.indexOf("", "", 0, 0) + 41)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(-730692012, cached);
                        }
                        mixed = (Character) ((Method) cached).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // This overwrites the shifted character in place, so after each pass decoded
                    // holds mixed characters up to state.index.
                    decoded[position] = mixed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object cached = ReflectionCache.cache.get(-1658588331);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                    (char) KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1658588331, cached);
                        }
                        ((Method) cached).invoke(null, advanceArgs);
                        // Only a successful advance goes on to the next character. Any failure
                        // falls through to the break below, with error set.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Method.invoke wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown when there is one. Failures
                // from the lookup itself are rethrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                // Rethrows checked throwables without a throws clause, so callers see the original
                // exception type.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * secondPart and fourthPart are decoded inside the super call, again each time a
         * ChunkDecoder is created.
         */
        public ChunkDecoder(String first, String third) {
            super(first, decodeSecondPart(), third, decodeFourthPart(), (byte) 0);
        }

        private static String decodeSecondPart() {
            // Each >> 16 gives 0 for any platform value below 65536, which makes length 4,
            // rotation 2 and base 197.
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
            int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
            int base = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 197;
            Object[] result = new Object[1];
            decodeShifted(length, rotation, false, base, "", result);
            // Interning returns the canonical instance, so equal decoded parts share one String.
            return ((String) result[0]).intern();
        }

        private static String decodeFourthPart() {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // CPU time used by the process is normally positive, so the sign term is 1 and length
            // is 8. Length is 9 when the reported time is zero and 10 when it is negative.
            int length = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            // Edge slop below 65536 shifts to 0, giving rotation 1. The base is 189 because
            // Color.alpha(0) is 0.
            int rotation = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            int base = Color.alpha(0) + 189;
            Object[] result = new Object[1];
            // Unlike the second part, this one is reversed after it is rotated.
            decodeShifted(length, rotation, true, base, "", result);
            return ((String) result[0]).intern();
        }

        /**
         * T is inferred as RuntimeException at each throw site, so the unchecked cast lets checked
         * exceptions through. The RuntimeException return type only lets callers write throw
         * sneakyThrow(...).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Supplies secondPart and fourthPart through decodeXor, which turns each input character into
     * a long with a reflective mix seeded through state.seed and then keeps the low 16 bits.
     */
    public static final class LongChunkDecoder extends StringDecoder {
        private static int decodeCount;
        private static int decodeStep = 1;
        /**
         * Only the value XORed with a fixed mask in decodeXor reaches the output.
         */
        private static long key = 7241263476645084826L;

        // Decodes an obfuscated string through per-character long values into out[0].
        private static void decodeXor(String input, int seed, Object[] out) {
            try {
                Object source;
                // A null input leaves source null; otherwise the characters are copied out into a
                // new array.
                if ((input != null ? 0 : 1) != 0) {
                    source = input;
                } else {
                    source = input.toCharArray();
                    int step = decodeCount + 99;
                    decodeStep = step % 128;
                    int parity = step % 2;
                }
                char[] inputChars = (char[]) source;
                DecodeState state = new DecodeState();
                // The seed is stored on the shared state so the reflective mix, which receives
                // state twice, can read it.
                state.seed = seed;
                int length = inputChars.length;
                // The first pass stores full 64-bit results. Characters are produced only in the
                // second pass, after every position has been mixed.
                long[] values = new long[length];
                state.index = 0;
                Throwable error;
                while (true) {
                    if ((state.index < inputChars.length ? 0 : 1) == 0) {
                        int step = decodeCount + 97;
                        decodeStep = step % 128;
                        int parity = step % 2;
                        int position = state.index;
                        char value = inputChars[state.index];
                        long mixed;
                        try {
                            Object[] mixArgs = new Object[3];
                            mixArgs[2] = state;
                            mixArgs[1] = state;
                            mixArgs[0] = (int) value;
                            Object cached = ReflectionCache.cache.get(-897560928);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                        (char) View.resolveSizeAndState(0, 0, 0), 41 - Drawable.resolveOpacity(0, 0)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(-897560928, cached);
                            }
                            // The mix method takes (int, Object, Object) and returns Long. It is
                            // cached under -897560928.
                            mixed = (Long) ((Method) cached).invoke(null, mixArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // Both operands of the inner XOR are fixed, so every character gets the
                        // same mask, and only its low 16 bits survive the later char cast.
                        values[position] = mixed ^ (key ^ 0x6491e27535bba3eeL);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // This advance method has its own cache key, -453221336, used by both
                            // passes here. It is the only thing that moves state.index, so both
                            // loops rely on it to end.
                            Object cached = ReflectionCache.cache.get(-453221336);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (android.os.Process.myPid() >> 22),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 42))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-453221336, cached);
                            }
                            ((Method) cached).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        int nextStep = decodeCount + 1;
                        decodeStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue;
                    }
                    char[] decoded = new char[length];
                    // The reset is needed because the first pass leaves index at the input length.
                    // Without it, the second loop would return length NUL characters.
                    state.index = 0;
                    while (true) {
                        // Ends when index reaches the input length, which equals length because
                        // both come from inputChars.
                        if ((state.index < inputChars.length ? 64 : 96) == 96) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // The double cast keeps the low 16 bits; for example, 0x10041 becomes
                        // character 0x0041.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object cached = ReflectionCache.cache.get(-453221336);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)), Color.argb(0, 0, 0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-453221336, cached);
                            }
                            ((Method) cached).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Each construction reruns both decodes. Between instances, only the reflected methods are
         * reused, through the cache.
         */
        public LongChunkDecoder(String first, String third) {
            super(first, decodeSecondPart(), third, decodeFourthPart(), (byte) 0);
        }

        private static String decodeSecondPart() {
            // A touch slop below 256 pixels shifts to 0, giving seed 37633.
            int seed = 37633 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decodeXor("", seed, result);
            return ((String) result[0]).intern();
        }

        private static String decodeFourthPart() {
            // Drawable.resolveOpacity returns its first argument when both are equal, so this seed
            // is 29137.
            int seed = 29137 - Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decodeXor("", seed, result);
            return ((String) result[0]).intern();
        }

        /**
         * Same rethrow helper as the one in ChunkDecoder; each class has its own private copy.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Every instance starts enabled.
     */
    private StringDecoder(String first, String second, String third, String fourth) {
        this.firstPart = first;
        this.secondPart = second;
        this.thirdPart = third;
        this.fourthPart = fourth;
        this.enabled = true;
    }

    /**
     * The byte argument is ignored; this is the constructor the nested subclasses call.
     */
    StringDecoder(String first, String second, String third, String fourth, byte unused) {
        this(first, second, third, fourth);
    }

    /**
     * Returns the path segment from the SdkConfig singleton, and both parity branches read the
     * same value. build() tests it with TextUtils.isEmpty, so null and empty both mean no segment.
     */
    private static String readConfigSegment() {
        int step = branchSeed + 33;
        branchCounter = step % 128;
        String segment;
        if ((step % 2 != 0 ? 48 : 57) != 48) {
            segment = SdkConfig.getInstance().getPathSegment();
        } else {
            segment = SdkConfig.getInstance().getPathSegment();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = branchSeed + 115;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 71 : 11) != 71) {
            return segment;
        }
        try {
            int quotient = 61 / 0;
            return segment;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the full string from args[0], which must be a StringDecoder, then replaces every
     * occurrence of one decoded piece with another.
     */
    public static Object buildReplaced(Object[] args, int keyLow, int keyHigh, int check) {
        StringDecoder decoder = (StringDecoder) args[0];
        int step = branchSeed + 55;
        branchCounter = step % 128;
        int parity = step % 2;
        String built = decoder.build();
        // While the shifted platform values are zero, target uses key 30021 and offset 424565039.
        // build() uses the same pair for the separator after the segment and the one after
        // firstPart.
        char targetKey = (char) (30021 - (ViewConfiguration.getScrollBarSize() >> 8));
        int targetOffset = 424565039 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] targetResult = new Object[1];
        decodeCipher(targetKey, targetOffset, "", "", "", targetResult);
        String target = ((String) targetResult[0]).intern();
        // getMirror('0') returns '0' (48) because digits have no mirror, and lastIndexOf on an
        // empty string returns -1. That gives key 47005 and offset -278220984, the same pair
        // build() uses for its third separator while uptime is positive.
        char replacementKey = (char) (47053 - AndroidCharacter.getMirror('0'));
        int replacementOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 278220983;
        Object[] replacementResult = new Object[1];
        decodeCipher(replacementKey, replacementOffset, "", "", "", replacementResult);
        // String.replace swaps every literal occurrence, scanning left to right, with no regex.
        String replaced = built.replace(target, ((String) replacementResult[0]).intern());
        int nextStep = branchSeed + 13;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return replaced;
    }

    // Decodes an obfuscated string with a reflective stream cipher into out[0].
    private static void decodeCipher(char key, int offset, String tableSource, String keySource, String input,
            Object[] out) {
        try {
            int step = decodeStep + 63;
            decodeCount = step % 128;
            int parity = step % 2;
            // Null strings pass through as null; non-null ones become arrays. The key and table
            // are then copied again, so the edits below never touch the source arrays.
            char[] inputChars = (char[]) ((input != null ? 1 : 0) != 0 ? input.toCharArray() : input);
            char[] keyChars = (char[]) ((keySource != null ? 59 : 93) != 93 ? keySource.toCharArray() : keySource);
            char[] tableChars = (char[]) (tableSource != null ? tableSource.toCharArray() : tableSource);
            DecodeState2 state = new DecodeState2();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Folds key into the first key char and offset into the third table char, so keySource
            // needs at least one char and tableSource at least three. Only the low 16 bits of
            // offset matter; for example, -278220984 acts as 44872.
            keyCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int inputLength = inputChars.length;
            char[] output = new char[inputLength];
            state.index = 0;
            int nextStep = decodeStep + 107;
            decodeCount = nextStep % 128;
            int nextParity = nextStep % 2;
            // Unlike the nested decoders, this loop increments state.index itself at the end of
            // each pass instead of through a reflective call.
            while (state.index < inputLength) {
                Throwable error;
                // The labelled block is left early only when a reflective call fails. Normal
                // passes continue from its end.
                invokeFailed: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] stateArgs = {state};
                        Object cached = ReflectionCache.cache.get(844572084);
                        if (cached == null) {
                            int emptyIndex = TextUtils.indexOf("", "");
                            char defaultSize = (char) View.getDefaultSize(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            cached = ((Class) ReflectionCache.loadClass(emptyIndex, defaultSize,
                                    42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(844572084, cached);
                        }
                        // Two reflective getters, cached under 844572084 and -204678676, derive a
                        // table index and a key index from state. Both indexes must fall inside
                        // the copied arrays.
                        tableIndex = (Integer) ((Method) cached).invoke(null, stateArgs);
                        Object[] keyArgs = {state};
                        Object cachedKey = ReflectionCache.cache.get(-204678676);
                        if (cachedKey == null) {
                            cachedKey = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) Color.alpha(0),
                                    41 - Color.blue(0)))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-204678676, cachedKey);
                        }
                        keyIndex = (Integer) ((Method) cachedKey).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    // A char times 32718 is at most 65535 * 32718 = 2144174130, which is below
                    // Integer.MAX_VALUE, so the product cannot overflow. Because of index % 4, the
                    // key needs four chars once the input reaches index 3.
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        // This step call gets state plus the two derived values. state.key is read
                        // after it and after the mix, so moving this call past that read would
                        // change the output.
                        Object[] stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = mixedKey;
                        stepArgs[0] = state;
                        Object cached = ReflectionCache.cache.get(786100179);
                        if (cached == null) {
                            int mode = View.MeasureSpec.getMode(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            cached = ((Class) ReflectionCache.loadClass(mode,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 42))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(786100179, cached);
                        }
                        ((Method) cached).invoke(null, stepArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    // Uses the same 32718 multiplier, now on the key char at keyIndex. The mix
                    // result overwrites table slot keyIndex, so later passes see a changed table.
                    int mixedTableKey = keyCopy[keyIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableValue;
                        mixArgs[0] = mixedTableKey;
                        Object cached = ReflectionCache.cache.get(1393811622);
                        if (cached == null) {
                            int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            cached = ((Class) ReflectionCache.loadClass(scrollDelay,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 42)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1393811622, cached);
                        }
                        mixed = (Character) ((Method) cached).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    tableCopy[keyIndex] = mixed;
                    // The key slot at keyIndex takes state.key before it is used for this
                    // character's output.
                    keyCopy[keyIndex] = state.key;
                    int outIndex = state.index;
                    char inputChar = inputChars[state.index];
                    // The three constant terms XOR fixed key fields with one mask and never change
                    // between characters. The final cast keeps the low 16 bits of the whole XOR.
                    output[outIndex] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (keyLong ^ 0xa5335e13c935d522L)
                            ^ (int) (keyInt ^ 0xa5335e13c935d522L) ^ (char) (int) (keyChar ^ 0xa5335e13c935d522L));
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only when every character succeeded, because any failure has already been
            // rethrown.
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The result is: prefix, then the optional infix, segment and separator, then firstPart, a
     * separator, secondPart, a separator, thirdPart, a separator and fourthPart. StringBuilder
     * appends a null part as the text null.
     */
    public final String build() {
        int step = branchCounter + 13;
        branchSeed = step % 128;
        String prefix;
        buildPrefix: {
            String segment;
            // An odd step takes this branch. With no requested modes getCapsMode returns 0, so
            // both branches use offset -272738340, and for any fling velocity below 72 both keys
            // are 0.
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int offset = -272738340 - TextUtils.getCapsMode("", 0, 0);
                Object[] result = new Object[1];
                decodeCipher(key, offset, "", "",
                        "", result);
                prefix = ((String) result[0]).intern();
                segment = readConfigSegment();
                // When disabled, the segment is read but dropped, and prefix stays the bare
                // decoded value.
                if (!enabled) {
                    break buildPrefix;
                }
            } else {
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() / 72);
                int offset = -272738340 >> TextUtils.getCapsMode("", 0, 1);
                Object[] result = new Object[1];
                decodeCipher(key, offset, "", "",
                        "", result);
                prefix = ((String) result[0]).intern();
                segment = readConfigSegment();
                if ((enabled ? 1 : 0) != 1) {
                    break buildPrefix;
                }
            }
            // A null or empty segment also leaves the prefix bare, even while enabled.
            if (!TextUtils.isEmpty(segment)) {
                StringBuilder builder = new StringBuilder().append(prefix);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41174);
                long uptimeMillis = SystemClock.uptimeMillis();
                // Uptime is positive after boot, so the sign term is 1 and the offset is 0.
                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                Object[] result = new Object[1];
                decodeCipher(key, offset, "", "", "", result);
                StringBuilder withSegment = builder.append(((String) result[0]).intern()).append(segment);
                char separatorKey = (char) (30021 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int separatorOffset = (ViewConfiguration.getTouchSlop() >> 8) + 424565039;
                Object[] separatorResult = new Object[1];
                decodeCipher(separatorKey, separatorOffset, "", "", "", separatorResult);
                // prefix now ends with the separator after the segment, so firstPart follows it
                // directly.
                prefix = withSegment.append(((String) separatorResult[0]).intern()).toString();
            }
        }
        // From here the same joining runs whether or not the segment block was added.
        StringBuilder builder = new StringBuilder().append(prefix).append(firstPart);
        char firstSeparatorKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30021);
        int firstSeparatorOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 424565039;
        Object[] firstSeparator = new Object[1];
        decodeCipher(firstSeparatorKey, firstSeparatorOffset, "", "", "", firstSeparator);
        StringBuilder withSecond = builder.append(((String) firstSeparator[0]).intern()).append(secondPart);
        // lastIndexOf on an empty string returns -1, giving key 2359. The offset is -772274839
        // while the double-tap timeout is below 65536.
        char secondSeparatorKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 2360);
        int secondSeparatorOffset = -772274839 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] secondSeparator = new Object[1];
        decodeCipher(secondSeparatorKey, secondSeparatorOffset, "", "", "", secondSeparator);
        StringBuilder withThird = withSecond.append(((String) secondSeparator[0]).intern()).append(thirdPart);
        // makeMeasureSpec(0, 0) is 0, so the key is 47005. The offset is -278220984 while uptime
        // is positive.
        char thirdSeparatorKey = (char) (47005 - View.MeasureSpec.makeMeasureSpec(0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        int thirdSeparatorOffset = -278220983 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] thirdSeparator = new Object[1];
        decodeCipher(thirdSeparatorKey, thirdSeparatorOffset, "", "", "", thirdSeparator);
        String built = withThird.append(((String) thirdSeparator[0]).intern()).append(fourthPart).toString();
        int nextStep = branchSeed + 87;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return built;
    }

    /**
     * Returns firstPart unchanged; only the static counters move.
     */
    public final String getFirstPart() {
        int step = branchSeed + 83;
        int counter = branchCounter = step % 128;
        int parity = step % 2;
        String value = firstPart;
        int nextStep = counter + 75;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Returns thirdPart unchanged, and moves the counters the other way round from getFirstPart.
     */
    public final String getThirdPart() {
        int step = branchCounter + 77;
        int counter = branchSeed = step % 128;
        int parity = step % 2;
        String value = thirdPart;
        int nextStep = counter + 41;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Clears enabled for this instance only, so later build() calls leave out the segment block.
     */
    public final void disable() {
        int counter = branchCounter;
        int step = counter + 57;
        branchSeed = step % 128;
        int parity = step % 2;
        enabled = false;
        int nextStep = counter + 121;
        branchSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 50 : 27) != 27) {
            try {
                int quotient = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static {
        // initKeys runs first, so decodeCipher's key fields are set before any static member of
        // this class can be used.
        initKeys();
        AudioTrack.getMinVolume();
        Color.argb(0, 0, 0, 0);
        int step = branchCounter + 37;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * This method is package-visible, so it can be called again, but it only sets the three fields
     * back to the same values.
     */
    static void initKeys() {
        keyInt = -919218910;
        keyLong = -7917098030826708776L;
        keyChar = (char) 54530;
    }

    /**
     * Passes this as args[0] of buildReplaced, together with two opposite int constants and an int
     * from a reflective call on this. The checked exceptions declared here are those of
     * Class.forName, getMethod and invoke.
     */
    public final String getReplaced() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (String) buildReplaced(new Object[]{this}, -173490334, 173490334,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Lets decodeCipher rethrow checked throwables from its reflective calls without declaring
     * them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
