/*
 * Reads and writes a location's event log and lists event types; none of these calls carries an
 * Authorization header.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.BitacoraUbicacion
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.ListaTiposEventosClave
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UbicacionesAdapterApiClient {
    @GET("api/eventos/{id_ubicacion}/bitacora")
    fun getBitacoraUbicacionAsync( @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int): Deferred<Response<BitacoraUbicacion>>

    /**
     * Shares its path with getBitacoraUbicacionAsync; the POST verb and the serialized
     * EntradaBitacora body make this call an append.
     */
    @POST("api/eventos/{id_ubicacion}/bitacora")
    fun postEntradaBitacoraUbicacionAsync( @Body entradaBitacora: EntradaBitacora,
                                          @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int): Deferred<Response<EntradaBitacoraResponse>>

    /**
     * The event types arrive as ListaTiposEventosClave, a different type from the one
     * EventosApiClient uses for trips.
     */
    @GET("api/eventos/tipos-eventos")
    fun getListaTiposEventosAsync(): Deferred<Response<ListaTiposEventosClave>>
}
