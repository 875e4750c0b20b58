/*
 * Builds an ad-unit record from a JSON object. The constructor gets each field name from
 * decodeString, reads the value with optString or optJSONObject, and passes strings through
 * ConfigValue.clean. The tags list comes from JsonUtils.dispatch, with an empty ArrayList as the
 * default. The getters return the stored fields while stepping two shared static counters,
 * tempIndex and tempCounter, which the modulo keeps in 0..127. decodeString depends on keyMask,
 * which the static initializer sets through initKeys before any constructor can run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnit2 {
    /**
     * stateSeed is written by decodeString but never read back there, and stateIndex is never
     * assigned in this class, so it stays 0.
     */
    private static int stateSeed = 1;
    private static int tempCounter;
    /**
     * Combined with each helper result in decodeString; it is zero until initKeys runs during
     * class initialization.
     */
    private static long keyMask;
    private static int stateIndex;

    static {
        tempIndex = 1;
        // Must run here so that keyMask holds its value before the first decodeString call made by
        // a constructor.
        initKeys();
        PointF.length(0.0f, 0.0f);
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.uptimeMillis();
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionType(0);
        TextUtils.indexOf("", "", 0, 0);
        // tempCounter is still 0 at this point, so next is 81 and tempIndex becomes 81,
        // overwriting the 1 set above; 81 is odd, so the branch below is not taken.
        int next = tempCounter + 81;
        tempIndex = next % 128;
        if (!(next % 2 != 0)) {
            ((Object) null).hashCode();
        }
    }

    private String adUrl;
    private static int tempIndex;
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private org.json.JSONObject extras;
    private List<String> tags;
    private String adTitle;
    private String adSource;

    public AdUnit2(JSONObject json) {
        // Each field name comes from a framework call that yields 0 for ordinary small values,
        // plus a constant; here a slop below 65536 shifts to 0, giving 12157.
        int magic = ViewConfiguration.getEdgeSlop();
        magic = (magic >> 16) + 12157;
        Object[] keyHolder = new Object[1];
        // decodeString returns nothing; it writes the decoded name into keyHolder[0], which is
        // then interned and used as the JSON key.
        decodeString("", magic, keyHolder);
        // optString yields an empty string when the key is absent, so adUrl is whatever
        // ConfigValue.clean makes of that.
        this.adUrl = ConfigValue.clean(json.optString(((String) keyHolder[0]).intern()));
        // TextUtils.lastIndexOf on an empty string returns -1, so the next line gives 21892 - (-1)
        // = 21893.
        magic = TextUtils.lastIndexOf("", '0');
        magic = 21892 - magic;
        keyHolder = new Object[1];
        decodeString("", magic, keyHolder);
        String adTypeValue = ConfigValue.clean(json.optString(((String) keyHolder[0]).intern()));
        // adType keeps its UNKNOWN default when the value is empty; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(adTypeValue)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }
        magic = View.MeasureSpec.getMode(0);
        magic = 18743 - magic;
        keyHolder = new Object[1];
        decodeString("", magic, keyHolder);
        // optJSONObject returns null when the key is missing or is not an object, so extras and
        // getExtras can be null.
        this.extras = json.optJSONObject(((String) keyHolder[0]).intern());
        magic = Color.alpha(0);
        magic = 43261 - magic;
        keyHolder = new Object[1];
        decodeString("", magic, keyHolder);
        Object[] args = new Object[3];
        args[0] = json;
        args[1] = ((String) keyHolder[0]).intern();
        List defaultTags = new ArrayList();
        args[2] = defaultTags;
        // dispatch receives the JSON, the decoded key and the empty default list; its last
        // argument is the current time cut down to an int.
        this.tags = (List) JsonUtils.dispatch(args, 1333401136, -1333401136, (int) System.currentTimeMillis());
        magic = ViewConfiguration.getTapTimeout();
        magic = (magic >> 16) + 18539;
        keyHolder = new Object[1];
        decodeString("", magic, keyHolder);
        this.adTitle = ConfigValue.clean(json.optString(((String) keyHolder[0]).intern()));
        magic = Gravity.getAbsoluteGravity(0, 0);
        magic = 37589 + magic;
        keyHolder = new Object[1];
        decodeString("", magic, keyHolder);
        this.adSource = ConfigValue.clean(json.optString(((String) keyHolder[0]).intern()));
    }

    // The counter parity decides whether a deliberate exception is raised.
    public final String getAdUrl() {
        String adUrl;
        // Each getter derives the other counter from one counter plus a constant; for example,
        // tempIndex 81 gives 156, which is stored as 28.
        int next = tempIndex + 75;
        tempCounter = next % 128;
        if (next % 2 != 0) {
            adUrl = this.adUrl;
            int length = ((Object[]) null).length;
        }
        else {
            adUrl = this.adUrl;
        }
        return adUrl;
    }

    public final ISAdQualityAdType getAdType() {
        ISAdQualityAdType type = null;
        int next = tempIndex + 23;
        tempCounter = next % 128;
        if (next % 2 != 0) {
            type = this.adType;
            int failure = 6 / 0;
        }
        else {
            type = this.adType;
        }
        return type;
    }

    public final JSONObject getExtras() {
        org.json.JSONObject extras;
        int next = tempIndex + 83;
        tempCounter = next % 128;
        if (!(next % 2 == 0)) {
            extras = this.extras;
            int failure = 13 / 0;
        }
        else {
            extras = this.extras;
        }
        // The second step reads tempIndex again, so it uses the same base as the first step and
        // writes over tempCounter.
        int after = tempIndex + 97;
        tempCounter = after % 128;
        if (after % 2 != 0) {
            int failure = 35 / 0;
        }
        return extras;
    }

    // Decodes a key through helper methods resolved reflectively and cached by id.
    private static void decodeString(String s, int key, Object[] target) {
        try {
            // The parity computed here is not used afterwards.
            int next = stateIndex + 45;
            stateSeed = next % 128;
            int parity = next % 2;
            char[] arr;
            if (s == null) {
                arr = null;
            }
            else {
                arr = s.toCharArray();
            }
            // IntPair carries the key in first and the loop position in second; the reflected
            // helpers receive the pair itself, so they can read and advance that position.
            IntPair pair = new IntPair();
            pair.first = key;
            // A null s leaves arr null, and this line then throws NullPointerException, which
            // reaches the caller through rethrow.
            int length = arr.length;
            long[] values = new long[length];
            pair.second = 0;
            Throwable error;
            decode: {
                // The loop never increments pair.second itself; it ends only because the helper
                // cached under -453221336 advances it.
                while (pair.second < arr.length) {
                    int step = stateIndex + 9;
                    stateSeed = step % 128;
                    // stateIndex is always 0 in this class, so step is always 9, which is odd, and
                    // this first branch runs on every character.
                    if (step % 2 != 0) {
                        int position = pair.second;
                        char c = arr[pair.second];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) c;
                            // Each helper Method is looked up by a fixed id in
                            // ReflectionCache.methodCache and resolved through resolveClass only
                            // on a miss, so later calls reuse the cached Method.
                            Object method = ReflectionCache.methodCache.get(-897560928);
                            if (method == null) {
                                int classId = -1 - TextUtils.lastIndexOf("", '0', 0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        ExpandableListView.getPackedPositionType(0L) + 41))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-897560928, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The helper's long is XORed with keyMask and a second constant before it
                        // is stored at the position that was read before the helper ran.
                        values[position] = longValue ^ (keyMask ^ 0x6491e27535bba3eeL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = pair;
                            args[0] = pair;
                            Object method = ReflectionCache.methodCache.get(-453221336);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        TextUtils.indexOf("", "", 0, 0) + 41)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    else {
                        int position = pair.second;
                        char c = arr[pair.second];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methodCache.get(-897560928);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(
                                        1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) Drawable.resolveOpacity(0, 0), (android.os.Process.myPid() >> 22) + 41))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-897560928, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // With keyMask as set by initKeys, the integer quotient is -1, so this
                        // form negates the helper's value.
                        values[position] = longValue * (keyMask / 7246822268456379374L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = pair;
                            args[0] = pair;
                            Object method = ReflectionCache.methodCache.get(-453221336);
                            if (method == null) {
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass(capsMode,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        -16777175 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // The second pass narrows each stored long to a char, keeping its low 16 bits, and
                // again relies on the helper to advance pair.second.
                char[] chars = new char[length];
                pair.second = 0;
                while (pair.second < arr.length) {
                    chars[pair.second] = (char) (int) values[pair.second];
                    try {
                        Object[] args = new Object[2];
                        args[1] = pair;
                        args[0] = pair;
                        Object method = ReflectionCache.methodCache.get(-453221336);
                        if (method == null) {
                            int classId = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.resolveClass(classId,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    41 - TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                }
                // The result is handed back through target[0] because the method returns void.
                target[0] = new String(chars);
                return;
            }
            // Reflective calls wrap the helper's own exception in InvocationTargetException, so
            // the cause is thrown when there is one and the wrapper is thrown otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final String getAdTitle() {
        // tempCounter is read once into counter, so both steps below derive tempIndex from the
        // same value, and the second step overwrites the first.
        int counter = tempCounter;
        int next = counter + 59;
        tempIndex = next % 128;
        String title;
        if (!(next % 2 == 0)) {
            title = this.adTitle;
        }
        else {
            title = this.adTitle;
            int failure = 37 / 0;
        }
        int after = counter + 119;
        tempIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            return title;
        }
        return title;
    }

    public final String getAdSource() {
        // The field is read before any counter step, so the value returned does not depend on the
        // branch below.
        String source = this.adSource;
        int next = tempCounter + 45;
        tempIndex = next % 128;
        // The remainder computed here is discarded; next is reassigned on the following line.
        next %= 2;
        next = tempCounter + 27;
        tempIndex = next % 128;
        if (next % 2 == 0) {
            int failure = 16 / 0;
        }
        return source;
    }

    static void initKeys() {
        // Fixed mask that decodeString uses in its XOR form and in the division for its multiply
        // form.
        keyMask = -8009324979386135836L;
    }

    public final List<String> getTags() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The seed passed to dispatchTags is the int returned by a reflectively invoked static
        // method applied to this; any reflection failure surfaces as one of the declared checked
        // exceptions.
        return (List) dispatchTags(new Object[]{this}, 1057112624, -1057112624,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    public static Object dispatchTags(Object[] arr, int code, int check, int seed) {
        // The code, check and seed arguments are ignored, and the list returned is the unit's own
        // tags field, not a copy.
        AdUnit2 unit = (AdUnit2) arr[0];
        // Both counter updates start from the same tempIndex snapshot, so tempCounter ends as
        // tempIndex + 43 modulo 128; neither parity is used.
        int index = tempIndex;
        int next = index + 63;
        tempCounter = next % 128;
        int parity = next % 2;
        List<String> tags = unit.tags;
        int after = index + 43;
        tempCounter = after % 128;
        int parityAfter = after % 2;
        return tags;
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked or not, propagates
     * without a throws clause; the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
