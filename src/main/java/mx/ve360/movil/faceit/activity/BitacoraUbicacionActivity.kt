/*
 * Shows the log entries (Bitacora) of one location and lets the user add one through
 * AgregaEntradaBitacora. onCreate picks the location id from the launching intent or from
 * preferences, installs an empty BitacoraUbicacionAdapter and loads. Every onResume loads again,
 * so entries added in AgregaEntradaBitacora appear when the user returns. Each load replaces the
 * adapter's whole list with the server's answer.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_bitacora_ubicacion.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Bitacora
import mx.ve360.movil.faceit.R
import java.io.IOException

class BitacoraUbicacionActivity : AppCompatActivity() {

    /**
     * Created in onCreate before the first load; each load assigns its list.
     */
    private lateinit var adapter: BitacoraUbicacionAdapter

    /**
     * Argument of getBitacoraUbicacionAsync and the idEntity extra passed when adding an entry.
     */
    private var idUbicacion = 0

    private fun loadBitacoraUbicacionAndUpdateList() {
        // Launched on the main dispatcher, so the awaited response is handled on the UI thread
        // where the adapter and toasts can be used.
        GlobalScope.launch(Dispatchers.Main) {
            val request =
                RetrofitSingleton.ubicacionesFaceitApi.getBitacoraUbicacionAsync(idUbicacion)
            // An IOException shows its message and stops this load; the list keeps its previous
            // contents.
            val response = try { request.await() } catch (e: IOException) {
                Toast.makeText(this@BitacoraUbicacionActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (response.isSuccessful) {
                val bitacoraUbicacion = response.body()
                if (bitacoraUbicacion != null) {
                    adapter.bitacoraItemList = bitacoraUbicacion.bitacoraList
                }
                else {
                    // A successful but empty body clears the list.
                    adapter.bitacoraItemList = emptyList()
                }
                adapter.notifyDataSetChanged()
            }
            else {
                // Unsuccessful statuses, e.g. 500, keep the current list; the code goes to the log
                // under the same tag as the checklist screen and to a toast.
                Log.e("bitacora-ubicacion", "Error ${response.code()}")
                Toast.makeText(
                    this@BitacoraUbicacionActivity,
                    "Error ${response.code()}",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bitacora_ubicacion)

        // The header is set from preferences, independently of the id chosen below.
        tituloClienteUbicacion()
        recyclerLista.layoutManager = LinearLayoutManager(this)

        // The idUbicacion extra (UbicacionDetailActivity) comes first, then the stored location. The
        // default 1 differs from the 0 default in validarClienteUbicacion, so with no stored
        // location the entries for location 1 still load.
        idUbicacion = intent.getIntExtra("idUbicacion", getSharedPreferencesInt("id_ubicacion", 1))

        adapter = BitacoraUbicacionAdapter(emptyList(), { bitacoraItem: Bitacora -> bitacoraItemClicked(bitacoraItem) } )
        recyclerLista.adapter = adapter

        loadBitacoraUbicacionAndUpdateList()

        btnAgregaBitacora.setOnClickListener {
            val intent = Intent(this, AgregaEntradaBitacora::class.java)
            // Marks the new entry as a location entry, identified by idUbicacion.
            intent.putExtra("tipoBitacora","Ubicacion")
            intent.putExtra("idEntity", idUbicacion)
            startActivity(intent)
        }

        btnCerrar.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns true when id_cliente or id_ubicacion is absent or 0; the local idUbicacion is the
     * stored preference, not the field that may have come from the intent.
     */
    fun validarClienteUbicacion(): Boolean {
        var idCliente = getSharedPreferencesInt("id_cliente", 0)
        var idUbicacion = getSharedPreferencesInt("id_ubicacion", 0)
        return (idCliente == 0 || idUbicacion == 0)
    }

    fun tituloClienteUbicacion() {
        if (validarClienteUbicacion()) {
            tvServicio.text = "Servicio no seleccionado"
        } else {
            // Reads nombre_cliente and nombre_ubicacion and joins them with one space.
            var nombreCliente = getSharedPreferencesString("nombre_cliente", "").toString()
            var nombreUbicacion = getSharedPreferencesString("nombre_ubicacion", "").toString()
            tvServicio.text = nombreCliente + " " + nombreUbicacion
        }
    }

    /**
     * Fetches the default shared preferences per call and returns the given default for a missing
     * key.
     */
    fun getSharedPreferencesInt(key: String, value: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    fun getSharedPreferencesString(key: String, value: String): String? {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getString(key, value)
    }



    /**
     * Only logs the entry's logName, and only when it is non-null; nothing else happens on a tap.
     */
    private fun bitacoraItemClicked(bitacoraItem: Bitacora) {
        bitacoraItem.logName?.let { Log.e("Bitacora Item", it) }
    }

    /**
     * Reloads whenever the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        loadBitacoraUbicacionAndUpdateList()
    }

}
