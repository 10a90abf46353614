/*
 * Walks a patrol round end to end: the patroller list, the round list with its search, a QR
 * checkpoint, a blink on the front camera and the round's checklists. The tests make their own
 * camera input: frame builds a 640×480 NV21 buffer, face draws an oval whose two eyes can be open
 * or closed, and qr draws a code in the middle. scan and blink feed these buffers through
 * ShadowCamera preview callbacks. @Before registers a back and a front camera, sets the service
 * and enrolls G001's face, so recognition works before any step. The other tests cover an unknown
 * checkpoint alias, an unenrolled face and an unreachable server.
 */
package mx.ve360.movil.faceit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.microsoft.azure.storage.CloudStorageAccount
import java.io.ByteArrayOutputStream
import java.time.Duration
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
import mx.ve360.movil.faceit.activity.MisChklistActivity
import mx.ve360.movil.faceit.activity.MisRondinerosActivity
import mx.ve360.movil.faceit.activity.MisRondinesActivity
import mx.ve360.movil.faceit.activity.QrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Faces drawn here are small light ovals on a dark ground: G001's in the top left corner, the unenrolled one in the
// bottom right, so that the stand-in server's image hash tells them from the faces other tests enroll.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PatrolTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * One App per test; app.current is where views, cameras and rows are read.
     */
    private val app = App()

    @Before
    fun setUp() {
        StandIns.server()
        StandIns.online(context)
        AccessToken.set(context, "token")
        // The service as ClienteDetailActivity stores it.
        prefs.edit().putInt("id_cliente", 1).putInt("id_ubicacion", 10).putString("nombre_cliente", "Plaza Reforma")
            .putString("nombre_ubicacion", "Torre A").commit()
        // Camera 0 faces back, for the QR step; camera 1 faces front, for the face step.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // G001 is enrolled with the oval centred at (100, 120) with radii 75 and 100, the same
        // face the round's blink shows later.
        enroll("G001", face(100, 120, 75, 100))
    }

    /** A 640×480 NV21 frame (grey: U and V 128) whose luma is [luma] (x, y). */
    private fun frame(luma: (Int, Int) -> Int) = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }.also {
        // Only the first 640×480 bytes, the Y plane, are written, at y * 640 + x; the chroma bytes
        // after them keep 128. For example, pixel (10, 2) is byte 1290.
        for (y in 0 until 480) for (x in 0 until 640) it[y * 640 + x] = luma(x, y).toByte()
    }

    /** A light oval face on a dark ground, with two dark eyes when they are open. */
    private fun face(cx: Int, cy: Int, rx: Int, ry: Int, eyesOpen: Boolean = true) = frame { x, y ->
        fun eye(ex: Int) = (x - ex) * (x - ex) + (y - cy + ry * 3 / 10) * (y - cy + ry * 3 / 10) <= 100
        // The point lies inside the ellipse when the normalised distances squared add up to at
        // most 1. For face(100, 120, 75, 100), (175, 120) gives exactly 1 and is inside; (176,
        // 120) is outside.
        val inside = ((x - cx) / rx.toDouble()).let { it * it } + ((y - cy) / ry.toDouble()).let { it * it } <= 1
        // Each eye is a disc of radius 10, placed 2/5 of rx left and right of centre and 3/10 of
        // ry above it; at (100, 120, 75, 100) that is (70, 90) and (130, 90). Closed eyes leave
        // the oval one even 200.
        if (!inside || eyesOpen && (eye(cx - rx * 2 / 5) || eye(cx + rx * 2 / 5))) 30 else 200
    }

    /** [text] as a QR code in the middle of a white frame. */
    private fun qr(text: String) = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240).let { code ->
        frame { x, y -> if (x in 200 until 440 && y in 120 until 360 && code[x - 200, y - 120]) 0 else 255 }
    }

    /** Enrolls [frame]'s picture for the person as FaceDetectionProcessor does: a JPEG in the blob container, then enroll. */
    private fun enroll(idUsuario: String, frame: ByteArray) {
        // Multiplying by 0x010101 copies the luma into red, green and blue, and the or adds full
        // alpha. For example, luma 200 gives 0xffc8c8c8.
        val pixels = IntArray(640 * 480) { (frame[it].toInt() and 0xff) * 0x010101 or (0xff shl 24) }
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }.toByteArray()
        val name = "IMG_patrol_$idUsuario.jpg"
        // The blob account comes from the app's connection string resource; enrollment expects its
        // pictures in the "faceit" container.
        val container = CloudStorageAccount.parse(context.getString(R.string.blob_connection_string))
            .createCloudBlobClient().getContainerReference("faceit")
        StandIns.until(60) { container.exists() }  // the server creates it once it runs
        // The picture must be in the container before the Enroll entry below points at its URL.
        container.getBlockBlobReference(name).uploadFromByteArray(jpeg, 0, jpeg.size)
        val url = context.getString(R.string.blob_base_url) + name
        // runBlocking waits for the Retrofit call, so the enrollment is finished before the test
        // body starts.
        val answer = runBlocking {
            RetrofitSingleton.faceitApi.postEntradaBitacoraRostroAsync(
                EntradaRostroBitacora("Enroll", "Faces", idUsuario, listOf(MediaObject(url)))).await()
        }
        // On failure, the assertion message is the server's error body.
        assertTrue(answer.errorBody()?.string(), answer.isSuccessful)
    }

    private fun click(id: Int) { app.current.findViewById<View>(id).performClick(); app.settle() }

    /** The rows the list on top shows, each as its texts. */
    private fun rows(): List<List<String>> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = app.current.findViewById<RecyclerView>(R.id.recyclerLista)
        return (0 until list.childCount).map { App.texts(list.getChildAt(it)) }
    }

    /**
     * Waits until some visible row contains [text], then taps the first such row and settles.
     */
    private fun tapRow(text: String) {
        StandIns.until { rows().any { text in it } }
        val list = app.current.findViewById<RecyclerView>(R.id.recyclerLista)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in App.texts(it) }.performClick()
        app.settle()
    }

    /** The checkpoint's camera sees the QR code of [alias]. */
    private fun scan(alias: String) {
        // QrActivity's camera is a private field, so it is read by reflection to reach its shadow.
        val camera = QrActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(app.current)
        shadowOf(camera as Camera).invokePreviewCallback(qr(alias))
        app.settle()
    }

    /** The face step's front camera sees the face blink (eyes open, closed, open). */
    private fun blink(cx: Int, cy: Int, rx: Int, ry: Int) {
        // Clears dialogs and toasts so the wait below sees only this blink's outcome.
        ShadowDialog.reset(); ShadowToast.reset()
        val camera = (app.current as FaceitActivity).cameraSource.camera!!
        // Sends the three frames (open, closed, open), running StandIns.until with an already-true
        // condition after each one.
        for (open in listOf(true, false, true)) { shadowOf(camera).invokePreviewCallback(face(cx, cy, rx, ry, open)); StandIns.until { true } }
        // The face step ends in a dialog on a match or a toast otherwise.
        StandIns.until { Ui.dialog?.isShowing == true || ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun roundFromPatrollerThroughQrAndFaceToItsChecklists() {
        app.start(Intent(context, MenuAsistenciaActivity::class.java))
        // Rounds open because @Before has already stored a service.
        click(R.id.btnRondines)
        tapRow("Rondinero Torre A")
        assertTrue(app.current is MisRondinesActivity)
        StandIns.until { rows().size == 2 }
        app.current.findViewById<SearchView>(R.id.rondin_search).setQuery("pisos", false)
        // The query "pisos" narrows the two rounds to the one whose name contains it.
        StandIns.until { rows().size == 1 }
        tapRow("Pisos 1 a 5")
        assertTrue(app.current is QrActivity)

        scan("RTA-01")
        assertTrue(app.current is FaceitActivity)
        // The same oval that was enrolled for G001 in @Before.
        blink(100, 120, 75, 100)
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Bienvenido Juan Pérez López "))
        Ui.press(); app.settle()

        assertTrue(app.current is MisChklistActivity)
        StandIns.until { rows().size == 2 }
        // The checklist name is the last text of each row.
        assertEquals(listOf("Extintores", "Puertas de emergencia"), rows().map { it.last() })
        // The finished round leaves patroller, round, user and alias in the default preferences
        // for the checklist screens.
        assertEquals(listOf("Rondinero Torre A", "Pisos 1 a 5", "G001", "RTA-01"),
            listOf("nombre_rondinero", "nombre_rondin", "idUsuarioBitacoraChklist", "aliasRondin").map { prefs.getString(it, null) })
    }

    @Test
    fun unknownCheckpointAliasAndUnenrolledFaceAreRefused() {
        // Starts the checkpoint directly, with a round id and name, skipping the lists.
        app.start(Intent(context, QrActivity::class.java).putExtra("idRondin", 5000).putExtra("nombreRondin", "Pisos 1 a 5"))
        // The alias RTA-99 still lets the round reach the face step; only the checklist load fails
        // later.
        scan("RTA-99")
        blink(100, 120, 75, 100)
        Ui.press(); app.settle()
        assertTrue(app.current is MisChklistActivity)
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        // The checklist list of an unknown alias reports the server's 404.
        assertEquals("Error 404", ShadowToast.getTextOfLatestToast())

        app.current.finish(); app.settle()  // back to the checkpoint's camera
        scan("RTA-01")
        // This face sits in the bottom-right corner and was never enrolled.
        blink(540, 360, 70, 95)
        assertEquals("Rostro no reconocido", ShadowToast.getTextOfLatestToast())
        // An unrecognised face shows no greeting and stays on the face step.
        assertFalse(Ui.dialog?.isShowing == true)
        assertTrue(app.current is FaceitActivity)
    }

    @Test
    fun thePatrollersAndRoundsReportAnUnreachableServer() {
        StandIns.serverDown {
            // Each screen gets a fresh toast state and an idRondinero extra, then must report the
            // failed connection in a toast.
            for (screen in listOf(MisRondinerosActivity::class.java, MisRondinesActivity::class.java)) {
                ShadowToast.reset()
                app.start(Intent(context, screen).putExtra("idRondinero", 1))
                StandIns.until { ShadowToast.getTextOfLatestToast() != null }
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error Failed to connect"))
            }
        }
    }
}
