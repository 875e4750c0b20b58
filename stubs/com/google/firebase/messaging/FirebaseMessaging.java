// Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/** Issues the registration token of the default app: its sender id and a digest of its app. */
public class FirebaseMessaging {
    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** Fails (IllegalStateException) when no default app was initialized. */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    public Task<String> getToken() {
        FirebaseOptions options = app.getOptions();
        String sender = options.getGcmSenderId();
        if (sender == null || sender.isEmpty()) {
            return new Task<>(null, new IOException("No sender id in the app's options"));
        }
        try {
            // The token is derived locally here, where Firebase fetches one from its servers.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (options.getProjectId() + "/" + options.getApplicationId()).getBytes(StandardCharsets.UTF_8));
            return new Task<>(sender + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest), null);
        } catch (NoSuchAlgorithmException e) {
            return new Task<>(null, e);
        }
    }
}
