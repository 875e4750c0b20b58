/*
 * Exposes the ad SDK's classes and a few of its model fields to the bridge layer through lookups
 * by name. resolveClass narrows a class name by its hash code, confirms it with equals against a
 * decoded name, and maps the resulting index to an SDK class, or to null when nothing matches.
 * getHandlers builds a fresh map from decoded names to handlers. Each handler casts the first list
 * element to a model type and reads one value through a static accessor, and some of these
 * accessors route through dispatch. Most methods advance the shared counters branchSeed and
 * branchStep, the two decoders advance cipherSeed and cipherStep, and every such write is reduced
 * modulo 128. The static initializer fills the key fields through initKeys, so they are set before
 * any instance method can decode a name.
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

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies BridgeBase with a class resolver, a handler map and two version strings. The
 * constructor only forwards its name to the base class.
 */
public final class VungleBridge extends BridgeBase {
    /**
     * Parity counters shared by decodeString and decodeCipher. Each update adds a small constant
     * and reduces modulo 128, so both stay in 0..127, and their parity picks between branches
     * inside the decoders.
     */
    private static int cipherSeed;
    private static int cipherStep = 1;
    /**
     * Counters of the same kind for the accessors, resolveClass and getHandlers. branchSeed starts
     * at 1 and branchStep at 0, and every write stores a sum modulo 128, so neither leaves 0..127
     * or overflows.
     */
    private static int branchSeed = 1;
    /**
     * Set by initKeys. decodeCipher mixes keyChar, keyInt and keyLong into every output char,
     * after first xoring each of them with the same 64-bit constant.
     */
    private static char keyChar;
    /**
     * Key words for decodeString. Each word passes through a reflected helper before use, and the
     * length of this array fixes the length of the working key copy.
     */
    private static int[] keyTable;
    private static int keyInt;
    private static long keyLong;
    private static int branchStep;

