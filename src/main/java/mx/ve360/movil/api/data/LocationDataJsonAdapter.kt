/*
 * Converts LocationData to and from a JSON object with "lat" and "lng" keys through Moshi. Reading
 * matches each key against a fixed option list and fills local variables before it builds the
 * result. Writing always emits both keys and passes each value to a single shared nullable Double
 * adapter.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationData>() {
    /**
     * The position of each name here sets the when branch numbers below: 0 is lat and 1 is lng.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LocationData").append(')') }

    public override fun fromJson(reader: JsonReader): LocationData {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is missing or null leaves its field null, so {} yields LocationData(null,
            // null), and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationData(
            lat = lat,
            lng = lng,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LocationData?) {
        // Only a null LocationData is rejected; a null lat or lng is written by the Double
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
