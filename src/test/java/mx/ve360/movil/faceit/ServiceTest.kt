/*
 * Tests how the service (client, location and post) is chosen. The chain runs through the client
 * list, the client detail screen and the posts screen and returns to the calling menu, which
 * stores the choice in default shared preferences and shows it in its header. Before each test the
 * log-in state is written directly (token and two client scopes) instead of going through
 * LoginActivity. `tap` finds a TextView with the exact text anywhere inside the list, then climbs
 * to the list's direct child, so the click reaches the row. Error toasts, search filtering and the
 * offline client list are covered too.
 */
package mx.ve360.movil.faceit

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.api.util.AccessUser
import mx.ve360.movil.faceit.activity.ClienteDetailActivity
import mx.ve360.movil.faceit.activity.MenuAsistenciaActivity
import mx.ve360.movil.faceit.activity.MenuEntradaSalidaActivity
import mx.ve360.movil.faceit.activity.MenuEntradaSalidaDescansoActivity
import mx.ve360.movil.faceit.activity.MisClientesActivity
import mx.ve360.movil.faceit.activity.MisPuestosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// J2: choosing the service (client, location, post) against the stand-in server (stubs/server/data.json).
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    private val app = App()

    /** Logged in as LoginActivity leaves it: a token and the user's client scopes (clients 1 and 2, not 3). */
    @Before
    fun loggedIn() {
        StandIns.server()
        StandIns.online(context)
        AccessToken.set(context, "token")
        // Only clients 1 and 2 are in scope, so the client list shows exactly these two.
        AccessUser.set(context, listOf(Cliente(1, "Plaza Reforma", "1", 1, 1), Cliente(2, "Hospital San José", "1", 1, 0)))
    }

    private fun rows(): List<String> = App.texts(app.current.findViewById<RecyclerView>(R.id.recyclerLista))
    /**
     * The lists load asynchronously, so every tap is preceded by this wait.
     */
    private fun waitFor(text: String) = StandIns.until { text in rows() }

    private fun tap(text: String) {
        // A depth-first search for a TextView whose text equals `text`; the `!!` below fails if
        // the text is not in the list, which is why callers wait first.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(app.current.findViewById(R.id.recyclerLista))!!
        // The text sits inside the row's layout; climbing to the RecyclerView's direct child
        // clicks the row view itself.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick(); app.settle()
    }

    private fun search(id: Int, query: String) = app.current.findViewById<SearchView>(id).setQuery(query, false)

    @Test
    fun choosesClientLocationAndPostAndTheMenusShowThem() {
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        app.current.findViewById<View>(R.id.btnServicios).performClick(); app.settle()
        waitFor("Plaza Reforma")
        // Client 2 is listed before client 1, and each row reads as id and then name.
        assertEquals(listOf("2", "Hospital San José", "1", "Plaza Reforma"), rows())

        tap("Plaza Reforma")
        assertTrue(app.current is ClienteDetailActivity)
        waitFor("Torre A")
        tap("Torre A")
        assertTrue(app.current is MisPuestosActivity)
        waitFor("Recepción")
        tap("Recepción")

        assertTrue(app.current is MenuAsistenciaActivity)
        assertEquals("Plaza Reforma - Torre A", app.current.findViewById<TextView>(R.id.tvServicio).text)
        // Expected stored values: client 1, location 10, post 100, the post name, and the
        // coordinates kept as strings.
        assertEquals(listOf(1, 10, 100, "Recepción", "19.427", "-99.1677"), listOf(prefs.getInt("id_cliente", 0),
            prefs.getInt("id_ubicacion", 0), prefs.getInt("idPuesto", 0), prefs.getString("nombrePuesto", null),
            prefs.getString("latitud_bd", null), prefs.getString("longitud_bd", null)))

        app.current.findViewById<View>(R.id.btnAsistencia).performClick(); app.settle()
        assertTrue(app.current is MenuEntradaSalidaActivity)
        assertEquals("Plaza Reforma - Torre A", app.current.findViewById<TextView>(R.id.tvServicioEntradaSalida).text)
        // Finishing the first menu returns to the attendance menu, so the second menu button can
        // be clicked.
        app.current.finish(); app.settle()
        app.current.findViewById<View>(R.id.btnPresenciaDescanso).performClick(); app.settle()
        assertTrue(app.current is MenuEntradaSalidaDescansoActivity)
        assertEquals("Plaza Reforma - Torre A", app.current.findViewById<TextView>(R.id.tvServicioEntradaSalida).text)
    }

    @Test
    fun unknownClientOrLocationShowsTheHttpCode() {
        app.start(Intent(context, ClienteDetailActivity::class.java).putExtra("idCliente", 99))
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        // An unknown id (99) produces a toast with the HTTP status, here Error 404.
        assertEquals("Error 404", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // A second App starts the posts screen, so the first screen's activity plays no part.
        App().start(Intent(context, MisPuestosActivity::class.java).putExtra("idUbicacion", 99))
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error 404", ShadowToast.getTextOfLatestToast())
    }

    /** From an attendance menu's header: [client] ▸ [location] ▸ [post], and back to the menu. */
    private fun pickFromTheHeader(client: String, location: String, post: String) {
        // Each level loads asynchronously, so every tap waits for its row.
        app.current.findViewById<View>(R.id.tvServicioEntradaSalida).performClick(); app.settle()
        waitFor(client); tap(client)
        waitFor(location); tap(location)
        waitFor(post); tap(post)
    }

    @Test
    fun theAttendanceMenusShowThePostsOfTheLocationPickedFromTheirHeader() {
        // Client 1 and location 10 are seeded, so the menu opens on location 10's posts, Recepción
        // among them.
        prefs.edit().putInt("id_cliente", 1).putInt("id_ubicacion", 10).commit()
        app.start(Intent(context, MenuEntradaSalidaActivity::class.java))
        waitFor("Recepción")
        pickFromTheHeader("Plaza Reforma", "Estacionamiento", "Caseta de cobro")
        assertTrue(app.current is MenuEntradaSalidaActivity)
        waitFor("Caseta de cobro")
        // After a location is picked from the header, the menu lists only that location's posts,
        // here one post, 102.
        assertEquals(listOf("102", "Caseta de cobro"), rows())
        app.current.finish(); app.settle()

        app.start(Intent(context, MenuEntradaSalidaDescansoActivity::class.java))
        // The second menu starts on the post picked in the first, because the choice is held in
        // preferences.
        waitFor("Caseta de cobro")
        pickFromTheHeader("Hospital San José", "Urgencias", "Entrada de ambulancias")
        assertTrue(app.current is MenuEntradaSalidaDescansoActivity)
        waitFor("Entrada de ambulancias")
        assertEquals(listOf("200", "Entrada de ambulancias"), rows())
    }

    @Test
    fun theServiceScreensReportAnUnreachableServer() = StandIns.serverDown {
        for (screen in listOf(MenuEntradaSalidaActivity::class.java, MenuEntradaSalidaDescansoActivity::class.java,
                MisClientesActivity::class.java, ClienteDetailActivity::class.java)) {
            ShadowToast.reset()
            // The same idCliente extra is passed to all four screens, and each must show the
            // connection failure.
            App().start(Intent(context, screen).putExtra("idCliente", 1))
            StandIns.until { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Error Failed to connect to localhost/127.0.0.1:8079", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun searchFiltersByIdAndNameAndNoMatchShowsTheWholeList() {
        app.start(Intent(context, MisClientesActivity::class.java))
        waitFor("Plaza Reforma")
        // Uppercase HOSP matches the hospital's name, so the search ignores case.
        search(R.id.cliente_search, "HOSP")
        StandIns.until { "Plaza Reforma" !in rows() }
        assertEquals(listOf("2", "Hospital San José"), rows())
        search(R.id.cliente_search, "zzz")
        StandIns.until { "Plaza Reforma" in rows() }
        // A query that matches nothing restores the whole list; sets are compared, so order is not
        // checked.
        assertEquals(setOf("1", "Plaza Reforma", "2", "Hospital San José"), rows().toSet())

        // A separate App for the posts screen, whose list is searched by post id; 101 leaves just
        // that post.
        App().also { posts ->
            posts.start(Intent(context, MisPuestosActivity::class.java).putExtra("idUbicacion", 10))
            val list = posts.current.findViewById<RecyclerView>(R.id.recyclerLista)
            StandIns.until { "Recepción" in App.texts(list) }
            posts.current.findViewById<SearchView>(R.id.puestoSearch).setQuery("101", false)
            StandIns.until { "Recepción" !in App.texts(list) }
            assertEquals(listOf("101", "Acceso principal"), App.texts(list))
        }
    }

    @Test
    fun offlineTheClientListComesFromTheLastOnlineList() {
        app.start(Intent(context, MisClientesActivity::class.java))
        // The first, online load is what the offline start falls back on.
        waitFor("Plaza Reforma")
        app.current.finish(); app.settle()

        // With no active network, the app reports no connection and then shows the earlier list.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.start(Intent(context, MisClientesActivity::class.java))
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        waitFor("Plaza Reforma")
        assertEquals(setOf("1", "Plaza Reforma", "2", "Hospital San José"), rows().toSet())
    }
}
