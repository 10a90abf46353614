/*
 * Converts BitacoraViaje to and from a JSON object whose one recognized key is "data". Reading
 * walks the keys, passes the "data" value to a List<Bitacora> adapter obtained from Moshi, and
 * skips any other key; writing emits just that key.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BitacoraViajeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BitacoraViaje>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once per adapter; the parameterized List<Bitacora> type lets Moshi supply the element
   * handling.
   */
  private val listOfBitacoraAdapter: JsonAdapter<List<Bitacora>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bitacora::class.java),
      emptySet(), "bitacoraList")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BitacoraViaje").append(')')
  }

  override fun fromJson(reader: JsonReader): BitacoraViaje {
    var bitacoraList: List<Bitacora>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under "data" throws instead of leaving the list unset.
          bitacoraList = listOfBitacoraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitacoraList",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared the list is still null and construction throws; with a repeated
    // "data" key the last value wins.
    return BitacoraViaje(
        bitacoraList = bitacoraList ?: throw Util.missingProperty("bitacoraList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BitacoraViaje?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfBitacoraAdapter.toJson(writer, value_.bitacoraList)
    writer.endObject()
  }
}
