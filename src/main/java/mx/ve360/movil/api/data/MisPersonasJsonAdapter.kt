/*
 * Converts MisPersonas to and from a JSON object whose only known member, "data", holds a list of
 * Person. fromJson reads key by key, sends "data" to the list adapter obtained from Moshi at
 * construction, and skips everything else. toJson writes one "data" member.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisPersonasJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MisPersonas>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * This adapter is built once per adapter instance and is shared by fromJson and toJson.
   */
  private val listOfPersonAdapter: JsonAdapter<List<Person>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Person::class.java), emptySet(),
      "usuariosList")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("MisPersonas")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MisPersonas {
      var usuariosList: List<Person>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null under "data" throws. A repeated "data" key overwrites the earlier
              // list.
              0 -> usuariosList = listOfPersonAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("usuariosList", "data", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return MisPersonas(
          usuariosList = usuariosList ?: throw Util.missingProperty("usuariosList", "data", reader)
      )
  }

  /**
   * A null MisPersonas is rejected here. Writing a nullable value needs the adapter wrapped with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: MisPersonas?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfPersonAdapter.toJson(writer, value_.usuariosList)
      writer.endObject()
  }
}
