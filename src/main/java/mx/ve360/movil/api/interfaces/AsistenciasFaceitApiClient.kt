/*
 * Declares two Retrofit POST endpoints for attendance. One confirms attendance and sends the token
 * verbatim as the Authorization header. The other adds a log entry under a user id and sends no
 * header. Each returns a Deferred Response, so the caller awaits it and checks the status for HTTP
 * errors, which do not throw.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.EntradaConfirmacionAsistencia
import mx.ve360.movil.api.data.EntradaConfirmacionAsistenciaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AsistenciasFaceitApiClient {
    @POST("api/asistencias/confirm-attendance")
    fun postConfirmarAsistenciasAsync(@Body entradaConfirmacionAsistencia: EntradaConfirmacionAsistencia,
                                  @Header("Authorization") token: String): Deferred<Response<EntradaConfirmacionAsistenciaResponse>>

    /**
     * With encoded = true, a slash in idUsuario is not escaped, so "7/a" yields
     * api/asistencias/7/a/bitacora.
     */
    @POST("api/asistencias/{id_usuario}/bitacora")
    fun postEntradaBitacoraAsistenciasAsync( @Body entradaBitacora: EntradaBitacora,
                                         @Path(value = "id_usuario", encoded = true) idUsuario: String): Deferred<Response<EntradaBitacoraResponse>>

}
