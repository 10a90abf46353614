/*
 * Fetches a media model by POSTing a serialized Media body and returns a Deferred Response of
 * MiMedia.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.Media
import mx.ve360.movil.api.data.MiMedia
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MediaApiClient {
    @POST("api/media/get-media-model")
    fun getMiMediaAsync(@Body media: Media): Deferred<Response<MiMedia>>
}
