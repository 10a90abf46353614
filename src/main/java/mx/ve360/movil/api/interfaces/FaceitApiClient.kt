/*
 * Calls the face-recognition endpoints. POSTs compare faces, look up a person's name, report a
 * recognition callback, enroll a face and check that a face already exists. Two GETs read app
 * version data. No method sends an Authorization header, and each call returns a Deferred Response
 * that the caller awaits and checks for success.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.CompareRecognitionAwsCallback
import mx.ve360.movil.api.data.CompareRecognitionAwsCallbackResponse
import mx.ve360.movil.api.data.CompareRecognitionCallback
import mx.ve360.movil.api.data.CompareRecognitionCallbackResponse
import mx.ve360.movil.api.data.EntradaBitacoraResponse
import mx.ve360.movil.api.data.EntradaRostroBitacora
import mx.ve360.movil.api.data.GetPersonNameCallback
import mx.ve360.movil.api.data.RecognitionCallback
import mx.ve360.movil.api.data.RecognitionCallbackResponse
import mx.ve360.movil.api.data.VersionAppResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FaceitApiClient {
    @POST("api/compare")
    fun postComparaRostroAsync(@Body compareRecognitionCallback: CompareRecognitionCallback): Deferred<Response<CompareRecognitionCallbackResponse>>

    @POST("api/compareAws")
    fun postComparaRostroAwsAsync(@Body compareRecognitionAwsCallback: CompareRecognitionAwsCallback): Deferred<Response<CompareRecognitionAwsCallbackResponse>>

    /**
     * Decoded into the same response type as postComparaRostroAwsAsync, so both endpoints must
     * answer with one JSON shape.
     */
    @POST("api/getPersonName")
    fun postGetPersonNameAsync(@Body getPersonNameCallback: GetPersonNameCallback): Deferred<Response<CompareRecognitionAwsCallbackResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the relative paths beside it.
     */
    @POST("/api/attendances/recognitionCallback")
    fun postRecognitionCallbackAsync(@Body recognitionCallback: RecognitionCallback): Deferred<Response<RecognitionCallbackResponse>>

    @POST("api/faceit/enroll")
    fun postEntradaBitacoraRostroAsync( @Body entradaRostroBitacora: EntradaRostroBitacora): Deferred<Response<EntradaBitacoraResponse>>

    @POST("api/validar-rostro")
    fun postValidarRostroExistenteAsync(@Body compareRecognitionCallback: CompareRecognitionCallback): Deferred<Response<CompareRecognitionCallbackResponse>>

    @GET("api/faceit-app")
    fun getAppVersionAsync(): Deferred<Response<VersionAppResponse>>

    @GET("api/bitamovil-app")
    fun getBitamovilVersionAsync(): Deferred<Response<VersionAppResponse>>
}
