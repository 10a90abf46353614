/*
 * Converts a JSON object for a custodiado record to and from CustodiadoData, matching each key by
 * its position in a fixed name table. Reading collects each recognised key into a local variable
 * and skips unknown keys along with their values. It builds the object only after the closing
 * brace, so key order in the input does not matter. Writing emits all 27 properties in the same
 * order as the name table. Only "operador" is required; the 25 other strings and the mediaObjects
 * list may be absent or null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustodiadoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustodiadoData>() {
  /**
   * Positions in this table are the indexes selectName returns and the when branches in fromJson
   * test, so inserting, removing or reordering a name shifts every later branch; for example
   * "num_cel" is index 3 and lands in num_cel only while both lists agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operador", "num_radio", "num_tel"
      , "num_cel", "tipo_transporte", "marca", "modelo", "color", "placas", "num_caja",
      "placas_remolque", "num_guia", "num_eco", "num_sellos", "eco_tracto", "num_pedimento",
      "carta_porte", "empresa_transportadora", "otros", "num_caja_dos", "placas_remolque_dos",
      "num_sellos_dos", "num_pedimento_dos", "num_guia_dos", "carta_porte_dos", "otros_dos",
      "mediaObjects")

  /**
   * Both this and nullableStringAdapter ask Moshi for a String adapter; keeping two fields only
   * records in Kotlin's types whether fromJson may keep a null, and this one serves operador
   * alone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operador")

  /**
   * Shared by all 25 optional string properties, indexes 1 through 25 of options.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "num_radio")

  /**
   * Built from a parameterized List<MediaObject> type so that the list and its element adapter are
   * looked up once here rather than on each read.
   */
  private val nullableListOfMediaObjectAdapter: JsonAdapter<List<MediaObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaObject::class.java),
      emptySet(), "mediaObjects")

  /**
   * Capacity 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 14
   * for "CustodiadoData" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustodiadoData").append(')') }

  /**
   * Every property starts as null until its key is seen, so a key that appears twice keeps its
   * last value and an absent optional key stays null.
   */
  override fun fromJson(reader: JsonReader): CustodiadoData {
    var operador: String? = null
    var num_radio: String? = null
    var num_tel: String? = null
    var num_cel: String? = null
    var tipo_transporte: String? = null
    var marca: String? = null
    var modelo: String? = null
    var color: String? = null
    var placas: String? = null
    var num_caja: String? = null
    var placas_remolque: String? = null
    var num_guia: String? = null
    var num_eco: String? = null
    var num_sellos: String? = null
    var eco_tracto: String? = null
    var num_pedimento: String? = null
    var carta_porte: String? = null
    var empresa_transportadora: String? = null
    var otros: String? = null
    var num_caja_dos: String? = null
    var placas_remolque_dos: String? = null
    var num_sellos_dos: String? = null
    var num_pedimento_dos: String? = null
    var num_guia_dos: String? = null
    var carta_porte_dos: String? = null
    var otros_dos: String? = null
    var mediaObjects: List<MediaObject>? = null
    // The payload must be a JSON object; any other token makes beginObject throw before any field
    // is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for operador fails here, as soon as it is read, instead of being
        // stored and caught later.
        0 -> operador = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operador",
            "operador", reader)
        1 -> num_radio = nullableStringAdapter.fromJson(reader)
        2 -> num_tel = nullableStringAdapter.fromJson(reader)
        3 -> num_cel = nullableStringAdapter.fromJson(reader)
        4 -> tipo_transporte = nullableStringAdapter.fromJson(reader)
        5 -> marca = nullableStringAdapter.fromJson(reader)
        6 -> modelo = nullableStringAdapter.fromJson(reader)
        7 -> color = nullableStringAdapter.fromJson(reader)
        8 -> placas = nullableStringAdapter.fromJson(reader)
        9 -> num_caja = nullableStringAdapter.fromJson(reader)
        10 -> placas_remolque = nullableStringAdapter.fromJson(reader)
        11 -> num_guia = nullableStringAdapter.fromJson(reader)
        12 -> num_eco = nullableStringAdapter.fromJson(reader)
        13 -> num_sellos = nullableStringAdapter.fromJson(reader)
        14 -> eco_tracto = nullableStringAdapter.fromJson(reader)
        15 -> num_pedimento = nullableStringAdapter.fromJson(reader)
        16 -> carta_porte = nullableStringAdapter.fromJson(reader)
        17 -> empresa_transportadora = nullableStringAdapter.fromJson(reader)
        18 -> otros = nullableStringAdapter.fromJson(reader)
        19 -> num_caja_dos = nullableStringAdapter.fromJson(reader)
        20 -> placas_remolque_dos = nullableStringAdapter.fromJson(reader)
        21 -> num_sellos_dos = nullableStringAdapter.fromJson(reader)
        22 -> num_pedimento_dos = nullableStringAdapter.fromJson(reader)
        23 -> num_guia_dos = nullableStringAdapter.fromJson(reader)
        24 -> carta_porte_dos = nullableStringAdapter.fromJson(reader)
        25 -> otros_dos = nullableStringAdapter.fromJson(reader)
        // A missing or null mediaObjects key leaves the list null, not empty.
        26 -> mediaObjects = nullableListOfMediaObjectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields sent by the server are tolerated.
          reader.skipValue()
        }
      }
    }
    // The reader must be moved past the closing brace before returning, so that any enclosing
    // adapter continues from the right place.
    reader.endObject()
    // If operador never appeared, missingProperty raises an error naming it, so an empty object {}
    // fails here instead of producing a record.
    return CustodiadoData(
        operador = operador ?: throw Util.missingProperty("operador", "operador", reader),
        num_radio = num_radio,
        num_tel = num_tel,
        num_cel = num_cel,
        tipo_transporte = tipo_transporte,
        marca = marca,
        modelo = modelo,
        color = color,
        placas = placas,
        num_caja = num_caja,
        placas_remolque = placas_remolque,
        num_guia = num_guia,
        num_eco = num_eco,
        num_sellos = num_sellos,
        eco_tracto = eco_tracto,
        num_pedimento = num_pedimento,
        carta_porte = carta_porte,
        empresa_transportadora = empresa_transportadora,
        otros = otros,
        num_caja_dos = num_caja_dos,
        placas_remolque_dos = placas_remolque_dos,
        num_sellos_dos = num_sellos_dos,
        num_pedimento_dos = num_pedimento_dos,
        num_guia_dos = num_guia_dos,
        carta_porte_dos = carta_porte_dos,
        otros_dos = otros_dos,
        mediaObjects = mediaObjects
    )
  }

  /**
   * A null value is refused outright; callers that need JSON null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CustodiadoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same sequence as options, so output read back by fromJson meets the
    // branches in index order.
    writer.beginObject()
    writer.name("operador")
    stringAdapter.toJson(writer, value_.operador)
    writer.name("num_radio")
    nullableStringAdapter.toJson(writer, value_.num_radio)
    writer.name("num_tel")
    nullableStringAdapter.toJson(writer, value_.num_tel)
    writer.name("num_cel")
    nullableStringAdapter.toJson(writer, value_.num_cel)
    writer.name("tipo_transporte")
    nullableStringAdapter.toJson(writer, value_.tipo_transporte)
    writer.name("marca")
    nullableStringAdapter.toJson(writer, value_.marca)
    writer.name("modelo")
    nullableStringAdapter.toJson(writer, value_.modelo)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("placas")
    nullableStringAdapter.toJson(writer, value_.placas)
    writer.name("num_caja")
    nullableStringAdapter.toJson(writer, value_.num_caja)
    writer.name("placas_remolque")
    nullableStringAdapter.toJson(writer, value_.placas_remolque)
    writer.name("num_guia")
    nullableStringAdapter.toJson(writer, value_.num_guia)
    writer.name("num_eco")
    nullableStringAdapter.toJson(writer, value_.num_eco)
    writer.name("num_sellos")
    nullableStringAdapter.toJson(writer, value_.num_sellos)
    writer.name("eco_tracto")
    nullableStringAdapter.toJson(writer, value_.eco_tracto)
    writer.name("num_pedimento")
    nullableStringAdapter.toJson(writer, value_.num_pedimento)
    writer.name("carta_porte")
    nullableStringAdapter.toJson(writer, value_.carta_porte)
    writer.name("empresa_transportadora")
    nullableStringAdapter.toJson(writer, value_.empresa_transportadora)
    writer.name("otros")
    nullableStringAdapter.toJson(writer, value_.otros)
    writer.name("num_caja_dos")
    nullableStringAdapter.toJson(writer, value_.num_caja_dos)
    writer.name("placas_remolque_dos")
    nullableStringAdapter.toJson(writer, value_.placas_remolque_dos)
    writer.name("num_sellos_dos")
    nullableStringAdapter.toJson(writer, value_.num_sellos_dos)
    writer.name("num_pedimento_dos")
    nullableStringAdapter.toJson(writer, value_.num_pedimento_dos)
    writer.name("num_guia_dos")
    nullableStringAdapter.toJson(writer, value_.num_guia_dos)
    writer.name("carta_porte_dos")
    nullableStringAdapter.toJson(writer, value_.carta_porte_dos)
    writer.name("otros_dos")
    nullableStringAdapter.toJson(writer, value_.otros_dos)
    writer.name("mediaObjects")
    nullableListOfMediaObjectAdapter.toJson(writer, value_.mediaObjects)
    writer.endObject()
  }
}
