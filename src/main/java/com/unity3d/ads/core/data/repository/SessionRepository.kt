package com.unity3d.ads.core.data.repository

/** Holds the session's state. */
interface SessionRepository
