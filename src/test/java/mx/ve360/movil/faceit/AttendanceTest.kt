package mx.ve360.movil.faceit

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.azure.storage.CloudStorageAccount
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.EntradaRostroBitacora
import mx.ve360.movil.api.data.MediaObject
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.activity.FaceitActivity
import mx.ve360.movil.faceit.activity.MenuAsistenciaActivity
import mx.ve360.movil.faceit.activity.MenuEntradaSalidaActivity
import mx.ve360.movil.faceit.activity.MenuEntradaSalidaDescansoActivity
import mx.ve360.movil.faceit.activity.MisClientesActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

/**
 * The device and the person of the attendance tests (NoteTest uses it too): María García Ruiz (G002), whose face
 * is a large light oval centred on a dark ground (other tests draw other faces), enrolled as the app enrolls
 * (the JPEG of the frame in blob storage, then api/faceit/enroll); the service Plaza Reforma - Torre A chosen as
 * ClienteDetailActivity stores it; the device 20 m north of the location.
 */
object Attendance {
    const val ID = "G002"
    const val NAME = "María García Ruiz"
    /**
     * The location's coordinates. device() also stores them as latitud_bd/longitud_bd, and at()
     * offsets the device from them.
     */
    private const val LAT = 19.427
    private const val LNG = -99.1677
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** A 640×480 NV21 camera frame: a light oval face on a dark ground, two dark eyes if [eyes]. */
    fun frame(eyes: Boolean, cx: Int = 320, rx: Int = 290, ry: Int = 215) = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }.also {
        // A disc of radius 25 (25² = 625) on row 150. With the defaults the two eye centres are at
        // x = 320 ± 290/3, that is 224 and 416.
        fun eye(x: Int, y: Int, ex: Int) = (x - ex) * (x - ex) + (y - 150).toDouble().pow(2) <= 625
        for (y in 0 until 480) for (x in 0 until 640) {
            val face = ((x - cx) / rx.toDouble()).pow(2) + ((y - 240) / ry.toDouble()).pow(2) <= 1
            val dark = eyes && (eye(x, y, cx - rx / 3) || eye(x, y, cx + rx / 3))
            // Luma 30 for the ground and the eyes, 200 inside the oval, so the face is a bright
            // region with two dark holes when eyes is true.
            it[y * 640 + x] = (if (!face || dark) 30 else 200).toByte()
        }
    }

    /**
     * Order matters: the server has to be running and the token set before enroll() posts to it,
     * and the preferences are committed before any screen reads the chosen service.
     */
    fun device() {
        StandIns.server()
        StandIns.online(context)
        AccessToken.set(context, "token")
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Two cameras are registered, back at index 0 and front at index 1, so the camera screen
        // finds a camera with either facing.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        at(20)
        // commit() writes synchronously, so the client 1 / location 10 service and its coordinates
        // are in place before the first screen starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("id_cliente", 1).putInt("id_ubicacion", 10)
            .putString("nombre_cliente", "Plaza Reforma").putString("nombre_ubicacion", "Torre A")
            .putString("latitud_bd", "$LAT").putString("longitud_bd", "$LNG").commit()
        enroll()
    }

    /** The device's position: [metres] north of the location. */
    fun at(metres: Int) = shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT + metres / 111_195.0; longitude = LNG; time = System.currentTimeMillis() })

    /** The JPEG the camera screen makes of [frame] (gray: NV21 chroma 128), uploaded and enrolled for María. */
    private fun enroll() {
        val luma = frame(eyes = true)
        // Expands each luma byte into an opaque gray ARGB pixel, for example 200 (0xC8) becomes
        // 0xFFC8C8C8. This matches the JPEG the camera screen is expected to make from a frame
        // whose chroma is 128.
        val pixels = IntArray(640 * 480) { (luma[it].toInt() and 0xff).let { y -> (0xff shl 24) or (y shl 16) or (y shl 8) or y } }
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }.toByteArray()
        // Uploads to the "faceit" container as rostro-G002.jpg, and 335 builds the same name onto
        // blob_base_url, so the enroll request points at the bytes just stored.
        CloudStorageAccount.parse(context.getString(R.string.blob_connection_string)).createCloudBlobClient()
            .getContainerReference("faceit").getBlockBlobReference("rostro-$ID.jpg").uploadFromByteArray(jpeg, 0, jpeg.size)
        val url = context.getString(R.string.blob_base_url) + "rostro-$ID.jpg"
        val response = runBlocking {
            RetrofitSingleton.faceitApi.postEntradaBitacoraRostroAsync(
                EntradaRostroBitacora("Enroll", "Enroll", ID, listOf(MediaObject(url)))).await()
        }
        // check throws IllegalStateException with the server's error body, so setup fails at once
        // instead of later at a recognition step.
        check(response.isSuccessful) { response.errorBody()!!.string() }
    }

    /** The camera screen on top sees a face blink (eyes open, closed, open); waits for a dialog or a toast. */
    fun blink(app: App, cx: Int = 320, rx: Int = 290, ry: Int = 215) {
        // Resetting the toast first keeps a toast from an earlier step from ending the final wait.
        ShadowToast.reset()
        // The cast fails unless the camera screen is the current activity.
        val camera = (app.current as FaceitActivity).cameraSource.camera
        // The eye sequence is open, closed, open, each frame delivered through the camera's
        // preview callback.
        for (eyes in listOf(true, false, true)) {
            shadowOf(camera).invokePreviewCallback(frame(eyes, cx, rx, ry))
            StandIns.until { true }
        }
        // Waits with a larger limit of 30 than the plain until, for either outcome: a showing
        // dialog or any toast.
        StandIns.until(30) { Ui.dialog?.isShowing == true || ShadowToast.getTextOfLatestToast() != null }
    }

    fun tap(app: App, text: String) {
        val list = app.current.findViewById<RecyclerView>(R.id.recyclerLista)
        // Waits until the list shows the text, since its rows come from the server.
        StandIns.until { text in App.texts(list) }
        // A depth-first search for the first TextView whose text equals the argument exactly. The
        // !! below throws if the text seen by App.texts is not held by a TextView.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(list)!!
        // Climbs from the TextView to the list's direct child, so the click lands on the whole row
        // view.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick(); app.settle()
    }

    fun click(app: App, id: Int) = app.current.findViewById<View>(id).performClick().also { app.settle() }

    /** What the server holds for María (GET api/asistencias/G002): her attendances ("data") and notes ("bitacora"). */
    fun onServer(): JSONObject = JSONObject(URL("http://127.0.0.1:8079/api/asistencias/$ID").readText())

    /**
     * Takes the last element of "data" and throws JSONException when the array is empty.
     */
    fun lastAttendance(): JSONObject = onServer().getJSONArray("data").let { it.getJSONObject(it.length() - 1) }
}

