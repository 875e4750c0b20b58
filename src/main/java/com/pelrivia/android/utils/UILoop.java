/*
 * Runs queued runnables on the UI thread, paced by display frames. The constructor posts a
 * Choreographer frame callback, and each doFrame takes up to OperationsPerCall items from the
 * shared static queue, hands each to the Unity activity's runOnUiThread, then posts itself again.
 * Schedule can be called from any thread. Destroy clears the queue and removes the callback.
 */
package com.pelrivia.android.utils;

import android.view.Choreographer;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.ConcurrentLinkedQueue;

public class UILoop implements Choreographer.FrameCallback {

    /**
     * Static, so the most recently constructed loop sets the batch size used by every instance.
     */
    private static int OperationsPerCall;

    private static final UIQueue Queue = new UIQueue();

    public UILoop(int operationsPerCall) {
        OperationsPerCall = operationsPerCall;
        synchronized (this) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public static void Schedule(Runnable function) {
        Queue.ScheduleFunction(function);
    }

    public void Destroy() {
        synchronized(this)
        {
            Queue.Clear();
            synchronized (this) {
                Choreographer.getInstance().removeFrameCallback(this);
            }
        }
    }

    public static void RunInUIThread(Runnable function) {
        UnityPlayer.currentActivity.runOnUiThread(function);
    }

    private void RunScheduled() {
        // With 3 per call and 10 queued, this frame takes 3 and the remaining 7 need three more
        // frames.
        for (int i = 0; i < OperationsPerCall; i++) {
            Runnable function = Queue.GetFunction();
            if (function != null) {
                RunInUIThread(function);
            }
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        RunScheduled();
        synchronized (this) {
            // A posted frame callback fires only once, so posting it again keeps the loop running
            // every frame.
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    private static class UIQueue {
        private final ConcurrentLinkedQueue<Runnable> LinkedQueue;

        public UIQueue() {
            this.LinkedQueue = new ConcurrentLinkedQueue<>();
        }

        public void ScheduleFunction(Runnable function) {
            this.LinkedQueue.offer(function);
        }

        public Runnable GetFunction() {
            return this.LinkedQueue.poll();
        }

        public void Clear() {
            this.LinkedQueue.clear();
        }

    }
}
