// Stand-in for Firebase's app registry (com.google.firebase.FirebaseApp): the process's default app.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The default app of this process, made once from its options. */
public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /** This app ships no options among its resources: only an app made earlier is returned. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        return defaultApp;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (defaultApp != null) {
            throw new IllegalStateException("The default app exists already");
        }
        defaultApp = new FirebaseApp(options);
        return defaultApp;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        if (defaultApp != null) {
            apps.add(defaultApp);
        }
        return apps;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("No default app was initialized in this process");
        }
        return defaultApp;
    }

    public FirebaseOptions getOptions() {
        // There is no check for a deleted app here; Firebase throws IllegalStateException after
        // delete().
        return options;
    }

    public void delete() {
        synchronized (FirebaseApp.class) {
            if (defaultApp == this) {
                defaultApp = null;
            }
        }
    }
}
