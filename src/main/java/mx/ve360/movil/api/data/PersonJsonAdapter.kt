/*
 * Reads and writes Person as a JSON object of five nullable strings, the same fields as PersonData
 * without id_ubicacion. fromJson accepts keys in any order and skips the ones it does not
 * recognise, so a payload that carries id_ubicacion still parses. toJson writes all five keys in
 * the order id_usuario, id_cliente, nombre, tipo_usuario, st_usuario.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Person>() {
  /**
   * This order differs from PersonDataJsonAdapter, where id_cliente is index 4; here it is index
   * 1, so the when branches below must stay aligned with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_usuario", "id_cliente",
      "nombre", "tipo_usuario", "st_usuario")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id_usuario")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')') }

  override fun fromJson(reader: JsonReader): Person {
    var id_usuario: String? = null
    var id_cliente: String? = null
    var nombre: String? = null
    var tipo_usuario: String? = null
    var st_usuario: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"nombre":"A","x":1} matches index 2 for nombre and -1 for x, so it yields a
      // Person with only nombre set.
      when (reader.selectName(options)) {
        0 -> id_usuario = nullableStringAdapter.fromJson(reader)
        1 -> id_cliente = nullableStringAdapter.fromJson(reader)
        2 -> nombre = nullableStringAdapter.fromJson(reader)
        3 -> tipo_usuario = nullableStringAdapter.fromJson(reader)
        4 -> st_usuario = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Person(
        id_usuario = id_usuario,
        id_cliente = id_cliente,
        nombre = nombre,
        tipo_usuario = tipo_usuario,
        st_usuario = st_usuario
    )
  }

  override fun toJson(writer: JsonWriter, value_: Person?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id_usuario")
    nullableStringAdapter.toJson(writer, value_.id_usuario)
    writer.name("id_cliente")
    nullableStringAdapter.toJson(writer, value_.id_cliente)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("tipo_usuario")
    nullableStringAdapter.toJson(writer, value_.tipo_usuario)
    writer.name("st_usuario")
    nullableStringAdapter.toJson(writer, value_.st_usuario)
    writer.endObject()
  }
}
