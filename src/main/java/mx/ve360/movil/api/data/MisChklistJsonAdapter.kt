/*
 * Converts MisChklist to and from a JSON object whose only known member, "data", holds a list of
 * Chklist. fromJson scans the keys, passes the "data" value to a list adapter that Moshi supplies
 * at construction, and skips every other key. toJson writes the same one-key object back.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MisChklistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MisChklist>() {
  /**
   * selectName returns 0 for "data" and -1 for any other key, and the when below branches on that
   * result.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfChklistAdapter: JsonAdapter<List<Chklist>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Chklist::class.java), emptySet(),
      "chklistList")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(")
      append("MisChklist")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): MisChklist {
      var chklistList: List<Chklist>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null under "data" throws here. If the "data" key appears twice, it is read
              // again and the last list wins.
              0 -> chklistList = listOfChklistAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("chklistList", "data", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A missing "data" key throws here rather than producing an empty list.
      return MisChklist(
          chklistList = chklistList ?: throw Util.missingProperty("chklistList", "data", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: MisChklist?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfChklistAdapter.toJson(writer, value_.chklistList)
      writer.endObject()
  }
}
