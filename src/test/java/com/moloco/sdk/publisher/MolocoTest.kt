package com.moloco.sdk.publisher

import android.os.Looper
import com.moloco.sdk.internal.services.init.InitManager
import com.moloco.sdk.publisher.init.MolocoInitParams
import com.moloco.sdk.server.SdkServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MolocoTest {
    private val server = SdkServer()

    @Before
    fun pointAtServer() {
        System.setProperty(InitManager.SERVER_PROPERTY, server.address())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(InitManager.SERVER_PROPERTY)
    }

    private fun initialize(appKey: String): MolocoInitStatus {
        var status: MolocoInitStatus? = null
        val params = MolocoInitParams(RuntimeEnvironment.getApplication(), appKey, MediationInfo("LevelPlay"))
        Moloco.initialize(params) { status = it }
        val end = System.currentTimeMillis() + 5000
        while (status == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return status!!
    }

    private fun bidToken(): String {
        var token: String? = null
        Moloco.getBidToken { bidToken, error ->
            assertNull(error)
            token = bidToken
        }
        return token!!
    }

    @Test
    fun initializesWithAnAppKeyAndFailsWithout() {
        assertEquals(Initialization.SUCCESS, initialize("app-1").initialization)

        val refused = initialize("")
        assertEquals(Initialization.FAILURE, refused.initialization)
        assertTrue(refused.description, refused.description.contains("400"))
    }

    @Test
    fun bidTokenIsEmptyWhenTheServerTurnsBidTokensOff() {
        initialize("app-1")
        assertTrue(bidToken().isNotEmpty())

        server.setBidTokensOn(false)
        initialize("app-1")
        assertEquals("", bidToken())
    }
}
