/*
 * Covers a trip's routes and each route's log: a GET of a trip's routes, then a GET and a POST on
 * the same route log path, where the POST adds an EntradaBitacora. Every call sends the given
 * token verbatim as the Authorization header.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.BitacoraRuta
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.RutasViaje
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RutasApiClient {
    @GET("api/movil/viajes/{id_viaje}/rutas")
    fun getRutasViajeAsync( @Path(value = "id_viaje", encoded = true) idViaje: Int,
                            @Header("Authorization") token: String): Deferred<Response<RutasViaje>>

    @GET("api/movil/rutas/{id_ruta}/bitacora")
    fun getBitacoraRutaAsync( @Path(value = "id_ruta", encoded = true) idRuta: Int,
                             @Header("Authorization") token: String): Deferred<Response<BitacoraRuta>>

    /**
     * Uses the same path as getBitacoraRutaAsync; only the HTTP method decides between reading the
     * log and appending an entry.
     */
    @POST("api/movil/rutas/{id_ruta}/bitacora")
    fun postEntradaBitacoraRutaAsync( @Body entradaBitacora: EntradaBitacora,
                                     @Path(value = "id_ruta", encoded = true) idRuta: Int,
                                      @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>
}
