/*
 * Converts VersionAppItem to and from a JSON object with the required string keys version and
 * version_app. Both keys share one non-null String adapter. Unknown keys are skipped, and the item
 * is built only after the object closes.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionAppItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionAppItem>() {
    /**
     * Index 0 maps to version and index 1 to version_app in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "version_app")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "version",
    )

    /**
     * Capacity 36 is 21 + 14 + 1, the length of the appended text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VersionAppItem").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionAppItem {
        var version: String? = null
        var version_app: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                // A null for either key fails at once, and a repeated key keeps its last value.
                1 -> version_app = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version_app", "version_app", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"version":"x"} reaches here with version_app still null and throws
        // missingProperty for version_app.
        return VersionAppItem(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            version_app = version_app ?: throw Util.missingProperty("version_app", "version_app",
                    reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VersionAppItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("version_app")
        stringAdapter.toJson(writer, value_.version_app)
        writer.endObject()
    }
}
