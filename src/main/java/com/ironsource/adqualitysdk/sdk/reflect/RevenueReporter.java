/*
 * Checks custom mediation revenue events and, when one passes, schedules a background RevenueTask
 * after the configured timeout. It can also turn a revenue into JSON through OutcomeHolder, and
 * static accessors reach a boolean flag and a cache manager. The public entry points go through
 * dispatch, whose arithmetic picks reportInternal or readListener from its integer operands. Log
 * tags, log messages and network names are built at run time by two string decoders, decryptString
 * and decodeString. Both decoders call helper methods found by reflection and cached in
 * ReflectionCache, and both read the static key material that initKeys must set before any
 * decoding runs. Most methods also step the shared mod-128 counters.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Each instance holds one cache manager and one boolean flag. A constructed instance registers
 * itself with ActivityTracker through a LifecycleCallbacks wrapper.
 */
public final class RevenueReporter {

    // Step counters shared by the string decoders.
    private static int cipherCounter;
    /**
     * The two decoder counters leapfrog: each step reads one counter, adds a constant and stores
     * the remainder mod 128 in the other, so both stay in 0..127.
     */
    private static int cipherToggle = 1;

    // Step counters shared by the other members.
    static int counter = 1;

    /**
     * Mixed into every long that the per-character helper returns in decodeString, by XOR in one
     * branch and by addition of a quotient in the other.
     */
    private static long streamKey;
    /**
     * The substitution table for decryptString; each entry passes through a reflective helper
     * before lookups use it.
     */
    private static char[] alphabet;
    /**
     * The row width of the decryptString grid, also passed through the same helper before use.
     */
    private static char gridWidth;

    /**
     * Works with counter the way the cipher counters work together; for example, the static block
     * turns counter 1 into 1 + 57 = 58 and stores 58 % 128 = 58 here.
     */
    static int settings = 0;

    /**
     * Read by readListener (reached through access$41600) and written by access$39900; only those
     * paths touch it in this class.
     */
    boolean listener = false;

    /**
     * Set once by the constructor and handed out by access$32500.
     */
    final AdQualityCacheManager json;

    static {
        // Runs before anything else in the class initializer, so gridWidth, alphabet and streamKey
        // hold their values before any static method can decode a string.
        initKeys();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getTouchSlop();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionGroup(0L);
        int step = counter + 57;
        settings = step % 128;
        int parity = step % 2;
    }

