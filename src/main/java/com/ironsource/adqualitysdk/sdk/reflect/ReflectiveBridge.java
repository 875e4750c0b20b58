/*
 * Maps names that arrive as strings to InMobi SDK classes and enum constants, and reads the data
 * model of an InMobi ad container, for the handler lookup that BridgeBase performs. Every name
 * check decodes its reference string at run time, either with decodeString, which indexes the
 * static character table, or with decryptString, a keyed per-character cipher. Both do their
 * arithmetic through helper methods fetched by reflection and memoized in ReflectionCache.cache
 * under fixed integer keys. dispatch is the shared entry point: resolveClass and the data-model
 * accessors reach it with opcode pairs that pick one of its two paths. Many methods also rewrite
 * the static counters modulo 128, and a few branches depend on their parity.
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

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold only the string passed to BridgeBase; every field below is static, so all
 * instances and threads share the counters, keys and table.
 */
public final class ReflectiveBridge extends BridgeBase {
    /**
     * decodeSeed and decodeTick are rewritten only by decodeString and decryptString, each time as
     * some sum modulo 128, which keeps them in 0..127.
     */
    private static int decodeSeed;
    private static int decodeTick = 1;
    /**
     * flowSeed and flowTick are the counters for every other method; results in dispatch and the
     * parse methods can depend on their parity.
     */
    private static int flowSeed;
    /**
     * Passed as the third argument, the seed, of the reflected mixing helper in decodeString.
     */
    private static long decodeKey;
    /**
     * cipherKey, cipherMask and cipherChar are each XORed with the same 64-bit constant inside
     * decryptString's output step, so only the low 16 bits of each result survive.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;
    /**
     * Source characters for decodeString, read at offset + index, so each caller's offset and
     * length must stay within it.
     */
    private static char[] encodedTable;
    private static int flowTick;

