package com.moloco.sdk.internal.services.init

import com.moloco.sdk.Init
import com.moloco.sdk.internal.sdkJson
import com.moloco.sdk.publisher.init.MolocoInitParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Initializes the SDK with its server: posts the app key to the server's init endpoint, whose
 * address is the setting (system property) [SERVER_PROPERTY], and reads the server's answer.
 */
class InitManager internal constructor() {

    /** Throws when the server can't be reached or refuses the app. */
    suspend fun initialize(initParams: MolocoInitParams): Init.SDKInitResponse = withContext(Dispatchers.IO) {
        val server = System.getProperty(SERVER_PROPERTY)
            ?: throw IOException("The SDK server's address is not set ($SERVER_PROPERTY)")
        val body = buildJsonObject { put("app_key", initParams.appKey) }.toString()

        val connection = URL("$server/init").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }

            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                val reason = connection.errorStream?.use { it.readBytes().decodeToString() }.orEmpty()
                throw IOException("Initialization refused by the server ($code): $reason")
            }
            val answer = connection.inputStream.use { it.readBytes().decodeToString() }
            sdkJson().decodeFromString<Init.SDKInitResponse>(answer)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SERVER_PROPERTY = "MOLOCO_SDK_SERVER"
    }
}
