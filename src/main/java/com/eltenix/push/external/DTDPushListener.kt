package com.eltenix.push.external

/**
 * Receives the results of the push service: registration, and messages received or opened.
 */
interface DTDPushListener {

    /**
     * Receives the token after registration has obtained one.
     */
    fun onPushServiceRegistrationSuccessful(token: String)

    /**
     * The error is an empty string when registration failed without a message.
     */
    fun onPushServiceRegistrationFailed(error: String)

    fun onPushNotificationReceived(message: Map<String, String>?)

    /**
     * The button is null when the notification itself was tapped.
     */
    fun onPushNotificationOpened(pushMessage: DTDPushMessage, actionButton: DTDActionButton?)
}
