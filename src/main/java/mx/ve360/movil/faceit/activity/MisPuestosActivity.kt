/*
 * Shows the posts of one location in a searchable list, loaded from the server in a main-thread
 * coroutine once the screen is created. onCreate reads the extras, shows the loading GIF, attaches
 * an empty adapter and starts the load; the search box then narrows the adapter's filter list. A
 * tapped post is either stored in shared preferences before the screen closes, or, in the
 * supervisor flow, only shown in the header. Guardar sends a person update with the client and
 * location ids and closes the screen once its dialog is confirmed.
 */
package mx.ve360.movil.faceit.activity

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.api.data.Puesto
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.databinding.ActivityMisPuestosBinding
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import org.json.JSONObject

// Written from its caller (ClienteDetailActivity), its layout's binding and MisPuestosAdapter: the
// posts of the chosen location. A tap stores the post for the attendance screens and closes; with
// supervisor=true and idUsuario, Guardar assigns that person to the client and location instead.
class MisPuestosActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMisPuestosBinding
    private lateinit var adapter: MisPuestosAdapter
    var stored_values = SharedPreferencesFaceit(this)
    /**
     * Both ids stay 0 when the caller leaves out the extra, so the post request then asks for
     * location 0.
     */
    private var idCliente = 0
    private var idUbicacion = 0
    private var supervisor = false
    /**
     * Stays null outside the supervisor flow, and btnGuardar stays hidden while it is null.
     */
    private var idUsuario: String? = null
    private var nombreUbicacion: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMisPuestosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        idCliente = intent.getIntExtra("idCliente", 0)
        idUbicacion = intent.getIntExtra("idUbicacion", 0)
        supervisor = intent.getBooleanExtra("supervisor", false)
        idUsuario = intent.getStringExtra("idUsuario")
        nombreUbicacion = intent.getStringExtra("nombreUbicacion")
        binding.tvUbicacion.text = nombreUbicacion
        // Guardar only assigns a person, so it shows only in the supervisor flow.
        binding.btnGuardar.visibility = if (supervisor && idUsuario != null) View.VISIBLE else View.GONE

        // The GIF stays until loadPuestosAndUpdateList gets a response or an IOException.
        showProgressView()
        // Starting empty lets the list show at once and fill in when the server answers; each tap
        // goes to puestoItemClicked.
        adapter = MisPuestosAdapter(emptyList()) { puestoItemClicked(it) }
        binding.recyclerLista.layoutManager = LinearLayoutManager(this)
        binding.recyclerLista.adapter = adapter
        loadPuestosAndUpdateList()

        binding.puestoSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on each keystroke, so no submit handling is needed.
                adapter.filter.filter(newText)
                return false
            }
        })

        binding.btnGuardar.setOnClickListener {
            // The !! holds because the button is shown only when idUsuario was non-null, and
            // nothing reassigns it afterwards.
            asignaUsuario(idUsuario!!)
        }
        binding.btnCerrar.setOnClickListener {
            finish()
        }
    }

    private fun loadPuestosAndUpdateList() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // await suspends without blocking the main thread, so the lines after it can
                // update views directly.
                val response = RetrofitSingleton.puestosApi.getMisPuestosAsync(idUbicacion).await()
                if (response.isSuccessful) {
                    adapter.puestoItemList = response.body()?.puestosList ?: emptyList()
                    // A mutable copy keeps puestoItemList in server order while the copy is sorted
                    // by name, e.g. "Caseta", "Acceso" becomes "Acceso", "Caseta".
                    adapter.puestoFilterList = adapter.puestoItemList.toMutableList()
                    adapter.puestoFilterList!!.sortBy { it.nombre }
                    adapter.notifyDataSetChanged()
                } else {
                    // The list keeps its earlier contents, which are empty on the first load.
                    Log.e("mis-puestos", "Error ${response.code()}")
                    Toast.makeText(this@MisPuestosActivity, "Error ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                Toast.makeText(this@MisPuestosActivity, "Error ${e.message}", Toast.LENGTH_LONG).show()
            }
            hideProgressView()
        }
    }

    private fun puestoItemClicked(puestoItem: Puesto) {
        if (supervisor) {
            // The person update carries no post, so in this flow the tap only shows the choice.
            binding.tvUbicacion.text = "${nombreUbicacion} - ${puestoItem.nombre}"
            return
        }
        // A null nombre is stored as the text "null", because toString on a null value gives that.
        stored_values.saveSharedPrefencesString("nombrePuesto", puestoItem.nombre.toString())
        stored_values.saveSharedPrefencesInteger("idPuesto", puestoItem.id)
        finish()
        // Called right after finish so the fade applies to this screen closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun asignaUsuario(idUsuario: String) {
        showProgressView()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The user id goes both inside PersonData and as the second argument; the ids are
                // sent as strings, e.g. 7 becomes "7".
                val webResponse = RetrofitSingleton.usuariosApi.postUpdatePersonAsync(
                    PersonData(idUsuario, null, null, null, idCliente.toString(), idUbicacion.toString()),
                    idUsuario
                ).await()
                // Hidden before the branch, so both the success and the error paths leave the GIF
                // off.
                hideProgressView()
                if (webResponse.isSuccessful) {
                    // OK goes back to the person, the screen under this one.
                    showMessageOK(webResponse.body()?.message) { _, _ -> finish() }
                } else {
                    try {
                        // A missing error body, text that is not JSON or a missing "message" key
                        // lands in the catch below, which shows the exception's text instead.
                        val jObjError = JSONObject(webResponse.errorBody()!!.string())
                        Toast.makeText(this@MisPuestosActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Toast.makeText(this@MisPuestosActivity, e.message, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: IOException) {
                hideProgressView()
                Toast.makeText(this@MisPuestosActivity, "Exception " + e.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Not cancellable, so only OK closes the dialog and runs its listener.
     */
    private fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    fun showProgressView() {
        // The animated GIF in imageView is the screen's only progress indicator; hideProgressView
        // removes it with Glide's clear.
        Glide.with(baseContext).asGif().load(R.raw.load).into(binding.imageLoad)
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(binding.imageLoad)
    }
}
