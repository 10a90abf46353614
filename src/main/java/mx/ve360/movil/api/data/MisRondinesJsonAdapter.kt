/*
 * Maps a MisRondines to and from a JSON object with one key, "data", whose array is read and
 * written by a List<Rondin> adapter requested from Moshi in the constructor.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisRondinesJsonAdapter(moshi: Moshi) : JsonAdapter<MisRondines>() {
  /**
   * selectName returns index 0 of these options for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfRondinAdapter: JsonAdapter<List<Rondin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rondin::class.java), setOf(),
      "rondinesList")

  /**
   * 33 is the exact length: 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MisRondines").append(')') }

  override fun fromJson(reader: JsonReader): MisRondines {
    var rondinesList: List<Rondin>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rondinesList = listOfRondinAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rondinesList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" throws here, while a null one already threw in the loop.
    return MisRondines(
        rondinesList = rondinesList ?: throw Util.missingProperty("rondinesList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MisRondines?) {
    // Writing null needs a wrapper such as nullSafe(), which handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRondinAdapter.toJson(writer, value_.rondinesList)
    writer.endObject()
  }
}
