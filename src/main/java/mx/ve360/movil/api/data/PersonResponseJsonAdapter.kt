/*
 * Decodes and encodes PersonResponse and passes the nested persona object to the PersonData
 * adapter that Moshi supplies. Unlike the person adapters, both fields are required here. fromJson
 * throws if either value is JSON null, checking as each value is read. It also throws if either
 * key never appears, checking after endObject.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PersonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("persona", "message")

  private val personDataAdapter: JsonAdapter<PersonData> = moshi.adapter(PersonData::class.java,
      emptySet(), "persona")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PersonResponse").append(')') }

  override fun fromJson(reader: JsonReader): PersonResponse {
    var persona: PersonData? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for persona fails right away, and the error points at the reader's
          // current path.
          persona = personDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("persona", "persona", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys can only be checked here because keys may arrive in any order. For example,
    // {"message":"ok"} reads without error but then throws missingProperty for persona.
    return PersonResponse(
        persona = persona ?: throw Util.missingProperty("persona", "persona", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("persona")
    personDataAdapter.toJson(writer, value_.persona)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
