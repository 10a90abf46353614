/*
 * Holds the same twelve nullable fields as CompareRecognitionAwsCallback, apart from id_usuario.
 * Moshi generates its JSON adapter because of the annotation.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareRecognitionCallback(
        val deviceKey:String?,
        val temperature:Double?,
        val temperatureState:String?,
        val time:String?,
        val imgBase64:String?,
        val id_cliente:Int?,
        val id_ubicacion:Int?,
        val id_puesto:Int?,
        val lat:Double?,
        val lng:Double?,
        val status:Int?,
        val tipo_incidencia:Int?
)
