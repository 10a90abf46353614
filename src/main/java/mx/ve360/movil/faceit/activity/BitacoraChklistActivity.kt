/*
 * Shows the log entries (Bitacora) of one checklist in a list and lets the user open
 * AgregaEntradaBitacora to add one. onCreate fills the header, reads the id from the default
 * shared preferences, installs an empty BitacoraUbicacionAdapter and starts a load. onResume loads
 * again, so the list refreshes when the user comes back from adding an entry. Each load replaces
 * the adapter's whole list with what the server returns.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_bitacora_chklist.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Bitacora
import mx.ve360.movil.faceit.R
import java.io.IOException

class BitacoraChklistActivity : AppCompatActivity() {

    /**
     * Created in onCreate before the first load runs; every load writes into it.
     */
    private lateinit var adapter: BitacoraUbicacionAdapter

    /**
     * Set from the idChklist preference; it is both the argument of getBitacoraChklistAsync and
     * the idEntity extra for new entries.
     */
    private var idUbicacion = 0

    private fun loadBitacoraChklistAndUpdateList() {
        // Runs on Dispatchers.Main, so await suspends without blocking the UI, and the adapter and
        // toasts are touched on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val request =
                RetrofitSingleton.ubicacionesFaceitApi.getBitacoraChklistAsync(idUbicacion)
            // An IOException from the call shows its message in a toast and ends the coroutine,
            // leaving the current list as it was.
            val response = try { request.await() } catch (e: IOException) {
                Toast.makeText(this@BitacoraChklistActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (response.isSuccessful) {
                val bitacoraUbicacion = response.body()
                if (bitacoraUbicacion != null) {
                    adapter.bitacoraItemList = bitacoraUbicacion.bitacoraList
                }
                else {
                    // A successful response with no body clears the list instead of keeping older
                    // entries.
                    adapter.bitacoraItemList = emptyList()
                }
                // The whole list was swapped, so a full data-set change is signalled rather than
                // per-item updates.
                adapter.notifyDataSetChanged()
            }
            else {
                // Any non-successful status, e.g. 404, leaves the list unchanged; the code is
                // logged and toasted.
                Log.e("bitacora-ubicacion", "Error ${response.code()}")
                Toast.makeText(
                    this@BitacoraChklistActivity,
                    "Error ${response.code()}",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bitacora_chklist)

        // The header depends only on preferences, not on the loaded entries.
        tituloClienteUbicacion()
        recyclerLista.layoutManager = LinearLayoutManager(this)

        // The checklist tapped in MisChklistActivity, which stores it; defaults to 1 when none is stored.
        idUbicacion = getSharedPreferencesInt("idChklist", 1)

        adapter = BitacoraUbicacionAdapter(emptyList(), { bitacoraItem: Bitacora -> bitacoraItemClicked(bitacoraItem) } )
        recyclerLista.adapter = adapter

        loadBitacoraChklistAndUpdateList()

        // Marks the new entry as belonging to a checklist, identified by idUbicacion.
        btnAgregaBitacora.setOnClickListener {
            val intent = Intent(this, AgregaEntradaBitacora::class.java)
            intent.putExtra("tipoBitacora","Chklist")
            intent.putExtra("idEntity",idUbicacion)
            startActivity(intent)
        }

        btnCerrar.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns true when either stored id is absent or 0, so true means nothing is selected; the
     * local idUbicacion reads the preference and hides the field of the same name.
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
            var nombreCliente = getSharedPreferencesString("nombre_rondinero", "").toString()
            var nombreUbicacion = getSharedPreferencesString("nombre_rondin", "").toString()
            // The names come from nombre_rondinero, nombre_rondin and nombre_chklist, while the
            // check above uses id_cliente and id_ubicacion.
            var nombreChklist = getSharedPreferencesString("nombre_chklist", "").toString()
            tvServicio.text = nombreCliente + "  :  " + nombreUbicacion + "  :  " + nombreChklist
        }
    }

    /**
     * Looks up the default shared preferences on each call; the second argument is returned when
     * the key is absent.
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
     * Logs the entry's logName only when it is non-null, then toasts its description.
     */
    private fun bitacoraItemClicked(bitacoraItem: Bitacora) {
        bitacoraItem.logName?.let { Log.e("Bitacora Item", it) }
        Toast.makeText(applicationContext, bitacoraItem.description, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onResume() {
        super.onResume()
        loadBitacoraChklistAndUpdateList()
    }

    private fun showMessageOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(applicationContext)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }
}
