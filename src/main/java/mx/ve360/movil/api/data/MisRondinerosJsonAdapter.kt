/*
 * Reads and writes a MisRondineros as a JSON object whose list sits under "data", handing each
 * list to a List<Rondinero> adapter obtained from Moshi when this adapter is built.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisRondinerosJsonAdapter(moshi: Moshi) : JsonAdapter<MisRondineros>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfRondineroAdapter: JsonAdapter<List<Rondinero>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rondinero::class.java), setOf(),
      "rondineroList")

  /**
   * Capacity 35 matches the result exactly: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MisRondineros").append(')') }

  override fun fromJson(reader: JsonReader): MisRondineros {
    var rondineroList: List<Rondinero>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" throws, and a repeated "data" key keeps the last value.
        0 -> rondineroList = listOfRondineroAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rondineroList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, otherwise the unread value would be taken as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, as in {}, this throws instead of building the object.
    return MisRondineros(
        rondineroList = rondineroList ?: throw Util.missingProperty("rondineroList", "data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MisRondineros?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRondineroAdapter.toJson(writer, value_.rondineroList)
    writer.endObject()
  }
}
