/*
 * Lists the signed-in user's clients so one can be picked and opened in the detail screen for
 * adding a user. onCreate shows a loading GIF, attaches an adapter with no data and starts the
 * network load, and the search box sends each text change to the adapter's filter. When the load
 * coroutine succeeds, it fills both of the adapter's lists. It hides the GIF after a success, an
 * HTTP error or an IOException. Tapping a client opens the detail screen with that client's id and
 * name, and passes on the name and user-type extras this screen received.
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

class MisClientesAgregarUsuarioActivity : AppCompatActivity()  {

    private lateinit var adapter: MisClientesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_clientes)
        Log.e("Entra", "mis-clientes")

        showProgressView()

        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)

        // The RecyclerView gets an adapter with an empty list up front, and the list is replaced
        // once the request answers.
        adapter = MisClientesAdapter(emptyList()) { clienteItem: Cliente -> clienteItemClicked(clienteItem) }

        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter

        loadMisClientesAndUpdateList()

        findViewById<SearchView>(R.id.cliente_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", adapter.itemCount.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filter.filter runs asynchronously, so the count logged next still reflects the
                // list from before this query.
                adapter.filter.filter(newText)
                Log.e("Conteo *", adapter.itemCount.toString()) //Para filtrado y rellenar la el cuadro de búsqueda
                return false
            }
        })

        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }
    }

    private fun loadMisClientesAndUpdateList() {
        // The coroutine runs on Main, so the toasts and adapter changes happen on the UI thread
        // while await suspends without blocking. lifecycleScope cancels the coroutine if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val clientesRequest = RetrofitSingleton.clientesApi.getMisClientesAsync("Bearer ${AccessToken.get(this@MisClientesAgregarUsuarioActivity)}")
            // Only an IOException is caught here. In that case a toast shows the message, the GIF
            // is hidden and the list stays as it was.
            val clientesResponse = try { clientesRequest.await() } catch (e: IOException) {
                Toast.makeText(this@MisClientesAgregarUsuarioActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }

            if (clientesResponse.isSuccessful) {
                val misClientesResponse = clientesResponse.body()

                if (misClientesResponse != null) {
                    misClientesResponse.clientesList.sortedBy { it.nombre_cliente }
                    adapter.clienteItemList = misClientesResponse.clientesList
                    Log.e("adapter response", "in")

                } else {
                    // A successful response with no body clears the list.
                    adapter.clienteItemList = emptyList()
                    Log.e("adapter response", "= null")
                }

                // Rows are bound from the filtered list, so it has to be rebuilt from the new full
                // list or the old rows would stay on screen. Any search text already typed is not
                // applied again here.
                adapter.clienteFilterList = adapter.clienteItemList.toMutableList()

                adapter.clienteFilterList!!.sortBy { it.nombre_cliente }

                adapter.notifyDataSetChanged() //La sentencia "notifyDataSetChanged" del adapter notifica sobre los cambios en el RecyclerView
                hideProgressView()
            } else
            {
                    // On a failed response the HTTP code is logged and shown in a toast.
                    Log.d("mis-clientes", "Error ${clientesResponse.code()}") //Para comprobar si retorna error
                // On a non-2xx response the current list stays on screen.
                Toast.makeText(this@MisClientesAgregarUsuarioActivity, "Error ${clientesResponse.code()}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                }
        }
    }
    fun showProgressView() { //Acción de carga en la actividad
        // Glide plays the GIF from the raw resource in imageLoad, and hideProgressView clears that
        // same view.
        Glide.with(baseContext)
            .asGif()
            .load(R.raw.load)
            .into(findViewById<ImageView>(R.id.imageLoad))
    }

    fun hideProgressView() { //Acción de cargada y se oculta la imagen desde el imageLoad
        Glide.with(baseContext)
            .clear(findViewById<ImageView>(R.id.imageLoad))
    }

    private fun clienteItemClicked(clienteItem: Cliente) {
        // The client id goes out twice, once under idCliente as its own type and once under
        // idClienteStr as a string. The name extras default to "" and tipoUsuario defaults to "0"
        // when the intent that started this screen lacks them.
        val showDetailActivityIntent = Intent(this@MisClientesAgregarUsuarioActivity, ClienteDetailAgregarUsuarioActivity::class.java)

        showDetailActivityIntent.putExtra("idCliente", clienteItem.id)
        showDetailActivityIntent.putExtra("idClienteStr", clienteItem.id.toString())
        showDetailActivityIntent.putExtra("nombreCliente", clienteItem.nombre_cliente)
        showDetailActivityIntent.putExtra("nombre", intent.getStringExtra("nombre") ?: "")
        showDetailActivityIntent.putExtra("apellidoPaterno", intent.getStringExtra("apellidoPaterno") ?: "")
        showDetailActivityIntent.putExtra("apellidoMaterno", intent.getStringExtra("apellidoMaterno") ?: "")
        showDetailActivityIntent.putExtra("tipoUsuario", intent.getStringExtra("tipoUsuario") ?: "0")

        startActivity(showDetailActivityIntent)
    }
}
