/*
 * Lists the locations of one client and lets the user search them and open one. onCreate reads the
 * client id, the name and the supervisor flag from the intent, shows a loading GIF and then starts
 * an API request in lifecycleScope. The request fills the adapter's item list and a name-sorted
 * filter copy. Each way the request can end clears the GIF. A tap on a location stores its ids and
 * coordinates in shared preferences and opens MisPuestosActivity for it.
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
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import java.io.IOException

class ClienteDetailActivity : AppCompatActivity() {
    /**
     * Created in onCreate before loadUbicacionesAndUpdateList runs, because the coroutine writes
     * its lists into this adapter.
     */
    private lateinit var adapter: UbicacionFaceitAdapter
    private var id_cliente = 0
    var supervisor=false
        var stored_values = SharedPreferencesFaceit(this)
    private fun loadUbicacionesAndUpdateList(){

        lifecycleScope.launch(Dispatchers.Main) {
            val request = RetrofitSingleton.clientesFaceitApi.getUbicacionesClienteAsync(id_cliente)
            // Only IOException is caught here; it shows a toast and stops the coroutine, leaving
            // the list empty.
            val ubicacionesClienteResponse = try { request.await() } catch (e: IOException) {
                Toast.makeText(this@ClienteDetailActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }


            if (ubicacionesClienteResponse.isSuccessful){
                val apiUbicacionesClienteResponse = ubicacionesClienteResponse.body()
                if (apiUbicacionesClienteResponse != null) {
                    apiUbicacionesClienteResponse.ubicacionesFaceitList.sortedBy { ubicacion -> ubicacion.nombreUbicacion }
                    adapter.ubicacionItemList= apiUbicacionesClienteResponse.ubicacionesFaceitList
                    Log.e("adapter response","in")
                }else{
                    // A successful response with no body empties the list instead of keeping old
                    // data.
                    adapter.ubicacionItemList=emptyList()
                    Log.e("adapter response","= null")
                }
                // The filter list is a mutable copy, so sorting it by name on the next line leaves
                // ubicacionItemList in server order.
                adapter.ubicacionFilterList = adapter.ubicacionItemList.toMutableList()
                val sort_filter_list = adapter.ubicacionFilterList!!
                if(sort_filter_list.count()>1) sort_filter_list.sortBy { ubicacion -> ubicacion.nombreUbicacion }
                // Both lists are replaced as a whole, so the full data set is reported as changed.
                adapter.notifyDataSetChanged()
                hideProgressView()



            }else{
                // Reached for non-2xx responses; the status code is logged and shown in a toast.
                Log.d("ubicaciones-cliente", "Error ${ubicacionesClienteResponse.code()}")

                Toast.makeText(this@ClienteDetailActivity, "Error ${ubicacionesClienteResponse.code()}", Toast.LENGTH_SHORT).show()
                hideProgressView()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cliente_detail)
        // A missing extra means false, so the screen acts as non-supervisor.
        supervisor= intent.getBooleanExtra("supervisor",false)
        Log.e("Entra", "mis-ubicaciones")
        showProgressView()


        // A missing idCliente extra defaults to 0, and that value is sent to the API.
        id_cliente=intent.getIntExtra("idCliente",0)
        findViewById<TextView>(R.id.tv_cliente).text=intent.getStringExtra("cliente")

        adapter = UbicacionFaceitAdapter(emptyList()){
                ubicacionItem -> ubicacionItemClicked(ubicacionItem)
        }

        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        loadUbicacionesAndUpdateList()


        findViewById<SearchView>(R.id.ubicacion_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only logs the count; filtering already happens as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -",adapter.itemCount.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change in the text goes to the adapter's filter. Returning false leaves the
                // rest of the handling to SearchView.
                adapter.getFilter().filter(newText)
                Log.e("Conteo *", adapter.itemCount.toString())
                return false
            }

        })
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }
    }
    fun showProgressView() {

        Glide.with(baseContext)
                .asGif()
                .load(R.raw.load)
                .into(findViewById(R.id.imageLoad))
    }
    fun hideProgressView(){
        // Clearing the Glide request on imageLoad removes the GIF that showProgressView loaded.
        Glide.with(baseContext)
                .clear(findViewById<ImageView>(R.id.imageLoad))
    }

    override fun onBackPressed() {
        // super finishes this activity, and then the client list is opened again with a fade.
        super.onBackPressed()
        val intent = Intent(this, MisClientesActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private fun ubicacionItemClicked (ubicacionItem:UbicacionFaceit){

        // Only non-supervisors save the selection. When the "personas" extra is set, the ids go
        // under the matriz keys and no name is saved. Otherwise they go under the plain keys
        // together with the location name.
        if (!supervisor){
            if(intent.getBooleanExtra("personas",false)){
                stored_values.saveSharedPrefencesInteger("id_cliente_matriz",id_cliente)
                stored_values.saveSharedPrefencesInteger("id_ubicacion_matriz",ubicacionItem.idUbicacion)
            }else{
                stored_values.saveSharedPrefencesInteger("id_cliente",id_cliente)
                stored_values.saveSharedPrefencesInteger("id_ubicacion",ubicacionItem.idUbicacion)
                stored_values.saveSharedPrefencesString("nombre_ubicacion",ubicacionItem.nombreUbicacion)
            }
        }
        // The coordinates are saved for every user, stored as strings.
        stored_values.saveSharedPrefencesString("latitud_bd","${ubicacionItem.latitudUbicacion}")
        stored_values.saveSharedPrefencesString("longitud_bd","${ubicacionItem.longitudUbicacion}")
        Log.e("Latitud BD", "${ubicacionItem.latitudUbicacion}")
        Log.e("Longitud BD", "${ubicacionItem.longitudUbicacion}")
        val showDetailActivityIntent= Intent(this,MisPuestosActivity::class.java)
        showDetailActivityIntent.putExtra("idCliente",ubicacionItem.idCliente)
        showDetailActivityIntent.putExtra("idUbicacion",ubicacionItem.idUbicacion)
        showDetailActivityIntent.putExtra("supervisor",supervisor)
        showDetailActivityIntent.putExtra("nombreUbicacion",ubicacionItem.nombreUbicacion)
        // idUsuario is passed on only for supervisors, copied unchanged from this screen's intent.
        if(supervisor) showDetailActivityIntent.putExtra("idUsuario",intent.getStringExtra("idUsuario"))
        startActivity(showDetailActivityIntent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing after the new activity starts means back from MisPuestosActivity does not
        // return to this screen.
        finish()
    }
}
