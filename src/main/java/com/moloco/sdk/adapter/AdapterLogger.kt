package com.moloco.sdk.adapter

/**
 * What an adapter logs under: its tag, and whether its messages are debug ones.
 */
class AdapterLogger(
    val TAG: String,
    val isDebugBuild: Boolean,
)
