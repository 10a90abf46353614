/*
 * Converts Rondinero objects to and from JSON objects. fromJson collects the five keys in any
 * order and skips unknown ones. It then requires id, id_cliente and id_ubicacion, while
 * nombre_rondinero and comentario may be null or absent. toJson writes the same five keys in a
 * fixed order, using delegate adapters built once from the shared Moshi instance.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
public class RondineroJsonAdapter(moshi: Moshi) : JsonAdapter<Rondinero>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is "id" and 4 is
   * "comentario".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_cliente", "id_ubicacion",
      "nombre_rondinero", "comentario")

  /**
   * The "id" label only affects error messages; the same adapter reads all three Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre_rondinero")

  /**
   * 31 is the exact result length: 21 characters of prefix, 9 for Rondinero and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Rondinero").append(')') }

  public override fun fromJson(reader: JsonReader): Rondinero {
    var id: Int? = null
    var id_cliente: Int? = null
    var id_ubicacion: Int? = null
    var nombre_rondinero: String? = null
    var comentario: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required Int throws immediately; a duplicate key keeps the last
        // value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> id_cliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_cliente",
            "id_cliente", reader)
        2 -> id_ubicacion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_ubicacion",
            "id_ubicacion", reader)
        3 -> nombre_rondinero = nullableStringAdapter.fromJson(reader)
        4 -> comentario = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were never in the JSON and throw missingProperty. Optional
    // fields default to null.
    return Rondinero(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        id_cliente = id_cliente ?: throw Util.missingProperty("id_cliente", "id_cliente", reader),
        id_ubicacion = id_ubicacion ?: throw Util.missingProperty("id_ubicacion", "id_ubicacion",
            reader),
        nombre_rondinero = nombre_rondinero,
        comentario = comentario
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Rondinero?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("id_cliente")
    intAdapter.toJson(writer, value_.id_cliente)
    writer.name("id_ubicacion")
    intAdapter.toJson(writer, value_.id_ubicacion)
    writer.name("nombre_rondinero")
    // Null strings are handed to the writer unchanged; serializeNulls decides whether their keys
    // are written.
    nullableStringAdapter.toJson(writer, value_.nombre_rondinero)
    writer.name("comentario")
    nullableStringAdapter.toJson(writer, value_.comentario)
    writer.endObject()
  }
}
