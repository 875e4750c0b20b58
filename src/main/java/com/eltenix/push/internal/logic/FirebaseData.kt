package com.eltenix.push.internal.logic

/**
 * The Firebase settings handed in by the app: project, sender, application id and API key.
 */
class FirebaseData(
    val projectId: String,
    val senderId: String,
    val mobilesdkIdApp: String,
    val currentKey: String
)
