/*
 * Reads and writes UbicacionesClienteFaceit as a JSON object whose single data key holds a list of
 * UbicacionFaceit. The list adapter, built from a parameterized List type, handles every element.
 * This class handles only the wrapping object and checks that data is present and not null.
 */
package mx.ve360.movil.api.data

class UbicacionesClienteFaceitJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UbicacionesClienteFaceit>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("data")
    private val listOfUbicacionFaceitAdapter = moshi.adapter<List<UbicacionFaceit>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, UbicacionFaceit::class.java), emptySet(), "ubicacionesFaceitList")
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter("); append("UbicacionesClienteFaceit"); append(')') }
    override fun fromJson(reader: com.squareup.moshi.JsonReader): UbicacionesClienteFaceit {
        var ubicacionesFaceitList: List<UbicacionFaceit>? = null
        reader.beginObject()
        // Keys other than data are skipped; if data appears more than once, the last list is kept.
        while (reader.hasNext()) { when (reader.selectName(options)) {
            0 -> ubicacionesFaceitList = listOfUbicacionFaceitAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("ubicacionesFaceitList", "data", reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        } }
        reader.endObject()
        // An object without data, such as {}, fails here with JsonDataException rather than
        // producing an empty list.
        return UbicacionesClienteFaceit(ubicacionesFaceitList ?: throw com.squareup.moshi.internal.Util.missingProperty("ubicacionesFaceitList", "data", reader))
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UbicacionesClienteFaceit?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("data"); listOfUbicacionFaceitAdapter.toJson(writer, value_.ubicacionesFaceitList); writer.endObject()
    }
}
