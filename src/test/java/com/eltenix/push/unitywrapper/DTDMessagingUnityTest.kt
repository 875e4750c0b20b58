/*
 * Robolectric tests that drive the push plug-in's static entry points and check what reaches a
 * recording listener. Each test goes through start, which initializes the plug-in, installs a
 * fresh Recorder and starts the push service. Recorder appends every callback to calls as a pair
 * or triple, so the assertions check both order and count. After each test every Firebase app is
 * deleted and the watchdogs are stopped, so one test's state does not reach the next.
 */
package com.eltenix.push.unitywrapper

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.firebase.FirebaseApp
import com.unity3d.player.UnityPlayerActivityWithANRWatchDog
import example.Looping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DTDMessagingUnityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time and holds
     * only that test's callbacks.
     */
    private val calls = mutableListOf<Any>()

    @After
    fun deleteFirebaseApp() {
        FirebaseApp.getApps(app).forEach { it.delete() } // the default app outlives a test
        Looping.stopWatchdogs()
    }

    /**
     * The default sender id matches the number in the default application id, and each failure
     * test blanks only one of the two.
     */
    private fun start(applicationId: String = "1:1234:android:ab", senderId: String = "1234") {
        DTDMessagingUnity.initialize(app, "backend", senderId, applicationId, "key")
        DTDMessagingUnity.setPushListener(Recorder())
        DTDMessagingUnity.startPushService()
    }

    @Test
    fun registrationGivesTheListenerTheToken() {
        start()
        val token = DTDMessagingUnity.getToken()
        // The token must begin with the sender id and a colon, and the listener must have seen
        // exactly one registration, carrying that same token.
        assertTrue(token.startsWith("1234:"))
        assertEquals(listOf("registered" to token), calls)
    }

    @Test
    fun registrationFailureGivesTheListenerTheReason() {
        start(applicationId = "") // no options, so no Firebase app
        assertNull(DTDMessagingUnity.getToken())
        start(senderId = "") // an app without a sender: the token request fails
        // calls keeps the results of both starts, so the expected list holds the missing-app
        // reason first and the IOException text from the empty sender second.
        assertEquals(
            listOf(
                "failed" to "Firebase token not found",
                "failed" to "java.io.IOException: No sender id in the app's options"
            ),
            calls
        )
    }

    @Test
    fun aTokenThatCannotBeAskedForIsLoggedAsAnErrorInTheEnginesBuild() {
        start(applicationId = "") // no Firebase app
        // Passes if any captured ERROR entry has exactly this message.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg == "Firebase token registration error:" })
    }

    @Test
    fun processPushNotificationPostsTheMessage() {
        val notification = postMessage()
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("received" to message, calls.last())
    }

    @Test
    fun tappingTheNotificationReportsItOpened() {
        // savedIntent is the Intent that the notification's content PendingIntent would launch.
        val tap = shadowOf(postMessage().contentIntent).savedIntent
        assertEquals(UnityPlayerActivityWithANRWatchDog::class.java.name, tap.component!!.className)
        val launcher = Robolectric.buildActivity(UnityPlayerActivityWithANRWatchDog::class.java, tap).setup()
        start() // the game's scripts start the push plug-in in the activity that the tap opened
        val opened = Triple("opened", message, emptyMap<String, String>())
        assertEquals(opened, calls.last())
        // Resuming again with the same intent must not count the tap a second time.
        launcher.pause().resume()
        assertEquals(1, calls.count { it == opened })
        launcher.pause().newIntent(Intent(tap)).resume() // a later tap
        assertEquals(2, calls.count { it == opened })
    }

    private val message = hashMapOf("title" to "Hello", "body" to "News")

    private fun postMessage(): Notification {
        start()
        DTDMessagingUnity.processPushNotification(app, message)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails the test unless exactly one notification was posted.
        return shadowOf(manager).allNotifications.single()
    }

    private inner class Recorder : DTDPushListenerUnity {
        override fun onPushServiceRegistrationSuccessful(token: String) { calls.add("registered" to token) }
        override fun onPushServiceRegistrationFailed(error: String) { calls.add("failed" to error) }
        override fun onPushNotificationReceived(message: HashMap<String, String>) { calls.add("received" to message) }
        override fun onPushNotificationOpened(message: HashMap<String, String>, data: HashMap<String, String>) {
            calls.add(Triple("opened", message, data))
        }
    }
}
