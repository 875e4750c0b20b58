/*
 * Collects runnables from any thread and runs them later, on whichever thread calls OnRenderEvent.
 */
package com.pelrivia.android.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RenderQueue {

    private static final ConcurrentLinkedQueue<Runnable> RenderCommands = new ConcurrentLinkedQueue<>();


    public static void Schedule(Runnable runnable) {
        RenderCommands.offer(runnable);
    }

    public static void OnRenderEvent() {
        Run();
    }

    private static void Run() {
        if (RenderCommands.isEmpty()) return;

        // Taking the size first means commands queued while this batch runs wait for the next
        // render event.
        int commandsCount = RenderCommands.size();

        for (int i = 0; i < commandsCount; i++) {
            Runnable function = RenderCommands.poll();
            if (function != null) {
                function.run();
            }
        }
    }

}
