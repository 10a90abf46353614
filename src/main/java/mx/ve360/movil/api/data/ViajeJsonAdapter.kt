/*
 * Reads and writes Viaje as a JSON object keyed by the @Json names, with one delegate adapter per
 * property type shared across properties. fromJson stores each matched key in a local variable,
 * skips unknown keys, and builds the Viaje only after endObject, so required values are checked
 * once the whole object has been read. toJson writes the twelve keys in the same order as the
 * options table.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViajeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Viaje>() {
  /**
   * Position in this list is the branch number in fromJson: "Comentarios" is 0 and "status" is 11,
   * so reordering names requires renumbering the when branches. Names match exactly, so
   * "comentarios" in lower case counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Comentarios", "fecha_creacion",
      "fecha_mod", "fin_prog", "id_cliente", "id_unidad", "id_usuario_crea", "id_usuario_mod",
      "id_viaje", "inicio_prog", "cliente", "status")

  /**
   * This one nullable String adapter serves all seven string properties, in both directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comentarios")

  /**
   * Shared by idCliente and idViaje, whose nulls are rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "idCliente")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null for id_unidad is allowed here, unlike
   * with intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "idUnidad")

  /**
   * Moshi's Object adapter returns maps, lists, strings, Doubles, booleans or null, so
   * idUsuarioMod keeps whatever shape the JSON has.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "idUsuarioMod")

  private val clienteAdapter: JsonAdapter<Cliente> = moshi.adapter(Cliente::class.java, emptySet(),
      "cliente")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Viaje").append(')') }

  override fun fromJson(reader: JsonReader): Viaje {
    // Every local starts null, so after the loop a null required value means its key never
    // appeared.
    var comentarios: String? = null
    var fechaCreacion: String? = null
    var fechaMod: String? = null
    var finProg: String? = null
    var idCliente: Int? = null
    var idUnidad: Int? = null
    var idUsuarioCrea: String? = null
    var idUsuarioMod: Any? = null
    var idViaje: Int? = null
    var inicioProg: String? = null
    var cliente: Cliente? = null
    var status: String? = null
    reader.beginObject()
    // Keys may come in any order; a repeated key overwrites the earlier value, so the last one
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comentarios = nullableStringAdapter.fromJson(reader)
        1 -> fechaCreacion = nullableStringAdapter.fromJson(reader)
        2 -> fechaMod = nullableStringAdapter.fromJson(reader)
        3 -> finProg = nullableStringAdapter.fromJson(reader)
        4 -> idCliente = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idCliente", "id_cliente", reader)
        5 -> idUnidad = nullableIntAdapter.fromJson(reader)
        6 -> idUsuarioCrea = nullableStringAdapter.fromJson(reader)
        7 -> idUsuarioMod = nullableAnyAdapter.fromJson(reader)
        8 -> idViaje = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idViaje",
            "id_viaje", reader)
        9 -> inicioProg = nullableStringAdapter.fromJson(reader)
        10 -> cliente = clienteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cliente",
            "cliente", reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run in argument order after the full object; e.g. {"id_viaje":5} with no
    // id_cliente is read completely, then throws missingProperty for idCliente before idViaje or
    // cliente is checked.
    return Viaje(
        comentarios = comentarios,
        fechaCreacion = fechaCreacion,
        fechaMod = fechaMod,
        finProg = finProg,
        idCliente = idCliente ?: throw Util.missingProperty("idCliente", "id_cliente", reader),
        idUnidad = idUnidad,
        idUsuarioCrea = idUsuarioCrea,
        idUsuarioMod = idUsuarioMod,
        idViaje = idViaje ?: throw Util.missingProperty("idViaje", "id_viaje", reader),
        inicioProg = inicioProg,
        cliente = cliente ?: throw Util.missingProperty("cliente", "cliente", reader),
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: Viaje?) {
    // Nulls are rejected here; callers wrap this adapter with nullSafe() to accept them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order below follows the options table, so fromJson can read this output back.
    writer.beginObject()
    writer.name("Comentarios")
    nullableStringAdapter.toJson(writer, value_.comentarios)
    writer.name("fecha_creacion")
    nullableStringAdapter.toJson(writer, value_.fechaCreacion)
    writer.name("fecha_mod")
    nullableStringAdapter.toJson(writer, value_.fechaMod)
    writer.name("fin_prog")
    nullableStringAdapter.toJson(writer, value_.finProg)
    writer.name("id_cliente")
    intAdapter.toJson(writer, value_.idCliente)
    writer.name("id_unidad")
    nullableIntAdapter.toJson(writer, value_.idUnidad)
    writer.name("id_usuario_crea")
    nullableStringAdapter.toJson(writer, value_.idUsuarioCrea)
    writer.name("id_usuario_mod")
    nullableAnyAdapter.toJson(writer, value_.idUsuarioMod)
    writer.name("id_viaje")
    intAdapter.toJson(writer, value_.idViaje)
    writer.name("inicio_prog")
    nullableStringAdapter.toJson(writer, value_.inicioProg)
    writer.name("cliente")
    clienteAdapter.toJson(writer, value_.cliente)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
