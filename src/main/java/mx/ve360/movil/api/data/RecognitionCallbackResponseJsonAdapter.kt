/*
 * Reads and writes RecognitionCallbackResponse as a JSON object with one required "success"
 * string. fromJson skips any other keys, rejects a JSON null for success, and throws if the key
 * never appears. toJson writes the single field back.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecognitionCallbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecognitionCallbackResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "success"
    )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("RecognitionCallbackResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RecognitionCallbackResponse {

        var success: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            // selectName gives 0 for "success" and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "success", "success", reader
                        )
                }
            }
        }
        reader.endObject()
        // If the key was never seen, success is still null here and becomes a missing-property
        // error rather than an object without a value.
        return RecognitionCallbackResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )

    }

    override fun toJson(writer: JsonWriter, `value_`: RecognitionCallbackResponse?) {
        // A null response object is rejected here, so writing nullable values needs the adapter
        // wrapped with nullSafe().
        if (`value_` == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("success")
        stringAdapter.toJson(writer, `value_`.success)
        writer.endObject()
    }
}
