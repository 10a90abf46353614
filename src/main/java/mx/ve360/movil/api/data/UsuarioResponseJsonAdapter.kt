/*
 * Reads and writes UsuarioResponse, where both usuario and message must be present and non-null.
 * fromJson rejects an explicit null as soon as it is read and a missing key once the object ends.
 * toJson always writes both keys.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsuarioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsuarioResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("usuario", "message")

    private val usuarioDataAdapter: JsonAdapter<UsuarioData> =
        moshi.adapter(UsuarioData::class.java, emptySet(), "usuario")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(UsuarioResponse)"

    override fun fromJson(reader: JsonReader): UsuarioResponse {
        var usuario: UsuarioData? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A null from the nested adapter throws Util.unexpectedNull, so
                // {"usuario":null,"message":"ok"} fails here before message is read.
                0 -> usuario = usuarioDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usuario", "usuario", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()

        // Reached only after the whole object is read, so {"message":"ok"} alone fails with
        // Util.missingProperty for usuario.
        return UsuarioResponse(
            usuario = usuario ?: throw Util.missingProperty("usuario", "usuario", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsuarioResponse?) {
        // A null response throws instead of writing JSON null; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usuario"); usuarioDataAdapter.toJson(writer, value_.usuario)
        writer.name("message"); stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
