/*
 * Holds the SDK's configuration as a JSONObject and answers lookups on it: integers, a string and
 * a nested object, each with a fallback when the key is absent, plus host lists read through
 * JsonUtils.dispatch. The constructor builds key lists and a default nested object through two
 * decoders, decode and decodeChars, which turn each character into a long by calling static
 * methods found by reflection and memoised in ReflectionCache under fixed integer ids.
 * requestConfig asks an EventDispatcher for configuration and passes both the string it returns
 * and any later callback result to loadJson, which swaps in a new config only when the text is
 * non-empty and parses. Static counters stepped modulo 128 are shared by every method and
 * instance, and their parity picks between paired code paths. The static initializer sets the
 * decoder constants before any instance can be created.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance starts with an empty config, so every getter returns its fallback until loadJson
 * succeeds; after that, getters read whatever object was parsed last, and a later successful load
 * replaces it whole rather than merging into it.
 */
public final class SdkContext {
    /**
     * counterA and counterB form one pair of step counters: a method adds a fixed odd constant to
     * one, keeps the sum modulo 128 in the other, and may use the sum's parity to choose a branch.
     * The static initializer leaves counterA at (1 + 123) % 128 = 124, so a following
     * getTrustedHosts call stores (124 + 83) % 128 = 79 in counterB.
     */
    private static int counterB = 1;
    private final int tries;

    /**
     * cursorA and cursorB are the second counter pair, stepped only inside decode and decodeChars;
     * being static, they let a call from any instance or thread change which branch the next
     * decoding call takes.
     */
    private static int cursorB = 1;
    private static int cursorA;
    private static int counterA = 0;
    private final int maxRetries;

    private final String hostKey;
    private final String endpointKey;
    /**
     * Fixed-size list of three names made by the constructor; getHosts hands it to
     * JsonUtils.dispatch together with the config.
     */
    private final List<String> primaryKeys;
    /**
     * Four decoded names; the constructor maps each of them to a default value in nestedConfig.
     */
    private final List<String> secondaryKeys;
    /**
     * Mask combined with a fixed constant in decode's first pass; assigned by initConstants.
     */
    private static long maskLong;
    /**
     * Created empty by the constructor and passed to JsonUtils.dispatch by getAllowedHosts on
     * every call, so all those calls receive the same list object.
     */
    private final List<String> collectedHosts;
    /**
     * Source characters for decodeChars, which reads a run of length entries starting at a given
     * offset; assigned by initConstants.
     */
    private static char[] charTable;
    private final String sessionKey;
    /**
     * Passed unchanged to the per-character mixing method in decodeChars, along with the value,
     * its index and the key character.
     */
    private static long keyLong;
    private final String tokenKey;
    private final String limitKey;
    private final String timeKey;
    private final String versionKey;
    /**
     * Starts empty and is replaced only by loadJson; every getter reads it at call time rather
     * than caching values from it.
     */
    private JSONObject config;
    /**
     * Fallback that getNestedConfig returns when config has no object under its key; it is
     * returned directly, so changes a caller makes to it persist in this instance.
     */
    private JSONObject nestedConfig;

