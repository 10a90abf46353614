/*
 * Converts a login response JSON object to and from LoginResponse using Moshi. fromJson walks the
 * object's keys, matches each against the options table by index, and keeps each value in a local
 * that starts as null. Once the object is closed it builds LoginResponse, throwing if any of the
 * four string and Int fields is absent; user_id alone may be null or missing. Unknown keys are
 * skipped. toJson writes the five keys in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * selectName returns the position in this list, so 0 is token_type and 4 is user_id;
     * reordering it requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token_type", "expires_in",
            "access_token", "refresh_token", "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expires_in")

    /**
     * Uses the boxed Integer type, so unlike intAdapter it can return null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "user_id")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResponse {
        var token_type: String? = null
        var expires_in: Int? = null
        var access_token: String? = null
        var refresh_token: String? = null
        var user_id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: the key "access_token" yields 2, and a key not listed here yields -1.
            when (reader.selectName(options)) {
                0 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type",
                        "token_type", reader)
                1 -> expires_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
                        "expires_in", reader)
                2 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                        "access_token", reader)
                3 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token",
                        "refresh_token", reader)
                // No null check here, so user_id accepts a JSON null as well as a number.
                4 -> user_id = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, since each match overwrites the local.
        return LoginResponse(
                token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
                expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
                access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
                refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
                user_id = user_id
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.token_type)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expires_in)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("user_id")
        // A null user_id goes out as a JSON null or is dropped, depending on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.user_id)
        writer.endObject()
    }
}
