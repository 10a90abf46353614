/*
 * Converts the object that wraps a route list to and from RutasViaje. It reads only the "data"
 * key, skips all other keys, and parses each array element through the Ruta adapter that Moshi
 * supplies. The list is required, so a missing or null data fails.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RutasViajeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RutasViaje>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * A parameterized List<Ruta> type, so each element follows the Ruta rules, including the
   * required id.
   */
  private val listOfRutaAdapter: JsonAdapter<List<Ruta>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ruta::class.java), emptySet(),
      "rutasList")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RutasViaje").append(')')
  }

  override fun fromJson(reader: JsonReader): RutasViaje {
    var rutasList: List<Ruta>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null data value fails at once; an empty array is accepted and gives an empty list.
          rutasList = listOfRutaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rutasList", "data", reader)
        }
      }
    }
    reader.endObject()
    // This is reached with rutasList still null only when the data key never appeared.
    return RutasViaje(
        rutasList = rutasList ?: throw Util.missingProperty("rutasList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RutasViaje?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRutaAdapter.toJson(writer, value_.rutasList)
    writer.endObject()
  }
}
