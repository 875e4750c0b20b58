/*
 * Connects a reflection-driven bridge to the Presage/Ogury ad SDK. resolveClass maps text names to
 * SDK classes. getHandlers maps decoded names to handlers that fetch the Presage singleton or
 * attach interstitial and opt-in video callbacks, and getSdkVersion and getShortVersion report the
 * SDK version. Lookup names are rebuilt at run time by decodeBytes and decryptString, which read
 * the key set by initKeys in the static initializer and call helper methods found through
 * ReflectionCache. Callback binding goes through dispatch, whose arithmetic reduces to mask plus
 * complement: a pair summing to 1 takes the interstitial path and any other sum takes the opt-in
 * video path.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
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

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends BridgeBase {
    /**
     * Counters stepped by the two decoders. Each step stores (other counter + constant) % 128, so
     * from starting values of 0 or 1 they stay in 0..127, and the parity of the unreduced sum
     * picks a branch.
     */
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Same counter scheme as sequenceA/sequenceB, but stepped by the bridge methods; the static
     * initializer starts stateA at 1 and leaves stateB at 0.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Key table read by decodeBytes; offsets[0] and offsets[1] select the slice that is decoded.
     * It is assigned only in initKeys.
     */
    private static char[] keyChars;
    /**
     * Passed as the second argument to the per-character mixing method in decryptString, so every
     * character of every decrypted string depends on it.
     */
    private static int keySeed;

    /**
     * Target of dispatch when mask + complement equals 1. args[0] must be a PresageInterstitial
     * and args[1] a PresageInterstitialCallback, or the casts throw ClassCastException. It returns
     * null, so dispatch returns null too.
     */
    private static Object bindInterstitial(Object[] args) {
        PresageInterstitial interstitial = (PresageInterstitial) args[0];
        PresageInterstitialCallback callback = (PresageInterstitialCallback) args[1];
        int next = stateA + 83;
        stateB = next % 128;
        int pick = next % 2 != 0 ? 89 : 58;
        attachInterstitialCallback(interstitial, callback);
        if (pick == 89) {
            try {
                Object[] noArgs = (Object[]) null;
                noArgs.hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return null;
    }

    /**
     * Gives the first handler in getHandlers the Presage singleton, which comes from
     * Presage.getInstance() in getPresageInstanceInternal; the two counter steps around the call
     * do not change the result.
     */
    static Presage getPresageInstance() {
        int next = stateB + 43;
        stateA = next % 128;
        Presage instance = getPresageInstanceInternal();
        int next2 = stateA + 125;
        stateB = next2 % 128;
        return instance;
    }

    /**
     * Both branches make the same dispatch call. Worked out: -1378161475 + 1378161475 = 0, which
     * is not 1, so dispatch goes to bindOptinVideo and calls setOptinVideoCallback on optinVideo.
     */
    static void bindOptinVideoCallback(PresageOptinVideo optinVideo, PresageOptinVideoCallback optinVideoCallback) {
        int next = stateA + 19;
        stateB = next % 128;
        if (next % 2 != 0) {
            dispatch(new Object[]{optinVideo, optinVideoCallback}, -1378161475, 1378161475, (int) System.currentTimeMillis());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            dispatch(new Object[]{optinVideo, optinVideoCallback}, -1378161475, 1378161475, (int) System.currentTimeMillis());
        }
    }

    static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        // Worked out: 1700009706 + (-1700009705) = 1, so dispatch goes to bindInterstitial, which
        // sets the callback through attachInterstitialCallback. The current-time seed cancels out
        // inside dispatch and never changes the route.
        dispatch(new Object[]{interstitial, callback}, 1700009706, -1700009705, (int) System.currentTimeMillis());
    }

    @Override
    public final String getShortVersion() {
        // Returns null when getSdkVersion yields null. Otherwise it returns the text before the
        // first match of a decoded delimiter.
        String version;
        int next = stateA + 111;
        stateB = next % 128;
        if (next % 2 != 0) {
            version = getSdkVersion();
            int branch;
            try {
                if (((Object[]) null).length != 0) {
                }
                branch = version != null ? 4 : 11;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (branch == 11) {
                int next2 = stateB + 3;
                stateA = next2 % 128;
                return null;
            }
        } else {
            version = getSdkVersion();
            int branch;
            if (version != null) {
                branch = 76;
            } else {
                branch = 6;
            }
            if (branch != 76) {
                int next2 = stateB + 3;
                stateA = next2 % 128;
                return null;
            }
        }
        // Arguments for decryptString are built from platform calls instead of literals; the
        // decoded result is the delimiter passed to split below.
        int hwTap = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int httpBackoff = 1 - Color.alpha(0);
        int resolvedHeight = TextUtils.getTrimmedLength("") + 192;
        Object[] split = new Object[1];
        decryptString(hwTap, httpBackoff, true, resolvedHeight, "", split);
        // String.split treats the decoded delimiter as a regular expression. If it never matches,
        // split returns a one-element array, and the whole version string comes back unchanged.
        return version.split(((String) split[0]).intern())[0];
    }

    @Override
    public final String getSdkVersion() {
        // Counter step with no effect on the result. The real work starts in the try block, which
        // reaches the version reflectively before the direct SDK call is tried.
        int next = stateB + 79;
        stateA = next % 128;
        String version;
        try {
            // The class name is decoded by decryptString and the method name by decodeBytes. The
            // method must be static and take no arguments, because it is invoked on a null
            // receiver with no parameters.
            int threadId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
            long packed = ExpandableListView.getPackedPositionForGroup(0);
            int groupOffset = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 32;
            int cmpMode = 246 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] name = new Object[1];
            decryptString(threadId, groupOffset, false, cmpMode, "", name);
            Class<?> cls = Class.forName(((String) name[0]).intern());
            int[] offsets = new int[]{};
            Object[] decoded = new Object[1];
            decodeBytes(true, offsets, "", decoded);
            // A non-String result raises ClassCastException here. Like ClassNotFoundException,
            // NoSuchMethodException or InvocationTargetException, it is an Exception and lands in
            // the fallback below.
            version = (String) cls.getMethod(((String) decoded[0]).intern()).invoke((Object) null);
        } catch (Exception caughtError) {
            // Fallback asks PresageSdk directly. Catching Throwable here also covers linkage
            // Errors such as a missing SDK class, and in that case the method returns null.
            String fallback;
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable swallowed) {
                fallback = null;
            }

            // This early return skips the counter step at the end of the method.
            return fallback;
        }
        int next2 = stateB + 97;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            return version;
        }
        try {
            Object[] noArgs = (Object[]) null;
            if (noArgs.length != 0) {
            }
            return version;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    final Class resolveClass(String name) {
        // -1 means no name matched. The second switch maps -1, and any index it has no case for,
        // to null.
        int index = -1;
        // Two-stage match: the hashCode switch narrows to one candidate, then equals against the
        // decoded name confirms it, so a different string with the same hash still leaves index at
        // -1. A null name throws NullPointerException at hashCode.
        switch (name.hashCode()) {
            case -2101347995: {
                int[] args = new int[]{};
                Object[] decoded = new Object[1];
                decodeBytes(false, args, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                    index = 12;
                }
                break;
            }
            case -1907784110: {
                int[] args2 = new int[]{};
                Object[] decoded2 = new Object[1];
                decodeBytes(true, args2, "", decoded2);
                if (name.equals(((String) decoded2[0]).intern())) {
                    int next = stateA + 11;
                    stateB = next % 128;
                    index = (next % 2 != 0 ? 14 : 59) != 59 ? 97 : 9;
                }
                break;
            }
            case -1704786309: {
                int hwTap = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                int delay = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
                int pid = android.os.Process.getThreadPriority(0);
                int cmpMode = 253 - (pid + 20 >> 6);
                Object[] decoded9 = new Object[1];
                decryptString(hwTap, delay, false, cmpMode, "", decoded9);
                if (name.equals(((String) decoded9[0]).intern())) {
                    int next = stateB + 75;
                    stateA = next % 128;
                    index = 1;
                }
                break;
            }
            case -938422005: {
                int cmpMode2 = 10 + TextUtils.indexOf("", "", 0, 0);
                int offset = 5 - TextUtils.indexOf("", '0', 0, 0);
                int minLen = 246 - TextUtils.lastIndexOf("", '0');
                Object[] decoded10 = new Object[1];
                decryptString(cmpMode2, offset, true, minLen, "", decoded10);
                String value = ((String) decoded10[0]).intern();
                // next is only a flag here: it becomes 35 when the names match, and only then is
                // index set to 6 (PresageSdk).
                int next = 66;
                if (name.equals(value)) {
                    next = 35;
                }
                if (next != 66) {
                    next = stateA + 81;
                    stateB = next % 128;
                    index = 6;
                }
                break;
            }
            case -610604286: {
                Object[] args3 = new Object[1];
                int[] indices = new int[]{};
                decodeBytes(true, indices, "", args3);
                String className8 = ((String) args3[0]).intern();
                // Same flag pattern: 15 stays when the names differ; 55 means a match and selects
                // index 11 (RewardItem).
                int next = 15;
                if (name.equals(className8)) {
                    next = 55;
                }
                if (next != 15) {
                    index = 11;
                }
                break;
            }
            case -126768170: {
                int[] partsA = new int[]{};
                Object[] decoded3 = new Object[1];
                decodeBytes(true, partsA, "", decoded3);
                if (name.equals(((String) decoded3[0]).intern())) {
                    int next = stateA + 3;
                    stateB = next % 128;
                    index = 0;
                }
                break;
            }
            case 76142724: {
                int[] examples = new int[]{};
                Object[] decoded4 = new Object[1];
                decodeBytes(true, examples, "", decoded4);
                if (name.equals(((String) decoded4[0]).intern())) {
                    int next = stateB + 53;
                    stateA = next % 128;
                    index = 4;
                }
                break;
            }
            case 698887547: {
                int[] groups = new int[]{};
                Object[] decoded7 = new Object[1];
                decodeBytes(true, groups, "", decoded7);
                if (name.equals(((String) decoded7[0]).intern())) {
                    int next = stateB + 107;
                    stateA = next % 128;
                    index = 7;
                }
                break;
            }
            case 1067648736: {
                int level = 26 - TextUtils.indexOf("", '0');
                int fixedNeg = -TextUtils.indexOf("", '0');
                int hw = 249 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] decoded8 = new Object[1];
                decryptString(level, fixedNeg, true, hw, "", decoded8);
                if (name.equals(((String) decoded8[0]).intern())) {
                    index = 8;
                }
                break;
            }
            case 1346371759: {
                int mirrored = AndroidCharacter.getMirror('0') - 41;
                int axis = 2 - MotionEvent.axisFromString("");
                int mergedState = 248 - View.combineMeasuredStates(0, 0);
                Object[] decoded11 = new Object[1];
                decryptString(mirrored, axis, true, mergedState, "", decoded11);
                if (name.equals(((String) decoded11[0]).intern())) {
                    int next = stateB + 57;
                    stateA = next % 128;
                    if (next % 2 == 0) {
                        index = 4;
                    } else {
                        index = 5;
                    }
                }
                break;
            }
            case 1871097647: {
                float complex = TypedValue.complexToFloat(0);
                int alphaHex = 22 - (complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1));
                int sizeValue = 21 - View.resolveSize(0, 0);
                int orientation = TextUtils.getOffsetBefore("", 0) + 252;
                Object[] decoded5 = new Object[1];
                decryptString(alphaHex, sizeValue, false, orientation, "", decoded5);
                if (name.equals(((String) decoded5[0]).intern())) {
                    index = 3;
                }
                break;
            }
            case 2109755994: {
                int code = KeyEvent.keyCodeFromString("") + 47;
                int cmpMode3 = 8 + TextUtils.indexOf("", '0', 0);
                int maxFling = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 249;
                Object[] decoded6 = new Object[1];
                decryptString(code, cmpMode3, false, maxFling, "", decoded6);
                if (name.equals(((String) decoded6[0]).intern())) {
                    int next = stateA + 79;
                    stateB = next % 128;
                    index = 2;
                }
                break;
            }
            case 2128976055: {
                int[] pair = new int[]{};
                Object[] decoded2 = new Object[1];
                decodeBytes(true, pair, "", decoded2);
                if (name.equals(((String) decoded2[0]).intern())) {
                    int next = stateA + 81;
                    stateB = next % 128;
                    index = next % 2 != 0 ? 54 : 10;
                }
                break;
            }
            default:
                break;
        }
        // Several indices can share a class: 0 and 1 both give
        // io.presage.interstitial.InterstitialActivity, and 2 and 3 both give the activity of the
        // same simple name in the ui subpackage.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                // Written fully qualified because the import already binds the simple name
                // InterstitialActivity to the other package.
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8: {
                // A counter step sits inside this case only; it does not affect which class is
                // returned.
                int next2 = stateB + 67;
                stateA = next2 % 128;
                return PresageInterstitialCallback.class;
            }
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        // A new map is built on every call. Keys are decoded at run time, and if two keys ever
        // decoded to the same text, the later put would replace the earlier handler.
        Map<String, BridgeBase.Handler> handlers = new HashMap();
        int[] args = new int[]{};
        Object[] decoded = new Object[1];
        decodeBytes(false, args, "", decoded);
        // This handler ignores both the argument list and the call context and returns the current
        // Presage singleton.
        handlers.put(((String) decoded[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return PresageBridge.getPresageInstance();
            }
        });
        int[] args2 = new int[]{};
        Object[] decoded2 = new Object[1];
        decodeBytes(false, args2, "", decoded2);
        handlers.put(((String) decoded2[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The list must hold the interstitial at position 0 and its callback at position
                // 1. This is the same dispatch call as in bindInterstitialCallback, so it resolves
                // to bindInterstitial.
                dispatch(new Object[]{(PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1)},
                        1700009706, -1700009705, (int) System.currentTimeMillis());
                return null;
            }
        });
        // The third key is decoded by decryptString rather than decodeBytes; its arguments come
        // from platform calls.
        int cmpMode = 21 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int cmpMode2 = AndroidCharacter.getMirror('0') - 35;
        int i = 248 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out = new Object[1];
        decryptString(cmpMode, cmpMode2, false, i, "", out);
        handlers.put(((String) out[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Goes through bindOptinVideoCallback, so the pair summing to 0 routes dispatch to
                // bindOptinVideo; list positions 0 and 1 must hold the video and its callback.
                PresageBridge.bindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int next = stateB + 51;
        stateA = next % 128;
        if (next % 2 == 0) {
            try {
                ((Object) null).hashCode();
                return handlers;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return handlers;
    }

    public PresageBridge(String str) {
        // The string is passed to BridgeBase unchanged; this class keeps no instance state of its
        // own.
        super(str);
    }

    /**
     * Target of dispatch whenever mask + complement is not 1. It sets the callback on the opt-in
     * video and returns null whichever branch runs.
     */
    private static Object bindOptinVideo(Object[] args) {
        PresageOptinVideo optinVideo = (PresageOptinVideo) args[0];
        PresageOptinVideoCallback optinVideoCallback = (PresageOptinVideoCallback) args[1];
        int next = stateA + 79;
        stateB = next % 128;
        optinVideo.setOptinVideoCallback(optinVideoCallback);
        int next2 = stateA + 15;
        stateB = next2 % 128;
        int branch = next2 % 2 != 0 ? 3 : 31;
        Object result = null;
        if (branch == 3) {
            try {
                Object[] noArgs = (Object[]) null;
                if (noArgs.length != 0) {
                }
                return null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return result;
    }

    private static void attachInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        // Steps the counters, then hands the callback to the interstitial. A null interstitial
        // throws NullPointerException at setInterstitialCallback.
        int next = stateB + 5;
        stateA = next % 128;
        int branch = next % 2 == 0 ? 86 : 69;
        interstitial.setInterstitialCallback(callback);
        if (branch == 86) {
            try {
                ((Object[]) null).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    private static Presage getPresageInstanceInternal() {
        // Both branches obtain the instance the same way, through Presage.getInstance(); only the
        // counter parity differs.
        int next = stateA + 5;
        stateB = next % 128;
        Presage instance;
        if (next % 2 != 0) {
            instance = Presage.getInstance();
            try {
                if (((Object[]) null).length == 0) {
                }
                return instance;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            instance = Presage.getInstance();
        }
        return instance;
    }

    static void initKeys() {
        // Runs from the static initializer before any decoding. Calling it again resets both the
        // key table and the seed that decodeBytes and decryptString read.
        keyChars = new char[]{};
        keySeed = 287397566;
    }

    // Decodes a string from the shared key table, optionally mixing in the given bytes, rotating, reversing and shifting it.
    private static void decodeBytes(boolean rotateRight, int[] offsets, String text, Object[] result) {
        // The whole body is wrapped so that checked exceptions from reflection and from getBytes
        // leave through rethrow$ without a throws clause.
        try {
            Object source = text;
            int next = sequenceB + 51;
            sequenceA = next % 128;
            if (next % 2 == 0) {
                if (text != null) {
                    // The bytes act as per-position flags: a value of 1 selects one mixing method
                    // and any other value selects the second. When text is null, flags stays null
                    // and mixing is skipped.
                    source = text.getBytes("");
                }
            } else {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (text != null) {
                    source = text.getBytes("");
                }
            }
            byte[] flags = (byte[]) source;
            DecodeState cursor = new DecodeState();
            // Layout of offsets: [0] start in the key table, [1] number of characters, [2] amount
            // subtracted from each character at the end, [3] left-rotation count. Fewer than four
            // entries throws ArrayIndexOutOfBoundsException.
            int start = offsets[0];
            int length = offsets[1];
            int shift = offsets[2];
            int bitRot = offsets[3];
            char[] key = keyChars;
            Throwable failure;
            decode: {
                // Each key character is mapped through a reflected one-int method into a new
                // array. Only this call's local key changes; keyChars itself is left as it was.
                if (key != null) {
                    int next2 = sequenceA + 93;
                    sequenceB = next2 % 128;
                    int keyLength;
                    char[] mapped;
                    int position;
                    if (next2 % 2 != 0) {
                        keyLength = key.length;
                        mapped = new char[keyLength];
                        position = 0;
                    } else {
                        keyLength = key.length;
                        mapped = new char[keyLength];
                        position = 1;
                    }
                    for (; position < keyLength; position++) {
                        char value = key[position];
                        char mappedValue;
                        try {
                            Object[] mapArgs = {(int) value};
                            // Each helper Method is resolved once per integer key and then reused
                            // from ReflectionCache.cache, so the resolveClass arguments only
                            // matter on the first lookup.
                            Object method = ReflectionCache.cache.get(123012079);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(48 - AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.blue(0) + 41))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(123012079, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, mapArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        mapped[position] = mappedValue;
                    }
                    key = mapped;
                }
                char[] segment = new char[length];
                // start + length must not exceed the key length, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(key, start, segment, 0, length);
                if (flags != null) {
                    char[] body = new char[length];
                    cursor.position = 0;
                    // Chained mixing: each output character depends on the current key character
                    // and the previous output character, starting from '\0'. A change at one
                    // position therefore alters every later one, and flags must be at least length
                    // long.
                    char prev = '\0';
                    while (cursor.position < length) {
                        if (flags[cursor.position] == 1) {
                            int position = cursor.position;
                            char current = segment[cursor.position];
                            char mixed;
                            try {
                                Object[] mixArgs = new Object[2];
                                mixArgs[1] = (int) prev;
                                mixArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1475644584);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) Color.green(0), 40 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1475644584, method);
                                }
                                mixed = (Character) ((Method) method).invoke(null, mixArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            body[position] = mixed;
                        } else {
                            int position = cursor.position;
                            char current = segment[cursor.position];
                            char mixed;
                            try {
                                Object[] mixArgs = new Object[2];
                                mixArgs[1] = (int) prev;
                                mixArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1186866459);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    char at = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(blue, at,
                                            (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 41))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1186866459, method);
                                }
                                mixed = (Character) ((Method) method).invoke(null, mixArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            body[position] = mixed;
                        }
                        prev = body[cursor.position];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = cursor;
                            stepArgs[0] = cursor;
                            // The while loop above ends only if this reflected call advances
                            // cursor.position; the shared cursor is passed as both arguments.
                            Object method = ReflectionCache.cache.get(-811294887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) View.resolveSize(0, 0), View.combineMeasuredStates(0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-811294887, method);
                            }
                            // advances the cursor
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                    segment = body;
                }

                // Left rotation by bitRot, seen in the even branch: with length 5 and bitRot 2,
                // "abcde" becomes "cdeab", because body[0..1] moves to the end and body[2..4] to
                // the front. bitRot must not exceed length.
                if (bitRot > 0) {
                    int next3 = sequenceB + 97;
                    sequenceA = next3 % 128;
                    if (next3 % 2 != 0) {
                        char[] body = new char[length];
                        System.arraycopy(segment, 0, body, 1, length);
                        System.arraycopy(body, 1, segment, length + bitRot, bitRot);
                        System.arraycopy(body, bitRot, segment, 1, length >>> bitRot);
                    } else {
                        char[] body = new char[length];
                        System.arraycopy(segment, 0, body, 0, length);
                        int wrap = length - bitRot;
                        System.arraycopy(body, 0, segment, wrap, bitRot);
                        System.arraycopy(body, bitRot, segment, 0, wrap);
                    }
                }

                // Despite its name, this step reverses the segment, with reversed[i] =
                // segment[length - 1 - i]; for example "cdeab" becomes "baedc".
                if (rotateRight) {
                    int next4 = sequenceA + 75;
                    sequenceB = next4 % 128;
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        int next5 = sequenceA + 97;
                        sequenceB = next5 % 128;
                        reversed[cursor.position] = segment[length - cursor.position - 1];
                        cursor.position++;
                    }
                    int next6 = sequenceB + 49;
                    sequenceA = next6 % 128;
                    segment = reversed;
                }

                // Subtracts offsets[2] from each character, starting at index 0 or 1 depending on
                // counter parity. With shift 3, 'd' (100) becomes 'a' (97); the char cast wraps
                // results below zero.
                if (shift > 0) {
                    int next7 = sequenceB + 67;
                    sequenceA = next7 % 128;
                    cursor.position = (next7 % 2 != 0 ? 33 : 59) != 33 ? 0 : 1;

                    while (cursor.position < length) {
                        segment[cursor.position] = (char) (segment[cursor.position] - offsets[2]);
                        cursor.position++;
                    }
                }

                result[0] = new String(segment);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the original error; failure itself is thrown only when there
            // is no cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes a string by offsetting and key-mixing each character, then optionally rotating and reversing it.
    private static void decryptString(int secondsFromTimeout, int secondsFromDoubleTimeout, boolean packetFinished, int elapsedTime, String rawString, Object[] out) {
        try {
            // Same structure as decodeBytes: any Throwable, checked or not, leaves through
            // rethrow$ at the end.
            int next = sequenceB + 29;
            sequenceA = next % 128;
            Object source;
            prepare: {
                if (next % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (rawString == null) {
                        source = rawString;
                        break prepare;
                    }
                } else if (rawString == null) {
                    source = rawString;
                    break prepare;
                }
                // The input array must hold at least secondsFromTimeout characters, or
                // chars[state.index] throws ArrayIndexOutOfBoundsException.
                source = rawString.toCharArray();
                int next2 = sequenceA + 19;
                sequenceB = next2 % 128;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            // The output has exactly secondsFromTimeout characters. state.index drives the main
            // loop and is advanced only by the reflected step call below.
            char[] objArr = new char[secondsFromTimeout];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= secondsFromTimeout) {
                    // Rotates left by secondsFromDoubleTimeout, which is stored in state.shift:
                    // with length 4 and shift 1, "wxyz" becomes "xyzw". The shift must not exceed
                    // the length.
                    if (secondsFromDoubleTimeout > 0) {
                        state.shift = secondsFromDoubleTimeout;
                        char[] copy = new char[secondsFromTimeout];
                        System.arraycopy(objArr, 0, copy, 0, secondsFromTimeout);
                        System.arraycopy(copy, 0, objArr, secondsFromTimeout - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, objArr, 0, secondsFromTimeout - state.shift);
                    }
                    // When packetFinished is set, the output is reversed. This loop also relies on
                    // the reflected step to advance state.index.
                    if (packetFinished) {
                        char[] reversed = new char[secondsFromTimeout];
                        state.index = 0;
                        int next3 = sequenceA + 89;
                        sequenceB = next3 % 128;
                        while (state.index < secondsFromTimeout) {
                            reversed[state.index] = objArr[secondsFromTimeout - state.index - 1];
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = state;
                                stepArgs[0] = state;
                                // This cache key is the same one used for the forward step at the
                                // bottom of the loop, so whichever lookup runs first decides the
                                // Method both use.
                                Object method = ReflectionCache.cache.get(-1658588331);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                            (char) ExpandableListView.getPackedPositionType(0L),
                                            40 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1658588331, method);
                                }
                                // advances the state
                                ((Method) method).invoke(null, stepArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                        }
                        objArr = reversed;
                    }
                    out[0] = new String(objArr);
                    return;
                }
                state.ch = chars[state.index];
                // The offset is added before key mixing and truncated to 16 bits. For example,
                // elapsedTime 192 plus 'A' (65) gives char 257, which is then mixed with keySeed
                // by the reflected two-int method.
                objArr[state.index] = (char) (elapsedTime + state.ch);
                int position = state.index;
                char current = objArr[position];
                int seed = keySeed;
                char mixed;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = seed;
                    mixArgs[0] = (int) current;
                    Object method = ReflectionCache.cache.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-730692012, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break;
                }
                objArr[position] = mixed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object method = ReflectionCache.cache.get(-1658588331);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                40 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                    // Goes back to the length check at the top of the loop, which alone ends
                    // normal decoding; a reflection failure breaks out to the unwrap below
                    // instead.
                    continue;
                } catch (Throwable throwable) {
                    failure = throwable;
                }
                break;
            }
            // As in decodeBytes, the cause of a reflection failure is rethrown when one exists,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private static void showOptinVideo(PresageOptinVideo optinVideo, PresageOptinVideoCallback optinVideoCallback) {
        // Makes the same dispatch call as bindOptinVideoCallback, so it only attaches the callback
        // through bindOptinVideo; nothing on this path calls a show method.
        dispatch(new Object[]{optinVideo, optinVideoCallback}, -1378161475, 1378161475, (int) System.currentTimeMillis());
    }

    // Routes to the interstitial binder when the mixed arguments evaluate to 1, otherwise to the opt-in video binder.
    public static Object dispatch(Object[] args, int mask, int complement, int seed) {
        // Bit by bit the expression reduces to mask + complement. With X = (m&s)|(c&~s), Y = c^s
        // and Z = m^s, the sum -574m - 574c + 1150X - 575Y + 575Z equals m + c for all eight bit
        // combinations, so seed cancels out. 1700009706 + -1700009705 = 1 selects
        // bindInterstitial.
        int invertedSeedA = ~mask;
        int invertedSeedB = ~seed;
        int invertedCombined = ~(~complement | seed);
        int complemented =
                mask * -574
                        + complement * -574
                        + (~(invertedSeedA | invertedSeedB) | invertedCombined) * 1150
                        + (~(complement | invertedSeedB) | invertedCombined) * -575
                        + (~(mask | invertedSeedB) | ~(invertedSeedA | seed)) * 575;
        // Any sum other than 1, including 0 from the opt-in video pair or a wrapped overflow,
        // takes the opt-in video path.
        if (complemented != 1) {
            return bindOptinVideo(args);
        } else {
            return bindInterstitial(args);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow$(x)" so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Only sequenceB and stateA get explicit starting values of 1; the other counters start at
        // 0.
        sequenceB = 1;
        stateA = 1;

        // Class initialization runs this before any static method of the class executes, so the
        // decoders always find keyChars and keySeed set.
        initKeys();

        // The return values of these platform calls are discarded; nothing in this class reads
        // them.
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        View.resolveSize(0, 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.myPid();
        Color.rgb(0, 0, 0);
        SystemClock.uptimeMillis();
        Color.red(0);
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", '0', 0, 0);
        android.os.Process.getGidForName("");
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", '0');
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getCapsMode("", 0, 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getPressedStateDuration();
        SystemClock.uptimeMillis();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);

        // The final counter step moves stateB off its default of 0 before first use.
        int next = stateA + 79;
        stateB = next % 128;
        if (next % 2 != 0) {
            try {
                Object[] noArgs = ((Object[]) null);
                noArgs.hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }
}
