package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class ViewEventTask extends Task {
    private ViewEventManager owner;

    private JSONObject payload;

    private EventCallback callback;

    private EventTarget target;

    private ActivityCallbacks listener;

    ViewEventTask(ViewEventManager dispatcher, JSONObject jsonObject, EventCallback callback,
                  EventTarget target, ActivityCallbacks listener) {
        // Assign for later use.
        this.owner = dispatcher;
        this.payload = jsonObject;
        this.callback = callback;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        String viewEventKey = null;
        // Obtain key for the view event
        viewEventKey = (String) ViewEventManager.invokeDispatch(new Object[]{this.payload}, -643598647, 643598647,
                (int) System.currentTimeMillis());
        // Check if a session already exists for the specified key
        ViewSession viewSession = this.owner.viewSessions.get(viewEventKey);
        if (viewSession == null) {
            // Create new session and store according to key value.
            viewSession = new ViewSession(this.payload, callback);
            this.owner.viewSessions.put(viewEventKey, viewSession);
        } else {
            // Update session state if existing session is retrieved
            viewSession.bind(callback);
            viewSession.update(this.payload);
        }
        // Handle the current session
        viewSession.handle(this.target);
        viewSession.handleCallbacks(this.listener);
    }
}
