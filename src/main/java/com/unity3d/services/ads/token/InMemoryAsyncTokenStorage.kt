package com.unity3d.services.ads.token

import android.os.Handler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import java.util.concurrent.ExecutorService

/** Async access to an in-memory [tokenStorage], with its [handler] and [executorService]. */
class InMemoryAsyncTokenStorage(
    val executorService: ExecutorService?,
    val handler: Handler,
    val sdkMetrics: SDKMetricsSender,
    val tokenStorage: TokenStorage,
) : AsyncTokenStorage
