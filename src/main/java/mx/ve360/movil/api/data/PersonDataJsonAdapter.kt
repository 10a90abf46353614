/*
 * Converts PersonData to and from a JSON object, using one shared nullable string adapter for all
 * six fields. fromJson accepts keys in any order, matches each against the options list and builds
 * the object only after the closing brace is consumed. toJson writes all six keys in a fixed order
 * and emits null for absent values instead of leaving a key out.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonData>() {
  /**
   * The position of each name here must match the when branches in fromJson: selectName returns 0
   * for id_usuario through 5 for id_ubicacion, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_usuario", "nombre",
      "tipo_usuario", "st_usuario", "id_cliente", "id_ubicacion")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id_usuario")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PersonData").append(')') }

  override fun fromJson(reader: JsonReader): PersonData {
    var id_usuario: String? = null
    var nombre: String? = null
    var tipo_usuario: String? = null
    var st_usuario: String? = null
    var id_cliente: String? = null
    var id_ubicacion: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value wins; a key that never appears leaves its field
        // null.
        0 -> id_usuario = nullableStringAdapter.fromJson(reader)
        1 -> nombre = nullableStringAdapter.fromJson(reader)
        2 -> tipo_usuario = nullableStringAdapter.fromJson(reader)
        3 -> st_usuario = nullableStringAdapter.fromJson(reader)
        4 -> id_cliente = nullableStringAdapter.fromJson(reader)
        5 -> id_ubicacion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of the unknown key, nested objects included, so
          // extra fields from the server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonData(
        id_usuario = id_usuario,
        nombre = nombre,
        tipo_usuario = tipo_usuario,
        st_usuario = st_usuario,
        id_cliente = id_cliente,
        id_ubicacion = id_ubicacion
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id_usuario")
    nullableStringAdapter.toJson(writer, value_.id_usuario)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("tipo_usuario")
    nullableStringAdapter.toJson(writer, value_.tipo_usuario)
    writer.name("st_usuario")
    nullableStringAdapter.toJson(writer, value_.st_usuario)
    writer.name("id_cliente")
    nullableStringAdapter.toJson(writer, value_.id_cliente)
    writer.name("id_ubicacion")
    nullableStringAdapter.toJson(writer, value_.id_ubicacion)
    writer.endObject()
  }
}
