/*
 * Converts between a JSON object with snake_case keys and the UbicacionFaceit model through Moshi.
 * fromJson reads the keys one at a time and matches each against the options table by position. It
 * hands each value to a delegate adapter for its type and keeps the result in a local nullable
 * variable. The model is built only after the object is closed, and it fails there if a required
 * field never appeared. toJson writes every property back under the same keys, and the adapter
 * holds no per-call state.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptador Moshi para UbicacionFaceit: traduce los campos del JSON (como "st_ubicacion" o
 * "nombre_ubicacion") hacia y desde el modelo, y exige los campos obligatorios.
 */
class UbicacionFaceitJsonAdapter(moshi: Moshi) : JsonAdapter<UbicacionFaceit>() {

    /**
     * selectName returns a key's position in this list, and the numbered branches in fromJson
     * depend on that order. For example, "id" is at index 6 and so fills idUbicacion. Inserting a
     * key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alias_ubicacion", "calle", "colonia", "cp", "estado", "id_cliente", "id", "id_zona",
        "latitud_ubicacion", "longitud_ubicacion", "minutos_tol", "nombre_ubicacion",
        "numero", "poblacion", "st_ubicacion", "sup_diurno", "sup_nocturno", "tipo_cte", "tipo_servicio"
    )

    /**
     * Each delegate is shared by all fields of its type, so this one serves every optional string,
     * not only aliasUbicacion.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aliasUbicacion")
    /**
     * The boxed Integer type lets a JSON null come back as null, which the optional int fields
     * accept.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cp")
    /**
     * This uses the primitive int class, and fromJson still checks each result with ?: so that a
     * null can never reach a required field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "idCliente")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitudUbicacion")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nombreUbicacion")

    override fun toString(): String = "GeneratedJsonAdapter(UbicacionFaceit)"

    /**
     * A repeated key overwrites the earlier value, since each branch simply reassigns its
     * variable.
     */
    override fun fromJson(reader: JsonReader): UbicacionFaceit {
        // All fields start as null, so after the loop a required field that is still null means
        // its key never appeared.
        var aliasUbicacion: String? = null
        var calle: String? = null
        var colonia: String? = null
        var cp: Int? = null
        var estado: String? = null
        var idCliente: Int? = null
        var idUbicacion: Int? = null
        var idZona: Int? = null
        var latitudUbicacion: Double? = null
        var longitudUbicacion: Double? = null
        var minutosTol: Int? = null
        var nombreUbicacion: String? = null
        var numero: String? = null
        var poblacion: String? = null
        var stUbicacion: Int? = null
        var supDiurno: String? = null
        var supNocturno: String? = null
        var tipoCte: Int? = null
        var tipoServicio: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, without consuming it.
            when (reader.selectName(options)) {
                0 -> aliasUbicacion = nullableStringAdapter.fromJson(reader)
                1 -> calle = nullableStringAdapter.fromJson(reader)
                2 -> colonia = nullableStringAdapter.fromJson(reader)
                3 -> cp = nullableIntAdapter.fromJson(reader)
                4 -> estado = nullableStringAdapter.fromJson(reader)
                // A required key with an explicit JSON null fails here with unexpectedNull. An
                // absent key fails later, with missingProperty, when the model is built.
                5 -> idCliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCliente", "id_cliente", reader)
                6 -> idUbicacion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idUbicacion", "id", reader)
                7 -> idZona = nullableIntAdapter.fromJson(reader)
                8 -> latitudUbicacion = nullableDoubleAdapter.fromJson(reader)
                9 -> longitudUbicacion = nullableDoubleAdapter.fromJson(reader)
                10 -> minutosTol = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutosTol", "minutos_tol", reader)
                11 -> nombreUbicacion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombreUbicacion", "nombre_ubicacion", reader)
                12 -> numero = nullableStringAdapter.fromJson(reader)
                13 -> poblacion = nullableStringAdapter.fromJson(reader)
                14 -> stUbicacion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stUbicacion", "st_ubicacion", reader)
                15 -> supDiurno = nullableStringAdapter.fromJson(reader)
                16 -> supNocturno = nullableStringAdapter.fromJson(reader)
                17 -> tipoCte = nullableIntAdapter.fromJson(reader)
                18 -> tipoServicio = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name has not been consumed, so it must be skipped before its
                    // value is. For example, "extra": [1,2] is discarded whole and the loop moves
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Five fields are required here: idCliente, idUbicacion, minutosTol, nombreUbicacion and
        // stUbicacion. A missing one throws, naming both the property and its JSON key.
        return UbicacionFaceit(
            aliasUbicacion = aliasUbicacion,
            calle = calle,
            colonia = colonia,
            cp = cp,
            estado = estado,
            idCliente = idCliente ?: throw Util.missingProperty("idCliente", "id_cliente", reader),
            idUbicacion = idUbicacion ?: throw Util.missingProperty("idUbicacion", "id", reader),
            idZona = idZona,
            latitudUbicacion = latitudUbicacion,
            longitudUbicacion = longitudUbicacion,
            minutosTol = minutosTol ?: throw Util.missingProperty("minutosTol", "minutos_tol", reader),
            nombreUbicacion = nombreUbicacion ?: throw Util.missingProperty("nombreUbicacion", "nombre_ubicacion", reader),
            numero = numero,
            poblacion = poblacion,
            stUbicacion = stUbicacion ?: throw Util.missingProperty("stUbicacion", "st_ubicacion", reader),
            supDiurno = supDiurno,
            supNocturno = supNocturno,
            tipoCte = tipoCte,
            tipoServicio = tipoServicio
        )
    }

    override fun toJson(writer: JsonWriter, value_: UbicacionFaceit?) {
        // A null model cannot be written directly; callers that need nulls must use the nullSafe
        // wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Whether an optional property that is null appears in the output as a JSON null depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("alias_ubicacion")
        nullableStringAdapter.toJson(writer, value_.aliasUbicacion)
        writer.name("calle")
        nullableStringAdapter.toJson(writer, value_.calle)
        writer.name("colonia")
        nullableStringAdapter.toJson(writer, value_.colonia)
        writer.name("cp")
        nullableIntAdapter.toJson(writer, value_.cp)
        writer.name("estado")
        nullableStringAdapter.toJson(writer, value_.estado)
        writer.name("id_cliente")
        intAdapter.toJson(writer, value_.idCliente)
        // The key "id" carries idUbicacion, matching index 6 in the options table that fromJson
        // uses.
        writer.name("id")
        intAdapter.toJson(writer, value_.idUbicacion)
        writer.name("id_zona")
        nullableIntAdapter.toJson(writer, value_.idZona)
        writer.name("latitud_ubicacion")
        nullableDoubleAdapter.toJson(writer, value_.latitudUbicacion)
        writer.name("longitud_ubicacion")
        nullableDoubleAdapter.toJson(writer, value_.longitudUbicacion)
        writer.name("minutos_tol")
        intAdapter.toJson(writer, value_.minutosTol)
        writer.name("nombre_ubicacion")
        stringAdapter.toJson(writer, value_.nombreUbicacion)
        writer.name("numero")
        nullableStringAdapter.toJson(writer, value_.numero)
        writer.name("poblacion")
        nullableStringAdapter.toJson(writer, value_.poblacion)
        writer.name("st_ubicacion")
        intAdapter.toJson(writer, value_.stUbicacion)
        writer.name("sup_diurno")
        nullableStringAdapter.toJson(writer, value_.supDiurno)
        writer.name("sup_nocturno")
        nullableStringAdapter.toJson(writer, value_.supNocturno)
        writer.name("tipo_cte")
        nullableIntAdapter.toJson(writer, value_.tipoCte)
        writer.name("tipo_servicio")
        nullableIntAdapter.toJson(writer, value_.tipoServicio)
        // The keys are written in the same order as the options table, so a round trip keeps their
        // order.
        writer.endObject()
    }
}