// J3, J4, J5: clock in/out, extra shift, presence and breaks by face from the attendance menu.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app = App()

    /**
     * Runs before every test, so each one starts from the same device, service and enrolled face.
     */
    @Before
    fun setUp() = Attendance.device()

    /**
     * Written to the "PREFERENCES" file as strings: "1" turns the fence on, and the distance is
     * given in metres. The default fix is 20 m away, so fence(50) lets it through; at(1000) with
     * fence(50) is refused, while fence(1500) admits the same position.
     */
    private fun fence(metres: Int) = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
        .putString("switchCercoGPS", "1").putString("distanciaCercoGPS", "$metres").commit()

    /** Attendance menu ▸ [menu] ▸ post Recepción ▸ [action]: the camera screen; then María blinks. */
    private fun face(menu: Int, action: Int) {
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        Attendance.click(app, menu)
        Attendance.tap(app, "Recepción")
        Attendance.click(app, action)
        assertTrue(app.current is FaceitActivity)
        Attendance.blink(app)
    }

    /**
     * Five integer fields, then the latitude rounded to four places and the longitude as stored.
     * For example 19.42717986 becomes round(194271.7986) / 1e4 = 19.4272.
     */
    private fun attendance(): List<Any> = Attendance.lastAttendance().let { a ->
        listOf("status", "tipo_incidencia", "id_cliente", "id_ubicacion", "id_puesto").map(a::getInt) +
            Math.round(a.getDouble("lat") * 1e4) / 1e4 + a.getDouble("lng")
    }

    @Test
    fun clockInInsideTheFenceGreetsThePersonAndRecordsTheAttendance() {
        fence(50)
        face(R.id.btnAsistencia, R.id.btnEntrada)
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Bienvenido ${Attendance.NAME}"))
        // Status 1 (entry), incident type 1, client 1 and location 10 from the preferences, post
        // 100, and the position of the 20 m fix.
        assertEquals(listOf(1, 1, 1, 10, 100, 19.4272, -99.1677), attendance())
        Ui.press(); app.settle()
        assertTrue(app.current is MenuEntradaSalidaActivity)
    }

    @Test
    fun clockOutSaysGoodbye() {
        face(R.id.btnAsistencia, R.id.btnSalida)
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Hasta luego ${Attendance.NAME}"))
        // Same record as the entry except status 2.
        assertEquals(listOf(2, 1, 1, 10, 100, 19.4272, -99.1677), attendance())
    }

    @Test
    fun extraShiftIsRecordedWhenThePersonConfirms() {
        face(R.id.btnTurnoExtra, R.id.btnEntrada)
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Bienvenido ${Attendance.NAME}"))
        // The extra shift is stored only after the dialog is confirmed. The count is taken before
        // pressing, and the test then polls until it grows.
        val before = Attendance.onServer().getJSONArray("data").length()
        Ui.press(); app.settle()
        StandIns.until { Attendance.onServer().getJSONArray("data").length() > before }
        // Incident type 12 marks the extra shift; the other fields match an ordinary entry.
        assertEquals(listOf(1, 12, 1, 10, 100, 19.4272, -99.1677), attendance())
        assertTrue(app.current is MenuEntradaSalidaActivity)
    }

    @Test
    fun breakStartIsRecordedAndTheCameraCloses() {
        face(R.id.btnPresenciaDescanso, R.id.btnEntrada)
        // The expected text contains two spaces after the comma.
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Inicio de descanso registrado,  ${Attendance.NAME}"))
        val before = Attendance.onServer().getJSONArray("data").length()
        Ui.press()
        StandIns.until { app.current.isFinishing }
        app.settle()
        assertTrue(app.current is MenuEntradaSalidaDescansoActivity)
        // Exactly one new record, with status 5 for the start of a break.
        assertEquals(before + 1, Attendance.onServer().getJSONArray("data").length())
        assertEquals(listOf(5, 1, 1, 10, 100, 19.4272, -99.1677), attendance())
    }

    @Test
    fun outsideTheFenceOrWithoutAServiceTheMenuStops() {
        // Moves the fix 1000 m north before the menu starts, so the distance in the toast reads
        // 1000.
        Attendance.at(1000)
        fence(50)
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        Attendance.click(app, R.id.btnAsistencia)
        assertEquals("Permiso denegado estas a 1000 metros", ShadowToast.getTextOfLatestToast())
        assertTrue(Ui.dialogText().contains(context.getString(R.string.fuerarango)))
        assertTrue(app.current is MenuAsistenciaActivity)

        fence(1500)
        Attendance.click(app, R.id.btnPresenciaDescanso)
        assertEquals("Permiso concedido estas a 1000 metros", ShadowToast.getTextOfLatestToast())
        assertTrue(app.current is MenuEntradaSalidaDescansoActivity)
        // Closes the break menu so that app.current is again the attendance menu that the next
        // click uses.
        app.current.finish(); app.settle()

        // With the fence off and id_ubicacion removed, the menu asks for a service instead of
        // checking distance. Confirming the dialog opens the client list.
        context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putString("switchCercoGPS", "0").commit()
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("id_ubicacion").commit()
        Attendance.click(app, R.id.btnAsistencia)
        assertTrue(Ui.dialogText().startsWith("Seleccionar Cliente y Ubicación (Servicio no seleccionado)"))
        Ui.press(); app.settle()
        assertTrue(app.current is MisClientesActivity)
    }

    @Test
    fun withTheFenceOnBeforeAnyFixTheMenuAsksToTryAgain() {
        // Clears the GPS provider's last known location, so the menu has no fix when the fenced
        // buttons are pressed.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        fence(50)
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        Attendance.click(app, R.id.btnAsistencia)
        assertEquals("Obteniendo su ubicación, intente de nuevo", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        Attendance.click(app, R.id.btnPresenciaDescanso)
        assertEquals("Obteniendo su ubicación, intente de nuevo", ShadowToast.getTextOfLatestToast())
        assertTrue(app.current is MenuAsistenciaActivity)

        // A new fix 20 m away arrives, after which the same button passes the fence.
        Attendance.at(20); StandIns.until { true }
        Attendance.click(app, R.id.btnAsistencia)
        assertEquals("Permiso concedido estas a 20 metros", ShadowToast.getTextOfLatestToast())
        assertTrue(app.current is MenuEntradaSalidaActivity)
    }

    @Test
    fun anUnknownFaceIsNotRecognisedAndNothingIsRecorded() {
        val before = Attendance.onServer().getJSONArray("data").length()
        app.start(Intent(context, MenuEntradaSalidaActivity::class.java))
        Attendance.click(app, R.id.btnEntrada)
        // A smaller oval centred further right, which differs from the enrolled frame. The comment
        // names the endpoint this check goes through.
        Attendance.blink(app, cx = 470, rx = 110, ry = 160)  // api/compare
        assertEquals("Rostro no reconocido", ShadowToast.getTextOfLatestToast())

        // A second App drives the break menu, so that its camera screen is separate from the one
        // the first App still has on top.
        App().also { breaks ->
            breaks.start(Intent(context, MenuEntradaSalidaDescansoActivity::class.java))
            Attendance.click(breaks, R.id.btnPresencia)
            Attendance.blink(breaks, cx = 470, rx = 110, ry = 160)  // api/validar-rostro
            assertEquals("Rostro no reconocido", ShadowToast.getTextOfLatestToast())
        }
        // Neither failed recognition added a record.
        assertEquals(before, Attendance.onServer().getJSONArray("data").length())
    }

    @Test
    fun afterAnUnknownFaceAtClockInThePersonCanTryAgain() {
        app.start(Intent(context, MenuEntradaSalidaActivity::class.java))
        Attendance.click(app, R.id.btnEntrada)
        Attendance.blink(app, cx = 470, rx = 110, ry = 160)  // api/compare
        assertEquals("Rostro no reconocido", ShadowToast.getTextOfLatestToast())
        // Blinks the enrolled face on the same camera screen right after the refusal.
        Attendance.blink(app)
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Bienvenido ${Attendance.NAME}"))
    }

    @Test
    fun withTheServerUnreachableEachBlinkTriesTheCheckAgain() {
        app.start(Intent(context, MenuEntradaSalidaDescansoActivity::class.java))
        Attendance.click(app, R.id.btnPresencia)
        StandIns.serverDown {
            // Two rounds: each blink is expected to produce its own error toast, so one failure
            // does not stop later checks.
            repeat(2) {
                Attendance.blink(app)  // api/validar-rostro
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error "))
            }
        }
    }
}
