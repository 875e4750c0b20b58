package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The click tracking of one ad view: its latest data and context, its listeners and the items handed to it, until flushed. */
final class ClickSession {
    private JSONObject json;
    private ActionContext context;
    private final List<DefaultViewActionListener> listeners = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    ClickSession(JSONObject json, ActionContext context) {
        this.json = json;
        this.context = context;
    }

    /** Hands the items over to the session. */
    static void access$41600(ClickSession session, List items) {
        // Locks the session like its synchronized methods, so a hand-over never interleaves with a
        // flush.
        synchronized (session) {
            session.items.addAll(items);
        }
    }

    synchronized void update(JSONObject json, ActionContext context) {
        this.json = json;
        this.context = context;
    }

    synchronized void handle(DefaultViewActionListener listener) {
        // Null is ignored, and a listener already present by equals is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    synchronized void flush() {
        // Drops listeners and items but keeps the latest json and context.
        listeners.clear();
        items.clear();
    }
}
