/*
 * Converts UsuarioScheduleResponse to and from a JSON object that holds one required message
 * string. fromJson ignores any other keys and builds the response only after the object closes.
 * toJson writes just the message key.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsuarioScheduleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsuarioScheduleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * Non-null String adapter, so a JSON null for message fails at once through unexpectedNull
     * instead of producing a null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    /**
     * Capacity 45 matches the appended text, 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UsuarioScheduleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UsuarioScheduleResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response without message, such as {"status":1}, throws missingProperty here because
        // the unknown key was skipped.
        return UsuarioScheduleResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsuarioScheduleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
