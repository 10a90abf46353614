/*
 * Shows the rondines assigned to the rondinero id passed in the intent, lets the user search them
 * and opens QrActivity for the chosen one. onCreate shows a loading GIF and attaches an empty
 * MisRondinesAdapter. It then starts a main-thread coroutine that awaits the Retrofit call and
 * hands the name-sorted result to the adapter. Search text goes to the adapter's filter, which
 * replaces the list the adapter draws. A tap stores the rondin name in shared preferences and
 * passes its id and name to QrActivity.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_mis_rondines.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Rondin
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import java.io.IOException

class MisRondinesActivity : AppCompatActivity() {
    /**
     * Created with the activity object itself and read only in rondinItemClicked, to store the
     * chosen rondin's name.
     */
    var stored_values = SharedPreferencesFaceit(this@MisRondinesActivity)

    lateinit var adapter: MisRondinesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_rondines)

        Log.e("Entra","mis-rondines")
        //Cargando vista de progreso
        showProgressView()

        //Variables de recyclerView
        recyclerLista.layoutManager = LinearLayoutManager(this@MisRondinesActivity)

        //Inicializar el adaptador con una lista vacía
        adapter = MisRondinesAdapter(emptyList(), { rondinItemClicked(it) } )
        recyclerLista.adapter = adapter


        //Obteniendo info de MisRondinesResponse
        loadMisRondinesAndUpdateList()
        //Obteniendo datos para searchView

        rondin_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", adapter.itemCount.toString())
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                // Filter.filter runs asynchronously, so this count can still describe the list
                // from before the new query.
                Log.e("Conteo *", adapter.itemCount.toString())
                return false
            }
        })

        //btnCerrar Listener
        btnCerrar.setOnClickListener{
            finish()
        }
    }

    private fun loadMisRondinesAndUpdateList() {

        // If the extra is missing, the request is made with id 0.
        val id_rondinero =  intent.getIntExtra("idRondinero", 0)

        //GlobalScope.launch retorna un Job (trabajo)
        GlobalScope.launch (Dispatchers.Main) {
            // Runs on the main dispatcher, so the await below suspends without blocking and the
            // Toast and adapter updates that follow happen on the UI thread.
            val rondinesAsyncRequest = RetrofitSingleton.rondineroApi.getRondinesAsync(id_rondinero)

            //Como estamos en una corrutina, esperaremos la respuesta
            val response = try { rondinesAsyncRequest.await() } catch (e: IOException) {
                Toast.makeText(this@MisRondinesActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }

            // The progress GIF is cleared on this branch (and when the server can't be reached); a
            // failed response shows a toast with the HTTP code instead.
            if(response.isSuccessful){

                var rondinList: List<Rondin>? = response.body()?.rondinesList

                if (rondinList != null){
                    // Names are compared as strings, so "Norte" and "Centro" come out as "Centro",
                    // "Norte".
                    rondinList = rondinList.sortedBy { it.nombre_rondin }
                    adapter.rondinItemList = rondinList
                    Log.e("adapter response", "in")
                }else{
                    adapter.rondinItemList = emptyList()
                    Log.e("adapter response", "= null")
                }

                //Copia ordenada de la lista para la vista filtrada
                adapter.rondinFilterList = adapter.rondinItemList.toMutableList()
                adapter.rondinFilterList!!.sortBy { it.nombre_rondin }

                // Makes the RecyclerView ask getItemCount again and rebind every visible row from
                // the new list.
                adapter.notifyDataSetChanged()

                //Ocultando vista de progreso
                hideProgressView()
            }
            else{
                Log.e("mis-rondines", "Error ${response.code()}")
                Toast.makeText(
                    this@MisRondinesActivity,
                    "Error ${response.code()}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun showProgressView(){
        // Loads the raw GIF resource into imageLoad and keeps it playing until hideProgressView
        // clears it.
        Glide.with(baseContext).asGif().load(R.raw.load).into(imageLoad)
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(imageLoad)
    }

    //Listener de clicks sobre elemento de la lista
    private fun rondinItemClicked(rondinItem: Rondin){
        // Saved under the key "nombre_rondin", and also sent as an extra in the intent below.
        stored_values.saveSharedPrefencesString("nombre_rondin",rondinItem.nombre_rondin)
        val qrActivityIntent = Intent(this, QrActivity::class.java).apply {
            putExtra("idRondin",rondinItem.id)
            putExtra("nombreRondin",rondinItem.nombre_rondin)
        }

        startActivity(qrActivityIntent)
        // Sets the fade animations for the activity start just requested, so it must come after
        // startActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
