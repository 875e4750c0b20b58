/*
 * Contract for the push facade. initialize binds the user push logic and a context. After that,
 * token, push state, the allowed flag, intents, the listener and service start are served through
 * that logic.
 */
package com.eltenix.push.internal.proxy

import android.content.Context
import android.content.Intent
import com.eltenix.push.external.DTDPushListener
import com.eltenix.push.internal.logic.IUserPushLogic
import org.json.JSONException

interface IPushProxy {

    val token: String?

    val pushState: Boolean

    var pushNotificationsAllowed: Boolean?

    fun setIntent(intent: Intent)

    fun initialize(userPushLogic: IUserPushLogic, context: Context)

    fun setPushListener(pushListener: DTDPushListener)

    @Throws(JSONException::class)
    fun startPushService()
}
