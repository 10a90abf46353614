/*
 * Runs the attendance menu screen. On creation it checks the access token, records the app
 * version, prompts for GPS, shows the stored client and location, requests permissions and gets a
 * first device location through the fused location client. Each fix reaches onLocationChanged,
 * either from the last-known lookup in getLocation or through locationCallback, and
 * onLocationChanged keeps it in latLngSupervisor. When switchCercoGPS in "PREFERENCES" is "1", the
 * attendance, rest and overtime buttons compare that fix with the point stored under latitud_bd
 * and longitud_bd; otherwise they only require a stored client and location before opening the
 * entry/exit screens. onResume asks for one fresh fix when the fence switch is on, and onPause
 * removes the callback.
 */
package mx.ve360.movil.faceit.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_menu_asistencia.*
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.api.util.AccessVersion
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import mx.ve360.movil.faceit.util.UtilsConnection

/**
 * Implements PopupMenu.OnMenuItemClickListener so that showMenu can pass the activity itself as
 * the popup's listener.
 */
class MenuAsistenciaActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    /**
     * Holds the keys this screen reads and writes: id_cliente, id_ubicacion, nombre_cliente,
     * nombre_ubicacion, latitud, longitud, latitud_bd, longitud_bd and tipo_incidencia. The fence
     * settings are not read through this wrapper; they come from
     * getSharedPreferences("PREFERENCES") directly.
     */
    var stored_values = SharedPreferencesFaceit(this)
    var mContext: Context = this

    /**
     * Set in onCreate before CheckGpsStatus runs. CheckGpsStatus and requestLocation dereference
     * it with !!, so neither may run before that assignment.
     */
    private var locationManager : LocationManager?= null
    /**
     * Request code of the four-permission request made by requestPermission. It is the only code
     * that onRequestPermissionsResult acts on.
     */
    private val PERMISSION_REQUEST_CODE = 200

    /**
     * Filled by tituloClienteUbicacion only when both stored ids are non-zero; otherwise they keep
     * their previous value.
     */
    var nombre_cliente: String = ""
    var nombre_ubicacion: String = ""
    /**
     * Reference coordinates as strings, as last read from latitud_bd/longitud_bd by
     * onLocationChanged or the fence checks. They are parsed again on each use.
     */
    var latitud: String? =""
    var longitud: String? =""

    /**
     * Request code for the fine-location requests in startLocationUpdates and requestLocation.
     * onRequestPermissionsResult has no branch for it, so the user's answer triggers nothing on
     * this screen.
     */
    private val REQUEST_CODE_ASK_PERMISSIONS = 6

    /**
     * Assigned in onCreate after getLocation has been started. startLocationUpdates and
     * requestLocation register it, so it must exist before either runs.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Latest device fix, set only by onLocationChanged. It stays null until the first fix arrives,
     * and the fence checks treat null as "try again".
     */
    private var latLngSupervisor: LatLng?= null
    /**
     * Kept so that CheckGpsStatus can tell whether its prompt is still on screen.
     */
    private var gpsDialog: AlertDialog? = null

    /**
     * Order matters here: locationManager must be set before CheckGpsStatus, and
     * fusedLocationProviderClient before getLocation. The permission request comes after both, so
     * on a first run getLocation finds no permission and does nothing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() only schedules the activity to close, so the rest of onCreate still runs
        // without a token.
        if (AccessToken.get(this) == null) finish()

        // Stores the installed versionName through AccessVersion each time the screen is created.
        AccessVersion.set(this, packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName)

        setContentView(R.layout.activity_menu_asistencia)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        CheckGpsStatus()

        tituloClienteUbicacion()

        //Locacion actual
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // getLocation's completion listener runs later on the main thread, and by then the
        // callback below has been assigned. That matters because requestLocation, which the
        // listener may call, registers that callback.
        getLocation()

        //Locacion agrega listener
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if(locationResult == null){
                    return
                }

                // Each delivered location goes to onLocationChanged in order, so the last one in
                // the batch is the one left in latLngSupervisor.
                for(location : Location in locationResult.locations){
                    location.latitude.toString()
                    location.longitude.toString()
                    onLocationChanged(location)
                }
            }
        }

        //Permisos
        if (!checkPermissions()) {
            requestPermission()
        }

        //Seleccionar Servicio
        tvServicio.setOnClickListener {
            // Uses the SDK-dependent isOnline(Context) overload. An offline tap does nothing and
            // shows no message.
            if (isOnline(mContext)) {
                startActivity(Intent(this, MisClientesActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        btnAsistencia.setOnClickListener {
            if (isOnline(mContext)) {
                validarCercoGps()

            }
            // Written whether or not the device is online and whether or not the fence check
            // passes, so even an offline tap sets the stored incident type to 1.
            stored_values.saveSharedPrefencesInteger("tipo_incidencia", 1)


        }

        // Same as btnAsistencia, but it goes through the rest (Descanso) fence check and screens;
        // it stores the same incident type, 1.
        btnPresenciaDescanso.setOnClickListener {
            if (isOnline(mContext)) {
                validarCercoGpsDescanso()

            }
            stored_values.saveSharedPrefencesInteger("tipo_incidencia", 1)


        }

        btnRondines.setOnClickListener {
            if (isOnline(mContext)) {
                // validarClienteUbicacion returns true when a client or location is missing, so
                // the true branch is the prompt. OK on that prompt opens the client list.
                if(validarClienteUbicacion()){
                    showMessageOK("Seleccionar Cliente y Ubicación (Servicio no seleccionado)") { dialog, which ->
                        startActivity(Intent(this, MisClientesActivity::class.java))
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }else{
                    startActivity(Intent(this, MisRondinerosActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }

        }

        // Shares the fence check and destination of btnAsistencia. In this code the two differ
        // only in the stored tipo_incidencia, which is 12 here.
        btnTurnoExtra.setOnClickListener {
            if (isOnline(mContext)) {
                validarCercoGps()

            }

            stored_values.saveSharedPrefencesInteger("tipo_incidencia", 12)

        }

        btnEventos.setOnClickListener {
            if (isOnline(mContext)) {
                Log.e("Validar Servicio", validarClienteUbicacion().toString())

                // Same selection guard as btnRondines; once both ids are stored it opens
                // BitacoraUbicacionActivity instead.
                if(validarClienteUbicacion()){
                    showMessageOK("Seleccionar Cliente y Ubicación (Servicio no seleccionado)") { dialog, which ->
                        startActivity(Intent(this, MisClientesActivity::class.java))
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }else{
                    startActivity(Intent(this, BitacoraUbicacionActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }

        }

        // Opens the client list with no connectivity check, unlike tvServicio.
        btnServicios.setOnClickListener {
                startActivity(Intent(this, MisClientesActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        btnSettingsAsistencia.setOnClickListener {
            // Same target and supervisor extra as the popup menu's supervisor item.
            startActivity(Intent(this, MainActivity::class.java).putExtra("supervisor", true))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        btnDiagnostico.setOnClickListener{
            // Repeats inline the SDK-version split made by isOnline(Context).
            val isOnline: Boolean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                isOnline = UtilsConnection.getNetwork(mContext)
            else
                isOnline = isOnline()

            if (isOnline){
                // The network-speed text from UtilsConnection becomes the Snackbar message.
                // Because the action listener is null, Snackbar shows no action button.
                val text = UtilsConnection.getNetworkSpeed(mContext)
                Snackbar.make(findViewById(R.id.btnDiagnostico), text, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show()
            }
            else{
                Snackbar.make(findViewById(R.id.btnDiagnostico), R.string.txt_sin_conexion, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show()
            }
        }

        // These logs use a default of 1, unlike the 0 default that validarClienteUbicacion and
        // tituloClienteUbicacion treat as unset.
        Log.e("id_cliente",stored_values.getSharedPreferencesInteger("id_cliente", 1).toString())
        Log.e("id_ubicacion",stored_values.getSharedPreferencesInteger("id_ubicacion", 1).toString())

        // Uses the no-argument isOnline, which calls UtilsConnection.isOnline whatever the SDK
        // level.
        if (isOnline()) {
            Log.e("Conectivity", "online")
        }else{
            Log.e("Conectivity", "offline")
        }
    }

    /**
     * Unlike the private isOnline(Context) overload, this one never switches to
     * UtilsConnection.getNetwork on Android N and later.
     */
    fun isOnline(): Boolean {
        return UtilsConnection.isOnline(mContext)
    }

    /**
     * Non-fence path of the rest flow. With both client and location stored it opens
     * MenuEntradaSalidaDescansoActivity; otherwise it prompts and sends the user to the client
     * list.
     */
    fun validarClienteUbicacionSeleccionadoDescanso(){
        if(validarClienteUbicacion()) {
            showMessageOK("Seleccionar Cliente y Ubicación (Servicio no seleccionado)") { dialog, which ->
                startActivity(Intent(this, MisClientesActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }else{
            startActivity(Intent(this, MenuEntradaSalidaDescansoActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Non-fence path of the attendance and overtime flow; it mirrors
     * validarClienteUbicacionSeleccionadoDescanso but opens MenuEntradaSalidaActivity.
     */
    fun validarClienteUbicacionSeleccionado(){
        if(validarClienteUbicacion()) {
            showMessageOK("Seleccionar Cliente y Ubicación (Servicio no seleccionado)") { dialog, which ->
                startActivity(Intent(this, MisClientesActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }else{
            startActivity(Intent(this, MenuEntradaSalidaActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Returns true when a selection is missing, meaning either stored id is 0, which includes the
     * 0 default for an absent key. Example: id_cliente 5 with id_ubicacion 0 gives true, while 5
     * with 7 gives false.
     */
    fun validarClienteUbicacion(): Boolean {
        var resp = false
        var idCliente = stored_values.getSharedPreferencesInteger("id_cliente", 0)
        var idUbicacion = stored_values.getSharedPreferencesInteger("id_ubicacion", 0)

        if (idCliente!=0 && idUbicacion!= 0){
            resp = false
        }else{
            resp = true
        }

        return resp
    }

    /**
     * Called from onCreate, onRestart and onResume, so the header follows the stored ids each time
     * the screen comes back. Both ids must be non-zero for the names to be shown.
     */
    fun tituloClienteUbicacion(){
        var idCliente = stored_values.getSharedPreferencesInteger("id_cliente", 0)
        var idUbicacion = stored_values.getSharedPreferencesInteger("id_ubicacion", 0)
        Log.e("idCliente",idCliente.toString())
        Log.e("idUbicacion",idUbicacion.toString())

        if (idCliente!=0 && idUbicacion!= 0){
            nombre_cliente = stored_values.getSharedPreferencesString("nombre_cliente", "").toString()
            nombre_ubicacion = stored_values.getSharedPreferencesString("nombre_ubicacion", "").toString()
            tvServicio.setText(nombre_cliente+" - "+nombre_ubicacion)

        }else{
            tvServicio.setText("Seleccione una Ubicación")

        }
    }

    /**
     * The popup reports item clicks back to this activity's onMenuItemClick.
     */
    fun showMenu(v:View)
    {
        val popup = PopupMenu(this, v)

        popup.setOnMenuItemClickListener(this)
        popup.inflate(R.menu.faceit_menu)
        popup.show()
    }

    /**
     * Returns true only for the supervisor item, marking it handled; any other item returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var resp = false

        when (item.itemId) {
            R.id.supervisor -> {
                startActivity(Intent(this, MainActivity::class.java).putExtra("supervisor", true))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                resp = true
            }
        }

        return resp
    }

    /**
     * onResume, which follows every restart, refreshes the title again.
     */
    override fun onRestart() {
        super.onRestart()

        tituloClienteUbicacion()

    }

    /**
     * Runs on every return to the screen. CheckGpsStatus skips a prompt that is already showing.
     * With switchCercoGPS at "1", one fresh fix is requested, which later updates latLngSupervisor
     * for the fence checks.
     */
    override fun onResume() {
        super.onResume()


        CheckGpsStatus()
        tituloClienteUbicacion()

        val settingslatlong: SharedPreferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        var switchCercoGPS: String? = settingslatlong.getString("switchCercoGPS", "0")

        if (switchCercoGPS=="1") {
            startLocationUpdates()
        }

    }

    override fun onPause() {
        super.onPause()
        // Removes locationCallback so that no fix is delivered while the screen is paused.
        stopLocationUpdates()
    }

    private fun stopLocationUpdates(){
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Asks for a single high-accuracy fix. An interval and fastestInterval of 0 ask for it as soon
     * as possible, and numUpdates 1 ends the request after the first delivery.
     */
    private fun startLocationUpdates() {
        val locationRequest: LocationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 0
        locationRequest.fastestInterval = 0
        locationRequest.numUpdates = 1

        // Replaces the client created in onCreate with a new one.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // The block is entered only when both fine and coarse location are denied; if either one
        // is granted, the code goes on to requestLocationUpdates.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // When the system would not show a rationale, a non-cancelable explanatory dialog
            // appears first and the request waits for OK; otherwise the request goes out at once.
            // Either way this call returns without requesting updates, so the caller has to run
            // again after permission is granted.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setCancelable(false)
                    .setMessage(resources.getString(R.string.advertencialocalizacion))
                    .setPositiveButton("OK",
                        DialogInterface.OnClickListener { dialog, which ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                    arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                                    REQUEST_CODE_ASK_PERMISSIONS
                                )
                            }
                        }).show()
                return
            }
            requestPermissions(
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_ASK_PERMISSIONS
            )
            return
        }
        // Delivered on the main looper, so locationCallback runs on the UI thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    fun CheckGpsStatus() {
        var gpsEnabled: Boolean = false

        gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // Only the GPS provider counts here, so a device with network location alone still gets
        // the prompt. setCancelable(false) leaves "Habilitar" as the only way out. onCreate and
        // onResume both check, so a prompt still showing is not shown again.
        if (!gpsEnabled && gpsDialog?.isShowing != true) {
            // turn on GPS
            gpsDialog = AlertDialog.Builder(this)
                .setTitle("Servicios de ubicación desactivados")
                .setMessage("Habilitar servicios de ubicación.")
                .setPositiveButton(
                    "Habilitar",
                    DialogInterface.OnClickListener { dialog, which ->
                        //you can open settings screen with this code
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                )
                .setCancelable(false)
                .show()

        }
    }

    /**
     * Tries the cached last location first and falls back to requestLocation for a fresh fix. It
     * does nothing at all unless coarse and fine permission are both granted and either the GPS or
     * the network provider is on.
     */
    private fun getLocation(){
        if(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
            // This local LocationManager shadows the field. It accepts the network provider as
            // well as GPS, unlike CheckGpsStatus.
            val locationManager : LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                // Passing this ties the listener to the activity, so the listener is removed if
                // the activity stops before the task completes.
                fusedLocationProviderClient.lastLocation.addOnCompleteListener(this){ task ->
                    var location: Location? = task.result
                    // A null last location means no cached fix exists, so an active single-fix
                    // request is made instead.
                    if(location == null){
                        requestLocation()
                    }else{
                        location.latitude.toString()
                        location.longitude.toString()
                        onLocationChanged(location)
                    }
                }
            }
        }
    }

    /**
     * Uses the same single-fix request and permission handling as startLocationUpdates. It differs
     * in prompting for GPS itself and in delivering on the calling thread's looper.
     */
    private fun requestLocation(){
        val locationRequest: LocationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 0
        locationRequest.fastestInterval = 0
        locationRequest.numUpdates = 1

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setCancelable(false)
                    .setMessage(resources.getString(R.string.advertencialocalizacion))
                    .setPositiveButton("OK",
                        DialogInterface.OnClickListener { dialog, which ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                    arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                                    REQUEST_CODE_ASK_PERMISSIONS
                                )
                            }
                        }).show()
                return
            }
            requestPermissions(
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_ASK_PERMISSIONS
            )
            return
        }

        // Unlike the prompt in CheckGpsStatus, this one is cancelable and is not stored in
        // gpsDialog. It also does not stop the request below, which is sent whether or not GPS is
        // on.
        val gpsEnabled : Boolean = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsEnabled) {
            // turn on GPS
            AlertDialog.Builder(this)
                .setTitle("Servicios de ubicación desactivados")
                .setMessage("Habilitar servicios de ubicación.")
                .setPositiveButton(
                    "Habilitar",
                    DialogInterface.OnClickListener { dialog, which ->
                        //you can open settings screen with this code
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                )
                .show()
        }

        // Looper.myLooper() is the main looper here, because getLocation's completion listener
        // runs on the main thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    private fun checkPermissions(): Boolean {
        // True only when CAMERA, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION and READ_PHONE_STATE
        // are all granted, the permissions requestPermission asks for.
        val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val result1: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        val result2: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val result3: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Asks for the four permissions that checkPermissions tests, under PERMISSION_REQUEST_CODE.
     * onCreate calls it only when one is missing, and the retry dialog calls it again.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only grantResults[0], the CAMERA answer, decides the toast, so camera granted with
            // location denied still shows "Permiso concedido". An empty result array counts as
            // denied.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    applicationContext,
                    "Permiso concedido",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Permiso denegado",
                    Toast.LENGTH_SHORT
                ).show()
                // The retry dialog appears only while CAMERA is still denied. OK repeats the full
                // four-permission request, and Cancelar just closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showMessageOKCancel(
                            "Necesita conceder permisos"
                        ) { dialog, which ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermission()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Cancelar has a null listener, so it only dismisses the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancelar", null)
            .create()
            .show()
    }

    /**
     * The dialog has only an OK button, but it stays cancelable, so Back dismisses it without
     * running okListener.
     */
    private fun showMessageOK(message: String, okListener: DialogInterface.OnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * Records a device fix: it stores the fix as latitud/longitud strings and in latLngSupervisor,
     * then measures the distance to the reference point and only logs it. Callers must pass a
     * non-null location.
     */
    fun onLocationChanged(location: Location?) {
        val latitude = location!!.latitude
        val longitude = location.longitude
        latLngSupervisor = LatLng(latitude, longitude)

        stored_values.saveSharedPrefencesString("latitud",latLngSupervisor!!.latitude.toString())
        stored_values.saveSharedPrefencesString("longitud",latLngSupervisor!!.longitude.toString())

        // Reads the same keys and fixed defaults as the fence checks. The defaults apply when
        // latitud_bd or longitud_bd is absent.
        latitud = stored_values.getSharedPreferencesString("latitud_bd","19.4322987")
        longitud = stored_values.getSharedPreferencesString("longitud_bd", "-99.1323909")

        Log.e("Latitud changed", latitud!!)
        Log.e("Longitud changed", longitud!!)

        // A reference string that does not parse as a number is logged and skipped here. By then
        // the device fix has already been saved.
        try{
            // Parsing through Float keeps about seven significant digits of each coordinate.
            val ubicacionSeleccionada = LatLng(latitud!!.toFloat().toDouble(), longitud!!.toFloat().toDouble())
            val DistanciaCerco : Int = calcularDistanciaLinearEntreDosPuntos(latLngSupervisor!!, ubicacionSeleccionada)
            Log.e("Distancia Cerco", DistanciaCerco.toString())
            Log.e("cambiolat",latLngSupervisor?.latitude.toString())
            Log.e("cambiolong",latLngSupervisor?.longitude.toString())

        }catch(e: NumberFormatException){
            Log.e("LatLong Exception", e.message.toString())
        }

    }

    /**
     * Returns the great-circle (haversine) distance between the two points, in whole meters.
     */
    private fun calcularDistanciaLinearEntreDosPuntos(StartP: LatLng, EndP: LatLng): Int {
        val Radius = 6371 // radius of earth in Km
        val lat1 = StartP.latitude
        val lat2 = EndP.latitude
        val lon1 = StartP.longitude
        val lon2 = EndP.longitude
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        // a is sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLon/2), and c = 2·asin(√a) is the central
        // angle in radians. Example: points 0.001° of latitude apart give dLat ≈ 1.745e-5 and c ≈
        // 1.745e-5, so Radius·c ≈ 0.1112 km, or about 111.2 m.
        val a = (Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + (Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2)
                * Math.sin(dLon / 2)))
        val c = 2 * Math.asin(Math.sqrt(a))
        val valueResult = Radius * c
        val km = valueResult / 1
        val distanciaFormat = DecimalFormat("####")
        val kmInDec = Integer.valueOf(distanciaFormat.format(km))
        // distance in meters, rounded to a whole number
        val meter = 1000 * valueResult
        // DecimalFormat("####") keeps no fraction digits and rounds half-even, so 111.2 m becomes
        // "111" and 110.5 m becomes "110". The same string is logged and then parsed as the return
        // value.
        Log.e("Distancia", distanciaFormat.format(meter))
        return (distanciaFormat.format(meter)).toInt()
    }

    /**
     * Gate for attendance and overtime. With switchCercoGPS at "1" it opens
     * MenuEntradaSalidaActivity only within distanciaCercoGPS meters of the reference point, and
     * that path does not consult id_cliente or id_ubicacion. With any other value it falls back to
     * the selection check.
     */
    fun validarCercoGps(){

        latitud = stored_values.getSharedPreferencesString("latitud_bd", "19.4322987")
        longitud = stored_values.getSharedPreferencesString("longitud_bd", "-99.1323909")

        val settingslatlong: SharedPreferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        var switchCercoGPS: String? = settingslatlong.getString("switchCercoGPS", "0")
        // Fence radius in meters, stored as a string with a default of "50". switchCercoGPS
        // defaults to "0", which leaves the fence off.
        var distanciaCercoGps: String? = settingslatlong.getString("distanciaCercoGPS", "50")

        Log.e("Latitud", latitud!!)
        Log.e("Longitud", longitud!!)
        Log.e("switchCercoGPS", switchCercoGPS!!)
        Log.e("distanciaCercoGps", distanciaCercoGps!!)

        if (switchCercoGPS == "1"){
            // The request started here delivers its fix later through locationCallback. The
            // distance below uses whatever latLngSupervisor already holds from an earlier fix, so
            // a supervisor who has just moved is measured from the previous position, and without
            // any fix yet the user is asked to try again.
            startLocationUpdates()

            val ubicacionSeleccionada = LatLng(latitud!!.toFloat().toDouble(), longitud!!.toFloat().toDouble())

            // Before the first fix there is no position to measure; the request above brings one.
            if (latLngSupervisor == null) {
                Toast.makeText(applicationContext, "Obteniendo su ubicación, intente de nuevo", Toast.LENGTH_SHORT).show()
                return
            }

            Log.e("latLngSupervisor", latLngSupervisor!!.latitude.toString()+", "+latLngSupervisor!!.longitude.toString())
            Log.e("ubicacionSeleccionada", ubicacionSeleccionada.latitude.toString()+", "+ubicacionSeleccionada.longitude.toString())

            val DistanciaCerco : Int = calcularDistanciaLinearEntreDosPuntos(latLngSupervisor!!, ubicacionSeleccionada)

            Log.e("Distancia Cerco", DistanciaCerco.toString())

            // The comparison is strict: with the default of 50, a distance of 49 m passes and 50 m
            // is refused.
            if (DistanciaCerco < distanciaCercoGps.toFloat().toDouble()) {

                Toast.makeText(
                    applicationContext,
                    "Permiso concedido estas a "+DistanciaCerco+" metros",
                    Toast.LENGTH_SHORT
                ).show()

                // Opens the entry screen directly, without the fade transition used by the other
                // navigations.
                val intentEntrada: Intent =
                    Intent(applicationContext, MenuEntradaSalidaActivity::class.java)
                startActivity(intentEntrada)

            }else{
                Toast.makeText(
                    applicationContext,
                    "Permiso denegado estas a "+DistanciaCerco+" metros",
                    Toast.LENGTH_SHORT
                ).show()

                // A refusal ends in a non-cancelable dialog whose OK only dismisses it. Nothing is
                // stored and no screen opens.
                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setCancelable(false)
                    .setMessage(
                        resources.getString(R.string.fuerarango)
                    )
                    .setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, which -> }
                    ).show()
            }

        }else{
            validarClienteUbicacionSeleccionado()
        }

    }

    /**
     * Rest-time counterpart of validarCercoGps, using the same settings, defaults and strict
     * threshold. It opens MenuEntradaSalidaDescansoActivity and falls back to
     * validarClienteUbicacionSeleccionadoDescanso.
     */
    fun validarCercoGpsDescanso(){

        latitud = stored_values.getSharedPreferencesString("latitud_bd", "19.4322987")
        longitud = stored_values.getSharedPreferencesString("longitud_bd", "-99.1323909")

        val settingslatlong: SharedPreferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        var switchCercoGPS: String? = settingslatlong.getString("switchCercoGPS", "0")
        var distanciaCercoGps: String? = settingslatlong.getString("distanciaCercoGPS", "50")

        Log.e("Latitud", latitud!!)
        Log.e("Longitud", longitud!!)
        Log.e("switchCercoGPS", switchCercoGPS!!)
        Log.e("distanciaCercoGps", distanciaCercoGps!!)

        if (switchCercoGPS == "1"){
            // As in validarCercoGps, the fix requested here arrives later through
            // locationCallback, so the distance below uses whatever latLngSupervisor already
            // holds.
            startLocationUpdates()

            val ubicacionSeleccionada = LatLng(latitud!!.toFloat().toDouble(), longitud!!.toFloat().toDouble())

            // Before the first fix there is no position to measure; the request above brings one.
            if (latLngSupervisor == null) {
                Toast.makeText(applicationContext, "Obteniendo su ubicación, intente de nuevo", Toast.LENGTH_SHORT).show()
                return
            }

            Log.e("latLngSupervisor", latLngSupervisor!!.latitude.toString()+", "+latLngSupervisor!!.longitude.toString())
            Log.e("ubicacionSeleccionada", ubicacionSeleccionada.latitude.toString()+", "+ubicacionSeleccionada.longitude.toString())

            val DistanciaCerco : Int = calcularDistanciaLinearEntreDosPuntos(latLngSupervisor!!, ubicacionSeleccionada)

            Log.e("Distancia Cerco", DistanciaCerco.toString())

            if (DistanciaCerco < distanciaCercoGps.toFloat().toDouble()) {

                Toast.makeText(
                    applicationContext,
                    "Permiso concedido estas a "+DistanciaCerco+" metros",
                    Toast.LENGTH_SHORT
                ).show()

                val intentEntrada: Intent =
                    Intent(applicationContext, MenuEntradaSalidaDescansoActivity::class.java)
                startActivity(intentEntrada)

            }else{
                Toast.makeText(
                    applicationContext,
                    "Permiso denegado estas a "+DistanciaCerco+" metros",
                    Toast.LENGTH_SHORT
                ).show()

                AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setCancelable(false)
                    .setMessage(
                        resources.getString(R.string.fuerarango)
                    )
                    .setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, which -> }
                    ).show()
            }

        }else{
            validarClienteUbicacionSeleccionadoDescanso()
        }

    }

    /**
     * Uses UtilsConnection.getNetwork on Android N (API 24) and later and UtilsConnection.isOnline
     * below that. The click handlers use this overload, while onCreate's connectivity log uses the
     * no-argument one.
     */
    private fun isOnline(context: Context): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return UtilsConnection.getNetwork(context)
        else
            return UtilsConnection.isOnline(context)

    }

}
