package com.eltenix.push.unitywrapper;

import java.util.HashMap;

/**
 * Unity-facing twin of DTDPushListener that takes HashMap arguments; DTDMessagingUnity adapts
 * between the two.
 */
public interface DTDPushListenerUnity {

    /**
     * Called on successful registration.
     */
    void onPushServiceRegistrationSuccessful(String token);

    /**
     * Called on failed registration.
     */
    void onPushServiceRegistrationFailed(String error);

    /**
     * Called when push notification received.
     */
    void onPushNotificationReceived(HashMap<String, String> message);

    /**
     * Called when push notification was opened.
     *
     * @param data info about pressed button
     */
    void onPushNotificationOpened(HashMap<String, String> message, HashMap<String, String> data);

}
