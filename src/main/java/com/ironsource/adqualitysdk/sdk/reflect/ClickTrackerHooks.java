/*
 * Turns untyped view-event callbacks into typed ones and sends each event to two listeners. The
 * delegate gets the event at once, on the calling thread. The tracker gets the same arguments
 * later, through a task handed to ThreadRunner.runInBackground. The on* entry points only cast the
 * view to View and the activity to Activity, then call the notify method of the same name. Each
 * task also receives a new holder object, created from the bridge for that one call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Each notify method forwards to the delegate first, then schedules the tracker's matching callback through ThreadRunner.
final class ClickTrackerHooks extends DefaultViewActionListener {
    /**
     * Outer instance for the holder classes; every notify call creates a new holder from it for
     * its task.
     */
    private WebViewBridge bridge;
    /**
     * Listener that receives each event second, from a background task, through its untyped on*
     * methods.
     */
    private DefaultViewActionListener tracker;
    /**
     * Listener that receives each event first and synchronously, through its typed notify methods.
     */
    private DefaultViewActionListener delegate;

    /**
     * Takes the delegate before the tracker, so swapping the two arguments swaps which listener is
     * called at once and which is called later.
     */
    ClickTrackerHooks(WebViewBridge bridge, DefaultViewActionListener delegate, DefaultViewActionListener tracker) {
        this.bridge = bridge;
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public final void onAttach(JSONObject json, Object view, Object activity) {
        // The casts throw ClassCastException for a view that is not a View or an activity that is
        // not an Activity, before either listener runs; null passes through the casts.
        notifyAttach(json, (View) view, (Activity) activity);
    }

    @Override
    public final void onAttachExtra(JSONObject json, Object view, Object extra, Object activity) {
        // The extra argument is passed on without a cast, in the same position it arrived in.
        notifyAttachExtra(json, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onDetach(JSONObject json, Object view, Object activity) {
        notifyDetach(json, (View) view, (Activity) activity);
    }

    @Override
    public final void onDetachExtra(JSONObject json, Object view, Object extra, Object activity) {
        notifyDetachExtra(json, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onUpdate(JSONObject json, Object view, Object activity) {
        notifyUpdate(json, (View) view, (Activity) activity);
    }

    @Override
    public final void onRemove(JSONObject json, Object view, Object activity) {
        notifyRemove(json, (View) view, (Activity) activity);
    }

    @Override
    public final void onRemoveExtra(JSONObject json, Object view, Object extra, Object activity) {
        notifyRemoveExtra(json, (View) view, extra, (Activity) activity);
    }

    @Override
    public final void onBind(JSONObject json, Object view, Object activity) {
        notifyBind(json, (View) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyDetach(JSONObject json, View view, Activity activity) {
        // The delegate runs first; if it throws, the tracker's task is never queued.
        this.delegate.notifyDetach(json, view, activity);
        // The task later calls tracker.onDetach with the same json object, view and activity that
        // the delegate received.
        ThreadRunner.runInBackground(new ViewClickTask(this.bridge.new ViewClickHolder(), this.tracker, json, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyRemove(JSONObject json, View view, Activity activity) {
        this.delegate.notifyRemove(json, view, activity);
        // The task class names do not follow the event names, so each event's pairing is set here:
        // remove goes to ViewAlphaTask, which calls tracker.onRemove.
        ThreadRunner.runInBackground(new ViewAlphaTask(this.bridge.new ViewAlphaHolder(), this.tracker, json, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyRemoveExtra(JSONObject json, View view, Object extra, Activity activity) {
        this.delegate.notifyRemoveExtra(json, view, extra, activity);
        ThreadRunner.runInBackground(new ViewScrollTask(this.bridge.new ViewScrollHolder(), this.tracker, json, view, extra, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyAttachExtra(JSONObject json, View view, Object extra, Activity activity) {
        this.delegate.notifyAttachExtra(json, view, extra, activity);
        // An attach with extra goes to ViewBindTask, which passes the extra and then the activity
        // to tracker.onAttachExtra.
        ThreadRunner.runInBackground(new ViewBindTask(this.bridge.new ViewBindHolder(), this.tracker, json, view, extra, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyBind(JSONObject json, View view, Activity activity) {
        this.delegate.notifyBind(json, view, activity);
        ThreadRunner.runInBackground(new ViewFocusTask(this.bridge.new ViewFocusHolder(), this.tracker, json, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyAttach(JSONObject json, View view, Activity activity) {
        this.delegate.notifyAttach(json, view, activity);
        ThreadRunner.runInBackground(new ViewTouchTask(this.bridge.new ViewTouchHolder(), this.tracker, json, view, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyDetachExtra(JSONObject json, View view, Object extra, Activity activity) {
        this.delegate.notifyDetachExtra(json, view, extra, activity);
        // A detach with extra goes to ViewReflectTask, which calls tracker.onDetachExtra with the
        // same four values.
        ThreadRunner.runInBackground(new ViewReflectTask(this.bridge.new ViewReflectHolder(), this.tracker, json, view, extra, activity));
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.DefaultViewActionListener
    public final void notifyUpdate(JSONObject json, View view, Activity activity) {
        this.delegate.notifyUpdate(json, view, activity);
        ThreadRunner.runInBackground(new ViewLayoutTask(this.bridge.new ViewLayoutHolder(), this.tracker, json, view, activity));
    }
}
