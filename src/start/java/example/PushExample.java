/*
 * Runs the game-side push plug-in through one session under Robolectric. It initializes with the
 * backend's identifiers and sets a listener that prints all four callbacks. It starts the service,
 * reads the token and push state, then turns pushes off and reads the state again. It hands a
 * title and body map to processPushNotification as a received message. It then rebuilds the
 * launcher activity from the intent saved in the posted notification's content PendingIntent, as a
 * tap would.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.eltenix.push.unitywrapper.DTDMessagingUnity;
import com.eltenix.push.unitywrapper.DTDPushListenerUnity;
import com.unity3d.player.UnityPlayerActivityWithANRWatchDog;

import java.util.HashMap;

import org.json.JSONException;
import org.robolectric.Robolectric;

/**
 * The game's scripts and the push plug-in: registration, the push state, a message shown and its
 * notification tapped (its content intent launches the launcher activity).
 */
public final class PushExample {
    private PushExample() {
    }

    public static void run(Activity activity) {
        // The plug-in is initialized before the listener is set and the service started, so those
        // calls act on an initialized plug-in.
        DTDMessagingUnity.initialize(activity, "backend-game", "420042", "1:420042:android:5eb1", "game-api-key");
        DTDMessagingUnity.setPushListener(new DTDPushListenerUnity() {
            @Override
            public void onPushServiceRegistrationSuccessful(String token) {
                System.out.println("Push: registered, token " + token);
            }

            @Override
            public void onPushServiceRegistrationFailed(String error) {
                System.out.println("Push: registration failed: " + error);
            }

            @Override
            public void onPushNotificationReceived(HashMap<String, String> message) {
                System.out.println("Push: received " + message);
            }

            @Override
            public void onPushNotificationOpened(HashMap<String, String> message, HashMap<String, String> data) {
                System.out.println("Push: opened " + message + ", button " + data);
            }
        });
        // A JSONException from startPushService is printed, and run goes on to read the token and
        // state.
        try {
            DTDMessagingUnity.startPushService();
        } catch (JSONException e) {
            System.out.println("Push: startPushService failed: " + e);
        }
        System.out.println("Push: getToken " + DTDMessagingUnity.getToken());
        System.out.println("Push: getPushState " + DTDMessagingUnity.getPushState());
        DTDMessagingUnity.pushIsAllowed(false);
        System.out.println("Push: pushIsAllowed(false), getPushState " + DTDMessagingUnity.getPushState());
        HashMap<String, String> message = new HashMap<>();
        message.put("title", "Daily reward");
        message.put("body", "Your chest is ready");
        DTDMessagingUnity.processPushNotification(activity, message);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification recorded by Robolectric's NotificationManager shadow is taken as
        // the one processPushNotification posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The shadow of the PendingIntent returns the Intent it was created with, and setup()
        // takes the activity through create, start and resume.
        Robolectric.buildActivity(UnityPlayerActivityWithANRWatchDog.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
    }
}
