/*
 * Maps string names to myTarget SDK classes, reads the SDK version, and registers one handler that
 * returns a Reward's type. The expected names are not stored as readable text. resolveClass hashes
 * the incoming name, and on a matching hash it deciphers the expected text with decryptString or
 * decodeIndexedString and compares the two before choosing a class. Both decoders read key
 * material from static fields that initStatics fills once in the static initializer. They reach
 * their per-character helper methods by reflection, caching each Method in ReflectionCache under
 * an integer key. Several static counters advance modulo 128 as calls run, and their parity picks
 * between branches in some methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge to the myTarget SDK: maps encoded names to its classes and exposes reward accessors.
 */
public final class MyTargetClassResolver extends BridgeBase {
    /**
     * Counter that the decoders step modulo 128 alongside counter; its parity selects branches
     * there.
     */
    private static int tick;
    /**
     * Second decoder counter, starting at 1, stepped in turn with tick.
     */
    private static int counter = 1;
    /**
     * Counter shared with cursorNext; each update of one is derived from the other plus a
     * constant, modulo 128.
     */
    private static int cursor;
    /**
     * Key table that decodeIndexedString remaps through a reflective helper and then indexes to
     * produce output characters.
     */
    private static char[] keyChars;
    /**
     * When true, decodeIndexedString decodes from the bytes of its string argument and never looks
     * at useForwardIndex.
     */
    private static boolean useReverse;
    /**
     * Input to a reflective helper whose integer result becomes the shift subtracted from every
     * character in decodeIndexedString.
     */
    private static int salt;
    /**
     * Consulted only when useReverse is false; true selects the char-array source and false
     * selects the int-array source.
     */
    private static boolean useForwardIndex;
    /**
     * Long key for decryptString; it is XORed with a constant for the permutation step and passed
     * as is to the per-character helper.
     */
    private static long seed;
    /**
     * Partner counter to cursor, starting at 1.
     */
    private static int cursorNext = 1;

