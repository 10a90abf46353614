/*
 * Lists MisPuestos for one location id with a GET; encoded = true changes nothing for an Int,
 * whose digits need no escaping.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.MisPuestos
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PuestosApiClient {
    @GET("api/puestos/ubicacion/{id_ubicacion}")
    fun getMisPuestosAsync(@Path(value = "id_ubicacion", encoded = true) id_ubicacion: Int): Deferred<Response<MisPuestos>>
}
