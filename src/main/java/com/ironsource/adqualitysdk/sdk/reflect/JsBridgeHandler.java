/*
 * Exposes a set of named string slots to a script bridge. invoke matches an incoming method name
 * against a name decoded at call time, then reads or writes one of twelve string fields, or
 * returns nine of them as a JSONObject. Name matching first switches on methodName.hashCode() and
 * then confirms with equals against a string from buildString or decryptString. Both builders draw
 * characters from static tables through helper Methods resolved by reflection and kept in
 * ReflectionCache. Five accessors go through the static dispatch method, whose selector comes from
 * two integers, while the rest are plain private methods that also advance static counters shared
 * by all instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold only string state. All routing of bridge calls happens in invoke, which maps a
 * name to an action code and then to one accessor.
 */
public class JsBridgeHandler
        extends BridgeBase
        implements Invocable {

    /**
     * cursorA2 and cursorB2 are a counter pair touched only by buildString and decryptString. Each
     * step adds an odd constant and reduces modulo 128, so both stay within 0..127.
     */
    private static int cursorA2;
    private static int cursorB2 = 1;
    /**
     * cursorA and cursorB are the counter pair used by the accessors, dispatch and invoke. Being
     * static, they are shared by every instance and every calling thread.
     */
    private static int cursorA;
    /**
     * Key passed as the third argument to the per-character combining helper in buildString. It is
     * assigned once, by initStatics.
     */
    private static long stateB;
    /**
     * Source table for decryptString. When it is non-null, each char is first remapped through a
     * helper before a slice is taken.
     */
    private static char[] xorKeyA;
    /**
     * Source table for buildString, read from startIndexInSource onward, one char per output char.
     */
    private static char[] entries;
    private static int cursorB;

    /**
     * The twelve string slots below are each written and read only through invoke, dispatch or the
     * private accessors. No value is checked, so null and empty strings are stored exactly as
     * given.
     */
    private String stateA;
    private String xorKeyB;
    private String matchedValue;
    private String settings;
    private String label;
    private String endpoint;
    private String details;
    private String region;
    private String token;
    private String json;
    private String listener;
    private String version;

    static {
        cursorB = 1;
        // Fills both decode tables and stateB. This must happen during class loading, before
        // invoke can build any name, because both string builders read these statics.
        initStatics();
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "", 0);
        Color.alpha(0);
        AudioTrack.getMinVolume();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMinimumFlingVelocity();
        View.resolveSizeAndState(0, 0, 0);
        Color.red(0);
        KeyEvent.getModifierMetaStateMask();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getElapsedCpuTime();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getDoubleTapTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollBarSize();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getDoubleTapTimeout();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "", 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionChild(0L);
        // Advances the shared counter once at class load. cursorA has no initializer and is still
        // 0 here, so next is 117 and cursorB becomes 117 % 128 = 117.
        int next = cursorA + 117;
        cursorB = next % 128;
        int parity = next % 2;
    }

    // Selects a field accessor from the encoded pair of selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // The selector is a mixed boolean and arithmetic form. Checking all eight bit combinations
        // of first, second and hash shows that it always equals first + second, with int
        // wraparound, and that hash never changes the result.
        int notFirst = ~first;
        int notSecond = ~second;
        // Worked sums: -166546061 + 166546063 = 2, 936596005 - 936596001 = 4, 146780306 -
        // 146780305 = 1, -1156129431 + 1156129434 = 3, and 1098513805 - 1098513805 = 0. These are
        // the pairs used by invoke and the push and pull helpers.
        int selector = first * -947 + second * 949 + (~(notSecond | hash) | notFirst) * -948
                + ~(~hash | (notFirst | notSecond)) * -948 + (first | notSecond) * 948;
        Object result;
        // Selector 1 stores details, 2 stores region, 3 returns json and 4 stores endpoint inline.
        // Any other value, including 0, returns matchedValue.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        result = dispatchGetMatchedValue(args);
                    } else {
                        // args[0] must be the target JsBridgeHandler and args[1] the new value.
                        // Any other types fail here with ClassCastException before the field
                        // changes.
                        JsBridgeHandler handler = (JsBridgeHandler) args[0];
                        String value = (String) args[1];
                        int base = cursorB;
                        int next = base + 41;
                        cursorA = next % 128;
                        int parity = next % 2;
                        // The endpoint write happens in place on the handler passed in, not on a
                        // copy. The setter branch then yields null.
                        handler.endpoint = value;
                        int after = base + 55;
                        cursorA = after % 128;
                        int afterParity = after % 2;
                        result = null;
                    }
                } else {
                    result = dispatchGetJson(args);
                }
            } else {
                result = dispatchSetRegion(args);
            }
        } else {
            result = dispatchSetDetails(args);
        }
        return result;
    }

    /**
     * Selector 2 of dispatch. It stores args[1] into region of the handler in args[0] and returns
     * null; invoke action 0 and pushRegion reach it.
     */
    private static Object dispatchSetRegion(Object[] args) {
        JsBridgeHandler handler = (JsBridgeHandler) args[0];
        String value = (String) args[1];
        int base = cursorB;
        int next = base + 65;
        cursorA = next % 128;
        int parity = next % 2;
        // Region is written before the second counter update, and that update reads the saved base
        // rather than the field.
        handler.region = value;
        int after = base + 79;
        cursorA = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Returns region as last stored, or null if never set. The counter updates around the read do
     * not touch the field; invoke action 1 uses this.
     */
    private String getRegion() {
        int base = cursorB;
        int next = base + 125;
        cursorA = next % 128;
        int parity = next % 2;
        String value = region;
        int after = base + 31;
        cursorA = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Stores token for invoke action 6. The new counter values are derived from the cursorA value
     * read on entry, not from anything written in between.
     */
    private void setToken(String value) {
        int base = cursorA;
        int next = base + 11;
        cursorB = next % 128;
        int parity = next % 2;
        token = value;
        int after = base + 33;
        cursorB = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int crash = 23 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns token for invoke action 7. Both parity paths read the same field.
     */
    private String getToken() {
        int next = cursorA + 47;
        cursorB = next % 128;
        String value;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            value = token;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = token;
        }
        return value;
    }

    /**
     * Stores listener for invoke action 2. The marker only records the parity of the counter step
     * taken before the write.
     */
    private void setListener(String value) {
        int next = cursorA + 15;
        cursorB = next % 128;
        int marker = next % 2 == 0 ? 73 : 25;
        listener = value;
        if (marker != 25) {
            try {
                int crash = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes copyLength chars of the entries table, starting at startIndexInSource, into desPlace[0].
    private static void buildString(int copyLength, int startIndexInSource, char keySeed, Object[] desPlace) {
        try {
            // holder carries the loop index so the reflective step helper can read and change it.
            // The same holder object is passed as both arguments of that helper.
            DecodeState holder = new DecodeState();
            // temp holds one long per output char between the two passes. The first pass fills it,
            // and the second narrows each entry to a char.
            long[] temp = new long[copyLength];
            holder.index = 0;
            while (true) {
                Throwable failure;
                step: {
                    // The first pass runs while holder.index < copyLength. Once the index reaches
                    // copyLength, this branch runs the second pass and returns; with copyLength 0
                    // it returns an empty string at once.
                    if ((holder.index < copyLength ? 12 : 28) == 28) {
                        char[] value = new char[copyLength];
                        // The index is reset so the second pass walks the same positions from 0.
                        holder.index = 0;
                        while ((holder.index < copyLength ? 1 : 0) != 0) {
                            // The double cast keeps the low 16 bits of each long, so 0x10041
                            // becomes 'A'.
                            value[holder.index] = (char) (int) temp[holder.index];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = holder;
                                callArgs[0] = holder;
                                // The helper Method is resolved once through
                                // ReflectionCache.resolveClass and stored under this key. Later
                                // calls, including those from the first pass, reuse the cached
                                // Method.
                                Object method = ReflectionCache.cache.get(518145355);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 42))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(518145355, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Any failure leaves the labelled block, and the shared handler
                                // after it unwraps the cause.
                                failure = e;
                                break step;
                            }
                            int next = cursorA2 + 25;
                            cursorB2 = next % 128;
                            int parity = next % 2;
                        }
                        // The finished chars become a new String. It is handed back through
                        // desPlace[0] because the method returns nothing; the caller must pass an
                        // array of at least one element.
                        String result = new String(value);
                        int next = cursorB2 + 119;
                        cursorA2 = next % 128;
                        if ((next % 2 != 0 ? 0 : 1) != 1) {
                            try {
                                int length = ((Object[]) null).length;
                                desPlace[0] = result;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        desPlace[0] = result;
                        return;
                    }
                    int next = cursorA2 + 63;
                    cursorB2 = next % 128;
                    int parity = next % 2;
                    // The index is captured before any helper runs. The value is then stored at
                    // the position this step started at, even if a helper moves holder.index.
                    int index = holder.index;
                    // Precondition: startIndexInSource + copyLength must not exceed
                    // entries.length, or this read throws ArrayIndexOutOfBoundsException.
                    char entry = entries[startIndexInSource + holder.index];
                    long mapped;
                    try {
                        Object[] callArgs = {(int) entry};
                        Object method = ReflectionCache.cache.get(122535423);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 41)).getMethod("", int.class);
                            ReflectionCache.cache.put(122535423, method);
                        }
                        // The first helper maps the raw char, widened to int, to a long that feeds
                        // the combining step below.
                        mapped = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The combining inputs are the mapped value, the position within the output,
                    // the shared stateB key and keySeed widened to int. The result for one source
                    // char may therefore depend on where it lands and on the seed.
                    long position = holder.index;
                    long key = stateB;
                    long encoded;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) keySeed;
                        callArgs[2] = key;
                        callArgs[1] = position;
                        callArgs[0] = mapped;
                        Object method = ReflectionCache.cache.get(860552902);
                        if (method == null) {
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            char resolveKey = (char) View.combineMeasuredStates(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(trimmedLength, resolveKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(860552902, method);
                        }
                        encoded = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The combined long is parked in temp and is narrowed only in the second pass.
                    temp[index] = encoded;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = holder;
                        callArgs[0] = holder;
                        Object method = ReflectionCache.cache.get(518145355);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0), (char) View.MeasureSpec.getMode(0),
                                    ExpandableListView.getPackedPositionChild(0L) + 42))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(518145355, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // This loop has no increment of its own. Progress past each char depends
                        // on the helper just called changing holder.index, after which the loop
                        // re-tests it.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap errors thrown inside the target in
                // InvocationTargetException. The cause is rethrown when present, otherwise the
                // failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Rethrows through rethrow so checked exceptions escape without a throws clause on
            // this method.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns listener for invoke action 3. The counter steps start from the cursorA value read on
     * entry.
     */
    private String getListener() {
        int base = cursorA;
        int next = base + 29;
        cursorB = next % 128;
        int parity = next % 2;
        String value = listener;
        int after = base + 3;
        cursorB = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int crash = 49 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Stores version for invoke action 4. Version is settable and readable but is not part of
     * toJsonObject.
     */
    private void setVersion(String value) {
        int base = cursorA;
        int next = base + 73;
        cursorB = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        version = value;
        if (marker == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 29;
        cursorB = base % 128;
        if ((base % 2 == 0 ? 59 : 10) != 59) {
            return;
        }
        try {
            int crash = 77 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns version as an Object for invoke action 5. Both parity paths read the same field.
     */
    private Object getVersion() {
        int next = cursorA + 123;
        cursorB = next % 128;
        int parity = next % 2;
        int zero = 0;
        String value;
        if ((parity == 0 ? 0 : 1) != 1) {
            value = version;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = version;
        }
        int after = cursorA + 35;
        cursorB = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((Object) null).hashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Stores json for invoke action 8. The parameter shadows the field, hence the explicit this.
     */
    private void setJson(String json) {
        int next = cursorA + 81;
        cursorB = next % 128;
        int marker = next % 2 == 0 ? 81 : 72;
        this.json = json;
        if (marker == 81) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Selector 3 of dispatch. It returns json of the handler in args[0] and ignores any further
     * arguments; invoke action 9 and pullJson reach it.
     */
    private static Object dispatchGetJson(Object[] args) {
        JsBridgeHandler handler = (JsBridgeHandler) args[0];
        int next = cursorB + 105;
        // The chained assignment both updates cursorA and keeps its new value. The next step
        // therefore builds on the reduced value, not on the raw sum.
        int wrapped = cursorA = next % 128;
        int parity = next % 2;
        String json = handler.json;
        int after = wrapped + 23;
        cursorB = after % 128;
        if ((after % 2 == 0 ? 0 : 39) != 0) {
            return json;
        }
        try {
            int crash = 70 / 0;
            return json;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores label for invoke action 10. The second counter step continues from the reduced value
     * held in wrapped.
     */
    private void setLabel(String value) {
        int next = cursorA + 83;
        int wrapped = next % 128;
        cursorB = wrapped;
        int marker = next % 2 == 0 ? 0 : 1;
        label = value;
        if (marker == 0) {
            try {
                int crash = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        wrapped += 3;
        cursorA = wrapped % 128;
        int parity = wrapped % 2;
    }

    /**
     * Returns label for invoke action 11. Each of the two counter updates starts from the same
     * base read on entry.
     */
    private String getLabel() {
        int base = cursorA;
        int next = base + 81;
        cursorB = next % 128;
        String value;
        if ((next % 2 == 0 ? 77 : 97) != 77) {
            value = label;
        } else {
            value = label;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 55;
        cursorB = base % 128;
        if ((base % 2 == 0 ? 0 : 1) != 1) {
            try {
                int crash = 77 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Returns endpoint for invoke action 13. The setter counterpart is the selector 4 branch of
     * dispatch, reached by action 12 and pushEndpoint.
     */
    private String getEndpoint() {
        int base = cursorA;
        int next = base + 93;
        cursorB = next % 128;
        String value;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            value = endpoint;
        } else {
            value = endpoint;
            try {
                int crash = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 27;
        cursorB = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * Stores settings for invoke action 14.
     */
    private void setSettings(String value) {
        int next = cursorA + 43;
        cursorB = next % 128;
        int marker = next % 2 == 0 ? 1 : 0;
        settings = value;
        if (marker != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns settings for invoke action 15. Both parity paths read the same field.
     */
    private String getSettings() {
        int next = cursorA + 73;
        cursorB = next % 128;
        String value;
        if ((next % 2 == 0 ? 40 : 48) != 48) {
            value = settings;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = settings;
        }
        return value;
    }

    /**
     * Stores matchedValue for invoke action 16. This setter is direct, while the getter goes
     * through dispatch.
     */
    private void setMatchedValue(String value) {
        int base = cursorB;
        int next = base + 27;
        cursorA = next % 128;
        int marker = next % 2 != 0 ? 92 : 21;
        matchedValue = value;
        if (marker != 21) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 47;
        cursorA = base % 128;
        int parity = base % 2;
    }

    /**
     * Default branch of dispatch, taken for any selector outside 1 to 4. invoke action 17 and
     * pullMatchedValue pass first and second summing to 0 and land here.
     */
    private static Object dispatchGetMatchedValue(Object[] args) {
        JsBridgeHandler handler = (JsBridgeHandler) args[0];
        int base = cursorA;
        int next = base + 125;
        cursorB = next % 128;
        int marker = next % 2 == 0 ? 28 : 24;
        // The field is read before any counter check, so the returned value is whatever was last
        // stored.
        String value = handler.matchedValue;
        if (marker != 24) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 17;
        cursorB = base % 128;
        if ((base % 2 == 0 ? 70 : 5) != 5) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Selector 1 of dispatch. It stores args[1] into details of the handler in args[0] and returns
     * null; invoke action 18 and pushDetails reach it.
     */
    private static Object dispatchSetDetails(Object[] args) {
        JsBridgeHandler handler = (JsBridgeHandler) args[0];
        String value = (String) args[1];
        int base = cursorA;
        int next = base + 99;
        cursorB = next % 128;
        int parity = next % 2;
        handler.details = value;
        int after = base + 53;
        cursorB = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int crash = 60 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns details for invoke action 19. Both parity paths read the same field.
     */
    private String getDetails() {
        int base = cursorB;
        int next = base + 103;
        cursorA = next % 128;
        int fallback = 2;
        String value;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            value = details;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = details;
        }
        base += 55;
        cursorA = base % 128;
        if ((base % 2 != 0 ? 97 : fallback) != 97) {
            return value;
        }
        try {
            ((Object) null).hashCode();
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores stateA for invoke action 20. stateA is not part of toJsonObject.
     */
    private void setStateA(String value) {
        int next = cursorB + 109;
        cursorA = next % 128;
        int marker = next % 2 != 0 ? 0 : 1;
        stateA = value;
        if (marker == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns stateA as an Object for invoke action 21. The second counter step builds on the
     * reduced cursorB value.
     */
    private Object getStateA() {
        int next = cursorA + 81;
        int wrapped = cursorB = next % 128;
        int parity = next % 2;
        String value = stateA;
        int after = wrapped + 79;
        cursorA = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Stores xorKeyB for invoke action 22. Despite its name, it is an ordinary per-instance string
     * that no decoder reads.
     */
    private void setXorKeyB(String value) {
        int base = cursorA;
        int next = base + 63;
        cursorB = next % 128;
        int parity = next % 2;
        xorKeyB = value;
        int after = base + 83;
        cursorB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns xorKeyB as an Object for invoke action 23.
     */
    private Object getXorKeyB() {
        int base = cursorB;
        int next = base + 109;
        cursorA = next % 128;
        int parity = next % 2;
        String value = xorKeyB;
        int after = base + 11;
        cursorA = after % 128;
        int afterParity = after % 2;
        return value;
    }

    private JSONObject toJsonObject() {
        // Builds a fresh JSONObject on each call, so later field changes never alter an object
        // already returned.
        JSONObject result = new JSONObject();
        try {
            // putOpt skips a null value, so unset fields are absent from the result rather than
            // present as JSON null. Version, stateA and xorKeyB are never exported.
            result.putOpt(JsonKeys.REGION, region);
            result.putOpt(JsonKeys.TOKEN, token);
            result.putOpt(JsonKeys.LISTENER, listener);
            result.putOpt(JsonKeys.JSON, json);
            result.putOpt(JsonKeys.LABEL, label);
            result.putOpt(JsonKeys.ENDPOINT, endpoint);
            result.putOpt(JsonKeys.SETTINGS, settings);
            result.putOpt(JsonKeys.MATCHED_VALUE, matchedValue);
            result.putOpt(JsonKeys.DETAILS, details);
        } catch (JSONException e) {
            // On JSONException, the object holding whatever was put so far is returned instead of
            // failing the bridge call.
            return result;
        }
        int next = cursorA + 111;
        cursorB = next % 128;
        int parity = next % 2;
        return result;
    }

    // Decodes a string from the xorKeyA table, shaped by value2 (start, length, shift, rotation), into mm[0].
    private static void decryptString(boolean reverse, int[] value2, String str, Object[] mm) {
        try {
            // source starts as the string and is replaced by its ISO-8859-1 bytes. A null str
            // leaves stateList null, which skips the per-char mixing stage below.
            Object source = str;
            if (str != null) {
                source = str.getBytes("ISO-8859-1");
                int next = cursorA2 + 77;
                cursorB2 = next % 128;
                int parity = next % 2;
            }
            byte[] stateList = (byte[]) source;
            DecodeState cursor = new DecodeState();
            // value2 must hold at least four ints: start offset, count, shift and rotation. count
            // fixes the length of the output.
            int start = value2[0];
            int count = value2[1];
            int shift = value2[2];
            int rotation = value2[3];
            char[] temp = xorKeyA;
            Throwable failure;
            decode: {
                // When the table exists, it is first remapped char by char into a new array.
                // xorKeyA itself is left unchanged.
                if (temp != null) {
                    int length = temp.length;
                    char[] temp2 = new char[length];
                    int i = 0;
                    while (i < length) {
                        int next = cursorA2 + 69;
                        cursorB2 = next % 128;
                        if (next % 2 == 0) {
                            char c = temp[i];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) c};
                                Object method = ReflectionCache.cache.get(123012079);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            41 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(123012079, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            temp2[i] = charValue;
                            i %= 0;
                            continue;
                        }
                        // Each table char goes through the one-argument helper and its result
                        // replaces it in temp2.
                        char c = temp[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.cache.get(123012079);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                        (char) (TextUtils.lastIndexOf("", '0') + 1), 41 - View.getDefaultSize(0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(123012079, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        temp2[i] = charValue;
                        i++;
                    }
                    temp = temp2;
                }
                char[] temp3 = new char[count];
                // Takes count chars starting at start from the remapped table. If start + count
                // exceeds the table length, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(temp, start, temp3, 0, count);
                if (stateList != null) {
                    char[] temp5 = new char[count];
                    cursor.pos = 0;
                    // previous carries the last output char into the next step, starting from
                    // '\0'. Each output char can therefore depend on the one before it.
                    char previous = '\0';
                    while (cursor.pos < count) {
                        // A byte of exactly 1 selects one two-argument helper, and any other byte
                        // selects the other; both receive the current char and the previous
                        // output. str must supply at least count bytes.
                        if (stateList[cursor.pos] == 1) {
                            int next = cursorB2 + 59;
                            cursorA2 = next % 128;
                            int parity = next % 2;
                            int index = cursor.pos;
                            char current = temp3[cursor.pos];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1475644584);
                                if (method == null) {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    char resolveKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(keyCodeFromString, resolveKey,
                                            40
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1475644584, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            temp5[index] = charValue;
                        } else {
                            int index = cursor.pos;
                            char current = temp3[cursor.pos];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1186866459);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1,
                                            (char) KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", '0') + 42))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1186866459, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            temp5[index] = charValue;
                        }
                        // The freshly produced char becomes previous for the next position, which
                        // chains the whole slice.
                        previous = temp5[cursor.pos];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.cache.get(-811294887);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) TextUtils.getOffsetAfter("", 0), 41 - KeyEvent.keyCodeFromString("")))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    temp3 = temp5;
                }
                // Rotates left by rotation places. With count 5 and rotation 2, 'abcde' becomes
                // 'cdeab'; rotation must not exceed count, or rest turns negative and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(temp3, 0, copy, 0, count);
                    int rest = count - rotation;
                    System.arraycopy(copy, 0, temp3, rest, rotation); // 排前到后
                    System.arraycopy(copy, rotation, temp3, 0, rest); // 排后到前
                    int next = cursorA2 + 65;
                    cursorB2 = next % 128;
                    int parity = next % 2;
                }
                // Reverses the slice only when reverse is true.
                if ((reverse ? 0 : 1) == 0) {
                    int next = cursorB2 + 13;
                    cursorA2 = next % 128;
                    char[] reversed;
                    if ((next % 2 != 0 ? 22 : 17) != 22) {
                        reversed = new char[count];
                        cursor.pos = 0;
                    } else {
                        reversed = new char[count];
                        cursor.pos = 1;
                    }
                    while (cursor.pos < count) {
                        reversed[cursor.pos] = temp3[count - cursor.pos - 1];
                        cursor.pos++;
                    }
                    temp3 = reversed;
                }
                // Each char is lowered by the shift value, so with shift 3 'd' becomes 'a'. A char
                // below the shift wraps modulo 65536 because of the char cast.
                if (shift > 0) {
                    int next = cursorB2 + 81;
                    cursorA2 = next % 128;
                    int parity = next % 2;
                    cursor.pos = 0;
                    while (cursor.pos < count) {
                        temp3[cursor.pos] = (char) (temp3[cursor.pos] - value2[2]);
                        cursor.pos++;
                        int step = cursorB2 + 3;
                        cursorA2 = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // The result is handed back through mm[0]. The caller reads it, interns it and
                // compares it with the incoming name.
                mm[0] = new String(temp3);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves methodName in two steps. The switch on hashCode picks a candidate, and equals
     * against a decoded name confirms it, so a different name that shares a hash code gets action
     * -1. A null methodName throws NullPointerException at hashCode.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext context)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int action;
        int counter;
        // Each case builds its expected name anew on every call; no decoded name is cached between
        // calls.
        switch (methodName.hashCode()) {
            case -2118395364:
                {
                    action = 7;
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    // intern() does not affect equals, which compares content, so the match
                    // depends only on the characters decoded.
                    if ((methodName.equals(((String) out[0]).intern()) ? 3 : 48) != 48) {
                        counter = cursorB + 81;
                        cursorA = counter % 128;
                        int parity = counter % 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -2061646392:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorA + 25;
                        cursorB = next % 128;
                        int parity = next % 2;
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1670022962:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 0 : 1) != 1) {
                        int next = cursorA + 61;
                        cursorB = next % 128;
                        int parity = next % 2;
                        action = 20;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1616003519:
                {
                    int length = TextUtils.indexOf("", '0', 0, 0) + 14;
                    int offset = View.resolveSize(0, 0) + 14;
                    char key = (char) (Color.green(0) + 4844);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    // buildString is called with length, start and key. A name is accepted only on
                    // an exact, case-sensitive match.
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1585083924:
                {
                    int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
                    int offset = TextUtils.indexOf("", '0') + 28;
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1581443134:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorA + 83;
                        cursorB = next % 128;
                        int parity = next % 2;
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1448564938:
                {
                    action = 19;
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1295434132:
                {
                    int length = Color.green(0) + 14;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = 104 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) (3294 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorA + 121;
                        cursorB = next % 128;
                        int parity = next % 2;
                        action = 22;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1207642840:
                {
                    action = 6;
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 82 : 63) != 82) {
                        action = -1;
                        break;
                    }
                    counter = cursorA + 89;
                    cursorB = counter % 128;
                    int parity = counter % 2;
                    break;
                }
            case -1027873480:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                {
                    int length = View.MeasureSpec.getMode(0) + 6;
                    int offset = 132 - Gravity.getAbsoluteGravity(0, 0);
                    char key = (char) (-16771575 - Color.rgb(0, 0, 0));
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 24;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -841872307:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -587837303:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorB + 69;
                        cursorA = next % 128;
                        int parity = next % 2;
                        action = 16;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -75693804:
                {
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
                    int offset = Color.alpha(0) + 7;
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 19 : 13) != 19) {
                        action = -1;
                        break;
                    }
                    action = 1;
                    break;
                }
            case 476302072:
                {
                    int length = View.getDefaultSize(0, 0) + 14;
                    int offset = 118 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 23;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 684328276:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 52;
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17260);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1014959530:
                {
                    int length = 16 - View.combineMeasuredStates(0, 0);
                    int offset = 88 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorB + 83;
                        cursorA = next % 128;
                        action = next % 2 != 0 ? 51 : 18;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1076166944:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(false, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1243605525:
                {
                    int length = Color.rgb(0, 0, 0) + 16777232;
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 72;
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        int next = cursorA + 83;
                        cursorB = next % 128;
                        int parity = next % 2;
                        action = 17;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1330288580:
                {
                    int length = 10 - TextUtils.getOffsetBefore("", 0);
                    int offset = 42 - (android.os.Process.myPid() >> 22);
                    char key = (char) (43689 - TextUtils.lastIndexOf("", '0'));
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1390601082:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1799130848:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if (methodName.equals(((String) out[0]).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decryptString(true, params, "", out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 71 : 92) != 92) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1951713542:
                {
                    int length = -16777208 - Color.rgb(0, 0, 0);
                    int offset = 64 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] out = new Object[1];
                    buildString(length, offset, key, out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 1 : 0) != 1) {
                        action = -1;
                        break;
                    }
                    int next = cursorB + 111;
                    cursorA = next % 128;
                    action = next % 2 != 0 ? 53 : 15;
                    break;
                }
            case 1984415776:
                {
                    int length = ExpandableListView.getPackedPositionChild(0L) + 8;
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    char key = (char) View.MeasureSpec.getMode(0);
                    Object[] out = new Object[1];
                    buildString(length, absoluteGravity, key, out);
                    if ((methodName.equals(((String) out[0]).intern()) ? 1 : 0) != 0) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Action codes pair up: each even code from 0 to 22 is a setter, and the next odd code is
        // its getter. For example, 0 and 1 are region, 12 and 13 endpoint, 18 and 19 details; 24
        // is the JSON export.
        switch (action) {
            case 0:
                {
                    // These two integers sum to selector 2, so region is stored. The identity hash
                    // is computed reflectively and passed along, but it never changes the
                    // selector.
                    dispatch(new Object[]{this, (String) castArg(args, 0, String.class)}, -166546061, 166546063,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    break;
                }
            case 1:
                return getRegion();
            case 2:
                // Setters read only the first argument, converted to String by castArg, and then
                // fall through to return null.
                setListener(castArg(args, 0, String.class));
                break;
            case 3:
                return getListener();
            case 4:
                setVersion(castArg(args, 0, String.class));
                break;
            case 5:
                return getVersion();
            case 6:
                setToken(castArg(args, 0, String.class));
                break;
            case 7:
                return getToken();
            case 8:
                setJson(castArg(args, 0, String.class));
                break;
            case 9:
                // Selector 3, so the json field is returned.
                return (String) dispatch(new Object[]{this}, -1156129431, 1156129434,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            case 10:
                setLabel(castArg(args, 0, String.class));
                break;
            case 11:
                return getLabel();
            case 12:
                {
                    // Selector 4, so the inline branch of dispatch stores endpoint.
                    dispatch(new Object[]{this, (String) castArg(args, 0, String.class)}, 936596005, -936596001,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    break;
                }
            case 13:
                return getEndpoint();
            case 14:
                setSettings(castArg(args, 0, String.class));
                break;
            case 15:
                return getSettings();
            case 16:
                setMatchedValue(castArg(args, 0, String.class));
                break;
            case 17:
                // Selector 0 falls to the default branch of dispatch and returns matchedValue.
                return (String) dispatch(new Object[]{this}, 1098513805, -1098513805,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
            case 18:
                {
                    // Selector 1, so details is stored.
                    dispatch(new Object[]{this, (String) castArg(args, 0, String.class)}, 146780306, -146780305,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this)).intValue());
                    break;
                }
            case 19:
                return getDetails();
            case 20:
                setStateA(castArg(args, 0, String.class));
                break;
            case 21:
                return getStateA();
            case 22:
                setXorKeyB(castArg(args, 0, String.class));
                break;
            case 23:
                return getXorKeyB();
            case 24:
                // Returns a JSONObject rather than a String; callers must not assume every result
                // is a string.
                return toJsonObject();
            default:
                break;
        }
        // Setters, and names that matched no action, yield null.
        return null;
    }

    /**
     * Assigns both decode tables and the stateB key. Replacing any of them changes every name
     * built by buildString or decryptString, and so which method names invoke accepts.
     */
    static void initStatics() {
        entries = new char[]{};
        stateB = -7404774684212167815L;
        xorKeyA = new char[]{};
    }

    /**
     * Same route as invoke action 18: selector 1 stores str into details.
     */
    private void pushDetails(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this, str}, 146780306, -146780305,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Same route as invoke action 17: selector 0 returns matchedValue.
     */
    private String pullMatchedValue() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (String) dispatch(new Object[]{this}, 1098513805, -1098513805,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Same route as invoke action 12: selector 4 stores str into endpoint.
     */
    private void pushEndpoint(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this, str}, 936596005, -936596001,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Same route as invoke action 9: selector 3 returns json.
     */
    private String pullJson() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (String) dispatch(new Object[]{this}, -1156129431, 1156129434,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Same route as invoke action 0: selector 2 stores str into region.
     */
    private void pushRegion(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this, str}, -166546061, 166546063,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through unchanged.
        // The RuntimeException return type lets callers write throw rethrow(e), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
