/*
 * Reads and writes BitacoraRuta as an object whose one recognised key is "data". The array is
 * handed to a List<Bitacora> adapter, which decodes each element as a Bitacora. Unlike the fields
 * of Bitacora, the list is required.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [BitacoraRuta].
 */
public class BitacoraRutaJsonAdapter(moshi: Moshi) : JsonAdapter<BitacoraRuta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized type keeps the element class, so Moshi can pick the Bitacora adapter for
   * each item.
   */
  private val listOfBitacoraAdapter: JsonAdapter<List<Bitacora>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bitacora::class.java), emptySet(),
      "bitacoraList")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BitacoraRuta").append(')') }

  public override fun fromJson(reader: JsonReader): BitacoraRuta {
    var bitacoraList: List<Bitacora>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data": null fails here at once, while an empty array [] is accepted as an
        // empty list.
        0 -> bitacoraList = listOfBitacoraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitacoraList",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, as in {}, the still-null local raises a missing-property error.
    return BitacoraRuta(
        bitacoraList = bitacoraList ?: throw Util.missingProperty("bitacoraList", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BitacoraRuta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfBitacoraAdapter.toJson(writer, value_.bitacoraList)
    writer.endObject()
  }
}
