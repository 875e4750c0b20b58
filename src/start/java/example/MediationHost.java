package example;

import android.app.Activity;

/**
 * The ad mediation host (not in the project) as it reaches the network adapters: it creates each
 * adapter by its class name and calls init, load, show and destroy with its listeners.
 */
public final class MediationHost {
    private MediationHost() {
    }

    /**
     * The adapters for other networks run first, then the moloco ones.
     */
    public static void run(Activity activity) {
        AdaptersExample.run(activity);
        MolocoAdaptersExample.run(activity);
    }
}
