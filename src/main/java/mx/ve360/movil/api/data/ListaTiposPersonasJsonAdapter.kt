/*
 * Converts ListaTiposPersonas to and from a JSON object holding a single "data" array. The list of
 * TipoPersona is delegated to an adapter obtained from Moshi once at construction and reused for
 * every call. Parsing tolerates extra keys and repeated "data" keys, where the last one wins. It
 * fails if the array is null or absent.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ListaTiposPersonasJsonAdapter(moshi: Moshi) : JsonAdapter<ListaTiposPersonas>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfTipoPersonaAdapter: JsonAdapter<List<TipoPersona>> =
      moshi.adapter<List<TipoPersona>>(Types.newParameterizedType(List::class.java,
      TipoPersona::class.java), emptySet(), "tiposPersonasList")

  /**
   * Capacity 40 = 21 ("GeneratedJsonAdapter(") + 18 ("ListaTiposPersonas") + 1 (')').
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ListaTiposPersonas").append(')')
  }


  override fun fromJson(reader: JsonReader): ListaTiposPersonas {
    var tiposPersonasList: List<TipoPersona>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws right away with the Kotlin property name and the "data" key, so the
        // error points at the JSON field.
        0 -> tiposPersonasList = listOfTipoPersonaAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tiposPersonasList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject. If "data" never appeared, missingProperty throws
    // instead of building an object with a null list.
    return ListaTiposPersonas(
        tiposPersonasList = tiposPersonasList ?: throw Util.missingProperty("tiposPersonasList",
            "data", reader)
    )
  }


  /**
   * The non-null list is always written, so the output always contains "data", even if the list is
   * empty.
   */
  override fun toJson(writer: JsonWriter, value_: ListaTiposPersonas?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTipoPersonaAdapter.toJson(writer, value_.tiposPersonasList)
    writer.endObject()
  }
}
