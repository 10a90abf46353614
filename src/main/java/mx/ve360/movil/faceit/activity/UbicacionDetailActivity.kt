/*
 * Shows one location's details from values passed in the launching Intent. The name and address
 * fields go straight into text views, while the coordinates are kept in fields until the map
 * fragment reports that it is ready. onCreate stores lat and long before asking for the map, and
 * onMapReady builds the marker and camera only from those fields. The log button opens
 * BitacoraUbicacionActivity with the same idUbicacion.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import mx.ve360.movil.faceit.R

class UbicacionDetailActivity: AppCompatActivity(), OnMapReadyCallback {

    private var idUbicacion : Int = 0
    /**
     * Starts as an empty string but is replaced by getStringExtra, which yields null when the
     * extra is absent. In that case both the text view and the marker title receive null.
     */
    private var nombre_ubicacion: String? = ""
    private var lat: Double = 0.0
    private var long: Double = 0.0
    /**
     * Assigned only in onMapReady, so reading it before the map callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ubicacion_detail)
        idUbicacion = intent.getIntExtra("idUbicacion", 0)
        nombre_ubicacion = intent.getStringExtra("nombre_ubicacion")
        findViewById<TextView>(R.id.tv_nombre_ubicacion).text = nombre_ubicacion
        findViewById<TextView>(R.id.tv_calle).text = intent.getStringExtra("calle")
        findViewById<TextView>(R.id.tv_numero).text = intent.getStringExtra("numero")
        findViewById<TextView>(R.id.tv_colonia).text = intent.getStringExtra("colonia")
        findViewById<TextView>(R.id.tv_poblacion).text = intent.getStringExtra("poblacion")
        // These defaults are used when the coordinate extras are missing, so the map still gets a
        // marker position instead of 0,0.
        lat = intent.getDoubleExtra("lat", 21.0833)
        long = intent.getDoubleExtra("long", -86.85)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        findViewById<ImageButton>(R.id.btnBitacora).setOnClickListener {
            val showBitacoraUbicacionActivityIntent = Intent(this, BitacoraUbicacionActivity::class.java)
            showBitacoraUbicacionActivityIntent.putExtra("idUbicacion", idUbicacion)
            startActivity(showBitacoraUbicacionActivityIntent)
        }
        // Cerrar
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Place a marker on the location and center the camera on it
        val ubicacion = LatLng(lat, long)
        mMap.addMarker(MarkerOptions().position(ubicacion).title(nombre_ubicacion))
        // A zoom of 8 is a regional scale, much wider than street level.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ubicacion, 8F))
    }
}
