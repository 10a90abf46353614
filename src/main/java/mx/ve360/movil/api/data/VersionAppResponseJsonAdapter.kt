/*
 * Converts between a JSON object holding one "data" array and VersionAppResponse, handing the
 * array's elements to a Moshi adapter for List<VersionAppItem>. fromJson matches names through the
 * options table and toJson writes the single field back.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VersionAppResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VersionAppResponse>() {
  /**
   * Index 0 here is "data"; selectName returns that index, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfVersionAppItemAdapter: JsonAdapter<List<VersionAppItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VersionAppItem::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VersionAppResponse").append(')') }

  override fun fromJson(reader: JsonReader): VersionAppResponse {
    var data_: List<VersionAppItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null for "data" fails at once, while a missing key only fails
             // after the object is closed.
             data_ = listOfVersionAppItemAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} skips "other" and then throws here because data_ is still null.
    return VersionAppResponse(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionAppResponse?) {
    // Nulls are rejected here; callers wrap this adapter with nullSafe() to accept them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfVersionAppItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
