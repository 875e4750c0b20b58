/*
 * Creates objects, array classes and chars from positional argument lists and checks whether a
 * method exists, all through MethodResolver. invokeMethod builds an instance, with or without
 * explicit parameter types. On any exception it logs a message assembled from decodeString output
 * and the call's arguments, then returns null. decodeString reads tables and keys that initTables
 * sets in the static initializer, and calls helper methods obtained through ReflectionCache,
 * caching them in its methodCache. The sequence and counter fields are shared static counters
 * rewritten as the methods run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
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

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ReflectiveInvoker extends BridgeBase {
  private static int sequenceA;
  private static int sequenceB = 1;
  private static int counterA = 1;
  /**
   * Table set by initTables and read by decodeString. When it is null, decodeString reads from
   * dataShorts instead.
   */
  private static byte[] dataBytes;
  private static int seedKey;
  private static int lengthKey;
  private static short[] dataShorts;
  private static int offsetKey;
  private static int counterB;

  static {
    initTables();
    android.os.Process.getElapsedCpuTime();
    ViewConfiguration.getDoubleTapTimeout();
    ViewConfiguration.getTapTimeout();
    View.resolveSizeAndState(0, 0, 0);
    TypedValue.complexToFloat(0);
    Color.argb(0, 0, 0, 0);
    View.MeasureSpec.getMode(0);
    KeyEvent.keyCodeFromString("");
    ViewConfiguration.getDoubleTapTimeout();
    ViewConfiguration.getZoomControlsTimeout();
    ViewConfiguration.getScrollBarSize();
    Color.green(0);
    TypedValue.complexToFraction(0, 0.0F, 0.0F);
    ExpandableListView.getPackedPositionChild(0L);
    TextUtils.getTrimmedLength("");
    SystemClock.currentThreadTimeMillis();
    ExpandableListView.getPackedPositionForGroup(0);
    ViewConfiguration.getDoubleTapTimeout();
    Gravity.getAbsoluteGravity(0, 0);
    KeyEvent.normalizeMetaState(0);
    int i = counterA + 55;
    counterB = i % 128;
    int i1 = i % 2;
  }

  /**
   * Index 0 is the class to build. Index 1 is an optional list of constructor arguments that
   * defaults to an empty list. Index 2 is an optional list of parameter classes. For example,
   * [Foo.class, [1, "a"]] calls MethodResolver.newInstance(Foo.class, [1, "a"]), and adding a
   * third list routes the call to newInstanceWithTypes.
   */
  public static Object invokeMethod(WebViewBridge context, List<Object> args) {
    Class targetClass = castArg(args, 0, Class.class);

    List constructorArgs = new ArrayList<>();
    // The condition yields 0, meaning an argument list was supplied, only when the list has more
    // than one entry.
    if ((args.size() > 1 ? 0 : 1) == 0) {
      int i = counterA + 101;
      counterB = i % 128;
      int i1 = i % 2;
      constructorArgs = castArg(args, 1, List.class);
    }

    List typeArgs;
    // The condition is true only when there are more than two entries, so typeArgs stays null
    // otherwise.
    if ((args.size() > 2 ? 53 : 35) != 35) {
      int i = counterB + 41;
      counterA = i % 128;
      int i1 = i % 2;
      typeArgs = castArg(args, 2, List.class);
    } else {
      typeArgs = null;
    }

    try {
      if ((typeArgs != null ? 1 : 0) != 0) {
        int i = counterA + 79;
        counterB = i % 128;
        if ((i % 2 != 0 ? 8 : 23) != 23) {
          Class[] typeClasses = new Class[typeArgs.size()];
          typeArgs.toArray(typeClasses);
          Object instance = MethodResolver.newInstanceWithTypes(targetClass, constructorArgs, typeClasses);
          int length = ((Object[]) null).length;
          return instance;
        } else {
          // The parameter classes are copied into a Class[] in list order, and that order must
          // match the constructor's parameter order.
          Class[] typeClasses = new Class[typeArgs.size()];
          typeArgs.toArray(typeClasses);
          return MethodResolver.newInstanceWithTypes(targetClass, constructorArgs, typeClasses);
        }
      }
      // With no parameter classes, MethodResolver chooses the constructor from the arguments
      // alone.
      return MethodResolver.newInstance(targetClass, constructorArgs);
    } catch (Exception ex) {
      // The region from the bridge's params is passed to the logger together with the message.
      String region = context.getParams().getRegion();
      StringBuilder sb = new StringBuilder();
      String typeText = "";

      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Object[] decoded = new Object[1];
      // Produces the leading text of the error message into decoded[0]; the class name follows it.
      decodeString((short) (ViewConfiguration.getEdgeSlop() >> 16), (byte) (-69 - TextUtils.indexOf("", "")),
          -1652481520 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
          -43 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "", 0, 0) + 1251959170, decoded);
      sb.append(((String) decoded[0]).intern()).append(targetClass.getName());

      decoded = new Object[1];
      decodeString((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
          (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 123),
          -1652481558 - (ViewConfiguration.getPressedStateDuration() >> 16),
          -51 - android.os.Process.getGidForName(""), 1251959188 - TextUtils.getCapsMode("", 0, 0), decoded);
      // A second decoded fragment precedes the constructor argument list's string form.
      sb.append(((String) decoded[0]).intern()).append(constructorArgs);

      // The parameter-type fragment is added only when a type list was given, so typeText stays
      // empty otherwise.
      if (typeArgs != null) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decoded = new Object[1];
        decodeString((short) View.MeasureSpec.makeMeasureSpec(0, 0), (byte) (View.getDefaultSize(0, 0) - 101),
            -1652481557 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
            -48 - (ViewConfiguration.getJumpTapTimeout() >> 16),
            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1251959198, decoded);
        typeText = new StringBuilder().append(((String) decoded[0]).intern()).append(typeArgs).toString();
        int i = counterB + 79;
        counterA = i % 128;
        int i1 = i % 2;
      }

      // The final message is the class part, then the argument part, then the optional type part.
      // The failure is logged and null is returned instead of the exception being rethrown.
      String msg = sb.append(typeText).toString();
      Logger.logErrorAlways(region, msg, ex);
      return null;
    }
  }

  /**
   * Narrows any Number through intValue and then to char. For example, 65 and 65.9 both give 'A',
   * and 65601 wraps to 65601 - 65536 = 65, also 'A'.
   */
  public static char toChar(List<Object> args) {
    int i = counterA + 3;
    counterB = i % 128;
    int i1 = i % 2;

    Number num = castArg(args, 0, Number.class);
    return (char) num.intValue();
  }

  /**
   * Derives the array type by creating a zero-length array of the component type. For example,
   * String.class gives String[].class and int.class gives int[].class.
   */
  public static Class newArrayClass(List<Object> args) {
    int i = counterB + 19;
    counterA = i % 128;
    int i1 = i % 2;

    Class compType = castArg(args, 0, Class.class);
    Class arrayClass = Array.newInstance(compType, 0).getClass();
    int i2 = counterA + 29;
    counterB = i2 % 128;
    int i3 = i2 % 2;
    return arrayClass;
  }

  /**
   * Index 0 is the target object, index 1 the method name and index 2 the list of parameter types.
   * They go to MethodResolver.dispatch, and any non-null Method it returns means true.
   */
  public static boolean hasMethod(List<Object> args) {
    int i = counterA + 49;
    counterB = i % 128;
    int i1 = i % 2;

    Object obj = castArg(args, 0, Object.class);
    String name = castArg(args, 1, String.class);
    List typeArgs = castArg(args, 2, List.class);
    Method method = (Method) MethodResolver.dispatch(new Object[]{obj, name, typeArgs}, 1693927874, -1693927874, (int) System.currentTimeMillis());

    if (method == null) return false;
    i = counterB + 69;
    counterA = i % 128;
    if (i % 2 == 0) {
      ((Object) null).hashCode();
    }
    return true;
  }

  // Decodes one string from the packed data tables into result[0].
  private static void decodeString(short shift, byte mask, int seed, int lengthSeed, int offsetSeed, Object[] result) {
    try {
      // The state carries pos, idx, cur and prev. It is shared with the reflective helper that
      // produces the first character.
      DecodeState2 state = new DecodeState2();
      StringBuilder sb = new StringBuilder();
      int key = lengthKey;
      Throwable error;
      decode: {
        int length;
        try {
          Object[] callArgs = new Object[2];
          callArgs[1] = key;
          callArgs[0] = lengthSeed;
          // On a cache miss, the helper is loaded through ReflectionCache.loadClass and getMethod
          // and then cached under this key. The later lookup with the same key then hits the
          // cache.
          Object method = ReflectionCache.methodCache.get(-1903297911);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                (char) TextUtils.indexOf("", "", 0), 41 - KeyEvent.normalizeMetaState(0)))
                .getMethod("g", int.class, int.class);
            ReflectionCache.methodCache.put(-1903297911, method);
          }
          // The helper combines lengthSeed with lengthKey. A result of -1 means no length was
          // returned, and the length is then derived from the tables.
          length = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable t) {
          error = t;
          // Any failure leaves the labelled block and is rethrown after it.
          break decode;
        }

        int missing;
        if (length == -1) {
          missing = 1;
        } else {
          int i4 = sequenceB + 51;
          sequenceA = i4 % 128;
          int i5 = i4 % 2;
          missing = 0;
        }

        // No length from the loader: derive it from the data tables.
        if (missing != 0) {
          // Each byte is mapped through the helper into a new array, so dataBytes itself is not
          // modified.
          byte[] bytes = dataBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] mapped = new byte[count];
            for (int j = 0; j < count; j++) {
              byte value = bytes[j];
              byte mappedValue;
              try {
                Object[] callArgs = {(int) value};
                Object method = ReflectionCache.methodCache.get(122654587);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                      (char) Drawable.resolveOpacity(0, 0),
                      ExpandableListView.getPackedPositionType(0L) + 41))
                      .getMethod("h", int.class);
                  ReflectionCache.methodCache.put(122654587, method);
                }
                mappedValue = (Byte) ((Method) method).invoke(null, callArgs);
              } catch (Throwable t) {
                error = t;
                break decode;
              }
              mapped[j] = mappedValue;
            }
            bytes = mapped;
          }
          if (bytes != null) {
            int i4 = sequenceA + 79;
            sequenceB = i4 % 128;
            int i5 = i4 % 2;
            byte[] table = dataBytes;
            int offset = offsetKey;
            int index;
            try {
              Object[] callArgs = new Object[2];
              callArgs[1] = offset;
              callArgs[0] = offsetSeed;
              Object method = ReflectionCache.methodCache.get(-1903297911);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    (char) (ViewConfiguration.getTapTimeout() >> 16), Color.blue(0) + 41))
                    .getMethod("g", int.class, int.class);
                ReflectionCache.methodCache.put(-1903297911, method);
              }
              index = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            // The length comes from one table byte combined with lengthKey. It is narrowed to a
            // byte, so it falls between -128 and 127.
            length = (byte) ((byte) (int) (table[index] ^ 0x6fa2494f6b365056L)
                + (int) (lengthKey ^ 0x6fa2494f6b365056L));
          } else {
            // Without dataBytes, the length comes from dataShorts at offsetSeed plus the offset
            // key and is narrowed to a short.
            length = (short) ((short) (int) (dataShorts[offsetSeed + (int) (offsetKey ^ 0x6fa2494f6b365056L)]
                ^ 0x6fa2494f6b365056L) + (int) (lengthKey ^ 0x6fa2494f6b365056L));
          }
        }

        // A length of zero or less skips decoding, so result[0] receives an empty string.
        if (length > 0) {
          // pos starts at the last entry of the run and is decremented per character, so the table
          // is read back to front. It is one entry further when the length was derived.
          state.pos = offsetSeed + length - 2 + (int) (offsetKey ^ 0x6fa2494f6b365056L) + (missing != 0 ? 1 : 0);
          int charSeed = seedKey;
          Object appended;
          try {
            Object[] callArgs = new Object[4];
            callArgs[3] = sb;
            callArgs[2] = charSeed;
            callArgs[1] = seed;
            callArgs[0] = state;
            Object method = ReflectionCache.methodCache.get(-2107390936);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                  (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  41 - ExpandableListView.getPackedPositionGroup(0L)))
                  .getMethod("f", Object.class, int.class, int.class, Object.class);
              ReflectionCache.methodCache.put(-2107390936, method);
            }
            // The helper receives the state, both seeds and the builder, and returns the builder
            // so the first character can be appended to it.
            appended = ((Method) method).invoke(null, callArgs);
          } catch (Throwable t) {
            error = t;
            break decode;
          }
          ((StringBuilder) appended).append(state.cur);
          // prev is kept because each following character is computed relative to the one before
          // it.
          state.prev = state.cur;

          byte[] bytes = dataBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] mapped = new byte[count];
            int j = 0;
            while (j < count) {
              int i6 = sequenceB + 5;
              sequenceA = i6 % 128;
              if (i6 % 2 != 0) {
                mapped[j] = (byte) (int) (bytes[j] & 0x6fa2494f6b365056L);
                continue;
              }
              mapped[j] = (byte) (int) (bytes[j] ^ 0x6fa2494f6b365056L);
              j++;
            }
            bytes = mapped;
          }

          // This flag decides whether the remaining characters are read from dataBytes or from
          // dataShorts.
          int useBytes = bytes != null ? 1 : 0;
          state.idx = 1;
          // Fills the remaining length - 1 characters. Each character is the previous one plus
          // ((value + shift) XOR mask). For example, with prev 100, value 5, shift 0 and mask 0,
          // cur becomes 105.
          while (state.idx < length) {
            if (useBytes != 0) {
              // Only the low 8 bits of the XOR survive the byte cast, and pos moves down one entry
              // per character.
              byte value = (byte) (int) (dataBytes[state.pos--] ^ 0x6fa2494f6b365056L);
              state.cur = (char) (state.prev + ((byte) (value + shift) ^ mask));
              int i6 = sequenceB + 83;
              sequenceA = i6 % 128;
              int i7 = i6 % 2;
            } else {
              short value = (short) (int) (dataShorts[state.pos--] ^ 0x6fa2494f6b365056L);
              state.cur = (char) (state.prev + ((short) (value + shift) ^ mask));
            }
            sb.append(state.cur);
            state.prev = state.cur;
            state.idx++;
          }
        }

        // The method returns void, so the string is handed back through slot 0 of the caller's
        // array.
        result[0] = sb.toString();
        return;
      }
      // Reflective invoke wraps a helper's own exception, so the cause is rethrown when there is
      // one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable t) {
      // Rethrows the throwable unchanged without declaring it, and the return type lets the call
      // sit after throw.
      throw sneakyThrow(t);
    }
  }

  /**
   * Must run before any decodeString call; the static initializer calls it first.
   */
  static void initTables() {
    offsetKey = -564736472;
    lengthKey = 1798721643;
    seedKey = 155749984;
    dataBytes = new byte[]{68, -1, 26, -93, 84, 20, -24, 24, -2, 17, 30, -30, -82, 67, -18, 16, -19, -64, 126, -33, 38, -62, -110, 107, 39, -40, 33, -124, 96, -61, 63, -51, -33, 56, -60, -114, 113, 59, -64, -116, -69, 73, -70, 65, 86, -108, 92, 87, -102, 95, -80, -75, 70, -67, -65, -67, 111, -111, 82, -91, 74, 91, 102, -114, 114, 110, -117, 86, 86, 86, 86, 86, 86, 86};
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any throwable, checked or not, propagates unchanged.
    throw (T) thrown;
  }
}
