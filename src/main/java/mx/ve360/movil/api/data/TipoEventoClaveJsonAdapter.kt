package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Written in the style of the other checked-in adapters: TipoEventoClave is
// @JsonClass(generateAdapter = true) and had none. JSON "valor" -> id, "descrip_corta" -> name.
class TipoEventoClaveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipoEventoClave>() {
    /**
     * Index 0 is valor and index 1 is descrip_corta, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("valor", "descrip_corta")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Capacity 37 is the exact length: 21, plus 15 for "TipoEventoClave", plus 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TipoEventoClave").append(')')
    }

    override fun fromJson(reader: JsonReader): TipoEventoClave {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "valor",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "descrip_corta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TipoEventoClave(
                id = id ?: throw Util.missingProperty("id", "valor", reader),
                name = name ?: throw Util.missingProperty("name", "descrip_corta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TipoEventoClave?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valor")
        intAdapter.toJson(writer, value_.id)
        writer.name("descrip_corta")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
