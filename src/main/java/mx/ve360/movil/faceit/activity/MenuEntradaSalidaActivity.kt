/*
 * Shows the entry and exit menu for the client and location saved in the default preferences, and
 * lists the puestos of that location, fetched from the API by location id. tituloClienteUbicacion
 * fills the header and sets id_ubicacion, and loadPuestosAndUpdateList then uses that id as its
 * request parameter, so onCreate and onRestart call them in that order. The entry and exit buttons
 * each store a status value before opening FaceitActivity. Tapping a puesto stores its name and id
 * through stored_values. Camera and location permissions are requested at creation, and GPS is
 * checked on create and resume.
 */
package mx.ve360.movil.faceit.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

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
import mx.ve360.movil.api.data.MisPuestos
import mx.ve360.movil.api.data.Puesto
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit

class MenuEntradaSalidaActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    var context: Context? = null
    private var locationManager: LocationManager? = null
    /**
     * stored_values holds only the selected puesto (name and id); client, location and status
     * values go through the default-preference helpers further down.
     */
    var stored_values: SharedPreferencesFaceit = SharedPreferencesFaceit(this)
    var nombre_cliente: String = ""
    var nombre_ubicacion: String = ""
    private val PERMISSION_REQUEST_CODE: Int = 200
    /**
     * Copied from preferences by tituloClienteUbicacion and sent as the puestos request parameter;
     * it stays 0 until that runs or when no location is saved.
     */
    private var id_ubicacion: Int = 0
    private lateinit var adapter: MisPuestosAdapter
    /**
     * Kept so CheckGpsStatus can tell whether its own prompt is still on screen.
     */
    private var gpsDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission answer arrives later in onRequestPermissionsResult, so the rest of
        // onCreate runs whether or not the permissions are granted.
        if (!checkPermissions()) {
            requestPermission()
        }
        setContentView(R.layout.activity_menu_entrada_salida)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        CheckGpsStatus()
        // Must run before loadPuestosAndUpdateList below, because it sets id_ubicacion, which that
        // request uses.
        tituloClienteUbicacion()
        findViewById<TextView>(R.id.tvServicioEntradaSalida).setOnClickListener {
            startActivity(Intent(this, MisClientesActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        findViewById<ConstraintLayout>(R.id.btnEntrada).setOnClickListener {
            startActivity(Intent(this, FaceitActivity::class.java))
            // The entry button stores status 1 and the exit button status 2; both open the same
            // FaceitActivity, so this stored value is what sets them apart.
            saveSharedPrefencesInt("status", 1)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        findViewById<ConstraintLayout>(R.id.btnSalida).setOnClickListener {
            startActivity(Intent(this, FaceitActivity::class.java))
            saveSharedPrefencesInt("status", 2)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        findViewById<ImageView>(R.id.btnSettingsEntradaSalida).setOnClickListener { showMenu(it) }
        // Starts with an empty list; the click lambda passes each tapped Puesto to
        // puestoItemClicked.
        adapter = MisPuestosAdapter(listOf()) { puestoItem ->
            puestoItemClicked(puestoItem)
        }
        findViewById<RecyclerView>(R.id.recyclerLista).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerLista).adapter = adapter
        loadPuestosAndUpdateList()
        // These logs read with a default of 1, while tituloClienteUbicacion uses 0, so a missing
        // key logs 1 here but shows the "Seleccione una Ubicación" prompt there.
        Log.e("id_cliente", getSharedPreferencesInt("id_cliente", 1).toString())
        Log.e("id_ubicacion", getSharedPreferencesInt("id_ubicacion", 1).toString())
    }

    fun CheckGpsStatus() {
        // Only the GPS provider is checked, so network location being on does not stop the prompt.
        var isGPSEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // onCreate and onResume both check, so a prompt still showing is not shown again.
        if (!isGPSEnabled!! && gpsDialog?.isShowing != true) {
            // The dialog cannot be cancelled and its only button opens the system location
            // settings; on return, onResume checks again and prompts again if GPS is still off.
            gpsDialog = AlertDialog.Builder(this)
                .setTitle("Servicios de ubicación desactivados")
                .setMessage("Habilitar servicios de ubicación.")
                .setPositiveButton("Habilitar") { _, _ -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setCancelable(false)
                .show()
        }
    }

    fun tituloClienteUbicacion() {
        var idCliente = getSharedPreferencesInt("id_cliente", 0)
        var idUbicacion = getSharedPreferencesInt("id_ubicacion", 0)
        stored_values.getSharedPreferencesInteger("idPuesto", 0)
        id_ubicacion = idUbicacion
        Log.e("idCliente", idCliente.toString())
        Log.e("idUbicacion", idUbicacion.toString())
        // Both ids must be non-zero; for example, client 5 with location 0 shows the selection
        // prompt instead of names.
        if (idCliente != 0 && idUbicacion != 0) {
            nombre_cliente = getSharedPreferencesString("nombre_cliente", "").toString()
            nombre_ubicacion = getSharedPreferencesString("nombre_ubicacion", "").toString()
            findViewById<TextView>(R.id.tvServicioEntradaSalida).setText(
                nombre_cliente + " - " +
                        nombre_ubicacion
            )
        } else {
            findViewById<TextView>(R.id.tvServicioEntradaSalida).setText("Seleccione una Ubicación")
        }
    }

    fun showMenu(v: View) {
        val popup = PopupMenu(this@MenuEntradaSalidaActivity, v)
        popup.setOnMenuItemClickListener(this@MenuEntradaSalidaActivity)
        popup.inflate(R.menu.faceit_menu)
        popup.show()
    }

    /**
     * Only the supervisor item is handled, and it opens MainActivity with the extra
     * supervisor=true; returning false for any other id leaves the click unhandled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.supervisor -> {
                startActivity(Intent(this, MainActivity::class.java).putExtra("supervisor", true))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                true
            }
            else -> false
        }
    }

    override fun onRestart() {
        super.onRestart()
        tituloClienteUbicacion()
        // The location may have been changed from the header, so its puestos are loaded again.
        loadPuestosAndUpdateList()
    }

    /**
     * Unlike onRestart, this refreshes the header but does not reload the puestos.
     */
    override fun onResume() {
        super.onResume()

        CheckGpsStatus()
        tituloClienteUbicacion()
    }

    fun saveSharedPrefencesInt(key: String, value: Int) {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        val edit = shre.edit()
        edit.putInt(key, value)
        // commit writes synchronously, so the value is stored before the click handler returns.
        edit.commit()
    }

    fun getSharedPreferencesString(key: String, value: String): String? {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getString(key, value)
    }

    /**
     * The parameter named value is the fallback returned when the key is absent.
     */
    fun getSharedPreferencesInt(key: String, value: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    /**
     * Returns true only when camera and both coarse and fine location are granted; any one missing
     * leads onCreate to request all three.
     */
    private fun checkPermissions(): Boolean {
        //Comprobamos el estado de nuestros permisos
        //RESULT: true si tenemos el permiso, false si no lo tenemos.
        val Camera =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        val Location = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
            PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        return (Camera && Location)
    }

    private fun requestPermission() {
        //Requerimos los permisos de cámara y ubicación
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ),
            PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Only grantResults[0] is checked, which is CAMERA given the order in
                // requestPermission; for example, camera granted with location denied still shows
                // "Permiso concedido".
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Si hemos aceptado
                    Toast.makeText(applicationContext, "Permiso concedido", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(applicationContext, "Permiso denegado", Toast.LENGTH_SHORT).show()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The retry dialog appears only while the camera is still denied; its OK
                        // button requests all three permissions again, which brings the result
                        // back here.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                android.Manifest.permission.CAMERA
                            ) !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            showMessageOKCancel(
                                "Necesita conceder permisos",
                                DialogInterface.OnClickListener { dialog, which ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermission()
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    private fun showMessageOKCancel(
        message: String,
        okListener: DialogInterface.OnClickListener,
    ) {
        // "Cancelar" has no listener, so it only closes the dialog and the permissions stay as
        // they are.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancelar", null)
            .create()
            .show()
    }

    private fun loadPuestosAndUpdateList() {
        // Runs on the main dispatcher, so await suspends without blocking and the adapter and
        // Toasts can be touched directly.
        GlobalScope.launch(Dispatchers.Main) {
            val response = try {
                RetrofitSingleton.puestosApi.getMisPuestosAsync(id_ubicacion).await()
            } catch (e: IOException) {
                Toast.makeText(this@MenuEntradaSalidaActivity, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (response.isSuccessful) {
                val data: MisPuestos? = response.body()
                if (data != null) {
                    data.puestosList.let {
                        it.sortedBy {
                            it.nombre
                        }
                        // The item list is set from the response.
                        adapter.puestoItemList = it
                        Log.e("adapter response", "in")
                    }
                } else{
                    // A successful response with no body empties the list.
                    adapter.puestoItemList = listOf()
                    Log.e("adapter response", "= null")
                }
                // The filter list is a mutable copy of the item list, sorted in place by nombre
                // when it has more than one entry, after which the adapter is told to redraw.
                adapter.puestoFilterList = adapter.puestoItemList.toMutableList()

                adapter.puestoFilterList!!.takeIf { it.size > 1 }?.let {
                    it.sortBy {
                        it.nombre
                    }
                }
                adapter.notifyDataSetChanged()
            } else {
                // A non-successful response leaves the current list untouched and shows the HTTP
                // code, for example "Error 404".
                Log.e("MPA", "Error ${response.code()}")
                Toast.makeText(this@MenuEntradaSalidaActivity, "Error ${response.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stores the chosen puesto's name and id through stored_values and shows the name in
     * tv_puesto_asistencia; nothing is loaded or opened here.
     */
    private fun puestoItemClicked(puestoItem: Puesto) {
        Log.e("Puesto", "${puestoItem.nombre}")
        Log.e("idPuesto", "${puestoItem.id}")
        stored_values.saveSharedPrefencesString("nombrePuesto", "${puestoItem.nombre}")
        stored_values.saveSharedPrefencesInteger("idPuesto", puestoItem.id)
        findViewById<TextView>(R.id.tv_puesto_asistencia).setText(puestoItem.nombre)
    }

}
