package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The assets of an OpenRTB native response, by kind and id: titles, texts (data assets), headers
 * (images) and videos, with the ad's link and privacy page.
 */
class NativeAssets(
    private val titles: Map<Int, Text>,
    private val texts: Map<Int, Text>,
    private val headers: Map<Int, Text>,
    private val videos: Map<Int, Video>,
    val link: String?,
    val privacy: String?,
) {
    fun titles(): Map<Int, Text> = titles
    fun texts(): Map<Int, Text> = texts
    fun headers(): Map<Int, Text> = headers
    fun videos(): Map<Int, Video> = videos

    /** A title's text, a data asset's value or an image's URL. */
    class Text(override val id: Int, private val value: String, private val link: String?) : NativeAssetType {
        fun value(): String = value
        override fun action(): Any? = link
    }

    class Video(override val id: Int, private val vastTag: String, private val link: String?) : NativeAssetType {
        fun vastTag(): String = vastTag
        override fun action(): Any? = link
    }

    companion object {
        /**
         * Parses an ad markup holding an OpenRTB native response ({"native": {...}} or the object
         * itself); throws on one that isn't.
         */
        fun parse(adm: String): NativeAssets {
            val root = Json.parseToJsonElement(adm).jsonObject
            val native = root["native"]?.jsonObject ?: root
            val titles = mutableMapOf<Int, Text>()
            val texts = mutableMapOf<Int, Text>()
            val headers = mutableMapOf<Int, Text>()
            val videos = mutableMapOf<Int, Video>()
            // getValue throws when "assets" is missing, so a response without it fails the whole
            // parse.
            for (element in native.getValue("assets").jsonArray) {
                val asset = element.jsonObject
                // An id that isn't a whole number throws; a repeated id replaces the earlier asset
                // of the same kind.
                val id = asset.getValue("id").jsonPrimitive.content.toInt()
                val link = asset.url("link")
                // One asset may fill several kinds at once; each kind is checked on its own.
                asset.string("title", "text")?.let { titles[id] = Text(id, it, link) }
                asset.string("data", "value")?.let { texts[id] = Text(id, it, link) }
                asset.string("img", "url")?.let { headers[id] = Text(id, it, link) }
                asset.string("video", "vasttag")?.let { videos[id] = Video(id, it, link) }
            }
            // privacy is read as a plain string, while the ad's link comes from link.url.
            return NativeAssets(titles, texts, headers, videos, native.url("link"), native["privacy"]?.jsonPrimitive?.content)
        }

        /**
         * Null when the object or the field is missing or isn't an object; a non-primitive field
         * throws.
         */
        private fun JsonObject.string(objectName: String, field: String): String? =
            (this[objectName] as? JsonObject)?.get(field)?.jsonPrimitive?.content

        private fun JsonObject.url(objectName: String): String? = string(objectName, "url")
    }
}
