/*
 * Serves as the supervisor menu. It closes unless AccessSupervisor.get returns a value, and lets
 * the supervisor turn a GPS geofence on or off and set its radius. The switch state and the radius
 * are kept as strings in the private "PREFERENCES" file, under switchCercoGPS ("1" or "0") and
 * distanciaCercoGPS. It repeats the main menu's camera and location permission flow, tied together
 * through PERMISSION_REQUEST_CODE, and also holds a link to the user list, a close button and a
 * popup leading to LoginActivity.
 */
package mx.ve360.movil.faceit.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import mx.ve360.movil.api.util.AccessSupervisor
import mx.ve360.movil.faceit.R
import mx.ve360.movil.login.activity.LoginActivity

class MenuSupervisorActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    private val PERMISSION_REQUEST_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!checkPermissions()) {
            requestPermission()
        }
        setContentView(R.layout.activity_menu_supervisor)
        // finish() only schedules the close; the rest of onCreate still runs, so the views below
        // are still set up.
        if(AccessSupervisor.get(this) == null) {
            finish()
        }

        val switchCercoGPS = findViewById<Switch>(R.id.swGeocerca)
        val settings = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // A missing key defaults to "0", so the switch starts off on first run.
        var switchCercoGPSSp = settings.getString("switchCercoGPS", "0")
        if (switchCercoGPSSp.equals("1")) {
            switchCercoGPS.isChecked = true;
        } else {
            switchCercoGPS.isChecked = false;
        }
        // The listener is attached after isChecked is restored, so restoring the saved state does
        // not open the radius dialog.
        switchCercoGPS.setOnCheckedChangeListener { buttonView, isChecked ->
            val settings = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
            val editor = settings.edit()
            // Turning the switch on stores "1" and asks for the radius; the flag is committed at
            // the end whether the dialog is later saved or cancelled.
            if (isChecked) {
                Log.e("Switch", "ON")
                editor.putString("switchCercoGPS", "1")
                //Agregar pregunta de Rango de distancia del cerco
                val alert: AlertDialog.Builder = AlertDialog.Builder(this);
                // Plain text field; nothing limits input to digits, so the check happens when the
                // user saves.
                val edittext:EditText = EditText(this);
                alert.setMessage("Selecciona el rango del cerco en metros");
                alert.setTitle("Rango del cerco GPS");
                alert.setView(edittext);
                // On Guardar the typed text is parsed. For example, "250" gives 250.0 / 1000 =
                // 0.25 km, while "abc" or an empty field gives null and the listener returns
                // without writing anything.
                alert.setPositiveButton("Guardar", DialogInterface.OnClickListener { dialog, whichButton ->
                    var distanciaCercoGpsMetros = edittext.text.toString()
                    // Input that is not a number is not saved
                    var distanciaCercoGpsKmDecimal = (distanciaCercoGpsMetros.toDoubleOrNull() ?: return@OnClickListener)/1000
                    var distanciaCercoGpsKmString = distanciaCercoGpsKmDecimal.toString()
                    val settings = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                    val editor = settings.edit()
                    // The stored value is the raw text in metres, e.g. "250", not the km figure.
                    editor.putString("distanciaCercoGPS", distanciaCercoGpsMetros)
                    // Uses its own editor and commit because it runs later, after the outer editor
                    // has already committed.
                    editor.commit()
                })
                alert.setNegativeButton("Cancelar", DialogInterface.OnClickListener { dialog, whichButton -> })
                alert.show()
            } else {
                Log.e("Switch", "OFF")
                // Turning the switch off only sets the flag to "0"; any saved distanciaCercoGPS is
                // kept.
                editor.putString("switchCercoGPS", "0");
            }
            // Runs as soon as alert.show() returns, before the user answers, so the switch flag is
            // written synchronously in both branches.
            editor.commit()
        }

        findViewById<TextView>(R.id.edPersonas).setOnClickListener {
            startActivity(Intent(this,MisUsuariosActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            // Closes this screen and returns to the activity below it on the back stack.
            finish()
        }
    }

    fun showMenu(v: View) {
        PopupMenu(this, v).apply {
            // MenuSupervisorActivity implements OnMenuItemClickListener
            setOnMenuItemClickListener(this@MenuSupervisorActivity)
            inflate(R.menu.faceit_menu)
            show()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Here the supervisor item opens LoginActivity, not the supervisor menu.
        if(item.itemId == R.id.supervisor){
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return true
        }
        return false
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.live_preview_menu, menu)
        return true
    }


    fun getSharedPreferencesInt(key: String, value: Int): Int {
        // Default shared preferences, a different store from the "PREFERENCES" file used for the
        // geofence settings.
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    private fun checkPermissions(): Boolean {
        val Camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // Location counts as granted only when both coarse and fine are granted.
        val Location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return Camera && Location;
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Passes the result to the base class before handling this activity's own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Check the result of the first requested permission
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Index 0 is CAMERA, given the order in requestPermission; location results are not
            // looked at.
            val CameraAccepted = grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (CameraAccepted) {
                Toast.makeText(applicationContext, "Permiso concedido", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Permiso denegado", Toast.LENGTH_SHORT).show()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Checked again rather than reusing CameraAccepted, so the retry dialog
                    // appears only while camera is still not granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("Necesita conceder permisos") { dialog, which ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermission()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        // Uses the androidx AlertDialog, while the radius prompt uses android.app.AlertDialog;
        // here OK runs okListener and Cancel only dismisses.
        androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancelar", null)
                .create()
                .show()
    }

}
