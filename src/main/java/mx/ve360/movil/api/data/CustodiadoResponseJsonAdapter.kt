/*
 * Reads and writes the CustodiadoResponse wrapper, a JSON object holding a nested custodiado
 * object and a message string. Moshi supplies the CustodiadoData adapter that reads the nested
 * object, so that type's own field rules apply inside this read. Both keys are required. An
 * explicit null fails as soon as it is read, and an absent key fails after the closing brace.
 * Unknown keys are skipped.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustodiadoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustodiadoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custodiado", "message")

  private val custodiadoDataAdapter: JsonAdapter<CustodiadoData> =
      moshi.adapter(CustodiadoData::class.java, emptySet(), "custodiado")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Capacity 40 matches the result: 21 characters for the prefix, 18 for "CustodiadoResponse" and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CustodiadoResponse").append(')') }

  override fun fromJson(reader: JsonReader): CustodiadoResponse {
    var custodiado: CustodiadoData? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter has to consume the whole inner object so the loop resumes at the next
        // outer key; errors in the inner record, such as a missing operador, surface from this
        // call.
        0 -> custodiado = custodiadoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "custodiado", "custodiado", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustodiadoResponse(
        custodiado = custodiado ?: throw Util.missingProperty("custodiado", "custodiado", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustodiadoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custodiado")
    custodiadoDataAdapter.toJson(writer, value_.custodiado)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
