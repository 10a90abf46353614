/*
 * Converts LoginData to and from a JSON object through Moshi, and one String adapter serves all
 * five fields. Reading stores each field in a nullable local. An explicit JSON null is rejected as
 * soon as it is read, and a field that never appeared is rejected only after the object closes.
 * Writing emits every field in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginData>() {
    /**
     * The index of each name in this list is the when branch that fills its variable, so
     * reordering the list would put keys into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret",
        "grant_type", "username", "password")

    /**
     * A single non-null String adapter is enough because every LoginData property is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "client_id")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginData").append(')') }

    /**
     * There are two separate failure points: {"client_id":null} throws inside the loop, while {}
     * finishes the loop and then fails on the missing client_id.
     */
    public override fun fromJson(reader: JsonReader): LoginData {
        var client_id: String? = null
        var client_secret: String? = null
        var grant_type: String? = null
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis operator turns a JSON null into an unexpected-null error that names
                // the field.
                0 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
                    "client_id", reader)
                1 -> client_secret = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("client_secret", "client_secret", reader)
                2 -> grant_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("grant_type", "grant_type", reader)
                3 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                    "username", reader)
                4 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                    "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in this order, so when several are absent, the first one in the
        // order is reported; with only username and password sent, client_id is reported.
        return LoginData(
            client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
            client_secret = client_secret ?: throw Util.missingProperty("client_secret",
                "client_secret", reader),
            grant_type = grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the read options: client_id, client_secret,
        // grant_type, username, password.
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.client_id)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.client_secret)
        writer.name("grant_type")
        stringAdapter.toJson(writer, value_.grant_type)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
