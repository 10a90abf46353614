/*
 * Drives trips from the mobile app. It lists trips for the caller or for a given user id, reads a
 * trip's log, and POSTs trip and stay start and end markers, log entries, transactions and
 * custodiado data. Every call sends the caller's token verbatim as the Authorization header, and
 * each POST takes the trip id in the path. Results come back as Deferred Response values, so an
 * HTTP error status shows up as an unsuccessful Response rather than an exception.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.BitacoraViaje
import mx.ve360.movil.api.data.CustodiadoData
import mx.ve360.movil.api.data.CustodiadoResponse
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.LocationData
import mx.ve360.movil.api.data.MisViajes
import mx.ve360.movil.api.data.Transaccion
import mx.ve360.movil.api.data.TransaccionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ViajesApiClient {
    @GET("api/movil/viajes/mis-viajes")
    fun getMisViajesAsync(@Header("Authorization") token: String): Deferred<Response<MisViajes>>

    @GET("api/movil/viajes/{id_viaje}/bitacora")
    fun getBitacoraViajeAsync( @Path(value = "id_viaje", encoded = true) idViaje: Int,
                       @Header("Authorization") token: String): Deferred<Response<BitacoraViaje>>

    /**
     * user_id is an Int, so encoded = true has no effect here.
     */
    @GET("api/movil/viajes/mis-viajes-usuario/{user_id}")
    fun getMisViajesUsuarioAsync(@Path(value = "user_id", encoded = true) user_id: Int,
                                 @Header("Authorization") token: String): Deferred<Response<MisViajes>>

    /**
     * The four inicio and fin calls post the same LocationData body and decode into
     * EntradaBitacoraResponse; only the last path segment tells them apart.
     */
    @POST("api/movil/viajes/{id_viaje}/inicio-viaje")
    fun postInicioViajeAsync( @Body locationData: LocationData,
                             @Path(value = "id_viaje", encoded = true) idViaje: Int,
                             @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    @POST("api/movil/viajes/{id_viaje}/fin-viaje")
    fun postFinViajeAsync( @Body locationData: LocationData,
                           @Path(value = "id_viaje", encoded = true) idViaje: Int,
                           @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    @POST("api/movil/viajes/{id_viaje}/inicio-estancia")
    fun postInicioEstanciaAsync( @Body locationData: LocationData,
                                 @Path(value = "id_viaje", encoded = true) idViaje: Int,
                                 @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    @POST("api/movil/viajes/{id_viaje}/fin-estancia")
    fun postFinEstanciaAsync( @Body locationData: LocationData,
                           @Path(value = "id_viaje", encoded = true) idViaje: Int,
                           @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    /**
     * Shares its path with getBitacoraViajeAsync; the POST verb adds an entry instead of reading
     * the log.
     */
    @POST("api/movil/viajes/{id_viaje}/bitacora")
    fun postEntradaBitacoraViajeAsync( @Body entradaBitacora: EntradaBitacora,
                                      @Path(value = "id_viaje", encoded = true) idViaje: Int,
                                      @Header("Authorization") token: String): Deferred<Response<EntradaBitacoraResponse>>

    /**
     * Unlike the other POSTs here, this one decodes into TransaccionResponse.
     */
    @POST("api/movil/viajes/{id_viaje}/registra-transaccion")
    fun postRegistraTransaccionAsync( @Body transaccionData: Transaccion,
                                      @Path(value = "id_viaje", encoded = true) idViaje: Int,
                                      @Header("Authorization") token: String): Deferred<Response<TransaccionResponse>>

    /**
     * The static Accept header asks for a JSON reply, and Retrofit sends it alongside the
     * Authorization header given on each call.
     */
    @Headers("Accept:application/json")
    @POST("api/movil/viajes/{id_viaje}/custodiado")
    fun postRegistraCustodiadoAsync(@Body custodiadoData: CustodiadoData,
                                    @Path(value = "id_viaje", encoded = true) idViaje: Int,
                                    @Header("Authorization") token: String): Deferred<Response<CustodiadoResponse>>
}
