/*
 * Wraps the Firebase calls behind the push service and turns their results into this package's
 * sealed types. searchGoogleServices tests for the messaging library by looking up its class.
 * loadFirebaseOptions builds Firebase options from four strings. loadFirebaseToken asks a new
 * FirebaseTokenFetcher for a token and hands the callback either Success or Failed.
 */
package com.eltenix.push.internal.platform

import android.content.Context
import com.eltenix.push.internal.platform.repository.FirebaseTokenFetcher
import com.eltenix.push.internal.platform.repository.PlayServicesResult
import com.eltenix.push.internal.platform.repository.TokenResult
import com.google.firebase.FirebaseOptions

/**
 * The platform side of the push service: the repository's results turned into GoogleData and
 * GoogleFirebaseToken.
 */
internal class Platform(private val context: Context) {

    fun searchGoogleServices(): GoogleData {
        return when (val result = findPlayServices()) {
            is PlayServicesResult.PlayServicesFound -> GoogleData.GoogleServicesIsFound
            is PlayServicesResult.PlayServicesNotFound ->
                GoogleData.GoogleServicesNotFound(result.message, result.exception)
        }
    }

    fun loadFirebaseOptions(
        senderId: String,
        projectId: String,
        applicationId: String,
        apiKey: String
    ): FirebaseOptions {
        return FirebaseOptions.Builder()
            .setGcmSenderId(senderId)
            .setProjectId(projectId)
            .setApplicationId(applicationId)
            .setApiKey(apiKey)
            .build()
    }

    fun loadFirebaseToken(result: (GoogleFirebaseToken) -> Unit) {
        // Each call makes a fresh fetcher, and the result reaches the caller only through the
        // callback, whenever the fetcher invokes it.
        FirebaseTokenFetcher(context).fetchToken { token ->
            when (token) {
                is TokenResult.Token -> result.invoke(GoogleFirebaseToken.Success(token.token))
                is TokenResult.ExceptionMessage -> result.invoke(GoogleFirebaseToken.Failed(token.message))
            }
        }
    }

    /**
     * Google's messaging services are there when their library is linked into the app.
     */
    private fun findPlayServices(): PlayServicesResult {
        // A missing class becomes PlayServicesNotFound carrying the ClassNotFoundException, and
        // searchGoogleServices passes both the message and the exception on.
        return try {
            Class.forName(MESSAGING_CLASS)
            PlayServicesResult.PlayServicesFound
        } catch (e: ClassNotFoundException) {
            PlayServicesResult.PlayServicesNotFound("Firebase Messaging is not linked into the app", e)
        }
    }

    private companion object {
        const val MESSAGING_CLASS = "com.google.firebase.messaging.FirebaseMessaging"
    }
}
