/*
 * Shows the attendance menu for the client and location held in default shared preferences, and
 * lists that location's puestos fetched through RetrofitSingleton. On creation it asks for camera
 * and location permissions if any is missing, builds the title from stored ids and names, wires
 * the presence, entry and exit buttons to open FaceitActivity after storing a status value, and
 * attaches a MisPuestosAdapter to the list. The field id_ubicacion is set by
 * tituloClienteUbicacion and read by loadPuestosAndUpdateList, so the title must be built before
 * each load, as onCreate and onRestart do. Tapping a puesto stores its name and id through
 * stored_values and shows the name on screen.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Puesto
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit

class MenuEntradaSalidaDescansoActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {
    /**
     * Request code matched in onRequestPermissionsResult; results arriving with any other code are
     * ignored there.
     */
    private val PERMISSION_REQUEST_CODE = 200
    var nombre_cliente: String = ""
    var nombre_ubicacion: String = ""
    /**
     * Puesto name and id are written through this object, while the helper methods below read and
     * write default shared preferences directly.
     */
    var stored_values: SharedPreferencesFaceit = SharedPreferencesFaceit(this)
    /**
     * Copied from the stored id_ubicacion in tituloClienteUbicacion; it is 0 until that runs and
     * is sent as the location id when loading puestos.
     */
    private var id_ubicacion = 0
    private lateinit var adapter: MisPuestosAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request does not block the rest of onCreate; the answer arrives later in
        // onRequestPermissionsResult.
        if (!checkPermissions()) {
            requestPermission()
        }
        setContentView(R.layout.activity_menu_entrada_salida_descanso)
        tituloClienteUbicacion()
        // On return from MisClientesActivity, onRestart rebuilds the title and reloads puestos
        // from whatever ids are stored by then.
        findViewById<TextView>(R.id.tvServicioEntradaSalida).setOnClickListener {
            startActivity(Intent(this, MisClientesActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        findViewById<ConstraintLayout>(R.id.btnPresencia).setOnClickListener {
            startActivity(Intent(this, FaceitActivity::class.java))
            // The status is committed synchronously inside this click handler, so it is already
            // stored when FaceitActivity is created after the handler returns. Presence, entry and
            // exit each store a different value under the same key.
            saveSharedPrefencesInt("status", 4)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        findViewById<ConstraintLayout>(R.id.btnEntrada).setOnClickListener {
            startActivity(Intent(this, FaceitActivity::class.java))
            saveSharedPrefencesInt("status", 5)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        findViewById<ConstraintLayout>(R.id.btnSalida).setOnClickListener {
            startActivity(Intent(this, FaceitActivity::class.java))
            saveSharedPrefencesInt("status", 6)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        findViewById<ImageView>(R.id.btnSettingsEntradaSalida).setOnClickListener { view ->
            showMenu(view)
        }

        // The adapter starts empty and is filled when the request returns; the lambda routes row
        // taps to puestoItemClicked.
        adapter = MisPuestosAdapter(emptyList())  { puestoItemClicked(it) }
        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        // Runs after tituloClienteUbicacion, so id_ubicacion already holds the stored location id.
        loadPuestosAndUpdateList()


        Log.e("id_cliente", getSharedPreferencesInt("id_cliente",1).toString())
        Log.e("id_ubicacion", getSharedPreferencesInt("id_ubicacion",1).toString())
    }
    fun tituloClienteUbicacion(){
        var idCliente = getSharedPreferencesInt("id_cliente", 0)
        var idUbicacion = getSharedPreferencesInt("id_ubicacion", 0)
        stored_values.getSharedPreferencesInteger("idPuesto", 0)
        id_ubicacion = idUbicacion
        Log.e("idCliente", idCliente.toString())
        Log.e("idUbicacion", idUbicacion.toString())
        // Either id at 0 or absent shows the prompt: id_cliente 3 with id_ubicacion 0 shows it,
        // while two non-zero ids with names A and B show "A - B".
        if (idCliente == 0 || idUbicacion == 0){
            findViewById<TextView>(R.id.tvServicioEntradaSalida).text = "Seleccione una Ubicación"
        }else{
            nombre_cliente = getSharedPreferencesString("nombre_cliente", "").toString()
            nombre_ubicacion = getSharedPreferencesString("nombre_ubicacion", "").toString()
            findViewById<TextView>(R.id.tvServicioEntradaSalida).text = "${nombre_cliente} - ${nombre_ubicacion}"
        }
    }
    fun showMenu(v: View) {
        val popup = PopupMenu(this, v)
        // Item taps are delivered to onMenuItemClick on this activity.
        popup.setOnMenuItemClickListener(this)
        popup.inflate(R.menu.faceit_menu)
        popup.show()
    }
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the supervisor item is handled: it opens MainActivity with the supervisor extra set
        // to true and returns true; any other item returns false, reporting it unhandled.
        return when (item.itemId) {
            R.id.supervisor -> {
                startActivity(Intent(this, MainActivity::class.java).putExtra("supervisor", true))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                true
            }
            else -> false
        }
    }
    /**
     * onRestart is followed by onResume, so the title is rebuilt twice on return. This picks up a
     * client or location changed while another activity was in front, and loads its puestos.
     */
    override fun onRestart() {
        super.onRestart()
        tituloClienteUbicacion()
        loadPuestosAndUpdateList()
    }

    /**
     * Also runs on first start, right after onCreate has already built the title.
     */
    override fun onResume() {
        super.onResume()
        tituloClienteUbicacion()
    }
    fun saveSharedPrefencesInt(key: String, value: Int){
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        val edit = shre.edit()
        edit.putInt(key, value)
        // commit writes to disk before returning, unlike apply.
        edit.commit()
    }
    /**
     * Returns the stored string, or value when the key is absent.
     */
    fun getSharedPreferencesString(key: String, value: String): String? {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getString(key, value)
    }

    fun getSharedPreferencesInt(key: String, value: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    // -------------Permisos----------------------------
    private fun checkPermissions(): Boolean {
        // result holds the camera check; result1 is true only when both coarse and fine location
        // are granted, and all three must hold for true.
        val result = ContextCompat.checkSelfPermission(this,
            android.Manifest.permission.CAMERA)
        val result1 = ContextCompat.checkSelfPermission(this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        return result == PackageManager.PERMISSION_GRANTED && result1
    }

    private fun requestPermission() {

        // Asks for all three even if some are already granted; CAMERA is listed first, so its
        // outcome is index 0 of grantResults.
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA,android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first entry, CAMERA, chooses the toast; the location results are not
            // examined here.
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, "Permiso concedido", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Permiso denegado", Toast.LENGTH_SHORT).show()

                // If camera is still refused, a dialog offers OK to request all three again or
                // Cancel to leave it; return ends handling there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel(
                            "Necesita conceder permisos",
                            DialogInterface.OnClickListener { dialog, which ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermission()
                                }
                            })
                        return
                    }
                }
            }
        }
    }
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        // Cancel has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancelar", null)
            .create()
            .show()
    }
    private fun loadPuestosAndUpdateList(){
        // Runs on the main dispatcher so the toast and adapter updates happen on the UI thread;
        // await suspends without blocking that thread.
        GlobalScope.launch(Dispatchers.Main){
            val response = try {
                RetrofitSingleton.puestosApi.getMisPuestosAsync(id_ubicacion).await()
            } catch (e: IOException) {
                Toast.makeText(this@MenuEntradaSalidaDescansoActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                return@launch
            }
            if(response.isSuccessful){
                response.body()?.let{
                    it.puestosList.sortedBy { it.nombre }
                    adapter.puestoItemList = it.puestosList
                    Log.e("adapter response", "in")
                }?: run{
                    adapter.puestoItemList = emptyList()
                    Log.e("adapter response", "= null")

                }
                // puestoFilterList becomes a sorted mutable copy while puestoItemList keeps
                // response order; for names Caja then Acceso, the filter list reads Acceso, Caja.
                adapter.puestoFilterList = adapter.puestoItemList.toMutableList()
                adapter.puestoFilterList!!.sortBy {
                    it.nombre
                }
                // Full refresh, since both lists were replaced rather than edited.
                adapter.notifyDataSetChanged()
            }
            else{
                // A non-2xx response leaves the previous list in place and reports the HTTP code.
                Log.e("MPA", "Error "+response.code())
                Toast.makeText(this@MenuEntradaSalidaDescansoActivity, "Error "+response.code(), Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun puestoItemClicked(puestoItem: Puesto) {
        Log.e("Puesto", puestoItem.nombre.toString())
        Log.e("idPuesto", puestoItem.id.toString())
        // Name and id go through stored_values, not the default-preferences helpers above, and the
        // label shows the chosen name at once.
        stored_values.saveSharedPrefencesString("nombrePuesto", puestoItem.nombre.toString())
        stored_values.saveSharedPrefencesInteger("idPuesto", puestoItem.id)
        findViewById<TextView>(R.id.tv_puesto_asistencia).text = puestoItem.nombre
    }
}
