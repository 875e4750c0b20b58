package com.eltenix.analytics.internal.domain.events

/** Sent at once when a session starts ("al"). */
internal class SessionFlashEvent(sessionId: Long) : Event("al", mapOf("sessionId" to sessionId))
