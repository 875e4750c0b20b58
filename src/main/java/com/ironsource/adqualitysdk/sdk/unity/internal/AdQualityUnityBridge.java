/*
 * Static entry points that let a Unity game drive the IronSourceAdQuality SDK. initialize builds
 * an ISAdQualityConfig from flat arguments and the current Unity activity, and the user id,
 * consent, segment and revenue calls forward to the same SDK singleton. One eagerly created
 * instance holds the Unity-side init listener: setInitListener writes it, and the SDK callbacks
 * registered by initialize read it through currentInitListener when they fire. Revenue travels
 * from reportRevenue through dispatchRevenue to sendRevenue as a positional Object array. Segment
 * key names and eight static strings come from decodeString, which reads sKey, so the static
 * initializer calls initKey before anything else.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.reflect.CipherState3;
import com.ironsource.adqualitysdk.sdk.reflect.ReflectionCache;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

public class AdQualityUnityBridge {
    private static int stateIndex;
    private static int stateStep = 1;
    private static int opCounter = 1;
    /**
     * Key read by decodeString, both for the initial permutation and for each per-character call.
     * It is only assigned in initKey, which the static initializer runs before its first
     * decodeString call.
     */
    private static long sKey;
    private static final String keyZero;
    private static final String keyOne;
    private static final String keyTwo;
    private static final String keyThree;
    private static final String keyFour;
    private static final String keyFive;
    private static final String keySix;
    private static final String keySeven;
    /**
     * The only instance, created at the end of class initialization; here its sole job is to carry
     * listener.
     */
    private static final AdQualityUnityBridge instance;
    private static int opIndex;
    /**
     * Unity-side listener written by setInitListener and read by getInitListener. While it is
     * null, init callbacks are dropped.
     */
    private UnityISAdQualityInitListener listener = null;

    private static synchronized AdQualityUnityBridge getInstance() {
        int i = opCounter + 13;
        opIndex = i % 128;
        AdQualityUnityBridge adQualityUnityBridge = instance;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = opCounter + 105;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int quotient = 70 / 0;
        }
        return adQualityUnityBridge;
    }

    /**
     * Builds the SDK config from Unity's flat arguments and starts the SDK with the activity
     * UnityPlayer currently exposes. Test mode, log level, COPPA and device id type are always
     * set. The other options depend on their flags or on being non-null.
     */
    public static void initialize(String appKey, String userId, boolean hasUserId, boolean testMode, ISAdQualityLogLevel logLevel, String initializationSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean hasInitListener) {
        Activity currentActivity = getCurrentActivity();
        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder().setTestMode(testMode).setLogLevel(logLevel);
        // A null source leaves the builder's own default in place instead of passing null through.
        if (initializationSource != null) {
            int i = opCounter + 83;
            opIndex = i % 128;
            boolean odd = i % 2 != 0;
            builder.setInitializationSource(initializationSource);
            if (odd) {
                int length = ((Object[]) null).length;
            }
        }
        builder.setCoppa(coppa);
        builder.setDeviceIdType(deviceIdType);
        // The listener is registered only when Unity asked for one. It does not capture the Unity
        // listener but looks it up on each callback, so a listener set by setInitListener after
        // initialize still gets the result if it is set before the callback fires.
        if (hasInitListener) {
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public final void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener initListener = AdQualityUnityBridge.currentInitListener();
                    if (initListener != null) {
                        initListener.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String message) {
                    UnityISAdQualityInitListener initListener = AdQualityUnityBridge.currentInitListener();
                    if (initListener != null) {
                        // The error is reduced to its getValue() result, so the Unity side
                        // receives a plain value together with the message.
                        initListener.adQualitySdkInitFailed(iSAdQualityInitError.getValue(), message);
                    }
                }
            });
        }
        // hasUserId decides whether the id is applied, not a null check; when the flag is false
        // the userId argument is ignored.
        if (hasUserId) {
            int i = opIndex + 59;
            opCounter = i % 128;
            if (i % 2 == 0) {
                builder.setUserId(userId);
                ((Object) null).hashCode();
            } else {
                builder.setUserId(userId);
            }
        }
        // Runs last so the built config holds every option set above.
        IronSourceAdQuality.getInstance().initialize(currentActivity, appKey, builder.build());
    }

    /**
     * Forwards the new user id to the SDK singleton unchanged.
     */
    public static void changeUserId2(String userId) {
        int i = opIndex + 19;
        opCounter = i % 128;
        if (i % 2 != 0) {
            IronSourceAdQuality.getInstance().changeUserId(userId);
        } else {
            IronSourceAdQuality.getInstance().changeUserId(userId);
            ((Object) null).hashCode();
        }
    }

    /**
     * Passes the consent flag straight to the SDK.
     */
    public static void setUserConsent(boolean consent) {
        int i = opIndex + 121;
        opCounter = i % 128;
        int i1 = i % 2;
        IronSourceAdQuality.getInstance().setUserConsent(consent);
        int i2 = opIndex + 107;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only objArr is used; the three int parameters are never read, so callers may pass any
     * values.
     */
    public static Object dispatchRevenue(Object[] objArr, int i, int i2, int i3) {
        return sendRevenue(objArr);
    }

    /**
     * Package-visible accessor that the anonymous init listener uses to reach the private
     * getInitListener.
     */
    static UnityISAdQualityInitListener currentInitListener() {
        int i = opCounter + 1;
        opIndex = i % 128;
        UnityISAdQualityInitListener initListener = getInitListener();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return initListener;
    }

    /**
     * Unpacks the array built by reportRevenue by position: network id, ad type id, placement,
     * revenue. For reportRevenue(2, 1, "main", 0.05) the builder receives
     * ISAdQualityMediationNetwork.fromInt(2), ISAdQualityAdType.fromInt(1), placement "main" and
     * revenue 0.05. Casting to Number accepts any numeric box, but a reordered array throws
     * ClassCastException.
     */
    private static Object sendRevenue(Object[] objArr) {
        int network = ((Number) objArr[0]).intValue();
        int adType = ((Number) objArr[1]).intValue();
        String str = (String) objArr[2];
        double doubleValue = ((Number) objArr[3]).doubleValue();
        ISAdQualityCustomMediationRevenue.Builder revenue = new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.fromInt(network))
                .setAdType(ISAdQualityAdType.fromInt(adType)).setPlacement(str).setRevenue(doubleValue);
        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(revenue.build());
        int i = opIndex + 9;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 21 / 0;
        }
        // Always null; the Object return type exists only to fit the dispatch signature.
        return null;
    }

    /**
     * Parses a JSON object and maps each known key to a typed segment setter. Keys that match none
     * of the seven computed names go to setCustomData as strings. Any exception, such as malformed
     * JSON, is printed and no segment is sent, because setSegment sits inside the try.
     */
    public static void setSegment2(String str) {
        try {
            ISAdQualitySegment.Builder builder = new ISAdQualitySegment.Builder();
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                int blue = Color.blue(0);
                Object[] objArr = new Object[1];
                // Each comparison name is recomputed and interned for every JSON key. The chain is
                // tested in order, so a key goes to the first setter whose name matches.
                decodeString("", blue, objArr);
                if (next.equals(((String) objArr[0]).intern())) {
                    builder.setSegmentName(jSONObject.optString(next));
                } else {
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 1;
                    Object[] objArr2 = new Object[1];
                    decodeString("", lastIndexOf, objArr2);
                    if (next.equals(((String) objArr2[0]).intern())) {
                        builder.setAge(jSONObject.optInt(next));
                    } else {
                        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        Object[] objArr3 = new Object[1];
                        decodeString("", keyRepeatTimeout, objArr3);
                        if (next.equals(((String) objArr3[0]).intern())) {
                            builder.setGender(jSONObject.optString(next));
                        } else {
                            int myPid = android.os.Process.myPid() >> 22;
                            Object[] objArr4 = new Object[1];
                            decodeString("", myPid, objArr4);
                            if (next.equals(((String) objArr4[0]).intern())) {
                                builder.setLevel(jSONObject.optInt(next));
                            } else {
                                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                Object[] objArr5 = new Object[1];
                                decodeString("", maximumDrawingCacheSize, objArr5);
                                if (next.equals(((String) objArr5[0]).intern())) {
                                    // A missing or non-numeric value falls back to -1.0 rather
                                    // than 0.
                                    builder.setInAppPurchasesTotal(jSONObject.optDouble(next, -1.0d));
                                } else {
                                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i = 1 - (threadTimeMillis < -1 ? -1 : threadTimeMillis == -1 ? 0 : 1);
                                    Object[] objArr6 = new Object[1];
                                    decodeString("", i, objArr6);
                                    if (next.equals(((String) objArr6[0]).intern())) {
                                        int i2 = opCounter + 107;
                                        opIndex = i2 % 128;
                                        int i3 = i2 % 2;
                                        boolean isPaying = false;
                                        // Any non-zero integer counts as paying. optInt returns 0
                                        // for a missing or non-numeric value, which gives false.
                                        if (jSONObject.optInt(next) != 0) {
                                            isPaying = true;
                                        }
                                        builder.setIsPaying(isPaying);
                                        int i4 = opIndex + 47;
                                        opCounter = i4 % 128;
                                        int i5 = i4 % 2;
                                    } else {
                                        int lastIndexOf2 = (-1) - TextUtils.lastIndexOf("", '0', 0);
                                        Object[] objArr7 = new Object[1];
                                        decodeString("",
                                                lastIndexOf2, objArr7);
                                        if (next.equals(((String) objArr7[0]).intern())) {
                                            // optLong yields 0 when the value is absent or not
                                            // numeric.
                                            builder.setUserCreationDate(jSONObject.optLong(next));
                                        } else {
                                            // Fallback for every other key, with the value turned
                                            // into a string by optString.
                                            builder.setCustomData(next, jSONObject.optString(next));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                int i7 = opIndex + 101;
                opCounter = i7 % 128;
                int i8 = i7 % 2;
            }
            // Sent once, after all keys are applied. An empty object still sends a segment with
            // nothing set.
            IronSourceAdQuality.getInstance().setSegment(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener on the shared instance. Passing null stops later init callbacks from
     * reaching Unity.
     */
    public static void setInitListener(UnityISAdQualityInitListener unityISAdQualityInitListener) {
        int i = opCounter + 101;
        opIndex = i % 128;
        if (i % 2 != 0) {
            getInstance().listener = unityISAdQualityInitListener;
            ((Object) null).hashCode();
        } else {
            getInstance().listener = unityISAdQualityInitListener;
        }
    }

    private static UnityISAdQualityInitListener getInitListener() {
        int i = opCounter + 95;
        opIndex = i % 128;
        UnityISAdQualityInitListener unityISAdQualityInitListener = getInstance().listener;
        if (i % 2 != 0) {
            int quotient = 82 / 0;
        }
        int i2 = opCounter + 67;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
        return unityISAdQualityInitListener;
    }

    /**
     * Reads the activity UnityPlayer exposes at call time; initialize hands it to the SDK as is.
     */
    private static Activity getCurrentActivity() {
        int i = opCounter + 3;
        opIndex = i % 128;
        int i1 = i % 2;
        Activity activity = UnityPlayer.currentActivity;
        int i2 = opCounter + 105;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return activity;
    }

    /**
     * Must run before any decodeString call, since every decode reads sKey.
     */
    static void initKey() {
        sKey = 8860523730586873339L;
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decodeString(String str, int i, Object[] objArr) {
        // Converts str to chars and permutes them with a key derived from sKey and with i. It then
        // rewrites every char from index 4 onward in place. The first four chars only feed the
        // mixing, so the result is the remaining decoded.length - 4 chars.
        try {
            int i2 = stateStep + 125;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            char[] charArray = str == null ? null : str.toCharArray();
            CipherState3 state = new CipherState3();
            char[] decoded = CipherState3.permuteChars(sKey ^ 0x82871f26a5710a67L, charArray, i);
            // Starting at 4 keeps indexes 0 to 3 as the prefix that position % 4 points into.
            state.position = 4;
            while (state.position < decoded.length) {
                int i3 = stateStep + 89;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                // offset is the char's index in the output string, which is position minus the
                // four prefix chars. For example, position 6 gives offset 2 and mixes with
                // decoded[2].
                state.offset = state.position - 4;
                int index = state.position;
                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long offset = state.offset;
                long key = sKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The resolved Method is cached under a fixed integer key, so the reflective
                    // lookup happens only on the first char of the first decode.
                    Object method = ReflectionCache.methodCache.get(634639622);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) View.resolveSize(0, 0),
                                ViewConfiguration.getFadingEdgeLength() >> 16,
                                47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(634639622, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the real exception instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written back in place. Later indexes still mix with the untouched prefix,
                // because position % 4 only reaches indexes 0 to 3.
                decoded[index] = charValue;
                // The loop never advances state.position itself, so it relies on this call, which
                // receives the shared state, to move it forward.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(34079074);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), KeyEvent.getDeadChar(0, 0),
                                47 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(34079074, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        // initKey comes first because sKey has no initializer and every decodeString call below
        // reads it.
        initKey();
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] objArr = new Object[1];
        decodeString("", windowTouchSlop, objArr);
        // Each result is interned, so equal strings share one instance.
        keyZero = ((String) objArr[0]).intern();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] objArr2 = new Object[1];
        decodeString("", longPressTimeout, objArr2);
        keyOne = ((String) objArr2[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int volumeSign = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1;
        Object[] objArr3 = new Object[1];
        decodeString("", volumeSign, objArr3);
        keyTwo = ((String) objArr3[0]).intern();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] objArr4 = new Object[1];
        decodeString("", deadChar, objArr4);
        keyThree = ((String) objArr4[0]).intern();
        int indexOf = TextUtils.indexOf("", '0', 0) + 1;
        Object[] objArr5 = new Object[1];
        decodeString("", indexOf, objArr5);
        keyFour = ((String) objArr5[0]).intern();
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] objArr6 = new Object[1];
        decodeString("", resolveOpacity, objArr6);
        keyFive = ((String) objArr6[0]).intern();
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] objArr7 = new Object[1];
        decodeString("", offsetAfter, objArr7);
        keySix = ((String) objArr7[0]).intern();
        float length = PointF.length(0.0f, 0.0f);
        int lengthSign = length > 0.0f ? 1 : length == 0.0f ? 0 : -1;
        Object[] objArr8 = new Object[1];
        decodeString("",
                lengthSign, objArr8);
        keySeven = ((String) objArr8[0]).intern();
        // Assigned during class initialization, so getInstance never returns null once the class
        // is loaded.
        instance = new AdQualityUnityBridge();
        int i = opCounter + 69;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    /**
     * Public entry that boxes the four revenue values in the order sendRevenue reads them.
     * dispatchRevenue ignores the trailing ints passed to it.
     */
    public static void reportRevenue(int i, int i2, String str, double d) {
        dispatchRevenue(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str, Double.valueOf(d)}, 881971383, -881971383, i);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t); no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
