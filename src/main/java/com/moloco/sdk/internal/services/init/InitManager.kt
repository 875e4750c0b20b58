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
        // The body is, for example, {"app_key":"abc"}.
        val body = buildJsonObject { put("app_key", initParams.appKey) }.toString()
        val (code, answer) = postToSdkServer("/init", body)
        // Any code but 200 fails the init, including other 2xx codes.
        if (code != HttpURLConnection.HTTP_OK) {
            throw IOException("Initialization refused by the server ($code): $answer")
        }
        // An answer that doesn't decode throws, and the init fails.
        sdkJson().decodeFromString<Init.SDKInitResponse>(answer)
    }

    companion object {
        const val SERVER_PROPERTY = "MOLOCO_SDK_SERVER"
    }
}

/**
 * Posts a JSON body to [path] on the SDK server at the setting [InitManager.SERVER_PROPERTY]; gives
 * the answer's status code and text (the error text for a refusal).
 */
internal fun postToSdkServer(path: String, body: String): Pair<Int, String> {
    // A missing setting is thrown as an IOException, like a network failure, so callers handle
    // both alike.
    val server = System.getProperty(InitManager.SERVER_PROPERTY)
        ?: throw IOException("The SDK server's address is not set (${InitManager.SERVER_PROPERTY})")
    val connection = URL("$server$path").openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Kotlin's toByteArray encodes in UTF-8.
        connection.outputStream.use { it.write(body.toByteArray()) }
        val code = connection.responseCode
        // For codes of 400 and up, inputStream throws, so the error stream is read instead. That
        // stream can be null, which gives empty text.
        val answer = if (code < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream
        return code to answer?.use { it.readBytes().decodeToString() }.orEmpty()
    } finally {
        // This runs on every path, including a throw while writing or reading.
        connection.disconnect()
    }
}
