/*
 * Reads and writes EntradaConfirmacionAsistenciaResponse as JSON. The message goes through a
 * string adapter, and the nested attendance object goes through whatever adapter Moshi supplies
 * for EntradaConfirmacionAsistencia. Keys are matched by index, unknown keys are skipped, and the
 * record is built only after the object closes.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntradaConfirmacionAsistenciaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaConfirmacionAsistenciaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "attendance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Moshi is asked for this adapter once, when this adapter is constructed, not on each read.
     */
    private val nullableEntradaConfirmacionAsistenciaAdapter:
            JsonAdapter<EntradaConfirmacionAsistencia?> = moshi.adapter(
        EntradaConfirmacionAsistencia::class.java, emptySet(), "attendance")

    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("EntradaConfirmacionAsistenciaResponse")
                .append(')')
        }

    /**
     * A missing key leaves its field null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EntradaConfirmacionAsistenciaResponse {
        var message: String? = null
        var attendance: EntradaConfirmacionAsistencia? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> attendance = nullableEntradaConfirmacionAsistenciaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their entire value, so fields added by
                    // the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntradaConfirmacionAsistenciaResponse(
            message = message,
            attendance = attendance,
        )
    }

    /**
     * A null response is rejected. Otherwise the message is written first, then the attendance
     * object, which the nested adapter serializes.
     */
    override fun toJson(writer: JsonWriter, value_: EntradaConfirmacionAsistenciaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("attendance")
        nullableEntradaConfirmacionAsistenciaAdapter.toJson(writer, value_.attendance)
        writer.endObject()
    }
}
