/*
 * Converts InicioOFinViajeOEstanciaResponse to and from a JSON object with the keys "entrada" and
 * "message". The Bitacora value and the string are handled by adapters taken from Moshi at
 * construction. Reading collects both values in nullable locals and builds the response only after
 * the object closes. Writing emits both keys in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InicioOFinViajeOEstanciaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InicioOFinViajeOEstanciaResponse>() {
  /**
   * Order matters: selectName returns 0 for "entrada" and 1 for "message", which matches the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entrada", "message")

  private val bitacoraAdapter: JsonAdapter<Bitacora> = moshi.adapter<Bitacora>(Bitacora::class.java,
      emptySet(), "entrada")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  /**
   * 54 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 32 for the
   * type name and 1 for ')'.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("InicioOFinViajeOEstanciaResponse").append(')')
  }


  override fun fromJson(reader: JsonReader): InicioOFinViajeOEstanciaResponse {
    var entrada: Bitacora? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while
      // an absent key is only caught after endObject.
      when (reader.selectName(options)) {
        0 -> entrada = bitacoraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entrada",
            "entrada", reader)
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
    return InicioOFinViajeOEstanciaResponse(
        entrada = entrada ?: throw Util.missingProperty("entrada", "entrada", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: InicioOFinViajeOEstanciaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entrada")
    bitacoraAdapter.toJson(writer, value_.entrada)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
