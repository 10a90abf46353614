/*
 * Converts MisClientes to and from a JSON object whose only known member, "data", holds a list of
 * Cliente. fromJson walks the keys, gives "data" to the list adapter built once from Moshi, skips
 * unknown keys and constructs the result after endObject. toJson emits the same shape.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisClientesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MisClientes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfClienteAdapter: JsonAdapter<List<Cliente>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cliente::class.java), emptySet(),
      "clientesList")

  /**
   * The capacity of 33 is the exact length of the text: 21 characters for the prefix, 11 for
   * MisClientes and one for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("MisClientes")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MisClientes {
      var clientesList: List<Cliente>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null under "data" throws, so clientesList is either unset or holds a
              // non-null list.
              0 -> clientesList = listOfClienteAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("clientesList", "data", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // If "data" never appeared, clientesList is still null and missingProperty throws instead of
      // building an object.
      return MisClientes(
          clientesList = clientesList ?: throw Util.missingProperty("clientesList", "data", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: MisClientes?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfClienteAdapter.toJson(writer, value_.clientesList)
      writer.endObject()
  }
}
