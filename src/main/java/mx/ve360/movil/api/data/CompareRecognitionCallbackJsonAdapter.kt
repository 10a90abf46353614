/*
 * Converts a CompareRecognitionCallback to and from a JSON object with twelve keys, and treats
 * every one of them as optional. Three adapters are fetched from Moshi once, at construction, and
 * shared by the fields: the string adapter serves five fields, the double adapter three and the
 * int adapter four. Reading matches each key by its position in the options list and skips keys it
 * does not know. Writing emits all twelve keys in that same list order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompareRecognitionCallbackJsonAdapter(moshi: Moshi) : JsonAdapter<CompareRecognitionCallback>() {
    /**
     * selectName returns the position of a name in this list, so the indices 0 to 11 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceKey", "temperature", "temperatureState", "time",
        "imgBase64", "id_cliente", "id_ubicacion", "id_puesto",
        "lat", "lng", "status", "tipo_incidencia"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "deviceKey")
    /**
     * javaObjectType asks for the boxed Double rather than the primitive, so a JSON null can be
     * read back as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "temperature")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "id_cliente")
    override fun toString(): String = "GeneratedJsonAdapter(${"CompareRecognitionCallback"})"
    override fun fromJson(reader: JsonReader): CompareRecognitionCallback {
        // Every local starts as null, so a key that is absent from the object becomes a null
        // property instead of raising an error.
        var deviceKey: String? = null; var temperature: Double? = null; var temperatureState: String? = null
        var time: String? = null; var imgBase64: String? = null; var id_cliente: Int? = null
        var id_ubicacion: Int? = null; var id_puesto: Int? = null; var lat: Double? = null
        var lng: Double? = null; var status: Int? = null; var tipo_incidencia: Int? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { deviceKey = nullableStringAdapter.fromJson(reader) }
                1 -> { temperature = nullableDoubleAdapter.fromJson(reader) }
                2 -> { temperatureState = nullableStringAdapter.fromJson(reader) }
                3 -> { time = nullableStringAdapter.fromJson(reader) }
                4 -> { imgBase64 = nullableStringAdapter.fromJson(reader) }
                5 -> { id_cliente = nullableIntAdapter.fromJson(reader) }
                6 -> { id_ubicacion = nullableIntAdapter.fromJson(reader) }
                7 -> { id_puesto = nullableIntAdapter.fromJson(reader) }
                8 -> { lat = nullableDoubleAdapter.fromJson(reader) }
                9 -> { lng = nullableDoubleAdapter.fromJson(reader) }
                10 -> { status = nullableIntAdapter.fromJson(reader) }
                11 -> { tipo_incidencia = nullableIntAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The arguments are passed by position, so they must follow the parameter order of the
        // CompareRecognitionCallback constructor.
        return CompareRecognitionCallback(deviceKey, temperature, temperatureState, time, imgBase64,
            id_cliente, id_ubicacion, id_puesto, lat, lng, status, tipo_incidencia)
    }
    override fun toJson(writer: JsonWriter, value: CompareRecognitionCallback?) {
        // A null top-level value is rejected here; callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null properties go straight to the nullable adapters, so absent data is not replaced
        // with a default.
        writer.beginObject(); writer.name("deviceKey"); nullableStringAdapter.toJson(writer, value.deviceKey)
        writer.name("temperature"); nullableDoubleAdapter.toJson(writer, value.temperature)
        writer.name("temperatureState"); nullableStringAdapter.toJson(writer, value.temperatureState)
        writer.name("time"); nullableStringAdapter.toJson(writer, value.time)
        writer.name("imgBase64"); nullableStringAdapter.toJson(writer, value.imgBase64)
        writer.name("id_cliente"); nullableIntAdapter.toJson(writer, value.id_cliente)
        writer.name("id_ubicacion"); nullableIntAdapter.toJson(writer, value.id_ubicacion)
        writer.name("id_puesto"); nullableIntAdapter.toJson(writer, value.id_puesto)
        writer.name("lat"); nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng"); nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("status"); nullableIntAdapter.toJson(writer, value.status)
        writer.name("tipo_incidencia"); nullableIntAdapter.toJson(writer, value.tipo_incidencia)
        writer.endObject()
    }
}
