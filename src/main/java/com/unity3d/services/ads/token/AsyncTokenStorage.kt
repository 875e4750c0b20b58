package com.unity3d.services.ads.token

/** Gives the token of a [TokenStorage] to callers off their own thread. */
interface AsyncTokenStorage
