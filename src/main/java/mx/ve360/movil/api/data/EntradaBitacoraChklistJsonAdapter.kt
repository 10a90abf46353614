/*
 * Converts EntradaBitacoraChklist to and from JSON with Moshi. The constructor gets delegate
 * adapters from the given Moshi instance once, and every call reuses them. fromJson collects the
 * fields into local variables as they arrive in any order, then builds the object once the JSON
 * object closes. toJson always writes all six keys in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for EntradaBitacoraChklist.
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
class EntradaBitacoraChklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaBitacoraChklist>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without renumbering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log", "description",
        "idUsuario", "lat", "lng", "mediaObjects")

    /**
     * One non-null String adapter is shared by log and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "log")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "idUsuario")

    /**
     * javaObjectType requests boxed Double, so a JSON null for lat or lng becomes Kotlin null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val listOfMediaObjectAdapter: JsonAdapter<List<MediaObject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaObject::class.java),
        emptySet(), "mediaObjects")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EntradaBitacoraChklist").append(')')
    }

    override fun fromJson(reader: JsonReader): EntradaBitacoraChklist {
        var log: String? = null
        var description: String? = null
        var idUsuario: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var mediaObjects: List<MediaObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1. A repeated key simply overwrites the earlier value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here. A key that is absent
                // altogether is caught after the loop instead.
                0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log",
                        reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                // For idUsuario, lat and lng, a null value and a missing key both end up as null.
                2 -> idUsuario = nullableStringAdapter.fromJson(reader)
                3 -> lat = nullableDoubleAdapter.fromJson(reader)
                4 -> lng = nullableDoubleAdapter.fromJson(reader)
                5 -> mediaObjects = listOfMediaObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mediaObjects", "mediaObjects", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires only for required keys that never appeared in the object.
        return EntradaBitacoraChklist(
            log = log ?: throw Util.missingProperty("log", "log", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            idUsuario = idUsuario,
            lat = lat,
            lng = lng,
            mediaObjects = mediaObjects ?: throw Util.missingProperty("mediaObjects",
                    "mediaObjects", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need nulls wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EntradaBitacoraChklist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value_.log)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("idUsuario")
        // Null idUsuario, lat or lng are written as JSON null. Whether the key appears then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.idUsuario)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("mediaObjects")
        listOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
        writer.endObject()
    }
}
