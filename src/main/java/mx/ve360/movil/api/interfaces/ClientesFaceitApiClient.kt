/*
 * Reads clients and their locations over GET; only getMisClientesAsync sends an Authorization
 * header, and the other three calls go without one.
 */
package mx.ve360.movil.api.interfaces

import kotlinx.coroutines.Deferred
import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.api.data.MisClientes
import mx.ve360.movil.api.data.UbicacionesClienteFaceit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ClientesFaceitApiClient {
    @GET("api/clientes/mis-clientes")
    fun getMisClientesAsync(@Header("Authorization") token: String): Deferred<Response<MisClientes>>

    @GET("api/clientes")
    fun getClientesAsync(): Deferred<Response<MisClientes>>

    /**
     * Uses the same path as the other client interfaces but decodes into UbicacionesClienteFaceit,
     * so the JSON must fit that type's fields.
     */
    @GET("api/clientes/{id_cliente}/ubicaciones")
    fun getUbicacionesClienteAsync(@Path("id_cliente") idCliente: Int): Deferred<Response<UbicacionesClienteFaceit>>

    @GET("api/clientes/{id_cliente}")
    fun getClienteAsync(@Path("id_cliente") idCliente: Int): Deferred<Response<Cliente>>
}
