package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

/** Stands in a view's click listener: tells the SDK of the click, then calls the listener it replaced. */
final class ClickableView implements View.OnClickListener {
    private final View.OnClickListener original;
    private final ClickListener listener;

    ClickableView(View.OnClickListener original, ClickListener listener) {
        this.original = original;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The SDK hears of the click first; if its listener throws, the replaced listener is not
        // called.
        listener.onClick(this, view);
        if (original != null) {
            // A view that had no listener only reports the click.
            original.onClick(view);
        }
    }

    interface ClickListener {
        void onClick(ClickableView clickable, View view);
    }
}
