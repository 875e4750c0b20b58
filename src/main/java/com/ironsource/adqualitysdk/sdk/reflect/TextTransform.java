package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.regex.Matcher;

public final class TextTransform {
    /**
     * Counters shared by applyTo, setSettings, decode and getKey; each call adds a constant to
     * one, stores the sum modulo 128 in the other, and the parity of the sum picks a branch.
     */
    private static int stateA;
    private static int stateB;
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * Value substituted for the last placeholder in decode, after key, region and listener.
     */
    private final String text;
    /**
     * When true, decode fills the listener placeholder with the settings' listener; when false it
     * deletes the placeholder.
     */
    private final boolean enabled;

    private static char xorChar;
    private static int intKey;
    private static long longKey;

    /**
     * Single static configuration shared by every instance; decode dereferences it, so it must be
     * set through setSettings first.
     */
    private static ConfigDetails settings;

    private static byte[] byteTable;
    private static short[] shortTable;
    private static int seedA;
    private static int seedB;
    private static int seedC;

    static {
        // stateB is set before initTables so the counters start from a known value before any
        // decoding takes place.
        stateB = 1;
        // Class initialization runs this before any static method is used, so the decoders never
        // see unset keys or seeds.
        initTables();
        Color.green(0);
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", '0', 0);
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMinVolume();
        Color.green(0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getZoomControlsTimeout();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getTapTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getTapTimeout();
        View.resolveSize(0, 0);
        ViewConfiguration.getEdgeSlop();
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.getTrimmedLength("");
        Color.alpha(0);
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionForGroup(0);
        Color.blue(0);
        ImageFormat.getBitsPerPixel(0);
        View.MeasureSpec.getSize(0);
        Color.red(0);
        ViewConfiguration.getTouchSlop();
        android.os.Process.getGidForName("");
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getScrollBarSize();
        TextUtils.lastIndexOf("", '0');
        Color.green(0);
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getThreadPriority(0);
        AudioTrack.getMinVolume();
        TextUtils.indexOf("", "");
        int counter = stateA + 33;
        stateB = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            try {
                int failure = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Neither argument is checked; both are only read later by decode.
     */
    public TextTransform(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    /**
     * Decodes the template for this instance and injects it into webView; any Exception from
     * decoding or injection is logged rather than propagated, while Errors still escape.
     */
    public final void applyTo(WebView webView) {
        // Parity example: stateA 10 gives 101, stateB becomes 101 and the odd sum selects branch
        // 17, which injects once and returns.
        int counter = stateA + 91;
        stateB = counter % 128;
        int branch = counter % 2 == 0 ? 22 : 17;
        Throwable error;
        // An exception caught inside this labelled block leaves through break, carrying the
        // throwable in error to the logging code after the block.
        injection: {
            try {
                if (branch == 17) {
                    WebViewBridge.inject(webView, decode());
                    return;
                }
                WebViewBridge.inject(webView, decode());
            } catch (Exception e) {
                error = e;
                break injection;
            }
            try {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Exception e) {
                    error = e;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Log tag key: the static touch slop is far below 256, so the shift is 0 and the key stays
        // 18475; the zero-size resolveSizeAndState adds 0 to the shift constant.
        char tagKey = (char) (18475 - (ViewConfiguration.getTouchSlop() >> 8));
        int tagShift = View.resolveSizeAndState(0, 0, 0) + 386844254;
        Object[] tagResult = new Object[1];
        obfuscate(tagKey, tagShift, "\0\0\0\0", "",
                "",
                tagResult);
        // Interning lets equal decoded tags share one String instance.
        String tag = ((String) tagResult[0]).intern();
        StringBuilder sb = new StringBuilder();
        short base = (short) (TextUtils.lastIndexOf("", '0') - 122);
        byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
        int key = -512677420 - View.MeasureSpec.getMode(0);
        // elapsedRealtime is positive once the device is running, so its sign contributes 1 and
        // lengthKey becomes 1 - 14 = -13.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int lengthKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 14;
        int index = 164581181 - Color.blue(0);
        Object[] messageResult = new Object[1];
        obfuscate2(base, mask, key, lengthKey, index, messageResult);
        // The message is the decoded prefix followed by the caught error's localized message,
        // logged under the decoded tag.
        Logger.logInfo(tag, sb.append(((String) messageResult[0]).intern()).append(error.getLocalizedMessage()).toString());
    }

    /**
     * Replaces the static settings for all instances; instances created earlier also see the new
     * value on their next decode.
     */
    public static void setSettings(ConfigDetails configDetails) {
        int counter = stateB + 57;
        stateA = counter % 128;
        int isSettingsSet = counter % 2 != 0 ? 1 : 0;
        // A null here is stored as given; decode would then fail when it reads the settings, and
        // applyTo would log that failure.
        settings = configDetails;
        if (isSettingsSet == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Fills the configured template with the key, region, listener and text.
    private String decode() {
        // Each replaceAll treats the decoded pattern as a regular expression, while
        // Matcher.quoteReplacement makes any $ or \ in the inserted values literal.
        try {
            int counter = stateB + 27;
            stateA = counter % 128;
            int region = counter % 2;
            ConfigDetails details = settings;
            // The template text is obtained from ConfigDetails.dispatch, using an integer that a
            // reflected call computes from the same settings object.
            String templateJson = (String) ConfigDetails.dispatch(new Object[]{details}, -1608267033, 1608267033,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, details)).intValue());
            // lastIndexOf on an empty string returns -1, so keyChar is -1 - (-1) = 0;
            // complexToFloat(0) is 0, so keyShift is 0 - 915212904.
            char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            int keyShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 915212904;
            Object[] keyPattern = new Object[1];
            obfuscate(keyChar, keyShift, "\0\0\0\0", "",
                    "",
                    keyPattern);
            // First substitution: the decoded key pattern is replaced by getKey's value; later
            // steps can still rewrite placeholders that this value happens to contain.
            String regexJson = templateJson.replaceAll(((String) keyPattern[0]).intern(), Matcher.quoteReplacement(getKey()));
            short base = (short) (TextUtils.indexOf("", '0', 0) + 110);
            byte mask = (byte) Color.red(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 512677398;
            int lengthKey = Color.red(0) - 27;
            int index = 164581211 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] regionPattern = new Object[1];
            obfuscate2(base, mask, key, lengthKey, index, regionPattern);
            String regionyJson = regexJson.replaceAll(((String) regionPattern[0]).intern(), Matcher.quoteReplacement(settings.getRegion()));
            String listeningJson;
            // Listener step: with a positive uptime and a maximum volume of 1.0, the first branch
            // decodes with char 36137 and shift 0. The second uses Color.alpha(0) + 36137 and a
            // fading-edge length shifted right by 16, also 36137 and 0, so both branches match the
            // same pattern.
            if ((enabled ? 83 : 14) != 14) {
                long uptimeMillis = SystemClock.uptimeMillis();
                char listenerChar = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36136);
                float maxVolume = AudioTrack.getMaxVolume();
                int listenerShift = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] listenerPattern = new Object[1];
                obfuscate(listenerChar, listenerShift, "\0\0\0\0", "",
                        "",
                        listenerPattern);
                listeningJson = regionyJson.replaceAll(((String) listenerPattern[0]).intern(), Matcher.quoteReplacement(settings.getListener()));
            } else {
                char listenerChar = (char) (Color.alpha(0) + 36137);
                int listenerShift = ViewConfiguration.getFadingEdgeLength() >> 16;
                Object[] listenerPattern = new Object[1];
                obfuscate(listenerChar, listenerShift, "\0\0\0\0", "",
                        "",
                        listenerPattern);
                listeningJson = regionyJson.replaceAll(((String) listenerPattern[0]).intern(), "");
            }
            // indexOf("", "") returns 0 and the packed group of 0L is 0, so the text pattern is
            // decoded with key 0 and shift 0.
            char textChar = (char) TextUtils.indexOf("", "");
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] textPattern = new Object[1];
            obfuscate(textChar, packedPositionGroup, "\0\0\0\0", "",
                    "",
                    textPattern);
            // The instance text is inserted last, so it is never rescanned for other placeholders.
            String resultJson = listeningJson.replaceAll(((String) textPattern[0]).intern(), Matcher.quoteReplacement(text));
            int next = stateA + 81;
            stateB = next % 128;
            int nextParity = next % 2;
            return resultJson;
        } catch (Throwable t) {
            // roster3 rethrows the original throwable unchanged, so callers see the real exception
            // type instead of a wrapper.
            throw roster3(t);
        }
    }

    /**
     * Returns the region stored in SdkConfig's config store; decode uses this value for the key
     * placeholder.
     */
    private static String getKey() {
        int counter = stateB + 125;
        stateA = counter % 128;
        String region;
        if ((counter % 2 != 0 ? 38 : 4) != 4) {
            // Both branches read the same config store value; only the parity of the counter
            // differs.
            region = SdkConfig.getInstance().getConfigStore().getRegion();
            try {
                int failure = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            region = SdkConfig.getInstance().getConfigStore().getRegion();
        }
        int next = stateB + 19;
        stateA = next % 128;
        int nextParity = next % 2;
        return region;
    }

    // Decodes an encoded string and stores it in result[0].
    private static void obfuscate(char key, int shift, String rand, String seq, String data, Object[] result) {
        // The data, seq and rand strings are turned into char arrays; rand seeds the working table
        // and seq seeds the working key.
        try {
            int counter = sequenceA + 37;
            sequenceB = counter % 128;
            Object dataValue;
            if ((counter % 2 == 0 ? 1 : 0) != 0) {
                int dataFlag;
                try {
                    ((Object) null).hashCode();
                    dataFlag = data != null ? 59 : 28;
                } catch (Throwable e) {
                    throw e;
                }
                if (dataFlag != 28) {
                    dataValue = data.toCharArray();
                } else {
                    dataValue = data;
                }
            } else if ((data != null ? 1 : 0) == 1) {
                dataValue = data.toCharArray();
            } else {
                dataValue = data;
            }
            char[] dataChars = (char[]) dataValue;
            // Copies the arrays so that the in-place updates below never alter the arrays derived
            // from the arguments.
            char[] seqChars = (char[]) ((seq != null ? 0 : 1) != 1 ? seq.toCharArray() : seq);
            Object randValue;
            if ((rand != null ? 1 : 0) != 1) {
                randValue = rand;
            } else {
                int step = sequenceB + 27;
                sequenceA = step % 128;
                int stepParity = step % 2;
                randValue = rand.toCharArray();
            }
            char[] randChars = (char[]) randValue;
            CipherState3 state = new CipherState3();
            int keyLength = seqChars.length;
            char[] keyChars = new char[keyLength];
            int tableLength = randChars.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(seqChars, 0, keyChars, 0, keyLength);
            System.arraycopy(randChars, 0, tableChars, 0, tableLength);
            // The key argument alters the first key char and the shift argument the third table
            // char, so calls sharing the same strings decode differently.
            keyChars[0] ^= key;
            tableChars[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            // Each pass yields one output char; empty data skips the loop and stores an empty
            // string.
            while (state.position < dataLength) {
                int step = sequenceA + 51;
                sequenceB = step % 128;
                int stepParity = step % 2;
                Throwable error;
                failure: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Reflected helpers are looked up once per id and then taken from
                        // ReflectionCache.cache; the two lookups here derive table and key indexes
                        // from the cipher state.
                        Object method = ReflectionCache.cache.get(844572084);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(-1 - android.os.Process.getGidForName(""),
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    KeyEvent.keyCodeFromString("") + 41)).getMethod("", Object.class);
                            ReflectionCache.cache.put(844572084, method);
                        }
                        // The returned indexes are used to index tableChars and keyChars directly,
                        // so they must fall within those arrays.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.cache.get(-204678676);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) ExpandableListView.getPackedPositionType(0L),
                                    (android.os.Process.myPid() >> 22) + 41)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-204678676, method2);
                        }
                        keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable t) {
                        error = t;
                        break failure;
                    }
                    // The key char is taken at position modulo 4, so the key cycles every four
                    // output positions.
                    int mixedKey = keyChars[state.position % 4] * 32718;
                    char tableChar = tableChars[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(786100179);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0'),
                                    (char) View.combineMeasuredStates(0, 0), 41 - KeyEvent.keyCodeFromString("")))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(786100179, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failure;
                    }
                    int mixedTable = keyChars[keyIndex] * 32718;
                    char tableValue = tableChars[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = mixedTable;
                        Object method = ReflectionCache.cache.get(1393811622);
                        if (method == null) {
                            int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 41))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1393811622, method);
                        }
                        // The helper combines the scaled key char with the table char into a new
                        // table char, which replaces the entry at keyIndex.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failure;
                    }
                    // Both working arrays are updated before the output char is computed, so each
                    // position depends on every earlier one.
                    tableChars[keyIndex] = charValue;
                    keyChars[keyIndex] = state.current;
                    int position = state.position;
                    char dataChar = dataChars[state.position];
                    // The output char is the updated key char XORed with the data char and with
                    // the three decoded key fields, truncated to 16 bits.
                    long mixed = keyChars[keyIndex] ^ dataChar ^ (longKey ^ 0xa5335e13c935d522L);
                    decoded[position] = (char) (int) ((int) (intKey ^ 0xa5335e13c935d522L) ^ mixed
                            ^ (char) (int) (xorChar ^ 0xa5335e13c935d522L));
                    state.position++;
                    continue;
                }
                // Reflection wraps helper failures, so the underlying cause is thrown when there
                // is one, otherwise the caught throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result goes into result[0] because the method has no return value; callers read
            // and cast that slot.
            result[0] = new String(decoded);
        } catch (Throwable t) {
            throw roster3(t);
        }
    }

    // Decodes an encoded string from the byte or short table and stores it in result[0].
    private static void obfuscate2(short base, byte mask, int key, int lengthKey, int index, Object[] result) {
        // The decoded characters accumulate in builder, and state holds the read position, the
        // current and previous chars, and a count.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The string length comes from a reflected helper applied to lengthKey and seedB; a
            // result of -1 makes the table path possible.
            int lengthSeed = seedB;
            Throwable error;
            failure: {
                int length;
                int lengthFlag;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.cache.get(-1903297911);
                    if (method == null) {
                        int classIndex = TextUtils.indexOf("", '0', 0) + 1;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 41)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-1903297911, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    lengthFlag = length == -1 ? 14 : 13;
                } catch (Throwable t) {
                    error = t;
                    break failure;
                }
                int fromTable;
                // A length other than -1 is used directly, and fromTable stays 0; with -1 an even
                // step sets fromTable to 1, an odd one to 0.
                if (lengthFlag != 14) {
                    int step = sequenceA + 29;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                    fromTable = 0;
                } else {
                    int step = sequenceB + 125;
                    sequenceA = step % 128;
                    if (step % 2 == 0) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                }
                // On the table path the length is read from the table at index plus the decoded
                // seedA, then offset by the decoded seedB.
                if (fromTable != 0) {
                    int step = sequenceB + 95;
                    sequenceA = step % 128;
                    int stepParity = step % 2;
                    byte[] bytes = byteTable;
                    // Each byteTable entry is passed through a reflected converter into a new
                    // array, leaving the static table untouched.
                    if ((bytes != null ? 1 : 0) != 0) {
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int j = 0; (j < byteCount ? 60 : 46) == 60; j++) {
                            byte raw = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(122654587);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int classIndex = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(122654587, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            converted[j] = byteValue;
                        }
                        bytes = converted;
                    }
                    // If no byte table is available, the length comes from shortTable instead.
                    if ((bytes != null ? 6 : 80) != 6) {
                        length = (short) ((short) (int) (shortTable[index + (int) (seedA ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (seedB ^ 0x6fa2494f6b365056L));
                    } else {
                        byte[] table = byteTable;
                        int tableSeed = seedA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableSeed;
                            args[0] = index;
                            Object method = ReflectionCache.cache.get(-1903297911);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        View.resolveSize(0, 0) + 41)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1903297911, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x6fa2494f6b365056L)
                                + (int) (seedB ^ 0x6fa2494f6b365056L));
                    }
                }
                // A length of zero or less appends nothing, and result[0] becomes an empty string.
                if (length > 0) {
                    // The start position is index + length - 2 plus the decoded seedA, plus 1 on
                    // the table path, and reading moves backward from there.
                    state.position = index + length - 2 + (int) (seedA ^ 0x6fa2494f6b365056L) + (fromTable != 0 ? 1 : 0);
                    int charSeed = seedC;
                    Object appended;
                    // The reflected helper sets state.current for the first char from key and
                    // seedC; its result is cast to StringBuilder and receives that char.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeed;
                        args[1] = key;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-2107390936);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    View.combineMeasuredStates(0, 0) + 41))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-2107390936, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failure;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // A decoded copy of byteTable is made by XOR with the 64-bit constant; the
                    // static array stays encoded.
                    byte[] bytes = byteTable;
                    if ((bytes != null ? 56 : 1) == 56) {
                        int step = sequenceB + 115;
                        sequenceA = step % 128;
                        int stepParity = step % 2;
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int j = 0; (j < byteCount ? 1 : 0) != 0; j++) {
                            converted[j] = (byte) (int) (bytes[j] ^ 0x6fa2494f6b365056L);
                        }
                        bytes = converted;
                    }
                    // Chooses between the byte and short tables for the remaining chars, length -
                    // 1 of them.
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // Each char is delta-coded from the previous one, e.g. previous 'a' (97) with
                    // (value + base) ^ mask = 2 gives 99, 'c'.
                    while ((state.count < length ? 1 : 0) == 1) {
                        int step = sequenceA + 41;
                        int stepMod = step % 128;
                        sequenceB = stepMod;
                        int stepParity = step % 2;
                        if ((useBytes != 0 ? 77 : 7) != 77) {
                            // The short path reads and then decrements the position, applying the
                            // same delta rule with 16-bit truncation.
                            short value = (short) (int) (shortTable[state.position--] ^ 0x6fa2494f6b365056L);
                            state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                        } else {
                            stepMod += 13;
                            sequenceA = stepMod % 128;
                            if (stepMod % 2 != 0) {
                                byte[] table = byteTable;
                                int position = state.position;
                                state.position = position >>> 0;
                                byte value = (byte) (int) (table[position] ^ 0x6fa2494f6b365056L);
                                state.current = (char) (state.previous % ((byte) (value - base) ^ mask));
                            } else {
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0x6fa2494f6b365056L);
                                // The byte path works the same way, but the sum is truncated to a
                                // signed byte before the mask.
                                state.current = (char) (state.previous + ((byte) (value + base) ^ mask));
                            }
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Helper failures are unwrapped to their cause so callers see the exception raised
            // inside the helper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw roster3(t);
        }
    }

    /**
     * Restores the fixed decoder keys and seeds; calling it again sets the same values.
     */
    static void initTables() {
        intKey = -1515157684;
        longKey = -6542782394566060766L;
        xorChar = '\ud522';
        seedA = -1660493675;
        seedB = 1798721658;
        seedC = 1975027239;
        // byteTable is given an empty array here, so the length-based loops over it do no work.
        byteTable = new byte[]{};
    }

    /**
     * Throws t without wrapping; the unchecked cast to T lets a checked throwable pass undeclared,
     * and the RuntimeException return type lets callers write throw roster3(t) even though the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException roster3(Throwable t) throws T {
        throw (T) t;
    }
}
