/*
 * Reads and writes FaceitResponse as a JSON object with the keys entrada and message, using Moshi.
 * The nested Bitacora is delegated to a Bitacora adapter from the same Moshi instance, and message
 * is handled by a String adapter. Both keys are mandatory when reading, and unknown keys are
 * ignored. Writing always emits entrada before message.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaceitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaceitResponse>() {
    /**
     * The indexes 0 and 1 used in fromJson come from the order of these two names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entrada", "message")

    private val bitacoraAdapter: JsonAdapter<Bitacora> = moshi.adapter(Bitacora::class.java,
            emptySet(), "entrada")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * 36 is the exact length of the result: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FaceitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FaceitResponse {
        var entrada: Bitacora? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value fails immediately, while a missing key fails only after endObject. A
            // duplicated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> entrada = bitacoraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entrada", "entrada", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // entrada or message left null here means the key was absent, so missingProperty is
        // thrown.
        return FaceitResponse(
                entrada = entrada ?: throw Util.missingProperty("entrada", "entrada", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaceitResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entrada")
        bitacoraAdapter.toJson(writer, value_.entrada)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
