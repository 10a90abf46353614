/*
 * Reads rondines with GETs that send no Authorization header: the full list, or a checklist looked
 * up by numeric id or by alias. Retrofit path-encodes the alias, so a slash in it becomes %2F
 * instead of a new segment.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.MisChklist
import mx.ve360.movil.api.data.MisRondines
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RondinesApiClient {
    @GET("api/rondines")
    fun getAllMisRondinesAsync(): Deferred<Response<MisRondines>>

    @GET("api/rondines/{id_rondin}")
    fun getChklistAsync(@Path("id_rondin") idRondin: Int): Deferred<Response<MisChklist>>

    @GET("api/rondines/alias/{alias}")
    fun getChklistByAliasAsync(@Path("alias") alias: String): Deferred<Response<MisChklist>>
}
