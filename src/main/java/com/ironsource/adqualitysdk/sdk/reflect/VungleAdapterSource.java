/*
 * Supplies the strings and classes an adapter-source contract asks for: an SDK info pair, an ad
 * unit id, a class name, a target client class and a config bridge. Every string is rebuilt at
 * call time from embedded data by a decoder, and each of the two nested subclasses has its own
 * decoder and key constants. Each decoder builds its output one character at a time and calls
 * helper methods that are found by reflection and cached in ReflectionCache under integer keys, so
 * only the first use of a helper pays for the lookup. Every public method and decoder also updates
 * a pair of plain static counters that are shared by all callers of its class, and some decoders
 * choose their branch from these counters. When a helper fails, the decoder unwraps its cause and
 * rethrows it unchecked.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.internal.network.VungleApiClient;

import java.lang.reflect.Method;

/**
 * Abstract base that implements the SDK info and ad unit id lookups. The concrete subclasses below
 * provide getClassName, verify and getConfigApi.
 */
public abstract class VungleAdapterSource implements AdapterSource {

    //region consts
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int callSeed = 1;
    /**
     * This class only reads callCounter and never writes it. Each call therefore leaves callSeed
     * at the same value, and no returned value depends on it.
     */
    private static int callCounter;
    /**
     * Selects the char-array path of decryptedStrings, but only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    /**
     * Base substitution table. Each entry is passed through a reflective helper into a local copy
     * before use, so this field itself is never changed.
     */
    private static char[] KEY0 = {};
    /**
     * While true, decryptedStrings takes the byte path and returns from it. The char path and the
     * int-code path run only when this flag is false.
     */
    private static boolean useByteInput = true;
    /**
     * Passed through a reflective helper to produce the integer that the decoding loops subtract
     * or multiply.
     */
    private static int KEY1 = 343349687;
    //endregion

