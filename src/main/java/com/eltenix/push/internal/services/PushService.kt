/*
 * Wraps a Platform to answer three push setup questions: whether Google services are present,
 * which FirebaseOptions to build from FirebaseData fields, and what the Firebase token is. The
 * platform's sealed results become plain values: a Boolean for services, and for the token a pair
 * holding either the token or the failure message.
 */
package com.eltenix.push.internal.services

import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter
import com.eltenix.push.internal.logic.FirebaseData
import com.eltenix.push.internal.platform.GoogleData
import com.eltenix.push.internal.platform.GoogleFirebaseToken
import com.eltenix.push.internal.platform.Platform
import com.google.firebase.FirebaseOptions

internal class PushService(private val platform: Platform) {

    /**
     * A not-found result logs its own message and exception at debug level, then a fixed line, and
     * returns false.
     */
    fun checkGoogleServices(): Boolean {
        return when (val data = platform.searchGoogleServices()) {
            is GoogleData.GoogleServicesIsFound -> true
            is GoogleData.GoogleServicesNotFound -> {
                EventsRouter.sendLog(
                    DTDLogLevel.Debug,
                    data.message,
                    data.exception
                )
                EventsRouter.sendLog(DTDLogLevel.Debug, "Play services not exist.", null)
                false
            }
        }
    }

    fun loadFirebaseOptions(firebaseData: FirebaseData): FirebaseOptions {
        return platform.loadFirebaseOptions(
            firebaseData.senderId,
            firebaseData.projectId,
            firebaseData.mobilesdkIdApp,
            firebaseData.currentKey
        )
    }

    /**
     * On success the callback gets (token, null), on failure (null, message), so callers tell the
     * cases apart by which side is set.
     */
    fun obtainFireBaseToken(
        result: (Pair<String?, String?>) -> Unit
    ) {
        platform.loadFirebaseToken { fireBaseToken ->
            when (fireBaseToken) {
                is GoogleFirebaseToken.Success -> result.invoke(Pair(fireBaseToken.token, null))
                is GoogleFirebaseToken.Failed -> result.invoke(Pair(null, fireBaseToken.message))
            }
        }
    }
}
