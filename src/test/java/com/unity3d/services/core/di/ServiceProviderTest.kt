/*
 * Builds the real service registry through ServiceProvider.initialize() and resolves services by
 * name and class to check how they are wired. The tests check four things: InitializeSDK's steps
 * share the registry's own instances, single entries repeat while factory entries are rebuilt, an
 * unknown key fails, and named data stores keep separate contents.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.properties.ClientProperties
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ByteStringStoreOuterClass.ByteStringStore

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private lateinit var registry: ServicesRegistry

    @Before
    fun setUp() {
        ClientProperties.setApplicationContext(RuntimeEnvironment.getApplication())
        registry = ServiceProvider.initialize()
    }

    /**
     * T is taken from the caller's declared type as an unchecked result. The key combines the
     * name, empty by default, with the class.
     */
    private fun <T> resolve(instanceClass: kotlin.reflect.KClass<*>, named: String = ""): T =
        registry.resolveService(ServiceKey(named, instanceClass))

    @Test
    fun initializeSdkIsBuiltWithItsStepsFromTheRegistry() {
        val sdk: InitializeSDK = resolve(InitializeSDK::class)
        val dispatchers: ISDKDispatchers = resolve(ISDKDispatchers::class)
        val tokenStorage: TokenStorage = resolve(TokenStorage::class)
        val httpClient: HttpClient = resolve(HttpClient::class)

        assertSame(dispatchers, sdk.sdkDispatchers)
        val steps = listOf(
            sdk.configFileFromLocalStorage.sdkDispatchers, sdk.initializeStateReset.sdkDispatchers,
            sdk.initializeStateError.sdkDispatchers, sdk.initializeStateConfig.sdkDispatchers,
            sdk.initializeStateCreate.sdkDispatchers, sdk.initializeStateLoadCache.sdkDispatchers,
            sdk.initializeStateCreateWithRemote.sdkDispatchers, sdk.initializeStateLoadWeb.sdkDispatchers,
            sdk.initializeStateComplete.sdkDispatchers,
        )
        // Every step of InitializeSDK holds the same dispatchers instance the registry hands out.
        // The config and web-load steps also hold the registry's token storage and HTTP client.
        steps.forEach { assertSame(dispatchers, it) }
        assertSame(tokenStorage, sdk.initializeStateConfig.initializeStateConfigWithLoader.tokenStorage)
        assertSame(httpClient, sdk.initializeStateLoadWeb.httpClient)
    }

    @Test
    fun singleIsBuiltOnceAndFactoryEachTime() {
        assertSame(resolve<TokenStorage>(TokenStorage::class), resolve<TokenStorage>(TokenStorage::class))
        // TokenStorage resolves to one shared instance, while each InitializeSDK resolve builds a
        // new one.
        assertNotSame(resolve<InitializeSDK>(InitializeSDK::class), resolve<InitializeSDK>(InitializeSDK::class))
    }

    @Test
    fun unregisteredKeyFailsWithItsName() {
        val error = runCatching { resolve<Any>(DataStore::class, "no-such-store") }.exceptionOrNull()
        // A missing key raises IllegalStateException, and its message includes the requested name.
        assertTrue(error is IllegalStateException && error.message!!.contains("no-such-store"))
    }

    @Test
    fun dataStoreKeepsWhatIsWrittenUnderItsOwnName() = runBlocking {
        val gatewayCache: DataStore<ByteStringStore> = resolve(DataStore::class, ServiceProvider.GATEWAY_CACHE)
        val userConsent: DataStore<ByteStringStore> = resolve(DataStore::class, ServiceProvider.USER_CONSENT)

        gatewayCache.updateData { ByteStringStore(byteArrayOf(1, 2, 3)) }

        assertArrayEquals(byteArrayOf(1, 2, 3), gatewayCache.data.first().data)
        // Writing three bytes to the gateway cache leaves the user-consent store empty, so the two
        // names resolve to separate stores.
        assertEquals(0, userConsent.data.first().data.size)
    }
}
