/*
 * Checks PushProxy before and after initialization under Robolectric. An uninitialized proxy
 * answers null or false and logs an error for each call. The second test turns pushes off through
 * the DTDMessagingUnity wrapper. A new proxy, initialized with its own UserPushLogic, then reads
 * the same false, so the setting lives outside any single proxy.
 */
package com.eltenix.push.internal.proxy

import android.content.Context
import android.util.Log
import com.eltenix.push.internal.logic.UserPushLogic
import com.eltenix.push.internal.platform.Platform
import com.eltenix.push.internal.services.PushService
import com.eltenix.push.internal.utils.ConfigData
import com.eltenix.push.unitywrapper.DTDMessagingUnity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushProxyTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun callsBeforeInitializeLogAndReturnNothing() {
        val proxy = PushProxy()
        assertNull(proxy.token)
        assertFalse(proxy.pushState)
        assertNull(proxy.pushNotificationsAllowed)
        proxy.startPushService()
        val logs = ShadowLog.getLogsForTag(ConfigData.elteNixTag)
        // Four error lines: one for each of the three reads and one for startPushService.
        assertEquals(4, logs.size)
        assertTrue(logs.all { it.type == Log.ERROR && it.msg.endsWith("The PUSH is not initialized yet!") })
    }

    @Test
    fun pushIsAllowedChangesThePushStateAndOutlivesTheProxy() {
        DTDMessagingUnity.initialize(app, "backend", "1234", "1:1234:android:ab", "key")
        assertTrue(DTDMessagingUnity.getPushState())
        DTDMessagingUnity.pushIsAllowed(false)
        assertFalse(DTDMessagingUnity.getPushState())

        val proxy = PushProxy()
        proxy.initialize(UserPushLogic(app, PushService(Platform(app)), null), app)
        // assertEquals with false instead of assertFalse, because the value is nullable, so null
        // fails here.
        assertEquals(false, proxy.pushNotificationsAllowed)
    }
}
