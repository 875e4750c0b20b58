/*
 * Exposes a fixed set of Facebook Audience Network calls to a reflection bridge. getHandlers
 * registers named handlers, resolveClass maps requested names to SDK classes, and getSdkVersion
 * reads the SDK version string. Handler names and class names are built at run time by decodePairs
 * and decryptBlocks; each decoder first maps its static tables through methods looked up by
 * reflection and cached in ReflectionCache.methodCache. Several handlers go through dispatch,
 * whose selector picks one of four private routines. The view-map handler turns a WeakHashMap of
 * views into a ViewReferenceMap, which reports every put to the supplied CallContext before it
 * stores the entry.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookAdapter extends BridgeBase {
    /**
     * Counters read and advanced by decodePairs and decryptBlocks. Each update stores a small sum
     * modulo 128, so starting from 0 or 1 they stay between 0 and 127 and the sums never overflow.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * Character table for decodePairs. Each entry is passed through a reflected method before use,
     * and the mapped copy is indexed as rows whose width comes from charKey.
     */
    private static char[] charTable;
    /**
     * Int table for decryptBlocks. Its mapped entries become the round keys; passes read indexes 0
     * to 15 and the final step reads 16 and 17, so any block decode needs at least 18 entries
     * here.
     */
    private static int[] intTable;
    /**
     * Counters advanced by nearly every method of the outer class, again always stored modulo 128,
     * so they stay within 0 to 127.
     */
    private static int stepCounterA = 1;
    /**
     * Mapped through the same reflected method as charTable; the mapped value is the row width
     * that decodePairs uses for every table lookup.
     */
    private static char charKey;
    private static int stepCounterB;

    static {
        // Both decoders read the fields this call assigns, so it has to come before any handler or
        // class name can be decoded.
        initTables();
        // The platform calls that follow discard their results; none of them assigns a field of
        // this class.
        KeyEvent.getMaxKeyCode();
        android.os.Process.myTid();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getFadingEdgeLength();
        Color.alpha(0);
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.indexOf("", "");
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetBefore("", 0);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        View.MeasureSpec.getSize(0);
        KeyEvent.getDeadChar(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Color.rgb(0, 0, 0);
        View.MeasureSpec.getMode(0);
        Color.rgb(0, 0, 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", "", 0);
        KeyEvent.keyCodeFromString("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "");
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.getOffsetBefore("", 0);
        SystemClock.elapsedRealtime();
        Color.rgb(0, 0, 0);
        SystemClock.uptimeMillis();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.lastIndexOf("", '0', 0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getDoubleTapTimeout();
        SystemClock.currentThreadTimeMillis();
        ExpandableListView.getPackedPositionGroup(0L);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getKeyRepeatDelay();
        int step = stepCounterA + 71;
        stepCounterB = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // The handler to run is derived from the three stamps.
    public static Object dispatch(Object[] params, int paramStamp, int nonceStamp, int codeStamp) {
        // With 32-bit wrapping arithmetic the selector reduces to paramStamp + nonceStamp, because
        // the codeStamp terms cancel. So the fourth argument never affects the choice. The
        // interstitial callers pass -1376016926 and 1376016927, giving 1. The placement-id callers
        // pass 357671870 and -357671868, giving 2. The view-map handler passes -1597180157 and
        // 1597180160, giving 3. computeViewMap passes -1611620807 and 1611620807, giving 0.
        int notNonce = ~nonceStamp;
        int neither = ~(codeStamp | nonceStamp);
        int selector = paramStamp * -391 + nonceStamp * -195 + (~(notNonce | paramStamp) | neither) * -196
                + (nonceStamp | paramStamp) * 392 + (~(~paramStamp | notNonce) | neither) * 196;
        Object result;
        // Selector 1 sets an interstitial listener, 2 reads an ad's placement id and 3 goes to
        // computeViewMap. Every other value, 0 included, builds a ViewReferenceMap through
        // newViewMap, so an unexpected stamp pair lands on the map constructor rather than
        // failing.
        if (selector != 1) {
            if (selector != 2) {
                result = selector != 3 ? newViewMap(params) : computeViewMap(params);
            } else {
                // For selector 2, params must hold an Ad at index 0; any other type fails this
                // cast with ClassCastException before the SDK is called.
                Ad ad = (Ad) params[0];
                int step = stepCounterB + 87;
                stepCounterA = step % 128;
                int parity = step % 2;
                result = getAdPlacementId(ad);
                int next = stepCounterA + 65;
                stepCounterB = next % 128;
                int nextParity = next % 2;
            }
        } else {
            result = applyInterstitialListener(params);
        }
        return result;
    }

    /**
     * Package-level entry used by the handler table. It returns whatever getDynamicLoader obtains
     * from DynamicLoaderFactory and only moves the shared counters around that call.
     */
    static DynamicLoader getDynamicLoaderStatic() {
        int step = stepCounterB + 125;
        stepCounterA = step % 128;
        int parity = step % 2;
        DynamicLoader loader = getDynamicLoader();
        int next = stepCounterB + 97;
        stepCounterA = next % 128;
        int nextParity = next % 2;
        return loader;
    }

    /**
     * Returns the string decoded by getLookupKeyA. It takes no input, so the result depends only
     * on the tables and on the counter state when it runs.
     */
    static String getLookupKeyAStatic() {
        int step = stepCounterB + 47;
        stepCounterA = step % 128;
        int parity = step % 2;
        String key = getLookupKeyA();
        int next = stepCounterA + 23;
        stepCounterB = next % 128;
        int nextParity = next % 2;
        return key;
    }

    /**
     * Returns the string decoded by getLookupKeyB, which goes through decodePairs instead of
     * decryptBlocks.
     */
    static String getLookupKeyBStatic() {
        int step = stepCounterB + 119;
        stepCounterA = step % 128;
        int parity = step % 2;
        String key = getLookupKeyB();
        int next = stepCounterB + 109;
        stepCounterA = next % 128;
        int nextParity = next % 2;
        return key;
    }

    /**
     * Reaches applyInterstitialListener through dispatch, since the stamps sum to 1. The current
     * time passed as the last stamp is truncated to an int and has no part in choosing the
     * routine.
     */
    static void applyInterstitialListenerStatic(InterstitialAd ad, InterstitialAdListener listener) {
        int step = stepCounterA + 13;
        stepCounterB = step % 128;
        if (step % 2 != 0) {
            dispatch(new Object[]{ad, listener}, -1376016926, 1376016927, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
        } else {
            dispatch(new Object[]{ad, listener}, -1376016926, 1376016927, (int) System.currentTimeMillis());
        }
        int next = stepCounterA + 75;
        stepCounterB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Returns the placement type that the given AdAdapter reports, through getPlacementType.
     */
    static AdPlacementType getPlacementTypeStatic(AdAdapter adapter) {
        int step = stepCounterA + 17;
        stepCounterB = step % 128;
        int parity = step % 2;
        AdPlacementType type = getPlacementType(adapter);
        int next = stepCounterB + 119;
        stepCounterA = next % 128;
        int nextParity = next % 2;
        return type;
    }

    /**
     * Returns the placement id of the given AdView through getViewPlacementId. Calling it with a
     * null view ends in NullPointerException inside that method.
     */
    static String getViewPlacementIdStatic(AdView view) {
        int step = stepCounterA + 67;
        stepCounterB = step % 128;
        int parity = step % 2;
        String placementId = getViewPlacementId(view);
        int next = stepCounterA + 87;
        stepCounterB = next % 128;
        int nextParity = next % 2;
        return placementId;
    }

    /**
     * Expects params as [FacebookAdapter, WeakHashMap, CallContext] and forwards the same three
     * values to dispatch with stamps summing to 0, which reaches newViewMap. The ViewReferenceMap
     * built there is what this method returns. Any Throwable, checked ones included, is rethrown
     * unchanged through sneakyThrow.
     */
    private static Object computeViewMap(Object[] params) {
        try {
            FacebookAdapter adapter = (FacebookAdapter) params[0];
            WeakHashMap viewMap = (WeakHashMap) params[1];
            CallContext callback = (CallContext) params[2];
            int step = stepCounterA + 89;
            stepCounterB = step % 128;
            WeakHashMap wrapped;
            if (step % 2 == 0) {
                // The fourth stamp comes from a reflected call on the adapter and is evaluated
                // before dispatch runs. Its value is ignored by the selector, but an exception
                // from the class lookup or the invoke still ends this method through the catch
                // below.
                wrapped = (WeakHashMap) dispatch(new Object[]{adapter, viewMap, callback}, -1611620807, 1611620807,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, adapter)).intValue());
            } else {
                wrapped = (WeakHashMap) dispatch(new Object[]{adapter, viewMap, callback}, -1611620807, 1611620807,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, adapter)).intValue());
                int numZero = 24 / 0;
            }
            // The counter update after the nested dispatch only changes stepCounterA; the returned
            // map is not touched.
            int next = stepCounterB + 111;
            stepCounterA = next % 128;
            int nextParity = next % 2;
            return wrapped;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Sets the listener on the AdView through setViewListener. A later call replaces the earlier
     * listener, because AdView keeps a single listener.
     */
    static void setViewListenerStatic(AdView view, AdListener viewListener) {
        int step = stepCounterB + 53;
        stepCounterA = step % 128;
        int parity = step % 2;
        setViewListener(view, viewListener);
        int next = stepCounterB + 39;
        stepCounterA = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public FacebookAdapter(String name) {
        // The name is handed to BridgeBase unchanged; this adapter adds no fields of its own.
        super(name);
    }

    // Matches the requested name against the decoded class names.
    @Override
    final Class resolveClass(String name) {
        // Resolution runs in two steps. The hash of name picks a case, and that case decodes one
        // candidate string and compares it with name through equals. A different name that merely
        // shares the hash therefore gets index -1. The second switch then maps the index to a
        // class literal. Unknown hashes, failed comparisons and indexes without a case all give
        // null.
        int hashCode = name.hashCode();
        int index;
        switch (hashCode) {
            case -2107186802: {
                // Each shift and length combines a literal with a platform value. Here
                // TextUtils.lastIndexOf on an empty string returns -1, so the shift is 44.
                // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the length is 16.
                byte shift = (byte) (TextUtils.lastIndexOf("", '0') + 45);
                float minVolume = AudioTrack.getMinVolume();
                int length = 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                // The decoders return their string through a one-element array instead of a return
                // value, so out[0] holds the candidate after the call.
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                // The comparison uses equals, so the outcome does not depend on whether name was
                // itself interned.
                if (name.equals(((String) out[0]).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case -1585374524: {
                byte shift = (byte) (View.MeasureSpec.getSize(0) + 22);
                int length = 23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -1513928064: {
                float maxVolume = AudioTrack.getMaxVolume();
                byte shift = (byte) (110 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterB + 31;
                    stepCounterA = step % 128;
                    index = step % 2 == 0 ? 77 : 13;
                    break;
                }
                index = -1;
                break;
            }
            case -1256969519: {
                byte shift = (byte) (TextUtils.indexOf("", "", 0) + 19);
                int length = 19 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterB + 5;
                    stepCounterA = step % 128;
                    index = step % 2 == 0 ? 33 : 20;
                    break;
                }
                index = -1;
                break;
            }
            case -501313640: {
                byte shift = (byte) (66 - (ViewConfiguration.getTouchSlop() >> 8));
                int length = 20 - Color.argb(0, 0, 0, 0);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case -498709917: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte shift = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45);
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterA + 27;
                    stepCounterB = step % 128;
                    index = step % 2 == 0 ? 8 : 71;
                    break;
                }
                index = -1;
                break;
            }
            case -105717264: {
                byte shift = (byte) (101 - Color.red(0));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterB + 123;
                    stepCounterA = step % 128;
                    index = step % 2 == 0 ? 127 : 11;
                    break;
                }
                index = -1;
                break;
            }
            // This case decodes through decryptBlocks with a two-int array. One pair of ints
            // yields four chars, and the length is 2 because MeasureSpec.getMode(0) is 0, so only
            // the first two decoded chars are compared with name.
            case 2115: {
                int[] data = {1479396814, 92271822};
                int length = 2 - View.MeasureSpec.getMode(0);
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterA + 59;
                    stepCounterB = step % 128;
                    int parity = step % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 289409084: {
                int[] data = {};
                // The drawing-cache size is shifted right by 24 before it is added to 15, so only
                // very large sizes would change the requested length.
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 320151695: {
                byte shift = (byte) (87 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int length = TextUtils.getCapsMode("", 0, 0) + 14;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 435867927: {
                byte shift = (byte) (View.resolveSize(0, 0) + 93);
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            }
            case 488344453: {
                byte shift = (byte) (101 - Color.argb(0, 0, 0, 0));
                int length = 7 - (android.os.Process.myTid() >> 22);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterB + 99;
                    stepCounterA = step % 128;
                    if (step % 2 == 0) {
                        index = 4;
                        break;
                    }
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 535330969: {
                int[] data = {};
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case 553704929: {
                int[] data = {};
                int length = TextUtils.getOffsetAfter("", 0) + 19;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1165508119: {
                byte shift = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 51);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 1237162638: {
                int[] data = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 1476063628: {
                byte shift = (byte) (19 - View.resolveSize(0, 0));
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 1838933446: {
                byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 21);
                int length = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case 1908493505: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte shift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 108);
                int length = Color.rgb(0, 0, 0) + 16777239;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (!name.equals(((String) out[0]).intern())) {
                    index = -1;
                    break;
                }
                int step = stepCounterA + 105;
                stepCounterB = step % 128;
                int parity = step % 2;
                index = 5;
                break;
            }
            case 1955913096: {
                int[] data = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // This sign test compares against -1 rather than 0, so any non-negative thread
                // time gives 1 and a length of 6.
                int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    int step = stepCounterB + 99;
                    stepCounterA = step % 128;
                    int parity = step % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 2035065003: {
                byte shift = (byte) (82 - ImageFormat.getBitsPerPixel(0));
                int length = TextUtils.indexOf("", '0') + 13;
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 2035668095: {
                int[] data = {};
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                Object[] out = new Object[1];
                decryptBlocks(data, length, out);
                if (name.equals(((String) out[0]).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 2110329530: {
                byte shift = (byte) (57 - Drawable.resolveOpacity(0, 0));
                int length = 8 - View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                decodePairs(shift, "", length, out);
                if (!name.equals(((String) out[0]).intern())) {
                    index = -1;
                    break;
                }
                int step = stepCounterB + 57;
                stepCounterA = step % 128;
                index = step % 2 == 0 ? 64 : 17;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indexes 4 and 5 both give AdView, and 12 and 13 both give AudienceNetworkActivity, so
        // two different requested names can resolve to the same class.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                // Index 21 resolves to this adapter's own inner map class rather than to an SDK
                // type, so the bridge can name the wrapper it receives back from the view-map
                // handler.
                return ViewReferenceMap.class;
            case 22:
                return DynamicLoader.class;
            // An index without a case returns null, so callers have to treat null as an unknown
            // name rather than expecting an exception.
            default: {
                int step = stepCounterA + 53;
                stepCounterB = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    return null;
                }
                return null;
            }
        }
    }

    // Block-decodes packed ints into a string of the given length.
    private static void decryptBlocks(int[] ints, int ideHash, Object[] output) {
        // The input is read as pairs of ints, each pair becoming four chars. result therefore
        // holds ints.length * 2 chars, and ideHash, the requested length, must not exceed that or
        // the final String constructor throws. The round keys come from intTable after each entry
        // is mapped through a reflected int-to-int method. Reflection failures are caught,
        // unwrapped to their cause and rethrown unchecked.
        try {
            CipherState2 xteaHelper = new CipherState2();
            char[] block = new char[4];
            char[] result = new char[ints.length * 2];
            int[] keys = FacebookAdapter.intTable;
            Throwable error;
            decode: {
                // keys is mapped here, but only its length is used below to size roundKeys; the
                // key values themselves come from the separately mapped copy of intTable.
                if (keys != null) {
                    int step = decodeCounterA + 71;
                    decodeCounterB = step % 128;
                    int length;
                    int[] mappedKeys;
                    int i;
                    if (step % 2 == 0) {
                        length = keys.length;
                        mappedKeys = new int[length];
                        i = 1;
                    } else {
                        length = keys.length;
                        mappedKeys = new int[length];
                        i = 0;
                    }
                    while (i < length) {
                        int value = keys[i];
                        int mapped;
                        try {
                            Object[] args = {value};
                            // The reflected method is looked up once and cached under a fixed
                            // integer key. Later iterations, and later decodes in both decoders
                            // that use the same key, reuse the cached Method instead of searching
                            // again.
                            Object mapMethod = ReflectionCache.methodCache.get(122833333);
                            if (mapMethod == null) {
                                mapMethod = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", '0', 0) + 1,
                                        (char) View.resolveSize(0, 0),
                                        41 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122833333, mapMethod);
                            }
                            mapped = (Integer) ((Method) mapMethod).invoke(null, args);
                        } catch (Throwable cause) {
                            // A failure stores the Throwable and leaves the labelled block. That
                            // skips the rest of the decode and goes straight to the rethrow at the
                            // end, so output[0] is never set.
                            error = cause;
                            break decode;
                        }
                        mappedKeys[i] = mapped;
                        i++;
                        int next = decodeCounterA + 121;
                        decodeCounterB = next % 128;
                        int nextParity = next % 2;
                    }
                    keys = mappedKeys;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                int[] source = FacebookAdapter.intTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mappedSource = new int[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        int value = source[i];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object mapMethod = ReflectionCache.methodCache.get(122833333);
                            if (mapMethod == null) {
                                mapMethod = ((Class) ReflectionCache.findClass(Color.rgb(0, 0, 0) + 16777216,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        KeyEvent.getDeadChar(0, 0) + 41)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(122833333, mapMethod);
                            }
                            mapped = (Integer) ((Method) mapMethod).invoke(null, args);
                        } catch (Throwable cause) {
                            error = cause;
                            break decode;
                        }
                        mappedSource[i] = mapped;
                    }
                    source = mappedSource;
                }
                // Copies exactly length entries, so the mapped source must be at least as long as
                // keys. Both arrays come from reads of the same intTable field, so their lengths
                // match while the field is not reassigned between the two reads.
                System.arraycopy(source, 0, roundKeys, 0, length);
                xteaHelper.index = 0;
                blocks: while (true) {
                    // The loop ends once state.index reaches ints.length. Nothing in the loop body
                    // changes index except the reflected two-argument call at its end, so progress
                    // depends on that call.
                    if (xteaHelper.index >= ints.length) {
                        String text = new String(result, 0, ideHash);
                        int step = decodeCounterB + 97;
                        decodeCounterA = step % 128;
                        if (step % 2 != 0) {
                            int numZero = 49 / 0;
                            output[0] = text;
                            return;
                        }
                        output[0] = text;
                        return;
                    }
                    int step = decodeCounterB + 115;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    // Each int is split into its high and low 16 bits and then rejoined into the
                    // halves v0 and v1. For example, 0x00010002 gives chars 1 and 2 and rebuilds
                    // to the same int; negative ints rebuild exactly too, because the chars are
                    // unsigned.
                    block[0] = (char) (ints[xteaHelper.index] >> 16);
                    block[1] = (char) ints[xteaHelper.index];
                    block[2] = (char) (ints[xteaHelper.index + 1] >> 16);
                    block[3] = (char) ints[xteaHelper.index + 1];
                    xteaHelper.v0 = (block[0] << 16) + block[1];
                    xteaHelper.v1 = (block[2] << 16) + block[3];
                    // roundKeys goes through CipherState2.reverseArray here and again after the
                    // block is written, so the same call brackets the rounds of every block.
                    CipherState2.reverseArray(roundKeys);
                    // Each of the 16 passes XORs the left half with one round key and feeds it
                    // through mixWord and a reflected four-argument method. The halves then shift:
                    // the old right half becomes the left, and the reflected result becomes the
                    // right.
                    for (int pass = 0; pass < 16; pass++) {
                        xteaHelper.v0 ^= roundKeys[pass];
                        int mixed = CipherState2.mixWord(xteaHelper.v0);
                        int next;
                        try {
                            Object[] args = new Object[4];
                            args[3] = xteaHelper;
                            args[2] = xteaHelper;
                            args[1] = mixed;
                            args[0] = xteaHelper;
                            Object mapMethod = ReflectionCache.methodCache.get(10695560);
                            if (mapMethod == null) {
                                mapMethod = ((Class) ReflectionCache.findClass(TextUtils.getTrimmedLength(""),
                                        (char) Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(10695560, mapMethod);
                            }
                            next = (Integer) ((Method) mapMethod).invoke(null, args);
                        } catch (Throwable cause) {
                            error = cause;
                            break blocks;
                        }
                        xteaHelper.v0 = xteaHelper.v1;
                        xteaHelper.v1 = next;
                    }
                    // After the last pass the halves are swapped back. The right half is XORed
                    // with key 16 and the left half with key 17, which is why the key array needs
                    // at least 18 entries.
                    int swap = xteaHelper.v0;
                    xteaHelper.v0 = xteaHelper.v1;
                    xteaHelper.v1 = swap;
                    xteaHelper.v1 ^= roundKeys[16];
                    xteaHelper.v0 ^= roundKeys[17];
                    int left = xteaHelper.v0;
                    int right = xteaHelper.v1;
                    block[0] = (char) (xteaHelper.v0 >>> 16);
                    block[1] = (char) xteaHelper.v0;
                    block[2] = (char) (xteaHelper.v1 >>> 16);
                    block[3] = (char) xteaHelper.v1;
                    CipherState2.reverseArray(roundKeys);
                    // The two output words are written as four chars, high then low, at positions
                    // index*2 to index*2+3. So the block for ints 2 and 3 fills result[4] to
                    // result[7].
                    result[xteaHelper.index * 2] = block[0];
                    result[xteaHelper.index * 2 + 1] = block[1];
                    result[xteaHelper.index * 2 + 2] = block[2];
                    result[xteaHelper.index * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = xteaHelper;
                        args[0] = xteaHelper;
                        Object mapMethod = ReflectionCache.methodCache.get(1365438799);
                        if (mapMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            mapMethod = ((Class) ReflectionCache.findClass(complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 40 - TextUtils.indexOf("", '0')))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1365438799, mapMethod);
                        }
                        ((Method) mapMethod).invoke(null, args);
                    } catch (Throwable cause) {
                        error = cause;
                        break;
                    }
                }
            }
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when one is present; otherwise the lookup or access error itself
            // is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows checked and unchecked throwables alike, so callers of this method see the
            // original exception type without a declared throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a fresh map on each call, from nine decoded and interned names to handlers. Each
     * handler reads its arguments by position from finalInput and casts them, so a short list or a
     * wrong type fails with IndexOutOfBoundsException or ClassCastException. If two decoded names
     * were equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        Map<String, BridgeBase.Handler> dstMap = new HashMap<>();
        int[] viewIdData = {};
        // View.resolveSizeAndState(0, 0, 0) yields 0, so this name is decoded with length 24.
        int viewIdLength = View.resolveSizeAndState(0, 0, 0) + 24;
        Object[] viewIdKey = new Object[1];
        decryptBlocks(viewIdData, viewIdLength, viewIdKey);
        // self is captured so the view-map handler can pass this adapter to dispatch.
        // ViewReferenceMap is an inner class, and constructing it needs an owning instance.
        FacebookAdapter self = this;
        dstMap.put(((String) viewIdKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // The only argument is the AdView at index 0; callback is not consulted.
                return FacebookAdapter.getViewPlacementIdStatic((AdView) finalInput.get(0));
            }
        });
        byte adIdShift = (byte) (69 - TextUtils.indexOf("", '0', 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int adIdLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19;
        Object[] adIdKey = new Object[1];
        decodePairs(adIdShift, "", adIdLength, adIdKey);
        dstMap.put(((String) adIdKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // The stamps sum to 2, so dispatch runs getAdPlacementId on the Ad at index 0 and
                // the handler returns its placement id.
                return (String) FacebookAdapter.dispatch(new Object[]{(Ad) finalInput.get(0)}, 357671870, -357671868,
                        (int) System.currentTimeMillis());
            }
        });
        int[] listenerData = {};
        int listenerLength = 13 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] listenerKey = new Object[1];
        decryptBlocks(listenerData, listenerLength, listenerKey);
        dstMap.put(((String) listenerKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Both arguments are required: the view at index 0 and the listener at index 1.
                // The handler always returns null.
                FacebookAdapter.setViewListenerStatic((AdView) finalInput.get(0), (AdListener) finalInput.get(1));
                return null;
            }
        });
        int[] keyAData = {};
        int keyALength = TextUtils.indexOf("", '0', 0) + 38;
        Object[] keyAKey = new Object[1];
        decryptBlocks(keyAData, keyALength, keyAKey);
        dstMap.put(((String) keyAKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Ignores finalInput and callback and returns the key produced by getLookupKeyA.
                return FacebookAdapter.getLookupKeyAStatic();
            }
        });
        int[] keyBData = {};
        int keyBLength = 42 - (android.os.Process.myPid() >> 22);
        Object[] keyBKey = new Object[1];
        decryptBlocks(keyBData, keyBLength, keyBKey);
        dstMap.put(((String) keyBKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Ignores finalInput and callback and returns the key produced by getLookupKeyB.
                return FacebookAdapter.getLookupKeyBStatic();
            }
        });
        byte interstitialShift = (byte) (View.resolveSize(0, 0) + 92);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int interstitialLength = 24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] interstitialKey = new Object[1];
        decodePairs(interstitialShift, "", interstitialLength, interstitialKey);
        dstMap.put(((String) interstitialKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Goes through applyInterstitialListenerStatic, which reaches dispatch selector 1
                // and sets the listener on the interstitial.
                FacebookAdapter.applyInterstitialListenerStatic((InterstitialAd) finalInput.get(0),
                        (InterstitialAdListener) finalInput.get(1));
                return null;
            }
        });
        byte loaderShift = (byte) (87 - Color.argb(0, 0, 0, 0));
        int loaderLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] loaderKey = new Object[1];
        decodePairs(loaderShift, "", loaderLength, loaderKey);
        dstMap.put(((String) loaderKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Takes no arguments; the loader comes from DynamicLoaderFactory each time the
                // handler runs.
                return FacebookAdapter.getDynamicLoaderStatic();
            }
        });
        byte placementTypeShift = (byte) (KeyEvent.getDeadChar(0, 0) + 85);
        int placementTypeLength = 16 - KeyEvent.normalizeMetaState(0);
        Object[] placementTypeKey = new Object[1];
        decodePairs(placementTypeShift, "", placementTypeLength, placementTypeKey);
        dstMap.put(((String) placementTypeKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // Expects an AdAdapter at index 0 and returns its AdPlacementType unchanged.
                return FacebookAdapter.getPlacementTypeStatic((AdAdapter) finalInput.get(0));
            }
        });
        int[] wrapData = {};
        float wrapFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int wrapLength = (wrapFraction > 0.0F ? 1 : wrapFraction == 0.0F ? 0 : -1) + 27;
        Object[] wrapKey = new Object[1];
        decryptBlocks(wrapData, wrapLength, wrapKey);
        dstMap.put(((String) wrapKey[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> finalInput, CallContext callback) {
                // The stamps sum to 3, so dispatch calls computeViewMap, which dispatches again
                // with a sum of 0 to newViewMap. The caller receives a ViewReferenceMap holding
                // the entries of the given map, each reported through callback while it was
                // copied.
                return (WeakHashMap) FacebookAdapter.dispatch(
                        new Object[]{self, (WeakHashMap) finalInput.get(0), callback}, -1597180157, 1597180160,
                        (int) System.currentTimeMillis());
            }
        });
        // The trailing counter update does not change the map; both exits return the same dstMap.
        int step = stepCounterA + 39;
        stepCounterB = step % 128;
        if (step % 2 == 0) {
            return dstMap;
        }
        ((Object) null).hashCode();
        return dstMap;
    }

    // Decodes character pairs through the character table, then unmasks each character.
    private static void decodePairs(byte shift, String encoded, int length, Object[] output) {
        // Decodes length chars from encoded. An odd final char and every pair of equal chars are
        // only lowered by shift. Other pairs are looked up in the mapped charTable, laid out in
        // rows of width chars, where width is charKey mapped through a reflected method. The row
        // and column values come from reflected calls that receive state, and the branches below
        // combine the firstRow, secondRow, firstColumn and secondColumn fields.
        try {
            int step = decodeCounterA + 67;
            decodeCounterB = step % 128;
            int parity = step % 2;
            // Only a non-null string is split into chars; a null encoded leaves source null.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState4 state = new CipherState4();
            char[] table = charTable;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char value = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) value};
                            Object mapMethod = ReflectionCache.methodCache.get(122714169);
                            if (mapMethod == null) {
                                int first = -1 - ExpandableListView.getPackedPositionChild(0L);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                mapMethod = ((Class) ReflectionCache.findClass(first,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(122714169, mapMethod);
                            }
                            mapped = (Character) ((Method) mapMethod).invoke(null, args);
                        } catch (Throwable cause) {
                            error = cause;
                            break decode;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                // width is computed once per call and shared by every pair, so all lookups in one
                // decode use the same row layout.
                char key = charKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object mapMethod = ReflectionCache.methodCache.get(122714169);
                    if (mapMethod == null) {
                        mapMethod = ((Class) ReflectionCache.findClass(View.getDefaultSize(0, 0),
                                (char) View.resolveSize(0, 0), KeyEvent.normalizeMetaState(0) + 41))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122714169, mapMethod);
                    }
                    width = (Character) ((Method) mapMethod).invoke(null, args);
                } catch (Throwable cause) {
                    error = cause;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // An odd length leaves one unpaired char at the end, and that char is only
                // shifted. Pairing stops at pairEnd, so with length 5 chars 0 to 3 form two pairs
                // and char 4 is handled alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (source[pairEnd] - shift);
                    int next = decodeCounterB + 3;
                    decodeCounterA = next % 128;
                    int nextParity = next % 2;
                } else {
                    pairEnd = length;
                }
                // A length of 0 or 1 skips pairing entirely; only the final mask below runs.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        int next = decodeCounterB + 15;
                        decodeCounterA = next % 128;
                        pair: {
                            if (next % 2 != 0) {
                                // Equal chars in a pair bypass the table: each is lowered by
                                // shift. With shift 3 the pair 'x','x' becomes 'u','u' before the
                                // final mask.
                                state.first = source[state.index];
                                state.second = source[state.index + 1];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            } else {
                                state.first = source[state.index];
                                state.second = source[state.index + 1];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object mapMethod = ReflectionCache.methodCache.get(-707600991);
                                if (mapMethod == null) {
                                    int first = -1 - TextUtils.indexOf("", '0', 0);
                                    char second = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    mapMethod = ((Class) ReflectionCache.findClass(first, second,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-707600991, mapMethod);
                                }
                                column = (Integer) ((Method) mapMethod).invoke(null, args);
                            } catch (Throwable cause) {
                                error = cause;
                                break decode;
                            }
                            // When the reflected result equals state.secondColumn, a second
                            // reflected call supplies the first index. The second index is
                            // secondRow * width + secondColumn, so with width 5, row 2 and column
                            // 4 it is 14.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object mapMethod = ReflectionCache.methodCache.get(1018245111);
                                    if (mapMethod == null) {
                                        int first = -1 - TextUtils.lastIndexOf("", '0');
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        mapMethod = ((Class) ReflectionCache.findClass(first,
                                                (char) (-1 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1)),
                                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                                + 41))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1018245111, mapMethod);
                                    }
                                    firstIndex = (Integer) ((Method) mapMethod).invoke(null, args);
                                } catch (Throwable cause) {
                                    error = cause;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCounterA + 95;
                                decodeCounterB = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Pairs advance by two. pairEnd is always even, so index never lands on
                        // the unpaired last char.
                        state.index += 2;
                    }
                }
                // The mask is applied to every position, including the unpaired char and chars
                // from equal pairs, so each char is unmasked exactly once.
                for (int i = 0; i < length; i++) {
                    int next = decodeCounterB + 47;
                    decodeCounterA = next % 128;
                    int nextParity = next % 2;
                    decoded[i] ^= 0x359a;
                }
                output[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Falls back to the BuildConfig field when the AdSdkVersion field cannot be read.
    @Override
    public final String getSdkVersion() {
        // Tries the String field of AdSdkVersion found through the service locator's reflection
        // helper. If reading it fails, the same lookup is tried once more. If that also fails, the
        // named String field of BuildConfig is read through FieldTracer. A failure in that last
        // step is swallowed, so null is returned when all three attempts fail.
        int step = stepCounterA + 99;
        stepCounterB = step % 128;
        int parity = step % 2;
        String sdkVersion = null;
        String version;
        try {
            // The field is read with a null receiver, so it must be static; any failure, including
            // a missing field, falls through to the retry below.
            version = (String) ServiceLocator.getInstance().getReflection().lookupFieldType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable error) {
            try {
                // A successful retry returns directly and skips the counter update that follows
                // the outer try.
                return (String) ServiceLocator.getInstance().getReflection().lookupFieldType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable error1) {
                try {
                    FieldTracer invoker = ServiceLocator.getInstance().getFieldTracer();
                    int[] data = {};
                    int length = MotionEvent.axisFromString("") + 12;
                    Object[] out = new Object[1];
                    decryptBlocks(data, length, out);
                    // The BuildConfig field name is decoded and interned just before the lookup;
                    // when decoding or the lookup throws, sdkVersion keeps its null.
                    sdkVersion = invoker.findStringField(BuildConfig.class, ((String) out[0]).intern());
                } catch (Throwable error2) {
                }
                return sdkVersion;
            }
        }
        int next = stepCounterA + 77;
        stepCounterB = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return version;
        }
        return version;
    }

    private static String getViewPlacementId(AdView view) {
        int step = stepCounterA + 91;
        stepCounterB = step % 128;
        boolean odd = step % 2 != 0;
        // Reads the placement id straight from the AdView; a null view throws NullPointerException
        // here.
        String placementId = view.getPlacementId();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return placementId;
    }

    private static String getAdPlacementId(Ad ad) {
        int step = stepCounterB + 77;
        stepCounterA = step % 128;
        boolean even = step % 2 == 0;
        // Reached through dispatch selector 2. It returns whatever the Ad reports, null included,
        // without any conversion.
        String placementId = ad.getPlacementId();
        if (even) {
            int length = ((Object[]) null).length;
        }
        int next = stepCounterB + 119;
        stepCounterA = next % 128;
        int nextParity = next % 2;
        return placementId;
    }

    private static void setViewListener(AdView view, AdListener viewListener) {
        int step = stepCounterB + 89;
        stepCounterA = step % 128;
        boolean even = step % 2 == 0;
        // Replaces the view's listener through AdView.setAdListener; passing null hands null to
        // the SDK as is.
        view.setAdListener(viewListener);
        if (even) {
            int length = ((Object[]) null).length;
        }
    }

    private static String getLookupKeyA() {
        // Decodes a key with decryptBlocks and interns it, so equal keys share one String
        // instance. The branch taken, and with it the requested length, depends on the parity of
        // the advanced counter.
        int step = stepCounterA + 21;
        stepCounterB = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int[] data = {};
            // PointF.length(1, 2) is the square root of 5, above 1, so this branch asks for 1 *
            // 112 = 112 chars. The other branch gets 0 + 8 = 8, because PointF.length(0, 0) is 0.
            float length = PointF.length(1.0F, 2.0F);
            int size = (length > 1.0F ? 1 : length == 1.0F ? 0 : -1) * 112;
            Object[] out = new Object[1];
            decryptBlocks(data, size, out);
            decoded = out[0];
        } else {
            int[] data = {};
            float length = PointF.length(0.0F, 0.0F);
            int size = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8;
            Object[] out = new Object[1];
            decryptBlocks(data, size, out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    private static String getLookupKeyB() {
        // Decodes a key through decodePairs and interns it. As in getLookupKeyA, the counter
        // parity chooses between two shift and length settings.
        int step = stepCounterA + 73;
        stepCounterB = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            byte shift = (byte) (TextUtils.indexOf("", 'g', 1) + 114);
            int size = 37 % KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decodePairs(shift, "", size, out);
            decoded = out[0];
        } else {
            byte shift = (byte) (23 - TextUtils.indexOf("", '0', 0));
            int size = 34 - KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decodePairs(shift, "", size, out);
            decoded = out[0];
        }
        // Interning makes the returned key the canonical instance, so callers comparing against
        // other interned strings get the same object.
        String key = ((String) decoded).intern();
        int next = stepCounterA + 99;
        stepCounterB = next % 128;
        int nextParity = next % 2;
        return key;
    }

    private static Object applyInterstitialListener(Object[] params) {
        // Expects [InterstitialAd, InterstitialAdListener]. It sets the listener and always
        // returns null, so dispatch callers get null for selector 1.
        InterstitialAd interstitialAd = (InterstitialAd) params[0];
        InterstitialAdListener listener = (InterstitialAdListener) params[1];
        int step = stepCounterB + 33;
        stepCounterA = step % 128;
        boolean even = step % 2 == 0;
        interstitialAd.setAdListener(listener);
        if (even) {
            int length = ((Object[]) null).length;
        }
        int next = stepCounterA + 125;
        stepCounterB = next % 128;
        int nextParity = next % 2;
        return null;
    }

    private static DynamicLoader getDynamicLoader() {
        int step = stepCounterB + 121;
        stepCounterA = step % 128;
        int parity = step % 2;
        // Asks DynamicLoaderFactory for the loader on every call; nothing is cached in this class.
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        int next = stepCounterA + 125;
        stepCounterB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            return dynamicLoader;
        }
        return dynamicLoader;
    }

    private static AdPlacementType getPlacementType(AdAdapter adapter) {
        int step = stepCounterA + 49;
        stepCounterB = step % 128;
        boolean odd = step % 2 != 0;
        // Returns the placement type the adapter reports; a null adapter throws
        // NullPointerException here.
        AdPlacementType placementType = adapter.getPlacementType();
        if (odd) {
            int numZero = 37 / 0;
        }
        int next = stepCounterB + 103;
        stepCounterA = next % 128;
        int nextParity = next % 2;
        return placementType;
    }

    private static Object newViewMap(Object[] params) {
        // Expects [FacebookAdapter, WeakHashMap, CallContext]. The adapter becomes the outer
        // instance of the new ViewReferenceMap, whose constructor copies viewMap and reports each
        // entry through callback.
        FacebookAdapter adapter = (FacebookAdapter) params[0];
        WeakHashMap viewMap = (WeakHashMap) params[1];
        CallContext callback = (CallContext) params[2];
        ViewReferenceMap newViewMap = adapter.new ViewReferenceMap(viewMap, callback);
        int step = stepCounterB + 5;
        stepCounterA = step % 128;
        if (step % 2 != 0) {
            return newViewMap;
        }
        int num = 27 / 0;
        return newViewMap;
    }

    static void initTables() {
        // Assigns the three tables read by decryptBlocks and decodePairs; the static initializer
        // calls it before anything else.
        intTable = new int[]{};
        charKey = '\uad00';
        charTable = new char[]{};
    }

    /** Tells the session that a view was put in the view map, with the object it refers to. */
    final void onViewPut(ViewReferenceMap map, CallContext callback, String event, View view, WeakReference<Object> reference) {
        // The payload list is [view, referent]. A null reference, or one whose referent has
        // already been cleared, contributes null as the second element.
        callback.onSession(event, java.util.Arrays.asList(view, reference != null ? reference.get() : null));
    }

    static WeakHashMap wrapViewMapStatic(FacebookAdapter adapter, WeakHashMap viewMap, CallContext callback) {
        // The stamps sum to 3, the same route as the view-map handler: computeViewMap first, then
        // newViewMap.
        return (WeakHashMap) dispatch(new Object[]{adapter, viewMap, callback}, -1597180157, 1597180160,
                (int) System.currentTimeMillis());
    }

    static String getAdPlacementIdStatic(Ad ad) {
        // The stamps sum to 2, so dispatch returns getAdPlacementId(ad) cast back to String.
        return (String) dispatch(new Object[]{ad}, 357671870, -357671868, (int) System.currentTimeMillis());
    }

    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(
            WeakHashMap<View, WeakReference<Object>> viewMap,
            CallContext callback) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The stamps sum to 0, so dispatch goes straight to newViewMap. The reflected fourth stamp
        // does not change that choice, but its lookup runs first and can throw the declared
        // exceptions.
        return (WeakHashMap) dispatch(new Object[]{this, viewMap, callback}, -1611620807, 1611620807,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    private static void dispatchInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        // The stamps sum to 1, the same route as applyInterstitialListenerStatic, and the null
        // result is dropped.
        dispatch(new Object[]{ad, listener}, -1376016926, 1376016927, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so a checked throwable passes without being
        // declared. The RuntimeException return type only lets callers write throw sneakyThrow(e);
        // the method never returns normally.
        throw (T) throwable;
    }

    /**
     * A WeakHashMap that hands each put to the owning adapter's onViewPut, together with the
     * stored context, before the superclass stores the entry. getMap returns the map itself, so
     * the caller keeps using this object as the view map.
     */
    class ViewReferenceMap extends WeakHashMap implements ExtendedMap {
        /**
         * Counters advanced by this class's methods; every update stores a value modulo 128.
         */
        private static int cycleCounterA;
        private static int cycleCounterB = 1;
        private static int offsetKey;
        private static int stepCounterC = 1;
        /**
         * useMainPath and useAltPath pick which input decryptString reads. The nonce bytes come
         * first, the chars of str only when useMainPath is false, and ints only when both flags
         * are false.
         */
        private static boolean useAltPath = true;
        /**
         * Character pool for decryptString. Each entry is mapped through a reflected method before
         * it is indexed.
         */
        private static char[] charTableB = {};
        private static boolean useMainPath = true;
        /**
         * Mapped through a reflected method into the amount subtracted from every char that
         * decryptString produces.
         */
        private static int seedKey = 343349587;
        /**
         * Set in the constructor before putAll runs; putReference reads owner and context for
         * every entry it stores.
         */
        private FacebookAdapter owner;
        private CallContext context;

        private static void decryptString(int[] ints, String str, int ideHash, String nonceStr, Object[] output) {
            try {
                // The nonce string is turned into bytes only when it is non-null; a null nonceStr
                // leaves nonceBytes null.
                byte[] nonceBytes = (byte[]) ((nonceStr != null) ? nonceStr.getBytes("") : nonceStr);
                Object chars;
                if (str != null) {
                    chars = str.toCharArray();
                    int step = cycleCounterB + 45;
                    cycleCounterA = step % 128;
                    int parity = step % 2;
                } else {
                    chars = str;
                }
                char[] params = (char[]) chars;
                DecodeState buffer = new DecodeState();
                char[] localPool = charTableB;
                Throwable error;
                decode: {
                    if (localPool != null) {
                        int copyLen = localPool.length;
                        char[] dump = new char[copyLen];
                        for (int scanIdx = 0; scanIdx < copyLen; scanIdx++) {
                            char value = localPool[scanIdx];
                            char mapped;
                            try {
                                Object[] args = {(int) value};
                                Object mapMethod = ReflectionCache.methodCache.get(122475841);
                                if (mapMethod == null) {
                                    mapMethod = ((Class) ReflectionCache.findClass(KeyEvent.normalizeMetaState(0),
                                            (char) View.MeasureSpec.getMode(0),
                                            41 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(122475841, mapMethod);
                                }
                                mapped = (Character) ((Method) mapMethod).invoke(null, args);
                            } catch (Throwable cause) {
                                error = cause;
                                break decode;
                            }
                            dump[scanIdx] = mapped;
                        }
                        localPool = dump;
                    }
                    // The subtrahend is derived from seedKey once per call, so every output char
                    // of one decode is lowered by the same amount.
                    int seed = seedKey;
                    int refer;
                    try {
                        Object[] args = {seed};
                        Object mapMethod = ReflectionCache.methodCache.get(122565214);
                        if (mapMethod == null) {
                            mapMethod = ((Class) ReflectionCache.findClass(MotionEvent.axisFromString("") + 1,
                                    (char) View.combineMeasuredStates(0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 42)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(122565214, mapMethod);
                        }
                        refer = (Integer) ((Method) mapMethod).invoke(null, args);
                    } catch (Throwable cause) {
                        error = cause;
                        break decode;
                    }
                    if (useMainPath) {
                        // The output length equals the number of nonce bytes, which are read from
                        // the last byte to the first.
                        buffer.length = nonceBytes.length;
                        char[] dump = new char[buffer.length];
                        buffer.index = 0;
                        int step = cycleCounterB + 57;
                        cycleCounterA = step % 128;
                        int parity = step % 2;
                        // buffer.index is changed only by the reflected two-argument call, so that
                        // call must move it forward for the loop to end.
                        while (buffer.index < buffer.length) {
                            // The index adds ideHash to a signed byte, so a byte of -5 with
                            // ideHash 127 reads pool entry 122, and a byte of 3 reads entry 130.
                            dump[buffer.index] = (char) (localPool[nonceBytes[buffer.length - 1 - buffer.index] + ideHash] - refer);
                            try {
                                Object[] args = new Object[2];
                                args[1] = buffer;
                                args[0] = buffer;
                                Object mapMethod = ReflectionCache.methodCache.get(-1176441533);
                                if (mapMethod == null) {
                                    mapMethod = ((Class) ReflectionCache.findClass(View.getDefaultSize(0, 0),
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1176441533, mapMethod);
                                }
                                ((Method) mapMethod).invoke(null, args);
                            } catch (Throwable cause) {
                                error = cause;
                                break decode;
                            }
                        }
                        output[0] = new String(dump);
                        return;
                    }
                    if (useAltPath) {
                        // The output length equals the length of str, read from its last char to
                        // its first.
                        buffer.length = params.length;
                        char[] dump = new char[buffer.length];
                        buffer.index = 0;
                        while (buffer.index < buffer.length) {
                            int step = cycleCounterB + 11;
                            cycleCounterA = step % 128;
                            int parity = step % 2;
                            // In this path ideHash is subtracted from each char instead of added,
                            // so a char of 130 with ideHash 127 reads pool entry 3.
                            dump[buffer.index] = (char) (localPool[params[buffer.length - 1 - buffer.index] - ideHash] - refer);
                            try {
                                Object[] args = new Object[2];
                                args[1] = buffer;
                                args[0] = buffer;
                                Object mapMethod = ReflectionCache.methodCache.get(-1176441533);
                                if (mapMethod == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    mapMethod = ((Class) ReflectionCache.findClass(length > 0.0F ? 1
                                            : length == 0.0F ? 0 : -1, (char) Gravity.getAbsoluteGravity(0, 0),
                                            41 - TextUtils.getOffsetAfter("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1176441533, mapMethod);
                                }
                                ((Method) mapMethod).invoke(null, args);
                            } catch (Throwable cause) {
                                error = cause;
                                break decode;
                            }
                        }
                        output[0] = new String(dump);
                        return;
                    }
                    // With both flags false, the ints are read back to front with the same
                    // subtraction of ideHash.
                    buffer.length = ints.length;
                    char[] dump = new char[buffer.length];
                    buffer.index = 0;
                    // Only this path advances the index directly instead of through a reflected
                    // call.
                    while (buffer.index < buffer.length) {
                        dump[buffer.index] = (char) (localPool[ints[buffer.length - 1 - buffer.index] - ideHash] - refer);
                        buffer.index++;
                    }
                    output[0] = new String(dump);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public Object put(Object view, Object weakRef) {
            // Delegates to putReference so the entry is reported before it is stored. It returns
            // the previous reference for the view, as WeakHashMap.put does, and a key that is not
            // a View fails the cast.
            int step = offsetKey + 69;
            stepCounterC = step % 128;
            int parity = step % 2;
            WeakReference<Object> putRef = putReference((View) view, (WeakReference) weakRef);
            int next = stepCounterC + 85;
            offsetKey = next % 128;
            int nextParity = next % 2;
            return putRef;
        }

        @Override
        public final Object getMap() {
            // Returns this map object through getSelfMap, not a copy, so later puts through the
            // returned object are still reported.
            int step = stepCounterC + 91;
            offsetKey = step % 128;
            WeakHashMap<View, WeakReference<Object>> selfMap;
            if (step % 2 == 0) {
                selfMap = getSelfMap();
            } else {
                selfMap = getSelfMap();
                int numNull = 15 / 0;
            }
            int next = stepCounterC + 75;
            offsetKey = next % 128;
            if (next % 2 == 0) {
                return selfMap;
            }
            int length = ((Object[]) null).length;
            return selfMap;
        }

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> viewMap,
                                CallContext callback) {
            super();
            // owner is the enclosing adapter, so reports go to the same adapter instance that
            // created the map.
            owner = FacebookAdapter.this;
            context = callback;
            putAll(viewMap); // through put, which needs owner and context set
        }

        private WeakReference<Object> putReference(View view, WeakReference<Object> weakRef) {
            // Decodes the event name through decryptString, passing only the length argument and
            // the nonce string. It reports before storing, so the callback sees the view before
            // the view is in the map.
            int step = stepCounterC + 103;
            offsetKey = step % 128;
            int parity = step % 2;
            FacebookAdapter adapter = owner;
            CallContext callback = context;
            // The key-repeat delay is shifted right by 16 before it is subtracted from 127, so
            // only a very large delay would change the length argument.
            int length = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            decryptString(null, null, length, "", out);
            adapter.onViewPut(this, callback, ((String) out[0]).intern(), view, weakRef);
            // super.put stores the pair directly; calling this.put here would report the same
            // entry a second time.
            WeakReference putRef = (WeakReference) super.put(view, weakRef);
            int next = stepCounterC + 13;
            offsetKey = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                return putRef;
            }
            return putRef;
        }

        private WeakHashMap<View, WeakReference<Object>> getSelfMap() {
            // Returns this; only the shared counters change.
            int step = stepCounterC + 111;
            int stepMod = offsetKey = step % 128;
            int parity = step % 2;
            int next = stepMod + 57;
            stepCounterC = next % 128;
            if (next % 2 != 0) {
                return this;
            }
            ((Object) null).hashCode();
            return this;
        }
    }
}
