/*
 * Converts between Pivot and a JSON object with keys id_usuario and id_viaje. fromJson takes the
 * keys in any order and skips unknown ones. It builds Pivot only after the object closes, so both
 * keys must be present and neither may be JSON null. toJson always writes both keys in that fixed
 * order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PivotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pivot>() {
  /**
   * Each name's position is its branch number in fromJson, so 0 is id_usuario and 1 is id_viaje.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_usuario", "id_viaje")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "idUsuario")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "idViaje")

  /**
   * Capacity 27 is the exact result length: a 21-character prefix, 5 for Pivot and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Pivot").append(')') }

  override fun fromJson(reader: JsonReader): Pivot {
    var idUsuario: String? = null
    var idViaje: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here at once. An absent key fails only after the
        // whole object is read.
        0 -> idUsuario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idUsuario",
            "id_usuario", reader)
        1 -> idViaje = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idViaje",
            "id_viaje", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Pivot(
        idUsuario = idUsuario ?: throw Util.missingProperty("idUsuario", "id_usuario", reader),
        idViaje = idViaje ?: throw Util.missingProperty("idViaje", "id_viaje", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Pivot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_usuario")
    stringAdapter.toJson(writer, value_.idUsuario)
    writer.name("id_viaje")
    intAdapter.toJson(writer, value_.idViaje)
    writer.endObject()
  }
}
