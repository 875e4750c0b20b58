/*
 * Wraps one remote configuration JSON document. The constructor parses it, copies five top-level
 * strings into fields and, when a nested object is present, pushes each of its entries into the
 * supplied Request listener. Settings, details, per-name entries and a version-matched value are
 * built from further sub-objects on first request and cached in fields, so later calls return the
 * same instances. Every JSON key is produced at run time by decodeXor, decodeChars or the settings
 * reader's decodeShifted, which rebuild characters through methods looked up by reflection and
 * cached in ReflectionCache. Most methods step static counters modulo 128, and the counter's
 * parity picks between code paths.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no setters: after construction only the lazily built cache fields change.
 */
public final class RemoteConfig {
    /**
     * Step counters shared by the decoders: each step adds a constant to one and stores the result
     * modulo 128 in the other, so both stay between 0 and 127.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Mixed with a constant before being passed to CipherState3.permuteChars, and passed unchanged
     * to the per-character reflective call in decodeXor; set once by initStatics.
     */
    private static long xorKeyA;
    /**
     * Counter pair stepped by the accessors in the same modulo 128 pattern as cursorA and cursorB.
     */
    private static int stateA;
    /**
     * XORed with a constant in decodeChars, and the result masks each long produced by its first
     * pass.
     */
    private static long xorKeyB;
    private static int stateB;
    /**
     * Built by getEntries on its first call; null until then.
     */
    private Map<String, AppConfig> entries;
    /**
     * Cached result of matchValue. It is null before the first call and whenever no rule matched,
     * and in both cases the lookup runs again.
     */
    private String matchedValue;
    /**
     * Built once by getSettings, with listener as its parent.
     */
    private Request settings;
    private ConfigDetails details;
    /**
     * Parsed document that every lazy getter reads from; it stays null when parsing fails, because
     * the constructor catches the error.
     */
    private JSONObject json;
    /**
     * Receives every entry of the nested object read by readEntries, and becomes the parent of the
     * settings Request.
     */
    private Request listener;
    /**
     * Also serves as the logging tag, and through versionOf it is passed to AppConfig, the
     * expression lexer and the parser.
     */
    private String version;
    /**
     * These string fields are filled with optString, so a missing key gives an empty string; they
     * stay null only if the constructor failed before reaching them.
     */
    private String region;
    private String token;
    private String endpoint;
    private String label;

    static {
        // Runs before any instance or decoder exists, so the counter and both cipher keys are set
        // before first use.
        stateB = 1;
        initStatics();
        View.getDefaultSize(0, 0);
        MotionEvent.axisFromString("");
        android.os.Process.myTid();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getKeyRepeatTimeout();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.myPid();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getMinimumFlingVelocity();
        // Advances stateB from stateA modulo 128, as the instance methods do.
        int next = stateA + 83;
        stateB = next % 128;
        int parity = next % 2;
    }

    // Selects one of the private readers from the arithmetic combination of the selector values.
    public static Object dispatch(Object[] args, int value, int key, int size) {
        // notSize and mixed are intermediate masks; ~mixed equals value & size, which the
        // expression below relies on.
        int notSize = ~size;
        int mixed = ~value | notSize;
        // Checked bit by bit, the expression reduces to value + key with int wraparound, and size
        // cancels out. The eight bit combinations of value, key and size give 0, 0, 1, 1, 1, 1, 2,
        // 2, which matches the sum each time. So readLabel is chosen only when value + key equals
        // 1. getLabel passes 1944065275 and -1944065274, which sum to 1. getVersion passes
        // -2121211849 and 2121211849, which sum to 0, so it reaches readVersion.
        return value * 370 + key * 370 + (value | key | notSize) * -369 + (~mixed | key) * -369
                + (~(value | size) | ~(~key | value) | ~(key | mixed)) * 369 != 1 ? readVersion(args) : readLabel(args);
    }

