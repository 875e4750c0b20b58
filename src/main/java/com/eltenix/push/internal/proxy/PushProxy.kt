/*
 * Forwards each push API call to the IUserPushLogic that initialize stores. Until initialize runs,
 * every member logs an error under ConfigData.elteNixTag and either returns a default (null token,
 * false state, null allowed flag) or does nothing. initialize must therefore come before any other
 * call, and a later initialize replaces the stored logic. The context argument is not kept.
 */
package com.eltenix.push.internal.proxy

import android.content.Context
import android.content.Intent
import android.util.Log
import com.eltenix.push.external.DTDPushListener
import com.eltenix.push.internal.logic.IUserPushLogic
import com.eltenix.push.internal.utils.ConfigData
import org.json.JSONException

internal class PushProxy : IPushProxy {
    /**
     * Null until initialize is called; every member checks it before delegating.
     */
    private var userPushLogic: IUserPushLogic? = null

    private fun logMissingInit(methodName: String) {
        Log.e(
            ConfigData.elteNixTag,
            "In the $methodName method an error has occurred: The PUSH is not initialized yet!"
        )
    }

    override val token: String?
        get() {
            var pushToken: String? = null
            if (userPushLogic == null) {
                logMissingInit("deviceId")
            } else {
                pushToken = userPushLogic?.devicePushToken
            }
            return pushToken
        }

    override val pushState: Boolean
        get() {
            var state = false
            if (userPushLogic == null) {
                logMissingInit("getPushState")
            } else {
                state = userPushLogic?.pushState ?: false
            }
            return state
        }

    /**
     * The getter reads the logic's pushState, the same value the pushState property returns, but
     * gives null rather than false before initialization.
     */
    override var pushNotificationsAllowed: Boolean?
        get() {
            return if (userPushLogic == null) {
                logMissingInit("setPushListener")
                null
            } else {
                userPushLogic?.pushState
            }
        }
        set(value) {
            if (userPushLogic == null) {
                logMissingInit("pushNotificationsAllowed")
            } else {
                // A null value leaves the stored permission unchanged; only true or false reach
                // pushIsAllowed.
                if (value != null)
                    userPushLogic?.pushIsAllowed(value)
            }
        }

    override fun setIntent(intent: Intent) {
        if (userPushLogic == null) {
            logMissingInit("setIntent")
        } else {
            userPushLogic?.setIntent(intent)
        }
    }

    override fun initialize(userPushLogic: IUserPushLogic, context: Context) {
        this.userPushLogic = userPushLogic
    }

    override fun setPushListener(pushListener: DTDPushListener) {
        if (userPushLogic == null) {
            logMissingInit("setPushListener")
        } else {
            userPushLogic?.setPushListener(pushListener)
        }
    }

    /**
     * A JSONException thrown by the logic's startPushService propagates to the caller.
     */
    @Throws(JSONException::class)
    override fun startPushService(){
        if (userPushLogic == null) {
            logMissingInit("pushNotificationsEnabled")
        } else {
            userPushLogic?.startPushService()
        }
    }
}
