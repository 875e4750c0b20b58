/*
 * Reads a batch of stored reports for an AdRequestManager: each stored value under the manager's
 * prefix, up to count, is parsed as JSON and wrapped as a ReportPayload. The whole list goes to
 * the listener in one call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads up to count queued reports of the manager back from the store for its listener. */
final class ItemsRequestTask extends Task {
    private final AdRequestManager manager;
    private final int count;
    private final AdRequestManager.ItemsListener listener;

    ItemsRequestTask(AdRequestManager manager, int count, AdRequestManager.ItemsListener listener) {
        this.manager = manager;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public void execute() throws JSONException {
        List<ReportPayload> items = new ArrayList<>();
        // A stored value that is not valid JSON throws JSONException out of execute, and the
        // listener is then not called for this batch.
        for (String value : AdRequestManager.contextOf(manager).getAll(AdRequestManager.applyPrefix(manager, "*"), count).values()) {
            items.add(new ReportPayload(new JSONObject(value)));
        }
        listener.onItems(items);
    }
}
