/*
 * Drives push registration through PushService. startPushService checks for Google services,
 * creates the default Firebase app from firebaseData when none exists yet, then requests a token
 * and reports the outcome to the listener. The allowed flag lives in private SharedPreferences.
 * Every listener call goes through a nullable field, so events that come before setPushListener
 * are dropped.
 */
package com.eltenix.push.internal.logic

import android.content.Context
import android.content.Intent
import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter
import com.eltenix.push.external.DTDPushListener
import com.eltenix.push.external.DTDPushMessage
import com.eltenix.push.internal.services.PushService
import com.google.firebase.FirebaseApp

/**
 * Registers for a token through PushService, keeps the "push allowed" state in SharedPreferences
 * and reports to the listener. With firebaseData, the default Firebase app is made from it first.
 */
internal class UserPushLogic(
    private val context: Context,
    private val pushService: PushService,
    private val firebaseData: FirebaseData?
) : IUserPushLogic {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private var pushListener: DTDPushListener? = null

    override var devicePushToken: String? = null
        private set

    /**
     * Reads true until pushIsAllowed stores a value, because true is the default passed to
     * getBoolean.
     */
    override val pushState: Boolean
        get() = preferences.getBoolean(PUSH_ALLOWED, true)

    override fun pushIsAllowed(isAllowed: Boolean) {
        preferences.edit().putBoolean(PUSH_ALLOWED, isAllowed).apply()
    }

    /**
     * An intent from a tapped notification reports it as opened; other intents are ignored.
     */
    override fun setIntent(intent: Intent) {
        val data = DTDFcmMessagingService.pushData(intent) ?: return
        pushListener?.onPushNotificationOpened(DTDPushMessage(data), null)
    }

    override fun setPushListener(pushListener: DTDPushListener) {
        this.pushListener = pushListener
    }

    fun onPushNotificationReceived(data: Map<String, String>) {
        pushListener?.onPushNotificationReceived(data)
    }

    override fun startPushService() {
        if (!pushService.checkGoogleServices()) {
            pushListener?.onPushServiceRegistrationFailed("Play services not exist.")
            return
        }
        // Skipped when any Firebase app already exists, so a repeated call keeps the existing app.
        // An initialization failure is only logged, and the token request still runs.
        if (firebaseData != null && FirebaseApp.getApps(context).isEmpty()) {
            try {
                FirebaseApp.initializeApp(context, pushService.loadFirebaseOptions(firebaseData))
            } catch (e: Exception) {
                EventsRouter.sendLog(DTDLogLevel.Error, "Firebase initialization error:", e)
            }
        }
        // A non-null token is stored and reported. Otherwise the error is passed on, or an empty
        // message if that is null too.
        pushService.obtainFireBaseToken { (token, error) ->
            if (token != null) {
                devicePushToken = token
                pushListener?.onPushServiceRegistrationSuccessful(token)
            } else {
                pushListener?.onPushServiceRegistrationFailed(error ?: "")
            }
        }
    }

    private companion object {
        const val PREFERENCES = "com.eltenix.push"
        const val PUSH_ALLOWED = "pushAllowed"
    }
}
