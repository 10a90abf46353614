package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TipoPersonaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipoPersona>() {
    /**
     * Index 0 is id, index 1 is name and index 2 is valor, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "valor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "valor")

    /**
     * Capacity 33 is the exact length: 21, plus 11 for "TipoPersona", plus 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TipoPersona").append(')')
    }

    override fun fromJson(reader: JsonReader): TipoPersona {
        var id: Int? = null
        var name: String? = null
        var valor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and name are required: an explicit null is rejected here, an absent one when
                // TipoPersona is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // A null or missing valor is accepted and stays null.
                2 -> valor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TipoPersona(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                valor = valor
        )
    }

    /**
     * A null value cannot be written. Wrapping the adapter with nullSafe() handles it.
     */
    override fun toJson(writer: JsonWriter, value_: TipoPersona?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("valor")
        nullableStringAdapter.toJson(writer, value_.valor)
        writer.endObject()
    }
}
