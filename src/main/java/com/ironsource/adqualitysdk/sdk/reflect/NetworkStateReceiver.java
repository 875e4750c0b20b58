/*
 * Tracks connectivity changes for a set of ConnectivityListener objects. The constructor registers
 * the instance with the application context for one intent action, and each broadcast is wrapped
 * in a ReceiveRunnable and handed to ThreadRunner rather than worked on inside onReceive. The task
 * classes in this package set or clear the synchronized registered flag through updateRegistered,
 * and RegisterTask also notifies listeners. The listener set and the flag share the instance
 * monitor, while notification and dispatch iterate a copy, so listeners can be added or removed in
 * the meantime. Strings for logging, the intent action and the system service name are produced at
 * run time by decodeString, whose per-character steps are reflected methods cached in
 * ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkStateReceiver extends BroadcastReceiver {
  /**
   * Always the application context, so the receiver never keeps a shorter-lived context such as an
   * Activity alive.
   */
  private Context context;
  /**
   * Only changed through setRegistered. The constructor leaves it false even though it registers
   * the receiver, and the task classes set or clear it later.
   */
  private boolean registered;
  /**
   * Guarded by this instance's monitor. Code that iterates it takes a copy via copyListeners
   * instead of holding the lock.
   */
  private Set<ConnectivityListener> listeners;

  /**
   * Does not clear the registered flag. Android throws IllegalArgumentException if this receiver
   * is not currently registered with the context.
   */
  public final void unregister() {
    context.unregisterReceiver(this);
  }

  /**
   * Iterates a snapshot, so a listener that adds or removes listeners inside notifyChange causes
   * no ConcurrentModificationException. Listeners added during the loop are not called in this
   * round.
   */
  public final void notifyAllListeners() {
    Iterator it = copyListeners().iterator();

    while(it.hasNext()) {
      ConnectivityListener listener = (ConnectivityListener)it.next();
      listener.notifyChange();
    }

  }

  public final synchronized boolean isRegistered() {
    return this.registered;
  }

  private synchronized void setRegistered(boolean registered) {
    this.registered = registered;
  }

  /**
   * Static bridge so the task classes in this package can set the private synchronized flag.
   */
  static void updateRegistered(NetworkStateReceiver receiver, boolean registered) {
    receiver.setRegistered(registered);
  }

  /**
   * Forwards to isConnected, so the result is false when the context is null or when no active
   * network reports itself connected.
   */
  static boolean checkConnected(NetworkStateReceiver receiver, Context context) {
    return isConnected(context);
  }

  /**
   * Returns the string decoded once in the static initializer.
   */
  static String getDecodedString() {
    return decodedString;
  }

  public NetworkStateReceiver(Context context) {
    this.registered = false;
    this.listeners = new HashSet();
    // Assigned before registerReceiver below, so registration and later system service lookups use
    // the application context.
    this.context = context.getApplicationContext();
    Object[] message = new Object[1];
    // decodeString writes its output into message[0]. The text is interned and logged before any
    // registration happens.
    decodeString(true, new int[]{}, "", message);
    Logger.logErrorQuiet(decodedString, ((String) message[0]).intern());
    IntentFilter filter = new IntentFilter();
    Object[] action = new Object[1];
    decodeString(true, new int[]{}, "", action);
    // The filter carries a single decoded action. Because registration happens here, broadcasts
    // can arrive before any caller has added a listener.
    filter.addAction(((String) action[0]).intern());
    this.context.registerReceiver(this, filter);
  }

  /**
   * Duplicates are ignored because listeners is a HashSet, with equality following the listener's
   * own equals.
   */
  public final synchronized void addListener(com.ironsource.adqualitysdk.sdk.reflect.ConnectivityListener listener) {
    this.listeners.add(listener);
  }

  public final synchronized void removeListener(com.ironsource.adqualitysdk.sdk.reflect.ConnectivityListener listener) {
    this.listeners.remove(listener);
  }

  /**
   * Returns null for a null context. Otherwise it fetches the system service named by the decoded
   * string, casts it to ConnectivityManager and returns its active network info, which may itself
   * be null.
   */
  private static NetworkInfo getActiveNetwork(Context context) {
    if (context == null) {
      return null;
    }
    Object[] service = new Object[1];
    decodeString(true, new int[]{}, "", service);
    return ((ConnectivityManager)context.getSystemService(((String) service[0]).intern())).getActiveNetworkInfo();
  }

  /**
   * True only when an active network exists and reports isConnected. In that case a debug message
   * is built from a decoded prefix, the network type name and a decoded suffix.
   */
  private static boolean isConnected(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    if(info != null) {
      if(info.isConnected()) {
        Object[] prefix = new Object[1];
        decodeString(true, new int[]{}, "", prefix);
        String message = ((String) prefix[0]).intern() + info.getTypeName();
        Object[] suffix = new Object[1];
        decodeString(false, new int[]{}, "", suffix);
        Logger.logDebug(decodedString, message + ((String) suffix[0]).intern());
        return true;
      }
    }

    return false;
  }

  /**
   * Passes this receiver to dispatch together with an int obtained by reflectively invoking a
   * one-argument static method on it. Reflection failures propagate as the declared checked
   * exceptions.
   */
  public final void register() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Class cls = Class.forName(""); Class parameterTypes[] = {Object.class};
    Method method = cls.getMethod("", parameterTypes);
    dispatch(new Object[]{this},1659983996,-1659983996,((Integer)method.invoke(null, this)).intValue());
  }

  /**
   * Both counters are only ever assigned values reduced modulo 128, so after their first update
   * they stay within 0 to 127.
   */
  static int opCounterA = 1;
  static int opCounterB = 0;

  // Walks a snapshot of the listeners without calling anything on them.
  public static Object dispatch(Object[] args, int id, int key, int seed) {

    // args[0] must be a NetworkStateReceiver. Any other type throws ClassCastException, and an
    // empty array throws ArrayIndexOutOfBoundsException.
    NetworkStateReceiver receiver = (NetworkStateReceiver)args[0];

    Iterator it = receiver.copyListeners().iterator();
    opCounterA = (opCounterB + 93) % 128;

    while (it.hasNext()) {
      opCounterA = (opCounterB + 13) % 128;
      it.next();
    }
    return null;
  }

  /**
   * The copy is taken under the monitor, so callers can iterate it without the lock while
   * addListener and removeListener carry on.
   */
  private synchronized Set<ConnectivityListener> copyListeners() {
    return new HashSet(this.listeners);
  }

  /**
   * The parity of decodeCounterB chooses between the two per-character routines and between the
   * two rotation branches in decodeString.
   */
  private static int decodeCounterA = 0;
  private static int decodeCounterB = 1;
  /**
   * meta is read in order as start position, length, key and rotation offset, so it needs at least
   * four entries. The output goes into result[0]. Steps run in a fixed order: map the table, slice
   * it, apply the optional per-character transform driven by data, rotate, optionally reverse,
   * then subtract the key.
   */
  private static void decodeString(boolean reverse, int[] meta, String data, Object[] result) {
    try {

      // When data is null there are no flag bytes, and the per-character transform below is
      // skipped.
      byte[] flip = data == null ? null : data.getBytes("");
      DecodeState cursor = new DecodeState();

      int pos = meta[0];
      int len = meta[1];
      int key = meta[2];
      int offset = meta[3];

      char[] bytes = decodeTable;
      try {

        // Every table character is mapped through a one-int static method found by reflection. The
        // Method is cached in ReflectionCache.methods under a fixed key, so the class and method
        // lookup happens only on the first miss.
        if (bytes != null) {
          int tableLength = bytes.length;
          char[] tmp = new char[tableLength];
          for (int i = 0; i < tableLength; i++){
            Object[] args = {(int) bytes[i]};
            Object method = ReflectionCache.methods.get(123012079);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              float zeroLength = PointF.length(0.0F, 0.0F);
              long cpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                  (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                  42 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                  .getMethod("", int.class);
              ReflectionCache.methods.put(123012079, method);
            }
            tmp[i] = (Character) ((Method) method).invoke(null, args);
          }
          bytes = tmp;
        }

        char[] bytesDecoded = new char[len];
        // Copies len characters starting at pos. If pos plus len runs past the table, arraycopy
        // throws, and that exception reaches the caller through sneakyThrow.
        System.arraycopy(bytes, pos, bytesDecoded, 0, len);

        if (flip != null){
          decodeCounterA = (decodeCounterB + 87) % 128;
          char[] xor = new char[len];
          cursor.index = 0;
          char previous = '\0';
          // Each output character is computed from the current input character and the previous
          // output character, starting from '\0', so every result depends on all earlier ones.
          // Which of the two reflected routines is used depends on the flag byte at that index and
          // on the parity of decodeCounterB.
          while (cursor.index < len) {
            decodeCounterA = (decodeCounterB + 51) % 128;
            int index = cursor.index;
            if (decodeCounterB % 2 != 0 ? flip[index] != 1 : flip[index] != 0) {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) bytesDecoded[index];
              Object method = ReflectionCache.methods.get(1186866459);
              if (method == null) {
                int emptyIndex = TextUtils.indexOf("", "");
                char touchSlop = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long uptime = SystemClock.elapsedRealtime();
                method = ((Class) ReflectionCache.loadClass(emptyIndex, touchSlop,
                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 40))
                    .getMethod("", int.class, int.class);
                ReflectionCache.methods.put(1186866459, method);
              }
              xor[index] = (Character) ((Method) method).invoke(null, args);
            } else {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) bytesDecoded[index];
              Object method = ReflectionCache.methods.get(-1475644584);
              if (method == null) {
                int jumpTap = ViewConfiguration.getJumpTapTimeout() >> 16;
                char metaMask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                float zeroLength = PointF.length(0.0F, 0.0F);
                method = ((Class) ReflectionCache.loadClass(jumpTap, metaMask,
                    41 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)))
                    .getMethod("", int.class, int.class);
                ReflectionCache.methods.put(-1475644584, method);
              }
              xor[index] = (Character) ((Method) method).invoke(null, args);
            }

            // previous is updated before the step call. The loop relies on that reflected call to
            // change cursor.index, since nothing else in the loop does; cursor is passed as both
            // arguments.
            previous = xor[cursor.index];
            Object[] stepArgs = new Object[2];
            stepArgs[1] = cursor;
            stepArgs[0] = cursor;
            Object step = ReflectionCache.methods.get(-811294887);
            if (step == null) {
              int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
              float zeroLength = PointF.length(0.0F, 0.0F);
              step = ((Class) ReflectionCache.loadClass(measureSpec,
                  (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                  android.os.Process.getGidForName("") + 42))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(-811294887, step);
            }
            ((Method) step).invoke(null, stepArgs);
            decodeCounterA = (decodeCounterB + 95) % 128;
          }

          bytesDecoded = xor;
        }

        if (offset > 0) {
          decodeCounterA = (decodeCounterB + 11) % 128;
          // Taken when decodeCounterB is even. The odd case uses the plain rotation in the else
          // branch.
          if ((decodeCounterB % 2 == 0 ? '\n' : 'T') != 'T') {
            char[] copy = new char[len];
            System.arraycopy(bytesDecoded, 0, copy, 1, len);
            System.arraycopy(copy, 1, bytesDecoded, len >> offset, offset);
            System.arraycopy(copy, offset, bytesDecoded, 1, len >>> offset);
          } else {
            // Left rotation by offset: for len 5, offset 2 and chars abcde, x is 3, so the first
            // two chars land at positions 3 and 4 and the last three at 0 to 2, giving cdeab.
            char[] copy = new char[len];
            System.arraycopy(bytesDecoded, 0, copy, 0, len);
            int x = len - offset;
            System.arraycopy(copy, 0, bytesDecoded, x, offset);
            System.arraycopy(copy, offset, bytesDecoded, 0, x);
          }

          decodeCounterA = (decodeCounterB + 89) % 128;
        }

        // Reversal runs after rotation, so with reverse true the rotated cdeab becomes baedc.
        if (reverse) {
          decodeCounterB = (decodeCounterA + 85) % 128;
          char[] reversed = new char[len];
          int i;
          for(i = 0; i < len; ++i) {
            reversed[i] = bytesDecoded[len - i - 1];
          }

          bytesDecoded = reversed;
        }

        // Subtracts the key from each char code; for example, key 3 turns 'd' into 'a'. A key of
        // zero or below leaves the chars unchanged.
        if (key > 0) {
          for(int i = 0; i < len; ++i) {
            bytesDecoded[i] = (char)(bytesDecoded[i] - meta[2]);
          }
        }
        result[0] = new String(bytesDecoded);
      } catch (Throwable e) {
        // Reflective calls wrap failures in InvocationTargetException, so the underlying cause is
        // rethrown when present instead of the wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable e) {
      // Rethrows checked and unchecked throwables alike without wrapping them, so callers see the
      // original exception type.
      throw sneakyThrow(e);
    }
  }

  /**
   * Set once by the static initializer and passed as the first argument to each Logger call in
   * this class.
   */
  static String decodedString;

  private static char[] decodeTable;

  static void initDecodeTable() {
    decodeTable = new char[]{};
  }

  static {
    // The table must be set before decodeString runs, because decodeString reads decodeTable in
    // its first step.
    initDecodeTable();
    int[] meta = new int[]{};
    String data = "";
    Object[] result = new Object[1];
    decodeString(true,meta,data,result);
    decodedString = ((String)result[0]).intern();
    opCounterB = (opCounterA + 1) % 128;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Intent and context are captured in a ReceiveRunnable and handed to ThreadRunner along with
    // the current time truncated to int. onReceive itself does nothing beyond creating and posting
    // it.
    ReceiveRunnable receiveRunnable = new ReceiveRunnable(this, intent, context);
    ThreadRunner.postToBackgroundFromArgs(new Object[]{receiveRunnable},1142194109,-1142194109,(int) System.currentTimeMillis());
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }

}
