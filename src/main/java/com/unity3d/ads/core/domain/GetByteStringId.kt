package com.unity3d.ads.core.domain

/** Generates an identifier as bytes. */
interface GetByteStringId
