/*
 * Builds a ServicesRegistry that maps each of the SDK's service keys to how that service is made.
 * initialize registers the plain services inline, then registers provider objects, some
 * constructed with the registry itself. Registering builds nothing: a single is built on its first
 * resolution and kept, and a factory builds a new object on each resolution. The public provide
 * functions each build one service from the parts passed in. All the named DataStores go through
 * dataStore, which puts each store's file under the app's files directory and runs its work on the
 * io dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.request.metrics.SDKMetrics
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.io.File
import kotlin.reflect.KClass
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore

/**
 * Builds the SDK's services and registers how each is built in a [ServicesRegistry]. Services of
 * the same class are registered under the names below.
 */
object ServiceProvider {
    /**
     * Each name tells apart services of one class in ServiceKey. For the DataStore keys the same
     * string is also the file name: GATEWAY_CACHE gives datastore/gateway_cache.pb. Changing a
     * value therefore points that store at a new file, which reads as the serializer's default.
     */
    const val GATEWAY_CACHE = "gateway_cache"
    const val USER_CONSENT = "user_consent"
    const val PRIVACY_FSM = "privacy_fsm"
    const val IDFI = "idfi"
    const val AUID = "auid"
    const val GL_INFO = "glinfo"
    const val UNIVERSAL_REQUEST = "universal_request"
    const val WEBVIEW_CONFIGURATION = "webview_configuration"
    const val PUBLIC_JSON_STORAGE = "public"
    const val PRIVATE_JSON_STORAGE = "private"

    /** A new registry holding every service of the SDK. */
    @JvmStatic
    fun initialize(): ServicesRegistry {
        // Registration only stores builders and nothing is built here. The order of the calls
        // below need not follow dependencies, but every key a service needs must be registered
        // before the first resolution.
        val registry = ServicesRegistry()
        with(registry) {
            // what the SDK takes from its host, and the services that have only one plain form
            single(key(Context::class)) { ClientProperties.getApplicationContext() }
            single(key(AlternativeFlowReader::class)) { object : AlternativeFlowReader {} }
            single(key(SendDiagnosticEvent::class)) { object : SendDiagnosticEvent {} }
            single(key(HttpClient::class)) { object : HttpClient {} }
            single(key(GetClientInfo::class)) { object : GetClientInfo {} }
            single(key(GetSharedDataTimestamps::class)) { object : GetSharedDataTimestamps {} }
            single(key(DeviceInfoRepository::class)) { object : DeviceInfoRepository {} }
            single(key(SessionRepository::class)) { object : SessionRepository {} }
            single(key(CampaignRepository::class)) { object : CampaignRepository {} }
            single(key(CacheDataSource::class, "local")) { object : CacheDataSource {} }
            single(key(CacheDataSource::class, "remote")) { object : CacheDataSource {} }
            // All four names map to the one NoMigration object. The "glinfo" here keys
            // DataMigration, so it does not clash with the DataStore key GL_INFO of the same text,
            // because ServiceKey equality compares the class too.
            for (name in listOf("unityads-installinfo", "default-migration", "supersonic_shared_preferen", "glinfo")) {
                single(key(DataMigration::class, name)) { NoMigration }
            }

            // A provider object takes the place of the builder lambda, so the registry calls it
            // only when the key is first resolved.
            single(key(SDKMetricsSender::class), SDKMetricsSenderProvider)
            single(key(ISDKDispatchers::class), SDKDispatchersProvider)
            // Providers built with the registry get the same registry that initialize returns.
            single(key(CoroutineExceptionHandler::class), SDKErrorHandlerProvider(registry))
            single(key(DataStore::class, GATEWAY_CACHE), GatewayCacheDataStoreProvider(registry))
            single(key(DataStore::class, USER_CONSENT), UserConsentDataStoreProvider(registry))
            single(key(DataStore::class, PRIVACY_FSM), PrivacyFsmDataStoreProvider(registry))
            single(key(DataStore::class, IDFI), IdfiDataStoreProvider(registry))
            single(key(DataStore::class, AUID), AuidDataStoreProvider(registry))
            single(key(DataStore::class, GL_INFO), GlInfoDataStoreProvider(registry))
            single(key(DataStore::class, UNIVERSAL_REQUEST), UniversalRequestDataStoreProvider(registry))
            single(key(DataStore::class, WEBVIEW_CONFIGURATION), WebViewConfigurationDataStoreProvider(registry))

            // the initialization's steps: new ones for each initialization
            factory(key(InitializeStateNetworkError::class), InitializeStateNetworkErrorProvider(registry))
            factory(key(ConfigFileFromLocalStorage::class), ConfigFileFromLocalStorageProvider(registry))
            factory(key(InitializeStateReset::class), InitializeStateResetProvider(registry))
            factory(key(InitializeStateError::class), InitializeStateErrorProvider(registry))
            factory(key(InitializeStateConfigWithLoader::class), InitializeStateConfigWithLoaderProvider(registry))
            factory(key(InitializeStateConfig::class), InitializeStateConfigProvider(registry))
            factory(key(InitializeStateCreate::class), InitializeStateCreateProvider(registry))
            factory(key(InitializeStateLoadCache::class), InitializeStateLoadCacheProvider(registry))
            factory(key(InitializeStateCreateWithRemote::class), InitializeStateCreateWithRemoteProvider(registry))
            factory(key(InitializeStateLoadWeb::class), InitializeStateLoadWebProvider(registry))
            factory(key(InitializeStateComplete::class), InitializeStateCompleteProvider(registry))
            factory(key(InitializeSDK::class), InitializeSDKProvider(registry))

            single(key(TokenStorage::class), TokenStorageProvider)
            single(key(AsyncTokenStorage::class), AsyncTokenStorageProvider(registry))
            single(key(CacheRepository::class), CacheRepositoryProvider(registry))
            single(key(VolumeChange::class), VolumeChangeProvider)
            single(key(VolumeChangeMonitor::class), VolumeChangeMonitorProvider(registry))
            single(key(JsonStorage::class, PUBLIC_JSON_STORAGE), PublicJsonStorageProvider)
            single(key(JsonStorage::class, PRIVATE_JSON_STORAGE), PrivateJsonStorageProvider)

            single(key(GetAdAssetLoader::class), GetAdAssetLoaderProvider(registry))
            factory(key(GetCachedAsset::class), GetCachedAssetProvider(registry))
            factory(key(GetHeaderBiddingToken::class), GetHeaderBiddingTokenProvider(registry))
            factory(key(GetByteStringId::class), GetByteStringIdProvider)
            factory(key(GetInitializationState::class), GetInitializationStateProvider(registry))
            factory(key(CacheFile::class), CacheFileProvider(registry))
            factory(key(GetIsFileCache::class), GetIsFileCacheProvider(registry))
            factory(key(ClearCache::class), ClearCacheProvider(registry))
            single(key(MeasurementsService::class), MeasurementsServiceProvider(registry))
            single(key(TopicsService::class), TopicsServiceProvider(registry))
            single(key(StoreWebViewEventSender::class), StoreWebViewEventSenderProvider)
            single(key(StoreEventListenerFactory::class), StoreEventListenerFactoryProvider(registry))
        }
        return registry
    }

