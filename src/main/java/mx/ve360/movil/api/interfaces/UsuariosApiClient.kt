/*
 * Manages users and persons. It lists them, lists person types, creates and updates records,
 * enrolls a person on all devices, fetches a person's photos and creates a schedule. Only the
 * usuarios calls send an Authorization header; the persons calls send none. User create and update
 * both take UsuarioData, and person create and update both take PersonData, so the path and verb
 * decide the action, not the body.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.EnrollPersonResponse
import mx.ve360.movil.api.data.ListaTiposPersonas
import mx.ve360.movil.api.data.MisPersonas
import mx.ve360.movil.api.data.MisUsuarios
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.api.data.UsuarioData
import mx.ve360.movil.api.data.UsuarioResponse
import mx.ve360.movil.api.data.UsuarioScheduleData
import mx.ve360.movil.api.data.UsuarioScheduleResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UsuariosApiClient {
    @GET("api/usuarios")
    fun getMisUsuariosAsync(@Header("Authorization") token: String): Deferred<Response<MisUsuarios>>

    @GET("api/persons")
    fun getPersonsAsync(@Header("Authorization") token: String): Deferred<Response<MisPersonas>>

    @GET("api/persons/get-persons-types")
    fun getTiposPersonasAsync(): Deferred<Response<ListaTiposPersonas>>

    @POST("api/usuarios/create")
    fun postRegistraUsuarioAsync(@Body usuarioData: UsuarioData,
                                 @Header("Authorization") token: String): Deferred<Response<UsuarioResponse>>

    /**
     * Sends an HTTP PATCH despite the post prefix; encoded = true keeps a slash in idUsuario
     * unescaped.
     */
    @PATCH("api/usuarios/update/{idUsuario}")
    fun postActualizaUsuarioAsync(@Body usuarioData: UsuarioData,
                                  @Path(value = "idUsuario", encoded = true) idUsuario: String,
                                  @Header("Authorization") token: String): Deferred<Response<UsuarioResponse>>

    @POST("api/persons/create")
    fun postCreatePersonAsync(@Body personData: PersonData): Deferred<Response<UsuarioResponse>>

    @PATCH("api/persons/update/{id_usuario}")
    fun postUpdatePersonAsync(@Body personData: PersonData,
                             @Path(value = "id_usuario", encoded = true) id_usuario: String): Deferred<Response<UsuarioResponse>>

    /**
     * FormUrlEncoded sends the body as application/x-www-form-urlencoded, for example
     * idUsuario=42, with the value URL-encoded, instead of a converter-serialized object.
     */
    @FormUrlEncoded
    @POST("api/persons/enrollPersonToAllDevices")
    fun postEnrollPersonToAllDevices(@Field("idUsuario") idUsuario: String): Deferred<Response<EnrollPersonResponse>>

    /**
     * A GET whose result decodes into UsuarioResponse, the same type the create and update calls
     * return.
     */
    @GET("api/persons/media/{id_usuario}")
    fun getUserPhotosAsync(@Path(value = "id_usuario", encoded = true) id_usuario: String): Deferred<Response<UsuarioResponse>>

    @POST("api/persons/create-schedule")
    fun postCreatePersonSchedule(@Body usuarioScheduleData: UsuarioScheduleData): Deferred<Response<UsuarioScheduleResponse>>
}
