/*
 * Converts EntradaBitacoraResponse, a Bitacora entry plus a message string, to and from JSON using
 * Moshi. The Bitacora part goes to whatever adapter Moshi provides for that type, so nested
 * parsing and its errors come from there. fromJson reads both required keys and ignores any
 * others. It builds the response only when both keys were present and non-null. toJson writes
 * entrada and then message.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntradaBitacoraResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaBitacoraResponse>() {
    /**
     * Index 0 is entrada and index 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entrada",
        "message",
    )

    private val bitacoraAdapter: JsonAdapter<Bitacora> =
        moshi.adapter(Bitacora::class.java, emptySet(), "entrada")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The capacity of 45 is 21 characters for the prefix, 23 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EntradaBitacoraResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EntradaBitacoraResponse {
        var entrada: Bitacora? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entrada = bitacoraAdapter.fromJson(reader)
                    if (entrada == null) {
                        // entrada and message must both be non-null, so a JSON null for either one
                        // throws inside the loop.
                        throw Util.unexpectedNull("entrada", "entrada", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (entrada == null) {
            throw Util.missingProperty("entrada", "entrada", reader)
        }
        // An object that has entrada but no message key fails here, after the whole object has
        // been read.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        return EntradaBitacoraResponse(
            entrada = entrada,
            message = message,
        )
    }

    /**
     * Throws on null input; wrap this adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: EntradaBitacoraResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("entrada")
        bitacoraAdapter.toJson(writer, value_.entrada)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
