/*
 * Fetches the client list and one client's locations with GET requests that carry no Authorization
 * header; each call yields a Deferred Response that the caller awaits.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.MisClientes
import mx.ve360.movil.api.data.UbicacionesCliente
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ClientesAdapterApiClient {
    @GET("api/clientes")
    fun getClientesAsync(): Deferred<Response<MisClientes>>

    @GET("api/clientes/{id_cliente}/ubicaciones")
    fun getUbicacionesClienteAsync(@Path("id_cliente") idCliente: Int): Deferred<Response<UbicacionesCliente>>
}
