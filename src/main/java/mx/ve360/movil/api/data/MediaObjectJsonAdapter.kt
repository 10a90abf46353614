/*
 * Reads and writes MediaObject as a JSON object holding one required url string. fromJson keeps
 * url in a local that starts as null and skips any other key along with its value. It throws
 * unexpectedNull if url is a JSON null, or missingProperty if the object ends without it. toJson
 * throws on a null MediaObject and otherwise writes {"url": ...}.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaObject>() {
    /**
     * A single-entry table, so selectName yields 0 for url and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MediaObject").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaObject {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If url appears twice, the later value overwrites the earlier one.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaObject(
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
