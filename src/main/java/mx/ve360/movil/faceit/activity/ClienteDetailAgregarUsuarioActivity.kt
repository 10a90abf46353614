/*
 * Shows a client's locations, fetched from the API, in a searchable list, and opens
 * AgregarUsuarioActivity for the tapped location. onCreate reads the client id and name from the
 * intent, attaches an adapter holding an empty list, and then starts the asynchronous load. The
 * coroutine later replaces both the adapter's full list and its filter list. Each change to the
 * search text runs the adapter's filter. A loading GIF starts in onCreate and is cleared when the
 * load succeeds, throws an IOException or returns an HTTP error.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.UbicacionFaceit
import mx.ve360.movil.faceit.R
import java.io.IOException

class ClienteDetailAgregarUsuarioActivity : AppCompatActivity() {

    private lateinit var adapter: UbicacionFaceitAdapter
    /**
     * Taken from the "idCliente" extra, which defaults to 0 when absent, and passed to the API
     * request.
     */
    private var clienteId: Int = 0

    private fun loadUbicacionesAndUpdateList() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The await runs on the main dispatcher. Only IOException is caught here; it shows a
            // toast, hides the loader and ends the coroutine without touching the adapter.
            var ubicacionesResponse = try { RetrofitSingleton.clientesFaceitApi.getUbicacionesClienteAsync(clienteId).await() } catch (e: IOException) {
                Toast.makeText(this@ClienteDetailAgregarUsuarioActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }
            if(ubicacionesResponse.isSuccessful) {
                //success
                val listaUbicaciones = ubicacionesResponse.body()
                // A successful response with a null body leaves the adapter with an empty list
                // instead of keeping older data.
                if (listaUbicaciones != null) {
                    listaUbicaciones.ubicacionesFaceitList.sortedBy { it.nombreUbicacion }
                    adapter.ubicacionItemList = listaUbicaciones.ubicacionesFaceitList
                    Log.e("adapter response", "in")
                } else {
                    adapter.ubicacionItemList = emptyList()
                    Log.e("adapter response", "= null")
                }
                // The filter list is a separate mutable copy of the item list, and that copy is
                // what gets sorted below.
                adapter.ubicacionFilterList = adapter.ubicacionItemList.toMutableList()
                val ubicacionesFiltradas = adapter.ubicacionFilterList!!
                // Sorting is skipped for zero or one items, where order cannot change.
                if(ubicacionesFiltradas.size > 1) {
                    ubicacionesFiltradas.sortBy { it.nombreUbicacion }
                }
                // The whole list was replaced, so a full refresh is needed rather than per-item
                // notifications.
                adapter.notifyDataSetChanged()
                hideProgressView()

            } else {
                //failure - http error
                Log.d("ubicaciones-cliente","Error ${ubicacionesResponse.code()}")
                Toast.makeText(this@ClienteDetailAgregarUsuarioActivity, "Error ${ubicacionesResponse.code()}", Toast.LENGTH_SHORT).show()
                hideProgressView()
            }
        }
    }

    /** Called when the activity is first created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cliente_detail)
        Log.e("Entra", "mis-ubicaciones")
        showProgressView()
        // The coroutine started below reads this field, so it must be set before
        // loadUbicacionesAndUpdateList runs.
        clienteId = intent.getIntExtra("idCliente", 0)
        val nombreCliente = intent.getStringExtra("nombreCliente")
        findViewById<TextView>(R.id.tv_cliente).text = nombreCliente
        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        adapter = UbicacionFaceitAdapter(emptyList(), { ubicacion: UbicacionFaceit ->
            ubicacionItemClicked(ubicacion)
        })
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        loadUbicacionesAndUpdateList()
        val txtSearch = findViewById<SearchView>(R.id.ubicacion_search)
        txtSearch.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", adapter.getItemCount().toString() )
                return false
            }

            // Returning false leaves the SearchView's default handling in place; the adapter's
            // item count is only logged.
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.getFilter().filter(newText)
                Log.e("Conteo *", adapter.getItemCount().toString() )
                return false
            }
        })

        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }

    }

    /**
     * Glide loads the raw GIF into imageLoad and animates it until hideProgressView clears that
     * view.
     */
    fun showProgressView() {
        Glide.with(baseContext)
            .asGif()
            .load(R.raw.load)
            .into(findViewById<ImageView>(R.id.imageLoad))
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(findViewById<ImageView>(R.id.imageLoad))
    }

    private fun ubicacionItemClicked(ubicacionItem: UbicacionFaceit) {
        // When the "idClienteStr" extra is missing, "1" is forwarded as the client id.
        var idCliente = intent.getStringExtra("idClienteStr")
        if(idCliente == null) {
            idCliente = "1";
        }

        val idUbicacionClienteStr = intent.getStringExtra("idUbicacion")
        if (idUbicacionClienteStr == null) {

        }
        // With FLAG_ACTIVITY_CLEAR_TOP, an AgregarUsuarioActivity already in the task is brought
        // forward and the activities above it are closed. The finish() below also removes this
        // screen.
        val showDetailActivityIntent = Intent(this, AgregarUsuarioActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The location id is sent as a string, and the location name is sent under two keys.
        showDetailActivityIntent.putExtra("idUbicacion", ubicacionItem.idUbicacion.toString())
        showDetailActivityIntent.putExtra("nombre_ubicacion", ubicacionItem.nombreUbicacion)
        showDetailActivityIntent.putExtra("nombreUbicacion", ubicacionItem.nombreUbicacion)
        showDetailActivityIntent.putExtra("idCliente", idCliente)
        showDetailActivityIntent.putExtra("nombreCliente", findViewById<TextView>(R.id.tv_cliente).text)
        // Missing user extras are forwarded as empty strings, and a missing tipoUsuario is
        // forwarded as "0".
        showDetailActivityIntent.putExtra("nombre", intent.getStringExtra("nombre") ?: "")
        showDetailActivityIntent.putExtra("apellidoPaterno", intent.getStringExtra("apellidoPaterno") ?: "")
        showDetailActivityIntent.putExtra("apellidoMaterno", intent.getStringExtra("apellidoMaterno") ?: "")
        showDetailActivityIntent.putExtra("tipoUsuario", intent.getStringExtra("tipoUsuario") ?: "0")
        startActivity(showDetailActivityIntent)
        finish()
    }
}