    static {
        // Runs first because both decoders read the key fields it fills. Class initialization
        // completes before any method of this class runs, so every decode sees these values.
        initKeys();
        // A run of platform calls made with empty strings, zeros and fixed characters. Every
        // return value is discarded, and none of the calls writes to a field of this class.
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        android.os.Process.myPid();
        TextUtils.indexOf("", "");
        SystemClock.elapsedRealtime();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollBarSize();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", '0');
        MotionEvent.axisFromString("");
        android.os.Process.getGidForName("");
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.getTrimmedLength("");
        android.os.Process.getGidForName("");
        Color.alpha(0);
        ExpandableListView.getPackedPositionGroup(0L);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getKeyRepeatTimeout();
        View.getDefaultSize(0, 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", "", 0);
        KeyEvent.normalizeMetaState(0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getJumpTapTimeout();
        android.os.Process.getElapsedCpuTime();
        AudioTrack.getMinVolume();
        View.getDefaultSize(0, 0);
        Color.green(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.getOffsetBefore("", 0);
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.normalizeMetaState(0);
        MotionEvent.axisFromString("");
        TextUtils.getTrimmedLength("");
        // With branchSeed at its starting value of 1, i is 32, so branchStep becomes 32 and the
        // parity test below sees an even number and skips its branch during initialization.
        int i = branchSeed + 31;
        branchStep = i % 128;
        if ((i % 2 != 0 ? 95 : 48) != 48) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Picks one of the getters from the first two keys; the third argument is not used.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        // This expression reduces to the wrapping int sum of the first two keys. Write a for i and
        // b for i1. Then ~(i3 | i4) is a & b, (i3 | i1) is -a + (a & b) - 1, and i4 is -b - 1. The
        // 701 terms cancel, leaving -700a + 702b + 701a - 701b = a + b.
        int i5 = i * -700 + i1 * 702 + ~(i3 | i4) * 701 + (i3 | i1) * -701 + i4 * 701;
        Object o;
        // A sum of 1 reads the placement's reference id and a sum of 2 reads the replacement URL.
        // Any other sum, including 0, reads the template settings. Worked keys: -1972934470 +
        // 1972934471 = 1, -1793459425 + 1793459427 = 2, and 1334291893 + -1334291893 = 0.
        if (i5 != 1) {
            o = i5 != 2 ? readTemplateSettings(os) : readReplacementUrl(os);
        } else {
            // Only this branch casts os[0] here. The other two readers cast os[0] themselves, so
            // an element of the wrong type throws ClassCastException in whichever reader runs.
            Placement placement = (Placement) os[0];
            int i6 = branchSeed + 115;
            branchStep = i6 % 128;
            int i7 = i6 % 2;
            o = readReferenceId(placement);
            int i8 = branchStep + 97;
            branchSeed = i8 % 128;
            int i9 = i8 % 2;
        }
        return o;
    }

    /**
     * Returns payload.adUnit() by way of readAdUnit. A null payload fails inside readAdUnit with
     * NullPointerException. The ternary turns the parity of branchStep + 79 into the marker 61 or
     * 18 tested after the read.
     */
    static AdPayload.AdUnit adUnitAccess(AdPayload payload) {
        int i = branchStep + 79;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 61 : 18;
        // The read happens before the marker test, so the unit is fetched on both parities.
        AdPayload.AdUnit unit = readAdUnit(payload);
        if (i1 == 61) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return unit;
    }

    /**
     * Reads the replacement URL through dispatch with keys that sum to 2, which routes to
     * readReplacementUrl. Both parity branches make the same dispatch call and cast the result to
     * String.
     */
    static String replacementUrlAccess(AdPayload.CacheableReplacement replacement) {
        int i = branchSeed + 15;
        branchStep = i % 128;
        String s;
        if ((i % 2 != 0 ? 14 : 86) != 14) {
            s = (String) dispatch(new Object[]{replacement}, -1793459425, 1793459427, (int) System.currentTimeMillis());
        } else {
            s = (String) dispatch(new Object[]{replacement}, -1793459425, 1793459427, (int) System.currentTimeMillis());
            try {
                int i1 = 57 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Returns placement.isRewardedVideo() through readRewardedVideo. It steps branchStep before
     * the read and branchSeed after it, and the second parity decides whether the guarded block
     * runs.
     */
    static boolean rewardedVideoAccess(Placement placement) {
        int i = branchSeed + 99;
        branchStep = i % 128;
        int i1 = i % 2;
        boolean z = readRewardedVideo(placement);
        int i2 = branchStep + 91;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 55 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    /**
     * Returns the ad unit's campaign through readCampaign. The only other effects are the two
     * updates to branchStep from branchSeed.
     */
    static String campaignAccess(AdPayload.AdUnit unit) {
        int i = branchSeed + 69;
        branchStep = i % 128;
        int i1 = i % 2;
        String s = readCampaign(unit);
        int i2 = branchSeed + 93;
        branchStep = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Reads the template settings through dispatch with keys that sum to 0, which is the
     * fall-through case that routes to readTemplateSettings. Both parity branches issue the
     * identical dispatch call.
     */
    static AdPayload.TemplateSettings templateSettingsAccess(AdPayload.AdUnit unit) {
        int i = branchSeed + 105;
        branchStep = i % 128;
        AdPayload.TemplateSettings settings;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            settings = (AdPayload.TemplateSettings) dispatch(new Object[]{unit}, 1334291893, -1334291893,
                    (int) System.currentTimeMillis());
            try {
                int i1 = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            settings = (AdPayload.TemplateSettings) dispatch(new Object[]{unit}, 1334291893, -1334291893,
                    (int) System.currentTimeMillis());
        }
        // A second parity, from branchStep + 49, picks which return path is taken once the
        // settings have been read.
        int i1 = branchStep + 49;
        branchSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 18 : 42) != 18) {
            return settings;
        }
        try {
            int length = ((Object[]) null).length;
            return settings;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the app id of the node through readAppId. The marker i1 comes from the parity of
     * branchStep + 35 and is computed before the read.
     */
    static String appIdAccess(AppNode node) {
        int i = branchStep + 35;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        String s = readAppId(node);
        if (i1 == 1) {
            try {
                int i2 = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Keeps no state of its own. The string goes straight to BridgeBase.
     */
    public VungleBridge(String str) {
        super(str);
    }

    /**
     * Returns the version text before the first match of a decoded separator. A null from
     * getSdkVersion makes split throw NullPointerException, and the catch turns that, or any
     * decode failure, into null.
     */
    @Override
    final String getShortVersion() {
        int i = branchSeed + 91;
        branchStep = i % 128;
        int i1 = i % 2;
        String s;
        try {
            String s1 = getSdkVersion();
            // The key char and offset for decodeCipher are computed from platform calls each time
            // this runs. Nothing is cached between calls.
            char c = (char) (13509 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int i2 = TextUtils.getCapsMode("", 0, 0) - 1913728899;
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeCipher(c, i2, "\0\0\0\0", "", "", os);
            // String.split treats the decoded separator as a regular expression. Element 0 is the
            // text before its first match, or the whole version when the separator does not occur.
            s = s1.split(((String) os1[0]).intern())[0];
        } catch (Throwable e) {
            return null;
        }
        int i2 = branchStep + 117;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Reads a static String field of the SDK's BuildConfig by name, using the FieldTracer from the
     * ServiceLocator singleton. Any throwable from the lookup or from decoding the name yields
     * null instead of propagating.
     */
    @Override
    public final String getSdkVersion() {
        int i = branchSeed + 37;
        branchStep = i % 128;
        int i1 = i % 2 != 0 ? 13 : 86;
        try {
            FieldTracer reader;
            String s;
            // Both branches fetch the same tracer and decode the field name. They differ only in
            // how the length argument is computed, and the parity of branchSeed + 37 chooses
            // between them.
            if (i1 != 13) {
                reader = ServiceLocator.getInstance().getFieldTracer();
                int[] is = {};
                int i2 = TextUtils.indexOf("", '0', 0) + 15;
                Object[] os = new Object[1];
                decodeString(is, i2, os);
                s = (String) os[0];
            } else {
                reader = ServiceLocator.getInstance().getFieldTracer();
                int[] is = {};
                int i2 = 25 % TextUtils.indexOf("", '\r', 0);
                Object[] os = new Object[1];
                decodeString(is, i2, os);
                s = (String) os[0];
            }
            // The decoded name is interned before the lookup. BuildConfig.class is passed as the
            // class that holds the field.
            return reader.findStringField(BuildConfig.class, s.intern());
        } catch (Throwable e) {
            return null;
        }
    }

    // Block decoder: each pair of ints runs 16 keyed rounds, the rest of the work goes through reflected helpers.
    private static void decodeString(int[] is, int i, Object[] os) {
        // Every throwable raised in here, including causes unwrapped from reflection, leaves
        // through sneakyThrow. Callers therefore see the original exception type even though the
        // method declares none.
        try {
            // state carries the block position (index) and the two 32-bit halves (left, right)
            // between rounds. The reflected round helpers receive this same object as an argument.
            CipherState2 state = new CipherState2();
            char[] cs = new char[4];
            // The output buffer holds two chars per input int. Only the first i chars become the
            // result, and new String throws when i exceeds is.length * 2.
            char[] cs1 = new char[is.length * 2];
            int[] is1 = keyTable;
            Throwable e;
            body: {
                // Each key word is replaced by what the reflected helper returns for it. That
                // Method is looked up once and stored in ReflectionCache.cache under 122833333, so
                // later words and later calls skip loadClass and getMethod.
                if (is1 != null) {
                    int length = is1.length;
                    int[] is2 = new int[length];
                    for (int i1 = 0; i1 < length; i1++) {
                        int i2 = is1[i1];
                        int intValue;
                        try {
                            Object[] os1 = {i2};
                            Object o = ReflectionCache.cache.get(122833333);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) TextUtils.getOffsetBefore("", 0), Gravity.getAbsoluteGravity(0, 0) + 41))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(122833333, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break body;
                        }
                        is2[i1] = intValue;
                    }
                    is1 = is2;
                }
                // is2 is sized from the first transformed copy and filled from a second copy built
                // the same way below. The rounds read only is2.
                int length = is1.length;
                int[] is2 = new int[length];
                int[] is3 = keyTable;
                if (is3 != null) {
                    int length1 = is3.length;
                    int[] is4 = new int[length1];
                    // The ternary condition is just i1 < length1: 69 continues the loop and 14
                    // stops it.
                    for (int i1 = 0; (i1 < length1 ? 69 : 14) != 14; i1++) {
                        int i2 = is3[i1];
                        int intValue;
                        try {
                            Object[] os1 = {i2};
                            Object o = ReflectionCache.cache.get(122833333);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216, (char) Color.alpha(0),
                                        40 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(122833333, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break body;
                        }
                        is4[i1] = intValue;
                    }
                    is3 = is4;
                }
                // length comes from the first copy. If the two transformed copies ever differed in
                // length, arraycopy would throw IndexOutOfBoundsException.
                System.arraycopy(is3, 0, is2, 0, length);
                // Decoding starts at the first int. Each pass reads is[index] and is[index + 1]
                // and writes four chars from index * 2, so index + 1 must stay below is.length.
                state.index = 0;
                int i1 = cipherSeed + 5;
                cipherStep = i1 % 128;
                int i2 = i1 % 2;
                // Nothing in this loop body changes state.index. Moving to the next block, and so
                // leaving the loop, depends on the reflected call made after each block.
                blocks: while (true) {
                    if (state.index >= is.length) {
                        // Output is cut to i chars, so padding in the last block is dropped.
                        os[0] = new String(cs1, 0, i);
                        return;
                    }
                    // Each int is split into its high and low 16-bit halves and rejoined into one
                    // half of the state. For example, is[index] = 0x00410042 gives cs[0] = 0x0041,
                    // cs[1] = 0x0042 and left = 0x00410042 again.
                    cs[0] = (char) (is[state.index] >> 16);
                    cs[1] = (char) is[state.index];
                    cs[2] = (char) (is[state.index + 1] >> 16);
                    cs[3] = (char) is[state.index + 1];
                    state.left = (cs[0] << 16) + cs[1];
                    state.right = (cs[2] << 16) + cs[3];
                    // The key copy is reversed before the rounds and reversed back after them, so
                    // each block starts with is2 in its original order. Leaving out either call
                    // would flip the key order on alternate blocks.
                    CipherState2.reverseArray(is2);
                    int i3 = 0;
                    // Up to sixteen rounds run, each using key word i3 in 0..15. The left half
                    // absorbs the key word, goes through CipherState2.mixWord, and then the
                    // reflected round helper gets the state and that value. Its result becomes the
                    // new right half, while the old right half moves to the left.
                    while ((i3 < 16 ? 0 : 1) == 0) {
                        int i4 = cipherSeed + 87;
                        cipherStep = i4 % 128;
                        // The parity of cipherSeed + 87 picks the round form. On even the key word
                        // is ORed in and i3 advances by 9. On odd it is XORed in and i3 advances
                        // by 1.
                        if (i4 % 2 == 0) {
                            state.left |= is2[i3];
                            int i5 = CipherState2.mixWord(state.left);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = state;
                                os1[2] = state;
                                os1[1] = i5;
                                os1[0] = state;
                                // Both round forms read and fill the same cache key, 10695560, so
                                // whichever path loads the helper first supplies it to the other.
                                Object o = ReflectionCache.cache.get(10695560);
                                if (o == null) {
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    o = ((Class) ReflectionCache.loadClass(resolveOpacity, c,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(10695560, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            i3 += 9;
                            continue;
                        }
                        state.left ^= is2[i3];
                        int i5 = CipherState2.mixWord(state.left);
                        int intValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = state;
                            os1[2] = state;
                            os1[1] = i5;
                            os1[0] = state;
                            Object o = ReflectionCache.cache.get(10695560);
                            if (o == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                o = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) Drawable.resolveOpacity(0, 0), View.resolveSizeAndState(0, 0, 0) + 41))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(10695560, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        i3++;
                    }
                    // After the rounds the halves are swapped back and whitened with key words 16
                    // and 17. Together with words 0..15, this means the key copy needs at least 18
                    // entries.
                    int i4 = state.left;
                    state.left = state.right;
                    state.right = i4;
                    state.right ^= is2[16];
                    state.left ^= is2[17];
                    int i5 = state.left;
                    int i6 = state.right;
                    // >>> 16 fills from the left with zeros, so a negative half still yields its
                    // top 16 bits as a char. The plain char cast keeps the low 16 bits.
                    cs[0] = (char) (state.left >>> 16);
                    cs[1] = (char) state.left;
                    cs[2] = (char) (state.right >>> 16);
                    cs[3] = (char) state.right;
                    CipherState2.reverseArray(is2);
                    // The four chars of this block are stored from index * 2 onward, right after
                    // the chars of any earlier block with a lower index.
                    cs1[state.index * 2] = cs[0];
                    cs1[state.index * 2 + 1] = cs[1];
                    cs1[state.index * 2 + 2] = cs[2];
                    cs1[state.index * 2 + 3] = cs[3];
                    // After each block the state goes to a helper cached under 1365438799. Its
                    // return value is ignored, so its only possible effect here is on state.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o = ReflectionCache.cache.get(1365438799);
                        if (o == null) {
                            o = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                    (char) TextUtils.indexOf("", "", 0), 89 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(1365438799, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Keeps cipherSeed and cipherStep moving between blocks. The value of i8 is
                    // not used.
                    int i7 = cipherStep + 61;
                    cipherSeed = i7 % 128;
                    int i8 = i7 % 2;
                }
            }
            // Reached only through a labelled break after a reflected call threw. Method.invoke
            // wraps the callee's exception in InvocationTargetException, so the cause is rethrown
            // when present, and otherwise the throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Stream decoder keyed by a char and an int offset.
    private static void decodeCipher(char c, int i, String s, String s1, String s2, Object[] os) {
        try {
            // s2 is the text to decode, s1 seeds the first key array and s seeds the second. A
            // null in any of them stays null and later throws NullPointerException at the first
            // length read.
            char[] cs = (char[]) (s2 != null ? s2.toCharArray() : s2);
            Object o;
            if ((s1 != null ? 1 : 0) != 0) {
                // Only the non-null path of s1 steps the counters. A null s1 passes straight
                // through to cs1.
                int i1 = cipherSeed + 37;
                cipherStep = i1 % 128;
                int i2 = i1 % 2;
                o = s1.toCharArray();
            } else {
                o = s1;
            }
            char[] cs1 = (char[]) o;
            Object o1;
            if ((s != null ? 1 : 0) != 1) {
                o1 = s;
            } else {
                // The parity of cipherSeed + 101 splits this path in two, and both halves convert
                // s to chars in the same way.
                int i1 = cipherSeed + 101;
                cipherStep = i1 % 128;
                if (i1 % 2 == 0) {
                    o1 = s.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    o1 = s.toCharArray();
                }
            }
            char[] cs2 = (char[]) o1;
            // DecodeState holds the running position and the current value. position is the only
            // index into the input and output, and it advances by exactly one per pass.
            DecodeState cipher = new DecodeState();
            // Working copies of both key arrays are rewritten at every step. cs3 starts as s1 with
            // its first char xored with c, and cs4 starts as s with its third char raised by i,
            // wrapping at 16 bits. s1 therefore needs at least one char and s at least three, or
            // these lines throw ArrayIndexOutOfBoundsException.
            int length = cs1.length;
            char[] cs3 = new char[length];
            int length1 = cs2.length;
            char[] cs4 = new char[length1];
            System.arraycopy(cs1, 0, cs3, 0, length);
            System.arraycopy(cs2, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            // The output has exactly as many chars as s2, one for each pass of the loop. An empty
            // s2 skips the loop and gives an empty result.
            int length2 = cs.length;
            char[] cs5 = new char[length2];
            cipher.position = 0;
            while (cipher.position < length2) {
                int i1 = cipherStep + 103;
                cipherSeed = i1 % 128;
                int i2 = i1 % 2;
                Throwable e;
                step: {
                    int intValue;
                    int intValue1;
                    // Two helpers derive two indices from the state. The one cached under
                    // 844572084 gives intValue, which picks the cs4 entry to read. The one under
                    // -204678676 gives intValue1, which picks the slot of cs3 and cs4 rewritten in
                    // this step.
                    try {
                        Object[] os1 = {cipher};
                        Object o2 = ReflectionCache.cache.get(844572084);
                        if (o2 == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            o2 = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41)).getMethod("", Object.class);
                            ReflectionCache.cache.put(844572084, o2);
                        }
                        intValue = (Integer) ((Method) o2).invoke(null, os1);
                        Object[] os2 = {cipher};
                        Object o3 = ReflectionCache.cache.get(-204678676);
                        if (o3 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            o3 = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    TextUtils.getTrimmedLength("") + 41)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-204678676, o3);
                        }
                        intValue1 = (Integer) ((Method) o3).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // The char is widened to int before the multiplication, so the product cannot
                    // overflow: 65535 * 32718 = 2144174130, which is below 2^31. cs3 is indexed by
                    // position % 4, so this step reads only its first four slots.
                    int i3 = cs3[cipher.position % 4] * 32718;
                    char c1 = cs4[intValue];
                    // A helper cached under 786100179 receives the state, that product and
                    // cs4[intValue], and returns nothing that is used. cipher.current, read below,
                    // can only change through the helpers that receive cipher.
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i3;
                        os1[0] = cipher;
                        Object o2 = ReflectionCache.cache.get(786100179);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    41 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(786100179, o2);
                        }
                        ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // A helper cached under 1393811622 combines cs3[intValue1] * 32718 with the
                    // same cs4 entry and returns a char. That char replaces cs4[intValue1], so the
                    // key array changes with each position.
                    int i4 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i4;
                        Object o2 = ReflectionCache.cache.get(1393811622);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0), (char) Color.argb(0, 0, 0, 0),
                                    41 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1393811622, o2);
                        }
                        charValue = (Character) ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    cs4[intValue1] = charValue;
                    // The same slot of cs3 takes the state's current value. The next position can
                    // therefore read a key that this step has just changed.
                    cs3[intValue1] = cipher.current;
                    int i5 = cipher.position;
                    char c3 = cs[cipher.position];
                    // The output char is the new cs3 entry xored with the input char and with
                    // keyLong, keyInt and keyChar, each first xored with the fixed constant. The
                    // long result is narrowed to char, which keeps only its low 16 bits.
                    long l = cs3[intValue1] ^ c3 ^ (keyLong ^ 0xa5335e13c935d522L);
                    cs5[i5] = (char) (int) ((int) (keyInt ^ 0xa5335e13c935d522L) ^ l
                            ^ (char) (int) (keyChar ^ 0xa5335e13c935d522L));
                    cipher.position++;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Built only after every position has succeeded. A failure leaves os[0] unset and
            // throws instead.
            os[0] = new String(cs5);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a class name to an SDK class. A null str throws NullPointerException at hashCode. A
     * hash code without a case, or a case whose decoded name differs from str, gives index -1 and
     * then null.
     */
    @Override
    final Class resolveClass(String str) {
        int i;
        resolved: {
            firstMatch: {
                // A matching hash alone is not enough. Each case still compares str with equals,
                // so a different name that shares the hash code does not resolve.
                switch (str.hashCode()) {
                    case -1836618638:
                        {
                            int[] is = {};
                            float length = PointF.length(0.0F, 0.0F);
                            int i1 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            // The 84/14 ternary only tests the equals result. A match steps the
                            // counters and leaves through firstMatch to index 0, and a mismatch
                            // breaks to index -1.
                            if ((str.equals(((String) os[0]).intern()) ? 84 : 14) != 84) {
                                break;
                            }
                            int i2 = branchStep + 109;
                            branchSeed = i2 % 128;
                            int i3 = i2 % 2;
                            break firstMatch;
                        }
                    case -1791176561:
                        {
                            int[] is = {};
                            int i1 = 8 - (android.os.Process.myPid() >> 22);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                int i2 = branchStep + 107;
                                branchSeed = i2 % 128;
                                // On a matching name the parity of branchStep + 107 decides the
                                // index. Even gives 97, which has no case and returns null. Odd
                                // gives 6, which returns BannerAd.
                                i = (i2 % 2 == 0 ? 85 : 57) != 57 ? 97 : 6;
                                break resolved;
                            }
                            break;
                        }
                    case -1560947009:
                        {
                            int[] is = {};
                            int i1 = 25 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 10;
                                break resolved;
                            }
                            break;
                        }
                    case -1494265129:
                        {
                            // i is set to 24 before the decode, but a mismatch still ends at -1,
                            // because the plain break reaches the i = -1 assignment after the
                            // switch.
                            i = 24;
                            int[] is = {};
                            int i1 = TextUtils.indexOf("", "", 0, 0) + 41;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                break resolved;
                            }
                            break;
                        }
                    case -1435839138:
                        {
                            int[] is = {};
                            int i1 = 12 - View.combineMeasuredStates(0, 0);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 15;
                                break resolved;
                            }
                            break;
                        }
                    case -1179107681:
                        {
                            int[] is = {};
                            int i1 = TextUtils.getOffsetAfter("", 0) + 9;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            // The 24/53 ternary is another equals test. A match sets index 25
                            // after stepping branchStep.
                            if ((str.equals(((String) os[0]).intern()) ? 24 : 53) != 24) {
                                break;
                            }
                            int i2 = branchSeed + 19;
                            branchStep = i2 % 128;
                            int i3 = i2 % 2;
                            i = 25;
                            break resolved;
                        }
                    // Some expected names come from decodeCipher rather than decodeString. Either
                    // way the result is interned before it is compared.
                    case -609786639:
                        {
                            char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            Object[] os = new Object[1];
                            decodeCipher(c, keyCodeFromString, "\0\0\0\0", "",
                                    "", os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 21;
                                break resolved;
                            }
                            break;
                        }
                    case -498709917:
                        {
                            char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int i1 = ViewConfiguration.getTouchSlop() >> 8;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 18;
                                break resolved;
                            }
                            break;
                        }
                    case -498060603:
                        {
                            int[] is = {};
                            int i1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 20;
                                break resolved;
                            }
                            break;
                        }
                    case -486531311:
                        {
                            int[] is = {};
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 19;
                                break resolved;
                            }
                            break;
                        }
                    case -393802555:
                        {
                            int[] is = {};
                            int i1 = MotionEvent.axisFromString("") + 19;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 22;
                                break resolved;
                            }
                            break;
                        }
                    case -43797322:
                        {
                            int[] is = {};
                            int i1 = 68 - AndroidCharacter.getMirror('0');
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 14;
                                break resolved;
                            }
                            break;
                        }
                    case 307971376:
                        {
                            char c = (char) ExpandableListView.getPackedPositionType(0L);
                            int i1 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "", os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 8;
                                break resolved;
                            }
                            break;
                        }
                    // On a matching name the parity of branchSeed + 99 decides the outcome. Odd
                    // leaves through firstMatch to index 0 and AdActivity. Even sets index 17 and
                    // InterstitialAd.
                    case 320151695:
                        {
                            char c = (char) (38707 - android.os.Process.getGidForName(""));
                            int blue = Color.blue(0);
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, blue, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                int i1 = branchSeed + 99;
                                branchStep = i1 % 128;
                                if (i1 % 2 != 0) {
                                    break firstMatch;
                                }
                                i = 17;
                                break resolved;
                            }
                            break;
                        }
                    case 324239304:
                        {
                            char c = (char) (TextUtils.indexOf("", '0', 0) + 4683);
                            int i1 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 12;
                                break resolved;
                            }
                            break;
                        }
                    case 389759008:
                        {
                            int[] is = {};
                            int i1 = 10 - ExpandableListView.getPackedPositionType(0L);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 3;
                                break resolved;
                            }
                            break;
                        }
                    case 484680813:
                        {
                            int[] is = {};
                            int i1 = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 2;
                                break resolved;
                            }
                            break;
                        }
                    case 870529955:
                        {
                            int[] is = {};
                            int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 5;
                                break resolved;
                            }
                            break;
                        }
                    case 961844241:
                        {
                            int[] is = {};
                            int i1 = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 9;
                                break resolved;
                            }
                            break;
                        }
                    case 989853769:
                        {
                            char c = (char) TextUtils.getCapsMode("", 0, 0);
                            int i1 = KeyEvent.getDeadChar(0, 0) + 2033641317;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 1;
                                break resolved;
                            }
                            break;
                        }
                    case 1205766784:
                        {
                            char c = (char) (42432 - Color.red(0));
                            int i1 = KeyEvent.getMaxKeyCode() >> 16;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 23;
                                break resolved;
                            }
                            break;
                        }
                    case 1208038126:
                        {
                            char c = (char) (43942 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            int i1 = View.resolveSize(0, 0) - 1217901688;
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os1[0]).intern())) {
                                i = 27;
                                break resolved;
                            }
                            break;
                        }
                    case 1442693170:
                        {
                            int[] is = {};
                            int i1 = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 16;
                                break resolved;
                            }
                            break;
                        }
                    case 1505622627:
                        {
                            char c = (char) (MotionEvent.axisFromString("") + 41514);
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            decodeCipher(c, makeMeasureSpec, "\0\0\0\0", "",
                                    "",
                                    os);
                            // The ternary compares to 10, so 85 means the names are equal and the
                            // index becomes 7.
                            if ((str.equals(((String) os1[0]).intern()) ? 85 : 10) != 10) {
                                i = 7;
                                break resolved;
                            }
                            break;
                        }
                    case 1839869899:
                        {
                            int[] is = {};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 4;
                                break resolved;
                            }
                            break;
                        }
                    case 1853648591:
                        {
                            int[] is = {};
                            int i1 = (android.os.Process.myTid() >> 22) + 16;
                            Object[] os = new Object[1];
                            decodeString(is, i1, os);
                            if (str.equals(((String) os[0]).intern())) {
                                // The counters are stepped only on a match, just before index 13
                                // is set.
                                int i2 = branchSeed + 67;
                                branchStep = i2 % 128;
                                int i3 = i2 % 2;
                                i = 13;
                                break resolved;
                            }
                            break;
                        }
                    case 1930966324:
                        {
                            char c = (char) (57652 - KeyEvent.normalizeMetaState(0));
                            int i1 = TextUtils.getOffsetBefore("", 0) + 269010263;
                            Object[] os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "",
                                    "",
                                    os);
                            if (str.equals(((String) os[0]).intern())) {
                                i = 26;
                                break resolved;
                            }
                            break;
                        }
                    case 1982630644:
                        {
                            char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 61223);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i1 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                            Object[] os = new Object[1];
                            decodeCipher(c, i1, "\0\0\0\0", "", "", os);
                            // The ternary compares to 79, so 33 means the names are equal and the
                            // index becomes 11.
                            if ((str.equals(((String) os[0]).intern()) ? 33 : 79) != 79) {
                                i = 11;
                                break resolved;
                            }
                            break;
                        }
                    // Unknown hash codes join every hash match whose name differed at the
                    // assignment of -1 below.
                    default:
                        break;
                }
                i = -1;
                break resolved;
            }
            // Reached only through break firstMatch. Index 0 shares AdActivity with index 1.
            i = 0;
        }
        // Several indices share a class: 0 and 1, 9 and 10, and 23 and 24. Different names can
        // therefore resolve to the same class. Index -1, and any index without a case such as 97,
        // returns null.
        switch (i) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdAsset.class;
            case 3:
                return AdInternal.class;
            case 4:
                return AdPayload.class;
            case 5:
                return AppNode.class;
            case 6:
                return BannerAd.class;
            case 7:
                return BannerAdListener.class;
            case 8:
                return BannerAdSize.class;
            case 9:
            case 10:
                return BannerView.class;
            case 11:
                return BaseAd.class;
            case 12:
                return BaseAdListener.class;
            case 13:
                return BaseFullscreenAd.class;
            case 14:
                return AdPayload.CacheableReplacement.class;
            case 15:
                return FullscreenAd.class;
            case 16:
                return FullscreenAdListener.class;
            case 17:
                return InterstitialAd.class;
            case 18:
                return InterstitialAdListener.class;
            case 19:
                return MRAIDPresenter.class;
            case 20:
                {
                    // The parity of branchStep + 3 picks one of two return paths. Each of them
                    // names Placement.class.
                    int i1 = branchStep + 3;
                    branchSeed = i1 % 128;
                    if (i1 % 2 == 0) {
                        try {
                            ((Object) null).hashCode();
                            return Placement.class;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return Placement.class;
                }
            case 21:
                return RewardedAd.class;
            case 22:
                return RewardedAdListener.class;
            case 23:
            case 24:
                return VungleActivity.class;
            case 25:
                return VungleAds.class;
            case 26:
                return VungleApiClient.class;
            case 27:
                return VungleWebClient.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call with seven puts, each under a decoded and interned name.
     * If two names decoded to the same text, the later put would replace the earlier handler.
     * Every handler reads list.get(0), so an empty list throws IndexOutOfBoundsException and an
     * element of the wrong type throws ClassCastException.
     */
    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        Map<String, BridgeBase.Handler> map = new HashMap<>();
        int[] is = {};
        int i = 8 - ImageFormat.getBitsPerPixel(0);
        Object[] os = new Object[1];
        decodeString(is, i, os);
        VungleBridge owner = this;
        // The first handler expects an AdPayload and returns its ad unit through adUnitAccess.
        map.put(((String) os[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.adUnitAccess((AdPayload) list.get(0));
            }
        });
        char c = (char) KeyEvent.keyCodeFromString("");
        int i1 = ViewConfiguration.getTapTimeout() >> 16;
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeCipher(c, i1, "\0\0\0\0", "", "", os1);
        // This key is produced by decodeCipher rather than decodeString. Its handler expects an
        // AppNode and returns the app id.
        map.put(((String) os2[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.appIdAccess((AppNode) list.get(0));
            }
        });
        char c1 = (char) (KeyEvent.normalizeMetaState(0) + 56479);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] os3;
        Object[] os4 = os3 = new Object[1];
        decodeCipher(c1, i2, "\0\0\0\0", "",
                "",
                os3);
        // Its handler expects a CacheableReplacement and returns the URL, reached through dispatch
        // with a key sum of 2.
        map.put(((String) os4[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.replacementUrlAccess((AdPayload.CacheableReplacement) list.get(0));
            }
        });
        int[] is1 = {};
        int i3 = -16777205 - Color.rgb(0, 0, 0);
        Object[] os5 = new Object[1];
        decodeString(is1, i3, os5);
        // Its handler expects an ad unit and returns its campaign string.
        map.put(((String) os5[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.campaignAccess((AdPayload.AdUnit) list.get(0));
            }
        });
        int[] is2 = {};
        int i4 = 62 - AndroidCharacter.getMirror('0');
        Object[] os6 = new Object[1];
        decodeString(is2, i4, os6);
        // This handler calls dispatch directly with keys that sum to 1, the same route
        // referenceIdAccess takes, and casts the result to String.
        map.put(((String) os6[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return (String) VungleBridge.dispatch(new Object[]{(Placement) list.get(0)}, -1972934470, 1972934471,
                        (int) System.currentTimeMillis());
            }
        });
        char c2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61711);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i5 = -1647491113 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] os7;
        Object[] os8 = os7 = new Object[1];
        decodeCipher(c2, i5, "\0\0\0\0", "",
                "",
                os7);
        // Its handler expects an ad unit and returns its template settings through the sum-0 route
        // of dispatch.
        map.put(((String) os8[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.templateSettingsAccess((AdPayload.AdUnit) list.get(0));
            }
        });
        int[] is3 = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i6 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
        Object[] os9 = new Object[1];
        decodeString(is3, i6, os9);
        // The boolean from rewardedVideoAccess is boxed to Boolean by the handler's Object return
        // type.
        map.put(((String) os9[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return VungleBridge.rewardedVideoAccess((Placement) list.get(0));
            }
        });
        // A final step of the counters, made after all seven entries are in the map.
        int i7 = branchStep + 7;
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return map;
    }

    /**
     * Reads the ad unit directly from the payload. A null payload throws NullPointerException, and
     * the counter updates around the call change only branchStep.
     */
    private static AdPayload.AdUnit readAdUnit(AdPayload payload) {
        int i = branchSeed + 67;
        branchStep = i % 128;
        int i1 = i % 2;
        AdPayload.AdUnit unit = payload.adUnit();
        int i2 = branchSeed + 63;
        branchStep = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    /**
     * Reads the app id directly from the node, stepping branchSeed before the read and branchStep
     * after it.
     */
    private static String readAppId(AppNode node) {
        int i = branchStep + 95;
        branchSeed = i % 128;
        int i1 = i % 2;
        String appId = node.getAppId();
        int i2 = branchSeed + 103;
        branchStep = i2 % 128;
        int i3 = i2 % 2;
        return appId;
    }

    /**
     * Reached only through dispatch with a key sum of 2. os must hold at least one element, or
     * os[0] throws ArrayIndexOutOfBoundsException.
     */
    private static Object readReplacementUrl(Object[] os) {
        AdPayload.CacheableReplacement replacement = (AdPayload.CacheableReplacement) os[0];
        int i = branchSeed + 21;
        branchStep = i % 128;
        int i1 = i % 2;
        String url = replacement.getUrl();
        int i2 = branchSeed + 59;
        branchStep = i2 % 128;
        // The parity of branchSeed + 59 picks one of two return paths after the URL has been read.
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return url;
            } catch (Throwable e) {
                throw e;
            }
        }
        return url;
    }

    /**
     * Reads the campaign from the unit. The marker 48 or 14 comes from the parity of branchStep +
     * 11 and is tested only after the read.
     */
    private static String readCampaign(AdPayload.AdUnit unit) {
        int i = branchStep + 11;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 48 : 14;
        String campaign = unit.getCampaign();
        if (i1 == 48) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchSeed + 53;
        branchStep = i2 % 128;
        int i3 = i2 % 2;
        return campaign;
    }

    /**
     * Reached from dispatch when the keys sum to 1. The marker 79 or 94 comes from the parity of
     * branchStep + 45.
     */
    private static String readReferenceId(Placement placement) {
        int i = branchStep + 45;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 79 : 94;
        String referenceId = placement.getReferenceId();
        if (i1 != 94) {
            try {
                int i2 = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return referenceId;
    }

    /**
     * Reached from dispatch for every key sum other than 1 and 2, so it is the default route. It
     * casts os[0] to an ad unit before reading.
     */
    private static Object readTemplateSettings(Object[] os) {
        AdPayload.AdUnit unit = (AdPayload.AdUnit) os[0];
        int i = branchStep + 73;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 70 : 36;
        AdPayload.TemplateSettings templateSettings = unit.getTemplateSettings();
        if (i1 == 70) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return templateSettings;
    }

    /**
     * Reads the rewarded-video flag, stepping branchSeed twice from branchStep.
     */
    private static boolean readRewardedVideo(Placement placement) {
        int i = branchStep + 101;
        branchSeed = i % 128;
        int i1 = i % 2;
        boolean rewardedVideo = placement.isRewardedVideo();
        int i2 = branchStep + 27;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return rewardedVideo;
    }

    /**
     * Fills all four key fields that the decoders read. It runs from the static initializer, and a
     * second call would assign the same values again.
     */
    static void initKeys() {
        keyInt = -44325086;
        keyLong = -6542782394566060766L;
        keyChar = '\ud522';
        keyTable = new int[]{};
    }

    /**
     * Same route as the fifth handler in getHandlers: the keys sum to 1, so dispatch reads the
     * placement's reference id.
     */
    static String referenceIdAccess(Placement placement) {
        return (String) dispatch(new Object[]{placement}, -1972934470, 1972934471, (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 0, so dispatch falls through to readTemplateSettings.
     */
    private static AdPayload.TemplateSettings templateSettingsOf(AdPayload.AdUnit unit) {
        return (AdPayload.TemplateSettings) dispatch(new Object[]{unit}, 1334291893, -1334291893,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 2, so dispatch reads the URL through readReplacementUrl.
     */
    private static String replacementUrlOf(AdPayload.CacheableReplacement replacement) {
        return (String) dispatch(new Object[]{replacement}, -1793459425, 1793459427, (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the original object unchanged and
        // never returns. Callers write throw sneakyThrow(x) so that the compiler also sees their
        // path end.
        throw (T) thrown;
    }
}
