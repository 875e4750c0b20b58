package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

/**
 * Wraps a ClickableView.ClickListener so that each click is passed on, with the same ClickableView
 * and view, in a ThreadRunner background task; onClick returns without waiting for it.
 */
final class ClickBridge implements ClickableView.ClickListener {
    final ClickableView.ClickListener listener;
    private ViewListenerBridge owner;

    ClickBridge(ViewListenerBridge owner, ClickableView.ClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(final ClickableView cv, final View view) {

        ThreadRunner.runInBackground(new Task() {
            @Override
            public void execute() {
                listener.onClick(cv, view);
            }
        });

    }
}
