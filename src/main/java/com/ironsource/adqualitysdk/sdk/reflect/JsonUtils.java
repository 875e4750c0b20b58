/*
 * Helpers for org.json data: merging one object's keys into another, copying through a text round
 * trip, turning arrays into lists and objects into maps, and shortening over-long string values in
 * place throughout a nested object or array. Several public methods go through dispatch, which
 * picks an operation from the sum of two integer arguments and returns a plain Object that the
 * caller casts. Shortening runs from transformKeys to transformValue to dispatch case 1, which
 * calls back into transformAll or transformArrayAll for nested containers. Keys, log text and the
 * shortening suffix come from decodeString, which needs xorKey set first and caches reflected
 * methods in ReflectionCache.cache.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every caller shares the fields below.
 */
public final class JsonUtils {

    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * opCounter and opCounterNext are advanced modulo 128 throughout; their parity chooses between
     * the paired branches in several methods.
     */
    private static int opCounter = 1;
    private static int opCounterNext = 0;
    /**
     * Mask for every word that decodeString builds; it is zero until initKey runs.
     */
    private static long xorKey;

    static {
        // Runs before any other static method can be called, so xorKey is already set when
        // decodeString first runs.
        initKey();
        View.getDefaultSize(0, 0);
        opCounterNext = (opCounter + 101) % 128;
    }

    static void initKey() {
        xorKey = 8877848444935397670L;
    }

    /**
     * Selects dispatch case 1 because -673616654 + 673616655 = 1. The result is the shortened or
     * unchanged string when arg1 is a String. It is null when arg1 is a nested object or array,
     * which is then shortened in place, and null for any other value.
     */
    private static String dispatchString(Object arg1, int arg2) throws JSONException {
        return (String) dispatch(new Object[]{arg1, arg2}, -673616654, 673616655, arg2);
    }

    /**
     * Despite the parameter names, the keys of out are copied into from, so from is the object
     * that changes. A key already in from is overwritten. Either argument being null makes this a
     * no-op.
     */
    public static void merge(final JSONObject from, final JSONObject out, final boolean shouldMoveKey) {
        opCounterNext = (opCounter + 27) % 128;
        if (from != null) {
            opCounterNext = (opCounter + 41) % 128;
            if (out != null) {
                final Iterator<String> iterator = out.keys();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    try {
                        // A failing put is swallowed, so one bad entry does not stop the remaining
                        // keys from being copied.
                        from.put(key, out.opt(key));
                    } catch (final JSONException ignore) {
                    }
                }
                // JsonKeys.KEY is removed from the target only after the copy, so it is dropped
                // even when out supplied it.
                if (!shouldMoveKey) {
                    return;
                }
                int step = opCounter + 117;
                opCounterNext = step % 128;
                from.remove(JsonKeys.KEY);
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }
    }

