package com.eltenix.push.internal.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eltenix.push.internal.logic.FirebaseData
import com.eltenix.push.internal.logic.UserPushLogic
import com.eltenix.push.internal.platform.Platform
import com.eltenix.push.internal.proxy.IPushProxy
import com.eltenix.push.internal.proxy.PushProxy
import com.eltenix.push.internal.services.PushService

/**
 * Holds the push proxy; initialize gives it its logic. With initializeFirebase, the logic makes
 * the default Firebase app from firebaseData before it asks for a token.
 */
object Core {
    /**
     * The proxy exists from the start, but it gets its logic only when initialize runs.
     */
    val pushProxy: IPushProxy = PushProxy()

    internal var userPushLogic: UserPushLogic? = null
        private set

    /**
     * Only the application context goes into the logic, service and platform, so none of them
     * holds the passed activity.
     */
    fun initialize(context: Context, firebaseData: FirebaseData, initializeFirebase: Boolean) {
        val appContext = context.applicationContext
        val logic = UserPushLogic(
            appContext,
            PushService(Platform(appContext)),
            if (initializeFirebase) firebaseData else null
        )
        // Set before the proxy is initialized. displayPushNotification reports received messages
        // through this field and drops them while it is null.
        userPushLogic = logic
        pushProxy.initialize(logic, appContext)
    }

    /**
     * A tapped notification opens the launcher activity with its message: the intent of the given
     * activity, and of each activity when it resumes later, is handed to the push proxy once.
     */
    fun handOnIntents(activity: Activity) {
        // Unregistering first keeps the callbacks registered once, however often this is called.
        activity.application.unregisterActivityLifecycleCallbacks(intents)
        activity.application.registerActivityLifecycleCallbacks(intents)
        // Hands on the given activity's intent now, because the callbacks only see resumes that
        // come later.
        intents.onActivityResumed(activity)
    }

    private val intents = object : Application.ActivityLifecycleCallbacks {
        private var handedOn: Intent? = null

        override fun onActivityResumed(activity: Activity) {
            // Intents are compared by identity. The same Intent object is handed on once, while a
            // new one, from another activity or a new setIntent, is handed on again.
            if (activity.intent !== handedOn) {
                handedOn = activity.intent
                pushProxy.setIntent(activity.intent)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
