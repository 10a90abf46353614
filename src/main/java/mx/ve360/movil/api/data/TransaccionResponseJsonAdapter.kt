/*
 * Converts a TransaccionResponse to and from a JSON object with the keys transaccion and message.
 * The nested transaccion value is handled by whichever Transaccion adapter the supplied Moshi
 * resolves, and message by Moshi's String adapter.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransaccionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransaccionResponse>() {
  /**
   * Index 0 is transaccion and 1 is message, matching the branches in fromJson. Unknown keys get
   * -1 and are skipped along with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transaccion", "message")

  private val nullableTransaccionAdapter: JsonAdapter<Transaccion?> =
      moshi.adapter(Transaccion::class.java, emptySet(), "transaccion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransaccionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TransaccionResponse {
    var transaccion: Transaccion? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // transaccion may be null or absent, and then it stays null. message must be present and
        // non-null, or an unexpected-null or missing-property error is thrown.
        0 -> transaccion = nullableTransaccionAdapter.fromJson(reader)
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
    return TransaccionResponse(
        transaccion = transaccion,
        message = message ?: throw Util.missingProperty("message", "message", reader),
    )
  }

  /**
   * Both names are always written. A null value_ itself is rejected, so callers that need to write
   * nulls must wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: TransaccionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaccion")
    nullableTransaccionAdapter.toJson(writer, value_.transaccion)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
