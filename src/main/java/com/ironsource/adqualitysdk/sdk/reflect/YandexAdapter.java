/*
 * Connects a generic reflection bridge to the Yandex mobile ads SDK. resolveClass maps a requested
 * class name to one of the SDK's classes. getHandlers returns a table of named handlers that
 * either read ad details (ad info, impression data, reward amount and type, media files and URLs)
 * or attach event listeners. getSdkVersion reports the SDK library version. Every class name and
 * handler key is built at runtime by decodeChars or decryptString, which turn static char tables
 * into strings through helper methods found via ReflectionCache and memoized in its methodCache.
 * Several calls go through dispatch, which picks a helper from the sum of two int arguments.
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

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the three BridgeBase overrides below. Apart from the constructor, every other method
 * is a static helper that works only on its arguments and the static fields.
 */
public final class YandexAdapter extends BridgeBase {

    /**
     * cursorA and cursorB are counters written only by the two decoders. Each write stores a sum
     * modulo 128, so starting from 0 and 1 they stay within 0..127.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Source table for decodeChars, read at index offset + i for each output position i. It is
     * filled once by initTables.
     */
    private static char[] charTableB;
    /**
     * rotationA and rotationB play the same role for the ad helpers, dispatch and resolveClass.
     * Each update stores (other counter + constant) % 128, which keeps both within 0..127.
     */
    private static int rotationA = 1;
    /**
     * Passed unchanged as the third argument of the per-character mixing method in decodeChars, so
     * every decoded string depends on it.
     */
    private static long seedValue;
    /**
     * Source table for decryptString. Each of its chars is mapped through a reflected one-argument
     * method before a window of it is copied out.
     */
    private static char[] charTableA;
    private static int rotationB;

