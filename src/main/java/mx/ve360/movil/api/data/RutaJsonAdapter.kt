/*
 * Converts a JSON object to and from a Ruta. fromJson matches each key against a fixed name table
 * and hands the value to one of five delegate adapters, which are built once from the given Moshi
 * and shared by both directions. It builds the Ruta after the object closes. Only id must be
 * present and non-null; every other field may be missing or null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RutaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Ruta>() {
  /**
   * selectName returns positions in this list, and the when branches 0 to 10 in fromJson depend on
   * that, so adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alias",
      "comentarios", "hora_prog", "id", "id_ubicacion", "id_viaje", "img_ruta",
      "latitud", "longitud", "nombre_ruta", "orden")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alias")

  /**
   * Used for comentarios, img_ruta and orden, so these fields hold whatever shape Moshi gives
   * untyped JSON, such as a map, list, string or Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "comentarios")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "idUbicacion")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitud")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Ruta").append(')')
  }

  override fun fromJson(reader: JsonReader): Ruta {
    var alias: String? = null
    var comentarios: Any? = null
    var horaProg: String? = null
    var id: Int? = null
    var idUbicacion: Int? = null
    var idViaje: Int? = null
    var imgRuta: Any? = null
    var latitud: Double? = null
    var longitud: Double? = null
    var nombreRuta: String? = null
    var orden: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1, and its name and value are skipped so extra fields do not stop
      // parsing; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> alias = nullableStringAdapter.fromJson(reader)
        1 -> comentarios = nullableAnyAdapter.fromJson(reader)
        2 -> horaProg = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An id that is present but null fails here, and the error names the key and the reader
          // path.
          id = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        4 -> idUbicacion = nullableIntAdapter.fromJson(reader)
        5 -> idViaje = nullableIntAdapter.fromJson(reader)
        6 -> imgRuta = nullableAnyAdapter.fromJson(reader)
        7 -> latitud = nullableDoubleAdapter.fromJson(reader)
        8 -> longitud = nullableDoubleAdapter.fromJson(reader)
        9 -> nombreRuta = nullableStringAdapter.fromJson(reader)
        10 -> orden = nullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An id that is absent fails here instead; for example {"alias":"A"} reaches this point with
    // id still null and throws.
    return Ruta(
        alias = alias,
        comentarios = comentarios,
        horaProg = horaProg,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        idUbicacion = idUbicacion,
        idViaje = idViaje,
        imgRuta = imgRuta,
        latitud = latitud,
        longitud = longitud,
        nombreRuta = nombreRuta,
        orden = orden
    )
  }

  override fun toJson(writer: JsonWriter, value_: Ruta?) {
    // A null Ruta is refused, so nullable values must go through nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, with null fields passed to the
    // nullable delegates.
    writer.beginObject()
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)
    writer.name("comentarios")
    nullableAnyAdapter.toJson(writer, value_.comentarios)
    writer.name("hora_prog")
    nullableStringAdapter.toJson(writer, value_.horaProg)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("id_ubicacion")
    nullableIntAdapter.toJson(writer, value_.idUbicacion)
    writer.name("id_viaje")
    nullableIntAdapter.toJson(writer, value_.idViaje)
    writer.name("img_ruta")
    nullableAnyAdapter.toJson(writer, value_.imgRuta)
    writer.name("latitud")
    nullableDoubleAdapter.toJson(writer, value_.latitud)
    writer.name("longitud")
    nullableDoubleAdapter.toJson(writer, value_.longitud)
    writer.name("nombre_ruta")
    nullableStringAdapter.toJson(writer, value_.nombreRuta)
    writer.name("orden")
    nullableAnyAdapter.toJson(writer, value_.orden)
    writer.endObject()
  }
}
