package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.moloco.sdk.internal.MolocoLogger

/**
 * Opens an ad's link outside the app; false when no app takes it.
 */
fun interface ExternalLinkHandler {
    /**
     * True when an activity was started for the URL.
     */
    operator fun invoke(url: String): Boolean
}

/** Opens links with a view intent from the activity. */
fun createExternalLinkHandler(activity: Activity): ExternalLinkHandler = ExternalLinkHandler { url ->
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; any other exception from startActivity reaches
        // the caller.
        MolocoLogger.warn(message = "No app opens $url")
        false
    }
}
