/*
 * Loads the client catalogue from the API, narrows it to the clients the signed-in account can
 * access, and shows it in a searchable RecyclerView. While online, the narrowed list is cached as
 * JSON in the default shared preferences; while offline, that cache is read back instead. Tapping
 * a client opens ClienteDetailActivity with extras chosen by the supervisor flag, then this screen
 * closes. The loading GIF starts in onCreate, and each path through the load ends by clearing it.
 */
package mx.ve360.movil.faceit.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_mis_clientes.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.api.util.AccessUser
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import java.io.IOException

/**
 * Clase que permite a un supervisor seleccionar un clientes asignado.
 */
class MisClientesActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before the load and the search listener use it.
     */
    private lateinit var adapter: MisClientesAdapter
    /**
     * Read from the launching intent's extra, default false; it decides which extras are forwarded
     * on a tap.
     */
    var supervisor = false
    var stored_values = SharedPreferencesFaceit(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_clientes)
        supervisor = intent.getBooleanExtra("supervisor", false)
        Log.e("Entra", "mis-clientes")
        showProgressView()
        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager =
            LinearLayoutManager(this)
        // Starts empty and is filled once the coroutine in loadMisClientesAndUpdateList finishes;
        // each click is forwarded to clienteItemClicked.
        adapter =
            MisClientesAdapter(
                listOf()
            ) { clientItem: Cliente ->
                clienteItemClicked(
                    clientItem
                )
            }
        recyclerLista.adapter = adapter
        // Launches asynchronously, so the listeners below are set while the request is still
        // pending.
        loadMisClientesAndUpdateList()

        cliente_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", adapter.itemCount.toString())
                return false
            }

            // Every text change goes to the adapter's Filter, which publishes results later, so
            // the count logged right after can still be the previous one.
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                Log.e("Conteo *", adapter.itemCount.toString())
                return false
            }

        })


        btnCerrar.setOnClickListener { finish() }
    }

    /**
     * Cargar el catálogo completo de customer y popular la lista que se vizualiza en la vista
     */
    private fun loadMisClientesAndUpdateList() {
        // Runs on the main dispatcher so the adapter and Toast calls are made on the UI thread,
        // while await suspends instead of blocking.
        lifecycleScope.launch(Dispatchers.Main) {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                //internet connection
                val call = RetrofitSingleton.clientesApi.getClientesAsync()
                // Only IOException is caught here; it shows a Toast, clears the progress GIF and
                // leaves the coroutine.
                val response = try { call.await() } catch (e: IOException) {
                    Toast.makeText(this@MisClientesActivity, "Error " + e.message, Toast.LENGTH_SHORT).show()
                    hideProgressView()
                    return@launch
                }

                // A non-2xx HTTP code ends the load the same way, with the code shown in the
                // Toast.
                if (!response.isSuccessful) {
                    Log.d("mis-clientes", "Error " + response.code())
                    Toast.makeText(
                        this@MisClientesActivity,
                        "Error " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                    hideProgressView()
                    return@launch
                }

                // The value is whatever checkClientScope returns; a null body gives null and takes
                // the empty-list branch.
                val ClienteList = response.body()?.let {
                    it.clientesList.sortedBy { cliente -> cliente.nombre_cliente }
                    checkClientScope(it.clientesList)
                }

                if (ClienteList != null) {
                    adapter.clienteItemList = ClienteList
                    Log.e("adapter response", "in")
                    // Only this branch writes the cache, so an empty or null response leaves the
                    // earlier cached list in place.
                    saveItemListToSharedPreferences(this@MisClientesActivity,
                                adapter.clienteItemList
                            )
                } else {
                    adapter.clienteItemList = emptyList()
                    Log.e("adapter response", "= null")
                }
                // The filter list is a mutable copy sorted by name, for example "Beta", "Alfa"
                // becomes "Alfa", "Beta".
                adapter.clienteFilterList =
                    adapter.clienteItemList.toMutableList()
                adapter.clienteFilterList!!.sortBy { it.nombre_cliente }

                adapter.notifyDataSetChanged()
                hideProgressView()
            } else {
                Toast.makeText(
                    this@MisClientesActivity,
                    "No internet connection",
                    Toast.LENGTH_SHORT
                ).show()
                // Reads the JSON written by saveItemListToSharedPreferences under the same
                // "item_list" key.
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@MisClientesActivity)
                val itemListJson = sharedPreferences.getString("item_list", null)

                // A null or empty string loads nothing, so the adapter keeps the list it had.
                if (!itemListJson.isNullOrEmpty()) {
                    val gson = Gson()
                    // The TypeToken carries the generic List<Cliente> type that Gson needs to
                    // rebuild the elements.
                    val itemListType = object : TypeToken<List<Cliente>>() {}.type
                    val itemList = gson.fromJson<List<Cliente>>(itemListJson, itemListType)
                    adapter.clienteItemList = itemList
                    adapter.notifyDataSetChanged()
                }
                hideProgressView()
            }
        }
    }


        /**
         * Guardar la lista en shared preferences
         */
        fun saveItemListToSharedPreferences(context: Context, itemList: List<Cliente>) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPreferences.edit()

            val gson = Gson()
            val itemListJson = gson.toJson(itemList)

            editor.putString("item_list", itemListJson)
            // apply writes in the background and replaces any earlier value under this key.
            editor.apply()
        }

        /**
         * With no stored account every client is kept; otherwise a client is kept when its id
         * equals some role id, for example ids 1, 2, 3 against roles 2, 3 give 2, 3. A client
         * matching two roles is added twice.
         */
        private fun checkClientScope(clientesList: List<Cliente>): List<Cliente> {
            val personAcount = AccessUser.get(this)
            val myClientList = mutableListOf<Cliente>()

            if (null == personAcount)
                return clientesList

            for (client in clientesList)
                for (role in personAcount)
                    if (client.id == role.id)
                        myClientList.add(client)

            return myClientList.toList()
        }

        fun showProgressView() {
            // Plays the raw GIF resource in imageLoad until hideProgressView clears it.
            Glide.with(baseContext).asGif()
                .load(R.raw.load).into(imageLoad)
        }

        fun hideProgressView() {
            Glide.with(baseContext).clear(imageLoad)
        }


        private fun clienteItemClicked(clienteItem: Cliente) {
            val showDetailActivityIntent = Intent(this, ClienteDetailActivity::class.java)

            showDetailActivityIntent.putExtra("supervisor", supervisor)
            showDetailActivityIntent.putExtra("idCliente", clienteItem.id)
            showDetailActivityIntent.putExtra("cliente", clienteItem.nombre_cliente)
            // For non-supervisors, a true "personas" extra is forwarded; otherwise the client's
            // name and an id_ubicacion of 0 are stored in SharedPreferencesFaceit instead.
            if (!supervisor) {
                if (intent.getBooleanExtra("personas", false)) {
                    showDetailActivityIntent.putExtra("personas", true)
                }else{
                    stored_values.saveSharedPrefencesString("nombre_cliente", clienteItem.nombre_cliente)
                    stored_values.saveSharedPrefencesInteger("id_ubicacion", 0)
                    stored_values.saveSharedPrefencesString("nombre_cliente", clienteItem.nombre_cliente)
                }
            } else {
                // Supervisors forward the idUsuario extra received by this activity, which is null
                // if the caller did not set it.
                showDetailActivityIntent.putExtra(
                    "idUsuario",
                    intent.getStringExtra("idUsuario")
                )
            }
            startActivity(showDetailActivityIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            // Closing this screen means going back from the detail screen skips the list.
            finish()

        }
    }
