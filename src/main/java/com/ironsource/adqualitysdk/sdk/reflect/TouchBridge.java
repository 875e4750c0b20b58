package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.MotionEvent;
import android.view.View;

/**
 * Wraps a TouchDispatcher.OnTouchCallback and passes each touch, with the dispatcher, view and
 * MotionEvent, to it in a ThreadRunner background task.
 */
final class TouchBridge implements TouchDispatcher.OnTouchCallback {
    final TouchDispatcher.OnTouchCallback listener;
    private ViewListenerBridge owner;

    TouchBridge(ViewListenerBridge owner, TouchDispatcher.OnTouchCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(final TouchDispatcher dispatcher, final View v, final MotionEvent event) {
        ThreadRunner.runInBackground(new Task() {
            @Override
            public void execute() {
                listener.onTouch(dispatcher,v,event);
            }
        });


        // Reports the touch as not consumed, whatever the wrapped callback later returns.
        return false;
    }
}
