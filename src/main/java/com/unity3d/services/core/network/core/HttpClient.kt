package com.unity3d.services.core.network.core

/** Makes the SDK's HTTP requests. */
interface HttpClient
