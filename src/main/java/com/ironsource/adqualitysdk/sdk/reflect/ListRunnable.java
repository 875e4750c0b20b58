package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Wraps a list and a ClickSession as a Task; executing it hands both to a static ClickSession
 * accessor.
 */
final class ListRunnable extends Task {
    private List items;
    private ClickSession outer;

    ListRunnable(ClickSession outer, List items) {
        super();
        this.outer = outer;
        this.items = items;
    }

    @Override
    public final void execute() {
        // Runs on whatever thread the task is dispatched to.
        ClickSession.access$41600(this.outer, this.items);
    }
}
