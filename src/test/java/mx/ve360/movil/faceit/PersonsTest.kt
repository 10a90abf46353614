package mx.ve360.movil.faceit

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.activity.ActualizarUsuarioActivity
import mx.ve360.movil.faceit.activity.AgregarUsuarioActivity
import mx.ve360.movil.faceit.activity.LivePreviewActivity
import mx.ve360.movil.faceit.activity.MisPuestosActivity
import mx.ve360.movil.faceit.activity.MisUsuariosActivity
import mx.ve360.movil.faceit.activity.UserScheduleActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")  // a tall screen, so the list shows every person that other tests add too
class PersonsTest {
    /**
     * A getter, so every access returns the application of the current Robolectric environment
     * instead of a value captured when the test object was built.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app = App()

    /**
     * Both `created` and `onServer` talk to this server, so it must be up before any test step
     * runs.
     */
    @Before
    fun startServer() = StandIns.server()

    /**
     * The id is resolved on the activity that is current at the moment of the call, so the same id
     * reads the new screen after a navigation.
     */
    private fun <T : View> view(id: Int): T = app.current.findViewById(id)
    /**
     * Settles after the click so that a screen opened or closed by the click is already
     * `app.current` when the caller asserts, as `pickMatriz` does right after tapping.
     */
    private fun click(id: Int) = view<View>(id).performClick().also { app.settle() }
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * Row texts in display order; a one-person result reads as header, id, name, for example ID,
     * G002 and then the name.
     */
    private fun rows(): List<String> = App.texts(view<RecyclerView>(R.id.recyclerLista))
    private fun tapRow(text: String) {
        // Only attached children are searched, so rows below the visible area are never found; the
        // tall-screen qualifier on the class keeps every row laid out.
        fun find() = view<RecyclerView>(R.id.recyclerLista).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in App.texts(it) }
        }
        // The list fills asynchronously, so the row is searched again until it appears, and the
        // row view itself is clicked rather than its text.
        StandIns.until { find() != null }
        find()!!.performClick(); app.settle()
    }
    private fun dialog(): String { StandIns.until { Ui.dialog?.isShowing == true }; return Ui.dialogText() }
    /**
     * Null until a toast is shown; tests that check several toasts call ShadowToast.reset() first,
     * so null then means none since the reset.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Logs in as guardia (scope: client 1) on the log-in screen, then Personas on the main menu; [query] searches. */
    private fun persons(query: String? = null) {
        // The device is marked online first, so the log-in goes to the server and not to the saved
        // offline user.
        StandIns.online(context)
        app.launch()
        type(R.id.editTextName, "guardia"); type(R.id.editTextPassword, "guardia123")
        click(R.id.buttonLogin)
        // A successful log-in finishes its activity; that is the signal to wait for before the
        // main menu is launched explicitly.
        StandIns.until { app.current.isFinishing }
        app.settle(); app.launch()
        click(R.id.btnPersonas)
        // Waiting for any row ensures the list screen is current and has loaded before a search is
        // typed.
        StandIns.until { rows().isNotEmpty() }
        // submit is false, so the list filters as the text is typed; the wait ends only when the
        // query itself appears as a row, which means the filtered result has arrived.
        query?.let { view<SearchView>(R.id.user_search).setQuery(it, false); StandIns.until { it in rows() } }
    }

    /**
     * Creates the person through the API and skips the UI; runBlocking is needed because await
     * suspends, and the `!!`s fail the test at once if there is no body or no id.
     */
    private fun created(nombre: String) = runBlocking {
        RetrofitSingleton.usuariosApi.postCreatePersonAsync(PersonData(null, nombre, "1", "1", "1", "10"))
            .await().body()!!.usuario.id_usuario!!
    }

    /** The person as the server now holds it (GET api/persons). */
    private fun onServer(id: String): JSONObject {
        // Sends the token stored at log-in, so this works only after a log-in or a test setup has
        // set AccessToken.
        val http = URL("http://127.0.0.1:8079/api/persons").openConnection() as HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer ${AccessToken.get(context)}")
        val data = JSONObject(http.inputStream.reader().readText()).getJSONArray("data")
        // `first` throws when no entry has the id, which fails the test as well.
        return (0 until data.length()).map { data.getJSONObject(it) }.first { it.getString("id_usuario") == id }
    }

    /** Ubicación matriz: client Plaza Reforma (1), location Estacionamiento (11); the posts screen is closed. */
    private fun pickMatriz(id: Int) {
        // Client first, then location; the location tap must land on the posts screen, and closing
        // that screen returns to the form, where the server later records client 1 and location
        // 11.
        click(id)
        tapRow("Plaza Reforma"); tapRow("Estacionamiento")
        assertTrue(app.current is MisPuestosActivity)
        click(R.id.btnCerrar)
    }

    /**
     * Opens the edit screen directly with the extras it reads, so no log-in or list is needed.
     */
    private fun edit(id: String, nombre: String) = Intent(context, ActualizarUsuarioActivity::class.java)
        .putExtra("idUsuario", id).putExtra("nombre", nombre).putExtra("tipoUsuario", "1").putExtra("stUsuario", "1")

    /**
     * The spinner's items load asynchronously, so a selection made before the adapter is set would
     * have nothing to select; position 1 saves tipo_usuario "2" and position 2 saves "3", per the
     * tests below.
     */
    private fun chooseType(position: Int) = view<Spinner>(R.id.spTipoUsuario).let {
        StandIns.until { it.adapter != null }
        it.setSelection(position); StandIns.until { true }
    }

    @Test
    fun listShowsOnlyTheScopesPersonsSearchesAndATapOpensThePerson() {
        persons()
        assertTrue("Juan Pérez López" in rows())
        // Only persons of client 1 are listed because that is guardia's only scope.
        assertFalse("Carlos Hernández Soto" in rows())  // client 2, not in guardia's scopes
        assertFalse("Ana Torres Vega" in rows())  // client 3

        // The lowercase query still matches a name written with a capital G, so the filter ignores
        // case.
        view<SearchView>(R.id.user_search).setQuery("garcía", false)
        // Waits for a row that must disappear, because filtering is asynchronous; only then is the
        // exact result compared.
        StandIns.until { "Juan Pérez López" !in rows() }
        assertEquals(listOf("ID", "G002", "María García Ruiz"), rows())
        tapRow("María García Ruiz")
        assertTrue(app.current is ActualizarUsuarioActivity)
        assertEquals("G002", view<EditText>(R.id.etIdUsuario).text.toString())
        assertEquals("María García Ruiz", view<EditText>(R.id.etNombre).text.toString())
        // The spinner's selection is set after its items load, so the test waits for it instead of
        // reading it at once.
        StandIns.until { view<Spinner>(R.id.spTipoUsuario).selectedItem == "Guardia" }
        assertTrue(view<SwitchMaterial>(R.id.swInactivarUsuario).isChecked)
    }

    @Test
    fun newPersonIsSavedWithTypeAndMatrizThenEnrollmentUnlocksAndTheListShowsIt() {
        persons()
        click(R.id.btnAgregaUsuario)
        assertTrue(app.current is AgregarUsuarioActivity)
        chooseType(1)  // Supervisor
        type(R.id.etNombre, "Lucía Fernández")
        pickMatriz(R.id.tvUbicacionMatriz)
        assertTrue(app.current is AgregarUsuarioActivity)
        // Enrollment stays disabled until the person has been saved.
        assertFalse(view<View>(R.id.btnEnrollFace).isEnabled)
        click(R.id.btnGuardar)
        // The app fills the id field itself on save; a matching id looks like AR0a1b2c3d-4e: AR,
        // eight hex digits, a dash, two hex digits.
        val id = view<EditText>(R.id.etIdUsuario).text.toString()
        assertTrue(id, Regex("AR[0-9a-f]{8}-[0-9a-f]{2}").matches(id))
        assertTrue(dialog().startsWith("Persona Lucía Fernández creada con id $id"))
        Ui.press()
        assertTrue(view<View>(R.id.btnEnrollFace).isEnabled)
        // After a save, Save is disabled and enrollment is enabled, so the same person cannot be
        // created twice from this form.
        assertFalse(view<View>(R.id.btnGuardar).isEnabled)
        onServer(id).let { p ->
            assertEquals(listOf("2", "1", "1", "11"), listOf("tipo_usuario", "st_usuario", "id_cliente", "id_ubicacion").map(p::getString))
        }

        // Closing returns to the list, and the new person turns up there only because the list is
        // loaded again.
        click(R.id.btnCerrar)
        assertTrue(app.current is MisUsuariosActivity)
        view<SearchView>(R.id.user_search).setQuery("Lucía", false)
        StandIns.until { listOf("ID", id, "Lucía Fernández") == rows() }
    }

    @Test
    fun newPersonNeedsANameAndAnIdNotTaken() {
        StandIns.online(context)
        // Started directly, without log-in; the missing-name check runs without the server, so its
        // toast is asserted with no wait.
        app.start(Intent(context, AgregarUsuarioActivity::class.java))
        chooseType(0)
        click(R.id.btnGuardar)
        assertEquals("Por favor capture todos los campos requeridos", toast())

        type(R.id.etIdUsuario, "G001"); type(R.id.etNombre, "Otra Persona")
        click(R.id.btnGuardar)
        // The duplicate-id check needs the server's answer, so the test waits, and afterwards Save
        // stays enabled for another try.
        StandIns.until { toast() == "El id de usuario G001 ya existe" }
        assertTrue(view<View>(R.id.btnGuardar).isEnabled)
    }

    @Test
    fun editSavesNameTypeActiveFlagAndMatrizAndTheListShowsTheNewName() {
        val id = created("Tomás Ibarra")
        persons("Tomás Ibarra")
        tapRow("Tomás Ibarra")
        chooseType(2)  // Rondinero
        type(R.id.etNombre, "Tomás Ibarra Luna")
        // One click on the switch makes the server store st_usuario "0" for this new person.
        view<SwitchMaterial>(R.id.swInactivarUsuario).performClick()
        pickMatriz(R.id.tvUbicacionMatrizOnActualizarUsuario)
        assertTrue(app.current is ActualizarUsuarioActivity)
        click(R.id.btnGuardar)
        assertTrue(dialog().startsWith("Persona Tomás Ibarra Luna actualizada"))
        Ui.press()
        // Expected saved values: the new name, type "3" from spinner position 2, status "0",
        // client 1 and location 11.
        onServer(id).let { p ->
            assertEquals(listOf("Tomás Ibarra Luna", "3", "0", "1", "11"),
                listOf("nombre", "tipo_usuario", "st_usuario", "id_cliente", "id_ubicacion").map(p::getString))
        }

        click(R.id.btnCerrar)
        view<SearchView>(R.id.user_search).setQuery("Tomás", false)
        StandIns.until { listOf("ID", id, "Tomás Ibarra Luna") == rows() }
    }

    @Test
    fun enrollmentWaitsForThePrivacyNoticeWhoseLinkOpensTheBrowser() {
        StandIns.online(context)
        val edit = app.start(edit("G001", "Juan Pérez López"))
        // Without the privacy notice accepted, enrollment shows a notice and starts no activity.
        edit.findViewById<View>(R.id.btnEnrollFace).performClick()
        assertTrue(dialog().startsWith("Favor de aceptar el Aviso de Privacidad"))
        assertNull(shadowOf(edit).nextStartedActivity)
        Ui.press()

        edit.findViewById<View>(R.id.checkboxAvisoPrivacidad).performClick()
        assertTrue(dialog().startsWith("Aviso de privacidad"))
        Ui.press()  // Leer Aviso
        // nextStartedActivity removes the intent it returns, so the next call sees only intents
        // started after this one.
        shadowOf(edit).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://www.empresa.example/politicadeprivacidad", it.dataString)
        }
        // Once the checkbox is accepted, enrollment opens the live preview with the person's id.
        edit.findViewById<View>(R.id.btnEnrollFace).performClick()
        shadowOf(edit).nextStartedActivity.let {
            assertEquals(LivePreviewActivity::class.java.name, it.component!!.className)
            assertEquals("G001", it.getStringExtra("idUsuario"))
        }
    }

    @Test
    fun scheduleKeepsThePickedTimesAndTheDaysLeftChecked() {
        val id = created("Elena Ríos")
        persons("Elena Ríos")
        tapRow("Elena Ríos")
        // The schedule field asks for two times in turn, entry then exit, and opens the schedule
        // screen only after both.
        click(R.id.tvUserScheduleOnActualizarUsuario)
        for ((hour, minute) in listOf(8 to 5, 16 to 30)) {
            (Ui.dialog as TimePickerDialog).updateTime(hour, minute)
            Ui.press(); app.settle()
        }
        assertTrue(app.current is UserScheduleActivity)
        // Wednesday is clicked twice, so it ends unchecked; only Monday and Friday are saved,
        // stored as "1" and "5".
        listOf(R.id.checkbox_monday, R.id.checkbox_wednesday, R.id.checkbox_friday, R.id.checkbox_wednesday).forEach(::click)
        click(R.id.btnSaveSchedule)
        assertTrue(dialog().startsWith("Horario guardado para Elena Ríos"))
        Ui.press(); app.settle()
        assertTrue(app.current is ActualizarUsuarioActivity)

        val horario = onServer(id).getJSONObject("horario")
        // The times come back as 08:05:00 and 16:30:00, padded and with seconds, and the days as a
        // JSON array of strings.
        assertEquals(listOf("08:05:00", "16:30:00", "[\"1\",\"5\"]"),
            listOf(horario.getString("hora_entrada"), horario.getString("hora_salida"), horario.getJSONArray("selected_days").toString()))
    }

    @Test
    fun anUnreachableServerIsReportedOnTheListAndOnTheNewAndEditScreens() {
        StandIns.online(context)
        StandIns.serverDown {
            for (screen in listOf(Intent(context, MisUsuariosActivity::class.java),
                    Intent(context, AgregarUsuarioActivity::class.java), edit("G001", "Juan Pérez López"))) {
                // The reset keeps a toast from the previous screen from ending this screen's wait.
                ShadowToast.reset()
                app.start(screen)
                StandIns.until { toast() != null }
                assertTrue(toast(), toast()!!.startsWith("Exception"))
            }
        }
    }

    @Test
    fun aScreenClosedWhileItSavesShowsNoDialogAfterwards() {
        val id = created("Rosa Medina")
        persons("Rosa Medina")
        tapRow("Rosa Medina")
        chooseType(0)
        type(R.id.etNombre, "Rosa Medina Luna")
        // The save is sent and the screen is closed while the server is slow; the server still
        // records the new name.
        StandIns.serverSlow { view<View>(R.id.btnGuardar).performClick(); click(R.id.btnCerrar) }
        StandIns.until { onServer(id).getString("nombre") == "Rosa Medina Luna" }

        // The schedule screen is opened directly with only the person's id.
        app.start(Intent(context, UserScheduleActivity::class.java).putExtra("idUsuario", id))
        StandIns.serverSlow { view<View>(R.id.btnSaveSchedule).performClick(); click(R.id.btnCerrar) }
        StandIns.until { onServer(id).has("horario") }
        // This wait is expected to time out when no dialog appears, so its failure is caught and
        // the real check is the assertion below.
        runCatching { StandIns.until(1) { Ui.dialog != null } }
        assertNull(Ui.dialog?.let { Ui.dialogText() })
    }
}
