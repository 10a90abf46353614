/*
 * Reads and writes Puesto as a flat JSON object whose keys match its property names exactly.
 * fromJson puts each recognized key into a nullable local, skips unknown keys and builds Puesto
 * after the closing brace. Only id is enforced: it fails if absent or JSON null, while the other
 * nine fields accept absence and null alike. Three shared adapters serve all ten fields, chosen by
 * type and nullability, and toJson emits the keys in the same order as the options list.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PuestoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Puesto>() {
  /**
   * Each name's position is its branch number in fromJson's when, from 0 for id to 9 for
   * updated_at. Adding or moving a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_ubicacion", "nombre",
      "id_turno", "tipo_shift", "periocidad", "tiempo_retardo", "tiempo_falta", "created_at",
      "updated_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * javaObjectType selects the boxed Integer, so this adapter can return null for JSON null. It
   * serves the six optional Int fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id_ubicacion")

  /**
   * Shared by nombre, created_at and updated_at; a JSON null becomes Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  /**
   * Capacity 28 is the output length: 21 characters of prefix, 6 for Puesto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Puesto").append(')') }

  override fun fromJson(reader: JsonReader): Puesto {
    var id: Int? = null
    var id_ubicacion: Int? = null
    var nombre: String? = null
    var id_turno: Int? = null
    var tipo_shift: Int? = null
    var periocidad: Int? = null
    var tiempo_retardo: Int? = null
    var tiempo_falta: Int? = null
    var created_at: String? = null
    var updated_at: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id fails here at once. The check for a missing id waits until after
        // endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> id_ubicacion = nullableIntAdapter.fromJson(reader)
        2 -> nombre = nullableStringAdapter.fromJson(reader)
        3 -> id_turno = nullableIntAdapter.fromJson(reader)
        4 -> tipo_shift = nullableIntAdapter.fromJson(reader)
        5 -> periocidad = nullableIntAdapter.fromJson(reader)
        6 -> tiempo_retardo = nullableIntAdapter.fromJson(reader)
        7 -> tiempo_falta = nullableIntAdapter.fromJson(reader)
        8 -> created_at = nullableStringAdapter.fromJson(reader)
        9 -> updated_at = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Puesto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        id_ubicacion = id_ubicacion,
        nombre = nombre,
        id_turno = id_turno,
        tipo_shift = tipo_shift,
        periocidad = periocidad,
        tiempo_retardo = tiempo_retardo,
        tiempo_falta = tiempo_falta,
        created_at = created_at,
        updated_at = updated_at
        )
  }

  override fun toJson(writer: JsonWriter, value_: Puesto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("id_ubicacion")
    nullableIntAdapter.toJson(writer, value_.id_ubicacion)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("id_turno")
    nullableIntAdapter.toJson(writer, value_.id_turno)
    writer.name("tipo_shift")
    nullableIntAdapter.toJson(writer, value_.tipo_shift)
    writer.name("periocidad")
    nullableIntAdapter.toJson(writer, value_.periocidad)
    writer.name("tiempo_retardo")
    nullableIntAdapter.toJson(writer, value_.tiempo_retardo)
    writer.name("tiempo_falta")
    nullableIntAdapter.toJson(writer, value_.tiempo_falta)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
