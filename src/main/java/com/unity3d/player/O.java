package com.unity3d.player;

/**
 * Hands the states of the video view that P built (M) to U: each state other than 0 (still
 * preparing) wakes the caller of U.a(...). When the video ends, N clears it on the UI thread.
 */
class O {
    final P a;

    O(P request) {
        this.a = request;
    }

    /** 0 still preparing, 1 prepared, 2 nothing started, 3 ended as a failure. */
    void a(int state) {
        U controller = this.a.h;
        controller.e.lock();
        // The state is written before the release, both under the lock, so the woken caller sees
        // it.
        controller.g = state;
        if (state != 0) {
            controller.d.release();
        }
        controller.e.unlock();
    }

    /** The video played to its end or failed while playing. */
    void b() {
        this.a.h.runOnUiThread(new N(this));
    }
}
