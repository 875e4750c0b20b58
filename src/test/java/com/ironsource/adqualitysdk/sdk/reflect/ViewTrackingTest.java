/*
 * Tests the view tracker's click bridge, click hooks and lifecycle forwarder under Robolectric.
 * Calls that reach ThreadRunner run inside onWorker, on a plain thread that is joined before the
 * test asserts, so their effects are complete. RecordingTracker captures the typed detach events
 * as flat lists, so the delegate's and the tracker's calls can be compared directly.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view tracker's paths that need no hidden string. They run on a worker thread: there
 * ThreadRunner runs a task in place, while from the main thread it first names its background
 * thread, a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {

    /** Records the typed events that reach a tracker. */
    static class RecordingTracker extends DefaultViewActionListener {
        /**
         * Each event is flattened into its name followed by its arguments, so a sequence of events
         * compares as one ordered list.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void notifyDetach(JSONObject configuration, View view, Activity activity) {
            events.addAll(Arrays.asList("detach", configuration, view, activity));
        }

        @Override
        public void notifyDetachExtra(JSONObject configuration, View view, Object extra, Activity activity) {
            events.addAll(Arrays.asList("detachExtra", configuration, view, extra, activity));
        }
    }

    /**
     * join waits for the work to finish and makes its writes to the test's lists visible. An
     * exception thrown in the work ends only the worker thread and does not fail the test here; it
     * shows up as a mismatched list.
     */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread worker = new Thread(work);
        worker.start();
        worker.join();
    }

    private static WebViewBridge bridge(Activity activity) {
        // Only the activity and tag are given, and the remaining arguments are null; the paths
        // these tests touch run with them null.
        return new WebViewBridge(activity, "tag", null, null, null, null, null, null);
    }

    @Test
    public void aViewsClickReachesTheBridgedListenerThenTheOneItReplaced() throws Exception {
        final View view = new View(Robolectric.buildActivity(Activity.class).get());
        final List<Object> clicks = new ArrayList<>();
        ClickableView.ClickListener listener = (clickable, clicked) -> clicks.add(clicked);
        // ClickableView wraps the original listener and a ClickBridge. One click records the
        // bridged listener's view first and then the original's marker.
        view.setOnClickListener(new ClickableView(v -> clicks.add("original"), new ClickBridge(null, listener)));

        onWorker(view::performClick);

        assertEquals(Arrays.<Object>asList(view, "original"), clicks);
    }

    @Test
    public void clickHooksHandTheSameEventToTheDelegateAndTheTracker() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final View view = new View(activity);
        final JSONObject settings = new JSONObject();
        RecordingTracker delegate = new RecordingTracker();
        RecordingTracker tracker = new RecordingTracker();
        // The hooks receive a delegate and a tracker; both should get each hook call with
        // identical arguments.
        final ClickTrackerHooks hooks = new ClickTrackerHooks(bridge(activity), delegate, tracker);

        onWorker(() -> {
            hooks.onDetach(settings, view, activity);
            hooks.onDetachExtra(settings, view, "extra", activity);
        });

        // Expected order: detach with its three arguments, then detachExtra with its four, in the
        // order the hooks were called.
        List<Object> expected = Arrays.asList("detach", settings, view, activity, "detachExtra", settings, view, "extra", activity);
        assertEquals(expected, delegate.events);
        assertEquals(expected, tracker.events);
    }

    @Test
    public void lifecycleCallbacksSkipTheActivitiesTheirFilterDoesNotName() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // Not named: the callback returns before it names the event.
        new ActivityLifecycleForwarder(bridge(activity), Arrays.asList("other.Activity")).onActivityCreated(activity, null);
        // Named: the event's name is a hidden string, so the job ends there.
        ActivityLifecycleForwarder named = new ActivityLifecycleForwarder(bridge(activity), Arrays.asList(activity.getClass().getName()));
        // The thrown ClassNotFoundException shows that the named activity got past the filter,
        // while the unnamed one returned without throwing.
        assertThrows(ClassNotFoundException.class, () -> named.onActivityCreated(activity, null));
    }
}
