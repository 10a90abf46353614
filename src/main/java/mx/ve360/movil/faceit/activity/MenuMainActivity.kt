/*
 * Serves as the main menu. On creation it asks for camera and location permissions if any is
 * missing, then wires two tiles that open the attendance menu and the user list, and a settings
 * icon whose popup leads to the supervisor menu. Permission handling is split across
 * checkPermissions, requestPermission and onRequestPermissionsResult, which pair each request with
 * its result through PERMISSION_REQUEST_CODE. A denied camera grant shows a dialog that can start
 * the request again.
 */
package mx.ve360.movil.faceit.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import mx.ve360.movil.faceit.R

class MenuMainActivity :  AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    /**
     * Request code sent with the permission request and compared in onRequestPermissionsResult;
     * results carrying any other code are ignored.
     */
    private val PERMISSION_REQUEST_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is asynchronous, so the layout below is still built while the system
        // permission dialog is on screen.
        if (!checkPermissions()) {
            requestPermission()
        }
        setContentView(R.layout.activity_menu_main)



        findViewById<ConstraintLayout>(R.id.btnFaceit).setOnClickListener {
            startActivity(Intent(this,MenuAsistenciaActivity::class.java))
            // Fade animations replace the default transition; this call has to follow
            // startActivity to apply to that transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        findViewById<ConstraintLayout>(R.id.btnPersonas).setOnClickListener {
            startActivity(Intent(this,MisUsuariosActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        findViewById<ImageView>(R.id.btnSettings).setOnClickListener{
            showMenu(it)
        }
    }

    fun showMenu(v: View) {
        // The popup is anchored to the tapped view, which is the settings icon when called from
        // onCreate.
        PopupMenu(this, v).apply {
            // MenuMainActivity implements OnMenuItemClickListener
            setOnMenuItemClickListener(this@MenuMainActivity)
            inflate(R.menu.faceit_menu)
            show()
        }
    }

    /**
     * Returns true only for the supervisor item, marking it as handled; any other item falls
     * through with false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId == R.id.supervisor){
            startActivity(Intent(this, MenuSupervisorActivity::class.java))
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


    /**
     * Reads from the default shared preferences and returns value when key is absent.
     */
    fun getSharedPreferencesInt(key: String, value: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    private fun checkPermissions(): Boolean {
        // Returns true only when CAMERA, ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION are granted.
        val Camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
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
        // Check the result of the first requested permission
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only index 0 is inspected, which is CAMERA because of the order in
            // requestPermission; for example, camera granted but location denied still shows the
            // granted toast. An empty grantResults, as after a cancelled request, counts as
            // denied.
            val CameraAccepted = grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (CameraAccepted) {
                Toast.makeText(applicationContext, "Permiso concedido", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Permiso denegado", Toast.LENGTH_SHORT).show()

                // Runtime permissions exist from API 23 (M) on, so the retry dialog is only
                // offered there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Tapping OK runs requestPermission again, which brings the result back to
                        // this method, so the user can repeat until camera is granted or Cancel is
                        // chosen.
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

    /**
     * Cancel has no listener and only dismisses the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancelar", null)
                .create()
                .show()
    }
}
