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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase {
   private static int lastCursor;
   private static int nextCursor = 1;
   private static char keyCharB;
   private static char keyCharC;
   private static char keyCharD;
   private static char keyMask;
   private static char[] charTable;
   static int callIndex;
   static int callCursor;

   static {
      callIndex = 1;
      initTables();
      KeyEvent.getModifierMetaStateMask();
      int zero = 0;
      TypedValue.complexToFraction(0, 0.0F, 0.0F);
      SystemClock.uptimeMillis();
      ExpandableListView.getPackedPositionForGroup(0);
      ViewConfiguration.getEdgeSlop();
      TextUtils.getCapsMode("", 0, 0);
      Color.blue(0);
      KeyEvent.keyCodeFromString("");
      PointF.length(0.0F, 0.0F);
      TextUtils.indexOf("", "", 0, 0);
      View.resolveSizeAndState(0, 0, 0);
      android.os.Process.myTid();
      ViewConfiguration.getPressedStateDuration();
      ViewConfiguration.getDoubleTapTimeout();
      View.combineMeasuredStates(0, 0);
      int step = callCursor + 19;
      callIndex = step % 128;
      if ((step % 2 != 0 ? 1 : zero) == 0) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   public static Object dispatch(Object[] args, int first, int second, int noise) {
      int notFirst = ~first;
      int notSecond = ~second;
      Object result;
      // the selector reduces to first + second
      switch (first * -947 + second * 949 + (~(notSecond | noise) | notFirst) * -948
            + ~(~noise | (notFirst | notSecond)) * -948 + (first | notSecond) * 948) {
      case 1: {
         MediationManager manager = (MediationManager) args[0];
         int entry = callCursor + 119;
         callIndex = entry % 128;
         int entryParity = entry % 2;
         result = (PlacementsHandler) dispatch(new Object[]{manager}, -390358173, 390358178,
               (int) System.currentTimeMillis());
         int exit = callIndex + 71;
         callCursor = exit % 128;
         int exitParity = exit % 2;
         break;
      }
      case 2:
         result = getNetPayoutIndirect(args);
         break;
      case 3:
         result = getNetPayout(args);
         break;
      case 4:
         result = getCreativeId(args);
         break;
      case 5:
         result = getPlacementsHandler(args);
         break;
      case 6:
         result = getCreativeIdIndirect(args);
         break;
      case 7: {
         FairBid.AdsConfig config = (FairBid.AdsConfig) args[0];
         int entry = callCursor + 7;
         callIndex = entry % 128;
         int entryParity = entry % 2;
         result = getStore(config);
         int exit = callCursor + 73;
         callIndex = exit % 128;
         int exitParity = exit % 2;
         break;
      }
      case 8:
         result = createListenerMap(args);
         break;
      default: {
         Placement placement = (Placement) args[0];
         int entry = callIndex + 103;
         callCursor = entry % 128;
         int entryParity = entry % 2;
         result = placement.getName();
         int exit = callIndex + 83;
         callCursor = exit % 128;
         int exitParity = exit % 2;
         break;
      }
      }
      return result;
   }

   static String access$32500(ImpressionData data) {
      int entry = callCursor + 35;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String campaignId = getCampaignId(data);
      int exit = callCursor + 79;
      callIndex = exit % 128;
      int exitParity = exit % 2;
      return campaignId;
   }

   static String access$39500(ImpressionData data) {
      int entry = callCursor + 43;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String advertiserDomain = getAdvertiserDomain(data);
      int exit = callCursor + 43;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 1 : 0) != 1) {
         return advertiserDomain;
      }
      try {
         int trap = 42 / 0;
         return advertiserDomain;
      } catch (Throwable e) {
         throw e;
      }
   }

   static PlacementType access$39900(Constants.AdType type) {
      int entry = callCursor + 9;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 1 : 0;
      PlacementType placementType = toPlacementType(type);
      if (trapFlag == 1) {
         try {
            int trap = 5 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 101;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 10 : 57) != 57) {
         try {
            int trap = ((Object[]) null).length;
            return placementType;
         } catch (Throwable e) {
            throw e;
         }
      }
      return placementType;
   }

   static String access$41600(ImpressionData data) {
      int entry = callCursor + 31;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String renderingSdk = getRenderingSdk(data);
      int exit = callIndex + 5;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return renderingSdk;
   }

   static boolean access$42200() {
      int entry = callCursor + 81;
      callIndex = entry % 128;
      boolean started;
      if ((entry % 2 == 0 ? 0 : 1) != 1) {
         started = assertStarted();
         try {
            int trap = 2 / 0;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         started = assertStarted();
      }
      int exit = callIndex + 59;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 1 : 0) != 1) {
         return started;
      }
      try {
         int trap = 60 / 0;
         return started;
      } catch (Throwable e) {
         throw e;
      }
   }

   static Constants.AdType access$44100(String name) {
      int entry = callCursor + 27;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      Constants.AdType adType = parseAdType(name);
      int exit = callCursor + 19;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 1 : 0) != 0) {
         try {
            int trap = ((Object[]) null).length;
            return adType;
         } catch (Throwable e) {
            throw e;
         }
      }
      return adType;
   }

   static MediationManager access$44900() {
      int entry = callCursor + 37;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      MediationManager manager = getMediationManager();
      int exit = callCursor + 79;
      callIndex = exit % 128;
      int exitParity = exit % 2;
      return manager;
   }

   private static Object getNetPayoutIndirect(Object[] args) {
      ImpressionData data = (ImpressionData) args[0];
      int entry = callCursor + 101;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      double netPayout = ((Double) dispatch(new Object[]{data}, 799616989, -799616986,
            (int) System.currentTimeMillis())).doubleValue();
      int exit = callCursor + 117;
      callIndex = exit % 128;
      if ((exit % 2 != 0 ? 0 : 1) != 0) {
         try {
            int trap = 69 / 0;
            return netPayout;
         } catch (Throwable e) {
            throw e;
         }
      }
      return netPayout;
   }

   static String access$48200(FairBid.AdsConfig config) {
      int entry = callCursor + 59;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String appId = getAppId(config);
      int exit = callCursor + 27;
      callIndex = exit % 128;
      int exitParity = exit % 2;
      return appId;
   }

   static String access$50200(ImpressionData data) {
      int entry = callIndex + 91;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 1 : 0;
      String variantId = getVariantId(data);
      if (trapFlag == 1) {
         try {
            int trap = 1 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callCursor + 103;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 75 : 11) != 11) {
         try {
            ((Object) null).hashCode();
            return variantId;
         } catch (Throwable e) {
            throw e;
         }
      }
      return variantId;
   }

   static String access$52400(Placement placement) {
      int entry = callIndex + 27;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      String placementName = (String) dispatch(new Object[]{placement}, -971683828, 971683828,
            (int) System.currentTimeMillis());
      int exit = callCursor + 93;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 1 : 0) != 1) {
         return placementName;
      }
      try {
         ((Object) null).hashCode();
         return placementName;
      } catch (Throwable e) {
         throw e;
      }
   }

   static void access$53400(InterstitialListener listener) {
      int entry = callCursor + 27;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 77 : 55;
      setInterstitialListener(listener);
      if (trapFlag == 77) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   static Constants.AdType access$59100(Placement placement) {
      int entry = callIndex + 85;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 52 : 28;
      Constants.AdType adType = getAdType(placement);
      if (trapFlag == 52) {
         try {
            int trap = 85 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      return adType;
   }

   private static Object getCreativeIdIndirect(Object[] args) {
      ImpressionData data = (ImpressionData) args[0];
      int entry = callIndex + 93;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      String creativeId = (String) dispatch(new Object[]{data}, 455215166, -455215162,
            (int) System.currentTimeMillis());
      int exit = callIndex + 89;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 22 : 50) != 50) {
         try {
            int trap = ((Object[]) null).length;
            return creativeId;
         } catch (Throwable e) {
            throw e;
         }
      }
      return creativeId;
   }

   static String access$60000(ImpressionData data) {
      int entry = callCursor + 89;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 9 : 45;
      String demandSource = getDemandSource(data);
      if (trapFlag == 9) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      return demandSource;
   }

   static String access$60700(ImpressionData data) {
      int entry = callCursor + 47;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String renderingSdkVersion = getRenderingSdkVersion(data);
      int exit = callIndex + 111;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 1 : 0) != 1) {
         return renderingSdkVersion;
      }
      try {
         int trap = ((Object[]) null).length;
         return renderingSdkVersion;
      } catch (Throwable e) {
         throw e;
      }
   }

   static PlacementType access$61200(ImpressionData data) {
      int entry = callCursor + 117;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 0 : 1;
      PlacementType placementType = getPlacementType(data);
      if (trapFlag == 0) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      return placementType;
   }

   static List access$63100(MediationConfig config) {
      int entry = callIndex + 23;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 0 : 1;
      List<AdapterConfiguration> configurations = getAdapterConfigurations(config);
      if (trapFlag != 1) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 117;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return configurations;
   }

   static void access$63200(RewardedListener listener) {
      int entry = callIndex + 101;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 0 : 1;
      setRewardedListener(listener);
      if (trapFlag != 1) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   public FairBidBridge(String name) {
      super(name);
   }

   @Override
   public final Class resolveClass(String name) {
      int hashCode = name.hashCode();
      int missMarker = 9;
      int hitMarker = 63;
      int index = 4;
      int zero = 0;
      switch (hashCode) {
      case -2041833493: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if ((!name.equals(((String) out[0]).intern()) ? 41 : hitMarker) != 41) {
            index = 16;
            break;
         }
         index = -1;
         break;
      }
      case -1598046662: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(false, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callCursor + 5;
            callIndex = step % 128;
            int parity = step % 2;
            break;
         }
         index = -1;
         break;
      }
      case -1115843213: {
         int length = Drawable.resolveOpacity(0, 0) + 14;
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callIndex + 51;
            callCursor = step % 128;
            index = (step % 2 != 0 ? 69 : 75) != 75 ? 23 : 9;
            break;
         }
         index = -1;
         break;
      }
      case -847426041: {
         int length = Color.green(0) + 20;
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if (name.equals(((String) out[0]).intern())) {
            index = 17;
            break;
         }
         index = -1;
         break;
      }
      case -498060603: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callIndex + 19;
            callCursor = step % 128;
            index = (step % 2 != 0 ? 93 : 4) != 4 ? 94 : 6;
            break;
         }
         index = -1;
         break;
      }
      case -368841467: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(false, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            index = 14;
            break;
         }
         index = -1;
         break;
      }
      case -174936018: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(false, key, "", out);
         if ((name.equals(((String) out[0]).intern()) ? 49 : missMarker) != 49) {
            index = -1;
            break;
         }
         int step = callIndex + 63;
         callCursor = step % 128;
         if (step % 2 != 0) {
            index = 16;
            break;
         }
         index = 12;
         break;
      }
      case 99044255: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, null, out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callIndex + 95;
            callCursor = step % 128;
            int parity = step % 2;
            index = 11;
            break;
         }
         index = -1;
         break;
      }
      case 438795617: {
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13;
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if (name.equals(((String) out[0]).intern())) {
            index = 15;
            break;
         }
         index = -1;
         break;
      }
      case 578208537: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            int cursor = callCursor;
            int step = cursor + 65;
            callIndex = step % 128;
            int parity = step % 2;
            int nextStep = cursor + 81;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            index = 0;
            break;
         }
         index = -1;
         break;
      }
      case 769047372: {
         int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if ((name.equals(((String) out[0]).intern()) ? 92 : 75) != 75) {
            index = 10;
            break;
         }
         index = -1;
         break;
      }
      case 806552769: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            index = 13;
            break;
         }
         index = -1;
         break;
      }
      case 1062384924: {
         int length = 17 - Color.alpha(0);
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callCursor + 5;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 91 : 26) != 91) {
               index = 5;
               break;
            }
            index = 2;
            break;
         }
         index = -1;
         break;
      }
      case 1212533506: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(false, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            index = 8;
            break;
         }
         index = -1;
         break;
      }
      case 1297340448: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            index = 7;
            break;
         }
         index = -1;
         break;
      }
      case 1775008410: {
         int length = 10 - TextUtils.indexOf("", '0');
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callIndex + 7;
            callCursor = step % 128;
            index = step % 2 != 0 ? 69 : 18;
            break;
         }
         index = -1;
         break;
      }
      case 1884304309: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if ((name.equals(((String) out[0]).intern()) ? 63 : 32) != 63) {
            index = -1;
            break;
         }
         index = 1;
         break;
      }
      case 1955869213: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, null, out);
         if ((name.equals(((String) out[0]).intern()) ? 79 : 10) != 10) {
            index = 2;
            break;
         }
         index = -1;
         break;
      }
      case 1969669106: {
         int length = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if ((!name.equals(((String) out[0]).intern()) ? 1 : zero) != 1) {
            int step = callIndex + 25;
            callCursor = step % 128;
            if (step % 2 != 0) {
               break;
            }
            index = 3;
            break;
         }
         index = -1;
         break;
      }
      default:
         index = -1;
         break;
      }

      switch (index) {
      case 0:
         return FairBid.class;
      case 1:
         return MediationManager.class;
      case 2:
         return Constants.AdType.class;
      case 3:
         return FairBid.AdsConfig.class;
      case 4:
         return MediationConfig.class;
      case 5:
         return PlacementsHandler.class;
      case 6:
         return Placement.class;
      case 7:
         return InterstitialListener.class;
      case 8:
         return RewardedListener.class;
      case 9:
         return ImpressionData.class;
      case 10:
         return Interstitial.class;
      case 11:
         return PlacementType.class;
      case 12:
         return Rewarded.class;
      case 13:
         return ShowOptions.class;
      case 14:
         return CachedAd.class;
      case 15:
         return NetworkAdapter.class;
      case 16:
         return AdapterPool.class;
      case 17:
         return AdapterConfiguration.class;
      case 18:
         return EventStream.class;
      default:
         return null;
      }
   }

   private static void decodeChars(String encoded, int length, Object[] out) {
      try {
         char[] source = (char[]) ((encoded != null ? 40 : 73) != 73 ? encoded.toCharArray() : encoded);
         CipherState4 state = new CipherState4();
         char[] decoded = new char[source.length];
         state.position = 0;
         char[] pair = new char[2];
         while ((state.position < source.length ? 92 : 86) != 86) {
            int step = nextCursor + 89;
            lastCursor = step % 128;
            int branch = step % 2 != 0 ? 74 : 3;
            int sum = 58224;
            if (branch != 74) {
               pair[0] = source[state.position];
               pair[1] = source[state.position + 1];
            } else {
               pair[0] = source[state.position];
               pair[0] = source[state.position >> 1];
            }
            // each pair goes through 16 rounds; the round function is looked up by reflection
            int round = 0;
            while (true) {
               Throwable error;
               failure: {
                  if (round < 16) {
                     char right = pair[1];
                     int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (keyCharD ^ 0x77233348d27aa80cL);
                     int shifted = pair[0] >>> 5;
                     char roundKey = keyCharC;
                     char result;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = ReflectionCache.methodCache.get(-952725446);
                        if (method == null) {
                           int offsetAfter = TextUtils.getOffsetAfter("", 0);
                           char bitsPerPixel = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                           float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                           method = ((Class) ReflectionCache.lookupClass(offsetAfter, bitsPerPixel,
                                 41 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                 .getMethod("", int.class, int.class, int.class, int.class);
                           ReflectionCache.methodCache.put(-952725446, method);
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break failure;
                     }
                     pair[1] = result;
                     char left = pair[0];
                     int mixedBack = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (keyMask ^ 0x77233348d27aa80cL);
                     int shiftedBack = pair[1] >>> 5;
                     char roundKeyBack = keyCharB;
                     char resultBack;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyBack;
                        args[2] = shiftedBack;
                        args[1] = mixedBack;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methodCache.get(-952725446);
                        if (method == null) {
                           method = ((Class) ReflectionCache.lookupClass(TextUtils.getCapsMode("", 0, 0),
                                 (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                 89 - AndroidCharacter.getMirror('0')))
                                 .getMethod("", int.class, int.class, int.class, int.class);
                           ReflectionCache.methodCache.put(-952725446, method);
                        }
                        resultBack = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break failure;
                     }
                     pair[0] = resultBack;
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  decoded[state.position] = pair[0];
                  decoded[state.position + 1] = pair[1];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     Object method = ReflectionCache.methodCache.get(-1234941609);
                     if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(Gravity.getAbsoluteGravity(0, 0),
                              (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                              41 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1234941609, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failure;
                  }
                  int exit = lastCursor + 117;
                  nextCursor = exit % 128;
                  int exitParity = exit % 2;
                  break;
               }
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         out[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // reads a static string of FairBid, falling back to the field tracer
   @Override
   public final String getSdkVersion() {
      int entry = callIndex + 121;
      callCursor = entry % 128;
      int branch = entry % 2 != 0 ? 4 : 21;
      String value;
      try {
         Field declaredField;
         if (branch != 21) {
            Class<FairBid> type = FairBid.class;
            int length = 92 >> TextUtils.getOffsetAfter("", 1);
            Object[] out = new Object[1];
            decodeChars("", length, out);
            declaredField = type.getDeclaredField(((String) out[0]).intern());
         } else {
            Class<FairBid> type = FairBid.class;
            int length = 11 - TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decodeChars("", length, out);
            declaredField = type.getDeclaredField(((String) out[0]).intern());
         }
         value = (String) declaredField.get(null);
      } catch (Exception e) {
         try {
            FieldTracer tracer = ServiceLocator.getInstance().getFieldTracer();
            Class<FairBid> type = FairBid.class;
            int[] key = {};
            Object[] out = new Object[1];
            decodeBytes(false, key, "", out);
            return tracer.findStringField(type, ((String) out[0]).intern());
         } catch (Exception fallbackError) {
            return null;
         }
      }
      int exit = callCursor + 45;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 51 : 98) != 51) {
         return value;
      }
      try {
         int trap = 91 / 0;
         return value;
      } catch (Throwable e) {
         throw e;
      }
   }

   // maps each bridged API name to its handler
   private static Object createListenerMap(Object[] args) {
      FairBidBridge bridge = (FairBidBridge) args[0];
      Map map = new HashMap<>();
      int[] key = {};
      Object[] out = new Object[1];
      decodeBytes(false, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$2(bridge));
      int length = 22 - Color.green(0);
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$14(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, null, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$12(bridge));
      length = (ViewConfiguration.getLongPressTimeout() >> 16) + 29;
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$18(bridge));
      length = View.getDefaultSize(0, 0) + 36;
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$19(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, null, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$20(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$16(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(false, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$17(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(false, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$21(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(false, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$5(bridge));
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      length = 28 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$3(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$4(bridge));
      length = 8 - Color.green(0);
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$1(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(false, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$8(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$7(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, null, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$6(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$9(bridge));
      float maxVolume = AudioTrack.getMaxVolume();
      length = 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$10(bridge));
      float pointLength = PointF.length(0.0F, 0.0F);
      length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23;
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$15(bridge));
      key = new int[]{};
      out = new Object[1];
      decodeBytes(true, key, "", out);
      map.put(((String) out[0]).intern(), new FairBidBridge$13(bridge));
      length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
      out = new Object[1];
      decodeChars("", length, out);
      map.put(((String) out[0]).intern(), new FairBidBridge$11(bridge));
      int exit = callIndex + 69;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 59 : 77) != 77) {
         try {
            ((Object) null).hashCode();
            return map;
         } catch (Throwable e) {
            throw e;
         }
      }
      return map;
   }

   private static void decodeBytes(boolean reverse, int[] key, String mask, Object[] out) {
      try {
         Object maskData = mask;
         int step = nextCursor + 75;
         int cursor = step % 128;
         lastCursor = cursor;
         readMask: {
            if ((step % 2 != 0 ? 0 : 1) != 1) {
               try {
                  int trap = ((Object[]) null).length;
               } catch (Throwable e) {
                  throw e;
               }
               if (mask == null) {
                  break readMask;
               }
            } else if (mask == null) {
               break readMask;
            }
            cursor += 97;
            nextCursor = cursor % 128;
            int parity = cursor % 2;
            maskData = mask.getBytes("");
         }
         byte[] maskBytes = (byte[]) maskData;
         DecodeState state = new DecodeState();
         int offset = key[0];
         int count = key[1];
         int shift = key[2];
         int rotation = key[3];
         char[] table = charTable;
         Throwable error;
         failure: {
            if ((table != null ? 10 : 8) == 10) {
               int tableLength = table.length;
               char[] mapped = new char[tableLength];
               for (int index = 0; index < tableLength; index++) {
                  char c = table[index];
                  char mappedChar;
                  try {
                     Object[] args = {(int) c};
                     Object method = ReflectionCache.methodCache.get(123012079);
                     if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                              (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                              KeyEvent.normalizeMetaState(0) + 41)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(123012079, method);
                     }
                     mappedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failure;
                  }
                  mapped[index] = mappedChar;
               }
               table = mapped;
            }
            char[] chars = new char[count];
            System.arraycopy(table, offset, chars, 0, count);
            if ((maskBytes != null ? 0 : 1) != 1) {
               int maskStep = nextCursor + 115;
               lastCursor = maskStep % 128;
               char[] masked;
               char previous;
               if (maskStep % 2 != 0) {
                  masked = new char[count];
                  state.idx = 1;
                  previous = '\u0001';
               } else {
                  masked = new char[count];
                  state.idx = 0;
                  previous = '\0';
               }
               while (true) {
                  if (state.idx >= count) {
                     chars = masked;
                     break;
                  }
                  int loopStep = lastCursor + 77;
                  nextCursor = loopStep % 128;
                  if (loopStep % 2 == 0 ? maskBytes[state.idx] == 0 : (maskBytes[state.idx] == 1 ? 64 : 41) != 41) {
                     int innerStep = nextCursor + 39;
                     lastCursor = innerStep % 128;
                     if ((innerStep % 2 != 0 ? 1 : 0) != 1) {
                        int position = state.idx;
                        char current = chars[state.idx];
                        char mappedChar;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) previous;
                           args[0] = (int) current;
                           Object method = ReflectionCache.methodCache.get(-1475644584);
                           if (method == null) {
                              method = ((Class) ReflectionCache.lookupClass(View.MeasureSpec.getMode(0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 41))
                                    .getMethod("", int.class, int.class);
                              ReflectionCache.methodCache.put(-1475644584, method);
                           }
                           mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           error = e;
                           break failure;
                        }
                        masked[position] = mappedChar;
                     } else {
                        int position = state.idx;
                        char current = chars[state.idx];
                        char mappedChar;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) previous;
                           args[0] = (int) current;
                           Object method = ReflectionCache.methodCache.get(-1475644584);
                           if (method == null) {
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              method = ((Class) ReflectionCache.lookupClass(
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    41 - Color.alpha(0))).getMethod("", int.class, int.class);
                              ReflectionCache.methodCache.put(-1475644584, method);
                           }
                           mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           error = e;
                           break failure;
                        }
                        masked[position] = mappedChar;
                        try {
                           ((Object) null).hashCode();
                        } catch (Throwable e) {
                           throw e;
                        }
                     }
                  } else {
                     int position = state.idx;
                     char current = chars[state.idx];
                     char mappedChar;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(1186866459);
                        if (method == null) {
                           long uptimeMillis = SystemClock.uptimeMillis();
                           method = ((Class) ReflectionCache.lookupClass(
                                 (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                 (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                 41 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                 .getMethod("", int.class, int.class);
                           ReflectionCache.methodCache.put(1186866459, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break failure;
                     }
                     masked[position] = mappedChar;
                  }
                  previous = masked[state.idx];
                  try {
                     Object[] args = new Object[2];
                     args[1] = state;
                     args[0] = state;
                     Object method = ReflectionCache.methodCache.get(-811294887);
                     if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.lookupClass(
                              pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                              (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                              41 - TextUtils.getOffsetAfter("", 0)))
                              .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-811294887, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break failure;
                  }
               }
            }
            if (rotation > 0) {
               char[] copy = new char[count];
               System.arraycopy(chars, 0, copy, 0, count);
               int split = count - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
               int rotateStep = lastCursor + 93;
               nextCursor = rotateStep % 128;
               int parity = rotateStep % 2;
            }
            if (reverse) {
               char[] reversed = new char[count];
               int next = 0;
               while (true) {
                  state.idx = next;
                  if (state.idx >= count) {
                     break;
                  }
                  reversed[state.idx] = chars[count - state.idx - 1];
                  next = state.idx + 1;
               }
               chars = reversed;
            }
            if (shift > 0) {
               int shiftStep = lastCursor + 1;
               nextCursor = shiftStep % 128;
               if (shiftStep % 2 == 0) {
                  state.idx = 1;
               } else {
                  state.idx = 0;
               }
               while ((state.idx < count ? 1 : 76) != 76) {
                  chars[state.idx] = (char) (chars[state.idx] - key[2]);
                  state.idx++;
                  int loopStep = lastCursor + 63;
                  nextCursor = loopStep % 128;
                  int parity = loopStep % 2;
               }
            }
            out[0] = new String(chars);
            return;
         }
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   static MediationManager getMediationManager() {
      int entry = callIndex + 21;
      callCursor = entry % 128;
      MediationManager instance;
      if ((entry % 2 != 0 ? 24 : 8) != 24) {
         instance = MediationManager.Companion.getInstance();
      } else {
         instance = MediationManager.Companion.getInstance();
         try {
            int trap = 42 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 63;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return instance;
   }

   static PlacementType getPlacementType(ImpressionData data) {
      int entry = callIndex + 57;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      PlacementType placementType = data.getPlacementType();
      int exit = callCursor + 121;
      callIndex = exit % 128;
      int exitParity = exit % 2;
      return placementType;
   }

   static String getRenderingSdk(ImpressionData data) {
      int entry = callIndex + 101;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      int one = 1;
      int trapFlag = entryParity != 0 ? 1 : 83;
      String renderingSdk = data.getRenderingSdk();
      if (trapFlag == 1) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 109;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 0 : one) != 0) {
         return renderingSdk;
      }
      try {
         ((Object) null).hashCode();
         return renderingSdk;
      } catch (Throwable e) {
         throw e;
      }
   }

   static String getRenderingSdkVersion(ImpressionData data) {
      int entry = callCursor + 11;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String renderingSdkVersion = data.getRenderingSdkVersion();
      int exit = callCursor + 57;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 39 : 83) != 39) {
         return renderingSdkVersion;
      }
      try {
         int trap = 62 / 0;
         return renderingSdkVersion;
      } catch (Throwable e) {
         throw e;
      }
   }

   static String getDemandSource(ImpressionData data) {
      int entry = callIndex + 117;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 14 : 16;
      String demandSource = data.getDemandSource();
      if (trapFlag == 14) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 5;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return demandSource;
   }

   static String getVariantId(ImpressionData data) {
      int entry = callCursor + 103;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 57 : 55;
      String variantId = data.getVariantId();
      if (trapFlag != 55) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 125;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 41 : 45) != 41) {
         return variantId;
      }
      try {
         ((Object) null).hashCode();
         return variantId;
      } catch (Throwable e) {
         throw e;
      }
   }

   private static Object getNetPayout(Object[] args) {
      ImpressionData data = (ImpressionData) args[0];
      int entry = callCursor + 81;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 54 : 57;
      double netPayout = data.getNetPayout();
      if (trapFlag != 57) {
         try {
            int trap = 57 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callCursor + 15;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 79 : 3) != 79) {
         return netPayout;
      }
      try {
         int trap = ((Object[]) null).length;
         return netPayout;
      } catch (Throwable e) {
         throw e;
      }
   }

   private static Object getCreativeId(Object[] args) {
      ImpressionData data = (ImpressionData) args[0];
      int entry = callIndex + 3;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 1 : 0;
      String creativeId = data.getCreativeId();
      if (trapFlag == 1) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      return creativeId;
   }

   static String getAdvertiserDomain(ImpressionData data) {
      int entry = callCursor + 71;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String advertiserDomain = data.getAdvertiserDomain();
      int exit = callIndex + 77;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return advertiserDomain;
   }

   static String getCampaignId(ImpressionData data) {
      int entry = callIndex + 13;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 0 : 1;
      String campaignId = data.getCampaignId();
      if (trapFlag == 0) {
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callCursor + 7;
      callIndex = exit % 128;
      int exitParity = exit % 2;
      return campaignId;
   }

   private static PlacementType toPlacementType(Constants.AdType type) {
      int entry = callIndex + 115;
      callCursor = entry % 128;
      int trapFlag = entry % 2 != 0 ? 63 : 36;
      PlacementType placementType = type.getPlacementType();
      if (trapFlag == 63) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      return placementType;
   }

   private static String getAppId(FairBid.AdsConfig config) {
      int entry = callCursor + 111;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      String appId = config.appId;
      int exit = callIndex + 113;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 0 : 1) != 1) {
         try {
            int trap = 12 / 0;
            return appId;
         } catch (Throwable e) {
            throw e;
         }
      }
      return appId;
   }

   private static String getStore(FairBid.AdsConfig config) {
      int entry = callIndex + 9;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      String store = config.store;
      int exit = callIndex + 33;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 91 : 49) != 49) {
         try {
            ((Object) null).hashCode();
            return store;
         } catch (Throwable e) {
            throw e;
         }
      }
      return store;
   }

   private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config) {
      int entry = callCursor + 111;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      List adapterConfigurations = config.getAdapterConfigurations();
      int exit = callIndex + 29;
      callCursor = exit % 128;
      int exitParity = exit % 2;
      return adapterConfigurations;
   }

   private static Constants.AdType getAdType(Placement placement) {
      int entry = callIndex + 123;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      Constants.AdType adType = placement.getAdType();
      int exit = callIndex + 85;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 83 : 86) != 86) {
         try {
            int trap = ((Object[]) null).length;
            return adType;
         } catch (Throwable e) {
            throw e;
         }
      }
      return adType;
   }

   private static Object getPlacementsHandler(Object[] args) {
      MediationManager manager = (MediationManager) args[0];
      int entry = callIndex + 41;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      PlacementsHandler placementsHandler = manager.getPlacementsHandler();
      int exit = callCursor + 43;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 11 : 30) != 11) {
         return placementsHandler;
      }
      try {
         int trap = ((Object[]) null).length;
         return placementsHandler;
      } catch (Throwable e) {
         throw e;
      }
   }

   static Constants.AdType parseAdType(String name) {
      int entry = callIndex + 43;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      int index = -1;
      int hashCode = name.hashCode();
      int zero = 0;
      switch (hashCode) {
      case -1372958932: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            index = 2;
         }
         break;
      }
      case 433141802: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if (name.equals(((String) out[0]).intern())) {
            int step = callIndex + 75;
            callCursor = step % 128;
            int parity = step % 2;
            index = 0;
         }
         break;
      }
      case 543046670: {
         int[] key = {};
         Object[] out = new Object[1];
         decodeBytes(true, key, "", out);
         if ((!name.equals(((String) out[0]).intern()) ? 1 : zero) != 0) {
            break;
         }
         int cursor = callCursor;
         int step = cursor + 87;
         callIndex = step % 128;
         if (step % 2 == 0) {
            index = 5;
         } else {
            index = 3;
         }
         cursor += 105;
         callIndex = cursor % 128;
         int parity = cursor % 2;
         break;
      }
      case 1951953708: {
         float pointLength = PointF.length(0.0F, 0.0F);
         int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
         Object[] out = new Object[1];
         decodeChars("", length, out);
         if ((name.equals(((String) out[0]).intern()) ? 59 : 60) != 60) {
            index = 1;
         }
         break;
      }
      default:
         break;
      }
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  return null;
               }
               return Constants.AdType.REWARDED;
            }
            return Constants.AdType.INTERSTITIAL;
         }
         return Constants.AdType.BANNER;
      }
      return Constants.AdType.UNKNOWN;
   }

   private static void setInterstitialListener(InterstitialListener listener) {
      int entry = callCursor + 7;
      callIndex = entry % 128;
      int trapFlag = entry % 2 == 0 ? 99 : 34;
      Interstitial.setInterstitialListener(listener);
      if (trapFlag == 99) {
         try {
            int trap = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      int exit = callIndex + 77;
      callCursor = exit % 128;
      if ((exit % 2 != 0 ? 0 : 1) != 1) {
         try {
            ((Object) null).hashCode();
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   private static void setRewardedListener(RewardedListener listener) {
      int entry = callCursor + 9;
      callIndex = entry % 128;
      int entryParity = entry % 2;
      Rewarded.setRewardedListener(listener);
      int exit = callCursor + 3;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 0 : 1) != 0) {
         return;
      }
      try {
         int trap = 4 / 0;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   static boolean assertStarted() {
      int entry = callIndex + 17;
      callCursor = entry % 128;
      int entryParity = entry % 2;
      boolean started = FairBid.assertStarted();
      int exit = callCursor + 125;
      callIndex = exit % 128;
      if ((exit % 2 == 0 ? 66 : 75) != 66) {
         return started;
      }
      try {
         int trap = ((Object[]) null).length;
         return started;
      } catch (Throwable e) {
         throw e;
      }
   }

   static void initTables() {
      charTable = new char[]{};
      keyCharD = '\ub5ee';
      keyCharB = '\u1dad';
      keyCharC = '\u8a4c';
      keyMask = '\ud027';
   }

   static PlacementsHandler access$63300(MediationManager manager) {
      return (PlacementsHandler) dispatch(new Object[]{manager}, -1173517675, 1173517676, (int) System.currentTimeMillis());
   }

   static String access$63400(FairBid.AdsConfig config) {
      return (String) dispatch(new Object[]{config}, -770650410, 770650417, (int) System.currentTimeMillis());
   }

   static String access$63500(ImpressionData data) {
      return (String) dispatch(new Object[]{data}, -1182266645, 1182266651, (int) System.currentTimeMillis());
   }

   static double access$63600(ImpressionData data) {
      return ((Double) dispatch(new Object[]{data}, 1293250022, -1293250020, (int) System.currentTimeMillis()))
            .doubleValue();
   }

   private static PlacementsHandler lookupPlacementsHandler(MediationManager manager) {
      return (PlacementsHandler) dispatch(new Object[]{manager}, -390358173, 390358178, (int) System.currentTimeMillis());
   }

   private static String getPlacementName(Placement placement) {
      return (String) dispatch(new Object[]{placement}, -971683828, 971683828, (int) System.currentTimeMillis());
   }

   private static String lookupCreativeId(ImpressionData data) {
      return (String) dispatch(new Object[]{data}, 455215166, -455215162, (int) System.currentTimeMillis());
   }

   private static double lookupNetPayout(ImpressionData data) {
      return ((Double) dispatch(new Object[]{data}, 799616989, -799616986, (int) System.currentTimeMillis())).doubleValue();
   }

   @Override
   final Map<String, BridgeBase.Handler> getHandlers() throws ClassNotFoundException, IllegalAccessException,
         NoSuchMethodException, InvocationTargetException {
      return (Map) dispatch(new Object[]{this}, -1902182963, 1902182971,
            ((Integer) Class.forName("").getMethod("", Object.class)
            .invoke(null, this)).intValue());
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
