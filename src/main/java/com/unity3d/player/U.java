/*
 * Coordinates video playback between a calling thread and the UI thread. a(...) posts view
 * creation, then blocks on semaphore d. While it waits it gives up lock e, so b(), c() and d() can
 * run. State g then decides the result and the follow-up runnable. c() and d() pause and restart
 * the view, and a() removes and destroys it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class U {
    private a_2 c;
    UnityPlayer a = null;
    Context b = null;
    /**
     * It starts with no permits, so acquire blocks until a release.
     */
    final Semaphore d = new Semaphore(0);
    final Lock e = new ReentrantLock();
    M f = null;
    /**
     * Value 2 makes a(...) report failure after the wait.
     */
    int g = 2;
    /**
     * Holds the f.a() result from the last c(); d() restarts only when that result was false.
     */
    private boolean h = false;
    boolean i = false;

    U(UnityPlayer unityPlayer) {
        this.a = unityPlayer;
    }

    final void a() {
        if (this.f != null) {
            this.a.removeViewFromPlayer(this.f);
            this.i = false;
            this.f.destroyPlayer();
            this.f = null;
            if (this.c != null) {
                ((UnityPlayer.n) this.c).a();
            }
        }
    }

    public boolean a(Context context, String video, int backgroundColor, int controlMode, int scalingMode, boolean isUrl, long offset, long length, a_2 listener) {
        this.e.lock();
        this.c = listener;
        this.b = context;
        // Clears permits left over from earlier calls, so the acquire waits for this request.
        this.d.drainPermits();
        this.g = 2;
        this.runOnUiThread(new P(this, video, backgroundColor, controlMode, scalingMode, isUrl, offset, length));
        boolean result = false;
        try {
            // release the lock while the UI thread sets up the player
            this.e.unlock();
            // Blocks until a permit is released; if the thread is interrupted, result stays false.
            this.d.acquire();
            this.e.lock();
            if (this.g != 2) {
                result = true;
            }
        } catch (InterruptedException interruptedException) {
        }
        this.runOnUiThread(new Q(this));
        // For example, a g of 1 gives true and posts S, while a g of 2 or 3 posts T, which removes
        // the view.
        Runnable runnable = result && this.g != 3 ? new S(this) : new T(this);
        this.runOnUiThread(runnable);
        this.e.unlock();
        return result;
    }

    public void b() {
        this.e.lock();
        if (this.f != null) {
            this.f.updateVideoLayout();
        }
        this.e.unlock();
    }

    public void c() {
        this.e.lock();
        if (this.f != null) {
            if (this.g == 0) {
                this.f.cancelOnPrepare();
            } else if (this.i && !(this.h = this.f.a())) {
                this.f.pause();
            }
        }
        this.e.unlock();
    }

    public void d() {
        this.e.lock();
        if (this.f != null && this.i && !this.h) {
            this.f.start();
        }
        this.e.unlock();
    }


    protected void runOnUiThread(Runnable runnable) {
        // Posting needs an Activity context; otherwise the runnable is dropped with a warning.
        if (this.b instanceof Activity) {
            ((Activity) this.b).runOnUiThread(runnable);
        } else {
            u.Log(5, "Not running from an Activity; Ignoring execution request...");
        }
    }

    public interface a_2 {
    }
}
