package com.moloco.sdk.publisher.init

import android.content.Context
import com.moloco.sdk.publisher.MediationInfo

/**
 * What the SDK is initialized with: the app's key on the SDK server and, under a mediation, its info.
 */
class MolocoInitParams(
    val appContext: Context,
    val appKey: String,
    val mediationInfo: MediationInfo? = null,
)
