/*
 * Reads and writes Chklist objects as JSON using the key names declared on its fields. fromJson
 * matches each key by its index in options, sends the four integer ids through one shared Int
 * adapter that rejects null, and sends the text and coordinate fields through nullable adapters;
 * unknown keys are skipped. After the object closes, any id still unset throws, while absent
 * optional fields stay null. toJson writes all nine fields in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChklistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chklist>() {
  /**
   * The index of each name here is the branch number matched in fromJson, so reordering this list
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_cliente", "id_ubicacion",
      "id_rondin", "nombre_chklist", "alias", "comentario", "latitud", "longitud")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre_chklist")

  /**
   * javaObjectType requests the boxed Double, so a JSON null reads as null instead of failing as
   * it would for a primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitud")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Chklist").append(')')
  }

  override fun fromJson(reader: JsonReader): Chklist {
    // Every local starts null so that, after the loop, a null id means its key never appeared.
    var id: Int? = null
    var id_cliente: Int? = null
    var id_ubicacion: Int? = null
    var id_rondin: Int? = null
    var nombre_chklist: String? = null
    var alias: String? = null
    var comentario: String? = null
    var latitud: Double? = null
    var longitud: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a "latitud" key selects index 7, and a key not listed in options selects -1.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          id_cliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_cliente",
              "id_cliente", reader)
        }
        2 -> {
          id_ubicacion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_ubicacion",
              "id_ubicacion", reader)
        }
        3 -> {
          id_rondin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_rondin",
              "id_rondin", reader)
        }
        4 -> {
          nombre_chklist = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          alias = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          comentario = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          latitud = nullableDoubleAdapter.fromJson(reader)
        }
        8 -> {
          longitud = nullableDoubleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys overwrite earlier values, so the last occurrence wins.
    return Chklist(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        id_cliente = id_cliente ?: throw Util.missingProperty("id_cliente", "id_cliente", reader),
        id_ubicacion = id_ubicacion ?: throw Util.missingProperty("id_ubicacion", "id_ubicacion",
            reader),
        id_rondin = id_rondin ?: throw Util.missingProperty("id_rondin", "id_rondin", reader),
        nombre_chklist = nombre_chklist,
        alias = alias,
        comentario = comentario,
        latitud = latitud,
        longitud = longitud
    )
  }

  override fun toJson(writer: JsonWriter, value_: Chklist?) {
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
    writer.name("id_rondin")
    intAdapter.toJson(writer, value_.id_rondin)
    writer.name("nombre_chklist")
    // A null optional field is passed on as a JSON null value; whether its key then appears in the
    // output depends on the writer's null-serialization setting.
    nullableStringAdapter.toJson(writer, value_.nombre_chklist)
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)
    writer.name("comentario")
    nullableStringAdapter.toJson(writer, value_.comentario)
    writer.name("latitud")
    nullableDoubleAdapter.toJson(writer, value_.latitud)
    writer.name("longitud")
    nullableDoubleAdapter.toJson(writer, value_.longitud)
    writer.endObject()
  }
}
