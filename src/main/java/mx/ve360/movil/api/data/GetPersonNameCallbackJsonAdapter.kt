/*
 * Reads and writes GetPersonNameCallback as a JSON object with the keys id_usuario and
 * tipo_asistencia, using Moshi. A single nullable String adapter handles both properties. Because
 * both fields accept null, this adapter never raises missing or null errors: an empty object {}
 * reads as both values null. Unknown keys are skipped.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPersonNameCallbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPersonNameCallback>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id_usuario", "tipo_asistencia")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id_usuario")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetPersonNameCallback").append(')') }

    override fun fromJson(reader: JsonReader): GetPersonNameCallback {
        var id_usuario: String? = null
        var tipo_asistencia: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and an absent key give the same result, null. A repeated
                // key keeps its last value.
                0 -> id_usuario = nullableStringAdapter.fromJson(reader)
                1 -> tipo_asistencia = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPersonNameCallback(
                id_usuario = id_usuario,
                tipo_asistencia = tipo_asistencia
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPersonNameCallback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when null, so {} read in comes back out with both
        // keys holding null.
        writer.beginObject()
        writer.name("id_usuario")
        nullableStringAdapter.toJson(writer, value_.id_usuario)
        writer.name("tipo_asistencia")
        nullableStringAdapter.toJson(writer, value_.tipo_asistencia)
        writer.endObject()
    }
}
