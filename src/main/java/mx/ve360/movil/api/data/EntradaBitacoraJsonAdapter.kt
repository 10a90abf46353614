/*
 * Reads and writes EntradaBitacora as a JSON object using Moshi; its shape matches
 * EntradaBitacoraEvento without monto. fromJson maps each name to an index in the option table and
 * stores the values in local variables. It constructs the entry only after the object ends and
 * log, description and mediaObjects have all been seen. toJson emits the five names in order and
 * leaves the nullable lat and lng to the nullable double adapter.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntradaBitacoraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaBitacora>() {
    /**
     * The when in fromJson matches on indices 0 to 4 from this table. Because there is no monto,
     * lat is index 2 and mediaObjects is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "log",
        "description",
        "lat",
        "lng",
        "mediaObjects",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "log")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")
    /**
     * The adapter is built from a parameterized List<MediaObject> type, so Moshi resolves the
     * element adapter for MediaObject.
     */
    private val listOfMediaObjectAdapter: JsonAdapter<List<MediaObject>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaObject::class.java),
            emptySet(),
            "mediaObjects",
        )

    /**
     * The capacity of 37 is 21 characters for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EntradaBitacora").append(')')
    }

    override fun fromJson(reader: JsonReader): EntradaBitacora {
        var log: String? = null
        var description: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var mediaObjects: List<MediaObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any name not in options. Such entries are discarded, so
            // extra fields in the input do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    log = stringAdapter.fromJson(reader)
                    if (log == null) {
                        throw Util.unexpectedNull("log", "log", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                // lat and lng accept an explicit null as well as absence, and both leave the
                // variable null.
                2 -> lat = nullableDoubleAdapter.fromJson(reader)
                3 -> lng = nullableDoubleAdapter.fromJson(reader)
                4 -> {
                    mediaObjects = listOfMediaObjectAdapter.fromJson(reader)
                    // A null list is rejected as unexpected, but an empty array is accepted.
                    if (mediaObjects == null) {
                        throw Util.unexpectedNull("mediaObjects", "mediaObjects", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (log == null) {
            throw Util.missingProperty("log", "log", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        // A null at this point means the key was absent, so missingProperty is thrown instead of
        // unexpectedNull.
        if (mediaObjects == null) {
            throw Util.missingProperty("mediaObjects", "mediaObjects", reader)
        }
        return EntradaBitacora(
            log = log,
            description = description,
            lat = lat,
            lng = lng,
            mediaObjects = mediaObjects,
        )
    }

    /**
     * Null input is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EntradaBitacora?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value_.log)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("mediaObjects")
        listOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
        writer.endObject()
    }
}
