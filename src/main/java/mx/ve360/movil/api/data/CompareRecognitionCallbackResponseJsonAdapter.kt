/*
 * Reads and writes CompareRecognitionCallbackResponse as a JSON object. The fields success,
 * id_usuario and name are required: an explicit JSON null fails at once, while a missing key fails
 * only after the whole object has been read. st_usuario may be null or absent. Unknown keys are
 * skipped.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompareRecognitionCallbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompareRecognitionCallbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "id_usuario",
        "name",
        "st_usuario")
    /**
     * Boolean::class.java resolves to the primitive boolean, which is why a null read from this
     * adapter is turned into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "success")
    /**
     * This one adapter serves both id_usuario and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id_usuario")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "st_usuario")
    override fun toString(): String = "GeneratedJsonAdapter(${"CompareRecognitionCallbackResponse"})"
    override fun fromJson(reader: JsonReader): CompareRecognitionCallbackResponse {
        var success: Boolean? = null; var id_usuario: String? = null
        var name: String? = null; var st_usuario: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis operator turns an explicit null, such as "success":null, into the
                // exception that Util.unexpectedNull builds, naming the key.
                0 -> { success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader) }
                1 -> { id_usuario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_usuario", "id_usuario", reader) }
                2 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
                3 -> { st_usuario = nullableIntAdapter.fromJson(reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so the reader has fully consumed the
        // object first. For example, {"success":true,"name":"a"} fails here on id_usuario.
        return CompareRecognitionCallbackResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            id_usuario = id_usuario ?: throw Util.missingProperty("id_usuario", "id_usuario", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            st_usuario = st_usuario,
        )
    }
    override fun toJson(writer: JsonWriter, value: CompareRecognitionCallbackResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // success is a non-null Boolean, so it is always written as true or false, never as null.
        writer.beginObject(); writer.name("success"); booleanAdapter.toJson(writer, value.success)
        writer.name("id_usuario"); stringAdapter.toJson(writer, value.id_usuario)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("st_usuario"); nullableIntAdapter.toJson(writer, value.st_usuario)
        writer.endObject()
    }
}