    static {
        // flowTick starts at 1, the same as decodeTick, before any method changes it.
        flowTick = 1;
        // initKeys must run before any decodeString or decryptString call, because both read the
        // table and key fields it assigns; running it in the static initializer guarantees that
        // order.
        initKeys();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", "", 0);
        android.os.Process.getGidForName("");
        PointF.length(0.0F, 0.0F);
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.getMode(0);
        SystemClock.uptimeMillis();
        Color.blue(0);
        AudioTrack.getMinVolume();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.elapsedRealtime();
        TextUtils.lastIndexOf("", '0', 0, 0);
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        Color.green(0);
        ViewConfiguration.getJumpTapTimeout();
        View.MeasureSpec.getMode(0);
        AudioTrack.getMaxVolume();
        android.os.Process.getElapsedCpuTime();
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        AndroidCharacter.getMirror('0');
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", "");
        KeyEvent.normalizeMetaState(0);
        TextUtils.getTrimmedLength("");
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getJumpTapTimeout();
        Color.alpha(0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getWindowTouchSlop();
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0');
        View.getDefaultSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.getGidForName("");
        PointF.length(0.0F, 0.0F);
        SystemClock.uptimeMillis();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        TextUtils.getTrimmedLength("");
        View.resolveSize(0, 0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        AndroidCharacter.getMirror('0');
        View.resolveSize(0, 0);
        // flowSeed is still its default zero during class initialization, so tick is 121 and
        // flowTick becomes 121; 121 is odd, so the conditional yields 55 and the block below is
        // skipped.
        int tick = flowSeed + 121;
        flowTick = tick % 128;
        if ((tick % 2 == 0 ? 62 : 55) != 55) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Depending on the opcode arguments, either maps a class name to the matching InMobi class
    // or returns the data model of the AdContainer in args[0].
    public static Object dispatch(Object[] args, int opcode, int opcodeMask, int noise) {
        int invertedMask = ~opcodeMask;
        int invertedNoise = ~noise;
        int mixed = ~(invertedNoise | opcode);
        int index = 1;
        Object resolved;
        // The mixed bitwise sum simplifies to opcode + opcodeMask, because the noise terms cancel.
        // accessDataModel passes 1368878374 and -1368878373, which sum to 1, so it takes the
        // data-model branch. resolveClass passes 500563402 and -500563402, which sum to 0, so it
        // takes the class lookup. The noise argument never changes the outcome.
        if (opcode * -711 + opcodeMask * 713 + (~(invertedMask | opcode) | mixed) * -712
                + (~(opcode | opcodeMask | noise) | ~(invertedMask | invertedNoise | opcode)) * -712
                + (invertedMask | mixed) * 712
                != 1) {
            int none = 0;
            ReflectiveBridge bridge = (ReflectiveBridge) args[0];
            // name must be a non-null String; a null here makes the hashCode call below throw
            // NullPointerException before any case runs.
            String name = (String) args[1];
            // The hash only narrows the choice to one case. Each case then decodes its expected
            // name and compares it with equals, so a different string that happens to share a hash
            // still ends with index -1.
            int hashCode = name.hashCode();
            // listenerIndex stays 18 unless the -1716191362 case lowers it to 6. Since every case
            // breaks, the 957243679 case reads 18, which maps to BannerAdEventListener.
            int listenerIndex = 18;
            // Used only in the -560158238 case, as the value the conditional yields when the names
            // are equal.
            int marker = 9;
            switch (hashCode) {
                case -2044438337:
                    {
                        // Each decodeString case derives its length, table offset and key from a
                        // constant combined with platform call results, and then compares the
                        // interned output with name.
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                        int offset = 80 - TextUtils.getCapsMode("", 0, 0);
                        char key = (char) (Color.red(0) + 2913);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        // equals yields 1 and a mismatch yields 0, so != 1 means no match and
                        // gives -1; a match gives 7, which maps to
                        // AdContainer.RenderingProperties.
                        if ((name.equals(((String) out[0]).intern()) ? 1 : none) != 1) {
                            index = -1;
                            break;
                        }
                        index = 7;
                        break;
                    }
                case -1769689844:
                    {
                        int length = KeyEvent.keyCodeFromString("") + 9;
                        int offset = ImageFormat.getBitsPerPixel(0) + 152;
                        char key = (char) (-1 - android.os.Process.getGidForName(""));
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        // A match yields 31, which is not 73, so index 12 selects InMobiSdk; a
                        // mismatch yields 73 and gives -1.
                        if ((name.equals(((String) out[0]).intern()) ? 31 : 73) != 73) {
                            index = 12;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1716191362:
                    {
                        listenerIndex = 6;
                        int length = Color.rgb(0, 0, 0) + 16777227;
                        int offset = 69 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char key = (char) (15973 - KeyEvent.getDeadChar(0, 0));
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            // listenerIndex was set to 6 at the top of this case, so a match
                            // selects AdContainer.
                            index = listenerIndex;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1405271692:
                    {
                        int length = Color.argb(0, 0, 0, 0) + 25;
                        int offset = 160 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char key = (char) (MotionEvent.axisFromString("") + 61561);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            index = 16;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1401317165:
                    {
                        int length = (ViewConfiguration.getTapTimeout() >> 16) + 18;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = 186 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        // As in the first case, anything other than 1 means the names differ; a
                        // match gives 20, which is VideoEventListener.
                        if ((name.equals(((String) out[0]).intern()) ? 1 : none) != 1) {
                            index = -1;
                            break;
                        }
                        index = 20;
                        break;
                    }
                case -1304544044:
                    {
                        char key = (char) TextUtils.getTrimmedLength("");
                        int shift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1872185840;
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        // The decryptString cases pass a key character and an int shift; the shift
                        // is added to the third table character before decryption starts.
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        if (name.equals(((String) decoded[0]).intern())) {
                            index = 19;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1062227179:
                    {
                        char key = (char) View.MeasureSpec.getMode(0);
                        int shift = 2036357351 - (android.os.Process.myTid() >> 22);
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        if (name.equals(((String) decoded[0]).intern())) {
                            // A match leaves index at its initial value 1, which the second switch
                            // maps to com.inmobi.rendering.InMobiAdActivity together with 0.
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -808014786:
                    {
                        char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 16278);
                        int shift = 656212816 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        if (name.equals(((String) decoded[0]).intern())) {
                            // On a match this case only advances the counters and selects 13,
                            // InMobiAdRequest; the parity is computed but nothing here reads it.
                            int tick = flowTick + 119;
                            flowSeed = tick % 128;
                            int parity = tick % 2;
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -595852006:
                    {
                        int length = Color.blue(0) + 12;
                        int offset = 121 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char key = (char) (910 - KeyEvent.normalizeMetaState(0));
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            index = 10;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -560158238:
                    {
                        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 45755);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        // The conditional yields marker (9) only when the names are equal; 9
                        // differs from 68, so a match selects 2, the ads.rendering
                        // InMobiAdActivity.
                        if ((!name.equals(((String) decoded[0]).intern()) ? 68 : marker) != 68) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -541364416:
                    {
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 16;
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        char key = (char) Drawable.resolveOpacity(0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, offsetAfter, key, out);
                        // equals yields 0, which differs from 86, so a match selects 0, the same
                        // class as index 1.
                        if ((name.equals(((String) out[0]).intern()) ? 0 : 86) != 86) {
                            int tick = flowSeed + 85;
                            flowTick = tick % 128;
                            int parity = tick % 2;
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -235933147:
                    {
                        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
                        int offset = TextUtils.getOffsetAfter("", 0) + 57;
                        char key = (char) (TextUtils.getOffsetBefore("", 0) + 53670);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -204096109:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The length is 42 minus the three-way sign of the current thread CPU time
                        // compared against -1, rather than against 0.
                        int length = 42 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int offset = Color.argb(0, 0, 0, 0) + 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char key = (char) (51199 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if ((name.equals(((String) out[0]).intern()) ? 1 : none) != 1) {
                            index = -1;
                            break;
                        }
                        index = 3;
                        break;
                    }
                case -93733047:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char key = (char) (4815 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int shift = 108679385 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        if (name.equals(((String) decoded[0]).intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -32161126:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int length = 19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int offset = TextUtils.lastIndexOf("", '0', 0) + 134;
                        char key = (char) Drawable.resolveOpacity(0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            int tick = flowSeed + 89;
                            flowTick = tick % 128;
                            int parity = tick % 2;
                            index = 11;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 99044255:
                    {
                        int length = 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int offset = 100 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char key = (char) (Color.argb(0, 0, 0, 0) + 39168);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        if (name.equals(((String) out[0]).intern())) {
                            index = 8;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 515339810:
                    {
                        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int shift = KeyEvent.getMaxKeyCode() >> 16;
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, shift, "", "",
                                "", out);
                        // A match yields 37, not 54, so index 14 selects ViewableAd.
                        if ((name.equals(((String) decoded[0]).intern()) ? 37 : 54) != 54) {
                            int tick = flowTick + 57;
                            flowSeed = tick % 128;
                            int parity = tick % 2;
                            index = 14;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 957243679:
                    {
                        char key = (char) TextUtils.indexOf("", "", 0, 0);
                        int shift = -1924510449 - TextUtils.indexOf("", '0', 0);
                        Object[] out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        if (name.equals(((String) out[0]).intern())) {
                            int tick = flowTick + 85;
                            flowSeed = tick % 128;
                            int parity = tick % 2;
                            // listenerIndex is still 18 on this path, so a match selects
                            // BannerAdEventListener.
                            index = listenerIndex;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1228411167:
                    {
                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 15424);
                        int shift = 2088862767 - TextUtils.indexOf("", "");
                        Object[] out = new Object[1];
                        decryptString(key, shift, "", "",
                                "",
                                out);
                        // A mismatch yields 93 and gives -1. On a match the parity of flowSeed +
                        // 73 decides: with flowSeed 0, tick is 73, which is odd, so index is 17,
                        // InterstitialAdEventListener. An even tick gives 120, which no later case
                        // handles, so resolved becomes null.
                        if ((name.equals(((String) out[0]).intern()) ? 42 : 93) != 42) {
                            index = -1;
                            break;
                        }
                        int tick = flowSeed + 73;
                        flowTick = tick % 128;
                        index = tick % 2 == 0 ? 120 : 17;
                        break;
                    }
                case 1955888231:
                    {
                        char key = (char) (1037 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decryptString(key, indexOf, "", "",
                                "", out);
                        if ((name.equals(((String) decoded[0]).intern()) ? 1 : none) != 1) {
                            index = -1;
                            break;
                        }
                        index = 15;
                        break;
                    }
                case 2035398868:
                    {
                        int length = -16777207 - Color.rgb(0, 0, 0);
                        int offset = 112 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char key = (char) View.resolveSizeAndState(0, 0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, offset, key, out);
                        // The negated equals yields 0 only on a match, and 0 differs from 1, so a
                        // match selects 9, AdContainer.EventType.
                        if ((!name.equals(((String) out[0]).intern()) ? 1 : none) != 1) {
                            int tick = flowTick + 9;
                            flowSeed = tick % 128;
                            int parity = tick % 2;
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    }
                default:
                    // Any hash not listed above ends with null from the second switch, without
                    // decoding anything.
                    index = -1;
                    break;
            }
            // Turns the index into a Class; 0 and 1 share one activity class and 2 and 3 share the
            // other.
            switch (index) {
                case 0:
                case 1:
                    resolved = InMobiAdActivity.class;
                    break;
                case 2:
                case 3:
                    resolved = com.inmobi.ads.rendering.InMobiAdActivity.class;
                    break;
                case 4:
                    resolved = NativeVideoView.class;
                    break;
                case 5:
                    resolved = AdUnit.AdMarkupType.class;
                    break;
                case 6:
                    resolved = AdContainer.class;
                    break;
                case 7:
                    resolved = AdContainer.RenderingProperties.class;
                    break;
                case 8:
                    resolved = AdContainer.RenderingProperties.PlacementType.class;
                    break;
                case 9:
                    resolved = AdContainer.EventType.class;
                    break;
                case 10:
                    resolved = InMobiBanner.class;
                    break;
                case 11:
                    resolved = InMobiInterstitial.class;
                    break;
                case 12:
                    resolved = InMobiSdk.class;
                    break;
                case 13:
                    resolved = InMobiAdRequest.class;
                    break;
                case 14:
                    resolved = ViewableAd.class;
                    break;
                case 15:
                    resolved = AdUnit.class;
                    break;
                case 16:
                    resolved = NativeRecyclerViewAdapter.class;
                    break;
                case 17:
                    resolved = InterstitialAdEventListener.class;
                    break;
                case 18:
                    resolved = BannerAdEventListener.class;
                    break;
                case 19:
                    resolved = NativeAdEventListener.class;
                    break;
                case 20:
                    resolved = VideoEventListener.class;
                    break;
                default:
                    // Reached for -1 and for any index without a case, such as 120, so
                    // resolveClass returns null for unknown names.
                    resolved = null;
                    break;
            }
        } else {
            // Data-model path; args[0] must be an AdContainer, or the cast inside throws
            // ClassCastException.
            resolved = getDataModelFromArgs(args);
        }
        return resolved;
    }

    /**
     * Forwards to parseMarkupType and advances flowTick before the call and flowSeed after it;
     * unrecognized names come back as null.
     */
    static Enum accessMarkupType(String name) {
        int tick = flowSeed + 21;
        flowTick = tick % 128;
        int parity = tick % 2;
        Enum type = parseMarkupType(name);
        int nextTick = flowTick + 1;
        flowSeed = nextTick % 128;
        int nextParity = nextTick % 2;
        return type;
    }

    /**
     * Forwards to parseCreativeType; the value of marker depends on the parity of flowTick + 21.
     */
    static Enum accessCreativeType(String name) {
        int tick = flowTick + 21;
        flowSeed = tick % 128;
        int marker = tick % 2 != 0 ? 53 : 95;
        Enum type = parseCreativeType(name);
        if (marker == 53) {
            try {
                int quotient = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    /**
     * Forwards to parsePlacementType after advancing flowSeed from flowTick + 19.
     */
    static Enum accessPlacementType(String name) {
        int tick = flowTick + 19;
        flowSeed = tick % 128;
        int marker = tick % 2 != 0 ? 1 : 0;
        Enum type = parsePlacementType(name);
        if (marker == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    static Object accessDataModel(AdContainer container) {
        int tick = flowTick + 13;
        flowSeed = tick % 128;
        int parity = tick % 2;
        // The first two opcodes sum to 1, so dispatch returns container.getDataModel(); the
        // time-based noise argument has no effect on the branch.
        Object dataModel = dispatch(new Object[]{container}, 1368878374, -1368878373, (int) System.currentTimeMillis());
        int nextTick = flowSeed + 75;
        flowTick = nextTick % 128;
        int nextParity = nextTick % 2;
        return dataModel;
    }

    /**
     * Only hands str to BridgeBase; no static state is touched here.
     */
    public ReflectiveBridge(String str) {
        super(str);
    }

    // Decodes a string from the encoded table, starting at offset, using reflectively resolved helpers.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Runs in two passes over state.index: the first fills decoded with mixed codes read from
        // the table, and the second narrows them to chars. This method never increments
        // state.index itself; only the reflected advance helper (cache key 518145355) moves it, so
        // both loops rely on that helper to end. A length of 0 yields an empty string, and a
        // negative length throws at the array allocation.
        try {
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Yields 33 once state.index reaches length; that ends the first pass and starts
                // the narrowing pass with the index reset to 0.
                if ((state.index < length ? 2 : 33) != 2) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        // Yields 86 once every position is narrowed; only then is the string
                        // written to out[0] and the method returns.
                        if ((state.index < length ? 96 : 86) != 96) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast through int keeps the low 16 bits of each mixed long, so a code
                        // of 65601 becomes char 65.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Each helper is looked up once and stored in the shared cache under
                            // its key, so later calls skip the reflective lookup; the same key is
                            // filled at two sites below with the same parameter types.
                            Object advanceMethod = ReflectionCache.cache.get(518145355);
                            if (advanceMethod == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                                char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // lookupClass returns a Class, and the helper is found by its
                                // parameter types (Object, Object) and invoked statically with a
                                // null receiver.
                                advanceMethod = ((Class) ReflectionCache.lookupClass(classIndex, classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(518145355, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable caught) {
                            // Any failure is stored and the inner loop exits; the outer break
                            // after it then leads to the unwrapping code at the end.
                            error = caught;
                            break;
                        }
                        int tick = decodeSeed + 117;
                        decodeTick = tick % 128;
                        int parity = tick % 2;
                    }
                    break;
                }
                int tick = decodeSeed + 105;
                decodeTick = tick % 128;
                int parity = tick % 2;
                // The index is captured before the helpers run, so the mixed code lands at the
                // position that was current when this step began.
                int position = state.index;
                // offset + state.index must fall inside encodedTable, otherwise
                // ArrayIndexOutOfBoundsException leaves through the outer catch.
                char encoded = encodedTable[offset + state.index];
                long charCode;
                try {
                    Object[] charArgs = {(int) encoded};
                    Object charMethod = ReflectionCache.cache.get(122535423);
                    if (charMethod == null) {
                        charMethod = ((Class) ReflectionCache.lookupClass(View.resolveSizeAndState(0, 0, 0),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), 41 - View.MeasureSpec.getMode(0)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(122535423, charMethod);
                    }
                    // The helper must return a Long; any other type fails the cast, and that
                    // failure is caught like a reflective error.
                    charCode = (Long) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long step = state.index;
                long seed = decodeKey;
                long mixedCode;
                try {
                    Object[] mixArgs = new Object[4];
                    // Arguments are passed in order: the converted char code, the step index,
                    // decodeKey as the seed, and the key widened to int.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = step;
                    mixArgs[0] = charCode;
                    Object mixMethod = ReflectionCache.cache.get(860552902);
                    if (mixMethod == null) {
                        int classIndex = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        mixMethod = ((Class) ReflectionCache.lookupClass(classIndex,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                41 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(860552902, mixMethod);
                    }
                    mixedCode = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The stored value stays a long until the second pass narrows it.
                decoded[position] = mixedCode;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advanceMethod = ReflectionCache.cache.get(518145355);
                    if (advanceMethod == null) {
                        int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        char classKey = (char) Color.red(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        advanceMethod = ((Class) ReflectionCache.lookupClass(classIndex, classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(518145355, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    // A successful advance goes back to the top of the outer loop, which then
                    // either processes the next index or switches to the second pass.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                // Reached only when the advance helper failed in the first pass.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, so the method declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts data using the key and table character arrays, using reflectively resolved helpers.
    private static void decryptString(char key, int shift, String table, String keyText, String data, Object[] out) {
        // Builds working copies of the key and the table, perturbs them with key and shift, and
        // then runs one cipher round per input character, passing the shared DecodeState to four
        // reflected helpers. keyText needs at least one character, table needs at least three, and
        // the index helpers must return positions inside both buffers; otherwise an
        // ArrayIndexOutOfBoundsException leaves through sneakyThrow.
        try {
            int tick = decodeSeed + 97;
            decodeTick = tick % 128;
            Object source;
            if ((tick % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (data == null) {
                    source = data;
                } else {
                    source = data.toCharArray();
                }
            } else if ((data != null ? 71 : 20) == 20) {
                source = data;
            } else {
                source = data.toCharArray();
            }
            char[] input = (char[]) source;
            // A null keyText or table passes through as null and fails at its .length read below.
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyBuffer = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableBuffer = new char[tableLength];
            // Copies are taken so the rounds below can overwrite key and table entries without
            // touching the caller's strings.
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
            System.arraycopy(tableChars, 0, tableBuffer, 0, tableLength);
            keyBuffer[0] ^= key;
            // The shift is narrowed to char before the add, so only its low 16 bits count, and the
            // sum wraps modulo 65536; a shift of 65537 adds 1.
            tableBuffer[2] += (char) shift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // Each completed round increments state.index once at its end, but the helpers also
            // receive state and can change it, so the count of rounds depends on them.
            while (state.index < inputLength) {
                int loopTick = decodeTick + 49;
                decodeSeed = loopTick % 128;
                int loopParity = loopTick % 2;
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        Object firstMethod = ReflectionCache.cache.get(844572084);
                        if (firstMethod == null) {
                            int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                            char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            firstMethod = ((Class) ReflectionCache.lookupClass(classIndex, classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(844572084, firstMethod);
                        }
                        // The first helper's result indexes tableBuffer; the second helper's
                        // result indexes both keyBuffer and tableBuffer, so each must be in range
                        // for the buffers it reaches.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.cache.get(-204678676);
                        if (secondMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            secondMethod = ((Class) ReflectionCache.lookupClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 41)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-204678676, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Cycling through index % 4 means keyText needs at least min(4, data length)
                    // characters. The largest char, 65535, times 32718 is 2144174130, which still
                    // fits in an int without overflow.
                    int scaledKey = keyBuffer[state.index % 4] * 32718;
                    char tableChar = tableBuffer[firstIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.cache.get(786100179);
                        if (updateMethod == null) {
                            updateMethod = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getTouchSlop() >> 8,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), Color.green(0) + 41))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(786100179, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    int scaledSecond = keyBuffer[secondIndex] * 32718;
                    char firstTableChar = tableBuffer[firstIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) firstTableChar;
                        mixArgs[0] = scaledSecond;
                        Object mixMethod = ReflectionCache.cache.get(1393811622);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) View.getDefaultSize(0, 0), 40 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1393811622, mixMethod);
                        }
                        mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The mixed char is written back into the table and the key slot takes
                    // state.current as the helpers left it, so each round changes the buffers that
                    // the next round reads.
                    tableBuffer[secondIndex] = mixedChar;
                    keyBuffer[secondIndex] = state.current;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // XOR works bit by bit and the result is narrowed to char, so only the low 16
                    // bits of each operand, including the three constant-masked cipher fields,
                    // affect the output character.
                    long combined = keyBuffer[secondIndex] ^ inputChar ^ (cipherKey ^ 0xa5335e13c935d522L);
                    output[position] = (char) (int) ((int) (cipherMask ^ 0xa5335e13c935d522L) ^ combined
                            ^ (char) (int) (cipherChar ^ 0xa5335e13c935d522L));
                    state.index++;
                    continue;
                }
                // Same unwrapping as in decodeString: a helper's cause replaces the
                // InvocationTargetException.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] is set only after every character has been processed; a failure earlier
            // leaves it untouched.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getSdkVersion() {
        int tick = flowTick + 111;
        flowSeed = tick % 128;
        String version;
        if ((tick % 2 != 0 ? 12 : 70) != 70) {
            version = InMobiSdk.getVersion();
            try {
                int quotient = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            version = InMobiSdk.getVersion();
        }
        return version;
    }

    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        // A new map is built on every call, with four handlers keyed by decoded names; a repeated
        // key would overwrite the earlier handler.
        Map<String, BridgeBase.Handler> map = new HashMap<>();
        int none = 0;
        int placementLength = View.resolveSize(0, 0) + 20;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int placementOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 202;
        char placementKey = (char) View.MeasureSpec.getMode(0);
        Object[] placementOut = new Object[1];
        decodeString(placementLength, placementOffset, placementKey, placementOut);
        // The handler reads list.get(0), so an empty list throws IndexOutOfBoundsException and a
        // non-String throws ClassCastException.
        map.put(((String) placementOut[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return ReflectiveBridge.accessPlacementType((String) list.get(0));
            }
        });
        char markupKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 46125);
        int markupShift = 587626494 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] markupOut;
        Object[] markupName = markupOut = new Object[1];
        decryptString(markupKey, markupShift, "", "",
                "",
                markupOut);
        map.put(((String) markupName[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return ReflectiveBridge.accessMarkupType((String) list.get(0));
            }
        });
        int modelLength = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
        int modelOffset = 271 - AndroidCharacter.getMirror('0');
        float complexToFloat = TypedValue.complexToFloat(0);
        char modelKey = (char) (24206 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] modelOut = new Object[1];
        decodeString(modelLength, modelOffset, modelKey, modelOut);
        // This handler casts the first element to AdContainer and ends in container.getDataModel()
        // through dispatch.
        map.put(((String) modelOut[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return ReflectiveBridge.accessDataModel((AdContainer) list.get(0));
            }
        });
        int creativeLength = 17 - View.resolveSizeAndState(0, 0, 0);
        int creativeOffset = 234 - android.os.Process.getGidForName("");
        char creativeKey = (char) (-1 - MotionEvent.axisFromString(""));
        Object[] creativeOut = new Object[1];
        decodeString(creativeLength, creativeOffset, creativeKey, creativeOut);
        // Creative type names go to parseCreativeType, which returns null for a name it does not
        // recognize.
        map.put(((String) creativeOut[0]).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return ReflectiveBridge.accessCreativeType((String) list.get(0));
            }
        });
        int tick = flowSeed + 123;
        flowTick = tick % 128;
        if ((tick % 2 == 0 ? 1 : none) != 1) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only two hashes are handled, and each is confirmed by equals against a decoded name; any
     * other name returns null.
     */
    private static Enum parsePlacementType(String name) {
        int tick = flowTick + 107;
        flowSeed = tick % 128;
        int parity = tick % 2;
        int index = -1;
        int hashCode = name.hashCode();
        int none = 0;
        // The 1554700484 hash is checked with decryptString, and the -1097819034 hash with
        // decodeString in the else branch.
        if (hashCode != -1097819034) {
            if (hashCode == 1554700484) {
                char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int shift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1665134702;
                Object[] out;
                Object[] decoded = out = new Object[1];
                decryptString(key, shift, "", "",
                        "",
                        out);
                // A match selects 0, which returns PLACEMENT_TYPE_INLINE.
                if ((name.equals(((String) decoded[0]).intern()) ? 1 : 0) != 0) {
                    int matchTick = flowSeed + 1;
                    flowTick = matchTick % 128;
                    int matchParity = matchTick % 2;
                    index = 0;
                }
            }
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24;
            int offset = 252 - Color.blue(0);
            char key = (char) (TextUtils.lastIndexOf("", '0') + 52075);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            // The negated equals yields 0 only on a match, which selects 1 and
            // PLACEMENT_TYPE_FULLSCREEN.
            if ((!name.equals(((String) out[0]).intern()) ? 1 : none) == 0) {
                index = 1;
            }
        }
        // Index -1, meaning no hash or no equals match, returns null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            AdContainer.RenderingProperties.PlacementType type = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            int resultTick = flowSeed + 69;
            flowTick = resultTick % 128;
            int resultParity = resultTick % 2;
            return type;
        }
        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
    }

    private static Enum parseMarkupType(String name) {
        int tick = flowSeed + 113;
        flowTick = tick % 128;
        int parity = tick % 2;
        int index = -1;
        int none = 0;
        // The labeled blocks route the hash check: break beforeHtml jumps to the check that
        // selects 0 (INM_HTML), break beforeJson jumps to the one that selects 1 (INM_JSON), and
        // break matched skips every check.
        matched: {
            beforeHtml: {
                beforeJson: {
                    if (parity == 0) {
                        int hashCode = name.hashCode();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (hashCode == 556003820) {
                            break beforeHtml;
                        }
                        if (hashCode == 556062505) {
                            break beforeJson;
                        }
                        if (hashCode != 1382961856) {
                            break matched;
                        }
                    } else {
                        // Any of the three hashes reaches a decode and an equals check; any other
                        // hash leaves index at -1.
                        int hashCode = name.hashCode();
                        if (hashCode == 556003820) {
                            break beforeHtml;
                        }
                        if (hashCode == 556062505) {
                            break beforeJson;
                        }
                        if (hashCode != 1382961856) {
                            break matched;
                        }
                    }
                    int length = View.MeasureSpec.getSize(0) + 22;
                    int offset = 323 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeString(length, offset, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int matchTick = flowSeed + 17;
                        flowTick = matchTick % 128;
                        // On a match, an odd matchTick yields 97, so index 2 gives
                        // AD_MARKUP_TYPE_UNKNOWN; an even matchTick gives 5, which no return
                        // handles, so the result is null.
                        if ((matchTick % 2 == 0 ? 3 : 97) != 3) {
                            index = 2;
                        } else {
                            index = 5;
                        }
                    }
                    break matched;
                }
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23;
                float minVolume = AudioTrack.getMinVolume();
                int offset = 300 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char key = (char) View.resolveSize(0, 0);
                Object[] out = new Object[1];
                decodeString(length, offset, key, out);
                // equals yields 0, which differs from 1, so a match selects 1.
                if ((name.equals(((String) out[0]).intern()) ? 0 : 1) != 1) {
                    index = 1;
                }
                break matched;
            }
            int length = TextUtils.indexOf("", '0') + 24;
            int offset = View.getDefaultSize(0, 0) + 277;
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            if (name.equals(((String) out[0]).intern())) {
                index = 0;
            }
        }
        // 0 gives INM_HTML, 1 gives INM_JSON, 2 gives UNKNOWN, and anything else gives null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        int resultTick = flowSeed + 71;
        flowTick = resultTick % 128;
        if ((resultTick % 2 != 0 ? 9 : none) != 9) {
            try {
                ((Object) null).hashCode();
                return type;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    private static Enum parseCreativeType(String name) {
        int tick = flowSeed + 85;
        flowTick = tick % 128;
        int parity = tick % 2;
        int index = -1;
        // Three hashes lead to decoded names; any other hash returns null.
        int hashCode = name.hashCode();
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode == 235669401) {
                    char key = (char) (48 - AndroidCharacter.getMirror('0'));
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    Object[] out;
                    Object[] decoded = out = new Object[1];
                    decryptString(key, resolveSizeAndState, "", "",
                            "",
                            out);
                    // A match with this hash maps to AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN.
                    if (name.equals(((String) decoded[0]).intern())) {
                        index = 0;
                    }
                }
            } else {
                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int shift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                Object[] out;
                Object[] decoded = out = new Object[1];
                decryptString(key, shift, "", "",
                        "",
                        out);
                if (name.equals(((String) decoded[0]).intern())) {
                    int matchTick = flowSeed + 79;
                    flowTick = matchTick % 128;
                    // An odd matchTick yields 6 and selects VIDEO; an even one yields 8 and
                    // selects index 0, UNSUPPORTED_OR_UNKNOWN.
                    if ((matchTick % 2 == 0 ? 8 : 6) == 6) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                }
            }
        } else {
            int length = 24 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = 345 - View.resolveSizeAndState(0, 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49047);
            Object[] out = new Object[1];
            decodeString(length, offset, key, out);
            if (name.equals(((String) out[0]).intern())) {
                int matchTick = flowTick + 15;
                flowSeed = matchTick % 128;
                // An even matchTick yields 90 and selects 2, DISPLAY; an odd one selects 4, which
                // has no return of its own, so the result is null.
                if ((matchTick % 2 != 0 ? 62 : 90) != 62) {
                    index = 2;
                } else {
                    index = 4;
                }
            }
        }
        // 0 gives UNSUPPORTED_OR_UNKNOWN, 1 gives VIDEO, 2 gives DISPLAY, and anything else gives
        // null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            int resultTick = flowTick + 117;
            flowSeed = resultTick % 128;
            int resultParity = resultTick % 2;
            return type;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }

    private static Object getDataModelFromArgs(Object[] args) {
        // args[0] must be an AdContainer; the data model comes straight from its getDataModel().
        AdContainer container = (AdContainer) args[0];
        int tick = flowSeed + 71;
        flowTick = tick % 128;
        int parity = tick % 2;
        Object dataModel = container.getDataModel();
        int nextTick = flowTick + 91;
        flowSeed = nextTick % 128;
        if ((nextTick % 2 == 0 ? 97 : 91) != 97) {
            try {
                ((Object) null).hashCode();
                return dataModel;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dataModel;
    }

    // Sets up the decoding table and cipher keys.
    static void initKeys() {
        encodedTable = new char[]{};
        // decodeKey feeds the mixing helper in decodeString, and the three cipher fields are
        // masked in decryptString; calling initKeys again resets all of them and the table.
        decodeKey = -937717628963499827L;
        cipherMask = -919218910;
        cipherKey = 7702251433946266771L;
        cipherChar = '\ud522';
    }

    private static Object getDataModel(AdContainer container) {
        // Uses the same opcode pair as accessDataModel, so it returns the container's data model,
        // but it leaves the counters untouched.
        Object dataModel = dispatch(new Object[]{container}, 1368878374, -1368878373, (int) System.currentTimeMillis());
        return dataModel;
    }

    @Override
    final Class resolveClass(String name) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The opcodes sum to 0, so dispatch takes the name lookup and returns the matching InMobi
        // class or null. The noise comes from a reflected helper invoked with this, but its value
        // cannot change the branch.
        return (Class) dispatch(new Object[]{this, name}, 500563402, -500563402,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * T is inferred as an unchecked type at each call site, so any throwable, checked or not, is
     * rethrown without a throws clause. The method never returns normally; callers write throw
     * sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
