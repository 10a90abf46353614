/*
 * Converts Rondin objects to and from JSON objects with snake_case keys, through Moshi. fromJson
 * reads the keys in any order into local nullable slots, matching each name by its index in
 * options. It then builds a Rondin and fails if id, id_cliente or id_ubicacion is absent or null.
 * toJson writes all eight keys in a fixed order. The three delegate adapters are fetched once from
 * the Moshi instance at construction and are used for both reading and writing.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
public class RondinJsonAdapter(moshi: Moshi) : JsonAdapter<Rondin>() {
  /**
   * selectName returns the position of a name in this list: 0 for "id" through 7 for "comentario".
   * The when branches in fromJson depend on that order, so reordering the list without changing
   * them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_cliente", "id_ubicacion",
      "nombre_rondin", "alias", "latitud", "longitud", "comentario")

  /**
   * The "id" argument only names the property in error messages; this one Int adapter also serves
   * id_cliente and id_ubicacion.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre_rondin")

  /**
   * javaObjectType requests the boxed Double, so a JSON null can come back as null instead of
   * needing a primitive value.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitud")

  /**
   * The capacity of 28 is the exact length of the result: 21 characters of prefix, 6 for Rondin
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Rondin").append(')') }

  public override fun fromJson(reader: JsonReader): Rondin {
    var id: Int? = null
    var id_cliente: Int? = null
    var id_ubicacion: Int? = null
    var nombre_rondin: String? = null
    var alias: String? = null
    var latitud: Double? = null
    var longitud: Double? = null
    var comentario: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here, separately from the missing-key
        // check after the loop. A repeated key overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> id_cliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_cliente",
            "id_cliente", reader)
        2 -> id_ubicacion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_ubicacion",
            "id_ubicacion", reader)
        // Optional fields keep an explicit null as null.
        3 -> nombre_rondin = nullableStringAdapter.fromJson(reader)
        4 -> alias = nullableStringAdapter.fromJson(reader)
        5 -> latitud = nullableDoubleAdapter.fromJson(reader)
        6 -> longitud = nullableDoubleAdapter.fromJson(reader)
        7 -> comentario = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared throw missingProperty. Optional fields that were never
    // set stay null, so an absent key and an explicit null give the same result.
    return Rondin(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        id_cliente = id_cliente ?: throw Util.missingProperty("id_cliente", "id_cliente", reader),
        id_ubicacion = id_ubicacion ?: throw Util.missingProperty("id_ubicacion", "id_ubicacion",
            reader),
        nombre_rondin = nombre_rondin,
        alias = alias,
        latitud = latitud,
        longitud = longitud,
        comentario = comentario
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Rondin?) {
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
    writer.name("nombre_rondin")
    // Null optional values are still passed to the writer; whether their names appear in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.nombre_rondin)
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)
    writer.name("latitud")
    nullableDoubleAdapter.toJson(writer, value_.latitud)
    writer.name("longitud")
    nullableDoubleAdapter.toJson(writer, value_.longitud)
    writer.name("comentario")
    nullableStringAdapter.toJson(writer, value_.comentario)
    writer.endObject()
  }
}
