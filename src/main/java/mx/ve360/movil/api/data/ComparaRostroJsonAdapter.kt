/*
 * Converts ComparaRostro objects to and from JSON objects through Moshi. All three keys are
 * required and must be non-null. Each mediaObjects element is read and written by the MediaObject
 * adapter that the Moshi instance resolves. Unknown keys are skipped, and writing emits the keys
 * in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComparaRostroJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComparaRostro>() {
  /**
   * The key positions here are the indexes matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("log", "description",
      "mediaObjects")

  /**
   * One non-null adapter is reused for both log and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "log")

  private val listOfMediaObjectAdapter: JsonAdapter<List<MediaObject>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaObject::class.java),
      emptySet(), "mediaObjects")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ComparaRostro").append(')') }

  override fun fromJson(reader: JsonReader): ComparaRostro {
    var log: String? = null
    var description: String? = null
    var mediaObjects: List<MediaObject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present null value throws unexpectedNull here, while an absent key throws
        // missingProperty during construction.
        0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> mediaObjects = listOfMediaObjectAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaObjects", "mediaObjects", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"log":"a","description":"b"} gets this far and throws missingProperty for
    // mediaObjects.
    return ComparaRostro(
        log = log ?: throw Util.missingProperty("log", "log", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        mediaObjects = mediaObjects ?: throw Util.missingProperty("mediaObjects", "mediaObjects",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComparaRostro?) {
    // Null input is rejected; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log")
    stringAdapter.toJson(writer, value_.log)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("mediaObjects")
    listOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
    writer.endObject()
  }
}
