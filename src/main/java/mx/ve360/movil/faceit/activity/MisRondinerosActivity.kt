/*
 * Loads the rondineros for the location id kept in shared preferences, shows them in a searchable
 * RecyclerView backed by MisRondinerosAdapter, and opens MisRondinesActivity for the tapped one.
 * onCreate shows a loading GIF, attaches the adapter with an empty list, and then starts the
 * request. A coroutine on the main dispatcher fills the adapter's full and filtered lists and
 * clears the GIF. Each change to the search text goes to the adapter's Filter. A tap sends the id
 * and name as extras, and then either passes the "personas" flag on or stores the name in
 * preferences.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Rondinero
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import java.io.IOException

class MisRondinerosActivity: AppCompatActivity() {
    /**
     * Set up in onCreate before the request starts, because the coroutine and the search listener
     * both read it.
     */
    lateinit var adapter: MisRondinerosAdapter
    var stored_values = SharedPreferencesFaceit(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_rondineros)

        Log.e("Entra", "mis-rondineros")
        showProgressView()

        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        // Starts empty, and rows appear only after loadMisRondinerosAndUpdateList assigns the
        // lists and calls notifyDataSetChanged.
        adapter = MisRondinerosAdapter(listOf()) { rondineroItem -> rondineroItemClicked(rondineroItem)}
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        loadMisRondinerosAndUpdateList()

        findViewById<SearchView>(R.id.rondinero_search).setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e("Conteo -", "" + adapter.itemCount)
                // Returning false lets the SearchView run its default handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The filter runs asynchronously, so the count logged next may still belong to the
                // previous list.
                adapter.filter.filter(newText)
                Log.e("Conteo *", "" + adapter.itemCount)
                return false
            }
        })

        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener { finish() }
    }


    private fun loadMisRondinerosAndUpdateList(){
        // Falls back to 0 when no location id has been stored.
        val idUbicacion : Int = stored_values.getSharedPreferencesInteger("id_ubicacion",0)

        // Because it runs on the main dispatcher, the code after await can update views and the
        // adapter directly, and await suspends instead of blocking the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Only an IOException from the call is caught here: it shows a toast, clears the GIF
            // and ends the coroutine.
            val rondinerosResponse = try {
                RetrofitSingleton.rondineroApi.getRondinerosAsync(idUbicacion).await()
            } catch (e: IOException) {
                Toast.makeText(this@MisRondinerosActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }
            if (rondinerosResponse.isSuccessful) {
                val rondinerosIndex = rondinerosResponse.body()
                if (rondinerosIndex != null) {
                    rondinerosIndex.rondineroList.sortedBy { it.nombre_rondinero }
                    adapter.rondineroItemList = rondinerosIndex.rondineroList
                    Log.e("adapter response","in")
                }else{
                    adapter.rondineroItemList = emptyList()
                    Log.e("adapter response","= null")
                }

                // The displayed list is a separate mutable copy, sorted in place by
                // nombre_rondinero once it has two or more entries.
                adapter.rondineroFilterList = adapter.rondineroItemList.toMutableList()
                if(adapter.rondineroFilterList!!.size > 1) {
                    adapter.rondineroFilterList!!.let { rondinSorted -> rondinSorted.sortBy { it.nombre_rondinero } }
                }
                adapter.notifyDataSetChanged()
                // The animation is cleared on a successful response, or when the server can't be reached.
                hideProgressView()

            }else{
                // For a non-success HTTP code the code is logged and shown in a toast, and both
                // adapter lists keep their previous contents.
                Log.e("mis-rondineros", "Error ${rondinerosResponse.code()}")
                Toast.makeText(this@MisRondinerosActivity, "Error ${rondinerosResponse.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showProgressView(){
        // Plays R.raw.load as an animated GIF in imageLoad, and hideProgressView clears that same
        // view.
        Glide.with(baseContext)
                .asGif()
                .load(R.raw.load)
                .into(findViewById<ImageView>(R.id.imageLoad))
    }

    fun hideProgressView(){
        Glide.with(baseContext).clear(findViewById<ImageView>(R.id.imageLoad))
    }

    private fun rondineroItemClicked(rondineroItem: Rondinero) {
        val rondinesIntent = Intent(this, MisRondinesActivity::class.java)
        rondinesIntent.putExtra("idRondinero", rondineroItem.id)
        rondinesIntent.putExtra("nombreRondinero", rondineroItem.nombre_rondinero)

        // diferencia si viene de reporte personas o no
        if(intent.getBooleanExtra("personas", false)){
            // When the "personas" flag is present it is passed on and no name is saved, so the
            // stored nombre_rondinero keeps its previous value.
            rondinesIntent.putExtra("personas", true)
        }else{
            // guardar nombre del rondinero actual
            stored_values.saveSharedPrefencesString(
                "nombre_rondinero", rondineroItem.nombre_rondinero)
        }

        startActivity(rondinesIntent)
        // Swaps the default transition for fades, and it has to come right after startActivity to
        // take effect.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
