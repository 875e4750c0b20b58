package com.eltenix.analytics.internal.backend.repository

/** Base of the backend's answer types. */
internal abstract class BackendResponse
