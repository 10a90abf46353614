/*
 * Converts CompareRecognitionAwsCallback objects to and from JSON objects with thirteen keys, each
 * of them optional. Reading matches each key against a fixed table and passes its value to one of
 * three shared nullable adapters, chosen by the value's type. The object is built only after the
 * whole JSON object has been read, so a missing key and a JSON null both leave that property null,
 * and unknown keys are skipped. Writing emits the thirteen keys in the table's order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [CompareRecognitionAwsCallback].
 */
public class CompareRecognitionAwsCallbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompareRecognitionAwsCallback>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson rely on it: "time" is 3 and "lng" is 9. Inserting a name here shifts every later
   * index, so the branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceKey", "temperature",
      "temperatureState", "time", "imgBase64", "id_cliente", "id_ubicacion", "id_puesto", "lat",
      "lng", "status", "tipo_incidencia", "id_usuario")

  /**
   * This one adapter serves every nullable String property (deviceKey, temperatureState, time,
   * imgBase64, id_usuario). The trailing name only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceKey")

  /**
   * javaObjectType asks for boxed Double, so JSON null reads as null instead of failing; it is
   * shared by temperature, lat and lng.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "temperature")

  /**
   * Boxed Int adapter shared by id_cliente, id_ubicacion, id_puesto, status and tipo_incidencia.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id_cliente")

  /**
   * The capacity 51 equals the result's length: 21 for the prefix, 29 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CompareRecognitionAwsCallback").append(')')
     }

  public override fun fromJson(reader: JsonReader): CompareRecognitionAwsCallback {
    // Each local starts as null, and a key that never appears leaves it so. If a key repeats, its
    // last value wins.
    var deviceKey: String? = null
    var temperature: Double? = null
    var temperatureState: String? = null
    var time: String? = null
    var imgBase64: String? = null
    var id_cliente: Int? = null
    var id_ubicacion: Int? = null
    var id_puesto: Int? = null
    var lat: Double? = null
    var lng: Double? = null
    var status: Int? = null
    var tipo_incidencia: Int? = null
    var id_usuario: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options, which is handled by the skip
      // branch below.
      when (reader.selectName(options)) {
        0 -> deviceKey = nullableStringAdapter.fromJson(reader)
        1 -> temperature = nullableDoubleAdapter.fromJson(reader)
        2 -> temperatureState = nullableStringAdapter.fromJson(reader)
        3 -> time = nullableStringAdapter.fromJson(reader)
        4 -> imgBase64 = nullableStringAdapter.fromJson(reader)
        5 -> id_cliente = nullableIntAdapter.fromJson(reader)
        6 -> id_ubicacion = nullableIntAdapter.fromJson(reader)
        7 -> id_puesto = nullableIntAdapter.fromJson(reader)
        8 -> lat = nullableDoubleAdapter.fromJson(reader)
        9 -> lng = nullableDoubleAdapter.fromJson(reader)
        10 -> status = nullableIntAdapter.fromJson(reader)
        11 -> tipo_incidencia = nullableIntAdapter.fromJson(reader)
        12 -> id_usuario = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // This closes the object, so the reader is left just past it before the result is built.
    reader.endObject()
    return CompareRecognitionAwsCallback(
        deviceKey = deviceKey,
        temperature = temperature,
        temperatureState = temperatureState,
        time = time,
        imgBase64 = imgBase64,
        id_cliente = id_cliente,
        id_ubicacion = id_ubicacion,
        id_puesto = id_puesto,
        lat = lat,
        lng = lng,
        status = status,
        tipo_incidencia = tipo_incidencia,
        id_usuario = id_usuario,
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null support must use
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CompareRecognitionAwsCallback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are passed on as JSON null. Whether their keys then appear depends on the
    // writer's serializeNulls setting.
    writer.name("deviceKey")
    nullableStringAdapter.toJson(writer, value_.deviceKey)
    writer.name("temperature")
    nullableDoubleAdapter.toJson(writer, value_.temperature)
    writer.name("temperatureState")
    nullableStringAdapter.toJson(writer, value_.temperatureState)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("imgBase64")
    nullableStringAdapter.toJson(writer, value_.imgBase64)
    writer.name("id_cliente")
    nullableIntAdapter.toJson(writer, value_.id_cliente)
    writer.name("id_ubicacion")
    nullableIntAdapter.toJson(writer, value_.id_ubicacion)
    writer.name("id_puesto")
    nullableIntAdapter.toJson(writer, value_.id_puesto)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("tipo_incidencia")
    nullableIntAdapter.toJson(writer, value_.tipo_incidencia)
    writer.name("id_usuario")
    nullableStringAdapter.toJson(writer, value_.id_usuario)
    writer.endObject()
  }
}
