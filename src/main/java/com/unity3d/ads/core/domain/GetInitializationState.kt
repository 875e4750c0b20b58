package com.unity3d.ads.core.domain

/** Gives the SDK's initialization state. */
interface GetInitializationState