    @Override
    public final StringDecoder.ChunkDecoder getSdkInfo() {
        // The mode bits of a zero measure spec are 0, so firstKey is 127.
        int firstKey = View.MeasureSpec.getMode(0) + 127;
        Object[] firstResult = new Object[1];
        // Only byteInput is supplied, which matches the byte path chosen while useByteInput is
        // true.
        decryptedStrings(null, null, firstKey,
                "",
                firstResult);
        // intern() returns the canonical pooled instance, so repeated calls hand back the same
        // String object.
        String first = ((String) firstResult[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume returns 1.0, so the sign term is 1 and secondKey is 127, the same key as
        // the first string.
        int secondKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
        Object[] secondResult = new Object[1];
        decryptedStrings(null, null, secondKey, "", secondResult);
        String second = ((String) secondResult[0]).intern();
        // Pairs the two decoded strings into one ChunkDecoder for the caller.
        StringDecoder.ChunkDecoder entry = new StringDecoder.ChunkDecoder(first, second);
        int step = callCounter + 19;
        callSeed = step % 128;
        int parity = step % 2;
        return entry;
    }

    @Override
    public final String getAdUnitId() {
        // Only advances callSeed; the key and the returned name do not depend on it.
        int step = callCounter + 15;
        callSeed = step % 128;
        int parity = step % 2;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison yields 1 and the key is 127.
        int key = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
        Object[] result = new Object[1];
        decryptedStrings(null, null, key, "", result);
        String name = ((String) result[0]).intern();
        int nextStep = callCounter + 25;
        callSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    //region private methods

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in decryptedString[0].
    private static void decryptedStrings(int[] codes, String charInput, int key, String byteInput,
                                         Object[] decryptedString) {
        // Every Throwable, checked ones included, leaves through sneakyThrow, so the method needs
        // no throws clause.
        try {
            Object bytesOrString = byteInput;
            // Worked example: with decodeSeed at its initial 1, step is 118, decodeCounter becomes
            // 118, and the even step leads to the conversion at the else-if branch.
            int step = decodeSeed + 117;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                try {
                    int unused = 36 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (byteInput != null) {
                    bytesOrString = byteInput.getBytes("");
                }
            } else if (byteInput != null) {
                // A null byteInput stays null; the byte path needs it non-null, because
                // bytes.length is read there.
                bytesOrString = byteInput.getBytes("");
            }
            byte[] bytes = (byte[]) bytesOrString;
            // A null charInput stays null, so the char path needs a non-null charInput.
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            // One cursor carries the output length (alen) and the current position (alChar) and is
            // handed to the advancing helper on every step.
            DecodeState cursor = new DecodeState();
            char[] table = KEY0;
            Throwable failure;
            // Any failing helper call stores its Throwable in failure and leaves this block, which
            // jumps straight to the unwrapping at the end.
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    // Maps the table one entry at a time; the mapped copy replaces the local
                    // reference only.
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // Looks the method up in the shared cache first; only on a miss is the
                            // class loaded and the method resolved, after which it is stored for
                            // later calls.
                            Object method = ReflectionCache.cache.get(122475841);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0') + 42))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(122475841, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // KEY1 goes through another cached helper; the resulting intValue is applied to
                // every output char.
                int keyValue = KEY1;
                int intValue;
                try {
                    Object[] args = {keyValue};
                    Object method = ReflectionCache.cache.get(122565214);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'), (char) Color.red(0),
                                View.MeasureSpec.getMode(0) + 41)).getMethod("", int.class);
                        ReflectionCache.cache.put(122565214, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // Byte path: the output has as many chars as the input has bytes.
                if ((useByteInput ? 1 : 0) != 0) {
                    cursor.alen = bytes.length;
                    char[] out = new char[cursor.alen];
                    cursor.alChar = 0;
                    // The loop has no increment of its own; it ends only after the helper call in
                    // the body moves alChar up to alen.
                    while (cursor.alChar < cursor.alen) {
                        // decodeCounter is not changed inside the loop, so every iteration takes
                        // the same branch. For example, decodeCounter 118 gives 137, which is odd,
                        // so the second formula is used each time and decodeSeed becomes 9.
                        int branch = decodeCounter + 19;
                        decodeSeed = branch % 128;
                        if ((branch % 2 == 0 ? 1 : 0) != 0) {
                            out[cursor.alChar] = (char) (table[bytes[cursor.alen + 1 + cursor.alChar] >> key] * intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.cache.get(-1176441533);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            TextUtils.getCapsMode("", 0, 0) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        } else {
                            // Reads the input from its end, so for alen 3 the slot at alChar 0
                            // takes bytes[2]. The byte plus key selects a table entry, and
                            // intValue is subtracted from it.
                            out[cursor.alChar] = (char) (table[bytes[cursor.alen - 1 - cursor.alChar] + key] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.cache.get(-1176441533);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                            41 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1176441533, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    // After the loop the chars become the result, and the counters are advanced
                    // once more before returning.
                    String s = new String(out);
                    int nextStep = decodeSeed + 103;
                    decodeCounter = nextStep % 128;
                    int parity = nextStep % 2;
                    decryptedString[0] = s;
                    return;
                }
                // Char path. It starts at position 0 when branch is even and at 1 when it is odd,
                // in which case out[0] keeps the zero char.
                if (useCharInput) {
                    int branch = decodeSeed + 7;
                    decodeCounter = branch % 128;
                    char[] out;
                    if ((branch % 2 != 0 ? 1 : 46) != 1) {
                        cursor.alen = chars.length;
                        out = new char[cursor.alen];
                        cursor.alChar = 0;
                    } else {
                        cursor.alen = chars.length;
                        out = new char[cursor.alen];
                        cursor.alChar = 1;
                    }
                    while (true) {
                        // The loop ends once the cursor reaches the input length; the finished
                        // chars are then stored.
                        if ((cursor.alChar < cursor.alen ? 1 : 0) == 0) {
                            String s = new String(out);
                            int nextStep = decodeCounter + 19;
                            decodeSeed = nextStep % 128;
                            if (nextStep % 2 == 0) {
                                try {
                                    ((Object) null).hashCode();
                                    decryptedString[0] = s;
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            decryptedString[0] = s;
                            return;
                        }
                        // Same reversed lookup as the byte path, but it subtracts key from the
                        // input char to pick the table entry.
                        out[cursor.alChar] = (char) (table[chars[cursor.alen - 1 - cursor.alChar] - key] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(-1176441533);
                            if (method == null) {
                                int classOffset = ViewConfiguration.getTouchSlop() >> 8;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                // Int-code path, reached only when both flags are false. codes must be non-null,
                // because its length sizes the output.
                cursor.alen = codes.length;
                char[] out = new char[cursor.alen];
                cursor.alChar = 0;
                int branch = decodeSeed + 69;
                decodeCounter = branch % 128;
                int parity = branch % 2;
                // This loop advances the cursor itself instead of calling the helper.
                while ((cursor.alChar < cursor.alen ? 1 : 0) == 1) {
                    // Example: with codes of length 2, out[0] is built from codes[1] and out[1]
                    // from codes[0].
                    out[cursor.alChar] = (char) (table[codes[cursor.alen - 1 - cursor.alChar] - key] - intValue);
                    cursor.alChar++;
                }
                decryptedString[0] = new String(out);
                return;
            }
            // Method.invoke wraps an exception thrown inside a helper in
            // InvocationTargetException, so its cause is rethrown when present; a lookup failure
            // has no cause and is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, escapes
     * unchecked. The return type lets callers write throw sneakyThrow(...), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion

    //region internal classes

    public static final class VungleAdsSource extends VungleAdapterSource {
        private static int decodeCounter;
        private static int decodeSeed = 1;
        private static int callCounter;
        private static int callSeed = 1;
        /**
         * XORed with a second constant when used, so only the combined value acts as the mask.
         */
        private static long KEY_LONG = 4156755635062418636L;

        @Override
        public final String getClassName() {
            int step = callCounter + 71;
            callSeed = step % 128;
            int parity = step % 2;
            // The decode key is 7001 plus the window touch slop shifted right by 8 bits.
            int key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7001;
            Object[] result = new Object[1];
            decode("",
                    key, result);
            // Interned, so repeated calls return the same String instance.
            String value = ((String) result[0]).intern();
            int nextStep = callCounter + 63;
            callSeed = nextStep % 128;
            // An odd nextStep returns the decoded name directly.
            if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                return value;
            }
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class verify() {
            // The counter update has no effect on the class returned.
            int step = callCounter + 95;
            callSeed = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int unused = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return VungleApiClient.class;
        }

        @Override
        public final BridgeBase getConfigApi() {
            // getTrimmedLength of an empty string is 0, so the key is always 4409.
            int key = 4409 - TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decode("", key, result);
            String value = ((String) result[0]).intern();
            // The decoded string is the only argument given to the bridge.
            VungleBridge configApi = new VungleBridge(value);
            // Unlike the other methods, this one writes callCounter, which getClassName and verify
            // then read for their own steps.
            int step = callSeed + 33;
            callCounter = step % 128;
            int parity = step % 2;
            return configApi;
        }

        // Decodes an obfuscated string with a per-character XOR key; the result is stored in result[0].
        private static void decode(String input, int seed, Object[] result) {
            try {
                // decodeSeed is advanced here, and step's parity picks which conversion branch
                // runs.
                int step = decodeCounter + 85;
                decodeSeed = step % 128;
                Object charsOrString;
                conversion: {
                    if ((step % 2 == 0 ? 51 : 89) != 89) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (input == null) {
                            charsOrString = input;
                            break conversion;
                        }
                    } else if ((input != null ? 0 : 1) == 1) {
                        charsOrString = input;
                        break conversion;
                    }
                    charsOrString = input.toCharArray();
                    int nextStep = decodeSeed + 57;
                    decodeCounter = nextStep % 128;
                    int parity = nextStep % 2;
                }
                char[] chars = (char[]) charsOrString;
                DecodeState cursor = new DecodeState();
                // The seed is kept only inside the cursor, so it reaches the work solely through
                // the helpers that receive the cursor.
                cursor.seed = seed;
                int length = chars.length;
                // First pass: each char becomes a masked long stored here. Second pass: each long
                // is narrowed back into a char.
                long[] values = new long[length];
                cursor.index = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        // Once index reaches the end, the first pass is done; index is reset to 0
                        // and the second pass begins.
                        if (cursor.index >= chars.length) {
                            char[] out = new char[length];
                            cursor.index = 0;
                            while (true) {
                                // The 74/70 pair acts as a boolean: 70 means index has reached the
                                // end and the string is finished.
                                if ((cursor.index < chars.length ? 74 : 70) == 70) {
                                    String s = new String(out);
                                    int nextStep = decodeSeed + 105;
                                    decodeCounter = nextStep % 128;
                                    if ((nextStep % 2 != 0 ? 8 : 84) != 8) {
                                        result[0] = s;
                                        return;
                                    }
                                    try {
                                        ((Object) null).hashCode();
                                        result[0] = s;
                                        return;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // Narrowing to char keeps the low 16 bits; for example 0x10041
                                // becomes 0x0041, the letter A.
                                out[cursor.index] = (char) (int) values[cursor.index];
                                // As in the first pass, only this helper call moves index forward;
                                // the loop has no increment of its own.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.cache.get(-453221336);
                                    if (method == null) {
                                        int classOffset = ViewConfiguration.getTapTimeout() >> 16;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(classOffset,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1),
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 41))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-453221336, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    // Leaves the inner loop with failure set; control then falls
                                    // through to the unwrapping below.
                                    break;
                                }
                            }
                        } else {
                            // position is captured before the helpers run, so the value lands in
                            // this character's slot even if a helper moves index.
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = cursor;
                                args[1] = cursor;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-897560928);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (48 - AndroidCharacter.getMirror('0')),
                                            View.MeasureSpec.getMode(0) + 41))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-897560928, method);
                                }
                                // The helper receives the char code and the cursor twice and
                                // returns the long for this position.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Both constants fold into one mask, and because XOR undoes itself,
                            // applying the same mask twice restores the input.
                            values[position] = longValue ^ (KEY_LONG ^ 0x6491e27535bba3eeL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.cache.get(-453221336);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) View.MeasureSpec.getSize(0), TextUtils.indexOf("", '0', 0, 0) + 42))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-453221336, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Success moves on to the next character; reaching the catch
                                // instead records failure and falls through to the unwrap.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                    }
                    // Rethrows the helper's own exception when invoke wrapped it, and the failure
                    // itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Subclass that targets the VungleApiClient of the com.vungle.warren package. Its decoder
     * mixes each character with two key arrays that are rewritten as decoding proceeds.
     */
    public static final class VungleWarrenSource extends VungleAdapterSource {
        private static int decodeCounter;
        private static int decodeSeed = 1;
        /**
         * KEY_LONG, KEY_CHAR and KEY_INT are each XORed with the same constant in decode before
         * use.
         */
        private static long KEY_LONG = -6542782394566060766L;
        private static int callSeed;
        private static char KEY_CHAR = '\uc217';
        private static int KEY_INT = -919218910;
        private static int callCounter = 1;

        @Override
        public final String getClassName() {
            int step = callCounter + 77;
            callSeed = step % 128;
            int parity = step % 2;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // When the zoom timeout is positive, the sign term is 1 and the mask is 0.
            char mask = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 35738756;
            Object[] result;
            // resultAlias and result name the same one-slot array that decode fills.
            Object[] resultAlias = result = new Object[1];
            // decode takes mask, shift, secondKey, firstKey and input in that order.
            decode(mask, shift, "", "",
                    "",
                    result);
            String value = ((String) resultAlias[0]).intern();
            int nextStep = callCounter + 73;
            callSeed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        @Override
        public final Class verify() {
            // Both branches assign the same class, so verify returns the warren client class
            // whatever the counter holds.
            int step = callCounter + 77;
            callSeed = step % 128;
            Class<com.vungle.warren.VungleApiClient> target;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                target = com.vungle.warren.VungleApiClient.class;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = com.vungle.warren.VungleApiClient.class;
            }
            return target;
        }

        @Override
        public final BridgeBase getConfigApi() {
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, so the sign term is 0 and the mask is 42936.
            char mask = (char) (42936 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so shift is 0.
            int shift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] result;
            Object[] resultAlias = result = new Object[1];
            decode(mask, shift, "", "", "", result);
            String value = ((String) resultAlias[0]).intern();
            // The decoded string is the only argument given to the config API.
            LegacyKeyedConfigApi configApi = new LegacyKeyedConfigApi(value);
            int step = callCounter + 121;
            callSeed = step % 128;
            if ((step % 2 != 0 ? 72 : 0) != 72) {
                return configApi;
            }
            try {
                int unused = 65 / 0;
                return configApi;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string with two rotating key tables; the result is stored in result[0].
        private static void decode(char mask, int shift, String secondKey, String firstKey, String input,
                                   Object[] result) {
            try {
                // decodeCounter is advanced here, and step's parity picks which conversion branch
                // runs.
                int step = decodeSeed + 109;
                decodeCounter = step % 128;
                Object inputChars;
                conversion: {
                    if (step % 2 != 0) {
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (input == null) {
                            inputChars = input;
                            break conversion;
                        }
                    } else if (input == null) {
                        inputChars = input;
                        break conversion;
                    }
                    int nextStep = decodeCounter + 45;
                    decodeSeed = nextStep % 128;
                    int parity = nextStep % 2;
                    inputChars = input.toCharArray();
                }
                char[] chars = (char[]) inputChars;
                Object firstKeyChars;
                // The first key is turned into a char array when present; the second key is
                // converted the same way on the next lines.
                if ((firstKey != null ? 0 : 1) != 1) {
                    firstKeyChars = firstKey.toCharArray();
                    int nextStep = decodeSeed + 79;
                    decodeCounter = nextStep % 128;
                    int parity = nextStep % 2;
                } else {
                    firstKeyChars = firstKey;
                }
                char[] firstKeyArray = (char[]) firstKeyChars;
                char[] secondKeyArray = (char[]) ((secondKey != null ? 1 : 0) != 1 ? secondKey : secondKey.toCharArray());
                DecodeState state = new DecodeState();
                // The loop works on copies of both key arrays, which it rewrites as it goes.
                int firstLength = firstKeyArray.length;
                char[] firstCopy = new char[firstLength];
                int secondLength = secondKeyArray.length;
                char[] secondCopy = new char[secondLength];
                System.arraycopy(firstKeyArray, 0, firstCopy, 0, firstLength);
                System.arraycopy(secondKeyArray, 0, secondCopy, 0, secondLength);
                // firstKey needs at least one char and secondKey at least three, or these two
                // writes throw ArrayIndexOutOfBoundsException.
                firstCopy[0] ^= mask;
                secondCopy[2] += (char) shift;
                int inputLength = chars.length;
                char[] out = new char[inputLength];
                state.index = 0;
                // One output char is made per input char, and unlike the other decoders this loop
                // increments state.index itself.
                while ((state.index < inputLength ? 1 : 0) != 0) {
                    Throwable failure;
                    failed: {
                        int firstIndex;
                        int secondIndex;
                        try {
                            // Two helpers read the state and return firstIndex and secondIndex,
                            // which must fall inside both key copies because they are used as
                            // array indexes.
                            Object[] args = {state};
                            Object method = ReflectionCache.cache.get(844572084);
                            if (method == null) {
                                int classOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        41 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", Object.class);
                                ReflectionCache.cache.put(844572084, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] nextArgs = {state};
                            Object nextMethod = ReflectionCache.cache.get(-204678676);
                            if (nextMethod == null) {
                                nextMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) TextUtils.indexOf("", ""), -16777175 - Color.rgb(0, 0, 0)))
                                        .getMethod("", Object.class);
                                ReflectionCache.cache.put(-204678676, nextMethod);
                            }
                            secondIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // Cycles through the first four key chars; for example, index 5 reads
                        // firstCopy[1], whose value is then multiplied by 32718.
                        int product = firstCopy[state.index % 4] * 32718;
                        char keyChar = secondCopy[firstIndex];
                        // This helper's return value is ignored, so it acts only through the state
                        // it receives together with the product and key char.
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) keyChar;
                            args[1] = product;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(786100179);
                            if (method == null) {
                                int classOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                char classMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classOffset, classMask,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                        .getMethod("", Object.class, int.class, int.class);
                                ReflectionCache.cache.put(786100179, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The product and key char go to a helper whose returned char overwrites
                        // secondCopy[secondIndex].
                        int nextProduct = firstCopy[secondIndex] * 32718;
                        char nextKeyChar = secondCopy[firstIndex];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) nextKeyChar;
                            args[0] = nextProduct;
                            Object method = ReflectionCache.cache.get(1393811622);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (AndroidCharacter.getMirror('0') - 48),
                                        41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1393811622, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        secondCopy[secondIndex] = charValue;
                        // state.current is read only after the helpers have run, so it holds
                        // whatever they left in it.
                        firstCopy[secondIndex] = state.current;
                        int position = state.index;
                        char current = chars[state.index];
                        // firstCopy[secondIndex] was just set to state.current, so the input char
                        // is mixed with that value and the folded key constants.
                        long mixed = firstCopy[secondIndex] ^ current ^ (KEY_LONG ^ 0xa5335e13c935d522L);
                        // Narrowing to char keeps the low 16 bits of the mixed value as the output
                        // char.
                        out[position] = (char) (int) ((int) (KEY_INT ^ 0xa5335e13c935d522L) ^ mixed
                                ^ (char) (int) (KEY_CHAR ^ 0xa5335e13c935d522L));
                        state.index++;
                        continue;
                    }
                    // Rethrows the helper's own exception when invoke wrapped it, and the failure
                    // itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The finished chars become the result, and the counters are advanced once more.
                String s = new String(out);
                int nextStep = decodeCounter + 93;
                decodeSeed = nextStep % 128;
                int parity = nextStep % 2;
                result[0] = s;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Any Throwable escapes unchecked through the erased cast, and the method never returns
         * normally.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    //endregion
}
