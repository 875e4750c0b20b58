/*
 * Builds a JSON object of device and session data. collectDeviceInfo starts from a copy of the
 * caller's JSON and adds the device id and an optional label. When addAppSensitiveData is true it
 * also adds timing, session, build, model and platform values, then passes the object to BuildInfo
 * and DeviceProperties helpers that append more. Every key is made at run time by decodeStringN or
 * decodeStringS, which call helper methods found by reflection and cached in
 * ReflectionCache.methodCache. The static initializer runs initConstants, so keySeed, keyMask and
 * keyChars are set before either decoder reads them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {

    /**
     * Passed to BuildInfo and DeviceProperties helpers that append their own fields.
     */
    private Context context;
    /**
     * Source of the device id, label, paused state, session id, flag and extras string.
     */
    private ContextInfo deviceInfo;
    private ColorHelper deviceHelper;
    /**
     * Written to the output only when positive.
     */
    private long startTime;
    private static int counterA = 0;
    private static int counterB = 1;
public ConfigFetcher(Context context, ContextInfo deviceInfo, long startTime) {
    this.context = context;
    this.deviceInfo = deviceInfo;
    this.startTime = startTime;
    this.deviceHelper = new ColorHelper(context);
}

/**
 * Returns a new object built from JsonUtils.copy of the input, or of an empty object when the
 * input is null. Any throwable, including JSONException from put, is rethrown unchanged through
 * sneakyThrow. The one exception is a failure while parsing extras, which is logged and then
 * skipped.
 */
