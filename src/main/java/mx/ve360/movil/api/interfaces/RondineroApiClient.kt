/*
 * Reads rondinero data with GETs that send no Authorization header: all rondineros, those of one
 * location, and the rondines of one rondinero. The last two paths differ only in their trailing
 * segment.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.MisRondineros
import mx.ve360.movil.api.data.MisRondines
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RondineroApiClient {
    @GET("api/rondinero")
    fun getMisRondinerosAsync(): Deferred<Response<MisRondineros>>

    @GET("api/rondinero/{id_ubicacion}/ubicacion")
    fun getRondinerosAsync(@Path("id_ubicacion") idUbicacion: Int): Deferred<Response<MisRondineros>>

    @GET("api/rondinero/{id_rondinero}")
    fun getRondinesAsync(@Path("id_rondinero") idRondinero: Int): Deferred<Response<MisRondines>>
}
