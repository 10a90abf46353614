/*
 * Converts Bitacora to and from a JSON object. fromJson walks the object's keys, maps each one to
 * an index through options, and decodes its value with one of two shared adapters; it builds the
 * Bitacora only after endObject. toJson writes all nine keys in one fixed order. The key order in
 * options and the numbered branches in fromJson must stay aligned.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [com.squareup.moshi.JsonAdapter] for [Bitacora].
 */
public class BitacoraJsonAdapter(moshi: Moshi) : JsonAdapter<Bitacora>() {
  /**
   * Key positions here are the indices 0 to 8 that selectName returns; for example, "id" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("causer_id", "causer_type",
      "created_at", "description", "id", "log_name", "subject_id", "subject_type", "updated_at")

  /**
   * All eight String fields share this adapter; "causerId" is only the name passed to the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "causerId")

  /**
   * javaObjectType requests the boxed Integer adapter, which turns a JSON null into a null id
   * instead of throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Bitacora").append(')') }

  /**
   * Each local starts null, so an absent key yields a null field, and a repeated key keeps the
   * last value read.
   */
  public override fun fromJson(reader: JsonReader): Bitacora {
    var causerId: String? = null
    var causerType: String? = null
    var createdAt: String? = null
    var description: String? = null
    var id: Int? = null
    var logName: String? = null
    var subjectId: String? = null
    var subjectType: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> causerId = nullableStringAdapter.fromJson(reader)
        1 -> causerType = nullableStringAdapter.fromJson(reader)
        2 -> createdAt = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        // A fractional number such as 1.5 makes the Int adapter throw rather than truncate.
        4 -> id = nullableIntAdapter.fromJson(reader)
        5 -> logName = nullableStringAdapter.fromJson(reader)
        6 -> subjectId = nullableStringAdapter.fromJson(reader)
        7 -> subjectType = nullableStringAdapter.fromJson(reader)
        8 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bitacora(
        causerId = causerId,
        causerType = causerType,
        createdAt = createdAt,
        description = description,
        id = id,
        logName = logName,
        subjectId = subjectId,
        subjectType = subjectType,
        updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Bitacora?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("causer_id")
    nullableStringAdapter.toJson(writer, value_.causerId)
    writer.name("causer_type")
    nullableStringAdapter.toJson(writer, value_.causerType)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("log_name")
    nullableStringAdapter.toJson(writer, value_.logName)
    writer.name("subject_id")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("subject_type")
    nullableStringAdapter.toJson(writer, value_.subjectType)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
