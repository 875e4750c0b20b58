package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.MotionEvent;
import android.view.View;

/** Stands in a view's touch listener: tells the SDK of the touch, then lets the listener it replaced decide. */
final class TouchDispatcher implements View.OnTouchListener {
    private final View.OnTouchListener original;
    private final OnTouchCallback callback;

    TouchDispatcher(View.OnTouchListener original, OnTouchCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The SDK callback runs on every touch, before the replaced listener. Its result is
        // returned only when no listener was replaced, so the view keeps its own consumption of
        // touches.
        boolean handled = callback.onTouch(this, view, event);
        return original != null ? original.onTouch(view, event) : handled;
    }

    interface OnTouchCallback {
        boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event);
    }
}
