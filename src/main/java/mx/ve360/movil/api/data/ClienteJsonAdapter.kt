/*
 * Converts Cliente objects to and from JSON objects through Moshi. Reading matches each key
 * against the options table and stores the value in a local. The object is built only after
 * endObject, so the key order in the input does not matter. Only "id" must be present and
 * non-null; the other four fields may be absent or null. Writing emits all five keys in a fixed
 * order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClienteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cliente>() {
  /**
   * selectName returns the index of the key in this table, and the when branches in fromJson
   * depend on it. Reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre_cliente",
      "id_usuario", "st_cliente", "st_matriz")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one adapter serves both string keys, and nullableIntAdapter serves both status keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre_cliente")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "st_cliente")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Cliente").append(')') }

  override fun fromJson(reader: JsonReader): Cliente {
    var id: Int? = null
    var nombreCliente: String? = null
    var idUsuario: String? = null
    var stCliente: Int? = null
    var stMatriz: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here with unexpectedNull. A key that is
        // absent fails later with missingProperty. If a key appears twice, the last value wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nombreCliente = nullableStringAdapter.fromJson(reader)
        2 -> idUsuario = nullableStringAdapter.fromJson(reader)
        3 -> stCliente = nullableIntAdapter.fromJson(reader)
        4 -> stMatriz = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"nombre_cliente":"x"} reaches this point with id still null and throws
    // missingProperty.
    return Cliente(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nombre_cliente = nombreCliente,
        idUsuario = idUsuario,
        st_cliente = stCliente,
        st_matriz = stMatriz
    )
  }

  override fun toJson(writer: JsonWriter, value_: Cliente?) {
    // A null value cannot be written as an object, so callers must use nullSafe() to emit JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nombre_cliente")
    nullableStringAdapter.toJson(writer, value_.nombre_cliente)
    writer.name("id_usuario")
    nullableStringAdapter.toJson(writer, value_.idUsuario)
    writer.name("st_cliente")
    nullableIntAdapter.toJson(writer, value_.st_cliente)
    writer.name("st_matriz")
    nullableIntAdapter.toJson(writer, value_.st_matriz)
    writer.endObject()
  }
}
