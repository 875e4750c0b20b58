package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The tracking of one ad view: its latest data, the callback its script handed, the page-event
 * targets, and the activity callbacks it keeps registered until it is flushed.
 */
final class ViewSession {
    /**
     * Every mutator is synchronized on this session, so the two lists are never changed at the
     * same time.
     */
    private JSONObject json;
    private EventCallback callback;
    private final List<EventTarget> targets = new ArrayList<>();
    private final List<ActivityCallbacks> lifecycle = new ArrayList<>();

    ViewSession(JSONObject json, EventCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    synchronized void bind(EventCallback callback) {
        this.callback = callback;
    }

    synchronized void update(JSONObject json) {
        this.json = json;
    }

    synchronized void handle(EventTarget target) {
        // Null targets and targets already held are skipped, so each target appears once.
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    /** Registers the activity callbacks with the activity tracker, once. */
    synchronized void handleCallbacks(ActivityCallbacks callbacks) {
        // The contains check keeps one callbacks object from being registered twice, and flush
        // then unregisters each held one exactly once.
        if (callbacks != null && !lifecycle.contains(callbacks)) {
            lifecycle.add(callbacks);
            ActivityTracker.getInstance().register(callbacks);
        }
    }

    /** Ends the session: its activity callbacks are unregistered and its targets let go. */
    synchronized void flush() {
        // Only the lists are cleared. json and callback stay, and later handle or handleCallbacks
        // calls start collecting and registering again.
        for (ActivityCallbacks callbacks : lifecycle) {
            ActivityTracker.getInstance().unregister(callbacks);
        }
        lifecycle.clear();
        targets.clear();
    }
}
