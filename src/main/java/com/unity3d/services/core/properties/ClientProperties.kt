package com.unity3d.services.core.properties

import android.content.Context

/** The client app's properties; its user sets the application context before the SDK runs. */
object ClientProperties {
    /**
     * Reading before a set throws UninitializedPropertyAccessException; a later set replaces the
     * earlier context.
     */
    private lateinit var applicationContext: Context

    @JvmStatic
    fun getApplicationContext(): Context = applicationContext

    @JvmStatic
    fun setApplicationContext(context: Context) {
        applicationContext = context
    }
}
