/*
 * Drives the event-log screens end to end under Robolectric. Each test seeds the shared
 * preferences that a chosen service leaves behind and starts a screen through App. It then taps
 * through to AgregaEntradaBitacora and checks two things: the row the log list shows and what the
 * server returns for that log over HTTP. The @Before step makes every screen start with a
 * reachable server, an online device and a stored token. The helpers build on each other: add
 * fills and saves the form, and addAndReturn waits for the saved dialog, dismisses it and polls
 * rows until the new entry appears.
 */
package mx.ve360.movil.faceit

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.activity.AgregaEntradaBitacora
import mx.ve360.movil.faceit.activity.BitacoraChklistActivity
import mx.ve360.movil.faceit.activity.BitacoraUbicacionActivity
import mx.ve360.movil.faceit.activity.MenuAsistenciaActivity
import mx.ve360.movil.faceit.activity.MisChklistActivity
import mx.ve360.movil.faceit.activity.PhotoReelAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogsTest {
    /**
     * Read through a getter, so each access asks RuntimeEnvironment for the application again.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The default preferences file, where service() writes and the log screens read client and
     * location.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * One App per test instance; every helper looks its views up on app.current, the activity on
     * top.
     */
    private val app = App()

    @Before
    fun loggedIn() {
        // The server comes first, then the online state and the token, so every screen a test
        // starts has all three in place.
        StandIns.server()
        StandIns.online(context)
        AccessToken.set(context, "token")
    }

    // The service as ClienteDetailActivity stores it (the client's name by MisClientesActivity).
    private fun service(idUbicacion: Int, nombreUbicacion: String) = prefs.edit().putInt("id_cliente", 1)
        .putInt("id_ubicacion", idUbicacion).putString("nombre_cliente", "Plaza Reforma")
        .putString("nombre_ubicacion", nombreUbicacion).commit()

    /**
     * Settles after the tap, so a screen the tap opens is already app.current when the next lookup
     * runs.
     */
    private fun click(id: Int) { app.current.findViewById<View>(id).performClick(); app.settle() }
    private fun text(id: Int) = app.current.findViewById<TextView>(id).text.toString()
    /**
     * Minute precision in the same dd-MM-yyyy HH:mm pattern the test expects in a row's date cell.
     */
    private fun now() = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())

    /** The rows the list on top shows, each as its texts. */
    private fun rows(): List<List<String>> {
        // Advances the main looper 100 ms so posted adapter updates bind before the children are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = app.current.findViewById<RecyclerView>(R.id.recyclerLista)
        // Reads only the laid-out children, so these are the rows on screen, not every item in the
        // adapter.
        return (0 until list.childCount).map { App.texts(list.getChildAt(it)) }
    }

    /** From a log: "add", waits for the event types, picks [type], fills the fields and taps Guardar. */
    private fun add(type: String, description: String, amount: String = "") {
        click(R.id.btnAgregaBitacora)
        assertTrue(app.current is AgregaEntradaBitacora)
        val types = app.current.findViewById<Spinner>(R.id.tipoEvento)
        // The spinner only gets its adapter once the event types arrive, so the selection must
        // wait for it.
        StandIns.until { types.adapter != null }
        // first throws if [type] is not among the items, which fails the test at this line.
        types.setSelection((0 until types.count).first { types.getItemAtPosition(it) == type })
        // The default empty amount leaves monto blank, as the checklist test does.
        app.current.findViewById<EditText>(R.id.monto).setText(amount)
        app.current.findViewById<EditText>(R.id.descripcionEvento).setText(description)
        click(R.id.btnGuardar)
    }

    /** Saves as [add], takes the server's message, and returns the row the log then shows for [description]. */
    private fun addAndReturn(type: String, description: String, amount: String = ""): Pair<List<String>, Set<String>> {
        // Taken before saving, and again after the dialog shows, so both minutes the save may fall
        // in are known.
        val before = now()
        add(type, description, amount)
        StandIns.until { Ui.dialog?.isShowing == true }
        // If the save crosses a minute boundary, the row may show either minute, so both are
        // accepted.
        val times = setOf(before, now())
        assertTrue(Ui.dialogText().contains("Entrada de bitácora guardada"))
        // Dismisses the saved dialog and settles, which returns to the log screen.
        Ui.press(); app.settle()
        var row: List<String>? = null
        // The list shows a description cut to 30 characters plus "...", and a cell must equal that
        // exactly. For example, "Cambio de chapa en la caseta de cobro" (37 characters) becomes
        // "Cambio de chapa en la caseta d...".
        StandIns.until { row = rows().firstOrNull { it.contains(description.take(30) + "...") }; row != null }
        return row!! to times
    }

    @Test
    fun locationLogShowsAnAddedEventWithItsDate() {
        // Location 11 is the one whose log is read back over HTTP at the end.
        service(11, "Estacionamiento")
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        click(R.id.btnEventos)
        assertTrue(app.current is BitacoraUbicacionActivity)
        // The header joins client and location names with a single space.
        assertEquals("Plaza Reforma Estacionamiento", text(R.id.tvServicio))

        val (row, times) = addAndReturn("Gasto", "Cambio de chapa en la caseta de cobro", "350")
        assertTrue(app.current is BitacoraUbicacionActivity)
        // Cell 0 holds the event type and cell 2 the date.
        assertEquals("Gasto", row[0])
        assertTrue(row[2] in times)
        // The amount typed as "350" must reach the server as the JSON number 350, not as a quoted
        // string.
        assertTrue(URL("http://127.0.0.1:8079/api/eventos/11/bitacora").readText().contains("\"monto\":350"))
    }

    @Test
    fun checklistLogOfTheTappedChecklistShowsAnAddedEvent() {
        // The patrol round's earlier steps: the service, the patroller, the round, and the face step's user.
        service(10, "Torre A")
        // Preferences the patrol round's earlier screens would have written before the checklist
        // list opens.
        prefs.edit().putString("nombre_rondinero", "Rondinero Torre A").putString("nombre_rondin", "Pisos 1 a 5")
            .putString("idUsuarioBitacoraChklist", "G001").putString("aliasRondin", "RTA-01").commit()
        app.start(Intent(context, MisChklistActivity::class.java).putExtra("aliasRondin", "RTA-01").putExtra("idUsuario", "G001"))
        // The server lists two checklists for this round; only then is the list complete enough to
        // tap.
        StandIns.until { rows().size == 2 }
        val list = app.current.findViewById<RecyclerView>(R.id.recyclerLista)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Extintores" in App.texts(it) }.performClick()
        app.settle()
        assertTrue(app.current is BitacoraChklistActivity)
        // On the checklist log, the header joins patroller, round and checklist with "  :  ".
        assertEquals("Rondinero Torre A  :  Pisos 1 a 5  :  Extintores", text(R.id.tvServicio))

        val (row, times) = addAndReturn("Puerta abierta", "Gabinete del extintor del piso 3 sin sello")
        assertTrue(app.current is BitacoraChklistActivity)
        assertEquals("Puerta abierta", row[0])
        assertTrue(row[2] in times)
        // The entry on the server records G001 as its causer_id.
        assertTrue(URL("http://127.0.0.1:8079/api/chklist/9001/bitacora").readText().contains("\"causer_id\":\"G001\""))
    }

    @Test
    fun addAsksForTheDescriptionAndShowsTheServersRefusal() {
        service(99, "Bodega cerrada")  // a location the server no longer knows
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        click(R.id.btnEventos)
        StandIns.until { ShadowToast.shownToastCount() == 2 }  // loaded in onCreate and in onResume
        // Both loads show the server's 404 as "Error 404".
        assertEquals("Error 404", ShadowToast.getTextOfLatestToast())

        // With an empty description, Guardar is refused with the required-fields toast.
        add("Novedad", "")
        assertEquals("Los campos son requeridos.", ShadowToast.getTextOfLatestToast())
        app.current.findViewById<EditText>(R.id.descripcionEvento).setText("Vidrio roto en el acceso")
        click(R.id.btnGuardar)
        // The server refuses the save with its own message, shown as a toast.
        StandIns.until { ShadowToast.getTextOfLatestToast() == "Ubicación no encontrada" }
        assertTrue(app.current is AgregaEntradaBitacora)
        // A refused save leaves the form open and not finishing, so the typed description survives
        // for another try.
        assertFalse(app.current.isFinishing)
    }

    @Test
    fun aVideoTakenWhileAndroidMadeTheEntryAnewIsStillUploaded() {
        val camera = ComponentName("com.example.camera", "com.example.camera.Video")
        // Registers a camera activity for ACTION_VIDEO_CAPTURE with the default category, so the
        // video button's intent resolves to something.
        shadowOf(context.packageManager).addActivityIfNotPresent(camera)
        shadowOf(context.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Built directly with tipoBitacora and idEntity extras, skipping the menus.
        val entry = Robolectric.buildActivity(AgregaEntradaBitacora::class.java,
            Intent(context, AgregaEntradaBitacora::class.java).putExtra("tipoBitacora", "Ubicacion").putExtra("idEntity", 11)).setup()
        entry.get().findViewById<View>(R.id.btnVideo).performClick()
        val request = shadowOf(entry.get()).nextStartedActivityForResult
        // recreate() rebuilds the activity before the result arrives, as Android may do to a
        // screen in the background. The result is delivered to the new instance, whose reel must
        // still upload the video.
        shadowOf(entry.recreate().get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        val reel = entry.get().findViewById<RecyclerView>(R.id.photoReelRecyclerView).adapter as PhotoReelAdapter
        StandIns.until { reel.fotoItemList.any { it.uploaded } }
        // The first reel item's path must be an .mp4.
        assertTrue(reel.fotoItemList[0].s3Path.endsWith(".mp4"))
    }

    @Test
    fun logsAndChecklistsReportAnUnreachableServer() {
        service(11, "Estacionamiento")
        StandIns.serverDown {
            // The logs load in onCreate and in onResume, the checklists once.
            for ((screen, loads) in listOf(BitacoraUbicacionActivity::class.java to 2, BitacoraChklistActivity::class.java to 2,
                    MisChklistActivity::class.java to 1)) {
                // Resets the toasts for each screen so the count below counts only that screen's
                // loads.
                ShadowToast.reset()
                app.start(Intent(context, screen).putExtra("aliasRondin", "RTA-01"))
                // Waits for exactly one failure toast per load: two for the log screens, one for
                // the checklists.
                StandIns.until { ShadowToast.shownToastCount() == loads }
                // The message must start with "Error Failed to connect"; on failure, the actual
                // toast text is the assertion's message.
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error Failed to connect"))
                // A failed load keeps the user on the screen instead of closing it.
                assertTrue(screen.isInstance(app.current))
            }
        }
    }
}
