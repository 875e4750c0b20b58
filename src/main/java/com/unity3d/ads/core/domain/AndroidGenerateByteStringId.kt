package com.unity3d.ads.core.domain

/** Generates identifiers on Android. */
class AndroidGenerateByteStringId : GetByteStringId
