/*
 * Turns ad-quality events into listener callbacks and reports that run on a given Handler, and
 * filters and samples tracked events before they are sent. Public post methods each obtain an
 * event name from decodeString and pass it to postEvent, which queues a Task on the handler; the
 * Task goes through deliver to deliverEvent. deliverEvent lets the registered AdEventCallbacks
 * enrich the event, splits the region and metadata fields into a separate object and hands both to
 * the EventReporter. The track and queue entry points all go through dispatch, which routes on
 * three integers either to the posting path or to sendEventInternal, where a shared set of
 * version-plus-bundle keys and a percentage sample rate decide whether an event is built, passed
 * to callbacks and reported. Static counters kept modulo 128 are updated by almost every method,
 * and the static keys must be set by initStatics before any string is decoded.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final and stateful: each instance owns its own callback set and its own set of keys already
 * sent, while the decoding keys and counters are static and shared by all instances.
 */
public final class AdEventDispatcher
{
    /**
     * Looper queue on which every event posted through postEvent is delivered, so callbacks and
     * reports run in the order the events were posted.
     */
    private Handler handler;
    /**
     * Receives the split event and metadata from deliverEvent, and the sampled events from
     * sendEventInternal.
     */
    private EventReporter reporter;
    /**
     * Stays null until setListener is called; the displayed and closed notifications then do
     * nothing.
     */
    private ISAdQualityAdListener listener;
    /**
     * Registered enrichers; a HashSet, so a callback equal to one already present is kept only
     * once, and iteration order is unspecified.
     */
    private Set<AdEventCallback> callbacks = new HashSet<>();
    /**
     * Keys of the form version, decoded separator, bundle id that sendEventInternal has let
     * through; every access is inside a block synchronized on this set.
     */
    private Set<String> sentKeys = new HashSet<>();

    /**
     * Source characters that decodeChars indexes from a start offset; set by initStatics.
     */
    private static char[] charTable;
    /**
     * Combined with a fixed constant in decodeString to XOR each decoded value.
     */
    private static long xorKeyA;
    /**
     * Passed with each character and its index to the mixing step in decodeChars.
     */
    private static long xorKeyB;
    /**
     * Counters kept in the range 0 to 127; the instance methods update the first two and the
     * decoders update the last two.
     */
    private static int stateCounterPrev, stateCounter, callIndex = 1, callSeed;

    static {
        stateCounterPrev = 1;
        // Has to run before anything else in this class, because both decoders read the keys and
        // the table that it sets.
        initStatics();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getTapTimeout();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.getMaxKeyCode();
        TextUtils.getOffsetAfter("", 0);
        View.resolveSize(0, 0);
        android.os.Process.getGidForName("");
        int next = stateCounter + 25;
        stateCounterPrev = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The listener starts out null and the callback set empty, so events delivered before
     * setListener or addCallback are reported but reach no listener or enricher.
     */
    public AdEventDispatcher(Handler handler, EventReporter reporter) {
        this.reporter = reporter;
        this.handler = handler;
    }

    // Selects the operation encoded by the three numeric arguments
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        // The complements of mask and hash feed the bitwise terms below, and the weighted sum of
        // those terms gives a small selector.
        int notMask = ~mask;
        int notHash = ~hash;
        int selector = key * 989 + mask * -987 + (~(notMask | notHash | key) | ~(key | mask | hash)) * 988
                + (key | notMask) * -988
                + (~(key | notHash | mask) | (~(hash | notMask) | ~(~key | notMask))) * 988;
        Object result = null;
        // A selector of 1 or 2 posts an event and expects args to be {dispatcher, JSONObject}; any
        // other value goes to sendEventInternal, which expects the seven-element array built by
        // trackEvent and trackEventForced.
        if (selector != 1) {
            if (selector != 2) {
                // The result is null on every path, because sendEventInternal always returns null.
                result = sendEventInternal(args);
            } else {
                // Gets its event name from a code derived from the process id; an id below 2^22
                // shifts to 0, giving 5557.
                AdEventDispatcher adEventDispatcher = (AdEventDispatcher) args[0];
                JSONObject event = (JSONObject) args[1];
                int next = stateCounterPrev + 115;
                stateCounter = next % 128;
                int parity = next % 2;
                int code = (android.os.Process.myPid() >> 22) + 5557;
                Object[] holder = new Object[1];
                decodeString("", code, holder);
                // The name is interned and then queued on the handler like the names in the public
                // post methods.
                adEventDispatcher.postEvent(((String) holder[0]).intern(), event);
                int next2 = stateCounter + 89;
                stateCounterPrev = next2 % 128;
                int parity2 = next2 % 2;
            }
        } else {
            // Same posting steps as the branch above, except that the name code is 28151 minus the
            // key code of an empty key name.
            AdEventDispatcher adEventDispatcher = (AdEventDispatcher) args[0];
            JSONObject event = (JSONObject) args[1];
            int next = stateCounterPrev + 111;
            stateCounter = next % 128;
            int parity = next % 2;
            int code = 28151 - KeyEvent.keyCodeFromString("");
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            adEventDispatcher.postEvent(((String) holder[0]).intern(), event);
            int next2 = stateCounter + 49;
            stateCounterPrev = next2 % 128;
            int parity2 = next2 % 2;
        }
        return result;
    }

