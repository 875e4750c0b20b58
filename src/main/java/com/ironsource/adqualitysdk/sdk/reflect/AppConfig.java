/*
 * Holds one configuration read from a JSONObject: an id, a name, an enabled flag, a list of string
 * entries, a list of ad units, and maps of placements and function definitions. The constructor
 * looks up each JSON value under a key that decodeChars builds at run time from a length, a
 * rotation, a reverse flag and an offset. String values go through ConfigValue.normalize. When a
 * collection comes back null, orEmptyList or orEmptyMap substitutes an empty one. Getters return
 * the stored references directly, and getFunctions reaches the functions map through
 * invokeFunctions and readFunctions. The static helpers and getters also update the shared static
 * counters flowCounter and flowState, each kept in the range 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppConfig {
    /**
     * decodeCounter and decodeState are advanced only by decodeChars; flowCounter and flowState
     * are advanced by the getters and the collection helpers.
     */
    private static int decodeCounter;
    private static int decodeState = 1;
    /**
     * Key passed as the second argument to the reflected per-character method in decodeChars; set
     * by initCharKey from the static initializer.
     */
    private static int charKey;
    private static int flowCounter;
    private static int flowState;
    /**
     * Parsed values, assigned once in the constructor and exposed by reference through the
     * getters.
     */
    private String id;
    private String name;
    private boolean enabled;
    private List<String> entries;
    private List<AdUnit2> adUnits;
    private Map<String, Placement2> placements;
    private Map<String, FunctionDefinition> functions;

    static {
        flowState = 1;
        // Must run before any constructor call, because decodeChars reads charKey for every
        // character it produces.
        initCharKey();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", "", 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getWindowTouchSlop();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getEdgeSlop();
        View.MeasureSpec.getMode(0);
        Color.red(0);
        Color.green(0);
        TextUtils.getOffsetBefore("", 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.combineMeasuredStates(0, 0);
        android.os.Process.getGidForName("");
        TextUtils.getTrimmedLength("");
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getGlobalActionKeyTimeout();
        // The counter step is computed the same way as in the other members: add a constant, then
        // keep the value below 128 with % 128.
        int step = flowCounter + 25;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * tag, mask and stamp are ignored; args[0] must be an AppConfig, otherwise readFunctions fails
     * with a ClassCastException.
     */
    public static Object invokeFunctions(Object[] args, int tag, int mask, int stamp) {
        return readFunctions(args);
    }

    /**
     * str2 becomes the normalized id, and str is used only when each FunctionDefinition is built.
     * json must be non-null because its opt methods are called on it directly.
     */
    public AppConfig(String str, String str2, JSONObject json) {
        id = ConfigValue.normalize(str2);
        int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 5;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int nameRotation = 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 221;
        Object[] nameOut = new Object[1];
        // The decoded key is written into nameOut[0] and interned before the lookup; optString
        // yields a string even when the key is missing, and that string is then normalized.
        decodeChars(nameLength, nameRotation, true, nameOffset, "", nameOut);
        this.name = ConfigValue.normalize(json.optString(((String) nameOut[0]).intern()));
        int enabledLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int enabledRotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7;
        int enabledOffset = Color.rgb(0, 0, 0) + 16777432;
        Object[] enabledOut = new Object[1];
        decodeChars(enabledLength, enabledRotation, false, enabledOffset, "", enabledOut);
        // optBoolean returns false when the key is absent or its value can't be read as a boolean,
        // so a missing flag means disabled.
        enabled = json.optBoolean(((String) enabledOut[0]).intern());
        int entriesLength = 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int entriesRotation = 7 - TextUtils.indexOf("", "");
        int entriesOffset = Color.alpha(0) + 216;
        Object[] entriesOut = new Object[1];
        decodeChars(entriesLength, entriesRotation, true, entriesOffset, "", entriesOut);
        // Each array index becomes a normalized string. If the helper returns null, for example
        // for an absent array, orEmptyList turns that into an empty list, so entries is never null
        // afterwards.
        entries = orEmptyList(JsonUtils.toListMapped(json.optJSONArray(((String) entriesOut[0]).intern()), new JsonUtils.ItemReader() {
            @Override
            public final Object readItem(JSONArray jSONArray, int i) {
                return ConfigValue.normalize(jSONArray.optString(i));
            }
        }));
        int adUnitsLength = View.MeasureSpec.getMode(0) + 5;
        int adUnitsRotation = 5 - Color.alpha(0);
        int adUnitsOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 222;
        Object[] adUnitsOut = new Object[1];
        decodeChars(adUnitsLength, adUnitsRotation, false, adUnitsOffset, "", adUnitsOut);
        this.adUnits = orEmptyList(JsonUtils.toListMapped(json.optJSONArray(((String) adUnitsOut[0]).intern()), new JsonUtils.ItemReader() {
            @Override
            public final Object readItem(JSONArray jSONArray, int i) {
                // optJSONObject(i) gives null for an element that isn't an object, and that null
                // is passed to AdUnit2 unchanged.
                return new AdUnit2(jSONArray.optJSONObject(i));
            }
        }));
        int placementsLength = 6 - TextUtils.getOffsetBefore("", 0);
        int placementsRotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
        int placementsOffset = 219 - MotionEvent.axisFromString("");
        Object[] placementsOut = new Object[1];
        decodeChars(placementsLength, placementsRotation, false, placementsOffset, "", placementsOut);
        // dispatch gets the nested object and a ValueReader, and its result is cast to Map; each
        // key maps to a Placement2 built from that key's nested object. The last argument is the
        // current time truncated to int.
        placements = orEmptyMap((Map) JsonUtils.dispatch(new Object[]{json.optJSONObject(((String) placementsOut[0]).intern()), new JsonUtils.ValueReader() {
            @Override
            public final Object read(JSONObject jSONObject, String s) {
                return new Placement2(jSONObject.optJSONObject(s));
            }
        }}, -1952640495, 1952640497, (int) System.currentTimeMillis()));
        int functionsLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int functionsRotation = 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int functionsOffset = 218 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] functionsOut = new Object[1];
        decodeChars(functionsLength, functionsRotation, false, functionsOffset, "", functionsOut);
        functions = orEmptyMap((Map) JsonUtils.dispatch(new Object[]{json.optJSONObject(((String) functionsOut[0]).intern()), new JsonUtils.ValueReader() {
            @Override
            public final Object read(JSONObject jSONObject, String s) {
                // Captures the constructor's first argument and passes it with the map key and
                // that key's nested object.
                return new FunctionDefinition(str, s, jSONObject.optJSONObject(s));
            }
        }}, -1952640495, 1952640497, (int) System.currentTimeMillis()));
    }

    /**
     * Returns the argument unchanged when it isn't null, otherwise a fresh ArrayList, so callers
     * never receive null. Example counter trace: with flowState 1, step is 88, so flowCounter
     * becomes 88.
     */
    private static <T> List<T> orEmptyList(List<T> list) {
        int step = flowState + 87;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        if ((list != null ? 0 : 1) != 0) {
            return new ArrayList<>();
        }
        // Continues the counter chain from the value just stored; with counter 88, nextStep is 93
        // and flowState becomes 93.
        int nextStep = counter + 5;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 51 : 5) != 5) {
            try {
                ((Object) null).hashCode();
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Map counterpart of orEmptyList: a non-null map is returned as is, and null becomes a new
     * empty HashMap that isn't shared with any other instance.
     */
    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        int step = flowCounter + 107;
        flowState = step % 128;
        int parity = step % 2;
        if ((map != null ? 1 : 0) != 0) {
            return map;
        }
        HashMap<K, V> emptyMap = new HashMap<>();
        // The new flowState feeds this step; for example, flowState 108 gives 183, which stores 55
        // into flowCounter.
        int nextStep = flowState + 75;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 36 : 38) != 38) {
            try {
                int length = ((Object[]) null).length;
                return emptyMap;
            } catch (Throwable e) {
                throw e;
            }
        }
        return emptyMap;
    }

    /**
     * Returns the normalized id from the constructor and writes (flowState + 121) % 128 into
     * flowCounter.
     */
    public final String getId() {
        int step = flowState + 121;
        flowCounter = step % 128;
        String result;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            result = id;
        } else {
            result = id;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the stored name; the counter step here reads flowCounter and writes flowState.
     */
    public final String getName() {
        int step = flowCounter + 97;
        flowState = step % 128;
        String result;
        if ((step % 2 == 0 ? 58 : 0) != 58) {
            result = name;
        } else {
            result = name;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Both counter updates start from the same saved flowCounter, so the second write to flowState
     * replaces the first; for example, counter 0 leaves flowState at 19.
     */
    public final boolean isEnabled() {
        int counter = flowCounter;
        int step = counter + 47;
        flowState = step % 128;
        int parity = step % 2;
        boolean result = enabled;
        int nextStep = counter + 19;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns the list reference itself, never a copy; once the constructor has run it is never
     * null.
     */
    public final List<String> getEntries() {
        int step = flowCounter + 5;
        flowState = step % 128;
        List<String> result;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            result = this.entries;
            try {
                int zero = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.entries;
        }
        return result;
    }

    // Decodes an encoded string literal and stores the result in out[0].
    private static void decodeChars(int length, int rotation, boolean reverse, int offset, String str, Object[] out) {
        try {
            Object source;
            // When str is null, chars is also null, and the per-character loop can only finish
            // without reading when length is 0.
            if (str != null) {
                int step = decodeCounter + 9;
                decodeState = step % 128;
                if ((step % 2 == 0 ? 61 : 24) != 24) {
                    source = str.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = str.toCharArray();
                }
            } else {
                source = str;
            }
            char[] chars = (char[]) source;
            // cursor carries index, current and rotation between this method and the reflected
            // helpers, which receive it as both arguments.
            DecodeState cursor = new DecodeState();
            // The output size comes from length, not from str; chars must hold at least length
            // elements, because the loop reads chars[index] for every index below length.
            char[] result = new char[length];
            cursor.index = 0;
            Throwable e;
            // The loop has no explicit increment: it relies on the reflected call at the end of
            // each pass to advance cursor.index.
            decode: while (true) {
                // Once every position is filled, the array is rotated and optionally reversed
                // before the string is built.
                if ((cursor.index < length ? 1 : 0) != 1) {
                    // Left rotation by rotation places. For example, length 5 and rotation 2 turn
                    // "abcde" into "cdeab". A rotation larger than length makes arraycopy throw.
                    if (rotation > 0) {
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc"; the order of these
                    // two steps changes the result.
                    if (reverse) {
                        int step = decodeState + 11;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while ((cursor.index < length ? 1 : 0) == 1) {
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.cache.get(-1658588331);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) TextUtils.getOffsetBefore("", 0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1658588331, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // A failure leaves both loops with e set; the code after the outer
                                // loop then rethrows it.
                                e = e1;
                                break decode;
                            }
                        }
                        result = reversed;
                    }
                    // out[0] is written only on success, so on failure the caller's array stays
                    // unfilled and the exception propagates.
                    out[0] = new String(result);
                    return;
                }
                // Each source character is shifted by offset, then replaced by the Character that
                // the reflected method returns for that value and charKey.
                cursor.current = chars[cursor.index];
                result[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char encoded = result[position];
                int xorKey = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = xorKey;
                    args[0] = (int) encoded;
                    Object method = ReflectionCache.cache.get(-730692012);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(indexOf,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                ExpandableListView.getPackedPositionGroup(0L) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-730692012, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                result[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.cache.get(-1658588331);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int realtimeSign = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        char colorChar = (char) (-16777216 - Color.rgb(0, 0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(realtimeSign, colorChar,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success this moves to the next index; only the catch path reaches the
                    // break below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps the callee's exception in InvocationTargetException, so its
            // cause is rethrown when present, otherwise the throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without declaring it; the returned
            // value is never actually produced.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the functions map of the AppConfig in args[0], while stepping flowState and then
     * flowCounter.
     */
    private static Object readFunctions(Object[] args) {
        AppConfig config = (AppConfig) args[0];
        int step = flowCounter + 13;
        int state = flowState = step % 128;
        int parity = step % 2;
        Map<String, FunctionDefinition> map = config.functions;
        int nextStep = state + 53;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            return map;
        }
        try {
            ((Object) null).hashCode();
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the adUnits list reference; after two counter updates, both computed from the same
     * flowState, flowCounter holds the second result.
     */
    public final List<AdUnit2> getAdUnits() {
        int step = flowState + 27;
        flowCounter = step % 128;
        List<AdUnit2> list;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            list = adUnits;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = adUnits;
        }
        int nextStep = flowState + 27;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return list;
    }

    /**
     * Returns the placements map reference, which the constructor made non-null.
     */
    public final Map<String, Placement2> getPlacements() {
        int step = flowState + 49;
        flowCounter = step % 128;
        Map<String, Placement2> map;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            map = placements;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = placements;
        }
        return map;
    }

    /**
     * Package-visible and called by the static initializer; calling it again only rewrites the
     * same value.
     */
    static void initCharKey() {
        charKey = 287397443;
    }

    /**
     * Calls a method found by reflection with this as its argument, unboxes the result to an int
     * stamp, and passes it to invokeFunctions, which ignores it. The declared exceptions are the
     * ones Class.forName, getMethod and invoke can throw.
     */
    public final Map<String, FunctionDefinition> getFunctions() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Map) invokeFunctions(new Object[]{this}, 1261756075, -1261756075,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable passes through
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
