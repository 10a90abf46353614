/*
 * Converts MisPuestos to and from a JSON object whose only known member, "data", holds a list of
 * Puesto. fromJson loops over the keys, hands "data" to a Moshi-supplied list adapter and skips
 * the others. Both a null value and a missing "data" key fail. toJson writes the same form.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisPuestosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MisPuestos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPuestoAdapter: JsonAdapter<List<Puesto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Puesto::class.java), emptySet(),
      "puestosList")

  /**
   * The capacity of 32 matches the text exactly: 21 characters for the prefix, 10 for MisPuestos
   * and one for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(")
      append("MisPuestos")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MisPuestos {
      var puestosList: List<Puesto>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null under "data" throws. If the key repeats, the last list read is kept.
              0 -> puestosList = listOfPuestoAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("puestosList", "data", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return MisPuestos(
          puestosList = puestosList ?: throw Util.missingProperty("puestosList", "data", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: MisPuestos?) {
      // A null MisPuestos throws. Callers wrap the adapter with nullSafe() to write null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfPuestoAdapter.toJson(writer, value_.puestosList)
      writer.endObject()
  }
}
