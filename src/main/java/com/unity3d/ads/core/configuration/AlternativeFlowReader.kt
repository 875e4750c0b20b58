package com.unity3d.ads.core.configuration

/** Reads whether the SDK runs its alternative initialization flow. */
interface AlternativeFlowReader
