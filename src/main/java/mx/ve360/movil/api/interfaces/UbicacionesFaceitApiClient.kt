/*
 * Handles event logs for locations and for checklists plus two event-type lists, all without an
 * Authorization header. Each log has a GET and a POST on the same path; the POST carries a typed
 * entry body, and both log GETs decode into BitacoraUbicacion.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.BitacoraUbicacion
import mx.ve360.movil.api.data.EntradaBitacoraChklist
import mx.ve360.movil.api.data.EntradaBitacoraEvento
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.ListaTiposEventosClave
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UbicacionesFaceitApiClient {
    @GET("api/eventos/{id_ubicacion}/bitacora")
    fun getBitacoraUbicacionAsync( @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int): Deferred<Response<BitacoraUbicacion>>

    /**
     * Same path as in UbicacionesAdapterApiClient, but the body here is an EntradaBitacoraEvento,
     * so the serialized JSON follows that type's fields.
     */
    @POST("api/eventos/{id_ubicacion}/bitacora")
    fun postEntradaBitacoraUbicacionAsync(@Body entradaBitacoraEvento: EntradaBitacoraEvento,
                                          @Path(value = "id_ubicacion", encoded = true) idUbicacion: Int): Deferred<Response<EntradaBitacoraResponse>>

    @GET("api/eventos/tipos-eventos")
    fun getListaTiposEventosAsync(): Deferred<Response<ListaTiposEventosClave>>

    @GET("api/eventos/rondin")
    fun getListaEventosRondinAsync(): Deferred<Response<ListaTiposEventosClave>>

    /**
     * A checklist log is read into BitacoraUbicacion, the same type used for a location log.
     */
    @GET("api/chklist/{id_chklist}/bitacora")
    fun getBitacoraChklistAsync( @Path(value = "id_chklist", encoded = true) idChklist: Int): Deferred<Response<BitacoraUbicacion>>

    @POST("api/chklist/{id_chklist}/bitacora")
    fun postEntradaBitacoraChklistAsync(@Body entradaBitacoraChklist: EntradaBitacoraChklist,
                                          @Path(value = "id_chklist", encoded = true) idChklist: Int): Deferred<Response<EntradaBitacoraResponse>>
}
