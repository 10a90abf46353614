/*
 * Writes to and reads a location's log under api/movil/ubicaciones and sends the caller's token
 * verbatim as the Authorization header on every call. The two POSTs use different paths and
 * bodies: bitacora-ubicacion takes an EntradaBitacora, while bitacora takes an
 * EntradaRostroBitacora.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.BitacoraUbicacion
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.EntradaRostroBitacora
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UbicacionesApiClient {
    @POST("api/movil/ubicaciones/{id_ubicacion}/bitacora-ubicacion")
    fun postEntradaBitacoraUbicacionAsync( @Body entradaBitacora: EntradaBitacora,
                                          @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int,
                                           @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    /**
     * This POST and getBitacoraUbicacionAsync share the bitacora path, so the verb alone decides
     * whether an entry is added or the log is read.
     */
    @POST("api/movil/ubicaciones/{id_ubicacion}/bitacora")
    fun postEntradaBitacoraRostroAsync( @Body entradaRostroBitacora: EntradaRostroBitacora,
                                       @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int,
                                        @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    @GET("api/movil/ubicaciones/{id_ubicacion}/bitacora")
    fun getBitacoraUbicacionAsync( @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int,
                                  @Header("Authorization") token: String): Deferred<Response<BitacoraUbicacion>>
}