    /**
     * The name comes first to match ServiceKey's parameter order. The default "" is the unnamed
     * key, so key(Context::class) equals ServiceKey("", Context::class). A named key such as
     * key(DataStore::class, IDFI) is a separate entry, and resolving DataStore without a name
     * finds nothing and throws IllegalStateException.
     */
    private fun key(instanceClass: KClass<*>, named: String = "") = ServiceKey(named, instanceClass)

    /** The plain migration: there is nothing to move into a new store. */
    private object NoMigration : DataMigration<Any?> {
        // DataStore checks shouldMigrate before it calls migrate, so false leaves the data as
        // read. Because NoMigration only hands currentData back unchanged, it fits a store of any
        // type, and cleanUp has nothing to do.
        override suspend fun shouldMigrate(currentData: Any?) = false

        override suspend fun migrate(currentData: Any?) = currentData

        override suspend fun cleanUp() {}
    }

    /**
     * Returns the one sender that SDKMetrics holds, so every call gives the same object.
     */
    fun provideSDKMetricSender(): SDKMetricsSender = SDKMetrics.getInstance()

    /**
     * Builds a new SDKDispatchers on each call. Its io is Dispatchers.IO, so separate instances
     * still share one thread pool.
     */
    fun provideSDKDispatchers(): ISDKDispatchers = SDKDispatchers()

