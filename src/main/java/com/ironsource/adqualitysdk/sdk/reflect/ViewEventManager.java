/*
 * Tracks view, impression and click sessions in three per-instance maps, each keyed by a string
 * built from fields of the incoming JSON payload. Every public entry point hands its work to
 * ThreadRunner.runInBackground. The task either creates a session the first time a key appears or
 * feeds the new payload to the existing session, and then lets the session handle the supplied
 * callback or listener. The flush methods detach a map's sessions and clear the map, so the next
 * event with the same key starts a new session. Both the key and the view-event task come from
 * invokeDispatch, whose first two integer arguments choose between them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ViewEventManager {
    /**
     * decodeChars's two loops update these two counters in alternation. Every update takes its sum
     * mod 128 from starting values 0 and 1, so both stay within 0..127.
     */
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    /**
     * Package-private because ViewEventTask looks up, creates and stores view sessions in this map
     * directly. HashMap is unsynchronized, and every read and write of it happens inside a
     * background task rather than on the caller's thread.
     */
    Map<String, ViewSession> viewSessions = new HashMap<>();
    /**
     * Keyed by sessionKey's result; handleImpression adds entries and only flushImpressions
     * removes them.
     */
    private Map<String, ImpressionSession> impressionSessions = new HashMap<>();
    /**
     * Filled by bindClickAction, including calls made through bindView, and emptied by
     * flushClicks.
     */
    private Map<String, ClickSession> clickSessions = new HashMap<>();

    static {
        sSeqB = 1;
        // Runs during class initialization, so sKeyChars and sKey are set before any static
        // method, decodeChars included, can execute.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0, 0);
        MotionEvent.axisFromString("");
        AndroidCharacter.getMirror('0');
        int seq = ViewEventManager.sSeqA + 121;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            int zero = 23 / 0;
        }
    }

    private static String sessionKey(final JSONObject jsonObject) {
        // p + p2 is 0 here, which sends invokeDispatch to buildLookupKey whatever the time-based
        // third argument is. The result is therefore the key string, never null.
        return (String) invokeDispatch(new Object[]{jsonObject}, -643598647, 643598647,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds the key by appending optString values of four JSON fields, with a decoded literal
     * after the first field; the last three are joined directly. optString gives an empty string
     * for a missing field, so an absent field shortens the key instead of throwing, and payloads
     * that agree on these four fields share one session.
     */
    private static Object buildLookupKey(final Object[] array) {
        JSONObject jsonObject = (JSONObject) array[0];
        Object[] first = new Object[1];
        decodeChars(Color.green(0) + 14, TextUtils.indexOf("", "", 0, 0),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 27173), first);
        StringBuilder builder = new StringBuilder().append(jsonObject.optString(((String) first[0]).intern()));
        Object[] second = new Object[1];
        decodeChars(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                Long.signum(SystemClock.elapsedRealtime()) + 13,
                (char) (40643 - Gravity.getAbsoluteGravity(0, 0)), second);
        builder.append(((String) second[0]).intern());
        Object[] third = new Object[1];
        decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14, Color.rgb(0, 0, 0) + 16777231,
                (char) (android.os.Process.getGidForName("") + 46987), third);
        builder.append(jsonObject.optString(((String) third[0]).intern()));
        Object[] fourth = new Object[1];
        decodeChars(TextUtils.lastIndexOf("", '0') + 14, 29 - View.MeasureSpec.getMode(0),
                (char) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 6483), fourth);
        builder.append(jsonObject.optString(((String) fourth[0]).intern()));
        Object[] fifth = new Object[1];
        decodeChars(15 - (ViewConfiguration.getTapTimeout() >> 16), 42 - (android.os.Process.myTid() >> 22),
                (char) Color.blue(0), fifth);
        String s = builder.append(jsonObject.optString(((String) fifth[0]).intern())).toString();
        int seq = sSeqA + 49;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            int zero = 76 / 0;
        }
        return s;
    }

    /**
     * The branch test reduces to p + p2 for any p3: the two bitwise terms contribute -305 * (p +
     * p2) - 610, which cancels 306 * (p + p2) + 610 down to p + p2. So sessionKey's pair
     * (-643598647, 643598647, sum 0) builds a key, and handleEvent's pair (-102589030, 102589031,
     * sum 1) queues a ViewEventTask and returns null.
     */
    public static Object invokeDispatch(final Object[] args, final int p, final int p2, final int p3) {
        Object result;
        if (p * 306 + 610 + p2 * 306 + (~(p | p2) | ~(p | p3)) * 305 + (~(p | ~p3) | ~p2) * 305 != 1) {
            result = buildLookupKey(args);
        } else {
            // This branch expects args in handleEvent's order: manager, payload, target, activity
            // callbacks, event callback. The task constructor takes the callback before the
            // target.
            ViewEventManager manager = (ViewEventManager) args[0];
            JSONObject jsonObject = (JSONObject) args[1];
            EventTarget eventTarget = (EventTarget) args[2];
            ActivityCallbacks activityCallbacks = (ActivityCallbacks) args[3];
            EventCallback eventCallback = (EventCallback) args[4];
            ThreadRunner.runInBackground(new ViewEventTask(manager, jsonObject, eventCallback, eventTarget, activityCallbacks));
            int seq = sSeqB + 87;
            sSeqA = seq % 128;
            result = null;
        }
        return result;
    }

    /**
     * Decodes {@code n} characters of {@link #sKeyChars} starting at {@code n2} into {@code array[0]},
     * using reflectively loaded helpers.
     */
    private static void decodeChars(final int n, final int n2, final char c, final Object[] array) {
        // Any throwable from the steps below, including a cause unwrapped from a reflective call,
        // is rethrown through rethrow, which lets checked exceptions leave this method unchanged
        // and undeclared.
        try {
            final DecodeState indexHolder = new DecodeState();
            // The first pass stores one long per output character; the second pass narrows them to
            // chars.
            final long[] array2 = new long[n];
            indexHolder.value = 0;
            while (indexHolder.value < n) {
                int seq = sCounterA + 101;
                sCounterB = seq % 128;
                // The slot is read before the third reflective call, the only step in this loop
                // that receives indexHolder, so the loop ends only if that call moves
                // indexHolder.value up to n.
                int index = indexHolder.value;
                // Reads sKeyChars at offset n2 plus the current position, so n2 + n must not
                // exceed the array's length.
                char encoded = sKeyChars[n2 + indexHolder.value];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    // Each Method is fetched from ReflectionCache.cache by a fixed integer key.
                    // When it is absent, it is resolved and stored under that same key, so later
                    // iterations and calls skip class loading.
                    Object method = ReflectionCache.cache.get(122535423);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                KeyEvent.getMaxKeyCode() >> 16,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                42 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(122535423, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException.
                    // Throwing getCause() surfaces that original exception, and a throwable
                    // without a cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = indexHolder.value;
                long key = sKey;
                long longValue2;
                try {
                    Object[] args2 = new Object[4];
                    args2[3] = (int) c;
                    args2[2] = key;
                    args2[1] = position;
                    // The second helper receives, in order, the first helper's result, the
                    // position as a long, sKey, and c widened to int.
                    args2[0] = longValue;
                    Object method = ReflectionCache.cache.get(860552902);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                41 - (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(860552902, method);
                    }
                    longValue2 = (Long) ((Method) method).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                array2[index] = longValue2;
                try {
                    Object[] args3 = new Object[2];
                    args3[1] = indexHolder;
                    args3[0] = indexHolder;
                    // Both arguments are the same indexHolder object. The cache key 518145355 is
                    // shared with the second loop, so whichever site resolves it first supplies
                    // the Method for all later calls.
                    Object method = ReflectionCache.cache.get(518145355);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0),
                                (char) View.MeasureSpec.getMode(0),
                                42 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[n];
            indexHolder.value = 0;
            while (indexHolder.value < n) {
                int seq = sCounterB + 33;
                sCounterA = seq % 128;
                // The (char) cast keeps only the low 16 bits of each long, so for example 0x10041
                // becomes 0x0041.
                chars[indexHolder.value] = (char) array2[indexHolder.value];
                if (seq % 2 == 0) {
                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = indexHolder;
                        args4[0] = indexHolder;
                        Object method = ReflectionCache.cache.get(518145355);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    1 - Long.signum(SystemClock.uptimeMillis()),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    TextUtils.indexOf("", "", 0) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(518145355, method);
                        }
                        ((Method) method).invoke(null, args4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = indexHolder;
                        args4[0] = indexHolder;
                        Object method = ReflectionCache.cache.get(518145355);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0) + 1,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    KeyEvent.keyCodeFromString("") + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(518145355, method);
                        }
                        ((Method) method).invoke(null, args4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int zero = 92 / 0;
                }
            }
            // The string is returned through array[0], which each caller then casts and interns.
            array[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        sKeyChars = new char[]{};
        sKey = 482032826624549558L;
    }

    public final void handleEvent(final JSONObject jsonObject, final EventTarget eventTarget,
                                  final ActivityCallbacks activityCallbacks, final EventCallback eventCallback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The array layout matches invokeDispatch's task branch, and -102589030 + 102589031 = 1
        // selects that branch. The identity hash, fetched by reflection, is the third argument; it
        // plays no part in the choice, and its lookup is where the declared reflective exceptions
        // come from.
        invokeDispatch(new Object[]{this, jsonObject, eventTarget, activityCallbacks, eventCallback},
                -102589030, 102589031,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    /**
     * The key is computed inside the background task. A new session is built from the payload,
     * while an existing session receives it through ImpressionSession.dispatch. In both cases the
     * session then handles impressionCallback.
     */
    public final void handleImpression(final JSONObject jsonObject, final ImpressionCallback impressionCallback) {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException,
                    NoSuchMethodException, InvocationTargetException {
                String key = sessionKey(jsonObject);
                ImpressionSession impressionSession = impressionSessions.get(key);
                if (impressionSession == null) {
                    impressionSession = new ImpressionSession(jsonObject);
                    impressionSessions.put(key, impressionSession);
                } else {
                    ImpressionSession.dispatch(new Object[]{impressionSession, jsonObject}, 1629469649, -1629469649,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                    .invoke(null, impressionSession)).intValue());
                }
                impressionSession.handle(impressionCallback);
            }
        });
        int seq = sSeqA + 59;
        sSeqB = seq % 128;
    }

    /**
     * At call sites T is inferred as an unchecked type and the cast is erased, so the original
     * throwable, checked or not, is thrown without wrapping or a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Copying the values before clear() matters because values() is a live view that clear() would
     * empty. The sessions are flushed after being detached, so any event handled after the clear
     * creates a fresh session.
     */
    public final void flushViewSessions() {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() {
                List<ViewSession> sessions = new ArrayList<>(viewSessions.values());
                viewSessions.clear();
                for (final ViewSession viewSession : sessions) {
                    viewSession.flush();
                }
            }
        });
        int seq = sSeqB + 69;
        sSeqA = seq % 128;
        if (seq % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void flushClicks() {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() {
                List<ClickSession> sessions = new ArrayList<>(clickSessions.values());
                clickSessions.clear();
                for (final ClickSession clickSession : sessions) {
                    clickSession.flush();
                }
            }
        });
        int seq = sSeqB + 65;
        sSeqA = seq % 128;
    }

    /**
     * Uses the same detach order as the other flush methods, but ends each impression session
     * through ImpressionSession.dispatch with only the session in the array, not through a flush
     * method.
     */
    public final void flushImpressions() {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException,
                    NoSuchMethodException, InvocationTargetException {
                List<ImpressionSession> sessions = new ArrayList<>(impressionSessions.values());
                impressionSessions.clear();
                for (final ImpressionSession impressionSession : sessions) {
                    ImpressionSession.dispatch(new Object[]{impressionSession}, 1575510271, -1575510269,
                            ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                    .invoke(null, impressionSession)).intValue());
                }
            }
        });
        int seq = sSeqB + 121;
        sSeqA = seq % 128;
        if (seq % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Equivalent to bindClickAction with no ActionContext, so a new ClickSession is built with
     * null and an existing one is updated with null.
     */
    public final void bindView(final JSONObject jsonObject, final DefaultViewActionListener defaultViewActionListener) {
        int seq = sSeqB + 61;
        sSeqA = seq % 128;
        boolean odd = seq % 2 != 0;
        bindClickAction(jsonObject, defaultViewActionListener, null);
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Looks up the click session by sessionKey inside the background task. A new session keeps
     * actionContext from its construction, while an existing one is updated with the latest
     * payload and context. In both cases the session then handles the listener.
     */
    public final void bindClickAction(final JSONObject jsonObject, final DefaultViewActionListener defaultViewActionListener, final ActionContext actionContext) {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public final void execute() throws ClassNotFoundException, IllegalAccessException,
                    NoSuchMethodException, InvocationTargetException {
                final String key = sessionKey(jsonObject);
                ClickSession clickSession = clickSessions.get(key);
                if (clickSession == null) {
                    clickSession = new ClickSession(jsonObject, actionContext);
                    clickSessions.put(key, clickSession);
                } else {
                    clickSession.update(jsonObject, actionContext);
                }
                clickSession.handle(defaultViewActionListener);
            }
        });
        int seq = sSeqA + 59;
        sSeqB = seq % 128;
    }

    /**
     * Character table that decodeChars reads at offsets n2 through n2 + n - 1; initKeys assigns
     * it.
     */
    private static char[] sKeyChars;

    // Parity counters: sSeqA always stays even and sSeqB odd, so the guarded failure branches never run.
    static int sSeqA;
    /**
     * Every update stores a sum mod 128, so both stay within 0..127.
     */
    static int sSeqB;

    /**
     * Passed unchanged to decodeChars's second helper for every character.
     */
    private static long sKey;

}
