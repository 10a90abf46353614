/*
 * Converts between a location's JSON object, which uses snake_case keys, and the Ubicacion Kotlin
 * object, in both directions. The constructor resolves one Moshi adapter per value kind, and
 * fromJson and toJson share these adapters. fromJson matches each incoming key against a fixed
 * option table, stores values in local slots, and checks the required ones before building the
 * object. toJson writes every property back under the same keys. The key table's order and
 * fromJson's branch numbers must stay aligned.
 */
package mx.ve360.movil.api.data

/**
 * Fields set here are only read afterwards; all per-object parsing state lives in locals of
 * fromJson.
 */
class UbicacionJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Ubicacion>() {

    /**
     * A key's position in this list is the index selectName returns, so branch 0 is
     * alias_ubicacion and branch 6 is id; inserting or reordering a key means renumbering every
     * later branch.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "alias_ubicacion", "calle", "colonia", "cp", "estado", "id_cliente",
        "id", "id_zona", "latitud_ubicacion", "longitud_ubicacion", "minutos_tol",
        "nombre_ubicacion", "numero", "poblacion", "st_ubicacion",
        "sup_diurno", "sup_nocturno", "tipo_cte", "tipo_servicio",
    )

    /**
     * Each adapter is looked up once and reused for every property of its type; the name given is
     * that of the first property using it.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "aliasUbicacion")
    /**
     * javaObjectType asks for boxed Integer, so JSON null can come through as Kotlin null for cp,
     * id_zona, tipo_cte and tipo_servicio.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cp")
    /**
     * Primitive int for the required integer fields; fromJson turns a null result into an
     * exception.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "idCliente")
    private val doubleAdapter: com.squareup.moshi.JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitudUbicacion")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nombreUbicacion")

    override fun toString(): String = "GeneratedJsonAdapter(Ubicacion)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Ubicacion {
        // Every slot starts as null, meaning not seen yet; required slots are checked only after
        // the whole object is read, and a repeated key overwrites the earlier value.
        var aliasUbicacion: String? = null
        var calle: String? = null
        var colonia: String? = null
        var cp: Int? = null
        var estado: String? = null
        var idCliente: Int? = null
        // Filled from the JSON key id.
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
            // Example: key cp with value 44100 gives index 3, so cp becomes 44100; a key not in
            // the table gives -1.
            when (reader.selectName(options)) {
                // Optional fields accept both JSON null and an absent key, and both cases end up
                // as null.
                0 -> aliasUbicacion = nullableStringAdapter.fromJson(reader)
                1 -> calle = nullableStringAdapter.fromJson(reader)
                2 -> colonia = nullableStringAdapter.fromJson(reader)
                3 -> cp = nullableIntAdapter.fromJson(reader)
                4 -> estado = nullableStringAdapter.fromJson(reader)
                // A required field that is present but null fails here with JsonDataException
                // naming both the property and the JSON key, before the rest of the object is
                // read.
                5 -> idCliente = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("idCliente", "id_cliente", reader)
                6 -> idUbicacion = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("idUbicacion", "id", reader)
                7 -> idZona = nullableIntAdapter.fromJson(reader)
                8 -> latitudUbicacion = doubleAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("latitudUbicacion", "latitud_ubicacion", reader)
                9 -> longitudUbicacion = doubleAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("longitudUbicacion", "longitud_ubicacion", reader)
                10 -> minutosTol = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("minutosTol", "minutos_tol", reader)
                11 -> nombreUbicacion = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("nombreUbicacion", "nombre_ubicacion", reader)
                12 -> numero = nullableStringAdapter.fromJson(reader)
                13 -> poblacion = nullableStringAdapter.fromJson(reader)
                14 -> stUbicacion = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("stUbicacion", "st_ubicacion", reader)
                15 -> supDiurno = nullableStringAdapter.fromJson(reader)
                16 -> supNocturno = nullableStringAdapter.fromJson(reader)
                17 -> tipoCte = nullableIntAdapter.fromJson(reader)
                18 -> tipoServicio = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Unknown keys were consumed by skipping both name and value, which leaves the reader at
        // the end of this object.
        reader.endObject()

        // Required properties missing from the JSON throw here through missingProperty, which uses
        // the reader's path in the message; for example, an object without minutos_tol fails even
        // if everything else is valid.
        return Ubicacion(
            aliasUbicacion = aliasUbicacion,
            calle = calle,
            colonia = colonia,
            cp = cp,
            estado = estado,
            idCliente = idCliente
                ?: throw com.squareup.moshi.internal.Util.missingProperty("idCliente", "id_cliente", reader),
            idUbicacion = idUbicacion
                ?: throw com.squareup.moshi.internal.Util.missingProperty("idUbicacion", "id", reader),
            idZona = idZona,
            latitudUbicacion = latitudUbicacion
                ?: throw com.squareup.moshi.internal.Util.missingProperty("latitudUbicacion", "latitud_ubicacion", reader),
            longitudUbicacion = longitudUbicacion
                ?: throw com.squareup.moshi.internal.Util.missingProperty("longitudUbicacion", "longitud_ubicacion", reader),
            minutosTol = minutosTol
                ?: throw com.squareup.moshi.internal.Util.missingProperty("minutosTol", "minutos_tol", reader),
            nombreUbicacion = nombreUbicacion
                ?: throw com.squareup.moshi.internal.Util.missingProperty("nombreUbicacion", "nombre_ubicacion", reader),
            numero = numero,
            poblacion = poblacion,
            stUbicacion = stUbicacion
                ?: throw com.squareup.moshi.internal.Util.missingProperty("stUbicacion", "st_ubicacion", reader),
            supDiurno = supDiurno,
            supNocturno = supNocturno,
            tipoCte = tipoCte,
            tipoServicio = tipoServicio,
        )
    }

    /**
     * Writes all nineteen keys in table order under the same names fromJson reads, so the output
     * can be read back; whether null optional values appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Ubicacion?) {
        // A null Ubicacion is rejected; wrapping this adapter with nullSafe writes JSON null
        // instead.
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("alias_ubicacion"); nullableStringAdapter.toJson(writer, v.aliasUbicacion)
        writer.name("calle"); nullableStringAdapter.toJson(writer, v.calle)
        writer.name("colonia"); nullableStringAdapter.toJson(writer, v.colonia)
        writer.name("cp"); nullableIntAdapter.toJson(writer, v.cp)
        writer.name("estado"); nullableStringAdapter.toJson(writer, v.estado)
        writer.name("id_cliente"); intAdapter.toJson(writer, v.idCliente)
        writer.name("id"); intAdapter.toJson(writer, v.idUbicacion)
        writer.name("id_zona"); nullableIntAdapter.toJson(writer, v.idZona)
        writer.name("latitud_ubicacion"); doubleAdapter.toJson(writer, v.latitudUbicacion)
        writer.name("longitud_ubicacion"); doubleAdapter.toJson(writer, v.longitudUbicacion)
        writer.name("minutos_tol"); intAdapter.toJson(writer, v.minutosTol)
        writer.name("nombre_ubicacion"); stringAdapter.toJson(writer, v.nombreUbicacion)
        writer.name("numero"); nullableStringAdapter.toJson(writer, v.numero)
        writer.name("poblacion"); nullableStringAdapter.toJson(writer, v.poblacion)
        writer.name("st_ubicacion"); intAdapter.toJson(writer, v.stUbicacion)
        writer.name("sup_diurno"); nullableStringAdapter.toJson(writer, v.supDiurno)
        writer.name("sup_nocturno"); nullableStringAdapter.toJson(writer, v.supNocturno)
        writer.name("tipo_cte"); nullableIntAdapter.toJson(writer, v.tipoCte)
        writer.name("tipo_servicio"); nullableIntAdapter.toJson(writer, v.tipoServicio)
        writer.endObject()
    }
}
