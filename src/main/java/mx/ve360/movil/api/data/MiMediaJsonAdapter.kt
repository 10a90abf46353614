/*
 * Maps MiMedia to and from a JSON object whose media key holds an array of integers. fromJson
 * hands the array to a List<Int> adapter obtained from Moshi and skips other keys. It throws if
 * media is null or missing. toJson writes only the media key.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MiMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiMedia>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media")

    /**
     * The element type must be the boxed Integer because Java generics cannot take primitive int;
     * Moshi builds this adapter from its collection and Int adapters.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "media")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("MiMedia").append(')')
    }

    override fun fromJson(reader: JsonReader): MiMedia {
        var media: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null for the
                // whole array is rejected here.
                0 -> media = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                        "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MiMedia(
                media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        listOfIntAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}
