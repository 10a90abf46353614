/*
 * Converts a Transaccion to and from a JSON object with the keys tipoTransaccion, monto, memo and
 * storedInMinorUnits. The constructor asks the given Moshi for one adapter per value type, and
 * fromJson and toJson pass each field to those adapters. Reading stores each field in a nullable
 * local while walking the object. The Transaccion is built only after the object is closed, so a
 * missing required key is caught at that point.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransaccionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Transaccion>() {
  /**
   * Each name's position here is the index selectName returns, and the branches in fromJson match
   * on it: 0 is tipoTransaccion and 3 is storedInMinorUnits. Reordering this list would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tipoTransaccion", "monto",
      "memo", "storedInMinorUnits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tipoTransaccion")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "monto")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "storedInMinorUnits")

  /**
   * The capacity 33 is the exact length of GeneratedJsonAdapter(Transaccion): 20 + 1 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Transaccion").append(')') }

  public override fun fromJson(reader: JsonReader): Transaccion {
    var tipoTransaccion: String? = null
    var monto: Int? = null
    var memo: String? = null
    var storedInMinorUnits: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for tipoTransaccion, monto or memo throws at once. A repeated key
        // keeps its last value.
        0 -> tipoTransaccion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tipoTransaccion", "tipoTransaccion", reader)
        1 -> monto = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monto", "monto",
            reader)
        2 -> memo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo",
            reader)
        // Only storedInMinorUnits accepts null, and it stays null when the key is absent.
        3 -> storedInMinorUnits = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Transaccion(
        tipoTransaccion = tipoTransaccion ?: throw Util.missingProperty("tipoTransaccion",
            "tipoTransaccion", reader),
        monto = monto ?: throw Util.missingProperty("monto", "monto", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
        storedInMinorUnits = storedInMinorUnits,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Transaccion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipoTransaccion")
    stringAdapter.toJson(writer, value_.tipoTransaccion)
    writer.name("monto")
    intAdapter.toJson(writer, value_.monto)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.name("storedInMinorUnits")
    nullableBooleanAdapter.toJson(writer, value_.storedInMinorUnits)
    writer.endObject()
  }
}
