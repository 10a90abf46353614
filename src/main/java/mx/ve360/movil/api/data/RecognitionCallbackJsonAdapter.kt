/*
 * Converts RecognitionCallback objects to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed list of names and reads its value with an adapter for that type. It also
 * tracks in a bit mask which of the two defaulted fields were present. When both appear it calls
 * the constructor directly; otherwise it looks up the defaults-filling constructor by reflection
 * and caches it. toJson writes the six fields back in a fixed order.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecognitionCallbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecognitionCallback>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the indices
     * handled in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imgBase64",
        "deviceKey",
        "personId",
        "temperature",
        "temperatureState",
        "time"
    )

    /**
     * Shared by imgBase64, deviceKey, personId and time, and lets a JSON null through as a Kotlin
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "imgBase64"
    )

    /**
     * Non-null adapter, so a JSON null for temperature throws instead of being passed on.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "temperature"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "temperatureState"
    )

    @Volatile
    private var constructorRef: Constructor<RecognitionCallback>? = null


    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("RecognitionCallback")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RecognitionCallback {

        var imgBase64: String? = null
        var deviceKey: String? = null
        var personId: String? = null
        // 0.0 is only a placeholder; if temperature is absent, its mask bit stays set and the
        // constructor uses 36.0 instead.
        var temperature: Double = 0.0
        var temperatureState: String? = null
        var time: String? = null

        // All bits start set, meaning "use the default"; bit value 8 stands for temperature and 16
        // for temperatureState, the two parameters that have defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imgBase64 = nullableStringAdapter.fromJson(reader)
                1 -> deviceKey = nullableStringAdapter.fromJson(reader)
                2 -> personId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    temperature = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "temperature", "temperature", reader
                        )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    temperatureState = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "temperatureState", "temperatureState", reader
                        )
                    mask0 = mask0 and 16.inv()
                }
                5 -> time = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -1 with bits 8 and 16 cleared is -25, so this branch runs only when both defaulted
        // fields were read, and the cast holds because a null temperatureState would already have
        // thrown.
        @Suppress("UNCHECKED_CAST") if (mask0 == -25) {
            // All parameters with defaults are set, invoke the constructor directly

            return RecognitionCallback(
                imgBase64,
                deviceKey,
                personId,
                temperature,
                temperatureState as String,
                time
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef
                ?: RecognitionCallback::class.java.getDeclaredConstructor(
                    String::class.java,    //  imgBase64
                    String::class.java,    //  deviceKey
                    String::class.java,    //  personId
                    Double::class.javaPrimitiveType, //  temperature
                    String::class.java,    //  temperatureState
                    String::class.java,    //  time
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER

                ).also {
                    constructorRef = it
                }

            // Example: JSON with temperature 37.2 and no temperatureState leaves mask0 at -17; bit
            // 16 still set makes the constructor replace the null temperatureState with "1" while
            // keeping 37.2.
            return localConstructor.newInstance(
                imgBase64,
                deviceKey,
                personId,
                // Unset parameters with defaults just pass the placeholder value
                temperature,
                temperatureState,
                time,
                mask0, // mask 0
                /* DefaultConstructorMarker */ null
            )
        }

    }

    override fun toJson(writer: JsonWriter, `value_`: RecognitionCallback?) {
        if (`value_` == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All six keys are written on every call, in the same order as the options list.
        writer.beginObject()
        writer.name("imgBase64")
        nullableStringAdapter.toJson(writer, `value_`.imgBase64)
        writer.name("deviceKey")
        nullableStringAdapter.toJson(writer, `value_`.deviceKey)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, `value_`.personId)
        writer.name("temperature")
        doubleAdapter.toJson(writer, `value_`.temperature)
        writer.name("temperatureState")
        stringAdapter.toJson(writer, `value_`.temperatureState)
        writer.name("time")
        nullableStringAdapter.toJson(writer, `value_`.time)
        writer.endObject()
    }
}