    /**
     * Static bridge called by the Task queued in postEvent, so the private deliverEvent runs on
     * the handler thread and not on the thread that posted.
     */
    static void deliver(AdEventDispatcher dispatcher, String event, JSONObject ev) {
        int next = stateCounter + 7;
        stateCounterPrev = next % 128;
        int parity = next % 2;
        dispatcher.deliverEvent(event, ev);
        int next2 = stateCounter + 99;
        stateCounterPrev = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Replaces the previous listener; passing null stops the displayed and closed notifications.
     */
    public final void setListener(ISAdQualityAdListener listener) {
        int current = stateCounterPrev;
        int next = current + 89;
        stateCounter = next % 128;
        int parity = next % 2;
        this.listener = listener;
        int next2 = current + 43;
        stateCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 62 : 34) != 34) {
            try {
                int trap = 88 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void notifyAdDisplayed(final JSONObject event) {
        // optInt returns 0 when the type field is missing or not numeric, and that 0 is passed to
        // ISAdQualityAdType.fromInt as is.
        int adType = event.optInt(JsonKeys.json);
        // Reads the field once, so the null check and the call use the same listener even if
        // setListener runs on another thread in between.
        ISAdQualityAdListener current = listener;

        if (current != null) {
            int next = stateCounter + 19;
            stateCounterPrev = next % 128;
            if ((next % 2 == 0 ? 92 : 64) != 64) {
                // The region comes from optString, so a missing region is reported as an empty
                // string and not as null.
                current.adDisplayed(event.optString(JsonKeys.region), ISAdQualityAdType.fromInt(adType));
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current.adDisplayed(event.optString(JsonKeys.region), ISAdQualityAdType.fromInt(adType));
            }
        }
        int next = stateCounter + 63;
        stateCounterPrev = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Mirrors notifyAdDisplayed for the closed callback: same region and type fields with the same
     * defaults, and nothing happens while no listener is set.
     */
    public final void notifyAdClosed(final JSONObject event) {
        int next = stateCounterPrev + 93;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            ISAdQualityAdListener current = listener;
            int state;
            try {
                ((Object) null).hashCode();
                state = current != null ? 30 : 16;
            } catch (Throwable e) {
                throw e;
            }
            if (state == 16) {
                return;
            }
        } else if (listener == null) {
            return;
        }
        // Unlike notifyAdDisplayed, this reads the listener field again instead of using a local
        // copy.
        listener.adClosed(event.optString(JsonKeys.region), ISAdQualityAdType.fromInt(event.optInt(JsonKeys.json)));
        int next2 = stateCounterPrev + 55;
        stateCounter = next2 % 128;
        int parity = next2 % 2;
    }

    /**
     * Posts the event under a name whose code depends on the counter's parity; both codes are
     * built from the platform's minimum fling velocity.
     */
    public final void postDefaultEvent(final JSONObject ev) {
        int next = stateCounterPrev + 95;
        stateCounter = next % 128;
        Object name;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int code = 30311 - ViewConfiguration.getMinimumFlingVelocity() * 96;
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            name = holder[0];
        } else {
            // The fling velocity is far below 2^16, so shifting it right by 16 gives 0 and the
            // code is 29567.
            int code = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29567;
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            name = holder[0];
        }
        // Interning keeps a single String instance for each event name across repeated posts.
        postEvent(((String) name).intern(), ev);
    }

    /**
     * Posts the event under a name whose code is 12157 minus the key-repeat timeout shifted right
     * by 16 bits.
     */
    public final void postFallbackEvent(final JSONObject ev) {
        int next = stateCounterPrev + 41;
        stateCounter = next % 128;
        int parity = next % 2;
        // The key-repeat timeout in milliseconds is below 2^16, so the shift gives 0 and the code
        // is 12157.
        int code = 12157 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] holder = new Object[1];
        decodeString("", code, holder);
        postEvent(((String) holder[0]).intern(), ev);
        int next2 = stateCounterPrev + 99;
        stateCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 51 : 32) != 32) {
            try {
                int trap = 45 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts the event under a name whose code is 32260 minus the axis number that MotionEvent
     * reports for an empty label.
     */
    public final void postTimedEvent(final JSONObject ev) {
        int next = stateCounterPrev + 55;
        stateCounter = next % 128;
        int parity = next % 2;
        int code = 32260 - MotionEvent.axisFromString("");
        Object[] holder = new Object[1];
        decodeString("", code, holder);
        postEvent(((String) holder[0]).intern(), ev);
        int next2 = stateCounter + 55;
        stateCounterPrev = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts the event under a name chosen by the counter's parity; the second branch adds the caps
     * mode of an empty string to 1487.
     */
    public final void postCustomEvent(final JSONObject ev) {
        int next = stateCounterPrev + 115;
        stateCounter = next % 128;
        Object name;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int code = 19549 % TextUtils.getCapsMode("", 0, 1);
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            name = holder[0];
        } else {
            int code = TextUtils.getCapsMode("", 0, 0) + 1487;
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            name = holder[0];
        }
        postEvent(((String) name).intern(), ev);
    }

    /**
     * Posts the event under a name whose code is derived from the current thread's CPU time.
     */
    public final void postRetryEvent(final JSONObject ev) {
        int next = stateCounter + 85;
        stateCounterPrev = next % 128;
        int parity = next % 2;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The three-way comparison gives 1 for any thread time above -1, so for the non-negative
        // times the clock returns the code is 36919.
        int code = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 36918;
        Object[] holder = new Object[1];
        decodeString("", code, holder);
        postEvent(((String) holder[0]).intern(), ev);
        int next2 = stateCounterPrev + 99;
        stateCounter = next2 % 128;
        int parity2 = next2 % 2;
    }


    /**
     * Only queues the work and returns at once; callbacks and reporting happen later on the
     * handler's thread, and the JSONObject is changed there, so a caller should not reuse it after
     * posting.
     */
    public final void postEvent(final String event, final JSONObject ev) {
        final AdEventDispatcher dispatcher = this;
        // Captures the dispatcher, the name and the object for the Task, which calls back through
        // the static deliver bridge.
        handler.post(new Task() {
            @Override
            public final void execute() {
                AdEventDispatcher.deliver(dispatcher, event, ev);
            }
        });
        int next = stateCounterPrev + 47;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Runs on the handler thread; changes ev in place, first through callback merges and then by
     * removing the region and metadata fields.
     */
    private void deliverEvent(final String event, final JSONObject ev) {
        // Callbacks run before the split, so fields they merge in, region and metadata included,
        // are moved into meta as well.
        notifyCallbacks(event, ev);

        // Moves the identifying fields into a separate object for the report
        JSONObject meta = new JSONObject();
        try {
            // remove returns null for a missing key, and JSONObject.put with a null value stores
            // no mapping, so a missing field is simply missing in meta.
            meta.put(JsonKeys.region, ev.remove(JsonKeys.region));
            meta.put(JsonKeys.metadata, ev.remove(JsonKeys.metadata));
        }
        catch (JSONException e) {
            // If put throws, the event is still reported, with whatever fields reached meta before
            // the failure.
            reporter.reportEvent(event, ev, meta);
            return;
        }
        int next = stateCounterPrev + 61;
        stateCounter = next % 128;
        int parity = next % 2;
        // Reached on success; ev now holds only the fields that were not split off.
        reporter.reportEvent(event, ev, meta);
    }

    /**
     * Tracks an event without an extra payload and without forcing, so the key filter in
     * sendEventInternal applies in full.
     */
    public final void trackEvent(String event, String bundleId, String version,
                                 String dataSource) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int next = stateCounter + 31;
        stateCounterPrev = next % 128;
        int parity = next % 2;
        // Positions match the casts in sendEventInternal: dispatcher, event, bundle id, version,
        // data source, a null event object and force false.
        dispatch(new Object[]{this, event, bundleId, version, dataSource, null, Boolean.valueOf(false)},
                -1260838682, 1260838682,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
        int next2 = stateCounter + 109;
        stateCounterPrev = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Called from dispatch with the seven-element array; filters by key, then samples, then
     * builds, enriches and reports the event, and returns null in every case.
     */
    private static Object sendEventInternal(Object[] args)
    {
        AdEventDispatcher adEventDispatcher = (AdEventDispatcher) args[0];
        String event = (String) args[1];
        String bundleId = (String) args[2];
        String version = (String) args[3];
        String dataSource = (String) args[4];
        JSONObject eventObject = (JSONObject) args[5];
        boolean force = (Boolean) args[6];

        // The check and the add happen under one lock, so two threads with the same key cannot
        // both see it as new.
        synchronized (adEventDispatcher.sentKeys) {
            // The key is version, a decoded separator and bundle id, so the same bundle id under
            // another version counts as a different key.
            StringBuilder keyBuilder = new StringBuilder().append(version);
            int code = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51383;
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            String key = keyBuilder.append(((String) holder[0]).intern()).append(bundleId).toString();
            // Skips only a repeat: with the key already present, force false and sending disabled
            // it returns; if any of the three differs, for example force true, it goes on.
            if (adEventDispatcher.sentKeys.contains(key) && !force && !SdkConfig.getInstance().isSendingEnabled()) {
                return null;
            }
            // Adding a key that is already present leaves the set unchanged.
            adEventDispatcher.sentKeys.add(key);
        }

        // Math.random() times 100 falls in [0, 100), so a rate of 25 lets about a quarter of
        // events through, 100 lets every one through and 0 lets none through.
        if (Math.random() * 100.0 < getSampleRate()) {
            // EventReporter.dispatch builds the event JSONObject from the five tracked values; the
            // current time cast to int is its third selector argument.
            JSONObject ev = (JSONObject) EventReporter.dispatch(
                    new Object[]{event, bundleId, version, dataSource, eventObject},
                    2050719144, -2050719140, (int) System.currentTimeMillis());
            int code = 28018 - ImageFormat.getBitsPerPixel(0);
            Object[] holder = new Object[1];
            decodeString("", code, holder);
            // Callbacks see and may enrich the event before it is reported, the same order
            // deliverEvent uses.
            adEventDispatcher.notifyCallbacks(((String) holder[0]).intern(), ev);
            EventReporter reporter = adEventDispatcher.reporter;
            // The priority of the calling thread is shifted into this code; a priority from -20 to
            // 19 plus 20 gives 0 to 39, which shifts to 0, so the code is 28019.
            int reportCode = 28019 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] reportHolder = new Object[1];
            decodeString("", reportCode, reportHolder);
            // Runs on the calling thread and not through the handler; report is a different entry
            // point from the reportEvent used by deliverEvent.
            reporter.report(((String) reportHolder[0]).intern(), ev);
            return null;
        }
        // The event was not sampled: an 11-character tag is decoded from the character table at
        // offset 0, and the code takes this path without building or reporting the event.
        int length = Color.alpha(0) + 11;
        int offset = ExpandableListView.getPackedPositionGroup(0L);
        char charKey = (char) (54894 - Color.argb(0, 0, 0, 0));
        Object[] tagHolder = new Object[1];
        decodeChars(length, offset, charKey, tagHolder);
        String tag = ((String) tagHolder[0]).intern();
        int messageCode = (android.os.Process.myPid() >> 22) + 27823;
        Object[] messageHolder = new Object[1];
        decodeString("", messageCode, messageHolder);
        // Logs a decoded message through Logger.logErrorQuiet and then returns null like the other
        // paths.
        Logger.logErrorQuiet(tag, ((String) messageHolder[0]).intern());
        return null;
    }

    /**
     * Gives every registered callback a chance to return extra fields, which are merged into ev in
     * place.
     */
    private void notifyCallbacks(String event, JSONObject ev)
    {
        // Loops over a copy, so a callback that calls addCallback during the loop does not break
        // the iteration; a callback added that way is first called on the next event.
        for (AdEventCallback ob : new HashSet<>(callbacks)) {
            int evenFlag = 0;
            // Each callback gets the same ev object, so it also sees the fields merged in by
            // callbacks that ran before it.
            JSONObject adData = ob.onEvent(event, ev);
            if (adData != null) {
                int next = stateCounterPrev + 31;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    evenFlag = 1;
                }
                // A null return merges nothing; a non-null result goes into ev through
                // JsonUtils.mergeInto.
                JsonUtils.mergeInto(ev, adData);
                if (evenFlag == 0) {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = stateCounter + 93;
            stateCounterPrev = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Registration is permanent, since nothing in this class removes a callback.
     */
    public final void addCallback(AdEventCallback callback) {
        int next = stateCounterPrev + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        callbacks.add(callback);
        int next2 = stateCounterPrev + 115;
        stateCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Gives the percentage used by the sampling check in sendEventInternal: 100 in debug mode,
     * otherwise the configured rate.
     */
    private static double getSampleRate() {
        int next = stateCounter + 9;
        stateCounterPrev = next % 128;
        int debugNext;
        if ((next % 2 == 0 ? 89 : 55) != 89) {
            if (SdkConfig.getInstance().isDebugMode()) {
                debugNext = stateCounterPrev + 25;
                stateCounter = debugNext % 128;
                int parity = debugNext % 2;
                // With 100, random times 100 is always below the rate, so every tracked event is
                // sampled in debug mode.
                return 100.0;
            }
        } else {
            boolean debug = SdkConfig.getInstance().isDebugMode();
            int debugFlag;
            try {
                int length = ((Object[]) null).length;
                debugFlag = !debug ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (debugFlag != 0) {
                debugNext = stateCounterPrev + 25;
                stateCounter = debugNext % 128;
                int parity = debugNext % 2;
                return 100.0;
            }
        }
        // The configured rate goes to sendEventInternal unclamped, so a value above 100 samples
        // everything and a value of 0 or below samples nothing.
        return SdkConfig.getInstance().getSampleRate();
    }

    /**
     * Sets the static keys and the character table that both decoders read.
     */
    static void initStatics(){
        xorKeyA = 6894602123838319426L;
        charTable = new char[(0)];
        xorKeyB = -7417765020098758410L;
    }

    /**
     * Same route as trackEvent, but the caller supplies the event object and can force the event
     * past the repeat-key check.
     */
    public final void trackEventForced(String event, String bundleId, String version,
                                       String dataSource, JSONObject eventObject, boolean force) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, event, bundleId, version, dataSource, eventObject, Boolean.valueOf(force)},
                -1260838682, 1260838682,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    /**
     * Sends a two-element array, so dispatch has to resolve these constants to one of its posting
     * branches and not to sendEventInternal.
     */
    public final void queueEvent(JSONObject eventObject) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, eventObject}, -1599657242, 1599657244,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    /**
     * Same form as queueEvent with a different key and mask pair, so it reaches the other posting
     * branch of dispatch.
     */
    public final void flushEvent(JSONObject eventObject) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, eventObject}, -847047938, 847047939,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, this)).intValue());
    }

    // Decodes an obfuscated string and stores it in holder[0]
    private static void decodeString(String text, int magicCollectionSize, Object[] holder)
    {
        // Works in two passes over the input: the first turns each character into a masked long,
        // and the second narrows each long back to a char.
        try {
            Object chars;
            if ((text != null ? 45 : 26) != 45) {
                chars = text;
            } else {
                chars = text.toCharArray();
                int next = callSeed + 23;
                callIndex = next % 128;
                int parity = next % 2;
            }
            char[] textChars = (char[]) chars;
            // first holds the code argument and second is the running index; the reflected step
            // method advances second, so the loops only move on through it.
            IntPair data = new IntPair();
            data.first = magicCollectionSize;
            int length = textChars.length;
            // Null input also takes the branch that calls toCharArray.
            long[] longEncoded = new long[length];
            data.second = 0;
            Throwable failure;
            // First pass: runs while second is below the input length, and the second pass starts
            // once it reaches the end.
            while (true) {
                if ((data.second < textChars.length ? 0 : 1) != 0) {
                    // Second pass: resets the index and casts each long to a char, keeping its low
                    // 16 bits.
                    char[] result = new char[length];
                    data.second = 0;
                    while (true) {
                        if ((data.second < textChars.length ? 0 : 1) == 1) {
                            holder[0] = new String(result);
                            return;
                        }
                        int next = callSeed + 57;
                        callIndex = next % 128;
                        int parity = next % 2;
                        result[data.second] = (char) (int) longEncoded[data.second];
                        try {
                            Object[] objGroup = new Object[2];
                            objGroup[1] = data;
                            objGroup[0] = data;
                            // Reflected methods are resolved once and kept in
                            // ReflectionCache.cache under a fixed integer key, so later calls skip
                            // the lookup.
                            Object method = ReflectionCache.cache.get(-453221336);
                            if (method == null) {
                                int classKey = Color.rgb(0, 0, 0) + 16777216;
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(classKey,
                                        (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                        AndroidCharacter.getMirror('0') - 7)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-453221336, method);
                            }
                            ((Method) method).invoke(null, objGroup);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int secondVal = data.second;
                char ch = textChars[data.second];
                long value;
                try {
                    Object[] params = new Object[3];
                    params[2] = data;
                    params[1] = data;
                    params[0] = (int) ch;
                    Object method = ReflectionCache.cache.get(-897560928);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) TextUtils.indexOf("", "", 0, 0), TextUtils.getTrimmedLength("") + 41))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(-897560928, method);
                    }
                    // The reflected call turns the character and the shared state into a long,
                    // which is then masked with the static key.
                    value = (Long) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Stores the value at the index read before the call, because the step method can
                // change data.second.
                longEncoded[secondVal] = value ^ (xorKeyA ^ 0x6491e27535bba3eeL);
                try {
                    Object[] objGroup = new Object[2];
                    objGroup[1] = data;
                    objGroup[0] = data;
                    Object method = ReflectionCache.cache.get(-453221336);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                (char) (android.os.Process.myTid() >> 22), 41 - TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-453221336, method);
                    }
                    ((Method) method).invoke(null, objGroup);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflection wraps exceptions in InvocationTargetException, so the cause is thrown
            // when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes every throwable, checked ones included, through rethrow, so the method needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the character table and stores it in holder[0]
    private static void decodeChars(int charDataSize, int magicValue, char charEncoded, Object[] holder)
    {
        // Builds a string of charDataSize characters taken from charTable starting at magicValue;
        // each character is converted and mixed with its index, xorKeyB and charEncoded, and the
        // result goes into holder[0].
        try {
            DecodeState indexHolder = new DecodeState();
            // Holds one mixed long for each output position; the second pass casts each to a char.
            long[] charObjects = new long[charDataSize];
            indexHolder.index = 0;
            Throwable failure;
            while (true) {
                if ((indexHolder.index < charDataSize ? 1 : 0) != 1) {
                    char[] charArray = new char[charDataSize];
                    indexHolder.index = 0;
                    while (true) {
                        // After the last position the chars become the result string and the
                        // method returns.
                        if ((indexHolder.index < charDataSize ? 82 : 65) != 82) {
                            String resultString = new String(charArray);
                            int done = callSeed + 97;
                            callIndex = done % 128;
                            int parity = done % 2;
                            holder[0] = resultString;
                            return;
                        }
                        charArray[indexHolder.index] = (char) (int) charObjects[indexHolder.index];
                        try {
                            Object[] objGroup = new Object[2];
                            objGroup[1] = indexHolder;
                            objGroup[0] = indexHolder;
                            Object method = ReflectionCache.cache.get(518145355);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.resolveClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
                                        (char) Color.argb(0, 0, 0, 0), TextUtils.indexOf("", '0', 0, 0) + 42))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(518145355, method);
                            }
                            ((Method) method).invoke(null, objGroup);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int next = callSeed + 103;
                callIndex = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    int index = indexHolder.index;
                    char characterAt = charTable[magicValue / indexHolder.index];
                    long charValue;
                    try {
                        Object[] charParams = {(int) characterAt};
                        Object method = ReflectionCache.cache.get(122535423);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    ImageFormat.getBitsPerPixel(0) + 42)).getMethod("", int.class);
                            ReflectionCache.cache.put(122535423, method);
                        }
                        // First reflected step: converts the table character to a long before
                        // mixing.
                        charValue = (Long) ((Method) method).invoke(null, charParams);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long indexResult = indexHolder.index;
                    long xorKeyObject = xorKeyB;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) charEncoded;
                        params[2] = xorKeyObject;
                        params[1] = indexResult;
                        params[0] = charValue;
                        Object method = ReflectionCache.cache.get(860552902);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                    (char) TextUtils.getOffsetBefore("", 0), TextUtils.getOffsetAfter("", 0) + 41))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(860552902, method);
                        }
                        // Second reflected step: mixes that long with its position, xorKeyB and
                        // charEncoded as an int.
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Saved at the index captured before the calls, in the same way as in
                    // decodeString.
                    charObjects[index] = mixed;
                    try {
                        Object[] objGroup = new Object[2];
                        objGroup[1] = indexHolder;
                        objGroup[0] = indexHolder;
                        Object method = ReflectionCache.cache.get(518145355);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    41 - View.resolveSizeAndState(0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(518145355, method);
                        }
                        ((Method) method).invoke(null, objGroup);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                else {
                    int index = indexHolder.index;
                    // The character comes from charTable at magicValue plus the index, so
                    // magicValue is the start offset and charDataSize is how many entries are
                    // read.
                    char characterAt = charTable[magicValue + indexHolder.index];
                    long charValue;
                    try {
                        Object[] charParams = {(int) characterAt};
                        Object method = ReflectionCache.cache.get(122535423);
                        if (method == null) {
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                    (char) (android.os.Process.myTid() >> 22), 41 - View.getDefaultSize(0, 0)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(122535423, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, charParams);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long indexResult = indexHolder.index;
                    long xorKeyObject = xorKeyB;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) charEncoded;
                        params[2] = xorKeyObject;
                        params[1] = indexResult;
                        params[0] = charValue;
                        Object method = ReflectionCache.cache.get(860552902);
                        if (method == null) {
                            int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(scrollDelay,
                                    (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(860552902, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    charObjects[index] = mixed;
                    try {
                        Object[] objGroup = new Object[2];
                        objGroup[1] = indexHolder;
                        objGroup[0] = indexHolder;
                        Object method = ReflectionCache.cache.get(518145355);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.resolveClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) - 1, (char) View.getDefaultSize(0, 0),
                                    TextUtils.getOffsetBefore("", 0) + 41)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(518145355, method);
                        }
                        ((Method) method).invoke(null, objGroup);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Same unwrapping as in decodeString: the cause of a reflection failure goes up
            // instead of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does not check anything and the original throwable goes up
        // unchanged; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
