/*
 * Maps ListaTiposEventos to a JSON object with one "data" array of TipoEvento and back. The
 * element conversion is left to the list adapter resolved from Moshi when this adapter is built.
 * During reading, unknown keys are skipped. After the object ends, a missing or null "data" raises
 * an error naming both the property and the JSON key.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ListaTiposEventosJsonAdapter(moshi: Moshi) : JsonAdapter<ListaTiposEventos>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfTipoEventoAdapter: JsonAdapter<List<TipoEvento>> =
      moshi.adapter<List<TipoEvento>>(Types.newParameterizedType(List::class.java,
      TipoEvento::class.java), emptySet(), "tiposEventosList")

  /**
   * Capacity 39: 21 characters for "GeneratedJsonAdapter(", 17 for "ListaTiposEventos" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ListaTiposEventos").append(')')
  }


  override fun fromJson(reader: JsonReader): ListaTiposEventos {
    var tiposEventosList: List<TipoEvento>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, and that branch consumes the name and then
      // the whole value before the loop continues.
      when (reader.selectName(options)) {
        0 -> tiposEventosList = listOfTipoEventoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tiposEventosList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be fully consumed before the constructor runs, so the list check below
    // reports the reader's position after the closing brace.
    reader.endObject()
    return ListaTiposEventos(
        tiposEventosList = tiposEventosList ?: throw Util.missingProperty("tiposEventosList",
            "data", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: ListaTiposEventos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTipoEventoAdapter.toJson(writer, value_.tiposEventosList)
    writer.endObject()
  }
}
