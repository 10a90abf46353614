/*
 * Looks up Users by name with a GET; encoded = true leaves a slash in the name unescaped, so the
 * slash splits the path.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.Users
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface UserApiClient {
    @GET("api/movil/viajes/user/{name}")
    fun getUserIdAsync(@Path(value = "name", encoded = true) name: String,
                       @Header("Authorization") token: String): Deferred<Response<Users>>
}
