package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Xml
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.xmlpull.v1.XmlPullParser

/**
 * Plays the media file of a VAST tag in a VideoView ([view]) and reports its end as [events]:
 * Complete, Skip (the skip button, shown after skipDelaySeconds when that is above 0) or Error (no
 * media file in the tag, or the player failed).
 */
class VastAdRenderer internal constructor(
    context: Context,
    vastTag: String,
    preloadVast: Boolean,
    private val muted: Boolean,
    private val skipDelaySeconds: Int,
) {
    /**
     * Unlimited, so trySend from the listeners succeeds until destroy() closes it.
     */
    private val events = Channel<VastAdEvent>(Channel.UNLIMITED)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Parsed once, at construction; null makes start() report Error instead of playing.
     */
    val mediaFile: String? = mediaFileOf(vastTag)

    val videoView = VideoView(context).apply {
        // Muting needs the MediaPlayer, which only exists once preparation finishes.
        setOnPreparedListener { player -> if (muted) player.setVolume(0f, 0f) }
        setOnCompletionListener { events.trySend(VastAdEvent.Complete) }
        setOnErrorListener { _, _, _ ->
            events.trySend(VastAdEvent.Error)
            // Returning true marks the error handled, so VideoView skips its own error dialog and
            // completion callback.
            true
        }
    }

    private val skipButton = TextView(context).apply {
        text = "Skip"
        visibility = View.GONE
        setOnClickListener {
            videoView.stopPlayback()
            events.trySend(VastAdEvent.Skip)
        }
    }

    /** The video with its skip button. */
    val view: View = FrameLayout(context).apply {
        addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(skipButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    init {
        if (preloadVast && mediaFile != null) videoView.setVideoURI(Uri.parse(mediaFile))
    }

    fun events(): Flow<VastAdEvent> = events.receiveAsFlow()

    fun start() {
        if (mediaFile == null) {
            events.trySend(VastAdEvent.Error)
            return
        }
        videoView.setVideoURI(Uri.parse(mediaFile))
        videoView.start()
        // The delay is in seconds; 5 posts the button's reveal 5000 ms after start.
        if (skipDelaySeconds > 0) handler.postDelayed({ skipButton.visibility = View.VISIBLE }, skipDelaySeconds * 1000L)
    }

    fun destroy() {
        // Removing callbacks first keeps a pending skip-button reveal from running after destroy.
        handler.removeCallbacksAndMessages(null)
        videoView.stopPlayback()
        events.close()
    }

    private companion object {
        /** The first MediaFile's URL of the tag, or null when it has none or isn't XML. */
        fun mediaFileOf(vastTag: String): String? = try {
            val parser = Xml.newPullParser()
            parser.setInput(vastTag.reader())
            var url: String? = null
            // Stops at the first MediaFile with non-blank text; a blank one is skipped and the
            // search goes on.
            while (url == null && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "MediaFile") {
                    url = parser.nextText().trim().ifEmpty { null }
                }
            }
            url
        } catch (e: Exception) {
            null
        }
    }
}
