/*
 * Builds one shared Retrofit instance on first use and hands out typed API clients created from
 * it. Each client property is lazy, so the first access to any of them builds the Retrofit
 * instance. That build reads the base URL through MainApplication's application context, so the
 * context must exist before any client is touched. All clients share the Moshi converter and the
 * coroutine call adapter, so callers await their results.
 */
package mx.ve360.movil.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import mx.ve360.movil.api.interfaces.*
import mx.ve360.movil.api.util.MainApplication
import mx.ve360.movil.faceit.R
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// Clientes de la API; la URL base es el string api_base_url de los recursos
object RetrofitSingleton {
    /**
     * Kotlin's default lazy mode is synchronized, so first accesses from several threads still
     * build a single instance.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(MainApplication.applicationContext().getString(R.string.api_base_url))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Each create call builds one proxy for its interface, which this object then keeps for the
     * life of the process.
     */
    val authApi: AuthApiClient by lazy { retrofit.create(AuthApiClient::class.java) }
    val clientesApi: ClientesApiClient by lazy { retrofit.create(ClientesApiClient::class.java) }
    val clientesFaceitApi: ClientesFaceitApiClient by lazy { retrofit.create(ClientesFaceitApiClient::class.java) }
    val faceitApi: FaceitApiClient by lazy { retrofit.create(FaceitApiClient::class.java) }
    val asistenciasFaceitApi: AsistenciasFaceitApiClient by lazy { retrofit.create(AsistenciasFaceitApiClient::class.java) }
    val puestosApi: PuestosApiClient by lazy { retrofit.create(PuestosApiClient::class.java) }
    val rondineroApi: RondineroApiClient by lazy { retrofit.create(RondineroApiClient::class.java) }
    val rondinesApi: RondinesApiClient by lazy { retrofit.create(RondinesApiClient::class.java) }
    val usuariosApi: UsuariosApiClient by lazy { retrofit.create(UsuariosApiClient::class.java) }
    val ubicacionesFaceitApi: UbicacionesFaceitApiClient by lazy { retrofit.create(UbicacionesFaceitApiClient::class.java) }
    val mediaApi: MediaApiClient by lazy { retrofit.create(MediaApiClient::class.java) }
}
