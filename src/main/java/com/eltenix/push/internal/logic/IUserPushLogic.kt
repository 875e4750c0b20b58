package com.eltenix.push.internal.logic

import android.content.Intent
import com.eltenix.push.external.DTDPushListener
import org.json.JSONException

/**
 * The push logic behind the proxy.
 */
interface IUserPushLogic {

    /**
     * Null until registration has given a token.
     */
    val devicePushToken: String?

    /**
     * Whether push notifications are allowed.
     */
    val pushState: Boolean

    fun pushIsAllowed(isAllowed: Boolean)

    /**
     * Called with each intent the proxy is handed; only an intent from a tapped notification
     * reports an opening.
     */
    fun setIntent(intent: Intent)

    fun setPushListener(pushListener: DTDPushListener)

    @Throws(JSONException::class)
    fun startPushService()
}
