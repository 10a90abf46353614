/*
 * Converts UsuarioScheduleData to and from JSON objects whose keys match its property names.
 * fromJson reads the keys in any order into local variables and skips unknown ones. It builds the
 * object only after the closing brace. toJson writes all seven keys in a fixed order.
 * selected_days is the only property whose absence or null value makes the read fail.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UsuarioScheduleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsuarioScheduleData>() {
    /**
     * The order of these keys sets the indexes that the when in fromJson matches on, so adding or
     * reordering a key means updating those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id_usuario",
        "id_cliente",
        "id_ubicacion",
        "hora_entrada",
        "hora_salida",
        "selected_days",
        "st_horario",
    )

    /**
     * One nullable-string adapter serves all six string properties, so a JSON null gives a null
     * property rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id_usuario",
    )

    /**
     * Looks up an adapter for a list of String from the given Moshi instance.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "selected_days",
        )

    /**
     * Capacity 41 is the exact length of the text appended, 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UsuarioScheduleData").append(')')
    }

    override fun fromJson(reader: JsonReader): UsuarioScheduleData {
        var id_usuario: String? = null
        var id_cliente: String? = null
        var id_ubicacion: String? = null
        var hora_entrada: String? = null
        var hora_salida: String? = null
        // Kept nullable so that a missing key can be detected after the loop; if the key repeats,
        // the last value wins.
        var selected_days: MutableList<String>? = null
        var st_horario: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_usuario = nullableStringAdapter.fromJson(reader)
                1 -> id_cliente = nullableStringAdapter.fromJson(reader)
                2 -> id_ubicacion = nullableStringAdapter.fromJson(reader)
                3 -> hora_entrada = nullableStringAdapter.fromJson(reader)
                4 -> hora_salida = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for selected_days throws here, while an absent key is
                // caught only after the loop.
                5 -> selected_days = mutableListOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selected_days", "selected_days", reader)
                6 -> st_horario = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent string keys stay null; for example {"selected_days":[]} gives an object with
        // every string null and an empty day list.
        return UsuarioScheduleData(
            id_usuario = id_usuario,
            id_cliente = id_cliente,
            id_ubicacion = id_ubicacion,
            hora_entrada = hora_entrada,
            hora_salida = hora_salida,
            selected_days = selected_days ?: throw Util.missingProperty("selected_days",
                    "selected_days", reader),
            st_horario = st_horario,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsuarioScheduleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, in the same key order as options; the
        // writer's serializeNulls setting decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("id_usuario")
        nullableStringAdapter.toJson(writer, value_.id_usuario)
        writer.name("id_cliente")
        nullableStringAdapter.toJson(writer, value_.id_cliente)
        writer.name("id_ubicacion")
        nullableStringAdapter.toJson(writer, value_.id_ubicacion)
        writer.name("hora_entrada")
        nullableStringAdapter.toJson(writer, value_.hora_entrada)
        writer.name("hora_salida")
        nullableStringAdapter.toJson(writer, value_.hora_salida)
        writer.name("selected_days")
        mutableListOfStringAdapter.toJson(writer, value_.selected_days)
        writer.name("st_horario")
        nullableStringAdapter.toJson(writer, value_.st_horario)
        writer.endObject()
    }
}
