/*
 * Shows the clients returned by getMisClientesAsync in a searchable list and opens a detail screen
 * for the tapped one. onCreate starts a loading GIF and attaches a MisClientesAdapter that starts
 * empty. loadMisClientesAndUpdateList then fetches the list with the stored token and fills the
 * adapter's full and filtered lists. Search text goes to the adapter's filter, and a tap passes
 * the client plus this activity's user extras on.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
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
import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.R
import java.io.IOException

class MisClientesUsuarioActivity : AppCompatActivity() {
    private lateinit var adapter: MisClientesAdapter

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled with the activity; every exit path
     * (network error, HTTP error or success) calls hideProgressView.
     */
    private fun loadMisClientesAndUpdateList() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Only an IOException from the call is caught here; it shows a toast and ends the
            // coroutine without touching the adapter, which keeps its empty list.
            val clientesResponse = try { RetrofitSingleton.clientesApi.getMisClientesAsync("Bearer "+AccessToken.get(this@MisClientesUsuarioActivity)).await() } catch (e: IOException) {
                Toast.makeText(this@MisClientesUsuarioActivity, "Error " + e.message, Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }
            if (clientesResponse.isSuccessful) {
                // A successful response with no body falls to the branch below and shows an empty
                // list.
                clientesResponse.body()?.let { misClientesResponse ->
                    misClientesResponse.clientesList.sortedBy { it?.nombre_cliente }
                    adapter.clienteItemList = misClientesResponse.clientesList
                    Log.e("adapter response","in")
                }?:let{
                    adapter.clienteItemList = emptyList()
                    Log.e("adapter response","= null")
                }
                // The filtered list is a separate mutable copy, so sorting it leaves
                // clienteItemList as assigned.
                adapter.clienteFilterList = adapter.clienteItemList.toMutableList()
                val clienteFilterListLocal = adapter.clienteFilterList!!
                // Sorted by nombre_cliente only when there are at least two entries, giving an
                // alphabetical display.
                if(clienteFilterListLocal.size>1){
                    clienteFilterListLocal.sortBy { it.nombre_cliente }
                }
                // Both lists were replaced wholesale, so without this call the RecyclerView keeps
                // showing the empty initial list.
                adapter.notifyDataSetChanged()
                hideProgressView()
            } else {
                Log.d("mis-clientes", "Error " + clientesResponse.code())
                Toast.makeText(this@MisClientesUsuarioActivity, "Error " + clientesResponse.code(), Toast.LENGTH_SHORT).show()
                hideProgressView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_clientes)
        Log.e("Entra","mis-clientes")
        showProgressView()

        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        // Starts empty until the request completes.
        adapter = MisClientesAdapter(emptyList(),{ clienteItemClicked(it)})
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        // Started after the adapter exists because the coroutine assigns the adapter's lists.
        loadMisClientesAndUpdateList()
        findViewById<SearchView>(R.id.cliente_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -",adapter.itemCount.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke re-runs the adapter's filter; Filter publishes asynchronously,
                // so the count logged next can still reflect the previous query.
                adapter.filter.filter(newText)
                Log.e("Conteo *",adapter.itemCount.toString())
                return false
            }
        })

        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener() {
            finish()
        }
    }

    fun showProgressView() {
        Glide.with(baseContext)
            .asGif()
            .load(R.raw.load)
            .into(findViewById<ImageView>(R.id.imageLoad))
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(findViewById<ImageView>(R.id.imageLoad))
    }

    /**
     * Forwards the user extras this activity was started with; getStringExtra yields null for any
     * extra not supplied, and that null is passed on.
     */
    private fun clienteItemClicked(clienteItem: Cliente) {

        val showDetailActivityIntent = Intent(this, ClienteDetailUsuarioActivity::class.java)

        showDetailActivityIntent.putExtra("idCliente", clienteItem.id)
        // The id is sent twice, in its own type under idCliente and as text under idClienteStr.
        showDetailActivityIntent.putExtra("idClienteStr", clienteItem.id.toString())
        showDetailActivityIntent.putExtra("nombreCliente", clienteItem.nombre_cliente)


        showDetailActivityIntent.putExtra("idUsuario", intent.getStringExtra("idUsuario"))
        showDetailActivityIntent.putExtra("nombre", intent.getStringExtra("nombre"))
        showDetailActivityIntent.putExtra("apellidoPaterno", intent.getStringExtra("apellidoPaterno"))
        showDetailActivityIntent.putExtra("apellidoMaterno", intent.getStringExtra("apellidoMaterno"))
        showDetailActivityIntent.putExtra("idUbicacion",  intent.getStringExtra("idUbicacion"))
        showDetailActivityIntent.putExtra("nombreUbicacion",  intent.getStringExtra("nombreUbicacion"))
        showDetailActivityIntent.putExtra("stUsuario",  intent.getStringExtra("stUsuario"))
        showDetailActivityIntent.putExtra("tipoUsuario",  intent.getStringExtra("tipoUsuario"))

        startActivity(showDetailActivityIntent)
    }
}