public JSONObject collectDeviceInfo(JSONObject jsonData, boolean addDeviceSensitiveData, boolean addAppSensitiveData, boolean shouldAddInstallationDate) throws JSONException {
    try {
    counterB = (counterA + 7) % 128;
    JSONObject deviceJson = JsonUtils.copy(jsonData != null ? jsonData : new JSONObject());

    // The device id is written on every call, whatever the flags.
    deviceJson.put(decodeStringN("", (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), deviceInfo.getDeviceId());

    String label = deviceInfo.getLabel();
    // TextUtils.isEmpty treats both null and "" as empty, so neither writes a label entry.
    if (!android.text.TextUtils.isEmpty(label)) {
        deviceJson.put(decodeStringS((3 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), (ViewConfiguration.getTapTimeout() >> 16), (char) (1 + android.text.TextUtils.indexOf("", '0'))).intern(), label);
    }

    // With this flag false, the result holds only the copied input, the id and the optional label.
    if (addAppSensitiveData) {
        // A zero or negative start time is left out rather than written.
        if (startTime > 0) {
            deviceJson.put(decodeStringS((4 + (KeyEvent.getMaxKeyCode() >> 16)), (4 - android.graphics.drawable.Drawable.resolveOpacity(0, 0)), (char) (14989 + android.graphics.Color.alpha(0))).intern(), startTime);
        }
        deviceJson.put(decodeStringN("", (-1 - android.text.TextUtils.indexOf("", '0', 0))).intern(), deviceInfo.isPaused());
        // The value comes from ContextInfo.dispatch, whose last argument is an int got by
        // reflectively invoking a static method with deviceInfo. The result is cast to
        // ISAdQualityDeviceIdType, so any other type throws ClassCastException, which reaches the
        // caller through sneakyThrow.
        deviceJson.put(decodeStringN("", (android.widget.ExpandableListView.getPackedPositionType(0L))).intern(), (ISAdQualityDeviceIdType) ContextInfo.dispatch(new Object[]{deviceInfo}, 1631789831, -1631789831, ((Integer) Class.forName("").getMethod("", Object.class).invoke(null, deviceInfo)).intValue()));
        deviceJson.put(decodeStringN("", (android.os.Process.myTid() >> 22)).intern(), deviceInfo.getSessionId());
        deviceJson.put(decodeStringS((1 + (android.os.SystemClock.elapsedRealtime() > 0 ? 1 : (android.os.SystemClock.elapsedRealtime() == 0 ? 0 : -1))), (8 + android.graphics.Color.blue(0)), (char) (48 - android.text.AndroidCharacter.getMirror('0'))).intern(), deviceInfo.hasFlag());
        // The raw offset is in milliseconds and leaves out daylight saving, so it is divided by
        // 3,600,000 to give hours as a double. For example, 19,800,000 ms gives 5.5.
        deviceJson.put(decodeStringS((1 - android.text.TextUtils.indexOf("", '0', 0)), (11 + (byte) android.view.KeyEvent.getModifierMetaStateMask()), (char) (29516 - (android.widget.ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (android.widget.ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)))).intern(), (java.util.Calendar.getInstance().getTimeZone().getRawOffset() / (1000.0 * 60 * 60)));
        deviceJson.put(decodeStringN("", (android.text.TextUtils.getCapsMode("", 0, 0))).intern(), IronSourceAdQuality.getSDKVersion());
        deviceJson.put(decodeStringN("", (1 - (android.view.ViewConfiguration.getScrollFriction() > 0 ? 1 : (android.view.ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)))).intern(), BuildInfo.getBuild());
        deviceJson.put(decodeStringN("", (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), android.os.Build.MODEL);
        deviceJson.put(decodeStringS((11 + (android.media.AudioTrack.getMaxVolume() > 0 ? 1 : (android.media.AudioTrack.getMaxVolume() == 0 ? 0 : -1))), (12 - android.view.View.resolveSizeAndState(0, 0, 0)), (char) (1 + android.graphics.ImageFormat.getBitsPerPixel(0))).intern(), android.os.Build.MANUFACTURER);
        // The value written here is itself a decoded string, not device data.
        deviceJson.put(decodeStringS((8 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16)), (24 + android.view.View.resolveSizeAndState(0, 0, 0)), (char) (41946 - (byte) android.view.KeyEvent.getModifierMetaStateMask())).intern(), decodeStringN("", (1 + android.text.TextUtils.lastIndexOf("", '0', 0, 0))).intern());
        deviceJson.put(decodeStringN("", (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), DeviceProperties.getPlatform());

        // Each helper is handed deviceJson and adds its entries to it in place.
        BuildInfo.addBuild(context, deviceJson);
        DeviceProperties.addNetwork(context, deviceJson);
        // shouldAddInstallationDate reaches only this helper; no other step in this method reads
        // it.
        DeviceProperties.addConnection(context, deviceJson, shouldAddInstallationDate);
        DeviceProperties.addFlags(deviceJson);
        DeviceProperties.addLocale(deviceJson);
        // addDeviceSensitiveData is only stored as a boolean value; nothing in this method
        // branches on it.
        deviceJson.put(decodeStringS((5 - (android.view.ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (android.view.ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), (32 - (android.view.ViewConfiguration.getFadingEdgeLength() >> 16)), (char) ((android.view.ViewConfiguration.getScrollFriction() > 0 ? 1 : (android.view.ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)) - 1)).intern(), addDeviceSensitiveData);
        DeviceProperties.addScreen(context, deviceJson);
        DeviceProperties.addSecurity(deviceJson);

        try {
            // A null or malformed extras string throws here and is caught below, so the fields
            // already added are still returned.
            JSONObject extrasJson = new JSONObject(this.deviceInfo.getExtras());
            // An empty extras object adds no entry.
            if (extrasJson.length() > 0) {
                counterA = (counterB + 97) % 128;
                deviceJson.putOpt(decodeStringN("", counterA % 2 == 0 ? ((android.view.ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (android.view.ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) - 1) : ((android.view.ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (android.view.ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) * -1)).intern(), extrasJson);
            }
        } catch (Exception e) {
            // Logged, then the method goes on to return deviceJson.
            Logger.logErrorAlways(decodeStringS((25 - (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16)), (36 - (android.view.ViewConfiguration.getTouchSlop() >> 8)), (char) (48633 - android.graphics.ImageFormat.getBitsPerPixel(0))).intern(), decodeStringN("", android.text.TextUtils.getOffsetAfter("", 0)).intern(), e);
        }
    }

    return deviceJson;
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

    /**
     * Static decoder inputs, set by initConstants and read by both decode methods.
     */
    private static long keyMask;
    private static char[] keyChars;
    private static long keySeed;
    private static int stateSeed = 1;
    private static int stateCursor;

    // Decodes an obfuscated string through reflectively loaded helper methods
    private static String decodeStringN(String str, int key) {
        try {
        Object obj = str;
        stateCursor = (stateSeed + 105) % 128;
        // A non-null str becomes a char array; a null str reaches permuteChars as a null array.
        if ((str != null ? (char) 0 : '3') != '3') {
            stateCursor = (stateSeed + 11) % 128;
            if (stateCursor % 2 != 0) {
                obj = str.toCharArray();
                int i = 2 / 0;
            } else
                obj = str.toCharArray();
        }
        char[] chars = (char[]) obj;
        CipherState3 state = new CipherState3();
        char[] decoded = CipherState3.permuteChars(keySeed ^ 0x98c59936b5d190bfL, chars, key);
        state.rightCount = 4;
        // The loop depends on the reflected advance method to change state.rightCount, and it
        // stops once rightCount reaches decoded.length.
        while (true) {
            if ((state.rightCount < decoded.length ? 'c' : 26) == 26) {
                break;
            }
            state.leftCount = state.rightCount - 4;
            try {
                // Each reflected method is looked up once under a fixed integer id and then reused
                // from methodCache.
                Object charMethod = ReflectionCache.methodCache.get(983860882);
                if (charMethod == null) {
                    charMethod = ((Class) ReflectionCache.loadClass(
                            (byte) KeyEvent.getModifierMetaStateMask() + 1,
                            (char) (PointF.length(0, 0) > 0 ? 1 : (PointF.length(0, 0) == 0 ? 0 : -1)),
                            TextUtils.lastIndexOf("", '0', 0) + 42))
                            .getMethod("", long.class, long.class, long.class);
                    ReflectionCache.methodCache.put(983860882, charMethod);
                }
                decoded[state.rightCount] = (Character) ((Method) charMethod).invoke(null,
                        (long) (decoded[state.rightCount] ^ decoded[state.rightCount % 4]),
                        (long) state.leftCount, keySeed);
                Object advanceMethod = ReflectionCache.methodCache.get(-2082235053);
                if (advanceMethod == null) {
                    advanceMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                            (char) View.getDefaultSize(0, 0), 41 -
                                    (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-2082235053, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, state, state);
            } catch (Throwable e) {
                // Reflection wraps thrown exceptions, so the cause is rethrown when present and
                // callers see the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateSeed = (stateCursor + 61) % 128;
        }
        // A decoded array shorter than four chars makes this constructor throw
        // StringIndexOutOfBoundsException.
        return (String) new String(decoded, 4, decoded.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a slice of keyChars through reflectively loaded helper methods
    private static String decodeStringS(int key, int length, char fill) {
        try {
        DecodeState holder = new DecodeState();
        // A key of zero gives an empty string; a negative key throws NegativeArraySizeException.
        long[] values = new long[key];
        holder.index = 0;
        while (holder.index < key) {
            char keyChar = keyChars[length + holder.index];
            try {
                Object lookupMethod = ReflectionCache.methodCache.get(122535423);
                if (lookupMethod == null) {
                    lookupMethod = ((Class) ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0),
                            (char) (-1 - android.os.Process.getGidForName("")),
                            41 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("", int.class);
                    ReflectionCache.methodCache.put(122535423, lookupMethod);
                }
                long transformed = (Long) ((Method) lookupMethod).invoke(null, (int) keyChar);
                Object mixMethod = ReflectionCache.methodCache.get(860552902);
                if (mixMethod == null) {
                    mixMethod = ((Class) ReflectionCache.loadClass(
                            ViewConfiguration.getDoubleTapTimeout() >> 16,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            41 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getMethod("", long.class, long.class, long.class, int.class);
                    ReflectionCache.methodCache.put(860552902, mixMethod);
                }
                // fill is passed to the mix step as an int and takes part in every value.
                values[holder.index] = (Long) ((Method) mixMethod).invoke(null,
                        transformed, (long) holder.index, keyMask, (int) fill);
                Object advanceMethod = ReflectionCache.methodCache.get(518145355);
                if (advanceMethod == null) {
                    advanceMethod = ((Class) ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(518145355, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, holder, holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        }
        char[] chars = new char[key];
        // The index is reset for the second pass; both passes share the advance method cached
        // under 518145355, so whichever loop looks it up first stores it.
        holder.index = 0;
        while (holder.index < key) {
            stateCursor = (stateSeed + 35) % 128;
            // Narrowing keeps only the low 16 bits of each long.
            chars[holder.index] = (char) (int) values[holder.index];
            try {
                Object advanceMethod = ReflectionCache.methodCache.get(518145355);
                if (advanceMethod == null) {
                    advanceMethod = ((Class) ReflectionCache.loadClass(
                            (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)) - 1,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)) + 40))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(518145355, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, holder, holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateSeed = (stateCursor + 109) % 128;
        }
        return (String) new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static {
        // initConstants runs first in the static initializer, so the decoders' inputs are set
        // before any key is decoded.
        initConstants();
        counterB = (counterA + 73) % 128;
    }

    /**
     * keyChars is set to an empty array here; decodeStringS indexes into it.
     */
    static void initConstants() {
        keyChars = new char[0];
        keySeed = 4837054486916146347L;
        keyMask = -5831838449641601963L;
    }

    /**
     * Both branches return the same field, so the counter update never changes the result.
     */
    public final ContextInfo getDeviceInfo() {
        counterB = (counterA + 113) % 128;
        return counterB % 2 == 0 ? this.deviceInfo : deviceInfo;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
