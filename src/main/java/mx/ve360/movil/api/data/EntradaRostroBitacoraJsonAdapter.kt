/*
 * Converts EntradaRostroBitacora values to and from a JSON object with the keys log, description,
 * idUsuario and mediaObjects, using Moshi. Reading walks the object key by key. Each known key
 * goes either to a shared String adapter or to a List<MediaObject> adapter, both held as fields.
 * The value is built only after the closing brace, so all four keys must be present with non-null
 * values. Writing emits the four keys in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntradaRostroBitacoraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaRostroBitacora>() {
    /**
     * selectName returns a position in this list, so the branches 0 to 3 in fromJson must keep the
     * same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log", "description",
            "idUsuario", "mediaObjects")

    /**
     * One adapter serves all three String properties: log, description and idUsuario.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "log")

    private val listOfMediaObjectAdapter: JsonAdapter<List<MediaObject>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MediaObject::class.java),
            emptySet(), "mediaObjects")

    /**
     * Capacity 43 is the exact length of the result: 21 characters of prefix, 21 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EntradaRostroBitacora").append(')') }

    override fun fromJson(reader: JsonReader): EntradaRostroBitacora {
        var log: String? = null
        var description: String? = null
        var idUsuario: String? = null
        var mediaObjects: List<MediaObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key fails at once through unexpectedNull. A
            // repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log",
                        "log", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                2 -> idUsuario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idUsuario", "idUsuario", reader)
                3 -> mediaObjects = listOfMediaObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mediaObjects", "mediaObjects", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After a -1 match the unknown name is still unread, so it is skipped first
                    // and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is still null here and raises missingProperty, even though
        // the whole object has already been consumed.
        return EntradaRostroBitacora(
                log = log ?: throw Util.missingProperty("log", "log", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                idUsuario = idUsuario ?: throw Util.missingProperty("idUsuario", "idUsuario",
                        reader),
                mediaObjects = mediaObjects ?: throw Util.missingProperty("mediaObjects",
                        "mediaObjects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntradaRostroBitacora?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value_.log)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("idUsuario")
        stringAdapter.toJson(writer, value_.idUsuario)
        writer.name("mediaObjects")
        listOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
        writer.endObject()
    }
}
