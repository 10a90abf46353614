/*
 * Converts EntradaConfirmacionAsistencia to and from JSON with Moshi's streaming reader and
 * writer. Reading matches each key against a fixed name table and hands its value to one of three
 * shared nullable adapters, for strings, doubles and ints. The record is built only once the
 * object closes. Writing emits the twelve fields in one fixed order through the same adapters. The
 * adapter keeps no per-call state, since every field is an immutable val set at construction.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntradaConfirmacionAsistenciaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntradaConfirmacionAsistencia>() {
    /**
     * selectName returns a key's position in this table, so its order must match the when branches
     * in fromJson: "temperature" is 2 and "lng" is 11. Reordering names without the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceKey", "personId",
          "temperature", "temperatureState", "mode", "type", "id_cliente", "id_ubicacion",
          "id_puesto", "id_req_puesto", "lat", "lng")

    /**
     * One adapter serves all six string fields. The last argument only names the field in Moshi's
     * lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceKey")

    /**
     * The boxed Double type is used so that a JSON null reads as null instead of failing as a
     * primitive double would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "temperature")

    /**
     * The boxed Int type is used for the same reason as the double adapter. It serves all four id
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id_cliente")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("EntradaConfirmacionAsistencia").append(')')
        }

    /**
     * Every local starts null, so a key missing from the input leaves its field null. If a key
     * appears twice, the later value wins because each branch just overwrites.
     */
    override fun fromJson(reader: JsonReader): EntradaConfirmacionAsistencia {
        var deviceKey: String? = null
        var personId: String? = null
        var temperature: Double? = null
        var temperatureState: String? = null
        var mode: String? = null
        var type: String? = null
        var id_cliente: Int? = null
        var id_ubicacion: Int? = null
        var id_puesto: Int? = null
        var id_req_puesto: Int? = null
        var lat: String? = null
        var lng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceKey = nullableStringAdapter.fromJson(reader)
                1 -> personId = nullableStringAdapter.fromJson(reader)
                2 -> temperature = nullableDoubleAdapter.fromJson(reader)
                3 -> temperatureState = nullableStringAdapter.fromJson(reader)
                4 -> mode = nullableStringAdapter.fromJson(reader)
                5 -> type = nullableStringAdapter.fromJson(reader)
                6 -> id_cliente = nullableIntAdapter.fromJson(reader)
                7 -> id_ubicacion = nullableIntAdapter.fromJson(reader)
                8 -> id_puesto = nullableIntAdapter.fromJson(reader)
                9 -> id_req_puesto = nullableIntAdapter.fromJson(reader)
                10 -> lat = nullableStringAdapter.fromJson(reader)
                11 -> lng = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value, nested objects included, are skipped, so
                    // extra keys from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This only succeeds at the object's closing brace, which the loop has reached once
        // hasNext is false.
        reader.endObject()
        // Bad values never get here: they throw earlier from the delegate adapters, for example
        // "abc" for id_cliente.
        return EntradaConfirmacionAsistencia(
            deviceKey = deviceKey,
            personId = personId,
            temperature = temperature,
            temperatureState = temperatureState,
            mode = mode,
            type = type,
            id_cliente = id_cliente,
            id_ubicacion = id_ubicacion,
            id_puesto = id_puesto,
            id_req_puesto = id_req_puesto,
            lat = lat,
            lng = lng,
        )
    }

    /**
     * Only a null record is rejected. Nullable fields are passed on to the delegates, so a null
     * temperature is handed to the double adapter like any other value.
     */
    override fun toJson(writer: JsonWriter, value_: EntradaConfirmacionAsistencia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceKey")
        nullableStringAdapter.toJson(writer, value_.deviceKey)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value_.personId)
        writer.name("temperature")
        nullableDoubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureState")
        nullableStringAdapter.toJson(writer, value_.temperatureState)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id_cliente")
        nullableIntAdapter.toJson(writer, value_.id_cliente)
        writer.name("id_ubicacion")
        nullableIntAdapter.toJson(writer, value_.id_ubicacion)
        writer.name("id_puesto")
        nullableIntAdapter.toJson(writer, value_.id_puesto)
        writer.name("id_req_puesto")
        nullableIntAdapter.toJson(writer, value_.id_req_puesto)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableStringAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