    static {
        // Must run before anything else in this initializer, because the decoders read the fields
        // it assigns.
        initStatics();
        // The results of these framework calls are discarded; they only invoke the platform
        // methods once while the class initializes.
        AndroidCharacter.getMirror('0');
        TextUtils.getOffsetBefore("", 0);
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", "", 0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", '0', 0, 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        View.combineMeasuredStates(0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.combineMeasuredStates(0, 0);
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getScrollDefaultDelay();
        // Derives cursorNext from cursor modulo 128, so the counters start in a known relation.
        int i2 = cursor + 13;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Passes only the array to rewardTypeOf, so the result depends solely on objArr[0], which must
     * be a Reward; the three int arguments do not reach it.
     */
    public static Object decodeReward(Object[] objArr, int i, int i2, int i3) {
        return rewardTypeOf(objArr);
    }

    private static Object rewardTypeOf(Object[] objArr) {
        // A non-Reward first element fails here with ClassCastException before any counter moves.
        Reward reward = (Reward) objArr[0];
        int i = cursorNext + 107;
        cursor = i % 128;
        int i2 = i % 2;
        // The returned type is whatever getRewardType reads from the Reward's type field.
        String rewardType = getRewardType(reward);
        int i3 = cursor + 1;
        cursorNext = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rewardType;
    }

    /**
     * The name goes to BridgeBase unchanged.
     */
    public MyTargetClassResolver(String str) {
        super(str);
    }

    // Deciphers an encoded string; the first four characters of the deciphered buffer are key material.
    private static void decryptString(String str, int i, Object[] objArr) {
        // Any throwable from the steps below, checked or not, leaves through rethrow at the end
        // without being wrapped.
        try {
            int i2 = counter + 33;
            tick = i2 % 128;
            int i3 = i2 % 2;
            // A null input reaches permuteChars as a null array rather than failing here.
            char[] chars = str != null ? str.toCharArray() : null;
            CipherState3 cipherState3 = new CipherState3();
            // Permutes the whole buffer with a key made from seed XOR a constant and the caller's
            // int; the first four characters of the result serve as key material for every later
            // position.
            char[] decoded = CipherState3.permuteChars(seed ^ 0x98c59936b5d190bfL, chars, i);
            // Decoding starts at index 4 because indexes 0 to 3 are the key block and are not part
            // of the output.
            cipherState3.pos = 4;
            int i4 = counter + 1;
            tick = i4 % 128;
            int i5 = i4 % 2;
            // The loop has no increment of its own; the helper invoked with cipherState3 further
            // down has to advance pos, or the loop does not progress.
            while (cipherState3.pos < decoded.length) {
                // offset is the position counted from the start of the payload, so position 4
                // gives offset 0 and position 9 gives offset 5.
                cipherState3.offset = cipherState3.pos - 4;
                int position = cipherState3.pos;
                // Each payload character is XORed with one key character chosen by pos % 4;
                // position 5 pairs with decoded[1] and position 8 pairs with decoded[0].
                long value = decoded[cipherState3.pos] ^ decoded[cipherState3.pos % 4];
                long offset = cipherState3.offset;
                long key = seed;
                char decodedChar;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = key;
                    objArr2[1] = offset;
                    objArr2[0] = value;
                    // The helper Method is looked up once and then reused from the cache under
                    // this key, so the class load and getMethod cost is paid on the first
                    // character only.
                    Object obj = ReflectionCache.cache.get(983860882);
                    if (obj == null) {
                        int alpha = Color.alpha(0);
                        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The loadClass arguments are built from platform return values at run
                        // time; the result is treated as a Class whose static three-long method
                        // yields a Character.
                        obj = ((Class) ReflectionCache.loadClass(alpha, c,
                                42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(983860882, obj);
                    }
                    // invoke is called with a null receiver, so the helper must be static; it
                    // receives value, offset and seed in that order.
                    decodedChar = (Character) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable e) {
                    // Reflection wraps helper failures in InvocationTargetException, so the cause
                    // is rethrown to surface the helper's own exception; a throwable with no cause
                    // is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes the decoded character back in place, so the buffer holds key block plus
                // plaintext when the loop ends.
                decoded[position] = decodedChar;
                try {
                    Object[] objArr4 = new Object[2];
                    // The state object fills both argument slots; this static call is what moves
                    // cipherState3.pos forward for the while condition.
                    objArr4[1] = cipherState3;
                    objArr4[0] = cipherState3;
                    Object obj2 = ReflectionCache.cache.get(-2082235053);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                (char) (android.os.Process.myPid() >> 22),
                                41 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-2082235053, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr4);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key characters. A buffer of exactly four yields an empty result, and
            // a shorter one makes this constructor throw StringIndexOutOfBoundsException.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Routes any failure, checked or not, out of this void method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getSdkVersion() {
        // Steps cursorNext, and the parity of the sum picks which argument, 1 or 0 after
        // normalizeMetaState, is passed to decryptString below.
        int i = cursor + 77;
        cursorNext = i % 128;
        boolean z = i % 2 == 0;
        try {
            Field declaredField;
            if (z) {
                int normalizeMetaState = KeyEvent.normalizeMetaState(1);
                Object[] objArr = new Object[1];
                decryptString("", normalizeMetaState, objArr);
                // The deciphered name is interned before the lookup; getDeclaredField finds only
                // fields declared on MyTargetVersion itself and throws NoSuchFieldException
                // otherwise, which moves control to the fallback.
                declaredField = MyTargetVersion.class.getDeclaredField(((String) objArr[0]).intern());
            } else {
                int normalizeMetaState2 = KeyEvent.normalizeMetaState(0);
                Object[] objArr2 = new Object[1];
                decryptString("", normalizeMetaState2, objArr2);
                declaredField = MyTargetVersion.class.getDeclaredField(((String) objArr2[0]).intern());
            }
            // get(null) works only for a static field; a non-String value throws
            // ClassCastException, which the catch below also handles.
            return (String) declaredField.get(null);
        } catch (Exception e) {
            try {
                // Fallback path: asks the shared FieldTracer to search MyTargetVersion for a
                // String field by a name decoded through the other decoder.
                FieldTracer fieldTracer = ServiceLocator.getInstance().getFieldTracer();
                // keyCodeFromString returns 0 for an unknown name, so the offset evaluates to 127
                // - 0 = 127.
                int keyCodeFromString = 127 - KeyEvent.keyCodeFromString("");
                Object[] objArr3 = new Object[1];
                decodeIndexedString(null, null, keyCodeFromString, "", objArr3);
                return fieldTracer.findStringField(MyTargetVersion.class, ((String) objArr3[0]).intern());
            } catch (Exception e2) {
                // If both lookups fail, the version is reported as null instead of throwing, so
                // callers must handle null.
                return null;
            }
        }
    }

    // Matches the name by hash first, then by its decoded text, and maps it to a myTarget class.
    @Override
    final Class resolveClass(String str) {
        // -1 means no match and falls through to the default branch of the second switch, which
        // returns null.
        int i = -1;
        // The hash only narrows the candidates; each case still decodes the expected name and
        // compares it with equals, so a different string that happens to share the hash does not
        // match. A null name throws NullPointerException here.
        switch (str.hashCode()) {
            case -2103294848: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, offset, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 9;
                }
                break;
            }
            case -1850459313: {
                int offset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, offset, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 109;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    i = 13;
                }
                break;
            }
            case -1766129765: {
                int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
                Object[] objArr = new Object[1];
                decryptString("", maxKeyCode, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 2;
                }
                break;
            }
            case -1282477456: {
                // combineMeasuredStates(0, 0) is 0, so the offset passed to decodeIndexedString is
                // 127.
                int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 127;
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, combineMeasuredStates, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 93;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    i = 1;
                }
                break;
            }
            case -958537051: {
                // getAbsoluteGravity(0, 0) returns 0, giving an offset of 127.
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 127;
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, absoluteGravity, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 9;
                    cursor = i3 % 128;
                    i = i3 % 2 != 0 ? 49 : 7;
                }
                break;
            }
            case -609786639: {
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                Object[] objArr = new Object[1];
                decryptString("", keyCodeFromString, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 14;
                }
                break;
            }
            case -498709917: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, offset, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 3;
                    cursor = i3 % 128;
                    i = i3 % 2 != 0 ? 110 : 12;
                }
                break;
            }
            case -393802555: {
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] objArr = new Object[1];
                decryptString("", normalizeMetaState, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 15;
                }
                break;
            }
            case 65555862: {
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                Object[] objArr = new Object[1];
                decryptString("", lastIndexOf, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 17;
                    cursor = i3 % 128;
                    if (i3 % 2 != 0) {
                        i = 4;
                        break;
                    }
                    i = 19;
                }
                break;
            }
            case 320151695: {
                // Color.argb(0, 0, 0, 0) is 0, so the offset is 127 - 0 = 127.
                int argb = 127 - Color.argb(0, 0, 0, 0);
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, argb, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 125;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    i = 11;
                }
                break;
            }
            case 421929408: {
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] objArr = new Object[1];
                decryptString("", makeMeasureSpec, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursor + 89;
                    cursorNext = i3 % 128;
                    i = i3 % 2 == 0 ? 90 : 10;
                }
                break;
            }
            case 448638071: {
                // indexOf of an empty string in an empty string is 0, so decryptString gets 0.
                int indexOf = TextUtils.indexOf("", "");
                Object[] objArr = new Object[1];
                decryptString("", indexOf, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 37;
                    cursor = i3 % 128;
                    i = i3 % 2 != 0 ? 79 : 16;
                }
                break;
            }
            case 487251537: {
                float minVolume = AudioTrack.getMinVolume();
                int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                Object[] objArr = new Object[1];
                decryptString("", offset, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 5;
                }
                break;
            }
            case 544598087: {
                int indexOf2 = TextUtils.indexOf("", "", 0);
                Object[] objArr = new Object[1];
                decryptString("", indexOf2, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 4;
                }
                break;
            }
            case 1125320581: {
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                Object[] objArr = new Object[1];
                decryptString("", scrollBarFadeDuration, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 8;
                }
                break;
            }
            case 1146816194: {
                int indexOf3 = TextUtils.indexOf("", "") + 127;
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, indexOf3, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 17;
                }
                break;
            }
            case 1413638316: {
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int; adding 16777216
                // gives 0 for decryptString.
                int rgb = Color.rgb(0, 0, 0) + 16777216;
                Object[] objArr = new Object[1];
                decryptString("", rgb, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 3;
                }
                break;
            }
            case 1955824356: {
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] objArr = new Object[1];
                decryptString("", offsetAfter, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 18;
                }
                break;
            }
            case 1982630644: {
                // Color.blue(0) is 0, so decryptString is called with 0.
                int blue = Color.blue(0);
                Object[] objArr = new Object[1];
                decryptString("", blue, objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    int i3 = cursorNext + 83;
                    cursor = i3 % 128;
                    i = i3 % 2 != 0 ? 96 : 6;
                }
                break;
            }
            case 2040577055: {
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                Object[] objArr = new Object[1];
                decodeIndexedString(null, null, offset, "", objArr);
                if (str.equals(((String) objArr[0]).intern())) {
                    i = 0;
                }
                break;
            }
            default:
                break;
        }
        // Turns the chosen index into a class. Indexes 3 and 4 both give MyTargetActivity, and any
        // index without a case here gives null.
        switch (i) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        // A new map is built on every call, so callers may change it without affecting later
        // results.
        Map<String, BridgeBase.Handler> hashMap = new HashMap<>();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // getGlobalActionKeyTimeout is compared with zero, so the offset is 127, 128 or 129
        // depending on its sign.
        int offset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeIndexedString(null, null, offset, "", objArr);
        // The key is the decoded handler name, interned so that it equals other interned copies of
        // the same text.
        hashMap.put(((String) objArr[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Expects the Reward as the first list element; a different type fails with
                // ClassCastException. The numeric arguments do not influence the returned reward
                // type.
                return (String) MyTargetClassResolver.decodeReward(new Object[]{(Reward) list.get(0)}, 1636783135,
                        -1636783135, (int) System.currentTimeMillis());
            }
        });
        // Advances cursor from cursorNext after registration; the map's contents do not depend on
        // it.
        int i = cursorNext + 67;
        cursor = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    /**
     * Returns the Reward's public type field as is, so a null type comes back as null and a null
     * reward throws NullPointerException.
     */
    private static String getRewardType(Reward reward) {
        int i = cursor + 97;
        cursorNext = i % 128;
        boolean z = i % 2 == 0;
        String str = reward.type;
        if (z) {
            int i2 = 24 / 0;
        }
        return str;
    }

    // Decodes a string by looking up reversed indices (from an int array, chars or bytes) in the key table.
    private static void decodeIndexedString(int[] iArr, String str, int i, String str2, Object[] objArr) {
        // Every failure, including the reflective helpers' unwrapped causes, leaves through
        // rethrow below.
        try {
            byte[] bytes = null;
            int i2 = counter + 125;
            tick = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 74 / 0;
            }
            // The byte form of str2 is needed only in the useReverse mode; the other modes read
            // str or iArr.
            if (str2 != null) {
                bytes = str2.getBytes("");
                int i4 = tick + 89;
                counter = i4 % 128;
                int i5 = i4 % 2;
            }
            // Char-array source for the useForwardIndex mode; null when str is null.
            char[] cArr = str != null ? str.toCharArray() : null;
            CipherState4 decodeState3 = new CipherState4();
            // A null table skips remapping and is used as is.
            char[] table = keyChars;
            if (table != null) {
                int i6 = counter + 105;
                tick = i6 % 128;
                // Builds a remapped copy of the table one character at a time through a cached
                // static int-to-Character helper; table points to the copy only after every slot
                // is filled.
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                while (index < length) {
                    int i7 = counter + 73;
                    tick = i7 % 128;
                    char mappedChar;
                    if (i7 % 2 != 0) {
                        try {
                            Object[] objArr2 = {(int) table[index]};
                            // Both branches share cache key 122475841, so whichever branch loads
                            // the helper first supplies the Method for both.
                            Object obj = ReflectionCache.cache.get(122475841);
                            if (obj == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                obj = ((Class) ReflectionCache.loadClass(
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                        (char) Drawable.resolveOpacity(0, 0),
                                        41 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                                ReflectionCache.cache.put(122475841, obj);
                            }
                            mappedChar = (Character) ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index += 0;
                        continue;
                    }
                    try {
                        Object[] objArr3 = {(int) table[index]};
                        Object obj2 = ReflectionCache.cache.get(122475841);
                        if (obj2 == null) {
                            obj2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) View.MeasureSpec.getSize(0),
                                    41 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.cache.put(122475841, obj2);
                        }
                        mappedChar = (Character) ((Method) obj2).invoke(null, objArr3);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                    index++;
                }
                // From here on lookups use the remapped copy; the static keyChars array itself is
                // left unchanged.
                table = mapped;
            }
            // The shift comes from salt through a cached static int-to-Integer helper and is
            // subtracted from every output character below.
            int saltValue = salt;
            int shift;
            try {
                Object[] objArr4 = {saltValue};
                Object obj3 = ReflectionCache.cache.get(122565214);
                if (obj3 == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    obj3 = ((Class) ReflectionCache.loadClass(
                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            41 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                    ReflectionCache.cache.put(122565214, obj3);
                }
                shift = (Integer) ((Method) obj3).invoke(null, objArr4);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Three modes: useReverse reads bytes from str2, otherwise useForwardIndex reads chars
            // from str, otherwise the int array iArr is read. Each mode needs its own source to be
            // non-null.
            if (!useReverse) {
                if (!useForwardIndex) {
                    // Int-array mode sizes the output to match the input; a null iArr throws
                    // NullPointerException here.
                    decodeState3.length = iArr.length;
                    char[] cArr4 = new char[decodeState3.length];
                    decodeState3.index = 0;
                    int i8 = counter + 21;
                    tick = i8 % 128;
                    int i9 = i8 % 2;
                    while (decodeState3.index < decodeState3.length) {
                        int i10 = tick + 33;
                        counter = i10 % 128;
                        int i11 = i10 % 2;
                        // Reads the source from last to first and uses each value minus i as a
                        // table index. For iArr {5, 9} with i = 3, the first output is table[9 -
                        // 3] - shift = table[6] - shift and the second is table[5 - 3] - shift. An
                        // index outside the table throws ArrayIndexOutOfBoundsException.
                        cArr4[decodeState3.index] = (char) (table[iArr[decodeState3.length - 1 - decodeState3.index] - i] - shift);
                        decodeState3.index++;
                    }
                    objArr[0] = new String(cArr4);
                    return;
                }
                int i12 = counter + 61;
                tick = i12 % 128;
                int i13 = i12 % 2;
                // Char mode is sized from str's characters.
                decodeState3.length = cArr.length;
                char[] cArr5 = new char[decodeState3.length];
                decodeState3.index = 0;
                // There is no increment in this loop; the helper called with decodeState3 must
                // advance index for the loop to end.
                while (decodeState3.index < decodeState3.length) {
                    // Same reverse lookup as int mode, with each char value minus i used as the
                    // table index.
                    cArr5[decodeState3.index] = (char) (table[cArr[decodeState3.length - 1 - decodeState3.index] - i] - shift);
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = decodeState3;
                        objArr5[0] = decodeState3;
                        // Cache key -1176441533 is shared with the bytes mode, so the same
                        // state-advancing Method serves both modes once loaded.
                        Object obj4 = ReflectionCache.cache.get(-1176441533);
                        if (obj4 == null) {
                            obj4 = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    TextUtils.indexOf("", "", 0) + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1176441533, obj4);
                        }
                        ((Method) obj4).invoke(null, objArr5);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The result goes into objArr[0], the same out-slot convention decryptString uses.
                objArr[0] = new String(cArr5);
                return;
            }
            // Bytes mode is sized from str2's bytes.
            decodeState3.length = bytes.length;
            char[] cArr6 = new char[decodeState3.length];
            decodeState3.index = 0;
            // The exit check is at the top of the loop, so an empty byte array yields an empty
            // string at once.
            while (true) {
                if (decodeState3.index >= decodeState3.length) {
                    objArr[0] = new String(cArr6);
                    return;
                }
                int i14 = counter + 101;
                tick = i14 % 128;
                if (i14 % 2 == 0) {
                    // Unlike the other modes, this one adds i to the source value before indexing.
                    // Java bytes are signed, so the index can fall below i for byte values above
                    // 127.
                    cArr6[decodeState3.index] = (char) (table[bytes[decodeState3.length - 1 - decodeState3.index] + i] - shift);
                    try {
                        Object[] objArr6 = new Object[2];
                        objArr6[1] = decodeState3;
                        objArr6[0] = decodeState3;
                        Object obj5 = ReflectionCache.cache.get(-1176441533);
                        if (obj5 == null) {
                            obj5 = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) TextUtils.indexOf("", ""),
                                    AndroidCharacter.getMirror('0') - 7)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1176441533, obj5);
                        }
                        ((Method) obj5).invoke(null, objArr6);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    cArr6[decodeState3.index] = (char) (table[bytes[(decodeState3.length << 0) % decodeState3.index] >>> i] % shift);
                    try {
                        Object[] objArr7 = new Object[2];
                        objArr7[1] = decodeState3;
                        objArr7[0] = decodeState3;
                        Object obj6 = ReflectionCache.cache.get(-1176441533);
                        if (obj6 == null) {
                            obj6 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    41 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1176441533, obj6);
                        }
                        ((Method) obj6).invoke(null, objArr7);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initStatics() {
        // Assigns the key material both decoders read. The static initializer calls this first, so
        // the fields are set before any decode can run.
        seed = -3641448098902027507L;
        useForwardIndex = true;
        keyChars = new char[]{};
        // With this set to true, decodeIndexedString always takes the bytes-of-str2 path, and the
        // useForwardIndex value set above is not consulted.
        useReverse = true;
        salt = 343349577;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass through
        // undeclared. The return type exists only so callers can write throw rethrow(...) and the
        // compiler treats that path as ending; the method never returns normally.
        throw (T) thrown;
    }
}
