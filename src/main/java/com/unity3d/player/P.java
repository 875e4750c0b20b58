/*
 * Runs on the UI thread to create the video view from the arguments that U.a stored.
 */
package com.unity3d.player;

class P implements Runnable {
    final U h;
    final String a;
    final int b;
    final int c;
    final int d;
    final boolean e;
    final long f;
    final long g;

    P(U controller, String video, int backgroundColor, int controlMode, int scalingMode, boolean isUrl, long offset, long length) {
        this.h = controller;
        this.a = video;
        this.b = backgroundColor;
        this.c = controlMode;
        this.d = scalingMode;
        this.e = isUrl;
        this.f = offset;
        this.g = length;
    }

    @Override
    public void run() {
        // An existing view aborts the request: state 2 makes U.a return false, and the release
        // wakes the thread blocked there.
        if (this.h.f != null) {
            u.Log(5, "Video already playing");
            this.h.g = 2;
            this.h.d.release();
            return;
        }
        // The new view gets an O wrapping this runnable, giving it a way back to the controller.
        this.h.f = new M(this.h.b, this.a, this.b, this.c, this.d, this.e, this.f, this.g, new O(this));
        if (this.h.f != null) {
            // The player is brought to the front before the view is added to it.
            this.h.a.bringToFront();
            this.h.a.addView(this.h.f);
        }
    }
}
