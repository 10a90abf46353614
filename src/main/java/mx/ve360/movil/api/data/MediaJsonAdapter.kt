/*
 * Reads and writes Media as a JSON object with the keys id and model. fromJson gathers both into
 * nullable locals and skips unknown keys. Only model is required: a JSON null for it throws
 * unexpectedNull, and its absence throws missingProperty once the object ends. id may be null or
 * absent, and in either case it stays null. toJson refuses a null Media and writes id, then model.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "model")

    /**
     * Its result is stored without a null check, so id tolerates a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "model")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Media").append(')')
    }

    override fun fromJson(reader: JsonReader): Media {
        var id: String? = null
        var model: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // Example: {"model":null} throws here, while {} gets through the loop and fails at
                // missingProperty below.
                1 -> model = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                        "model", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Media(
                id = id,
                model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("model")
        intAdapter.toJson(writer, value_.model)
        writer.endObject()
    }
}
