/*
 * Converts EntradaBitacoraEvento to and from a JSON object using Moshi. Each value is handed to an
 * adapter that is obtained once from the Moshi instance when this adapter is built. fromJson
 * matches each name against a fixed option table and collects the values in local nullable
 * variables. It builds the object only after the whole JSON object is consumed and log,
 * description and mediaObjects are all present. toJson writes all six names in a fixed order,
 * including the nullable amount and coordinates.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntradaBitacoraEventoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaBitacoraEvento>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. A new key must be appended here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "log",
        "description",
        "monto",
        "lat",
        "lng",
        "mediaObjects",
    )

    /**
     * This one String adapter serves both log and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "log")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "monto")
    private val listOfMediaObjectAdapter: JsonAdapter<List<MediaObject>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaObject::class.java),
            emptySet(),
            "mediaObjects",
        )

    /**
     * The capacity of 43 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EntradaBitacoraEvento").append(')')
    }

    override fun fromJson(reader: JsonReader): EntradaBitacoraEvento {
        var log: String? = null
        var description: String? = null
        var monto: Double? = null
        var lat: Double? = null
        var lng: Double? = null
        var mediaObjects: List<MediaObject>? = null
        reader.beginObject()
        // If a name appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // entry.
                    reader.skipValue()
                }
                0 -> {
                    log = stringAdapter.fromJson(reader)
                    if (log == null) {
                        // An explicit JSON null for a required field fails here. A field that is
                        // missing altogether fails only after the loop.
                        throw Util.unexpectedNull("log", "log", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                // monto, lat and lng stay null whether they are absent or explicitly null, and
                // both cases are accepted.
                2 -> monto = nullableDoubleAdapter.fromJson(reader)
                3 -> lat = nullableDoubleAdapter.fromJson(reader)
                4 -> lng = nullableDoubleAdapter.fromJson(reader)
                5 -> {
                    mediaObjects = listOfMediaObjectAdapter.fromJson(reader)
                    if (mediaObjects == null) {
                        throw Util.unexpectedNull("mediaObjects", "mediaObjects", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so every name has been read before a field that never
        // appeared is reported.
        if (log == null) {
            throw Util.missingProperty("log", "log", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (mediaObjects == null) {
            throw Util.missingProperty("mediaObjects", "mediaObjects", reader)
        }
        return EntradaBitacoraEvento(
            log = log,
            description = description,
            monto = monto,
            lat = lat,
            lng = lng,
            mediaObjects = mediaObjects,
        )
    }

    /**
     * A null value is refused; callers must wrap this adapter with nullSafe() to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: EntradaBitacoraEvento?) {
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
        writer.name("monto")
        nullableDoubleAdapter.toJson(writer, value_.monto)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("mediaObjects")
        listOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
        writer.endObject()
    }
}
