/*
 * Reads and writes CompareRecognitionAwsCallbackResponse as a JSON object with four keys. The keys
 * success and name are required: a null read for either throws as soon as it is read, and an
 * absent one throws after the object is closed. id_usuario and st_usuario may be absent or null,
 * and unknown keys are skipped. Writing emits the four keys in the table's order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [CompareRecognitionAwsCallbackResponse].
 */
public class CompareRecognitionAwsCallbackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompareRecognitionAwsCallbackResponse>() {
  /**
   * The order gives the selectName indices 0 to 3 used in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "id_usuario", "name",
      "st_usuario")

  /**
   * javaPrimitiveType gives a non-nullable Boolean adapter for the required success flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id_usuario")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "st_usuario")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CompareRecognitionAwsCallbackResponse").append(')')
     }

  public override fun fromJson(reader: JsonReader): CompareRecognitionAwsCallbackResponse {
    // success is nullable here only so that null can mean "not seen yet", which is checked when
    // the object is built.
    var success: Boolean? = null
    var id_usuario: String? = null
    var name: String? = null
    var st_usuario: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the adapter yields null, this throws a JsonDataException naming the property and
          // the reader's path.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> id_usuario = nullableStringAdapter.fromJson(reader)
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> st_usuario = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":true} with no name throws missingProperty for name, while
    // {"success":true,"name":"x"} gives id_usuario and st_usuario as null.
    return CompareRecognitionAwsCallbackResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        id_usuario = id_usuario,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        st_usuario = st_usuario,
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: CompareRecognitionAwsCallbackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("id_usuario")
    nullableStringAdapter.toJson(writer, value_.id_usuario)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("st_usuario")
    nullableIntAdapter.toJson(writer, value_.st_usuario)
    writer.endObject()
  }
}
