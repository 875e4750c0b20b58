package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Lets the main looper run in real time, as a device's would, while an example waits. */
public final class Looping {
    private Looping() {
    }

    /** Runs the main looper for millis of real time, moving its clock along with it. */
    public static void idleFor(long millis) {
        // Wall-clock time; the loop body runs at least once, even for millis of 0 or less.
        long end = System.currentTimeMillis() + millis;
        do {
            // Each step moves the looper's clock 20 ms and then sleeps 20 ms, so looper time keeps
            // pace with real time and other threads' work can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and ends the wait early.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Checked before each 20 ms step; a condition already true returns without idling.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(20);
        }
        // Checked again, so a condition met in the last step still counts.
        return condition.getAsBoolean();
    }

    /** Ends the ANR watchdog threads, so that the run can close without the watchdog's restart. */
    public static void stopWatchdogs() {
        // Threads are matched by name; interrupting asks each to end.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().contains("ANR-WatchDog")) {
                thread.interrupt();
            }
        }
    }
}
