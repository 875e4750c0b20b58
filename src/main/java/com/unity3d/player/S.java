package com.unity3d.player;

/** Runs on the UI thread once U.a(...) saw the video prepared: starts it above the player. */
class S implements Runnable {
    final U a;

    S(U controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        this.a.e.lock();
        // Checked under the lock, since f may be null by the time this runs.
        if (this.a.f != null) {
            this.a.f.bringToFront();
            this.a.f.start();
            this.a.i = true;
        }
        this.a.e.unlock();
    }
}