    // Decodes an obfuscated string with the given seed and stores the result in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        try {
            Object chars;
            if (encoded != null) {
                int step = cursorA + 85;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    chars = encoded.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                // A null encoded string stays null here, so the cast succeeds and input.length
                // below throws NullPointerException, which the outer catch hands to rethrow
                // unchanged.
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // The state object holds the seed in index and the cursor in position; the same object
            // is passed to every reflected call in this method, which is how those calls see both.
            DecodeState state = new DecodeState();
            state.index = seed;
            int length = input.length;
            // The first pass fills one long per input character; the second pass narrows each to a
            // char, so only the low 16 bits of each value reach the result.
            long[] values = new long[length];
            state.position = 0;
            // The labeled block failure lets a reflected call that throws jump straight to the
            // cause-unwrapping code after it, while a successful step continues this outer loop.
            while (true) {
                Throwable error;
                failure: {
                    // Nothing in this method increments state.position; each step relies on the
                    // reflected call that receives state at its end to move it, and the position
                    // is reset to zero before the second pass begins.
                    if (state.position >= input.length) {
                        char[] output = new char[length];
                        state.position = 0;
                        while (true) {
                            if ((state.position < input.length ? 1 : 0) == 0) {
                                // Reached once every position has been narrowed; the text goes
                                // back through out[0] because the method returns void.
                                out[0] = new String(output);
                                return;
                            }
                            int step = cursorB + 89;
                            cursorA = step % 128;
                            if ((step % 2 != 0 ? 0 : 35) != 35) {
                                output[state.position] = (char) (int) values[state.position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // The first call resolves the advancing method through
                                    // ReflectionCache.forName and getMethod and stores it under
                                    // this id; later calls, from this or any other instance, reuse
                                    // the cached Method.
                                    Object method = ReflectionCache.cache.get(-453221336);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.forName(-1 - ImageFormat.getBitsPerPixel(0),
                                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                                40 - android.os.Process.getGidForName("")))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-453221336, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                try {
                                    int crash = 3 / 0;
                                    continue;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            output[state.position] = (char) (int) values[state.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-453221336);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.forName(TextUtils.getTrimmedLength(""),
                                            (char) Color.blue(0),
                                            41 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-453221336, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                    } else {
                        int step = cursorA + 39;
                        cursorB = step % 128;
                        if ((step % 2 == 0 ? 19 : 37) != 37) {
                            // The position is saved before the calls because the advancing call
                            // changes state.position, and the converted value must land in the
                            // slot of the character just read.
                            int position = state.position;
                            char c = input[state.position];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-897560928);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int sign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                                    char red = (char) Color.red(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.forName(sign, red,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-897560928, method);
                                }
                                // invoke boxes the static method's result; anything other than a
                                // Long fails this cast with ClassCastException, which the catch
                                // below treats like any other failure.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // Because & binds tighter than ^, this branch XORs the value with
                            // maskLong ANDed with the constant, while the other branch XORs it
                            // with maskLong XORed with the same constant; the parity of the cursor
                            // step decides which applies to a given character.
                            values[position] = longValue ^ maskLong & 0x6491e27535bba3eeL;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-453221336);
                                if (method == null) {
                                    int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.forName(normalizeMetaState,
                                            (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)),
                                            41 - View.combineMeasuredStates(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-453221336, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Successful step: go round the outer loop again for the next
                                // position.
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        } else {
                            int position = state.position;
                            char c = input[state.position];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-897560928);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.forName(
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) Color.red(0),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-897560928, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // Same conversion as the other branch apart from how maskLong and the
                            // constant are combined.
                            values[position] = longValue ^ (maskLong ^ 0x6491e27535bba3eeL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-453221336);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.forName(
                                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                            TextUtils.getTrimmedLength("") + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-453221336, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                    }
                }
                // Control reaches here only on failure, because every path out of the labeled
                // block that neither returns nor continues has stored a Throwable in error. When
                // it carries a cause, as an InvocationTargetException from Method.invoke does, the
                // cause is thrown instead so callers see the exception raised inside the invoked
                // method.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable throwable) {
            // rethrow throws the throwable unchanged, so checked exceptions leave this method
            // without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Chooses between two config integers using only x and y: checked bit by bit, the mixed
     * expression reduces to x + y for every z, so z never changes the outcome. getMinItems passes
     * 816115954 and -816115953, which sum to 1 and select the lookup below; getMaxItems passes
     * 1779870943 and -1779870943, which sum to 0 and select getTimeout.
     */
    public static Object getIntValue(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        Object result;
        if (x * 50 + y * -97 + (~(notY | notZ) | ~(notY | x)) * 98 + (~(notZ | ~x) | notY | ~(x | z)) * -49
                + (~(x | y) | ~(z | notY)) * 49 != 1) {
            // Any sum other than 1 delegates to getTimeout with the same args, giving the value
            // under getTimeout's key or 3000.
            result = getTimeout(args);
        } else {
            // args[0] must be the SdkContext instance; any other type fails this cast with
            // ClassCastException.
            SdkContext sdkContext = (SdkContext) args[0];
            int step = counterA + 79;
            counterB = step % 128;
            int parity = step % 2;
            JSONObject object = sdkContext.config;
            int seed = 46889 - KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decode("", seed, out);
            // JSONObject.optInt yields 7 when the key is missing or its value cannot be converted
            // to a number.
            int optInt = object.optInt(((String) out[0]).intern(), 7);
            int step2 = counterB + 83;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
            result = optInt;
        }
        return result;
    }

    /**
     * Decodes the key lists and single key names once per instance and builds the default nested
     * object; the getters decode their own lookup keys again on each call rather than reading
     * these fields.
     */
    SdkContext() {
        String[] primary = new String[3];
        int seed = (KeyEvent.getMaxKeyCode() >> 16) + 15307;
        Object[] out = new Object[1];
        decode("", seed, out);
        primary[0] = ((String) out[0]).intern();
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 15;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char key = (char) (18835 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] out1 = new Object[1];
        // The decoded text comes back through a one-element array, and intern makes equal keys
        // share a single String instance.
        decodeChars(length, offset, key, out1);
        primary[1] = ((String) out1[0]).intern();
        primary[2] = "";
        // Arrays.asList wraps the array in a fixed-size list backed by it, so add or remove on
        // primaryKeys throws UnsupportedOperationException.
        this.primaryKeys = Arrays.asList(primary);
        this.maxRetries = 7;
        this.collectedHosts = new ArrayList<>();
        this.tries = 2;
        // Four names filled by alternating decoders; the loop at the end of the constructor
        // inserts defaults into nestedConfig in this order.
        String[] secondary = new String[4];
        int seed1 = View.MeasureSpec.getSize(0) + 56401;
        Object[] out2 = new Object[1];
        decode("", seed1, out2);
        secondary[0] = ((String) out2[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length1 = 41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
        char key1 = (char) (TextUtils.getOffsetAfter("", 0) + 33153);
        Object[] out3 = new Object[1];
        decodeChars(length1, offset1, key1, out3);
        secondary[1] = ((String) out3[0]).intern();
        int length2 = 44 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset2 = 56 - View.combineMeasuredStates(0, 0);
        char key2 = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] out4 = new Object[1];
        decodeChars(length2, offset2, key2, out4);
        secondary[2] = ((String) out4[0]).intern();
        int seed2 = 49391 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out5 = new Object[1];
        decode("", seed2, out5);
        secondary[3] = ((String) out5[0]).intern();
        this.secondaryKeys = Arrays.asList(secondary);
        int seed3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 12641;
        Object[] out6 = new Object[1];
        decode("", seed3, out6);
        this.endpointKey = ((String) out6[0]).intern();
        int seed4 = (KeyEvent.getMaxKeyCode() >> 16) + 46889;
        Object[] out7 = new Object[1];
        decode("", seed4, out7);
        this.hostKey = ((String) out7[0]).intern();
        int length3 = 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset3 = AndroidCharacter.getMirror('0') + 52;
        char key3 = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] out8 = new Object[1];
        decodeChars(length3, offset3, key3, out8);
        this.timeKey = ((String) out8[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int seed5 = 56300 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out9 = new Object[1];
        decode("", seed5, out9);
        this.sessionKey = ((String) out9[0]).intern();
        int seed6 = 38149 - View.getDefaultSize(0, 0);
        Object[] out10 = new Object[1];
        decode("", seed6, out10);
        this.limitKey = ((String) out10[0]).intern();
        int length4 = 3 - Color.green(0);
        int offset4 = 103 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        char key4 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 802);
        Object[] out11 = new Object[1];
        decodeChars(length4, offset4, key4, out11);
        this.tokenKey = ((String) out11[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed7 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47881;
        Object[] out12 = new Object[1];
        decode("", seed7, out12);
        this.versionKey = ((String) out12[0]).intern();
        // config starts empty so getters fall back until a load succeeds; nestedConfig is filled
        // just below.
        this.config = new JSONObject();
        this.nestedConfig = new JSONObject();
        try {
            // Puts one decoded default string under each secondary name; a repeated name
            // overwrites the earlier entry, since JSONObject.put replaces an existing value.
            for (String name : this.secondaryKeys) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length5 = 3 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int offset5 = (android.os.Process.myPid() >> 22) + 106;
                char key5 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] out13 = new Object[1];
                decodeChars(length5, offset5, key5, out13);
                this.nestedConfig.put(name, ((String) out13[0]).intern());
            }
        } catch (JSONException jSONException) {
            // keeps whatever defaults were added before the failure
        }
    }

    /**
     * Calls trackEvent with two decoded strings and a callback. The String that trackEvent returns
     * is loaded at once, and the callback loads any result delivered later, so config can be
     * replaced twice; the last successful parse wins, and empty or unparsable text leaves the
     * current config in place.
     */
    final void requestConfig(EventDispatcher connectorFactory) {
        int length = 9 - Color.green(0);
        int offset = 107 - MotionEvent.axisFromString("");
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49908);
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        String first = ((String) out[0]).intern();
        int length1 = 3 - View.MeasureSpec.getSize(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset1 = 117 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char key1 = (char) View.combineMeasuredStates(0, 0);
        Object[] out1 = new Object[1];
        decodeChars(length1, offset1, key1, out1);
        final SdkContext sdkContext = this;
        // loadJson receives trackEvent's return value directly; a null or empty return is ignored
        // there.
        loadJson(connectorFactory.trackEvent(first, ((String) out1[0]).intern(), new ResultCallback() {

            @Override
            public final void onResult(String result) {
                // Sends the later result through the same parsing rules; like the direct call, it
                // writes config with no locking.
                sdkContext.loadJson(result);
            }
        }));
        int step = counterB + 65;
        counterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int crash = 55 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reads the integer under its decoded key from the instance in args[0], falling back to 3000;
     * getIntValue reaches it whenever x + y differs from 1, which getMaxItems arranges.
     */
    private static Object getTimeout(Object[] args) {
        SdkContext sdkContext = (SdkContext) args[0];
        int step = counterB + 123;
        counterA = step % 128;
        int parity = step % 2;
        JSONObject object = sdkContext.config;
        int seed = 22613 - View.getDefaultSize(0, 0);
        Object[] out = new Object[1];
        decode("", seed, out);
        // 3000 is returned whenever the key is missing or its value is not numeric.
        int optInt = object.optInt(((String) out[0]).intern(), 3000);
        int step2 = counterA + 105;
        counterB = step2 % 128;
        if ((step2 % 2 == 0 ? 3 : 63) != 63) {
            try {
                ((Object) null).hashCode();
                return optInt;
            } catch (Throwable e) {
                throw e;
            }
        }
        return optInt;
    }

    /**
     * Replaces config with a newly parsed object, or leaves it untouched when json is null, empty
     * or not the text of a JSON object.
     */
    private void loadJson(String json) {
        int step = counterB + 113;
        counterA = step % 128;
        int branch = step % 2 != 0 ? 83 : 80;
        int zero = 0;
        if (branch != 83) {
            // TextUtils.isEmpty treats null and "" alike, so neither reaches the parser.
            if (TextUtils.isEmpty(json)) {
                return;
            }
        } else {
            boolean empty = TextUtils.isEmpty(json);
            try {
                int crash = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                return;
            }
        }
        try {
            // new JSONObject(String) throws JSONException for malformed text and for text holding
            // a JSON array or a single value, so only an object replaces the config.
            this.config = new JSONObject(json);
        } catch (JSONException jSONException) {
            // On failure the previous config stays, so one bad response never wipes values that
            // were already loaded.
            return;
        }
        int step2 = counterB + 87;
        counterA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 0) {
            try {
                int size = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes length characters of the char table starting at offset and stores the result in out[0].
    private static void decodeChars(int length, int offset, char key, Object[] out) {
        try {
            // Separate state type from decode's; of its fields only position is used here, moved
            // by the reflected advancing call.
            DecodeState2 state = new DecodeState2();
            // length is the number of characters produced: zero gives an empty string, and a
            // negative value throws NegativeArraySizeException, which the outer catch passes on.
            long[] values = new long[length];
            state.position = 0;
            while (true) {
                Throwable error;
                failure: {
                    // While positions remain, convert the next table character; once every slot is
                    // filled, reset to zero and narrow the values to chars.
                    if ((state.position < length ? 1 : 0) != 1) {
                        char[] output = new char[length];
                        state.position = 0;
                        while (true) {
                            if (state.position >= length) {
                                String result = new String(output);
                                int step = cursorB + 25;
                                cursorA = step % 128;
                                if (step % 2 != 0) {
                                    try {
                                        ((Object) null).hashCode();
                                        out[0] = result;
                                        return;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                out[0] = result;
                                return;
                            }
                            int step = cursorB + 107;
                            cursorA = step % 128;
                            if ((step % 2 != 0 ? 89 : 17) != 17) {
                                output[state.position] = (char) (int) values[state.position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(518145355);
                                    if (method == null) {
                                        int tapTimeout = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.forName(tapTimeout,
                                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(518145355, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                                try {
                                    int size = ((Object[]) null).length;
                                    continue;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            output[state.position] = (char) (int) values[state.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(518145355);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.forName(TextUtils.getTrimmedLength(""),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                            TextUtils.indexOf("", '0', 0) + 42))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(518145355, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                    } else {
                        int step = cursorB + 11;
                        cursorA = step % 128;
                        int parity = step % 2;
                        int position = state.position;
                        // Reads charTable at offset plus position, so offset + length must not
                        // exceed the table size; an out-of-range read throws
                        // ArrayIndexOutOfBoundsException outside the inner try blocks and leaves
                        // through rethrow.
                        char tableChar = charTable[offset + state.position];
                        long longValue;
                        try {
                            // First reflected step maps the character, passed as an int, to a
                            // long.
                            Object[] args = {(int) tableChar};
                            // Each reflected method here has its own fixed cache id, and none is
                            // shared with decode.
                            Object method = ReflectionCache.cache.get(122535423);
                            if (method == null) {
                                method = ((Class) ReflectionCache.forName(TextUtils.indexOf("", ""),
                                        (char) View.MeasureSpec.getMode(0),
                                        Color.rgb(0, 0, 0) + 16777257)).getMethod("", int.class);
                                ReflectionCache.cache.put(122535423, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        long index = state.position;
                        long cipherKey = keyLong;
                        long mixed;
                        try {
                            // Second step mixes that long with its index, keyLong and the key
                            // character; the position is widened to long to match the long.class
                            // parameter requested from getMethod.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = cipherKey;
                            args[1] = index;
                            args[0] = longValue;
                            Object method = ReflectionCache.cache.get(860552902);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                char pidChar = (char) (android.os.Process.myPid() >> 22);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.forName(packedPositionGroup, pidChar,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.cache.put(860552902, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // Stored at the saved position, since the advancing call below changes
                        // state.position.
                        values[position] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(518145355);
                            if (method == null) {
                                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                char fadingEdge = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.forName(resolveOpacity, fadingEdge,
                                        41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(518145355, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                }
                // Same unwrapping as in decode: the cause of a failed reflected call is thrown in
                // preference to its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes the config, a key from decode and primaryKeys to JsonUtils.dispatch under a fixed
     * pair of ids and casts the result to a list; the last argument is the current time truncated
     * to int.
     */
    final List<String> getHosts() {
        int step = counterA + 111;
        counterB = step % 128;
        int parity = step % 2;
        JSONObject object = this.config;
        int seed = 12641 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out = new Object[1];
        decode("", seed, out);
        List list = (List) JsonUtils.dispatch(new Object[]{object, ((String) out[0]).intern(), this.primaryKeys},
                1333401136, -1333401136, (int) System.currentTimeMillis());
        int step2 = counterB + 109;
        counterA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            return list;
        }
        try {
            int size = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads a host list like getHosts, but with a key from decodeChars and collectedHosts as the
     * list argument; the counter parity picks one of two decodeChars argument sets.
     */
    final List<String> getAllowedHosts() {
        int step = counterA + 25;
        counterB = step % 128;
        Object result;
        if ((step % 2 == 0 ? 2 : 32) != 2) {
            JSONObject object = this.config;
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and length is 3;
            // TextUtils.lastIndexOf on "" returns -1, giving offset 99 - (-1) = 100.
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
            int offset = 99 - TextUtils.lastIndexOf("", '0');
            char key = (char) (Color.rgb(0, 0, 0) + 16777216);
            Object[] out = new Object[1];
            decodeChars(length, offset, key, out);
            // collectedHosts is the same list object on every call, unlike getTrustedHosts and
            // getBlockedHosts, which pass a new ArrayList each time.
            result = JsonUtils.dispatch(new Object[]{object, ((String) out[0]).intern(), this.collectedHosts},
                    1333401136, -1333401136, (int) System.currentTimeMillis());
        } else {
            JSONObject object = this.config;
            float maxVolume = AudioTrack.getMaxVolume();
            // Here the comparison is against 1.0, so the sign term is 0 and length is 3 >> 0 = 3,
            // while the offset is 104 - (-1) = 105; the two branches read different slices of
            // charTable.
            int length = 3 >> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            int offset = 104 - TextUtils.lastIndexOf("", 'H');
            char key = (char) (16777216 - Color.rgb(1, 1, 0));
            Object[] out = new Object[1];
            decodeChars(length, offset, key, out);
            result = JsonUtils.dispatch(new Object[]{object, ((String) out[0]).intern(), this.collectedHosts},
                    1333401136, -1333401136, (int) System.currentTimeMillis());
        }
        List list = (List) result;
        int step2 = counterA + 43;
        counterB = step2 % 128;
        if ((step2 % 2 == 0 ? 60 : 30) != 30) {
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
     * Integer under a decoded key, or 2 when it is missing or not numeric.
     */
    final int getRetryCount() {
        int step = counterA + 47;
        counterB = step % 128;
        int parity = step % 2;
        JSONObject object = this.config;
        int seed = 56299 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decode("", seed, out);
        int optInt = object.optInt(((String) out[0]).intern(), 2);
        int step2 = counterB + 101;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return optInt;
    }

    /**
     * Same lookup pattern as getHosts, with a key from decode and a new empty ArrayList as the
     * list argument, so nothing handed in is shared between calls.
     */
    public final List<String> getTrustedHosts() {
        JSONObject object = this.config;
        int seed = 38149 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decode("", seed, out);
        List list = (List) JsonUtils.dispatch(new Object[]{object, ((String) out[0]).intern(), new ArrayList()},
                1333401136, -1333401136, (int) System.currentTimeMillis());
        int step = counterA + 83;
        counterB = step % 128;
        int parity = step % 2;
        return list;
    }

    /**
     * Same lookup pattern as getTrustedHosts, but the key comes from decodeChars; a new ArrayList
     * is passed on each call.
     */
    public final List<String> getBlockedHosts() {
        JSONObject object = this.config;
        // TextUtils.indexOf on "" returns -1, so length is 3; Color.alpha(0) and Color.argb(0, 0,
        // 0, 0) are 0, giving offset 103 and key 803.
        int length = TextUtils.indexOf("", '0', 0) + 4;
        int offset = Color.alpha(0) + 103;
        char key = (char) (803 - Color.argb(0, 0, 0, 0));
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        List list = (List) JsonUtils.dispatch(new Object[]{object, ((String) out[0]).intern(), new ArrayList()},
                1333401136, -1333401136, (int) System.currentTimeMillis());
        int step = counterA + 93;
        counterB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return list;
        }
        try {
            int crash = 17 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the string under a key from decode, falling back to a string from decodeChars; both
     * are decoded again on every call.
     */
    public final String getConfigString() {
        int step = counterB + 65;
        counterA = step % 128;
        int parity = step % 2;
        JSONObject object = this.config;
        int seed = 30181 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decode("", seed, out);
        String name = ((String) out[0]).intern();
        int length = android.os.Process.getGidForName("") + 4;
        int offset = TextUtils.getTrimmedLength("") + 120;
        char key = (char) Color.blue(0);
        Object[] out1 = new Object[1];
        decodeChars(length, offset, key, out1);
        // optString returns the decoded fallback when the key is absent.
        String value = object.optString(name, ((String) out1[0]).intern());
        int step2 = counterB + 21;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns the object stored in config under a key from decodeChars, or the constructor-built
     * nestedConfig when the config lacks one.
     */
    public final JSONObject getNestedConfig() {
        int step = counterB + 51;
        counterA = step % 128;
        int parity = step % 2;
        JSONObject object = this.config;
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
        int offset = (android.os.Process.myPid() >> 22) + 123;
        char key = (char) (16751 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int one = 1;
        Object[] out = new Object[1];
        decodeChars(length, offset, key, out);
        // optJSONObject yields null both when the key is missing and when its value is not a
        // JSONObject, so either case takes the fallback.
        JSONObject nested = object.optJSONObject(((String) out[0]).intern());
        if ((nested == null ? 0 : 1) != 1) {
            int step2 = counterB + 13;
            counterA = step2 % 128;
            int odd = step2 % 2 == 0 ? 0 : one;
            // nestedConfig itself is returned, not a copy.
            nested = this.nestedConfig;
            if (odd != 0) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return nested;
    }

    /**
     * Calls getIntValue with x + y = 1779870943 + (-1779870943) = 0, which takes the getTimeout
     * branch, so the result is the integer under getTimeout's key, or 3000; the reflective fourth
     * argument does not affect that choice.
     */
    final int getMaxItems() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return ((Integer) getIntValue(new Object[]{this}, 1779870943, -1779870943,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue())).intValue();
    }

    /**
     * 816115954 + (-816115953) = 1 selects getIntValue's own lookup, so the result is the integer
     * under that key, or 7.
     */
    final int getMinItems() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return ((Integer) getIntValue(new Object[]{this}, 816115954, -816115953,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue())).intValue();
    }

    static {
        // Runs first so that the masks and charTable are set before any constructor decodes keys.
        SdkContext.initConstants();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getTouchSlop();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        SystemClock.currentThreadTimeMillis();
        View.resolveSize(0, 0);
        Color.rgb(0, 0, 0);
        int step = counterB + 123;
        counterA = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Assigns maskLong, charTable and keyLong, which decode and decodeChars read; calling it again
     * resets them to the same values.
     */
    static void initConstants() {
        SdkContext.maskLong = -2207429632426358841L;
        SdkContext.charTable = new char[]{};
        SdkContext.keyLong = 6945065246731505687L;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at run time, so the original throwable is
        // thrown unchanged; the RuntimeException return type lets callers write throw rethrow(e)
        // so Java treats that path as ending there.
        throw (T) thrown;
    }
}
