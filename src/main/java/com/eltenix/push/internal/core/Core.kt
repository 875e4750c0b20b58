package com.eltenix.push.internal.core

import android.content.Context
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
    val pushProxy: IPushProxy = PushProxy()

    internal var userPushLogic: UserPushLogic? = null
        private set

    fun initialize(context: Context, firebaseData: FirebaseData, initializeFirebase: Boolean) {
        val appContext = context.applicationContext
        val logic = UserPushLogic(
            appContext,
            PushService(Platform(appContext)),
            if (initializeFirebase) firebaseData else null
        )
        userPushLogic = logic
        pushProxy.initialize(logic, appContext)
    }
}
