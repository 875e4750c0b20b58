/*
 * Routes log calls to Android's Log at error, info, debug and verbose levels, gating each on the
 * SDK settings' debug mode and configured log level. Public methods pass work to private helpers
 * or to dispatch, which adds its first two int keys to choose a branch. A sum of 1 builds a log
 * tag by putting a decoded prefix before the given tag. A sum of 0 writes a debug line, 2 a
 * verbose line and 3 an error line. Every Log call gets its tag from branch 1, which decodes its
 * prefix through decryptWith using static tables set by initialize. Many methods also step the
 * shared static counters, each kept in 0..127 by taking the sum modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.lang.reflect.Method;

public final class Logger {
    // Running counters that every call advances.
    private static int stateB;
    private static int cursorA = 1;
    private static int stateA = 1;
    /**
     * When useByteOrder is false, decryptWith reads keyString characters if this is true, and
     * indexMapping if it is false.
     */
    private static boolean reverseOrder;
    /**
     * decryptWith passes this through a cached reflected int-to-int method to get the key that it
     * subtracts from each table character.
     */
    private static int cipherSeed;
    /**
     * Character table that decryptWith indexes; each entry is first mapped through a reflected
     * int-to-char method into a fresh array, so this field itself is left as set.
     */
    private static char[] encodedChars;
    /**
     * When true, decryptWith reads the ISO-8859-1 bytes of encodedString and adds offset to each
     * index, rather than subtracting it.
     */
    private static boolean useByteOrder;
    private static int cursorB;

    static {
        // Sets the table, seed and both mode flags that decryptWith reads.
        initialize();
        KeyEvent.getMaxKeyCode();
        // With stateA at its initial 1, sum is 48, so cursorB starts at 48 and the odd-sum branch
        // is not taken.
        int sum = stateA + 47;
        cursorB = sum % 128;
        if (sum % 2 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Throws any Throwable unchecked: the cast to the type parameter is erased, so checked
     * exceptions from reflection leave decryptWith without a throws clause. The declared return
     * type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Sets the decoding inputs that decryptWith reads; the static block calls it at class load.
     */
    static void initialize() {
        reverseOrder = true;
        encodedChars = new char[]{};
        useByteOrder = true;
        cipherSeed = 343349699;
    }

    private static String decodeString(String encodedString) {
        // The key pair adds up to 1, so dispatch takes its tag-building branch and returns the
        // prefixed tag; the time-based last argument has no effect on the branch.
        return (String) dispatch(new Object[]{encodedString}, 1041568643, -1041568642, (int) System.currentTimeMillis());
    }

    /**
     * Forwards with no throwable through logErrorChecked, so whether the line appears outside
     * debug mode depends on that method's parity choice.
     */
    public static void logError(String tag, String label) {
        int sum = stateA + 21;
        cursorB = sum % 128;
        int parity = sum % 2;
        logErrorChecked(tag, label, (Throwable) null);
        int next = cursorB + 25;
        stateA = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = 1 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Same as logErrorAlways with a null throwable.
     */
    public static void logErrorAlwaysNoCause(String tag, String label) {
        int sum = cursorB + 95;
        stateA = sum % 128;
        int parity = sum % 2;
        logErrorAlways(tag, label, (Throwable) null);
        int next = cursorB + 89;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Passes enabled as false, so the message reaches Log.e only while debug mode is on, tagged
     * with tag.
     */
    public static void logErrorAlways(String tag, String label, Throwable throwable) {
        int sum = stateA + 37;
        cursorB = sum % 128;
        logErrorInternal(tag, tag, label, throwable, false);
    }

    public static void logErrorChecked(String tag, String label, Throwable throwable) {
        int sum = stateA + 119;
        cursorB = sum % 128;
        // The enabled flag follows counter parity. With stateA = 1, sum is 120 (even) and enabled
        // is true. With stateA = 2, sum is 121 (odd) and enabled is false, so the line then prints
        // only in debug mode.
        if (sum % 2 != 0) {
            logErrorInternal(tag, tag, label, throwable, false);
        } else {
            logErrorInternal(tag, tag, label, throwable, true);
        }
    }

    /**
     * Debug mode tags the line with tag; otherwise the separate label is used. debugOperation
     * reaches this method with both set to the same tag.
     */
    public static void logErrorWithLabel(String tag, String label, String message, boolean enabled) {
        int sum = stateA + 105;
        cursorB = sum % 128;
        int parity = sum % 2;
        logErrorInternal(tag, label, message, null, enabled);
        int next = stateA + 101;
        cursorB = next % 128;
        if (next % 2 != 0) {
            try {
                int trap = 75 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes the caller's enabled flag straight through and uses tag as both tag and label.
     */
    public static void logErrorWithFlag(String tag, String label, Throwable throwable, boolean enabled) {
        int sum = stateA + 37;
        cursorB = sum % 128;
        int parity = sum % 2;
        logErrorInternal(tag, tag, label, throwable, enabled);
        int next = stateA + 1;
        cursorB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * There are two paths. With debug mode off, Log.e fires only when enabled is true and the
     * configured level admits ERROR, tagged with label. With debug mode on, it always fires,
     * tagged with tag, ignoring enabled and the level. Both paths build the final tag by calling
     * dispatch with a key pair that adds up to 1.
     */
    private static void logErrorInternal(String tag, String label, String message, Throwable throwable, boolean enabled) {
        int sum = cursorB + 101;
        stateA = sum % 128;
        int parity = sum % 2;
        if (!isLogSuppressed()) {
            if (enabled && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int next = stateA + 23;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    Log.e((String) dispatch(new Object[]{label}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message, throwable);
                } else {
                    Log.e((String) dispatch(new Object[]{label}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message, throwable);
                    try {
                        int trap = 3 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return;
        }
        Log.e((String) dispatch(new Object[]{tag}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message, throwable);
    }

    /**
     * Passes enabled as true, so info lines print when the level admits INFO or when debug mode is
     * on.
     */
    public static void logInfo(String tag, String label) {
        int sum = cursorB + 37;
        stateA = sum % 128;
        logInfoInternal(tag, tag, label, true);
        int next = cursorB + 23;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes enabled as false: the message appears only in debug mode.
     */
    public static void logInfoUnchecked(String tag, String label) {
        int sum = stateA + 35;
        cursorB = sum % 128;
        int parity = sum % 2;
        logInfoInternal(tag, tag, label, false);
        int next = cursorB + 49;
        stateA = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Same gating as logErrorInternal, but for the INFO level and Log.i, with no throwable.
     */
    private static void logInfoInternal(String tag, String label, String message, boolean enabled) {
        if (!isLogSuppressed()) {
            if (enabled && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                Log.i((String) dispatch(new Object[]{label}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
            }
            return;
        }
        int sum = stateA + 13;
        cursorB = sum % 128;
        int parity = sum % 2;
        Log.i((String) dispatch(new Object[]{tag}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
        int next = stateA + 47;
        cursorB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Goes to dispatch branch 0 with enabled true and no parameter, producing a Log.d line when
     * debug mode is on or the level admits DEBUG.
     */
    public static void logDebug(String tag, String message) {
        int sum = stateA + 3;
        cursorB = sum % 128;
        boolean trapAfter = sum % 2 != 0;
        logDebugInternal(tag, tag, message, null);
        if (trapAfter) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 91;
        cursorB = next % 128;
        int parity = next % 2;
    }

    /**
     * With a non-null param, dispatch appends a decoded separator and param.toString() to message
     * before logging.
     */
    public static void logDebug(String tag, String message, Object param) {
        int sum = cursorB + 5;
        stateA = sum % 128;
        boolean trapAfter = sum % 2 == 0;
        logDebugInternal(tag, tag, message, param);
        if (trapAfter) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void logDebugInternal(String tag, String label, String message, Object param) {
        int sum = cursorB + 97;
        stateA = sum % 128;
        int parity = sum % 2;
        // Packs the five-entry payload that dispatch branch 0 expects: tag, label, message, param,
        // enabled. The key pair -1119540476 and 1119540476 adds up to 0.
        dispatch(new Object[]{tag, label, message, param, Boolean.valueOf(true)}, -1119540476, 1119540476, (int) System.currentTimeMillis());
        int next = stateA + 83;
        cursorB = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void logErrorQuiet(String tag, String label) {
        int sum = stateA + 27;
        cursorB = sum % 128;
        boolean trapAfter = sum % 2 != 0;
        // Goes through logVerbose with no param, so the output is a Log.d line printed only in
        // debug mode.
        logVerbose(tag, label, null);
        if (trapAfter) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void logVerbose(String tag, String message, Object param) {
        int sum = cursorB + 5;
        stateA = sum % 128;
        int parity = sum % 2;
        // Sends enabled as false to dispatch branch 0, so the line is written with Log.d and only
        // while debug mode is on; the configured level is not consulted on this path.
        dispatch(new Object[]{tag, tag, message, param, Boolean.valueOf(false)}, -1119540476, 1119540476, (int) System.currentTimeMillis());
        int next = cursorB + 45;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    // Decodes a string from the character table and stores it in result[0].
    private static void decryptWith(int[] indexMapping, String keyString, int offset, String encodedString, Object[] result) {
        try {
            // Java bytes are signed, so byte values from -128 to 127 are added to offset before
            // indexing the table.
            byte[] encodedBytes = encodedString != null ? encodedString.getBytes("ISO-8859-1") : null;
            char[] chars = keyString != null ? keyString.toCharArray() : null;
            // Holds length and read position; the reversed loops below pass it to a reflected step
            // method.
            DecodeState knuth = new DecodeState();
            char[] table = encodedChars;
            Throwable failure;
            // Any failure in a reflected call sets failure and leaves this block for the
            // cause-unwrapping rethrow below; a successful decode returns from inside.
            decode:
            {
                if (table != null) {
                    int base = stateB;
                    int sum = base + 31;
                    cursorA = sum % 128;
                    int parity = sum % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int next = base + 15;
                    cursorA = next % 128;
                    int nextParity = next % 2;
                    // Each character goes through a reflected int-to-char method, looked up once
                    // and cached in ReflectionCache.methodCache under 122475841.
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(122475841);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122475841, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    // Only the local reference changes, so every call starts again from the
                    // unmapped encodedChars.
                    table = mapped;
                }
                int seed = cipherSeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(122565214);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                41 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(122565214, method);
                    }
                    // The key is recomputed from cipherSeed on each call through a method cached
                    // under 122565214.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // There are three read orders: useByteOrder reads encodedBytes, otherwise
                // reverseOrder reads keyString chars, otherwise indexMapping. Each walks its
                // source from last to first, so decoded[i] comes from source[length - 1 - i]; with
                // length 3, decoded[0] uses source[2].
                if (!useByteOrder) {
                    if (!reverseOrder) {
                        knuth.length = indexMapping.length;
                        char[] decoded = new char[knuth.length];
                        knuth.read = 0;
                        while (knuth.read < knuth.length) {
                            int sum = cursorA + 121;
                            stateB = sum % 128;
                            int parity = sum % 2;
                            // Subtracts offset from the index value, where the byte path adds it.
                            // An index outside the table throws ArrayIndexOutOfBoundsException,
                            // which the outer catch rethrows.
                            decoded[knuth.read] = (char) (table[indexMapping[knuth.length - 1 - knuth.read] - offset] - key);
                            knuth.read++;
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    int sum = cursorA + 85;
                    stateB = sum % 128;
                    int parity = sum % 2;
                    // chars is null when keyString is null, so this path needs a non-null
                    // keyString.
                    knuth.length = chars.length;
                    char[] decoded = new char[knuth.length];
                    knuth.read = 0;
                    // knuth.read is not advanced in this loop body. The loop ends only if the
                    // cached two-argument method, given knuth in both slots, moves read up to
                    // length.
                    while (knuth.read < knuth.length) {
                        decoded[knuth.read] = (char) (table[chars[knuth.length - 1 - knuth.read] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = knuth;
                            args[0] = knuth;
                            Object method = ReflectionCache.methodCache.get(-1176441533);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) KeyEvent.getDeadChar(0, 0),
                                        41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1176441533, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // encodedBytes is null when encodedString is null, so this default path needs a
                // non-null string.
                knuth.length = encodedBytes.length;
                char[] decoded = new char[knuth.length];
                knuth.read = 0;
                while (true) {
                    if (knuth.read >= knuth.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // Example: with offset 127 and a byte of -1, the table index is 126, and the
                    // output char is that entry minus key.
                    decoded[knuth.read] = (char) (table[encodedBytes[knuth.length - 1 - knuth.read] + offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = knuth;
                        args[0] = knuth;
                        Object method = ReflectionCache.methodCache.get(-1176441533);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""), (char) KeyEvent.keyCodeFromString(""),
                                    41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1176441533, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes every Throwable, including the ones thrown just above, out unchecked through
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    // Picks the tag-prefix, verbose, error or debug path from the mixed value of the three keys.
    public static Object dispatch(Object[] payload, int op, int modeKey, int counter) {
        // both is op & modeKey by De Morgan; either is op | modeKey.
        int both = ~(~op | ~modeKey);
        int either = op | modeKey;
        // Bit by bit, this reduces to op + modeKey, independent of counter. A bit adds 0 when
        // neither key bit is set, 1 when exactly one is set and 2 when both are, and the counter
        // terms cancel. Example: 1041568643 + (-1041568642) = 1.
        int operation = op * -755 + modeKey * -755 + both * 1512 + (~(either | counter) | both) * -756 + (either | ~counter) * 756;
        Object result = null;
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    // Sum 0, and any sum other than 1, 2 or 3, expects five payload entries: tag,
                    // label, message, param and a Boolean enabled.
                    String tag = (String) payload[0];
                    String label = (String) payload[1];
                    String message = (String) payload[2];
                    Object param = payload[3];
                    boolean enabled = (Boolean) payload[4];
                    if (param != null) {
                        StringBuilder builder = new StringBuilder().append(message);
                        // Thread priorities run from -20 to 19, so priority + 20 is below 64 and
                        // the shift yields 0, giving offset 127, the same as in branch 1.
                        int offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] decoded = new Object[1];
                        decryptWith(null, null, offset, "", decoded);
                        message = builder.append(((String) decoded[0]).intern()).append(param.toString()).toString();
                        int sum = cursorB + 115;
                        stateA = sum % 128;
                        int parity = sum % 2;
                    }
                    // Same gating as the error and info paths. Outside debug mode the line uses
                    // label and needs both enabled and a level that admits DEBUG; in debug mode it
                    // is always written under tag.
                    if (!isLogSuppressed()) {
                        if (enabled && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                            Log.d((String) dispatch(new Object[]{label}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
                        }
                    } else {
                        int sum = cursorB + 9;
                        stateA = sum % 128;
                        int parity = sum % 2;
                        Log.d((String) dispatch(new Object[]{tag}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
                    }
                } else {
                    // Sum 3, as from logFlag's keys, goes to debugOperation with tag, message and
                    // a Boolean.
                    result = debugOperation(payload);
                }
            } else {
                // Sum 2, as from logWarning's keys -1082378131 and 1082378133, goes to
                // verboseOperation with a three-entry payload.
                result = verboseOperation(payload);
            }
        } else {
            // Sum 1 builds the tag used by every Log call: the decoded prefix followed by the
            // given tag. This branch makes no further dispatch call, so the tag lookups from the
            // other branches end here.
            String tag = (String) payload[0];
            StringBuilder builder = new StringBuilder();
            int offset = 127 - Color.red(0);
            Object[] decoded = new Object[1];
            decryptWith(null, null, offset, "", decoded);
            result = builder.append(((String) decoded[0]).intern()).append(tag).toString();
            int sum = cursorB + 11;
            stateA = sum % 128;
            int parity = sum % 2;
        }
        return result;
    }

    /**
     * Reads the level from the SdkSettings singleton on every call, so a level change applies from
     * the next log line on.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int sum = cursorB + 61;
        stateA = sum % 128;
        ISAdQualityLogLevel level;
        if (sum % 2 != 0) {
            level = SdkSettings.getInstance().getLogLevel();
        } else {
            level = SdkSettings.getInstance().getLogLevel();
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateA + 47;
        cursorB = next % 128;
        if (next % 2 != 0) {
            try {
                int trap = 27 / 0;
                return level;
            } catch (Throwable e) {
                throw e;
            }
        }
        return level;
    }

    // When true, messages are logged whatever the configured level or flag.
    private static boolean isLogSuppressed() {
        int sum = stateA + 71;
        cursorB = sum % 128;
        int parity = sum % 2;
        // The flag is the SdkSettings debug mode, read fresh on each call.
        boolean debugMode = SdkSettings.getInstance().isDebugMode();
        int next = cursorB + 59;
        stateA = next % 128;
        if (next % 2 != 0) {
            return debugMode;
        }
        try {
            int trap = 1 / 0;
            return debugMode;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object verboseOperation(Object[] payload) {
        // Only three payload entries are read and there is no enabled flag. Debug mode logs under
        // tag unconditionally; otherwise label is used and the level must admit VERBOSE.
        String tag = (String) payload[0];
        String label = (String) payload[1];
        String message = (String) payload[2];
        int sum = stateA + 121;
        cursorB = sum % 128;
        checkLevel:
        {
            if (sum % 2 != 0) {
                boolean forced = isLogSuppressed();
                int forcedFlag;
                try {
                    int trap = 7 / 0;
                    forcedFlag = forced ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (forcedFlag == 0) {
                    break checkLevel;
                }
            } else if (!isLogSuppressed()) {
                break checkLevel;
            }
            int next = stateA + 59;
            cursorB = next % 128;
            if (next % 2 != 0) {
                Log.v((String) dispatch(new Object[]{tag}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Log.v((String) dispatch(new Object[]{tag}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
            return null;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v((String) dispatch(new Object[]{label}, 1041568643, -1041568642, (int) System.currentTimeMillis()), message);
        }
        int next = cursorB + 77;
        stateA = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        try {
            int trap = 8 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object debugOperation(Object[] payload) {
        // payload[1] is used as the message, not as a label, and the line is logged at error level
        // through logErrorWithLabel with tag as both tag and label.
        String tag = (String) payload[0];
        String message = (String) payload[1];
        boolean enabled = (Boolean) payload[2];
        int sum = stateA + 115;
        cursorB = sum % 128;
        boolean trapAfter = sum % 2 != 0;
        logErrorWithLabel(tag, tag, message, enabled);
        if (trapAfter) {
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = cursorB + 115;
        stateA = next % 128;
        int parity = next % 2;
        return null;
    }

    public static void logWarning(String tag, String message) {
        int sum = stateA + 35;
        cursorB = sum % 128;
        int parity = sum % 2;
        Object[] arg = new Object[]{tag, tag, message};
        // Sum 2 sends this to verboseOperation, so the line is written with Log.v and gated on
        // VERBOSE, with tag as both tag and label.
        dispatch(arg, -1082378131, 1082378133, (int) System.currentTimeMillis());
        int next = cursorB + 105;
        stateA = next % 128;
        if (next % 2 == 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void logWarningInternal(String tag, String label, String message) {
        // Like logWarning, but with a separate label that is used when debug mode is off.
        dispatch(new Object[]{tag, label, message}, -1082378131, 1082378133, (int) System.currentTimeMillis());
    }

    public static void logMessage(String tag, String format, String message, Object param, boolean enabled) {
        // Direct entry to branch 0 with a caller-chosen label and enabled flag; a non-null param
        // is appended after a decoded separator.
        dispatch(new Object[]{tag, format, message, param, Boolean.valueOf(enabled)}, -1119540476, 1119540476, (int) System.currentTimeMillis());
    }

    public static void logFlag(String tag, String format, boolean param) {
        // Sum 3 routes to debugOperation, which treats format as the message and param as the
        // enabled flag for an error-level line.
        dispatch(new Object[]{tag, format, Boolean.valueOf(param)}, -2057200567, 2057200570, (int) System.currentTimeMillis());
    }
}