    /**
     * The handler only logs the throwable to logcat under the tag ServiceProvider. Because a
     * CoroutineExceptionHandler takes over uncaught exceptions, they go no further than that log.
     */
    fun provideSDKErrorHandler(
        sdkDispatchers: ISDKDispatchers,
        alternativeFlowReader: AlternativeFlowReader,
        sendDiagnosticEvent: SendDiagnosticEvent,
        metricSender: SDKMetricsSender,
    ): CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("ServiceProvider", "Uncaught exception in an SDK coroutine", throwable)
    }

    /**
     * These are plain byte stores with no migrations. A missing file reads as an empty
     * ByteStringStore, the serializer's default.
     */
    fun provideGatewayCacheDataStore(context: Context, dispatchers: ISDKDispatchers) =
        byteStringStore(context, dispatchers, GATEWAY_CACHE)

    fun provideUserConsentDataStore(context: Context, dispatchers: ISDKDispatchers) =
        byteStringStore(context, dispatchers, USER_CONSENT)

    fun providePrivacyFsmDataStore(context: Context, dispatchers: ISDKDispatchers) =
        byteStringStore(context, dispatchers, PRIVACY_FSM)

    /**
     * DataStore runs the migrations in list order on first access, so installInfoMigration sees
     * the stored data before defaultMigration does.
     */
    fun provideIdfiDataStore(
        context: Context,
        dispatchers: ISDKDispatchers,
        installInfoMigration: DataMigration<ByteStringStore>,
        defaultMigration: DataMigration<ByteStringStore>,
    ) = byteStringStore(context, dispatchers, IDFI, listOf(installInfoMigration, defaultMigration))

    fun provideAuidDataStore(context: Context, dispatchers: ISDKDispatchers, migration: DataMigration<ByteStringStore>) =
        byteStringStore(context, dispatchers, AUID, listOf(migration))

    fun provideGlInfoDataStore(context: Context, dispatchers: ISDKDispatchers, migration: DataMigration<ByteStringStore>) =
        byteStringStore(context, dispatchers, GL_INFO, listOf(migration))

    /**
     * Uses the same file layout as the byte stores but its own message type. The serializer wraps
     * the raw bytes with the UniversalRequestStore constructor and writes back its data field, and
     * a new file starts from an empty store.
     */
    fun provideUniversalRequestDataStore(context: Context, dispatchers: ISDKDispatchers): DataStore<UniversalRequestStore> =
        dataStore(context, dispatchers, UNIVERSAL_REQUEST, ByteStoreSerializer(UniversalRequestStore(ByteArray(0)), ::UniversalRequestStore) { it.data })

    /**
     * Works as above, for WebViewConfigurationStore, under datastore/webview_configuration.pb.
     */
    fun provideWebViewConfigurationDataStore(context: Context, sdkDispatchers: ISDKDispatchers): DataStore<WebViewConfigurationStore> =
        dataStore(context, sdkDispatchers, WEBVIEW_CONFIGURATION, ByteStoreSerializer(WebViewConfigurationStore(ByteArray(0)), ::WebViewConfigurationStore) { it.data })

    /**
     * The shared form of the ByteStringStore stores. The default empty migration list leaves the
     * file's data untouched.
     */
    private fun byteStringStore(
        context: Context,
        dispatchers: ISDKDispatchers,
        name: String,
        migrations: List<DataMigration<ByteStringStore>> = listOf(),
    ): DataStore<ByteStringStore> =
        dataStore(context, dispatchers, name, ByteStoreSerializer(ByteStringStore(ByteArray(0)), ::ByteStringStore) { it.data }, migrations)

    /**
     * Each store gets its own scope on dispatchers.io. SupervisorJob keeps one failed child from
     * cancelling the scope and, with it, the store's other work. DataStore allows one active
     * instance per file in a process, and the single registrations keep to that within a registry.
     */
    private fun <T> dataStore(
        context: Context,
        dispatchers: ISDKDispatchers,
        name: String,
        serializer: Serializer<T>,
        migrations: List<DataMigration<T>> = listOf(),
    ): DataStore<T> = DataStoreFactory.create(
        serializer = serializer,
        migrations = migrations,
        scope = CoroutineScope(dispatchers.io + SupervisorJob()),
        produceFile = { File(context.filesDir, "datastore/$name.pb") },
    )

    fun provideCacheRepository(
        sdkDispatchers: ISDKDispatchers,
        lowLevelLocalCacheDataSource: CacheDataSource,
        lowLevelRemoteCacheDataSource: CacheDataSource,
        context: Context,
    ): CacheRepository = object : CacheRepository {}

    /**
     * Builds a new JsonStorage of the given type on each call, so PUBLIC and PRIVATE give two
     * separate objects.
     */
    fun provideJsonStorage(storageType: StorageManager.StorageType) = JsonStorage(storageType)

    /**
     * Like the three functions below, returns a new object on every call.
     */
    fun provideGetInitializationState(sessionRepository: SessionRepository): GetInitializationState =
        object : GetInitializationState {}

    fun provideCacheFile(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent): CacheFile =
        object : CacheFile {}

    fun provideGetIfFileCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent): GetIsFileCache =
        object : GetIsFileCache {}

    fun provideClearCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent): ClearCache =
        object : ClearCache {}
}
