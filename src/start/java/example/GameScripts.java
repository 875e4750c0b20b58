package example;

import android.app.Activity;

/**
 * The game's scripts (the engine's C# side, not in the project) as they reach the plug-ins:
 * public static methods and listeners that the scripts implement. Each part prints its callbacks.
 */
public final class GameScripts {
    private GameScripts() {
    }

    /**
     * Runs in this fixed order; an exception from one example stops the rest.
     */
    public static void run(Activity activity) {
        PushExample.run(activity);
        RegistryExample.run(activity);
        AnalyticsExample.run(activity);
        BiddingPluginExample.run(activity);
        AuthenticatorExample.run(activity);
        BiddingSdkExample.run(activity);
        VideoExample.run(activity);
        WebViewTextureExample.run(activity);
        NativeAdExample.run(activity);
        AdQualityExample.run(activity);
    }
}
