/*
 * Turns a JSON object into a MisUsuarios by finding its "data" array and parsing it with a
 * List<Usuario> adapter from Moshi, and writes the same shape back.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisUsuariosJsonAdapter(moshi: Moshi) : JsonAdapter<MisUsuarios>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfUsuarioAdapter: JsonAdapter<List<Usuario>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Usuario::class.java), setOf(),
      "usuariosList")

  /**
   * Sized 33: 21 + 11 + 1 characters, so the builder never grows.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MisUsuarios").append(')') }

  override fun fromJson(reader: JsonReader): MisUsuarios {
    var usuariosList: List<Usuario>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only "data" is kept; its value must be a non-null array, and a later duplicate
        // overwrites an earlier one.
        0 -> usuariosList = listOfUsuarioAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usuariosList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is left just after this object.
    reader.endObject()
    return MisUsuarios(
        usuariosList = usuariosList ?: throw Util.missingProperty("usuariosList", "data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MisUsuarios?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // An empty list is written as "data": [].
    listOfUsuarioAdapter.toJson(writer, value_.usuariosList)
    writer.endObject()
  }
}
