/*
 * Reads client data over GET: the caller's own clients, all clients, clients from the scopes
 * endpoint, one client's locations and a single client. Every call except the plain api/clientes
 * list sends the given token verbatim as the Authorization header, so any scheme prefix must
 * already be in the string.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.api.data.MisClientes
import mx.ve360.movil.api.data.UbicacionesCliente
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ClientesApiClient {
    @GET("api/clientes/mis-clientes")
    fun getMisClientesAsync(@Header("Authorization") token: String): Deferred<Response<MisClientes>>

    @GET("api/clientes")
    fun getClientesAsync(): Deferred<Response<MisClientes>>

    /**
     * Decoded into the same MisClientes type as the two client-list calls, so its JSON must share
     * their shape.
     */
    @GET("api/scopes/clients")
    fun getScopesClientsAsync(@Header("Authorization") token: String): Deferred<Response<MisClientes>>

    @GET("api/clientes/{id_cliente}/ubicaciones")
    fun getUbicacionesClienteAsync(@Path("id_cliente") idCliente: Int, @Header("Authorization") token: String): Deferred<Response<UbicacionesCliente>>

    @GET("api/clientes/{id_cliente}")
    fun getClienteAsync(@Path("id_cliente") idCliente: Int, @Header("Authorization") token: String): Deferred<Response<Cliente>>
}
