/*
 * Fetches the Firebase Cloud Messaging registration token and hands it to a callback as a
 * TokenResult. fetchToken first gets the token task, initializing FirebaseApp beforehand when the
 * build's engine is Unity. Any exception while getting the task becomes an ExceptionMessage result
 * right away. Otherwise the companion's completion handler later reports either the token or the
 * task's exception text.
 */
package com.eltenix.push.internal.platform.repository

import android.content.Context
import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter
import com.eltenix.push.BuildConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

internal class FirebaseTokenFetcher(private val context: Context) {

    private val platformName: String
        get() = BuildConfig.ENGINE

    fun fetchToken(token: (TokenResult) -> Unit) {
        val tokenTask = try {
            // Only Unity builds initialize the default FirebaseApp here before asking for the
            // messaging instance; other engines call getInstance directly.
            if ("Unity" == platformName) {
                FirebaseApp.initializeApp(context)
            }
            FirebaseMessaging.getInstance().token
        } catch (e: Exception) {
            if ("Unity" == platformName) {
                EventsRouter.sendLog(DTDLogLevel.Error, "Firebase token registration error:", e)
            }
            // A null task marks the failure, so the callback below receives a fixed message
            // instead of the exception; only Unity builds log the exception itself.
            null
        }

        if (tokenTask == null) {
            token.invoke(TokenResult.ExceptionMessage("Firebase token not found"))
            return
        }

        tokenTask
            .addOnCompleteListener { Companion.onTokenTaskComplete(token, it) }
            .addOnFailureListener { Companion.onTokenFailure(it) }
    }

    companion object {
        private fun onTokenTaskComplete(
            token: (TokenResult) -> Unit,
            task: Task<String>
        ) {
            // On failure a warning is logged and the callback gets the string form of
            // task.exception, which is "null" when the task carries no exception.
            if (task.isSuccessful) {
                token.invoke(TokenResult.Token(task.result))
            } else {
                EventsRouter.sendLog(
                    DTDLogLevel.Warning,
                    "Fetching FCM registration token failed",
                    null
                )
                token.invoke(TokenResult.ExceptionMessage(task.exception.toString()))
            }
        }

        // Failures are reported to the caller through the completion listener.
        private fun onTokenFailure(exception: Exception) {

        }
    }
}
