/*
 * Parses and writes MisViajes as an object with a single "data" array; element handling is left to
 * a List<Viaje> adapter that Moshi returns when this adapter is constructed.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisViajesJsonAdapter(moshi: Moshi) : JsonAdapter<MisViajes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Fetched once and reused across all reads and writes of this adapter.
   */
  private val listOfViajeAdapter: JsonAdapter<List<Viaje>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Viaje::class.java), setOf(),
      "viajesList")

  /**
   * 31 equals 21 + 9 + 1, the exact output length.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MisViajes").append(')') }

  override fun fromJson(reader: JsonReader): MisViajes {
    var viajesList: List<Viaje>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> viajesList = listOfViajeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("viajesList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key other than "data" is dropped with its value, nested contents included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when the object lacked "data", so MisViajes is never built with a missing list.
    return MisViajes(
        viajesList = viajesList ?: throw Util.missingProperty("viajesList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MisViajes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfViajeAdapter.toJson(writer, value_.viajesList)
    writer.endObject()
  }
}
