/*
 * Converts Usuario to and from a JSON object, including nested cliente and ubicacion objects.
 * fromJson scans the object once, routes each known key by its option index to the matching
 * adapter, keeps results in locals and builds Usuario after endObject. toJson writes all nine keys
 * in a fixed order. Every property is nullable, so absent keys and JSON nulls both leave null
 * without raising an error. Nested values go to adapters for Cliente and Ubicacion obtained from
 * the Moshi instance.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsuarioJsonAdapter(moshi: Moshi) : JsonAdapter<Usuario>() {

    /**
     * These indices drive the when in fromJson; unlike the UsuarioData adapter, id_cliente is 4
     * and tipo_usuario is 6, so the branches must follow this list and not the other one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id_usuario",
        "nombre",
        "apellido_paterno",
        "apellido_materno",
        "id_cliente",
        "id_ubicacion",
        "tipo_usuario",
        "cliente",
        "ubicacion"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id_usuario")

    /**
     * Cliente and Ubicacion objects are decoded by whatever adapters the Moshi instance supplies
     * for those types.
     */
    private val nullableClienteAdapter: JsonAdapter<Cliente?> =
        moshi.adapter(Cliente::class.java, emptySet(), "cliente")

    private val nullableUbicacionAdapter: JsonAdapter<Ubicacion?> =
        moshi.adapter(Ubicacion::class.java, emptySet(), "ubicacion")

    override fun toString(): String = "GeneratedJsonAdapter(Usuario)"

    override fun fromJson(reader: JsonReader): Usuario {
        var id_usuario: String? = null
        var nombre: String? = null
        var apellido_paterno: String? = null
        var apellido_materno: String? = null
        var id_cliente: String? = null
        var id_ubicacion: String? = null
        var tipo_usuario: String? = null
        var cliente: Cliente? = null
        var ubicacion: Ubicacion? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id_usuario = nullableStringAdapter.fromJson(reader)
                1 -> nombre = nullableStringAdapter.fromJson(reader)
                2 -> apellido_paterno = nullableStringAdapter.fromJson(reader)
                3 -> apellido_materno = nullableStringAdapter.fromJson(reader)
                4 -> id_cliente = nullableStringAdapter.fromJson(reader)
                5 -> id_ubicacion = nullableStringAdapter.fromJson(reader)
                6 -> tipo_usuario = nullableStringAdapter.fromJson(reader)
                7 -> cliente = nullableClienteAdapter.fromJson(reader)
                8 -> ubicacion = nullableUbicacionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Usuario(
            id_usuario = id_usuario,
            nombre = nombre,
            apellido_paterno = apellido_paterno,
            apellido_materno = apellido_materno,
            id_cliente = id_cliente,
            id_ubicacion = id_ubicacion,
            tipo_usuario = tipo_usuario,
            cliente = cliente,
            ubicacion = ubicacion
        )
    }

    override fun toJson(writer: JsonWriter, value_: Usuario?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_usuario"); nullableStringAdapter.toJson(writer, value_.id_usuario)
        writer.name("nombre"); nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("apellido_paterno"); nullableStringAdapter.toJson(writer, value_.apellido_paterno)
        writer.name("apellido_materno"); nullableStringAdapter.toJson(writer, value_.apellido_materno)
        writer.name("id_cliente"); nullableStringAdapter.toJson(writer, value_.id_cliente)
        writer.name("id_ubicacion"); nullableStringAdapter.toJson(writer, value_.id_ubicacion)
        writer.name("tipo_usuario"); nullableStringAdapter.toJson(writer, value_.tipo_usuario)
        // Whether null nested objects or strings appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("cliente"); nullableClienteAdapter.toJson(writer, value_.cliente)
        writer.name("ubicacion"); nullableUbicacionAdapter.toJson(writer, value_.ubicacion)
        writer.endObject()
    }
}