    /**
     * Copies every key of out into in and keeps JsonKeys.KEY.
     */
    public static void mergeInto(final JSONObject in, final JSONObject out) {
        opCounterNext = (opCounter + 61) % 128;
        merge(in, out, false);
        int step = opCounter + 119;
        opCounterNext = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Selects the default dispatch branch (1333401136 + -1333401136 = 0). It returns the array
     * under key as a list, or defaultValue itself when the key is missing or not an array. The
     * time-based salt has no effect on the choice.
     */
    public static List<String> dispatchList(final JSONObject json, final String key, final List<String> defaultValue) {
        return (List<String>) dispatch(new Object[]{json, key, defaultValue}, 1333401136, -1333401136, (int) System.currentTimeMillis());
    }

    /**
     * Selects dispatch case 2 (-1952640495 + 1952640497 = 2). Each key maps to whatever reader
     * returns for it, and a null json gives a null map rather than an empty one.
     */
    public static <T> Map<String, T> toMap(final JSONObject json, final ValueReader<T> reader) {
        return (Map<String, T>) dispatch(new Object[]{json, reader}, -1952640495, 1952640497, (int) System.currentTimeMillis());
    }

    public static Map<String, String> toStringMap(final JSONObject json) {
        Map<String, String> map = (Map<String, String>) dispatch(new Object[]{json, new ValueReader<String>() {
            @Override
            public String read(JSONObject jsonObject, String str) {
                // optString with a null fallback turns each value into its string form, and a key
                // with no value maps to null.
                return jsonObject.optString(str, null);
            }
        }
        }, -1952640495, 1952640497, (int) System.currentTimeMillis());
        opCounterNext = (opCounter + 17) % 128;
        return map;
    }

    /**
     * Returns null for a null array. Otherwise elements keep the types opt gave them, so a number
     * stays a Number despite the declared List<String>.
     */
    public static List<String> toStringList(final JSONArray array) {
        if (array == null) {
            int step = opCounter + 67;
            opCounterNext = step % 128;
            int next = opCounterNext + 109;
            opCounter = next % 128;
            if (next % 2 == 0) {
                int i = 66 / 0;
            }
            return null;
        }
        List<String> list = toList(array);
        opCounter = (opCounterNext + 31) % 128;
        return list;
    }

    /**
     * The cast to T is unchecked, so elements are stored exactly as JSONArray.opt returns them,
     * with no conversion.
     */
    public static <T> List<T> toList(final JSONArray array) {
        final List<T> arrayList = toListMapped(array, new ItemReader<T>() {
            @Override
            public T readItem(final JSONArray jsonArray, final int pos) {
                return (T) jsonArray.opt(pos);
            }
        });
        opCounterNext = (opCounter + 45) % 128;
        return arrayList;
    }

    /**
     * Null items from the reader are skipped rather than stored, so positions in the result can
     * shift. For example, a reader that returns null for index 1 of three items gives a
     * two-element list. A null array gives null.
     */
    public static <T> List<T> toListMapped(final JSONArray array, final ItemReader<T> reader) {
        if (array != null) {
            List<T> arrayList = new ArrayList<>();
            int i = 0;
            while (true) {
                if (i >= array.length()) {
                    opCounterNext = (opCounter + 103) % 128;
                    return arrayList;
                }
                int step = opCounter + 3;
                opCounterNext = step % 128;
                if (step % 2 != 0) {
                    T readItem = reader.readItem(array, i);
                    int i2 = 5 / 0;
                    if (readItem != null) {
                        arrayList.add(readItem);
                    }
                } else {
                    T readItem2 = reader.readItem(array, i);
                    if (readItem2 != null) {
                        arrayList.add(readItem2);
                    }
                }
                i += 1;
            }
        }
        return null;
    }

    /**
     * actionMode is the maximum string length passed to dispatch case 1. Keys listed in skipKeys
     * are left untouched, and a null skipKeys means every key is processed.
     */
    public static void transformKeys(final JSONObject json, final int actionMode, final List<String> skipKeys) {
        try {
            // names() returns null for an object with no keys, so an empty object is left alone.
            JSONArray names = json.names();
            if (names != null) {
                opCounterNext = (opCounter + 45) % 128;
                for (int i = 0; i < names.length(); i++) {
                    opCounter = (opCounterNext + 61) % 128;
                    String optString = names.optString(i);
                    if (skipKeys != null) {
                        int step = opCounter + 79;
                        opCounterNext = step % 128;
                        if (step % 2 == 0) {
                            if (skipKeys.contains(optString)) {
                                continue;
                            }
                        } else {
                            boolean contains = skipKeys.contains(optString);
                            int i2 = 27 / 0;
                            if (contains) {
                                continue;
                            }
                        }
                    }
                    // Keys are read from the snapshot taken by names(), so replacing values inside
                    // the loop does not disturb the iteration.
                    transformValue(json, optString, actionMode);
                }
            }
        } catch (JSONException e) {
            // Only a JSONException is caught. It is logged under a decoded tag and message instead
            // of reaching the caller, so any changes made before the failure remain.
            int tagSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 26723;
            Object[] tag = new Object[1];
            decodeString("", tagSeed, tag);
            String s = ((String) tag[0]).intern();
            int messageSeed = TextUtils.lastIndexOf("", '0') + 9404;
            Object[] message = new Object[1];
            decodeString("",
                    messageSeed, message);
            Logger.logErrorAlways(s, ((String) message[0]).intern(), e);
        }
    }

    /**
     * Writes back only a non-null result, so numbers, booleans and nested containers (already
     * changed in place) keep their current values.
     */
    private static void transformValue(final JSONObject json, final String key, final int actionMode) throws JSONException {
        opCounter = (opCounterNext + 93) % 128;
        final Object opt = json.opt(key);
        String str = dispatchString(opt, actionMode);
        if (str != null) {
            // An empty result becomes null, and JSONObject.put with a null value removes the key.
            // For example, a value of "" is deleted from the object.
            if (str.equals("")) {
                int step = opCounterNext + 61;
                opCounter = step % 128;
                if (step % 2 == 0) {
                    int i = 17 / 0;
                }
                str = null;
            }
            json.put(key, str);
        }
    }

    /**
     * Returns a copy that still contains JsonKeys.KEY.
     */
    public static JSONObject copy(final JSONObject jsonObject) {
        opCounterNext = (opCounter + 109) % 128;
        return copyJson(jsonObject, false);
    }

    /**
     * Shortens every key of object with no skip list. Nested values reach here again through
     * dispatch case 1.
     */
    private static void transformAll(final JSONObject object, final int mode) {
        int step = opCounterNext + 115;
        opCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        transformKeys(object, mode, null);
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
        opCounterNext = (opCounter + 99) % 128;
    }

    /**
     * Visits each index in order, so nested arrays and objects are shortened in place as they are
     * met.
     */
    private static void transformArrayAll(final JSONArray array, final int mode) throws JSONException {
        int start = opCounterNext;
        opCounter = (start + 95) % 128;
        opCounter = (start + 125) % 128;
        for (int i = 0; i < array.length(); i += 1) {
            transformArrayItem(array, i, mode);
            opCounter = (opCounterNext + 57) % 128;
        }
    }

    private static void transformArrayItem(final JSONArray array, final int i, final int mode) throws JSONException {
        opCounter = (opCounterNext + 15) % 128;
        String str = dispatchString(array.opt(i), mode);
        if (str != null) {
            // Unlike transformValue, an empty result is stored as "" and is not removed.
            array.put(i, str);
            opCounter = (opCounterNext + 31) % 128;
        }
    }

    /**
     * Runs one of three operations chosen by methodIndex and methodSel. Every throwable, checked
     * or not, is passed to the caller unchanged through rethrow.
     */
    public static Object dispatch(final Object[] objArr, int methodIndex, int methodSel, final int salt) {
        try {
            // The bit expression below works out, bit by bit, to methodIndex + methodSel, and salt
            // cancels out. Checking each bit combination: both bits zero gives 0, exactly one set
            // gives 1, and both set gives 2. So -673616654 + 673616655 = 1, -1952640495 +
            // 1952640497 = 2, and 1333401136 + -1333401136 = 0, which falls through to default.
            int notSel = ~methodSel;
            int norIndexSalt = ~(methodIndex | salt);
            int notIndex = ~methodIndex;
            int indexAndNotSel = ~(notIndex | methodSel);
            // The three arguments select the operation: 1 truncates, 2 builds a map, anything else reads a list
            int selector = methodIndex * -813 + methodSel * 408 + (~(notSel | methodIndex) | norIndexSalt) * -814
                    + (~(notSel | ~salt) | indexAndNotSel | norIndexSalt) * 407
                    + (~(notIndex | salt) | indexAndNotSel | ~(methodSel | salt)) * 407;
            Object obj = null;
            switch (selector) {
                case 1: {
                    Object value = objArr[0];
                    int intValue = ((Number) objArr[1]).intValue();
                    // Containers are shortened recursively in place and obj stays null, which
                    // tells transformValue and transformArrayItem to leave that slot alone.
                    if (value instanceof JSONObject) {
                        transformAll((JSONObject) value, intValue);
                    } else if (value instanceof JSONArray) {
                        opCounter = (opCounterNext + 117) % 128;
                        transformArrayAll((JSONArray) value, intValue);
                    } else if (value instanceof String) {
                        String str = (String) value;
                        obj = str;
                        // Only strings longer than the limit change. With limit 3, "abcdef"
                        // becomes "abc" followed by the decoded suffix, while "ab" is returned as
                        // is.
                        if (str.length() > intValue) {
                            StringBuilder append = new StringBuilder()
                                    .append(str.substring(0, intValue));
                            int keyRepeatTimeout = 42071 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] objArr2 = new Object[1];
                            decodeString("", keyRepeatTimeout, objArr2);
                            obj = append.append(((String) objArr2[0]).intern()).toString();
                            opCounterNext = (opCounter + 49) % 128;
                        }
                    }
                    break;
                }
                case 2: {
                    JSONObject jSONObject = (JSONObject) objArr[0];
                    ValueReader valueReader = (ValueReader) objArr[1];
                    opCounter = (opCounterNext + 47) % 128;
                    // A null object breaks out with obj still null, so the caller gets null.
                    if (jSONObject != null) {
                        Map<String, Object> map = new HashMap<>();
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            opCounterNext = (opCounter + 83) % 128;
                            String next = keys.next();
                            // The map keeps whatever the reader returns, including null values.
                            map.put(next, valueReader.read(jSONObject, next));
                        }
                        return map;
                    }
                    break;
                }
                default: {
                    JSONObject jSONObject2 = (JSONObject) objArr[0];
                    String str2 = (String) objArr[1];
                    List list = (List) objArr[2];
                    obj = list;
                    opCounterNext = (opCounter + 23) % 128;
                    // optJSONArray returns null when the key is missing or holds a non-array
                    // value. In both cases the caller's default list is returned as the same
                    // reference.
                    JSONArray optJSONArray = jSONObject2.optJSONArray(str2);
                    if (optJSONArray == null) {
                        opCounterNext = (opCounter + 75) % 128;
                        break;
                    }
                    obj = toStringList(optJSONArray);
                    break;
                }
            }
            return obj;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Makes a deep copy by writing the object to text and parsing it again, so later changes to
     * either object do not affect the other. A null input or a parse failure gives a new empty
     * object instead of null.
     */
    public static JSONObject copyJson(final JSONObject object, final boolean shouldMoveKey) {
        if (object == null) {
            return new JSONObject();
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(object.toString());
            if (shouldMoveKey) {
                // The key is removed from the copy only, and the caller's object is unchanged.
                jSONObject.remove(JsonKeys.KEY);
                opCounterNext = (opCounter + 23) % 128;
            }
        } catch (JSONException e) {
            return new JSONObject();
        }
        int step = opCounterNext + 43;
        opCounter = step % 128;
        if (step % 2 != 0) {
            return jSONObject;
        }
        ((Object) null).hashCode();
        return jSONObject;
    }

    /**
     * Builds an object of four numeric entries, each stored under a key that decodeString produces
     * from a seed computed in that branch.
     */
    public static JSONObject buildJson(final int screenWidth, final int screenHeight, final long elapsedTime, final long startTimestamp) {
        JSONObject jSONObject = new JSONObject();
        try {
            // A non-negative elapsedTime stores all four arguments. A negative one stores -1 for
            // all four entries and ignores the screen sizes and startTimestamp.
            if (elapsedTime > -1L) {
                opCounterNext = (opCounter + 23) % 128;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int widthSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1008;
                Object[] objArr = new Object[1];
                decodeString("", widthSeed, objArr);
                jSONObject.put(((String) objArr[0]).intern(), screenWidth);
                int heightSeed = 6247 - TextUtils.getOffsetBefore("", 0);
                Object[] objArr2 = new Object[1];
                decodeString("", heightSeed, objArr2);
                jSONObject.put(((String) objArr2[0]).intern(), screenHeight);
                float minVolume = AudioTrack.getMinVolume();
                int elapsedSeed = 24203 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] objArr3 = new Object[1];
                decodeString("", elapsedSeed, objArr3);
                jSONObject.put(((String) objArr3[0]).intern(), elapsedTime);
                int startSeed = 50020 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] objArr4 = new Object[1];
                decodeString("", startSeed, objArr4);
                jSONObject.put(((String) objArr4[0]).intern(), startTimestamp);
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int widthSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1008;
                Object[] objArr5 = new Object[1];
                decodeString("", widthSeed, objArr5);
                jSONObject.put(((String) objArr5[0]).intern(), -1);
                int longPressTimeout = 6247 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] objArr6 = new Object[1];
                decodeString("", longPressTimeout, objArr6);
                jSONObject.put(((String) objArr6[0]).intern(), -1);
                int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24203;
                Object[] objArr7 = new Object[1];
                decodeString("", keyRepeatTimeout, objArr7);
                jSONObject.put(((String) objArr7[0]).intern(), -1);
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 50021;
                Object[] objArr8 = new Object[1];
                decodeString("", packedPositionGroup, objArr8);
                jSONObject.put(((String) objArr8[0]).intern(), -1);
            }
        } catch (JSONException e) {
            // A failed put is logged, and the partly filled object is still returned.
            int tagSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26723;
            Object[] tag = new Object[1];
            decodeString("", tagSeed, tag);
            String s = ((String) tag[0]).intern();
            int messageSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 33809;
            Object[] message = new Object[1];
            decodeString("",
                    messageSeed, message);
            Logger.logErrorAlways(s, ((String) message[0]).intern(), e);
        }
        opCounter = (opCounterNext + 59) % 128;
        return jSONObject;
    }

    /**
     * Builds a string one char at a time from input and xorSeed and puts it in out[0]; callers
     * then intern it. Each char goes through a word computed by a reflected method and is narrowed
     * back to a char in a second pass.
     */
    private static void decodeString(String input, int xorSeed, Object[] out) {
        try {
            Object chars;
            if (input != null) {
                int step = cursorA + 69;
                cursorB = step % 128;
                if (step % 2 != 0) {
                    chars = input.toCharArray();
                } else {
                    chars = input.toCharArray();
                    int i = 35 / 0;
                }
            } else {
                chars = input;
            }
            char[] hardcodedChars = (char[]) chars;
            // cursor.first carries the seed and cursor.second the current index. The same cursor
            // is passed to both reflected methods, so they can read and change both values.
            IntPair cursor = new IntPair();
            cursor.first = xorSeed;
            int length = hardcodedChars.length;
            long[] encodedWords = new long[length];
            // The reflected helpers advance cursor.second themselves
            cursor.second = 0;
            while (cursor.second < hardcodedChars.length) {
                cursorA = (cursorB + 97) % 128;
                int extracted = cursor.second;
                char current = hardcodedChars[cursor.second];
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    // The method is looked up once and then reused from ReflectionCache.cache
                    // under a fixed id, so only the first call pays for loading the class.
                    Object method = ReflectionCache.cache.get(-897560928);
                    if (method == null) {
                        int first = -1 - TextUtils.indexOf("", '0');
                        char second = (char) TextUtils.getCapsMode("", 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(-897560928, method);
                    }
                    long word = (Long) ((Method) method).invoke(null, args);
                    // Each word is XORed with xorKey combined with a constant, and the low 16 bits
                    // of the result become the char in the second pass.
                    encodedWords[extracted] = word ^ (xorKey ^ 0x6491e27535bba3eeL);

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = ReflectionCache.cache.get(-453221336);
                    if (advance == null) {
                        int first = Color.rgb(0, 0, 0) + 16777216;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        advance = ((Class<?>) ReflectionCache.loadClass(first,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-453221336, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws in an InvocationTargetException,
                    // so the cause is rethrown to report the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: each stored word is narrowed to a char, while the cached advance method
            // moves the cursor forward.
            char[] cArr2 = new char[length];
            // cursor.second is reset because the first loop ends only once it has reached the
            // length.
            cursor.second = 0;
            while (cursor.second < hardcodedChars.length) {
                int step = cursorB + 53;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    cArr2[cursor.second] = (char) (int) encodedWords[cursor.second];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ReflectionCache.cache.get(-453221336);
                        if (advance == null) {
                            advance = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration()
                                    >> 16, (char) ExpandableListView.getPackedPositionType(0L),
                                    89 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-453221336, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i = 96 / 0;
                } else {
                    // Same step as the other branch: store the narrowed char, then advance the
                    // cursor with the cached method, loading it first if the cache is still empty.
                    cArr2[cursor.second] = (char) (int) encodedWords[cursor.second];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = ReflectionCache.cache.get(-453221336);
                        if (advance == null) {
                            advance = ((Class<?>) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) TextUtils.getTrimmedLength(""), 41 - TextUtils.getTrimmedLength("")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-453221336, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            out[0] = new String(cArr2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable passes through. The
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // every path ending.
        throw (T) thrown;
    }

    /**
     * Maps one array position to a value. Returning null makes toListMapped skip that position.
     */
    public interface ItemReader<T> {
        T readItem(JSONArray array, int i);
    }

    /**
     * Reads the value for one key of an object, used by toMap to fill each map entry.
     */
    public interface ValueReader<T> {
        T read(JSONObject jSONObject, String str);
    }
}
