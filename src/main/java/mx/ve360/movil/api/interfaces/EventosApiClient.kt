/*
 * Fetches the list of trip event types with one GET and sends the caller's token verbatim as the
 * Authorization header.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.ListaTiposEventos
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface EventosApiClient {
    @GET("api/movil/viajes/tipos-eventos")
    fun getListaTiposEventosAsync( @Header("Authorization") token: String): Deferred<Response<ListaTiposEventos>>
}