    static {
        // The tables and seed must be set before any decoder runs. Doing it first in the static
        // initializer ensures that, because the initializer completes before any static method of
        // the class is entered.
        initTables();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.getGidForName("");
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionForGroup(0);
        View.resolveSize(0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumDrawingCacheSize();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getJumpTapTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "");
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", "", 0);
        Color.red(0);
        android.os.Process.getGidForName("");
        AudioTrack.getMaxVolume();
        AudioTrack.getMinVolume();
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionChild(0L);
        View.MeasureSpec.getMode(0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0);
        KeyEvent.getMaxKeyCode();
        android.os.Process.getElapsedCpuTime();
        AudioTrack.getMinVolume();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        AudioTrack.getMaxVolume();
        Color.alpha(0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", "");
        Color.alpha(0);
        AudioTrack.getMinVolume();
        SystemClock.elapsedRealtime();
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0', 0);
        AndroidCharacter.getMirror('0');
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getTapTimeout();
        Color.red(0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        PointF.length(0.0F, 0.0F);
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        Color.argb(0, 0, 0, 0);
        int counter = rotationA + 73;
        rotationB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Replaces both tables and the seed with fixed values, so a repeated call restores the same
     * state rather than accumulating anything.
     */
    static void initTables() {
        charTableA = new char[]{};
        charTableB = new char[]{};
        seedValue = 8397505195766442128L;
    }

    // Picks the helper to run from a value mixed out of the three int arguments
    public static Object dispatch(Object[] args, int action, int flags, int timestamp) {
        // These lines reduce to selector = action + flags in wrapping 32-bit arithmetic, and
        // timestamp cancels out. Let x = timestamp & flags. The 226 term is action | x, the -113
        // term is action ^ x, and the last term is flags & ~timestamp, which equals flags - x.
        // Expanding a|x = a+x-(a&x) and a^x = a+x-2(a&x) leaves a + f.
        int notFlags = ~flags;
        int mixed = ~timestamp | notFlags;
        int notAction = ~action;
        // Example: getRewardAmountInt passes 882799658 and -882799656, so the selector is 2 and
        // getRewardAmount runs. The callers in this class produce sums from 0 through 4.
        int selector = action * -112 + flags * -112 + (~mixed | action) * 226
                + (~(action | mixed) | (~(flags | notAction) | ~(notAction | timestamp))) * -113
                + ~(notFlags | timestamp) * 113;
        // Any selector other than 1 to 4 falls to getVideoInfo, which casts args[0] to VideoAd;
        // that includes 0, produced by getVideoAdString. An argument of another type fails with
        // ClassCastException.
        switch (selector) {
            case 1: {
                // Case 1 needs the ad at args[0] and the listener at args[1]. It returns null
                // because the setter has no result.
                InterstitialAd interstitialAdObj = (InterstitialAd) args[0];
                InterstitialAdEventListener listener = (InterstitialAdEventListener) args[1];
                int counter = rotationA + 111;
                rotationB = counter % 128;
                int parity = counter % 2;
                setInterstitialListener(interstitialAdObj, listener);
                int counter2 = rotationA + 123;
                rotationB = counter2 % 128;
                int parity2 = counter2 % 2;
                return null;
            }
            case 2:
                // Returns a boxed Integer, which getRewardAmountInt unboxes.
                return getRewardAmount(args);
            case 3:
                // Reached from getSdkVersion, which puts the adapter itself in args[0].
                return getLibraryVersion(args);
            case 4:
                // Reached from the getHandlers entry that wraps a RewardedAd, with action and
                // flags summing to 4.
                return getRewardedAdInfo(args);
            default:
                return getVideoInfo(args);
        }
    }

    /**
     * Dispatch case 4. It unpacks args[0] as a RewardedAd and hands it to getAdInfoFromRewarded,
     * returning that ad's AdInfo as an Object.
     */
    private static Object getRewardedAdInfo(Object[] args) {
        RewardedAd rewardedAdObj = (RewardedAd) args[0];
        int counter = rotationA + 51;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        AdInfo info = getAdInfoFromRewarded(rewardedAdObj);
        if (trap) {
            ((Object) null).hashCode();
        }
        return info;
    }

    /**
     * Passes the classpath straight to BridgeBase. The adapter keeps no instance state of its own.
     */
    public YandexAdapter(String sdkClasspath) {
        super(sdkClasspath);
    }

    /**
     * Dispatch case 3. The version string comes from the static MobileAds.getLibraryVersion call,
     * so the result is the same for every adapter instance.
     */
    private static Object getLibraryVersion(Object[] args) {
        YandexAdapter adapter = (YandexAdapter) args[0];
        int counter = rotationA + 63;
        rotationB = counter % 128;
        int parity = counter % 2;
        // The static SDK call needs no ad object and is the value handed back through dispatch to
        // getSdkVersion.
        String libraryVersion = MobileAds.getLibraryVersion();
        int counter2 = rotationA + 7;
        rotationB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 73 / 0;
        }
        return libraryVersion;
    }

    /**
     * Builds a string of length chars from charTableB starting at offset and stores it in out[0],
     * in two passes that share one DecodeState index. Pass one sends each table char through a
     * reflected int-to-long method, then through a reflected four-argument method taking the
     * value, its position, seedValue and key, and keeps the long result. Pass two narrows each
     * long to a char. A zero length skips both passes. If offset + length exceeds the table,
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static void decodeChars(int length, int offset, char key, Object[] out) {
        try {
            // holder.index is the loop position. Neither loop increments it directly, so progress
            // depends on the reflected step method that receives the holder.
            DecodeState holder = new DecodeState();
            long[] decodedArray = new long[length];
            holder.index = 0;
            Throwable error;

            while (true) {
                // Once pass one has filled every slot, the same holder is reset to 0 and reused
                // for pass two.
                if (holder.index >= length) {
                    char[] result = new char[length];
                    holder.index = 0;

                    while (true) {
                        if (holder.index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        int counter = cursorB + 71;
                        cursorA = counter % 128;
                        int parity = counter % 2;
                        // Narrowing keeps only the low 16 bits of each long, so higher bits
                        // produced by the mixing method are dropped.
                        result[holder.index] = (char) decodedArray[holder.index];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = holder;
                            stepArgs[0] = holder;
                            // Each reflected method is looked up once per cache key and stored in
                            // ReflectionCache.methodCache, so later calls skip both the class
                            // search and getMethod. Both passes share key 518145355 for the step
                            // method.
                            Object stepMethod = ReflectionCache.methodCache.get(518145355);
                            if (stepMethod == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                stepMethod = ((Class) ReflectionCache.findClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(518145355, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable throwable) {
                            // A failed call records the throwable and leaves the loops through
                            // break; the code after the loops then unwraps and rethrows it.
                            error = throwable;
                            break;
                        }
                        int counter2 = cursorB + 41;
                        cursorA = counter2 % 128;
                        int parity2 = counter2 % 2;
                    }
                    break;
                }

                int counter = cursorB + 105;
                cursorA = counter % 128;
                int parity = counter % 2;
                // The slot index is captured before the reflected calls, so the result lands in
                // the position being processed even if those calls change holder.index.
                int index = holder.index;
                char encryptedValue = charTableB[offset + holder.index];
                long decodedValue;
                try {
                    Object[] decodeArgs = {(int) encryptedValue};
                    Object decodeMethod = ReflectionCache.methodCache.get(122535423);
                    if (decodeMethod == null) {
                        decodeMethod = ((Class) ReflectionCache.findClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 41 - Color.blue(0)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122535423, decodeMethod);
                    }
                    // The cast assumes the reflected method returns a Long. Any other type raises
                    // ClassCastException inside the try, where it is handled like any other
                    // reflective failure.
                    decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable throwable) {
                    error = throwable;
                    break;
                }

                // Arguments go in as value, index, seedValue, key. The getMethod parameter list
                // must match these types (long, long, long, int) or the lookup fails.
                long idx = holder.index;
                long seed = seedValue;
                long mixedValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = idx;
                    mixArgs[0] = decodedValue;
                    Object decryptMethod = ReflectionCache.methodCache.get(860552902);
                    if (decryptMethod == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        char classKey = (char) View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        decryptMethod = ((Class) ReflectionCache.findClass(argb, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(860552902, decryptMethod);
                    }
                    mixedValue = (Long) ((Method) decryptMethod).invoke(null, mixArgs);
                } catch (Throwable throwable) {
                    error = throwable;
                    break;
                }

                // Stored by the index captured earlier, not by the possibly updated holder.index.
                decodedArray[index] = mixedValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = holder;
                    stepArgs[0] = holder;
                    Object stepMethod = ReflectionCache.methodCache.get(518145355);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ReflectionCache.findClass(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                41 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable throwable) {
                    error = throwable;
                    break;
                }
            }

            // Only a failed call reaches here. Method.invoke wraps exceptions thrown by the target
            // in InvocationTargetException, so the cause is thrown when present so that callers
            // see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // The cause or error thrown just above is caught here and passes through rethrow
            // unchanged. That lets checked throwables escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    final Class resolveClass(String className) {
        switch (className.hashCode()) {
            case -1850459313: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                // equals compares text, so the match does not depend on interning. intern only
                // hands back the canonical copy of the decoded string.
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return Reward.class;
                }
                break;
            }
            case -1836618638: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(true, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return AdActivity.class;
                }
                break;
            }
            case -1666698098: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // With complexToFloat(0) equal to 0.0, the sign term is 0 and length is 9.
                // Color.red(0) is 0, so the name starts at index 6 of charTableB.
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
                int offset = Color.red(0) + 6;
                char secondKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return MobileAds.class;
                }
                break;
            }
            case -1401317165: {
                // getModifierMetaStateMask() is narrowed to a byte before the additions, so only
                // its low eight bits, read as signed, shift the offset and the key.
                int length = 18 - View.MeasureSpec.getSize(0);
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 57;
                char secondKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1423);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 1;
                    rotationB = counter % 128;
                    int parity = counter % 2;
                    return VideoEventListener.class;
                }
                break;
            }
            case -1338246468: {
                int length = TextUtils.indexOf("", "", 0, 0) + 41;
                int offset = MotionEvent.axisFromString("") + 16;
                char secondKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return BannerAdView.class;
                }
                break;
            }
            case -1139615429: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(true, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return AdActivity.class;
                }
                break;
            }
            case -1115843213: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 19;
                    rotationB = counter % 128;
                    int parity = counter % 2;
                    return ImpressionData.class;
                }
                break;
            }
            case -650052115: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The sign helper maps the packed child position to -1, 0 or 1, so length always
                // lands between 21 and 23.
                int length = 22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int offset = Gravity.getAbsoluteGravity(0, 0) + 128;
                // myTid() >> 22 adds a thread-dependent term, so the key changes only for thread
                // ids of 2^22 or more.
                char secondKey = (char) ((android.os.Process.myTid() >> 22) + 5885);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 123;
                    rotationB = counter % 128;
                    return counter % 2 != 0 ? null : VideoAdPlaybackListener.class;
                }
                break;
            }
            case -610771047: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return RewardData.class;
                }
                break;
            }
            case -609786639: {
                int length = 10 - View.MeasureSpec.getSize(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Subtracting the sign of the packed group position gives an offset of 94, 95 or
                // 96.
                int offset = 95 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char secondKey = (char) Color.argb(0, 0, 0, 0);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 91;
                    rotationB = counter % 128;
                    return counter % 2 == 0 ? RewardedAd.class : null;
                }
                break;
            }
            case -572702516: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return AdRequest.class;
                }
                break;
            }
            case -564429827: {
                // Shifting right by 8 discards the low byte, so length stays 23 for any touch slop
                // below 256.
                int length = 23 - (ViewConfiguration.getTouchSlop() >> 8);
                int offset = TextUtils.indexOf("", '0') + 106;
                char secondKey = (char) (android.os.Process.myTid() >> 22);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return RewardedAdEventListener.class;
                }
                break;
            }
            case -150968480: {
                int length = 9 - KeyEvent.getDeadChar(0, 0);
                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 152;
                char secondKey = (char) TextUtils.getCapsMode("", 0, 0);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return MediaFile.class;
                }
                break;
            }
            case 308060116: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(true, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 47;
                    rotationB = counter % 128;
                    int parity = counter % 2;
                    return BannerAdView.class;
                }
                break;
            }
            case 320151695: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationB + 105;
                    rotationA = counter % 128;
                    return counter % 2 == 0 ? AdActivity.class : InterstitialAd.class;
                }
                break;
            }
            case 871099991: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return VideoController.class;
                }
                break;
            }
            case 957243679: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The comparisons are against -1, not 0, so any thread time of 0 or more gives a
                // sign of 1 and a length of 21.
                int length = 22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                int offset = 73 - (byte) KeyEvent.getModifierMetaStateMask();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The key is 1 minus the sign of the timeout: 1 for zero, 0 for a positive value,
                // 2 for a negative one.
                char secondKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return BannerAdEventListener.class;
                }
                break;
            }
            case 1228411167: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(false, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    int counter = rotationA + 63;
                    rotationB = counter % 128;
                    int parity = counter % 2;
                    return InterstitialAdEventListener.class;
                }
                break;
            }
            case 1955530641: {
                // + binds tighter than >>, so this is (priority + 20) >> 6. For thread priorities
                // -20 to 19 the sum is 0 to 39, which shifts to 0, so length is 6.
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                // Only the top byte of the maximum drawing cache size survives the shift, and it
                // becomes the start offset.
                int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                // Uses the same priority term as the length, so under the usual priority range the
                // key is 30759.
                char secondKey = (char) (30759 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return AdInfo.class;
                }
                break;
            }
            case 1955869213: {
                int[] params = {};
                Object[] decodedParts = new Object[1];
                decryptString(true, params, "", decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return AdType.class;
                }
                break;
            }
            case 2117435870: {
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                int offset = 160 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() reports 0.0, so the sign expression makes the key 0.
                char secondKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decodedParts = new Object[1];
                decodeChars(length, offset, secondKey, decodedParts);
                if (className.equals(((String) decodedParts[0]).intern())) {
                    return VideoAd.class;
                }
                break;
            }
            default:
                break;
        }

        // Reached by unknown hashes and by hash matches whose decoded text differs, so callers
        // must handle null.
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        Map<String, BridgeBase.Handler> handlers = new HashMap<>();

        // Each block sets size, idx and key, decodes into a new resultArray, and only then
        // registers. The key string is therefore fixed before the handler object is created.
        int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int; adding
        // 16777383 makes the start index 167.
        int idx = Color.rgb(0, 0, 0) + 16777383;
        char key = (char) Color.red(0);
        Object[] resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // The handler's result is the AdInfo's ad unit id.
                return getAdUnitId((AdInfo) args.get(0));
            }
        });

        int[] params = {};
        resultArray = new Object[1];
        decryptString(false, params, "", resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Returns the impression's raw data string unchanged.
                return getRawImpressionData((ImpressionData) args.get(0));
            }
        });

        params = new int[]{};
        resultArray = new Object[1];
        decryptString(false, params, "", resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // The listener is attached as a side effect, so the handler reports null.
                setVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });

        size = TextUtils.getOffsetAfter("", 0) + 20;
        // KeyEvent.getMaxKeyCode() >> 16 is 0 while the largest key code stays below 65536,
        // leaving idx at 178.
        idx = (KeyEvent.getMaxKeyCode() >> 16) + 178;
        key = (char) TextUtils.indexOf("", "", 0);
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Returns the interstitial ad's AdInfo.
                return getInterstitialInfo((InterstitialAd) args.get(0));
            }
        });

        params = new int[]{};
        resultArray = new Object[1];
        decryptString(true, params, "", resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Goes through dispatch with a selector of 2, which reaches getRewardAmount and
                // unboxes its amount.
                return getRewardAmountInt((Reward) args.get(0));
            }
        });

        params = new int[]{};
        resultArray = new Object[1];
        decryptString(false, params, "", resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Returns the reward's type string.
                return getRewardType((Reward) args.get(0));
            }
        });

        size = 17 - View.MeasureSpec.getMode(0);
        idx = android.os.Process.getGidForName("") + 199;
        key = (char) (61608 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Action and flags sum to 4, which selects getRewardedAdInfo. The current time is
                // passed as the fourth argument but cancels out of the selector.
                return (AdInfo) dispatch(new Object[]{(RewardedAd) args.get(0)}, -1379383284, 1379383288,
                        (int) System.currentTimeMillis());
            }
        });

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        size = 26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        idx = (android.os.Process.myPid() >> 22) + 215;
        key = (char) TextUtils.getTrimmedLength("");
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Sets the rewarded ad's event listener and returns null.
                setRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });

        size = 29 - TextUtils.lastIndexOf("", '0');
        idx = 241 - KeyEvent.getDeadChar(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The key is the sign of elapsedRealtime minus 1: 0 once the clock is positive, 65535 (the
        // char value of -1) when it reads zero.
        key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Sum 1 selects dispatch case 1, which unpacks the ad and listener and calls
                // setInterstitialListener.
                dispatch(new Object[]{(InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1)},
                        1975334308, -1975334307, (int) System.currentTimeMillis());
                return null;
            }
        });

        size = Drawable.resolveOpacity(0, 0) + 15;
        // myTid() >> 22 is subtracted, so idx stays 271 for thread ids below 2^22.
        idx = 271 - (android.os.Process.myTid() >> 22);
        key = (char) (39278 - (KeyEvent.getMaxKeyCode() >> 16));
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Returns the media file's URL string.
                return getMediaUrl((MediaFile) args.get(0));
            }
        });

        size = 19 - Color.red(0);
        idx = 286 - (KeyEvent.getMaxKeyCode() >> 16);
        key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 49096);
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Returns the MediaFile attached to the video ad, which the previous handler can
                // then turn into a URL.
                return getMediaFile((VideoAd) args.get(0));
            }
        });

        params = new int[]{};
        resultArray = new Object[1];
        decryptString(true, params, "", resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Delegates to getVideoAdString, whose dispatch selector of 0 lands in the default
                // case.
                return getVideoAdString((VideoAd) args.get(0));
            }
        });

        size = KeyEvent.normalizeMetaState(0) + 24;
        // getScrollBarFadeDuration() >> 16 is 0 for any fade duration under 65536 ms, leaving idx
        // at 305.
        idx = 305 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        key = (char) (36394 - TextUtils.getOffsetAfter("", 0));
        resultArray = new Object[1];
        decodeChars(size, idx, key, resultArray);

        handlers.put(((String) resultArray[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Sets the banner view's event listener and returns null.
                setBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });

        int counter = rotationA + 37;
        rotationB = counter % 128;
        if (counter % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        // The caller receives a new map each time, so changes it makes affect no later call.
        return handlers;
    }

    /**
     * Produces a string from charTableA and stores it in out[0]. params must hold at least four
     * ints: window start, window length count, a per-char offset and a rotation amount. When
     * encoded is non-null, its bytes choose between two reflected char transforms. The stages run
     * in a fixed order: map the whole table, copy the window, transform with chaining, rotate,
     * reverse when asked, then adjust by the offset. Reordering them changes the output.
     */
    private static void decryptString(boolean reverse, int[] params, String encoded, Object[] out) {
        try {
            int counter = cursorB + 9;
            cursorA = counter % 128;
            int parity = counter % 2;
            // A null encoded leaves controlBytes null, which skips the chained transform stage
            // below.
            byte[] controlBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            DecodeState indexHolder = new DecodeState();
            int start = params[0];
            int count = params[1];
            int posShift = params[2];
            int rotateAmount = params[3];
            char[] encChars = charTableA;
            Throwable error;

            decode:
            {
                // When the table is present, every char goes through a reflected int-to-char
                // method into a new array of the same length, and the window is taken from that
                // mapped array.
                if (encChars != null) {
                    int length = encChars.length;
                    char[] reorderedChars = new char[length];
                    int position = 0;
                    while (position < length) {
                        int loopCounter = cursorB + 47;
                        cursorA = loopCounter % 128;
                        if (loopCounter % 2 == 0) {
                            char current = encChars[position];
                            char charResult;
                            try {
                                Object[] charArgs = {(int) current};
                                Object charOpMethod = ReflectionCache.methodCache.get(123012079);
                                if (charOpMethod == null) {
                                    charOpMethod = ((Class) ReflectionCache.findClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (TextUtils.indexOf("", '0') + 1),
                                            41 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(123012079, charOpMethod);
                                }
                                // The method is cached under key 123012079 on first use, so later
                                // calls and later decodes skip the class search.
                                charResult = (Character) ((Method) charOpMethod).invoke(null, charArgs);
                            } catch (Throwable throwable) {
                                error = throwable;
                                // break decode leaves the labelled block and skips every later
                                // stage; the error is unwrapped after the block.
                                break decode;
                            }
                            reorderedChars[position] = charResult;
                            position++;
                            continue;
                        }
                        char current = encChars[position];
                        char charResult;
                        try {
                            Object[] charArgs = {(int) current};
                            Object charOpMethod = ReflectionCache.methodCache.get(123012079);
                            if (charOpMethod == null) {
                                charOpMethod = ((Class) ReflectionCache.findClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        41 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(123012079, charOpMethod);
                            }
                            charResult = (Character) ((Method) charOpMethod).invoke(null, charArgs);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                        reorderedChars[position] = charResult;
                        position %= 1;
                    }
                    encChars = reorderedChars;
                }

                char[] selectedSubset = new char[count];
                // arraycopy throws IndexOutOfBoundsException when start or count is negative or
                // start + count exceeds the table length. That failure is rethrown through the
                // outer catch.
                System.arraycopy(encChars, start, selectedSubset, 0, count);
                if (controlBytes != null) {
                    int branchCounter = cursorB + 21;
                    cursorA = branchCounter % 128;
                    char[] decoded;
                    if (branchCounter % 2 != 0) {
                        decoded = new char[count];
                        indexHolder.index = 1;
                    } else {
                        decoded = new char[count];
                        indexHolder.index = 0;
                    }
                    // inc carries the previous output char into each transform, starting at 0.
                    // Each result therefore depends on all earlier ones, so the chars must be
                    // processed in order.
                    char inc = '\0';
                    while (indexHolder.index < count) {
                        int loopCounter = cursorB + 115;
                        cursorA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // A control byte of 1 picks the method cached under -1475644584; any other
                        // value picks the one under 1186866459. Both take the current char and the
                        // previous output. controlBytes must be at least count long.
                        if (controlBytes[indexHolder.index] == 1) {
                            int target = indexHolder.index;
                            char currentVal = selectedSubset[indexHolder.index];
                            char charResult;
                            try {
                                Object[] opArgs = new Object[2];
                                opArgs[1] = (int) inc;
                                opArgs[0] = (int) currentVal;
                                Object charOpMethod = ReflectionCache.methodCache.get(-1475644584);
                                if (charOpMethod == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int classIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                                    char classKey = (char) KeyEvent.normalizeMetaState(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    charOpMethod = ((Class) ReflectionCache.findClass(classIndex, classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, charOpMethod);
                                }
                                charResult = (Character) ((Method) charOpMethod).invoke(null, opArgs);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break decode;
                            }
                            decoded[target] = charResult;
                        } else {
                            int target = indexHolder.index;
                            char currentVal = selectedSubset[indexHolder.index];
                            char charResult;
                            try {
                                Object[] opArgs = new Object[2];
                                opArgs[1] = (int) inc;
                                opArgs[0] = (int) currentVal;
                                Object charOpMethod = ReflectionCache.methodCache.get(1186866459);
                                if (charOpMethod == null) {
                                    int classIndex = android.os.Process.myPid() >> 22;
                                    char classKey = (char) Color.alpha(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    charOpMethod = ((Class) ReflectionCache.findClass(classIndex, classKey,
                                            42
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1186866459, charOpMethod);
                                }
                                charResult = (Character) ((Method) charOpMethod).invoke(null, opArgs);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break decode;
                            }
                            decoded[target] = charResult;
                        }

                        // The new output becomes the chain input for the next position before the
                        // step method updates indexHolder.
                        inc = decoded[indexHolder.index];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = indexHolder;
                            stepArgs[0] = indexHolder;
                            // Like the step call in decodeChars, this receives the holder twice,
                            // and the loop relies on it to move indexHolder.index forward.
                            Object controlMethod = ReflectionCache.methodCache.get(-811294887);
                            if (controlMethod == null) {
                                int resolveSize = View.resolveSize(0, 0);
                                char classKey = (char) KeyEvent.getDeadChar(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                controlMethod = ((Class) ReflectionCache.findClass(resolveSize, classKey,
                                        42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-811294887, controlMethod);
                            }
                            ((Method) controlMethod).invoke(null, stepArgs);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                    }
                    // Later stages work on the transformed chars rather than the raw window.
                    selectedSubset = decoded;
                }

                // Rotates left by rotateAmount. With count 5 and rotateAmount 2, splitPoint is 3:
                // the first two chars move to positions 3 and 4 and the last three to 0 through 2,
                // so abcde becomes cdeab. A rotateAmount above count makes splitPoint negative and
                // arraycopy throws.
                if (rotateAmount > 0) {
                    char[] decodedChars = new char[count];
                    System.arraycopy(selectedSubset, 0, decodedChars, 0, count);
                    int splitPoint = count - rotateAmount;
                    System.arraycopy(decodedChars, 0, selectedSubset, splitPoint, rotateAmount);
                    System.arraycopy(decodedChars, rotateAmount, selectedSubset, 0, splitPoint);
                }

                // Fills the copy from the end. With count 3, positions 0, 1 and 2 take chars 2, 1
                // and 0, turning abc into cba.
                if (reverse) {
                    int reverseCounter = cursorA + 79;
                    cursorB = reverseCounter % 128;
                    int reverseParity = reverseCounter % 2;
                    char[] decodedChars = new char[count];
                    indexHolder.index = 0;
                    while (indexHolder.index < count) {
                        int loopCounter = cursorA + 105;
                        cursorB = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        decodedChars[indexHolder.index] = selectedSubset[count - indexHolder.index - 1];
                        indexHolder.index++;
                    }
                    selectedSubset = decodedChars;
                }

                // A positive params[2] enables a per-char pass. In its even-counter branch it
                // subtracts params[2] from each char, so d (100) with an offset of 3 becomes a
                // (97).
                if (posShift > 0) {
                    indexHolder.index = 0;
                    while (indexHolder.index < count) {
                        int loopCounter = cursorB + 93;
                        cursorA = loopCounter % 128;
                        int next;
                        if (loopCounter % 2 != 0) {
                            selectedSubset[indexHolder.index] = (char) (selectedSubset[indexHolder.index] << params[3]);
                            next = indexHolder.index << 1;
                        } else {
                            selectedSubset[indexHolder.index] = (char) (selectedSubset[indexHolder.index] - params[2]);
                            next = indexHolder.index + 1;
                        }
                        indexHolder.index = next;
                    }
                }

                // The finished chars become a new String, which callers read back from out[0] and
                // intern.
                out[0] = new String(selectedSubset);
                return;
            }

            // Unwraps the cause of a reflective failure so that callers see the helper's own
            // exception rather than the invocation wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the ad unit id from the given AdInfo. A null adInfo raises NullPointerException before
     * any result.
     */
    private static String getAdUnitId(AdInfo adInfo) {
        int counter = rotationA + 25;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        String adUnitId = adInfo.getAdUnitId();
        if (trap) {
            int length = ((Object[]) null).length;
        }
        return adUnitId;
    }

    /**
     * Returns ImpressionData.getRawData() for the handler registered in getHandlers.
     */
    private static String getRawImpressionData(ImpressionData impressionData) {
        int counter = rotationB + 97;
        rotationA = counter % 128;
        int parity = counter % 2;
        String rawData = impressionData.getRawData();
        int counter2 = rotationB + 49;
        rotationA = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rawData;
    }

    /**
     * Registers the listener on the video controller. Nothing is returned, so its handler reports
     * null.
     */
    private static void setVideoListener(VideoController controller, VideoEventListener listener) {
        int counter = rotationA + 87;
        rotationB = counter % 128;
        int parity = counter % 2;
        controller.setVideoEventListener(listener);
        int counter2 = rotationA + 109;
        rotationB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the interstitial ad's AdInfo, which its handler passes back to the bridge.
     */
    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int counter = rotationB + 51;
        rotationA = counter % 128;
        boolean trap = counter % 2 == 0;
        AdInfo info = interstitialAd.getInfo();
        if (trap) {
            int dummy = 13 / 0;
        }
        return info;
    }

    /**
     * Dispatch case 2. args[0] must be a Reward, and the int amount is autoboxed to an Integer for
     * the Object return.
     */
    private static Object getRewardAmount(Object[] args) {
        Reward rewardObject = (Reward) args[0];
        int counter = rotationB + 23;
        rotationA = counter % 128;
        int parity = counter % 2;
        int amount = rewardObject.getAmount();
        int counter2 = rotationA + 87;
        rotationB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int dummy = 16 / 0;
        }
        return amount;
    }

    /**
     * Returns the reward's type string for the handler that wraps a Reward.
     */
    private static String getRewardType(Reward rewardObject) {
        int counter = rotationB + 39;
        rotationA = counter % 128;
        boolean trap = counter % 2 == 0;
        String type = rewardObject.getType();
        if (trap) {
            int dummy = 39 / 0;
        }
        return type;
    }

    /**
     * Reached only through getRewardedAdInfo in dispatch case 4. It reads the AdInfo from the
     * rewarded ad.
     */
    private static AdInfo getAdInfoFromRewarded(RewardedAd rewardedAd) {
        int counter = rotationA + 85;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        AdInfo info = rewardedAd.getInfo();
        if (trap) {
            int dummy = 68 / 0;
        }
        int counter2 = rotationB + 111;
        rotationA = counter2 % 128;
        int parity = counter2 % 2;
        return info;
    }

    /**
     * Sets the rewarded ad's event listener directly, without going through dispatch.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener listener) {
        int counter = rotationA + 67;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        rewardedAd.setAdEventListener(listener);
        if (trap) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Called only from dispatch case 1, which unpacks both arguments from the array.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener listener) {
        int counter = rotationB + 57;
        rotationA = counter % 128;
        int parity = counter % 2;
        interstitialAd.setAdEventListener(listener);
        int counter2 = rotationA + 117;
        rotationB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int dummy = 55 / 0;
        }
    }

    /**
     * Reads the URL from a MediaFile, usually one obtained through getMediaFile.
     */
    private static String getMediaUrl(MediaFile mediaFile) {
        int counter = rotationB + 23;
        rotationA = counter % 128;
        boolean trap = counter % 2 == 0;
        String url = mediaFile.getUrl();
        if (trap) {
            int length = ((Object[]) null).length;
        }
        return url;
    }

    /**
     * Returns the video ad's MediaFile.
     */
    private static MediaFile getMediaFile(VideoAd videoAd) {
        int counter = rotationA + 25;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        MediaFile mediaFile = videoAd.getMediaFile();
        if (trap) {
            int dummy = 48 / 0;
        }
        return mediaFile;
    }

    /**
     * Dispatch default case: it casts args[0] to VideoAd and returns VideoAd.getInfo() as an
     * Object.
     */
    private static Object getVideoInfo(Object[] args) {
        VideoAd videoAd = (VideoAd) args[0];
        int counter = rotationA + 73;
        rotationB = counter % 128;
        int parity = counter % 2;
        String info = videoAd.getInfo();
        int counter2 = rotationB + 57;
        rotationA = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return info;
    }

    /**
     * Sets the banner view's event listener; its handler returns null afterwards.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener listener) {
        int counter = rotationA + 5;
        rotationB = counter % 128;
        boolean trap = counter % 2 != 0;
        bannerAdView.setBannerAdEventListener(listener);
        if (trap) {
            int dummy = 59 / 0;
        }
    }

    private static String getVideoAdString(VideoAd videoAd) {
        // 1041873566 + (-1041873566) is 0, which no case matches, so getVideoInfo runs; its String
        // result matches this cast.
        return (String) dispatch(new Object[]{videoAd}, 1041873566, -1041873566, (int) System.currentTimeMillis());
    }

    private static int getRewardAmountInt(Reward reward) {
        // The sum is 2, so dispatch returns the boxed Integer from getRewardAmount and intValue
        // unboxes it.
        return ((Integer) dispatch(new Object[]{reward}, 882799658, -882799656, (int) System.currentTimeMillis()))
                .intValue();
    }

    @Override
    public final String getSdkVersion() {
        try {
            return (String) dispatch(new Object[]{this}, -1568378547, 1568378550,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown
        // unchanged. The declared RuntimeException return type lets callers write throw rethrow(t)
        // and satisfy the compiler.
        throw (T) thrown;
    }
}