    // Chooses readListener or reportInternal from a mixed boolean/arithmetic expression of the operands.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // Checking all eight bit combinations of x, y and z shows that the weighted sum below
        // equals x + y at every bit, and z never changes it. Because the identity holds per bit,
        // it also holds under 32-bit wraparound.
        int notY = ~y;
        int mask = ~(y | (~z | x));
        // So readListener runs unless x + y equals 1. reportRevenue passes -902399040 and
        // 902399041 (sum 1) and reaches reportInternal; access$41600 passes 745634285 and
        // -745634285 (sum 0) and reads the flag, whatever the time value is.
        return x * 471 + y * 471 + (x | y) * -470 + (~(~x | notY) | ~(notY | z) | mask) * -470
                + (~(x | notY | z) | mask) * 470 != 1 ? readListener(args) : reportInternal(args);
    }

    /**
     * Gives callers outside the class the reporter's cache manager; the counter step only updates
     * settings.
     */
    static AdQualityCacheManager access$32500(RevenueReporter reporter) {
        int step = counter + 7;
        settings = step % 128;
        int marker = step % 2 != 0 ? 56 : 62;
        AdQualityCacheManager cache = reporter.json;
        if (marker == 56) {
            try {
                int unused = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cache;
    }

    /**
     * args[0] must be a RevenueReporter. The flag comes back boxed as a Boolean, which
     * access$41600 unboxes.
     */
    private static Object readListener(Object[] args) {
        RevenueReporter reporter = (RevenueReporter) args[0];
        int step = counter + 113;
        int next = step % 128;
        settings = next;
        boolean odd = step % 2 != 0;
        boolean value = reporter.listener;
        if (odd) {
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Carries the step on from settings into counter, keeping it in 0..127.
        next += 93;
        counter = next % 128;
        if (next % 2 != 0) {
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
     * Builds the JSON through buildRevenueJson on both parity paths, so the result does not depend
     * on the counters.
     */
    static JSONObject access$39500(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int step = settings + 81;
        counter = step % 128;
        JSONObject object;
        if (step % 2 == 0) {
            object = buildRevenueJson(revenue);
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            object = buildRevenueJson(revenue);
        }
        return object;
    }

    /**
     * Stores the new flag and returns that same value, so a caller can use the assignment as an
     * expression.
     */
    static boolean access$39900(RevenueReporter reporter, boolean value) {
        int base = settings;
        int step = base + 19;
        counter = step % 128;
        int parity = step % 2;
        reporter.listener = value;
        int next = base + 115;
        counter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        try {
            int unused = ((Object[]) null).length;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Registering a LifecycleCallbacks that wraps this instance ties the reporter to activity
     * events from the moment it is built.
     */
    public RevenueReporter(AdQualityCacheManager json) {
        this.json = json;
        ActivityTracker.getInstance().register(new LifecycleCallbacks(this));
    }

    /**
     * Expects args laid out as [reporter, revenue], the order that reportRevenue builds.
     */
    private static Object reportInternal(Object[] args) {
        RevenueReporter reporter = (RevenueReporter) args[0];
        ISAdQualityCustomMediationRevenue revenue = (ISAdQualityCustomMediationRevenue) args[1];
        int step = settings + 99;
        counter = step % 128;
        int parity = step % 2;
        // Nothing is scheduled when validation fails. In every case the method returns null, which
        // reportRevenue discards.
        if (reporter.shouldReport(revenue)) {
            // The delay is the SdkConfig timeout in milliseconds; the task gets both the reporter
            // and the revenue, so it can later read reporter state through the accessors.
            ThreadRunner.postToBackgroundDelayed(new RevenueTask(reporter, revenue),
                    SdkConfig.getInstance().getTimeoutMillis());
        }
        int next = counter + 1;
        settings = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        try {
            ((Object) null).hashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps this reporter and the revenue for dispatch. The constant pair sums to 1, so control
     * always reaches reportInternal, and the reflectively computed third operand does not affect
     * that choice.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, revenue}, -902399040, 902399041,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    static boolean access$41600(RevenueReporter reporter) {
        // The current time as an int only fills the third operand; the constants sum to 0, so the
        // call always returns the listener flag.
        return (Boolean) dispatch(new Object[]{reporter}, 745634285, -745634285, (int) System.currentTimeMillis());
    }

    /**
     * The checks run in a fixed order: null revenue, then negative amount, then network name, then
     * ad type. Only the first failure is logged, and the method returns false at once.
     */
    private boolean shouldReport(ISAdQualityCustomMediationRevenue revenue) {
        int step = settings + 115;
        counter = step % 128;
        int parity = step % 2;
        // A null revenue is rejected without any log entry, unlike the other failures.
        if (revenue == null) return false;

        // Only strictly negative amounts are rejected; a revenue of exactly 0 passes this check.
        if (revenue.getRevenue() < 0) {
            int next = settings + 57;
            counter = next % 128;
            int nextParity = next % 2;
            // The log tag and message are decoded here. Each key byte and length comes from
            // platform calls, and the decoded strings are interned so repeated failures reuse one
            // instance.
            byte tagKey = (byte) (126 - View.resolveSize(0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int tagLength = 33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] tagOut = new Object[1];
            decryptString(tagKey, "", tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            byte messageKey = (byte) (59 - MotionEvent.axisFromString(""));
            int messageLength = android.os.Process.getGidForName("") + 68;
            Object[] messageOut = new Object[1];
            decryptString(messageKey, "", messageLength, messageOut);
            Logger.logError(tag, ((String) messageOut[0]).intern());
            return false;
        }

        // A null network, or one whose name maps to an empty string, is logged and rejected.
        if (!hasNetworkName(revenue.getMediationNetwork())) {
            byte tagKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 127);
            int tagLength = 32 - TextUtils.indexOf("", "", 0);
            Object[] tagOut = new Object[1];
            decryptString(tagKey, "", tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte messageKey = (byte) (64 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 62;
            Object[] messageOut = new Object[1];
            decryptString(messageKey, "", messageLength, messageOut);
            Logger.logError(tag, ((String) messageOut[0]).intern());
            return false;
        }

        // Ad types outside the supported set are logged; the message here comes from decodeString,
        // while the tag comes from decryptString.
        if (!isSupportedAdType(revenue.getAdType())) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte tagKey = (byte) (125 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int tagLength = Color.rgb(0, 0, 0) + 16777248;
            Object[] tagOut = new Object[1];
            decryptString(tagKey, "", tagLength, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int messageSeed = View.combineMeasuredStates(0, 0) + 45757;
            Object[] messageOut = new Object[1];
            decodeString("", messageSeed, messageOut);
            Logger.logError(tag, ((String) messageOut[0]).intern());
            return false;
        }

        return true;
    }

    /**
     * True only when the network is non-null and networkName gives a non-empty string. Networks
     * outside networkName's list map to "" and therefore fail.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int step = counter + 101;
        settings = step % 128;
        int parity = step % 2;
        // The short-circuit keeps null away from TextUtils.isEmpty, although networkName itself
        // returns "" for null.
        if (network != null && !TextUtils.isEmpty(networkName(network))) {
            int base = counter;
            int first = base + 121;
            settings = first % 128;
            int firstParity = first % 2;
            int second = base + 19;
            settings = second % 128;
            int secondParity = second % 2;
            return true;
        }
        return false;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int step = counter + 29;
        settings = step % 128;
        int parity = step % 2;
        // Four types are accepted: INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED. Any other
        // value, including null, returns false.
        if (adType != ISAdQualityAdType.INTERSTITIAL
                && adType != ISAdQualityAdType.VIDEO
                && adType != ISAdQualityAdType.REWARDED_VIDEO) {
            int next = counter + 59;
            settings = next % 128;
            int nextParity = next % 2;
            // Reached only for types outside the first three, so REWARDED gets a second chance
            // here before rejection.
            if (adType != ISAdQualityAdType.REWARDED) {
                return false;
            }
        }
        int after = settings + 117;
        counter = after % 128;
        if (after % 2 != 0) {
            return true;
        }
        try {
            ((Object) null).hashCode();
            return true;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fills an OutcomeHolder with the revenue amount, the mapped network name and, through
     * dispatchArgs, the placement, then serializes it. Any throwable, checked or not, leaves
     * through sneakyThrow.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        try {
            OutcomeHolder outcomeUtils = new OutcomeHolder();
            outcomeUtils.setDisabled(true);
            outcomeUtils.setValue(revenue.getRevenue());
            // No validation happens here, so an unvalidated revenue with a null or unlisted
            // network gets an empty label.
            outcomeUtils.setLabel(networkName(revenue.getMediationNetwork()));
            OutcomeHolder.dispatchArgs(new Object[]{outcomeUtils, revenue.getPlacement()}, 148794035, -148794034,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, outcomeUtils)).intValue());
            JSONObject result = outcomeUtils.toJson();
            int step = counter + 105;
            settings = step % 128;
            int parity = step % 2;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each known network constant to an interned name produced by one of the two decoders.
     * Null and any unlisted value fall through every comparison and return "".
     */
    private static String networkName(ISAdQualityMediationNetwork network) {
        int step = settings + 63;
        counter = step % 128;
        boolean even = step % 2 == 0;
        // Both parity paths test for ADMOB. A match falls through to the decoding below, and a
        // miss breaks out of the labeled block to the comparison chain.
        adMob: {
            if (!even) {
                if (network != ISAdQualityMediationNetwork.ADMOB) {
                    break adMob;
                }
            } else {
                ISAdQualityMediationNetwork adMobNetwork = ISAdQualityMediationNetwork.ADMOB;
                boolean matches;
                try {
                    int unused = ((Object[]) null).length;
                    matches = network == adMobNetwork;
                } catch (Throwable e) {
                    throw e;
                }
                if (!matches) {
                    break adMob;
                }
            }
            // The key byte and length both come from platform calls and are passed straight to
            // decryptString.
            byte key = (byte) (65 - Color.red(0));
            int length = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out = new Object[1];
            decryptString(key, "", length, out);
            return ((String) out[0]).intern();
        }
        // DT_FAIR_BID, UNITY, SELF_MEDIATED and OTHER use decryptString; HELIUM, LEVEL_PLAY and
        // MAX use decodeString with an int seed.
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            byte key = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 111);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8;
            Object[] out = new Object[1];
            decryptString(key, "", length, out);
            return ((String) out[0]).intern();
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 45179;
            Object[] out = new Object[1];
            decodeString("", seed, out);
            String name = ((String) out[0]).intern();
            // This counter step happens after the name is decoded, so it does not affect the
            // returned value.
            int next = settings + 81;
            counter = next % 128;
            if (next % 2 == 0) {
                try {
                    ((Object) null).hashCode();
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 32688;
            Object[] out = new Object[1];
            decodeString("", seed, out);
            String name = ((String) out[0]).intern();
            int next = counter + 19;
            settings = next % 128;
            if (next % 2 == 0) {
                return name;
            }
            try {
                ((Object) null).hashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26627;
            Object[] out = new Object[1];
            decodeString("", seed, out);
            return ((String) out[0]).intern();
        }
        else if (network == ISAdQualityMediationNetwork.UNITY) {
            byte key = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 12);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The length depends on the sign of the thread CPU time compared with -1, so it comes
            // from a run-time reading, not a constant.
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7;
            Object[] out = new Object[1];
            decryptString(key, "", length, out);
            return ((String) out[0]).intern();
        } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            byte key = (byte) (45 - (ViewConfiguration.getLongPressTimeout() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12;
            Object[] out = new Object[1];
            decryptString(key, "", length, out);
            return ((String) out[0]).intern();
        } else if (network == ISAdQualityMediationNetwork.OTHER) {
            float complexToFloat = TypedValue.complexToFloat(0);
            byte key = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 75);
            int length = Color.argb(0, 0, 0, 0) + 5;
            Object[] out = new Object[1];
            decryptString(key, "", length, out);
            return ((String) out[0]).intern();
        } else {
            // The empty result is what hasNetworkName treats as a missing name.
            return "";
        }
    }

    // Decodes each character through reflectively loaded helpers keyed by streamKey.
    private static void decodeString(String text, int seed, Object[] receiver) {
        // Works in two passes over the text. The first turns each character into a long through a
        // helper and mixes in streamKey. The second narrows each long to a char and writes the
        // finished string into receiver[0].
        try {
            int step = cipherToggle + 49;
            cipherCounter = step % 128;
            Object source;
            resolve: {
                if (step % 2 != 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    // A null text leaves source null, so the later textChars.length throws a
                    // NullPointerException, which the outer catch rethrows.
                    if (text == null) {
                        source = text;
                        break resolve;
                    }
                } else if (text == null) {
                    source = text;
                    break resolve;
                }
                int next = cipherToggle + 73;
                cipherCounter = next % 128;
                int parity = next % 2;
                source = text.toCharArray();
            }
            char[] textChars = (char[]) source;
            // The DecodeState carries the seed and the loop index. The reflective helpers receive
            // it on every call, so the state they change is shared between the two passes.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = textChars.length;
            // Holds one intermediate value per input character, so it is as long as the text.
            long[] longs = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // No line in this loop changes state.index; the loop relies on the two-argument
                // helper to move it forward each round.
                if (state.index >= textChars.length) {
                    char[] decoded = new char[length];
                    // The index is reset so that the second pass walks the same positions from
                    // zero.
                    state.index = 0;
                    while (true) {
                        if (state.index >= textChars.length) {
                            receiver[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each intermediate long.
                        decoded[state.index] = (char) (int) longs[state.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            // Methods are cached under fixed int keys. On the first miss the class
                            // is loaded through ReflectionCache.loadClass and the Method is
                            // stored, so later characters and later strings skip the lookup. Every
                            // site that uses one key stores under that key, so whichever site runs
                            // first fills the cache.
                            Object method = ReflectionCache.methods.get(-453221336);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                        (char) (AndroidCharacter.getMirror('0') - 48),
                                        View.resolveSizeAndState(0, 0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        int next = cipherToggle + 79;
                        cipherCounter = next % 128;
                        int parity = next % 2;
                    }
                    break;
                }
                int next = cipherToggle + 25;
                cipherCounter = next % 128;
                // The parity of the cipher counter picks one of two formulas for combining the
                // helper result with streamKey, so the counter state at call time decides which
                // formula applies to each character.
                if (next % 2 == 0) {
                    // The position is saved before the helper calls, because the helper may move
                    // state.index before the value is stored.
                    int position = state.index;
                    char c = textChars[state.index];
                    long value;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-897560928);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                    (char) (-1 - MotionEvent.axisFromString("")),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 41))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-897560928, method);
                        }
                        value = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // XOR with streamKey, itself XORed with a fixed mask.
                    longs[position] = value ^ (streamKey ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-453221336);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // After a successful advance the loop goes on to the next character; a
                        // failure records the error and leaves the loop.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int position = state.index;
                    char c = textChars[state.index];
                    long value;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-897560928);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 41 - Color.green(0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-897560928, method);
                        }
                        value = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Adds the quotient of streamKey divided by a fixed constant, instead of using
                    // XOR.
                    longs[position] = value + streamKey / 7246822268456379374L;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-453221336);
                        if (method == null) {
                            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
                            char delay = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(touchSlop, delay,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-453221336, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when there is one; otherwise the reflection error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves as an undeclared throw through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Pair-wise grid substitution over the alphabet, then XOR with 0x359a.
    private static void decryptString(byte key, String text, int length, Object[] receiver) {
        // Works like a digraph grid cipher. The table and width are first passed through a helper.
        // Then character pairs are decoded by grid position, an odd last character is decoded
        // alone, and every output character is XORed with 0x359a.
        try {
            Object source;
            if (text != null) {
                int step = cipherCounter + 59;
                cipherToggle = step % 128;
                if (step % 2 == 0) {
                    source = text.toCharArray();
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = text.toCharArray();
                }
            } else {
                source = text;
            }
            char[] textChars = (char[]) source;
            CipherState4 state = new CipherState4();
            // When the alphabet exists, each entry is remapped through helper 122714169 into a new
            // array, and the lookups below use that mapped array instead of the static one.
            char[] table = alphabet;
            Throwable error;
            decode: {
                if (table != null) {
                    int step = cipherCounter + 11;
                    cipherToggle = step % 128;
                    int tableLength;
                    char[] mapped;
                    int position;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 0;
                    }
                    for (; position < tableLength; position++) {
                        char c = table[position];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.methods.get(122714169);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0') + 42))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(122714169, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                // The grid width goes through the same single-argument helper as the table
                // entries, and is cached under the same key.
                char rawWidth = gridWidth;
                char width;
                try {
                    Object[] callArgs = {(int) rawWidth};
                    Object method = ReflectionCache.methods.get(122714169);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) View.combineMeasuredStates(0, 0), 41 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(122714169, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // The output size comes from the length parameter, not the text, so text must have
                // at least length characters or the pair loop throws.
                char[] decoded = new char[length];
                int pairLength;
                // With an odd length the pair loop stops one character short, so the last
                // character is decoded on its own and only the even prefix is paired.
                if (length % 2 != 0) {
                    int step = cipherToggle + 41;
                    cipherCounter = step % 128;
                    if (step % 2 != 0) {
                        pairLength = length + 110;
                        decoded[pairLength] = (char) (textChars[pairLength] / key);
                    } else {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (textChars[pairLength] - key);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int step = cipherCounter + 5;
                    cipherToggle = step % 128;
                    int parity = step % 2;
                    state.index = 0;
                    // Steps two characters at a time; state.first and state.second hold the
                    // current pair for the helpers.
                    while (state.index < pairLength) {
                        int loopStep = cipherToggle + 49;
                        cipherCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        state.first = textChars[state.index];
                        state.second = textChars[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is just shifted
                        // down by the key.
                        if (state.first != state.second) {
                            int mappedColumn;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ReflectionCache.methods.get(-707600991);
                                if (method == null) {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
                                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(-707600991, method);
                                }
                                // The helper gets the state and the width and returns a column
                                // that is compared with state.secondColumn to choose the case.
                                mappedColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // In this case a second helper supplies the first table index, while
                            // the second index is computed directly from secondRow and
                            // secondColumn.
                            if (mappedColumn == state.secondColumn) {
                                int columnStep = cipherCounter + 21;
                                cipherToggle = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ReflectionCache.methods.get(1018245111);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                                (char) View.combineMeasuredStates(0, 0), 41 - Color.green(0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1018245111, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int rowStep = cipherToggle + 17;
                                cipherCounter = rowStep % 128;
                                int rowParity = rowStep % 2;
                            } else {
                                // Otherwise the pair forms a rectangle and the columns are
                                // swapped; with a width of 5, rows 1 and 3 and columns 2 and 4
                                // give indices 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        } else {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers every output position, including an odd last character decoded
                // outside the pair loop.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                receiver[0] = new String(decoded);
                return;
            }
            // Handled as in decodeString: the cause of a reflective failure is thrown in place of
            // its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the three static values that both decoders read; the class initializer calls it before
     * anything else.
     */
    static void initKeys() {
        gridWidth = '\uad00';
        alphabet = new char[]{};
        streamKey = -3732176236231734009L;
    }

    /**
     * Because of generic erasure, the cast to T checks nothing, so any Throwable, checked ones
     * included, is thrown without being declared. The RuntimeException return type lets callers
     * write throw sneakyThrow(t), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
