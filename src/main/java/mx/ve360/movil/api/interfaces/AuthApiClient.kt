/*
 * Requests an OAuth token by POSTing the serialized login data to oauth/token and returns a
 * Deferred Response to await.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.LoginData
import mx.ve360.movil.api.data.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiClient {
    @POST("oauth/token")
    fun getTokenAsync(@Body newLoginData: LoginData): Deferred<Response<LoginResponse>>
}
