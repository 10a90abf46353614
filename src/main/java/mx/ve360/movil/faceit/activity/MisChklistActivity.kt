/*
 * Shows the checklists the server returns for a round alias, lets the user narrow them with a
 * search box, and opens the log screen for the one tapped. onCreate reads the intent extras,
 * starts the loading GIF, attaches an empty adapter and then launches the request. The coroutine
 * runs on the main dispatcher, so it can fill the adapter's full list and its sorted display copy
 * directly before redrawing. Search text is handed to the adapter's filter, and a tap stores the
 * chosen checklist in shared preferences before starting BitacoraChklistActivity.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_mis_chklists.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Chklist
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import java.io.IOException

class MisChklistActivity: AppCompatActivity()  {
    private lateinit var adapter: MisChklistAdapter
    var id_chklist    : Int = 0
    var id_rondin     : Int = 0
    /**
     * Preferences wrapper that chklistItemClicked writes the selected checklist into.
     */
    var stored_values : SharedPreferencesFaceit = SharedPreferencesFaceit(this)
    var id_usuario    : String? = ""
    var alias         : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mis_chklists)

        // Missing extras fall back to 0 for the ids and to null for alias. A null alias is sent
        // to the request as "".
        id_rondin = intent.getIntExtra("idRondin", 0)
        alias = intent.getStringExtra("aliasRondin")
        id_usuario = intent.getStringExtra("idUsuario")
        id_chklist    = intent.getIntExtra("idChklist",0)

        Log.e("Entra", "mis-chklist")

        // The loading animation is cleared by hideProgressView once a successful response has been
        // applied to the adapter, or when the server can't be reached.
        showProgressView()

        val layoutManager = LinearLayoutManager(this)
        recyclerLista.layoutManager = layoutManager
        // The adapter starts empty so the RecyclerView can draw at once;
        // loadMisChklistsAndUpdateList fills it later by assigning its lists directly.
        adapter = MisChklistAdapter(
            emptyList(),
            clickListener = {chklistItemClicked(it) }
        )
        recyclerLista.adapter = adapter

        loadMisChklistsAndUpdateList()

        chklist_search.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                Log.e("Conteo -", adapter.itemCount.toString())

                return false
            }
            // Every keystroke re-runs the adapter's filter on the full list. Both callbacks return
            // false, so SearchView keeps its own default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText )

                Log.e("Conteo *", adapter.itemCount.toString())

                return false
            }
        })


        // Botón cerrar
        btnCerrar.setOnClickListener {
            finish()
        }

    }


    /**
     * Fetches the checklists for alias and loads them into the adapter. The full list is kept
     * unsorted, while the displayed copy is sorted by name.
     */
    private fun loadMisChklistsAndUpdateList()
    {

        Log.e("Chklist id_rondin", id_rondin.toString())
        Log.e("Chklist aliasRondin", alias.toString())
        Log.e("Chklist id_usuario", id_usuario.toString())
        Log.e("Chklist id_chklist", id_chklist.toString())

        // Running on Dispatchers.Main lets await suspend without blocking the UI thread, and it
        // lets the result update views and the adapter with no thread switch.
        GlobalScope.launch (Dispatchers.Main) {
            val request
                                    = RetrofitSingleton.rondinesApi.getChklistByAliasAsync(alias ?: "")
            // Only IOException is caught here, for example when the host can't be reached. It
            // shows a toast, clears the animation and ends the coroutine before any adapter state
            // is touched.
            val response = try { request.await() } catch (e: IOException) {
                Toast.makeText(this@MisChklistActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                hideProgressView()
                return@launch
            }
            if (response.isSuccessful) {
                val chklistResponse = response.body()
                if (chklistResponse != null) {
                    for (i in chklistResponse.chklistList) {
                        println("${i.id}: ${i.nombre_chklist}")
                    }

                    var newlistsorted = chklistResponse.chklistList.sortedBy { it.nombre_chklist }
                    // The unsorted server list becomes the source that the filter searches;
                    // ordering is applied only to the display copy below.
                    adapter.chklistItemList = chklistResponse.chklistList
                    Log.e("adapter response", "in")
                }
                else {
                    adapter.chklistItemList = listOf<Chklist>()
                    Log.e("adapter response", "= null")
                }

                // A fresh mutable copy is needed so sortBy can reorder it in place without
                // changing chklistItemList. For example, names "Ronda Z" and "Acceso" are shown as
                // "Acceso", "Ronda Z".
                adapter.chklistFilterList  = adapter.chklistItemList.toMutableList()
                if (adapter.chklistFilterList!!.count() > 1  ) {
                    adapter.chklistFilterList!!.sortBy { it.nombre_chklist }
                }
                adapter.notifyDataSetChanged()
                hideProgressView()

            }
            else {

                // A non-2xx reply only logs and toasts the HTTP code, such as "Error 404"; the
                // adapter keeps whatever lists it already had.
                Log.e("mis-rondines", "Error ${response.code()}")

                Toast.makeText(this@MisChklistActivity, "Error ${response.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loads the raw GIF into imageLoad; hideProgressView clears that same target.
     */
    fun showProgressView() {
        Glide.with(this.baseContext)
            .asGif()
            .load(R.raw.load)
            .into(imageLoad);
    }
    fun hideProgressView() {
        Glide.with(this.baseContext)
            .clear(imageLoad)
    }

    /**
     * Hands the chosen id to BitacoraChklistActivity as an extra and also saves it in preferences,
     * both as a string and as an int, together with the name, the log type and status 1. All
     * writes happen before startActivity.
     */
    private fun chklistItemClicked(chklistItem: Chklist)
    {
        val bitacoraIntent = Intent(this, BitacoraChklistActivity::class.java)
        bitacoraIntent.putExtra("idChklist", chklistItem.id)
        Log.d("selected chklist item", "${chklistItem.id}")
        bitacoraIntent.putExtra("tipoBitacora", "Chklist")

        stored_values.saveSharedPrefencesInteger("status", 1)
        stored_values.saveSharedPrefencesString("id_chklist", chklistItem.id.toString())
        stored_values.saveSharedPrefencesInteger("idChklist", chklistItem.id)
        stored_values.saveSharedPrefencesString("nombre_chklist", chklistItem.nombre_chklist)
        stored_values.saveSharedPrefencesString("tipoBitacora", "Chklist")

        startActivity(bitacoraIntent)

        // Replaces the default launch animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
