package mx.ve360.movil.faceit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.faceit.activity.ActualizarUsuarioActivity
import mx.ve360.movil.faceit.activity.GridViewModal
import mx.ve360.movil.faceit.activity.LivePreviewActivity
import mx.ve360.movil.faceit.activity.MostrarFotos
import mx.ve360.movil.faceit.activity.PhotoEnrollAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

// Faces drawn here are dark ovals on a light ground (the inverse of a light face on a dark ground), so that the
// stand-in server's image hash does not take them for faces other tests enroll.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EnrollTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app = App()

    @Before
    fun setUp() {
        StandIns.server()
        StandIns.online(context)
        // FileProvider keeps the roots it read (with the first test's cache directory) in a static map.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Only a back camera is registered here, at index 0.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /** A 640×480 NV21 camera frame: a dark oval face on a light ground, with two darker eyes if [eyes]. */
    private fun frame(cx: Int, cy: Int, rx: Int, ry: Int, eyes: Boolean = true) = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }.also {
        // Eye discs of radius 15 (15² = 225), centred 3/10 of ry above cy. For frame(260, 250,
        // 110, 160) that is row 250 − 48 = 202, with centres at x = 260 ± 44, that is 216 and 304.
        fun eye(x: Int, y: Int, ex: Int) = (x - ex) * (x - ex) + (y - cy + ry * 3 / 10).toDouble().pow(2) <= 225
        for (y in 0 until 480) for (x in 0 until 640) {
            val face = ((x - cx) / rx.toDouble()).pow(2) + ((y - cy) / ry.toDouble()).pow(2) <= 1
            val dark = eyes && (eye(x, y, cx - rx * 2 / 5) || eye(x, y, cx + rx * 2 / 5))
            // Three luma levels: 230 for the ground, 110 for the face and 20 for the eyes. The
            // chroma bytes stay at 128.
            it[y * 640 + x] = (if (!face) 230 else if (dark) 20 else 110).toByte()
        }
    }

    /**
     * The view type is inferred from the call site, for example view<GridView>, and a wrong type
     * fails with a ClassCastException.
     */
    private fun <T : View> view(id: Int): T = app.current.findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick().also { app.settle() }

    /**
     * Creates a fresh person for each test, so faces enrolled by one test do not belong to another
     * test's person.
     */
    private fun created(nombre: String) = runBlocking {
        RetrofitSingleton.usuariosApi.postCreatePersonAsync(PersonData(null, nombre, "1", "1", "1", "10"))
            .await().body()!!.usuario.id_usuario!!
    }

    /** The person's edit screen: privacy notice accepted, "Enrolar rostro" opens the camera screen. */
    private fun enrolling(id: String, nombre: String) {
        app.start(Intent(context, ActualizarUsuarioActivity::class.java).putExtra("idUsuario", id)
            .putExtra("nombre", nombre).putExtra("tipoUsuario", "1").putExtra("stUsuario", "1"))
        // Ticking the privacy checkbox brings up a dialog, which is answered with its negative
        // button before the enrol button is pressed.
        click(R.id.checkboxAvisoPrivacidad)
        Ui.press(DialogInterface.BUTTON_NEGATIVE)
        click(R.id.btnEnrollFace)
        assertTrue(app.current is LivePreviewActivity)
    }

    /** The camera sees [frame], then "Tomar foto"; returns the toast shown. */
    private fun shoot(frame: ByteArray): String? {
        // The toast is reset first, so a null return means this shot raised no toast, that is, the
        // frame was accepted.
        ShadowToast.reset()
        shadowOf((app.current as LivePreviewActivity).cameraSource.camera).invokePreviewCallback(frame)
        StandIns.until { true }
        click(R.id.takePhoto)
        return ShadowToast.getTextOfLatestToast()
    }

    /** "Guardar" on the photo's preview dialog (shown once the photo is uploaded). */
    private fun guardar() {
        // The preview dialog's save button appears only after the upload, so the test polls up to
        // the larger limit of 30.
        StandIns.until(30) { Ui.dialog?.findViewById<View>(R.id.btnGuardarFoto)?.isShown == true }
        Ui.dialog!!.findViewById<View>(R.id.btnGuardarFoto).performClick()
    }

    /** [guardar], then OK on the new face's dialog: the screen closes with a toast, returned. */
    private fun save(): String? {
        guardar()
        // Waits until the latest dialog is a showing androidx AlertDialog before checking the
        // confirmation text.
        StandIns.until { (Ui.dialog as? AlertDialog)?.isShowing == true }
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("Foto agregada con éxito"))
        Ui.press()
        StandIns.until { app.current.isFinishing }
        // The toast is read before settling, and settling then makes the screen behind the closed
        // camera screen current.
        return ShadowToast.getTextOfLatestToast().also { app.settle() }
    }

    @Test
    fun faceEnrolledFromTheEditScreenShowsInThePersonsPhotos() {
        val id = created("Sofía Navarro")
        enrolling(id, "Sofía Navarro")
        assertNull(shoot(frame(260, 250, 110, 160)))
        // The adapter is taken before saving, because save() closes the camera screen.
        val strip = view<RecyclerView>(R.id.photoRecyclerView).adapter as PhotoEnrollAdapter
        assertEquals("Rostro registrado para Sofía Navarro: 1 foto(s)", save())
        // The strip's stored path is fetched directly, to compare its bytes with what the photos
        // screen serves.
        val uploaded = URL(strip.fotoEnrollItemList.single().s3Path).readBytes()  // the strip's photo, in blob storage
        assertTrue(app.current is ActualizarUsuarioActivity)

        click(R.id.btnShowFoto)
        assertTrue(app.current is MostrarFotos)
        val grid = view<GridView>(R.id.idGRV)
        // The grid fills from a network reply, so the test waits for the first item before
        // counting.
        StandIns.until { grid.adapter.count > 0 }
        val url = (grid.adapter.getItem(0) as GridViewModal).imageUrl
        assertEquals(1, grid.adapter.count)
        assertTrue(url, url.startsWith(context.getString(R.string.media_base_url)))
        // The grid's URL must start with media_base_url and return the same bytes as the uploaded
        // photo.
        assertArrayEquals(uploaded, URL(url).readBytes())
    }

    @Test
    fun smallFacesClosedEyesAndAFaceEnrolledForAnotherAreRefused() {
        val first = created("Rosa Medina")
        val second = created("Hugo Salas")
        // One face frame is shared: it is enrolled for the first person and then offered again for
        // the second.
        val face = frame(400, 230, 130, 180)
        enrolling(first, "Rosa Medina")
        shoot(face)
        save()

        enrolling(second, "Hugo Salas")
        assertEquals("Acercarse mas a la camara", shoot(frame(320, 240, 18, 28)))
        assertEquals("Mantener los ojos abiertos", shoot(frame(400, 230, 130, 180, eyes = false)))
        // The repeated face passes the photo checks; the refusal comes only on saving. It names
        // the first person and their id, and the camera screen stays open.
        assertNull(shoot(face))
        guardar()
        StandIns.until { ShadowToast.getTextOfLatestToast()?.startsWith("El rostro") == true }
        assertEquals("El rostro ya está registrado para Rosa Medina ($first)", ShadowToast.getTextOfLatestToast())
        assertFalse(app.current.isFinishing)
    }

    @Test
    fun aSaveThatCannotReachTheServerCanBeTriedAgain() {
        enrolling(created("Elena Ríos"), "Elena Ríos")
        // Inside serverDown, the shot alone already ends in an error toast, and btnGuardar stays
        // enabled afterwards. Pressing save again reaches the server once more and gives a second
        // error.
        StandIns.serverDown {
            shoot(frame(150, 260, 110, 160))
            StandIns.until { ShadowToast.getTextOfLatestToast()?.startsWith("Error ") == true }
            assertTrue(view<View>(R.id.btnGuardar).isEnabled)
            ShadowToast.reset()
            guardar()
            StandIns.until { ShadowToast.getTextOfLatestToast()?.startsWith("Error ") == true }
        }
    }

    @Test
    fun thePhotosScreenReportsAServerItCannotReach() {
        // Only the start runs inside serverDown. The toast check after the block reads the toast
        // the failed load left behind.
        StandIns.serverDown {
            app.start(Intent(context, MostrarFotos::class.java).putExtra("idUsuario", "G002"))
            StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error "))
    }
}
