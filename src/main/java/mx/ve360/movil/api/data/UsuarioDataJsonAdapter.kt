/*
 * Converts UsuarioData to and from a JSON object whose keys match its property names. Reading
 * walks the object once, matches each key against a fixed option list, keeps values in locals and
 * builds the data class after endObject. Writing emits all seven keys in one fixed order. Every
 * field is nullable, so absent keys and JSON nulls never fail.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsuarioDataJsonAdapter(moshi: Moshi) : JsonAdapter<UsuarioData>() {

    /**
     * Key order here sets the indices used by the when branches in fromJson, so adding or
     * reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id_usuario",
        "nombre",
        "apellido_paterno",
        "apellido_materno",
        "tipo_usuario",
        "id_cliente",
        "id_ubicacion"
    )

    /**
     * One adapter serves all seven string fields, and its nullable type lets a JSON null come back
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id_usuario")

    override fun toString(): String = "GeneratedJsonAdapter(UsuarioData)"

    override fun fromJson(reader: JsonReader): UsuarioData {
        var id_usuario: String? = null
        var nombre: String? = null
        var apellido_paterno: String? = null
        var apellido_materno: String? = null
        var tipo_usuario: String? = null
        var id_cliente: String? = null
        var id_ubicacion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their value, so
            // {"id_usuario":"7","foo":[1,2]} yields id_usuario "7" and six nulls; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id_usuario = nullableStringAdapter.fromJson(reader)
                1 -> nombre = nullableStringAdapter.fromJson(reader)
                2 -> apellido_paterno = nullableStringAdapter.fromJson(reader)
                3 -> apellido_materno = nullableStringAdapter.fromJson(reader)
                4 -> tipo_usuario = nullableStringAdapter.fromJson(reader)
                5 -> id_cliente = nullableStringAdapter.fromJson(reader)
                6 -> id_ubicacion = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UsuarioData(
            id_usuario = id_usuario,
            nombre = nombre,
            apellido_paterno = apellido_paterno,
            apellido_materno = apellido_materno,
            tipo_usuario = tipo_usuario,
            id_cliente = id_cliente,
            id_ubicacion = id_ubicacion
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsuarioData?) {
        // A null value is rejected rather than written as JSON null; callers that need that must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_usuario"); nullableStringAdapter.toJson(writer, value_.id_usuario)
        writer.name("nombre"); nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("apellido_paterno"); nullableStringAdapter.toJson(writer, value_.apellido_paterno)
        writer.name("apellido_materno"); nullableStringAdapter.toJson(writer, value_.apellido_materno)
        writer.name("tipo_usuario"); nullableStringAdapter.toJson(writer, value_.tipo_usuario)
        writer.name("id_cliente"); nullableStringAdapter.toJson(writer, value_.id_cliente)
        writer.name("id_ubicacion"); nullableStringAdapter.toJson(writer, value_.id_ubicacion)
        writer.endObject()
    }
}
