/*
 * Connects a reflective bridge layer to the maio ads SDK. It reports the SDK version, exposes one
 * named handler that installs a listener through MaioAds.setMaioAdsListener, and maps a fixed set
 * of name keys to maio SDK classes. The handler name and the keys are built at run time by
 * decryptString, which reads the static settings assigned in initialize. The static initializer
 * runs initialize, so those settings are in place before any decoding. resolveClass enters
 * dispatchClass with this bridge and the requested name, and dispatchClass goes from the name's
 * hash code to an index and then to a Class.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdsBridge extends BridgeBase
{
   
   static {
      // Runs when the class is loaded, so decryptString sees its settings before getHandlers or
      // dispatchClass first decode anything.
      initialize();
   }
   
   public MaioAdsBridge(final String name) {
      super(name);
   }
   
   @Override
   public final String getSdkVersion() {
      // Reads the version from the maio SDK's static accessor, so the value comes from whichever
      // SDK build is on the classpath.
      return MaioAds.getSdkVersion();
   }
   
   @Override
   final Map<String, BridgeBase.Handler> getHandlers() {
      // A new map is built on each call and holds a single entry whose key is decoded below.
      final Map<String, BridgeBase.Handler> actions = new HashMap<String, BridgeBase.Handler>();
      final Object[] decoded = new Object[1];
      decryptString(null, null, 127, "", decoded);
      // The decoded key is interned, so it can be compared by identity with other interned names;
      // the handler ignores callContext and returns null.
      actions.put(((String) decoded[0]).intern(), new BridgeBase.Handler() {
         @Override
         public final Object handle(final List<Object> args, final CallContext callContext) {
            // Only the first argument is used: it must be a MaioAdsListenerInterface, or the cast
            // throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
            setListener((MaioAdsListenerInterface) args.get(0));
            return null;
         }
      });
      return actions;
   }
   
   private static void setListener(final MaioAdsListenerInterface mali) {
      // Registers through the SDK's static setter; the bridge itself keeps no reference to the
      // listener.
      MaioAds.setMaioAdsListener(mali);
   }
   
   // Maps an encoded class name to the matching maio SDK class, or null if unknown.
   public static Object dispatchClass(final Object[] args, final int first, final int second, final int check) {
      final MaioAdsBridge self = (MaioAdsBridge) args[0];
      // args[1] must be a String; a null name throws NullPointerException at hashCode below.
      final String name = (String) args[1];
      int index;
      // The hash code only narrows the candidates, and each case confirms with equals against a
      // decoded string, so a different name with a colliding hash still yields -1.
      switch (name.hashCode()) {
      case -1799290762: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 0 : -1;
         break;
      }
      case -1455130644: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 2 : -1;
         break;
      }
      case -1303622385: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 7 : -1;
         break;
      }
      case -1069735125: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 5 : -1;
         break;
      }
      case -278703286: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 6 : -1;
         break;
      }
      case 357386522: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 3 : -1;
         break;
      }
      case 1819361677: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 1 : -1;
         break;
      }
      case 1914325723: {
         final Object[] decoded = new Object[1];
         decryptString(null, null, 127, "", decoded);
         index = name.equals(((String) decoded[0]).intern()) ? 4 : -1;
         break;
      }
      default:
         index = -1;
         break;
      }
      Class type = null;
      // Some indices share a class, so two distinct names can resolve to the same type; for
      // example, a name that matches in the 1914325723 case gets index 4 and resolves to
      // HtmlBasedAdActivity, as does index 3.
      switch (index) {
      case 0:
         type = MaioAds.class;
         break;
      case 1:
      case 2:
         type = AdFullscreenActivity.class;
         break;
      case 3:
      case 4:
         type = HtmlBasedAdActivity.class;
         break;
      case 5:
         type = MaioAdsInstance.class;
         break;
      case 6:
         type = MaioAdsListener.class;
         break;
      case 7:
         type = MaioAdsListenerInterface.class;
         break;
      default:
         break;
      }
      // An unknown name leaves type null, and null is returned instead of throwing
      // ClassNotFoundException.
      return type;
   }
   
   @Override
   final Class resolveClass(final String className) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Wraps this bridge and the name in the array dispatchClass expects. The last argument comes
      // from a reflective static call on a class loaded by name, whose failures surface as the
      // declared checked exceptions.
      return (Class) dispatchClass(new Object[] { this, className }, -1395833881, 1395833881,
            ((Integer) Class.forName("").getMethod("", Object.class).invoke(null, this)).intValue());
   }
   
   // Decodes an obfuscated string into out[0], reading indices from the bytes of data, from chars or from codes.
   private static void decryptString(final int[] codes, final String chars, final int offset, final String data, final Object[] out) {
      try {
         final byte[] bytes = data != null ? data.getBytes("") : null;
         // A null data or chars leaves bytes or key null; only the branch that reads that array
         // needs it non-null.
         final char[] key = chars != null ? chars.toCharArray() : null;
         final DecodeState state = new DecodeState();
         // When cipherChars is set, each char goes through a cached reflective int-to-char method,
         // and the mapped copy becomes the lookup alphabet, so the static array is left as it is.
         char[] alphabet = cipherChars;
         if (alphabet != null) {
            final int length = alphabet.length;
            final char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
               final char c = alphabet[i];
               char value;
               try {
                  final Object[] params = { (int) c };
                  // Methods are cached in ReflectionCache.methods under a fixed integer key, so
                  // getMethod runs only while that key has no entry.
                  Object method = ReflectionCache.methods.get(122475841);
                  if (method == null) {
                     method = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", int.class);
                     ReflectionCache.methods.put(122475841, method);
                  }
                  value = (Character) ((Method) method).invoke(null, params);
               } catch (Throwable e) {
                  // Invocation failures are unwrapped: the underlying cause is thrown when
                  // present, otherwise the original throwable.
                  final Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               mapped[i] = value;
            }
            alphabet = mapped;
         }
         int code;
         try {
            // Another cached reflective method turns seed into code, which is subtracted from
            // every output character.
            final Object[] params = { seed };
            Object method = ReflectionCache.methods.get(122565214);
            if (method == null) {
               method = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", int.class);
               ReflectionCache.methods.put(122565214, method);
            }
            code = (Integer) ((Method) method).invoke(null, params);
         } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Static flags pick the source: reverseOrder reads bytes; otherwise useCharArray false
         // reads codes and true reads key. Each source is read from last element to first, so the
         // output reverses the input order.
         if (reverseOrder) {
            state.length = bytes.length;
            final char[] buf = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
               // Each output char is the alphabet entry at the source value plus offset, minus
               // code; with the callers' offset of 127, a byte of -127 selects alphabet[0].
               buf[state.index] = (char) (alphabet[bytes[state.length - 1 - state.index] + offset] - code);
               // The index moves through advance rather than an increment, so the loop ends only
               // when that helper carries state.index up to state.length.
               advance(state);
            }
            out[0] = new String(buf);
            return;
         }
         if (!useCharArray) {
            state.length = codes.length;
            final char[] buf = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
               // Here offset is subtracted rather than added, and the index is stepped directly
               // instead of through advance.
               buf[state.index] = (char) (alphabet[codes[state.length - 1 - state.index] - offset] - code);
               state.index++;
            }
            out[0] = new String(buf);
            return;
         }
         state.length = key.length;
         final char[] buf = new char[state.length];
         state.index = 0;
         while (state.index < state.length) {
            buf[state.index] = (char) (alphabet[key[state.length - 1 - state.index] - offset] - code);
            advance(state);
         }
         out[0] = new String(buf);
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, reaches the caller without being wrapped.
         throw rethrow(thrown);
      }
   }
   
   // Moves the decode position forward through a reflectively resolved helper.
   private static void advance(final DecodeState state) throws Throwable {
      try {
         final Object[] params = new Object[2];
         params[1] = state;
         // The same DecodeState fills both parameters of the helper.
         params[0] = state;
         Object method = ReflectionCache.methods.get(-1176441533);
         if (method == null) {
            method = ((Class) ReflectionCache.loadClass(0, (char) 0, 41)).getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-1176441533, method);
         }
         ((Method) method).invoke(null, params);
      } catch (Throwable e) {
         final Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      }
   }
   
   static void initialize() {
      // With reverseOrder true, decryptString always takes the bytes branch, so useCharArray is
      // not read while that flag stays set.
      useCharArray = true;
      cipherChars = new char[]{};
      reverseOrder = true;
      seed = 343349509;
   }
   
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
   
   /**
    * Decode settings shared by every decryptString call and assigned by initialize.
    */
   private static boolean useCharArray;
   private static char[] cipherChars;
   private static boolean reverseOrder;
   private static int seed;
}