    /**
     * Package-level accessor that the anonymous readers use to reach the version field of the
     * enclosing instance; it steps stateA from stateB before returning.
     */
    static String versionOf(RemoteConfig config) {
        int next = stateB + 63;
        stateA = next % 128;
        int flag = next % 2 != 0 ? 42 : 1;
        String result = config.version;
        if (flag != 1) {
            try {
                int unused = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Parses the string, reads five top-level strings, and forwards a nested object to readEntries
     * when its key is present. Any failure, invalid JSON included, is caught and logged, and the
     * object is still created, with every field not yet assigned left null.
     */
    public RemoteConfig(String json, Request listener) {
        try {
            this.json = new JSONObject(json);
            this.listener = listener;
            // Each key is decoded with an integer index built from a platform call plus a base
            // number, and the decoded text is interned before it is used as a JSON key.
            int __key = View.combineMeasuredStates(0, 0) + 24107;
            Object[] __resultHolder = new Object[1];
            decodeChars("", __key, __resultHolder);
            // optString yields an empty string for a missing key, so version is non-null once this
            // line has run.
            this.version = this.json.optString(((String) __resultHolder[0]).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum AudioTrack volume, as -1, 0 or 1, is subtracted from the
            // base index.
            int __key1 = 65240 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] __resultHolder1 = new Object[1];
            decodeChars("", __key1, __resultHolder1);
            this.region = this.json.optString(((String) __resultHolder1[0]).intern());
            int __key2 = -ExpandableListView.getPackedPositionChild(0L);
            Object[] __resultHolder2 = new Object[1];
            decodeXor("", __key2, __resultHolder2);
            this.token = this.json.optString(((String) __resultHolder2[0]).intern());
            int __key3 = (KeyEvent.getMaxKeyCode() >> 16) + 1201;
            Object[] __resultHolder3 = new Object[1];
            decodeChars("", __key3, __resultHolder3);
            this.endpoint = this.json.optString(((String) __resultHolder3[0]).intern());
            int __key4 = 1 - TextUtils.getOffsetBefore("", 0);
            Object[] __resultHolder4 = new Object[1];
            decodeXor("", __key4, __resultHolder4);
            this.label = this.json.optString(((String) __resultHolder4[0]).intern());
            int __key5 = 50147 - Color.alpha(0);
            Object[] __resultHolder5 = new Object[1];
            decodeChars("", __key5, __resultHolder5);
            // Only when the decoded key exists is the nested object read; readEntries calls keys()
            // on it directly.
            if (this.json.has(((String) __resultHolder5[0]).intern())) {
                int __key6 = 50195 - AndroidCharacter.getMirror('0');
                Object[] __resultHolder6 = new Object[1];
                decodeChars("", __key6, __resultHolder6);
                this.readEntries(this.json.optJSONObject(((String) __resultHolder6[0]).intern()));
            }
        } catch (Throwable __t) {
            // The tag is the version as read so far, which is still null if the failure happened
            // before it was assigned.
            String tag = this.version;
            int __keyError = AndroidCharacter.getMirror('0') - 47;
            Object[] __resultHolderError = new Object[1];
            decodeXor("", __keyError, __resultHolderError);
            // logErrorAlways receives the tag, a decoded message and the throwable; construction
            // then completes normally.
            Logger.logErrorAlways(tag, ((String) __resultHolderError[0]).intern(), __t);
        }
    }

    /**
     * Produces plain text into resultHolder[0]. permuteChars first rearranges the characters using
     * xorKeyA mixed with a constant and keyIndex. The first four characters of that array then act
     * as a repeating mask, and every later character is replaced through a method invoked by
     * reflection. The result is taken from index 4 onward, so it is decoded.length - 4 characters
     * long; a ten-character array yields six characters.
     */
    private static void decodeXor(String encrypted, int keyIndex, Object[] resultHolder) {
        try {
            Object source = encrypted;
            int next = cursorB + 27;
            cursorA = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 1 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (encrypted != null) {
                    source = encrypted.toCharArray();
                }
            } else if ((encrypted != null ? 19 : 37) == 19) {
                source = encrypted.toCharArray();
            }
            char[] encryptedChars = (char[]) source;
            CipherState3 pointer = new CipherState3();
            char[] decoded = CipherState3.permuteChars(xorKeyA ^ 0x98c59936b5d190bfL, encryptedChars, keyIndex);
            // Decoding starts at index 4 because indexes 0 to 3 hold the mask that pos % 4 cycles
            // through; these are never written, so the mask stays intact.
            pointer.pos = 4;
            Throwable failure;
            while (true) {
                // No statement in this loop writes pointer.pos directly. The loop relies on the
                // second reflective call, which receives the pointer, to move pos forward until it
                // reaches the array length.
                if ((pointer.pos < decoded.length ? 0 : 1) != 0) {
                    resultHolder[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                int step = cursorA + 97;
                cursorB = step % 128;
                int stepParity = step % 2;
                // index is the position counted from the first output character, passed as the
                // offset argument.
                pointer.index = pointer.pos - 4;
                int position = pointer.pos;
                // Each character is XORed with the mask character at the same position modulo 4;
                // at pos 9 that is decoded[1].
                long mixed = decoded[pointer.pos] ^ decoded[pointer.pos % 4];
                long offset = pointer.index;
                long key = xorKeyA;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The Method is resolved once per integer id and kept in
                    // ReflectionCache.cache, so later characters and later calls skip the lookup.
                    Object method = ReflectionCache.cache.get(983860882);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 41 - Color.blue(0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(983860882, method);
                    }
                    // The static method takes mixed, offset and key as longs and returns the plain
                    // character as a boxed Character.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // Writing back in place is enough because only indexes 0 to 3 are read again, and
                // writes start at 4.
                decoded[position] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = pointer;
                    args[0] = pointer;
                    Object method = ReflectionCache.cache.get(-2082235053);
                    if (method == null) {
                        int defaultSize = View.getDefaultSize(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(defaultSize,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-2082235053, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                int after = cursorA + 109;
                cursorB = after % 128;
                int afterParity = after % 2;
            }
            // A reflective failure arrives as InvocationTargetException; its cause is thrown when
            // present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions escape this method, which declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes in two passes over a shared DecodeState whose key is keyIndex. The first pass hands
     * each character and the state to a reflective method that returns a long, XORs that long with
     * xorKeyB mixed with a constant, and stores it in values. The second pass narrows each long to
     * a char. Unlike decodeXor, the output has exactly as many characters as the input.
     */
    private static void decodeChars(String encrypted, int keyIndex, Object[] resultHolder) {
        try {
            int next = cursorB + 9;
            int counter = next % 128;
            cursorA = counter;
            int parity = next % 2;
            Object source;
            // A null input is left null; both non-null branches take its char array.
            if (encrypted != null) {
                counter += 45;
                cursorB = counter % 128;
                if (counter % 2 == 0) {
                    source = encrypted.toCharArray();
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encrypted.toCharArray();
                }
            } else {
                source = encrypted;
            }
            char[] encryptedChars = (char[]) source;
            DecodeState pointer = new DecodeState();
            // The key travels inside the state object, so the reflective methods read it from
            // there rather than as an argument.
            pointer.key = keyIndex;
            int length = encryptedChars.length;
            // values holds the full 64-bit results of the first pass; only the low 16 bits survive
            // the cast to char in the second pass.
            long[] values = new long[length];
            pointer.index = 0;
            while (true) {
                Throwable failure;
                failed: {
                    // When index reaches the input length the first pass is done, and the second
                    // pass runs to completion here.
                    if ((pointer.index < encryptedChars.length ? 73 : 61) != 73) {
                        char[] decoded = new char[length];
                        // Reset is needed because the first pass left index at the end of the
                        // input.
                        pointer.index = 0;
                        // Both parity branches store the same narrowed value. Index advances only
                        // through the reflective call under id -453221336, which the first pass's
                        // advance call also uses, so whichever site resolves it first fills the
                        // cache for all of them.
                        while (pointer.index < encryptedChars.length) {
                            int step = cursorB + 83;
                            cursorA = step % 128;
                            if ((step % 2 != 0 ? 92 : 56) != 56) {
                                decoded[pointer.index] = (char) (int) values[pointer.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = pointer;
                                    args[0] = pointer;
                                    Object method = ReflectionCache.cache.get(-453221336);
                                    if (method == null) {
                                        int emptyIndex = TextUtils.indexOf("", "");
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.resolveClass(emptyIndex,
                                                (char) (fraction > 0.0F ? 1
                                                : fraction == 0.0F ? 0 : -1),
                                                41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-453221336, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                try {
                                    ((Object) null).hashCode();
                                } catch (Throwable t) {
                                    throw t;
                                }
                            } else {
                                decoded[pointer.index] = (char) (int) values[pointer.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = pointer;
                                    args[0] = pointer;
                                    Object method = ReflectionCache.cache.get(-453221336);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                                (char) Color.argb(0, 0, 0, 0), TextUtils.getOffsetAfter("", 0) + 41))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-453221336, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                            }
                            int after = cursorB + 85;
                            cursorA = after % 128;
                            int afterParity = after % 2;
                        }
                        // The method returns void, so the string goes out through resultHolder[0].
                        resultHolder[0] = new String(decoded);
                        return;
                    }
                    // position is captured before the calls because the reflective methods receive
                    // the state and may change index.
                    int position = pointer.index;
                    char current = encryptedChars[pointer.index];
                    long decodedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pointer;
                        args[1] = pointer;
                        // The character is passed widened to int, together with the state in both
                        // remaining slots.
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(-897560928);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) TextUtils.getCapsMode("", 0, 0), 40 - TextUtils.lastIndexOf("", '0')))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(-897560928, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The mask is xorKeyB XORed with the constant; it is the same for every
                    // character of every call once initStatics has run.
                    values[position] = decodedValue ^ (xorKeyB ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = pointer;
                        args[0] = pointer;
                        Object method = ReflectionCache.cache.get(-453221336);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    TextUtils.getTrimmedLength("") + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int step = cursorB + 103;
                    cursorA = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // Failures from any of the three reflective sites arrive here through break
                // failed, and the cause is unwrapped as in decodeXor.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies every key of the object into listener using object.opt(key), so nested JSON values
     * are passed on without conversion. Keys follow the iterator's order, and each is copied once
     * because keys within a JSON object are distinct.
     */
    private void readEntries(JSONObject object) {
        int next = stateA + 105;
        stateB = next % 128;
        int parity = next % 2;
        Iterator<String> keys = object.keys();
        while ((keys.hasNext() ? 1 : 0) != 0) {
            int step = stateA + 61;
            stateB = step % 128;
            if ((step % 2 == 0 ? 4 : 14) != 14) {
                String key = keys.next();
                listener.put(key, object.opt(key));
                try {
                    int unused = ((Object[]) null).length;
                    continue;
                } catch (Throwable e) {
                    throw e;
                }
            }
            String key = keys.next();
            listener.put(key, object.opt(key));
        }
    }

    /**
     * Reached through dispatch, which passes the instance in args[0]. Returns version as stored:
     * empty if the key was absent, null if construction failed before it was read.
     */
    private static Object readVersion(Object[] args) {
        RemoteConfig config = (RemoteConfig) args[0];
        int next = stateA + 63;
        stateB = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        String result = config.version;
        if (flag != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the region read in the constructor; both parity branches read the same field.
     */
    public final String getRegion() {
        int next = stateB + 35;
        stateA = next % 128;
        String result;
        if ((next % 2 != 0 ? 3 : 59) != 59) {
            result = region;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = region;
        }
        return result;
    }

    /**
     * Returns the token read in the constructor; the two counter steps around the read only
     * advance stateA and stateB.
     */
    public final String getToken() {
        int next = stateA + 21;
        int counter = next % 128;
        stateB = counter;
        String result;
        if ((next % 2 == 0 ? 83 : 35) != 35) {
            result = token;
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = token;
        }
        counter += 27;
        stateA = counter % 128;
        if ((counter % 2 != 0 ? 8 : 46) != 8) {
            return result;
        }
        try {
            int unused = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the endpoint read in the constructor; both parity branches read the same field.
     */
    public final String getEndpoint() {
        int next = stateA + 49;
        stateB = next % 128;
        String result;
        if ((next % 2 == 0 ? 1 : 6) != 6) {
            result = endpoint;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = endpoint;
        }
        return result;
    }

    /**
     * Reached through dispatch, which passes the instance in args[0]; returns the label field as
     * stored.
     */
    private static Object readLabel(Object[] args) {
        RemoteConfig config = (RemoteConfig) args[0];
        int next = stateB + 87;
        stateA = next % 128;
        int flag = next % 2 != 0 ? 8 : 3;
        String result = config.label;
        if (flag != 3) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Builds the settings Request on the first call and returns the cached instance afterwards. A
     * sub-object is turned into a map by JsonUtils.dispatch, using a reader that parses each value
     * as an expression. That map, listener as parent and true go into a new Request, which then
     * gets a list built from a JSON array, with each item parsed by ConfigValue.parse.
     */
    public final Request getSettings() {
        int next = stateA + 19;
        stateB = next % 128;
        int parity = next % 2;
        if (settings == null) {
            JSONObject source = json;
            int mapKey = (ViewConfiguration.getTouchSlop() >> 8) + 1;
            Object[] mapKeyHolder = new Object[1];
            decodeXor("", mapKey, mapKeyHolder);
            // outer gives the anonymous reader access to this instance's version through
            // versionOf.
            final RemoteConfig outer = this;
            // JsonUtils.dispatch receives the sub-object and the reader in an array, two selector
            // values, and the current time truncated to int.
            Map map = (Map) JsonUtils.dispatch(new Object[]{source.optJSONObject(((String) mapKeyHolder[0]).intern()), new JsonUtils.ValueReader<Object>() {
                // The anonymous reader keeps its own counters and character key, separate from
                // those of the outer class.
                private static int cursorA;
                private static int cursorB = 1;
                // Passed as the second argument to the per-character reflective call in
                // decodeShifted.
                private static int charKey = 287397506;
                private static int stateB = 1;
                private static int stateA;

                // Builds a string of exactly length characters. Each input character plus offset
                // is replaced through a reflective call that takes the value and charKey. The
                // buffer is then rotated left by shift when shift is positive, and reversed when
                // reverse is set. For example, length 5 and shift 2 turn abcde into cdeab, and
                // reversing that gives baedc. Reading source[i] for every i below length requires
                // the input to have at least length characters.
                private static void decodeShifted(int length, int shift, boolean reverse, int offset, String encrypted, Object[] resultHolder) {
                    char[] source = (char[]) ((encrypted != null ? 0 : 1) != 1 ? encrypted.toCharArray() : encrypted);
                    DecodeState state = new DecodeState();
                    char[] buffer = new char[length];
                    state.index = 0;
                    Throwable failure;
                    decode: while (true) {
                        // All characters are converted, so post-processing follows.
                        if (state.index >= length) {
                            if ((shift > 0 ? 26 : 61) == 26) {
                                int step = cursorA + 29;
                                cursorB = step % 128;
                                int stepParity = step % 2;
                                state.shift = shift;
                                char[] copy = new char[length];
                                System.arraycopy(buffer, 0, copy, 0, length);
                                // The first shift characters of the copy move to the end and the
                                // rest move to the front, which is a left rotation.
                                System.arraycopy(copy, 0, buffer, length - state.shift, state.shift);
                                System.arraycopy(copy, state.shift, buffer, 0, length - state.shift);
                            }
                            // Reversal writes into a fresh array that is then swapped in, so the
                            // rotated buffer is not overwritten while it is still being read.
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    int step = cursorB + 101;
                                    cursorA = step % 128;
                                    if (step % 2 != 0) {
                                        reversed[state.index] = buffer[state.index + length >> 0];
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.cache.get(-1658588331);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                                        41 - Color.red(0))).getMethod("", Object.class, Object.class);
                                                ReflectionCache.cache.put(-1658588331, method);
                                            }
                                            ((Method) method).invoke(null, args);
                                        } catch (Throwable t) {
                                            failure = t;
                                            break decode;
                                        }
                                    } else {
                                        // Mirror index: for length 5, position 0 takes buffer[4]
                                        // and position 4 takes buffer[0].
                                        reversed[state.index] = buffer[length - state.index - 1];
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.cache.get(-1658588331);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                                        (ViewConfiguration.getEdgeSlop() >> 16) + 41))
                                                        .getMethod("", Object.class, Object.class);
                                                ReflectionCache.cache.put(-1658588331, method);
                                            }
                                            ((Method) method).invoke(null, args);
                                        } catch (Throwable t) {
                                            failure = t;
                                            break decode;
                                        }
                                    }
                                }
                                buffer = reversed;
                            }
                            resultHolder[0] = new String(buffer);
                            return;
                        }
                        int step = cursorB + 85;
                        cursorA = step % 128;
                        int stepParity = step % 2;
                        state.current = source[state.index];
                        // offset is added to the raw character and narrowed back to char before
                        // the reflective call.
                        buffer[state.index] = (char) (offset + state.current);
                        int position = state.index;
                        char current = buffer[position];
                        int key = charKey;
                        char decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-730692012);
                            if (method == null) {
                                int doubleTap = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(doubleTap,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        41 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-730692012, method);
                            }
                            // The result replaces the character in place.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        buffer[position] = decodedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1658588331);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0), (char) Color.green(0),
                                        41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1658588331, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the break below, so reaching that break means the
                            // advance call failed.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                        }
                        break;
                    }
                    // Unwraps the failure as the outer decoders do, using the outer class's
                    // generic rethrow helper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(failure);
                }

                // Turns one JSON value into a parsed expression. A string value is wrapped between
                // a decoded prefix and suffix before tokenizing; any other value is tokenized
                // unchanged from its optString form. If reading, decoding, lexing or parsing
                // throws, the error is logged with the name and raw value, and null is returned
                // instead of an expression.
                @Override
                public final Object read(JSONObject object, String name) {
                    int next = stateA + 113;
                    stateB = next % 128;
                    int parity = next % 2;
                    Throwable failure;
                    failed: {
                        String value;
                        wrapped: {
                            try {
                                if ((parity == 0 ? 88 : 35) != 35) {
                                    value = object.optString(name);
                                    boolean isString = object.opt(name) instanceof String;
                                    int unused = 76 / 0;
                                    if (!isString) {
                                        break wrapped;
                                    }
                                } else {
                                    // opt is checked separately because optString also turns
                                    // numbers and booleans into text; only values that are actual
                                    // strings get wrapped.
                                    value = object.optString(name);
                                    if (!(object.opt(name) instanceof String)) {
                                        break wrapped;
                                    }
                                }
                                StringBuilder builder = new StringBuilder();
                                // Lengths, shifts and offsets come from platform constants shifted
                                // right. The shift removes any constant below its range;
                                // prefixShift, for instance, is 1 whenever the maximum fling
                                // velocity is below 65536.
                                int prefixLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
                                int prefixShift = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int prefixOffset = 209 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] prefixHolder = new Object[1];
                                decodeShifted(prefixLength, prefixShift, false, prefixOffset, "", prefixHolder);
                                StringBuilder withValue = builder.append(((String) prefixHolder[0]).intern()).append(value);
                                int suffixLength = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                                int suffixShift = TextUtils.indexOf("", "", 0) + 1;
                                int suffixOffset = -16777007 - Color.rgb(0, 0, 0);
                                Object[] suffixHolder = new Object[1];
                                decodeShifted(suffixLength, suffixShift, false, suffixOffset, "", suffixHolder);
                                value = withValue.append(((String) suffixHolder[0]).intern()).toString();
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            int step = stateA + 7;
                            stateB = step % 128;
                            int stepParity = step % 2;
                        }
                        try {
                            // The version is the context for both the lexer and the parser, and
                            // the value is given to the lexer twice.
                            String configVersion = RemoteConfig.versionOf(outer);
                            List<ExpressionToken> tokens = ExpressionLexer.tokenize(configVersion, value, value);
                            // The parsed expression becomes the map value for name.
                            return new ExpressionParser(configVersion, value).parseExpression(tokens);
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    // Error path: the message is a prefix, the name, a separator and the raw value
                    // from optString.
                    String tag = RemoteConfig.versionOf(outer);
                    StringBuilder builder = new StringBuilder();
                    int prefixLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // prefixShift is 12, 13 or 14 depending on the sign of the elapsed CPU time.
                    int prefixShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13;
                    int prefixOffset = 270 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] prefixHolder = new Object[1];
                    // The prefix is decoded with reverse set, so it is mirrored after rotation.
                    decodeShifted(prefixLength, prefixShift, true, prefixOffset, "",
                            prefixHolder);
                    StringBuilder withName = builder.append(((String) prefixHolder[0]).intern()).append(name);
                    int separatorLength = (android.os.Process.myPid() >> 22) + 8;
                    int separatorShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
                    int separatorOffset = 259 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] separatorHolder = new Object[1];
                    decodeShifted(separatorLength, separatorShift, false, separatorOffset, "", separatorHolder);
                    Logger.logErrorAlways(tag, withName.append(((String) separatorHolder[0]).intern()).append(object.optString(name)).toString(), failure);
                    return null;
                }
            }}, -1952640495, 1952640497, (int) System.currentTimeMillis());
            // settings is assigned before the list is attached, so if building the list throws,
            // later calls return this Request without its list.
            Request parent = this.listener;
            Request created = settings = new Request(map, parent, true);
            JSONObject listSource = json;
            // For any long-press timeout below 65536 the index is 1.
            int listKey = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] listKeyHolder = new Object[1];
            decodeXor("", listKey, listKeyHolder);
            created.setList(JsonUtils.toListMapped(listSource.optJSONArray(((String) listKeyHolder[0]).intern()), new JsonUtils.ItemReader() {
                @Override
                public final Object readItem(JSONArray array, int position) {
                    // Each item is read as a string and parsed; optString gives an empty string
                    // for a null or missing item.
                    return ConfigValue.parse(array.optString(position));
                }
            }));
            int after = stateB + 3;
            stateA = after % 128;
            int afterParity = after % 2;
        }
        return settings;
    }

    /**
     * Creates ConfigDetails once from a decoded sub-object and caches it. optJSONObject yields
     * null when the key is absent or its value is not an object, and ConfigDetails then receives
     * that null.
     */
    public final ConfigDetails getDetails() {
        int next = stateB + 105;
        stateA = next % 128;
        int parity = next % 2;
        if (details == null) {
            JSONObject source = this.json;
            int detailsKey = 1 - ExpandableListView.getPackedPositionType(0L);
            Object[] detailsKeyHolder = new Object[1];
            decodeXor("", detailsKey, detailsKeyHolder);
            JSONObject object = source.optJSONObject(((String) detailsKeyHolder[0]).intern());
            details = new ConfigDetails(object);
            int step = stateA + 9;
            stateB = step % 128;
            int stepParity = step % 2;
        }
        ConfigDetails result = details;
        int after = stateA + 57;
        stateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Maps each name in a decoded sub-object to an AppConfig that carries the version, the name
     * and that name's object; the map is built once and cached.
     */
    public final Map<String, AppConfig> getEntries() {
        int next = stateA + 59;
        stateB = next % 128;
        int parity = next % 2;
        if (entries == null) {
            JSONObject source = this.json;
            int entriesKey = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] entriesKeyHolder = new Object[1];
            decodeXor("", entriesKey, entriesKeyHolder);
            final RemoteConfig outer = this;
            entries = (Map) JsonUtils.dispatch(new Object[]{source.optJSONObject(((String) entriesKeyHolder[0]).intern()), new JsonUtils.ValueReader() {
                @Override
                public final Object read(JSONObject object, String name) {
                    // optJSONObject gives null for a name whose value is not an object.
                    return new AppConfig(RemoteConfig.versionOf(outer), name, object.optJSONObject(name));
                }
            }}, -1952640495, 1952640497, (int) System.currentTimeMillis());
        }
        Map<String, AppConfig> result = entries;
        int after = stateA + 113;
        stateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Picks a value from a decoded string-to-string map by version. Keys are sorted with
     * VersionUtils comparisons, then every key is tested in order. Each key for which comparing
     * version against it gives zero or more replaces the current match. The first non-null result
     * is cached and returned for any later argument, while a missing map or no match leaves the
     * cache null.
     */
    public final String matchValue(String version) {
        int next = stateB + 97;
        stateA = next % 128;
        int parity = next % 2;
        if ((matchedValue == null ? 80 : 74) != 74) {
            JSONObject source = this.json;
            int mapKey = -ExpandableListView.getPackedPositionChild(0L);
            Object[] mapKeyHolder = new Object[1];
            decodeXor("",
                    mapKey, mapKeyHolder);
            Map map = JsonUtils.toStringMap(source.optJSONObject(((String) mapKeyHolder[0]).intern()));
            if (map != null) {
                // Copying the keys into a list lets them be sorted without touching the map.
                List list = new ArrayList<>(map.keySet());
                Collections.sort(list, new Comparator() {
                    @Override
                    public final int compare(Object version1, Object version2) {
                        // Returns the int that VersionUtils.dispatch produces for the two keys.
                        return ((Integer) VersionUtils.dispatch(new Object[]{(String) version1, (String) version2}, 1722204562, -1722204561,
                                (int) System.currentTimeMillis())).intValue();
                    }
                });
                String match = null;
                // The loop never breaks, so a later qualifying key overrides an earlier one. With
                // sorted keys a, b, c where only a and b qualify, the value for b is kept.
                for (String rule : (List<String>) list) {
                    if (((Integer) VersionUtils.dispatch(new Object[]{version, rule}, 1722204562, -1722204561,
                            (int) System.currentTimeMillis())).intValue() >= 0) {
                        match = (String) map.get(rule);
                        int step = stateB + 63;
                        stateA = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // Stored even when null, in which case the next call searches again.
                matchedValue = match;
            }
        }
        return matchedValue;
    }

    /**
     * Sets both long keys. It runs from the static initializer, so the keys are in place before
     * any decode.
     */
    static void initStatics() {
        xorKeyB = 7619250380832722954L;
        xorKeyA = -4550430538024297446L;
    }

    /**
     * Routes through dispatch, whose selectors sum to 1 and so reach readLabel. Errors from the
     * reflective lookup that builds the third argument propagate as the declared checked
     * exceptions.
     */
    public final String getLabel() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (String) dispatch(new Object[]{this}, 1944065275, -1944065274,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Routes through dispatch, whose selectors sum to 0 and so reach readVersion; the reflective
     * third argument does not affect that choice.
     */
    public final String getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (String) dispatch(new Object[]{this}, -2121211849, 2121211849,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Throws the given throwable unchanged; the unchecked cast to T lets checked exceptions pass
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrow(t), so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
