/*
 * Checks the menu screens and the routing between them. Launch goes to login without a token and
 * to the main menu with one, and the supervisor menu needs a second, supervisor token. @Before
 * only starts the server, so each test calls loggedIn itself, and several tests make their first
 * assertions logged out. After the stored state changes, tests make a fresh App for the next
 * start. findEdit and snackbar read views from a dialog window and the activity's decor view
 * rather than from the screen's content.
 */
package mx.ve360.movil.faceit

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.preference.PreferenceManager
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.util.AccessSupervisor
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.activity.MainActivity
import mx.ve360.movil.faceit.activity.MenuAsistenciaActivity
import mx.ve360.movil.faceit.activity.MenuMainActivity
import mx.ve360.movil.faceit.activity.MenuSupervisorActivity
import mx.ve360.movil.faceit.activity.MiSpeedTest
import mx.ve360.movil.faceit.activity.MisClientesActivity
import mx.ve360.movil.faceit.activity.MisUsuariosActivity
import mx.ve360.movil.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Shared by the tests that reuse one App; others create new App instances for later starts.
     */
    private val app = App()

    @Before
    fun startServer() = StandIns.server()

    private fun intent(type: Class<*>) = Intent(context, type)
    /**
     * With the default supervisor = true, both the access token and the supervisor token are
     * stored.
     */
    private fun loggedIn(supervisor: Boolean = true) {
        StandIns.online(context)
        AccessToken.set(context, "token")
        if (supervisor) AccessSupervisor.set(context, "token")
    }
    /**
     * Returns performClick's Boolean after settling, so callers may ignore it or assert on it.
     */
    private fun click(id: Int) = app.current.findViewById<android.view.View>(id).performClick().also { app.settle() }

    @Test
    fun startRoutesToLogInThenToTheMenus() {
        // With no token stored, launch lands on LoginActivity.
        assertTrue(app.launch() is LoginActivity)

        loggedIn(supervisor = false)
        assertTrue(App().launch() is MenuMainActivity)
        // A user token alone is not enough: asking MainActivity for the supervisor menu still
        // routes to login.
        assertTrue(App().start(intent(MainActivity::class.java).putExtra("supervisor", true)) is LoginActivity)

        AccessSupervisor.set(context, "token")
        // Once the supervisor token is stored, the same request opens the supervisor menu.
        assertTrue(App().start(intent(MainActivity::class.java).putExtra("supervisor", true)) is MenuSupervisorActivity)
    }

    @Test
    fun mainMenuOpensAttendancePersonsAndSupervisor() {
        loggedIn()
        app.launch()
        click(R.id.btnFaceit)
        assertTrue(app.current is MenuAsistenciaActivity)
        // Finishing the opened screen returns to the main menu, so the next button is found there.
        app.current.finish(); app.settle()
        click(R.id.btnPersonas)
        assertTrue(app.current is MisUsuariosActivity)
        app.current.finish(); app.settle()
        click(R.id.btnSettings)
        // Picks the supervisor entry from the settings popup, then settles to let it open.
        Ui.popupItem(R.id.supervisor); app.settle()
        assertTrue(app.current is MenuSupervisorActivity)
    }

    @Test
    fun supervisorMenuStoresTheGpsFenceAndOpensPersonsAndLogIn() {
        // The GPS fence lives in the "PREFERENCES" file, not in the default preferences the
        // service uses.
        val prefs = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        // Logged out, the supervisor menu finishes at once.
        assertTrue(app.start(intent(MenuSupervisorActivity::class.java)).isFinishing)

        loggedIn()
        App().also { menu ->
            menu.start(intent(MenuSupervisorActivity::class.java))
            val fence = menu.current.findViewById<Switch>(R.id.swGeocerca)
            // Turning the switch on stores "1" and opens a dialog that asks for the distance.
            fence.performClick()
            assertEquals("1", prefs.getString("switchCercoGPS", null))
            findEdit().setText("abc"); Ui.press()
            // A non-numeric distance such as "abc" leaves distanciaCercoGPS unset.
            assertEquals(null, prefs.getString("distanciaCercoGPS", null))
            // Off and then on again, so the distance dialog opens a second time.
            fence.performClick(); fence.performClick()
            findEdit().setText("250"); Ui.press()
            assertEquals("250", prefs.getString("distanciaCercoGPS", null))
            fence.performClick()
            // Turning the switch off stores "0".
            assertEquals("0", prefs.getString("switchCercoGPS", null))

            menu.current.findViewById<TextView>(R.id.edPersonas).performClick(); menu.settle()
            assertTrue(menu.current is MisUsuariosActivity)
            menu.current.finish(); menu.settle()
            menu.current.findViewById<android.view.View>(R.id.imageView2).performClick()
            // The supervisor entry of this menu's popup leads to LoginActivity.
            Ui.popupItem(R.id.supervisor); menu.settle()
            assertTrue(menu.current is LoginActivity)
        }
    }

    /**
     * Walks the showing dialog's view tree depth first and returns the first EditText. The !!
     * fails the test when no dialog or no field is showing.
     */
    private fun findEdit(): EditText {
        val root = Ui.dialog!!.window!!.decorView as android.view.ViewGroup
        fun find(v: android.view.View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)!!
    }

    @Test
    fun attendanceMenuShowsTheServiceAndAsksForOneFirst() {
        // Logged out, the attendance menu finishes at once.
        assertTrue(app.start(intent(MenuAsistenciaActivity::class.java)).isFinishing)

        loggedIn()
        App().also { menu ->
            menu.start(intent(MenuAsistenciaActivity::class.java))
            // With no service in the preferences, the header asks for a location.
            assertEquals("Seleccione una Ubicación", menu.current.findViewById<TextView>(R.id.tvServicio).text)
            menu.current.findViewById<android.view.View>(R.id.btnRondines).performClick()
            // Rounds need a service, so the tap shows a dialog instead of opening the rounds.
            assertTrue(Ui.dialogText().contains("Servicio no seleccionado"))
            Ui.press(); menu.settle()
            // Confirming the dialog opens the client list, where a service is chosen.
            assertTrue(menu.current is MisClientesActivity)
            menu.current.finish(); menu.settle()
            menu.current.findViewById<android.view.View>(R.id.btnSettingsAsistencia).performClick(); menu.settle()
            assertTrue(menu.current is MenuSupervisorActivity)
        }

        // Writes the service the same way the patrol and log tests do, to the default preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("id_cliente", 1).putInt("id_ubicacion", 10)
            .putString("nombre_cliente", "Plaza Reforma").putString("nombre_ubicacion", "Torre A").commit()
        val menu = App().start(intent(MenuAsistenciaActivity::class.java))
        // On this menu the header joins client and location with " - ", unlike the log screens.
        assertEquals("Plaza Reforma - Torre A", menu.findViewById<TextView>(R.id.tvServicio).text)
    }

    @Test
    fun locationOffAsksToTurnItOn() {
        loggedIn()
        // With the GPS provider disabled, starting the attendance menu shows a dialog asking to
        // turn location on.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.start(intent(MenuAsistenciaActivity::class.java))
        assertTrue(Ui.dialogText().contains("Servicios de ubicación desactivados"))
    }

    @Test
    fun diagnosticShowsTheSpeedOnlineAndNoConnectionOffline() {
        loggedIn()
        app.start(intent(MenuAsistenciaActivity::class.java))
        click(R.id.btnDiagnostico)
        // Online, the diagnostic shows download and upload speeds in a snackbar.
        assertEquals("Bajada: 12.5 Mbps  Subida: 800 Kbps", snackbar(app))

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Clearing the active network's capabilities makes the device count as offline for a fresh
        // start.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        App().also { offline ->
            offline.start(intent(MenuAsistenciaActivity::class.java))
            offline.current.findViewById<android.view.View>(R.id.btnDiagnostico).performClick(); offline.settle()
            assertEquals(context.getString(R.string.txt_sin_conexion), snackbar(offline))
        }
    }

    /**
     * The snackbar text is found in the window's decor view, which holds the material
     * snackbar_text view.
     */
    private fun snackbar(app: App) =
        app.current.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun speedTestLoadsItsPage() {
        // MiSpeedTest only needs its WebView to have loaded the speed-test page; no login is set
        // up.
        val page = app.start(intent(MiSpeedTest::class.java)).findViewById<WebView>(R.id.myWeb)
        assertEquals("https://fiber.google.com/speedtest/", shadowOf(page).lastLoadedUrl)
    }
}
