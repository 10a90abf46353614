/*
 * Maps a JSON object to Properties and back, reading only tipo_evento and skipping every other
 * key. The field is nullable, so an absent key, a JSON null and an empty object all give a
 * Properties whose tipoEvento is null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Properties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tipo_evento")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tipoEvento")

  /**
   * Capacity 32 is the output length: 21 characters of prefix, 10 for Properties and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Properties").append(')') }

  override fun fromJson(reader: JsonReader): Properties {
    var tipoEvento: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tipoEvento = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Properties(
        tipoEvento = tipoEvento
        )
  }

  override fun toJson(writer: JsonWriter, value_: Properties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipo_evento")
    // A null tipoEvento is written as a JSON null value, so whether the key appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.tipoEvento)
    writer.endObject()
  }
}
