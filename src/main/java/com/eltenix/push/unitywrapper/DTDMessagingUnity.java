/*
 * Connects the push messaging core to the Unity engine through static methods. initialize wraps
 * the Firebase settings in FirebaseData and starts Core with them. setPushListener wraps a
 * DTDPushListenerUnity in a DTDPushListener and keeps it in the static pushListener field, and
 * startPushService hands it to the push proxy before starting the service. Each map given to the
 * Unity listener is a new HashMap, and an empty map takes the place of a null message or a missing
 * button. The state, permission and token methods pass straight through to the push proxy.
 */
package com.eltenix.push.unitywrapper;

import android.content.Context;

import com.eltenix.analytics.external.DTDLogLevel;
import com.eltenix.analytics.internal.bridge.EventsRouter;
import com.eltenix.push.external.DTDActionButton;
import com.eltenix.push.external.DTDPushListener;
import com.eltenix.push.external.DTDPushMessage;
import com.eltenix.push.internal.core.Core;
import com.eltenix.push.internal.logic.DTDFcmMessagingService;
import com.eltenix.push.internal.logic.FirebaseData;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DTDMessagingUnity {

    /**
     * Only startPushService hands this to the push proxy, so a listener set after that call does
     * not reach the proxy until startPushService runs again.
     */
    public static DTDPushListener pushListener;

    public static void initialize(Context context, String projectId, String senderId, String applicationId, String apiKey) {
        FirebaseData firebaseData = new FirebaseData(projectId, senderId, applicationId, apiKey);
        Core.INSTANCE.initialize(context, firebaseData, true);
    }

    public static void processPushNotification(Context context, HashMap<String, String> pushData) {
        try {
            DTDFcmMessagingService.Companion.displayPushNotification(context, pushData);
        } catch (Exception e) {
            EventsRouter.INSTANCE.sendLog(DTDLogLevel.Error, "processPushNotification", e);
        }
    }

    /**
     * Replaces any earlier listener; every callback copies the maps it receives into HashMap
     * instances, because the Unity interface takes that concrete type.
     */
    public static void setPushListener(final DTDPushListenerUnity listener) {
        pushListener = new DTDPushListener() {
            @Override
            public void onPushServiceRegistrationSuccessful(String token) {
                listener.onPushServiceRegistrationSuccessful(token);
            }

            @Override
            public void onPushServiceRegistrationFailed(String error) {
                listener.onPushServiceRegistrationFailed(error);
            }

            @Override
            public void onPushNotificationReceived(Map<String, String> message) {
                // A null message reaches the Unity listener as an empty map, never as null.
                if (message == null) listener.onPushNotificationReceived(new HashMap<String, String>());
                else listener.onPushNotificationReceived(new HashMap<>(message));
            }

            @Override
            public void onPushNotificationOpened(DTDPushMessage message, DTDActionButton activeButton) {
                // When no button was pressed, the button data is an empty map.
                if (activeButton == null) {
                    listener.onPushNotificationOpened(
                            new HashMap<>(message.getAllPushData()),
                            new HashMap<String, String>());
                } else {
                    listener.onPushNotificationOpened(
                            new HashMap<>(message.getAllPushData()),
                            new HashMap<>(activeButton.getData()));
                }
            }
        };
    }

    public static void startPushService() throws JSONException {
        // With no listener set, the service still starts, but no listener is handed to the proxy.
        if (pushListener != null) {
            Core.INSTANCE.getPushProxy().setPushListener(pushListener);
        }
        Core.INSTANCE.getPushProxy().startPushService();
        // With the listener set, a tap that started the engine's activity, or opens it later, is reported.
        if (UnityPlayer.currentActivity != null) {
            Core.INSTANCE.handOnIntents(UnityPlayer.currentActivity);
        }
    }

    public static Boolean getPushState() {
        return Core.INSTANCE.getPushProxy().getPushState();
    }

    public static void pushIsAllowed(boolean state) {
        Core.INSTANCE.getPushProxy().setPushNotificationsAllowed(state);
    }

    public static String getToken() {
        return Core.INSTANCE.getPushProxy().getToken();
    }
}
