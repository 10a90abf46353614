package mx.ve360.movil.faceit

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.EntradaBitacoraEvento
import mx.ve360.movil.api.data.LoginData
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.activity.ActualizarUsuarioActivity
import mx.ve360.movil.faceit.activity.AgregarUsuarioActivity
import mx.ve360.movil.faceit.activity.BitacoraUbicacionActivity
import mx.ve360.movil.faceit.activity.ClienteDetailAgregarUsuarioActivity
import mx.ve360.movil.faceit.activity.ClienteDetailUsuarioActivity
import mx.ve360.movil.faceit.activity.MisClientesAgregarUsuarioActivity
import mx.ve360.movil.faceit.activity.MisClientesUsuarioActivity
import mx.ve360.movil.faceit.activity.MisPuestosActivity
import mx.ve360.movil.faceit.activity.UbicacionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AssignTest {
    /**
     * A getter rather than a stored value, so each use gets the Application that Robolectric set
     * up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test drives its own App.
     */
    private val app = App()

    /**
     * Runs before every test, so the server is up before any request the test or the screens make.
     */
    @Before
    fun startServer() = StandIns.server()

    private fun intent(type: Class<*>) = Intent(context, type)
    /**
     * Returns performClick's Boolean. app.settle() runs after the click so that the following
     * lookups on app.current see the screen the click led to.
     */
    private fun click(id: Int) = app.current.findViewById<View>(id).performClick().also { app.settle() }
    private fun text(id: Int) = app.current.findViewById<TextView>(id).text.toString()

    /** Waits for the list row that shows [text] (the lists load from the stand-in server). */
    private fun row(text: String): View {
        // A local function, so every poll looks up the current screen's list and its attached
        // children again. A match needs a whole text equal to the argument, not a substring.
        fun find() = app.current.findViewById<RecyclerView>(R.id.recyclerLista).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in App.texts(it) }
        }
        StandIns.until { find() != null }
        // The second find() is a fresh lookup after the wait, and the !! throws if no row matches
        // at that point.
        return find()!!
    }
    private fun clickRow(text: String) = row(text).performClick().also { app.settle() }

    /**
     * Requests a password-grant token for the supervisor user and returns its access_token.
     * Retrofit's body() is null on a non-2xx reply, so the !! makes a refused login throw here.
     */
    private fun logIn() = runBlocking {
        RetrofitSingleton.authApi.getTokenAsync(LoginData("2", "YOUR_CLIENT_SECRET", "password", "supervisor", "super123"))
            .await().body()!!.access_token
    }

    @Test
    fun supervisorAssignsThePersonToAClientAndLocationFromTheEditScreen() {
        // Creates a real person on the server first, so that the edit screen saves a record that
        // exists. The id the server assigns is used both as the extra and in the later read-back.
        val id = runBlocking {
            RetrofitSingleton.usuariosApi.postCreatePersonAsync(PersonData(null, "Rosa Díaz", "1", "1", "1", "10"))
                .await().body()!!.usuario.id_usuario!!
        }
        app.start(intent(ActualizarUsuarioActivity::class.java).putExtra("idUsuario", id).putExtra("nombre", "Rosa Díaz")
            .putExtra("tipoUsuario", "1").putExtra("stUsuario", "1"))
        // The pick runs over three lists in order: tvUbicacion opens the client list, then a
        // client row, then a location row, which leads to the post list.
        click(R.id.tvUbicacion)
        clickRow("Hospital San José")
        clickRow("Urgencias")
        assertTrue(app.current is MisPuestosActivity)
        clickRow("Entrada de ambulancias")
        click(R.id.btnGuardar)
        // The save goes over the network, so the test waits for the result dialog before reading
        // its text.
        StandIns.until { Ui.dialog?.isShowing == true }
        assertTrue(Ui.dialogText().startsWith("Persona Rosa Díaz actualizada"))
        Ui.press(); app.settle()

        assertTrue(app.current is ActualizarUsuarioActivity)
        assertEquals(id, app.current.findViewById<EditText>(R.id.etIdUsuario).text.toString())
        // Reads the stored person back through the update call, with every field of the body null,
        // and takes the usuario of the reply.
        val saved = runBlocking {
            RetrofitSingleton.usuariosApi.postUpdatePersonAsync(PersonData(null, null, null, null, null, null), id)
                .await().body()!!.usuario
        }
        // The person was created with other values, so the pair ("2", "20") can only come from the
        // Hospital San José and Urgencias picks.
        assertEquals("2" to "20", saved.id_cliente to saved.id_ubicacion)
    }

    @Test
    fun pickingAClientAndLocationLeadsToTheEditScreenOfTheExistingPerson() {
        // Stores a token obtained from the server, so the client list request is accepted. The
        // test at 197 starts the same screen without one and expects a 401.
        AccessToken.set(context, logIn())
        app.start(intent(MisClientesUsuarioActivity::class.java).putExtra("idUsuario", "G003")
            .putExtra("nombre", "Carlos Hernández Soto").putExtra("tipoUsuario", "2").putExtra("stUsuario", "1"))
        clickRow("Hospital San José")
        clickRow("Urgencias")

        assertTrue(app.current is ActualizarUsuarioActivity)
        assertEquals("G003", text(R.id.etIdUsuario))
        assertEquals("Carlos Hernández Soto", text(R.id.etNombre))
        // stUsuario "1" from the extras is expected to leave the inactivation switch checked.
        assertTrue(app.current.findViewById<SwitchMaterial>(R.id.swInactivarUsuario).isChecked)
        // Polled rather than asserted at once, because the expected selection ("Supervisor" for
        // tipoUsuario "2") appears only after the screen has started.
        StandIns.until { app.current.findViewById<AppCompatSpinner>(R.id.spTipoUsuario).selectedItem == "Supervisor" }
    }

    @Test
    fun pickingAClientAndLocationLeadsToTheNewPersonScreen() {
        AccessToken.set(context, logIn())
        app.start(intent(MisClientesAgregarUsuarioActivity::class.java).putExtra("nombre", "Luis Mora")
            .putExtra("tipoUsuario", "2"))
        clickRow("Plaza Reforma")
        clickRow("Estacionamiento")

        assertTrue(app.current is AgregarUsuarioActivity)
        assertEquals("Luis Mora", text(R.id.etNombre))
        StandIns.until { app.current.findViewById<AppCompatSpinner>(R.id.spTipoUsuario).selectedItem == "Supervisor" }
    }

    @Test
    fun clientListWithoutAValidLogInShowsTheHttpError() {
        // No AccessToken.set in this test, so the list request goes out without a valid login.
        app.start(intent(MisClientesUsuarioActivity::class.java))
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error 401", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerIsReportedOnTheClientAndLocationPickLists() = StandIns.serverDown {
        for (screen in listOf(MisClientesUsuarioActivity::class.java, MisClientesAgregarUsuarioActivity::class.java,
                ClienteDetailUsuarioActivity::class.java, ClienteDetailAgregarUsuarioActivity::class.java)) {
            // Resetting the toast for each screen keeps a previous screen's toast from satisfying
            // the wait.
            ShadowToast.reset()
            // A fresh App for each screen. idCliente is put on every intent so the detail screens
            // also have one.
            App().start(intent(screen).putExtra("idCliente", 1))
            StandIns.until { ShadowToast.getTextOfLatestToast() != null }
            // Each pick list is expected to report the connection failure as "Error " followed by
            // the exception message.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Failed to connect"))
        }
    }

    @Test
    fun locationDetailShowsItsFieldsAMarkerAndItsLog() {
        runBlocking {
            // Posts one log entry for location 20 first, so the log screen reached at the end has
            // a row to show.
            RetrofitSingleton.ubicacionesFaceitApi.postEntradaBitacoraUbicacionAsync(
                EntradaBitacoraEvento("Visita", "Revisión de extintores", null, null, null, emptyList()), 20).await()
        }
        app.start(intent(UbicacionDetailActivity::class.java).putExtra("idUbicacion", 20)
            .putExtra("nombre_ubicacion", "Urgencias").putExtra("calle", "Av. Constitución").putExtra("numero", "1001")
            .putExtra("colonia", "Centro").putExtra("poblacion", "Monterrey")
            .putExtra("lat", 25.6714).putExtra("long", -100.309))
        assertTrue(app.texts().containsAll(listOf("Urgencias", "Av. Constitución", "1001", "Centro", "Monterrey")))
        // getMapAsync delivers the map through its callback, so the test polls until the callback
        // has stored it.
        var map: GoogleMap? = null
        ((app.current as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { map = it }
        StandIns.until { map != null }
        val marker = map!!.markers.single()
        // One marker, placed at the lat/long extras and titled with nombre_ubicacion; the camera
        // is expected at zoom 8.
        assertEquals(listOf(25.6714, -100.309, "Urgencias"), listOf(marker.position.latitude, marker.position.longitude, marker.title))
        assertEquals(8f, map!!.cameraPosition.zoom)

        click(R.id.btnBitacora)
        assertTrue(app.current is BitacoraUbicacionActivity)
        // The row is matched by its whole text, so the entry posted as "Revisión de extintores" is
        // expected to show with "..." appended.
        row("Revisión de extintores...")
    }
}
