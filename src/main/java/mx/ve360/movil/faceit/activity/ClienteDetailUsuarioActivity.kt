/*
 * Shows one client's locations in a searchable list and passes a tapped location on to
 * ActualizarUsuarioActivity. onCreate reads the client id and name from the launching intent and
 * attaches an empty UbicacionFaceitAdapter to the RecyclerView. It then starts
 * loadUbicacionesAndUpdateList, which fetches the locations through RetrofitSingleton on a
 * main-thread coroutine and fills the adapter's item and filter lists. The search box drives the
 * adapter's filter. A GIF spinner runs from creation until the load succeeds, returns an HTTP
 * error or throws IOException.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_cliente_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.UbicacionFaceit
import mx.ve360.movil.faceit.R
import java.io.IOException

class ClienteDetailUsuarioActivity : AppCompatActivity() {

    /**
     * Set from the "idCliente" int extra in onCreate before the load starts; it is 0 when the
     * extra is absent, and that 0 is still sent to the API.
     */
    private var idCliente = 0
    /**
     * Assigned in onCreate before the load and the search listener, which both use it.
     */
    private lateinit var adapter: UbicacionFaceitAdapter

    /**
     * Dispatchers.Main lets the await suspend without blocking, and the adapter and Toast are
     * touched on the UI thread.
     */
    private fun loadUbicacionesAndUpdateList() {
        lifecycleScope.launch (Dispatchers.Main) {
            val response = try { RetrofitSingleton.clientesFaceitApi.getUbicacionesClienteAsync(idCliente).await() } catch (e: IOException) {
                Toast.makeText(this@ClienteDetailUsuarioActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }
            // A successful response with a null body leaves an empty list rather than the earlier
            // one.
            if (response.isSuccessful) {
                response.body()?.let {
                    // The sorted copy is discarded; the filter list is sorted below
                    it.ubicacionesFaceitList.sortedBy { it.nombreUbicacion }
                    adapter.ubicacionItemList = it.ubicacionesFaceitList
                    Log.e("adapter response", "in")
                } ?: run {
                    adapter.ubicacionItemList = emptyList()
                    Log.e("adapter response", "= null")
                }
                // toMutableList makes a copy, so sorting the filter list leaves ubicacionItemList
                // in server order; items [B, A] give a filter list of [A, B].
                adapter.ubicacionFilterList = adapter.ubicacionItemList.toMutableList()
                adapter.ubicacionFilterList!!.sortBy { it.nombreUbicacion }
                // Both lists were replaced wholesale, so the whole view is refreshed.
                adapter.notifyDataSetChanged()
                hideProgressView()
            } else {
                Log.d("ubicaciones-cliente", "Error ${response.code()}")
                Toast.makeText(this@ClienteDetailUsuarioActivity, "Error ${response.code()}", Toast.LENGTH_SHORT)
                    .show()
                hideProgressView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cliente_detail)

        Log.e("Entra", "mis-ubicaciones")

        showProgressView()
        idCliente = intent.getIntExtra("idCliente", 0)
        tv_cliente.text = intent.getStringExtra("nombreCliente")
        recyclerLista.layoutManager = LinearLayoutManager(this)
        // Rows arrive only when the load finishes.
        adapter = UbicacionFaceitAdapter(emptyList()) { ubicacionFaceit: UbicacionFaceit ->
            ubicacionItemClicked(ubicacionFaceit)
        }
        recyclerLista.adapter = adapter

        loadUbicacionesAndUpdateList()

        ubicacion_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; filtering already
            // runs on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", adapter.itemCount.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An Android Filter publishes its results asynchronously, so the logged count can
                // still reflect the previous query.
                adapter.filter.filter(newText)
                Log.e("Conteo *", adapter.itemCount.toString())
                return false
            }
        })

        btnCerrar.setOnClickListener { finish() }
    }

    fun showProgressView() {
        Glide.with(baseContext).asGif().load(R.raw.load).into(imageLoad)
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(imageLoad)
    }

    private fun ubicacionItemClicked(ubicacionItem: UbicacionFaceit) {
        // CLEAR_TOP reuses an ActualizarUsuarioActivity already on the back stack instead of
        // stacking a second one.
        val showDetailActivityIntent = Intent(
            this,
            ActualizarUsuarioActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The location id is sent as a String.
        showDetailActivityIntent.putExtra("idUbicacion", ubicacionItem.idUbicacion.toString())
        showDetailActivityIntent.putExtra("nombre_ubicacion", ubicacionItem.nombreUbicacion)
        showDetailActivityIntent.putExtra("nombreUbicacion", ubicacionItem.nombreUbicacion)
        showDetailActivityIntent.putExtra("idUsuario", intent.getStringExtra("idUsuario"))
        showDetailActivityIntent.putExtra("nombre", intent.getStringExtra("nombre"))
        showDetailActivityIntent.putExtra(
            "apellidoPaterno",
            intent.getStringExtra("apellidoPaterno")
        )
        showDetailActivityIntent.putExtra(
            "apellidoMaterno",
            intent.getStringExtra("apellidoMaterno")
        )
        // Both keys carry the caller's "idClienteStr" string, not the int idCliente used for the
        // query.
        showDetailActivityIntent.putExtra("idCliente", intent.getStringExtra("idClienteStr"))
        showDetailActivityIntent.putExtra("idClienteStr", intent.getStringExtra("idClienteStr"))
        showDetailActivityIntent.putExtra("nombreCliente", intent.getStringExtra("nombreCliente"))
        // A missing status or type becomes an empty string, while the other forwarded extras may
        // be null.
        showDetailActivityIntent.putExtra("stUsuario", intent.getStringExtra("stUsuario") ?: "")
        showDetailActivityIntent.putExtra("tipoUsuario", intent.getStringExtra("tipoUsuario") ?: "")
        startActivity(showDetailActivityIntent)
        // Finishing here means Back from the next screen does not return to this list.
        finish()
    }

}
