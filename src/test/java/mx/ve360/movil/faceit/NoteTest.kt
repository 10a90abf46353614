/*
 * Covers the attendance note, AgregaEntradaBitacoraAsistencia, reached from the greeting dialog
 * after a check-in blink, and its photo and audio evidence. takePhoto answers the camera request
 * by writing a JPEG to the request's EXTRA_OUTPUT uri and returning a result, and recordAudio
 * writes bytes into the recorder's file between the two taps of the audio button. Evidence
 * collects in PhotoReelAdapter's list, and the main test waits until every item is uploaded and
 * Save is enabled. Then the saved note and its media are read back from the server and compared
 * byte for byte. Other tests cover a cancelled photo, a recreated activity, location tracking,
 * empty or refused saves and location off.
 */
package mx.ve360.movil.faceit

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.URL
import mx.ve360.movil.App
import mx.ve360.movil.StandIns
import mx.ve360.movil.Ui
import mx.ve360.movil.faceit.activity.AgregaEntradaBitacoraAsistencia
import mx.ve360.movil.faceit.activity.MenuEntradaSalidaActivity
import mx.ve360.movil.faceit.activity.PhotoReelAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

// J6: the note with evidence added to an attendance from the greeting dialog.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NoteTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app = App()

    /**
     * Attendance's shared setup runs before each test.
     */
    @Before
    fun setUp() = Attendance.device()

    /**
     * Generic lookup on the top activity; the view type comes from the call site.
     */
    private fun <T : View> view(id: Int): T = app.current.findViewById(id)

    /**
     * A camera app: takes ACTION_IMAGE_CAPTURE from [note], writes a JPEG to EXTRA_OUTPUT and answers [result] to
     * the note [back] gives (the same one, or the one Android made anew meanwhile).
     */
    private fun takePhoto(result: Int = Activity.RESULT_OK, note: Activity = app.current, back: () -> Activity = { note }): ByteArray {
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        // Registers a camera activity for ACTION_IMAGE_CAPTURE with the default category, so the
        // photo button's intent resolves.
        shadowOf(context.packageManager).addActivityIfNotPresent(camera)
        shadowOf(context.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The photo button starts the capture request that is taken next.
        note.findViewById<View>(R.id.btnCamara2).performClick()
        val request = shadowOf(note).nextStartedActivityForResult
        // A 64×48 bitmap with one pixel value repeated, encoded as a JPEG at quality 90; the
        // uploaded photo must match these bytes.
        val jpeg = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(IntArray(64 * 48) { 0xff3366cc.toInt() }, 64, 48, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Writes the JPEG to the uri the note put in EXTRA_OUTPUT; !! fails the test if the
        // request carries none.
        context.contentResolver.openOutputStream(request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg) }
        // back() runs only here, after the file is written, so a recreate it performs falls
        // between the capture and the result.
        shadowOf(back()).receiveResult(request.intent, result, null)
        return jpeg
    }

    /** Audio: record, the bytes a device's recorder would have written to the file (Robolectric's writes none), stop. */
    private fun recordAudio(): ByteArray {
        // A short text header followed by 320 filler bytes; the uploaded audio must match them
        // exactly.
        val bytes = "#!AMR\n".toByteArray() + ByteArray(320) { 0x3c }
        // The first tap starts recording and sets the file name that is written next; the second
        // tap stops it.
        view<View>(R.id.btnAudio).performClick()
        File((app.current as AgregaEntradaBitacoraAsistencia).recordAudio.mFileName).writeBytes(bytes)
        view<View>(R.id.btnAudio).performClick()
        return bytes
    }

    @Test
    fun noteWithAPhotoAndAnAudioFromTheGreetingIsStoredWithItsEvidence() {
        app.start(Intent(context, MenuEntradaSalidaActivity::class.java))
        Attendance.click(app, R.id.btnEntrada)
        Attendance.blink(app)
        // The greeting names the person checked in by the blink.
        assertTrue(Ui.dialogText().startsWith("Bienvenido ${Attendance.NAME}"))
        // The neutral button of the greeting opens the note.
        Ui.press(DialogInterface.BUTTON_NEUTRAL); app.settle()
        assertTrue(app.current is AgregaEntradaBitacoraAsistencia)
        // The note receives status 1 and the person's id as extras.
        assertEquals(listOf(1, Attendance.ID), app.current.intent.let { listOf(it.getIntExtra("status", 0), it.getStringExtra("idUsuario")) })

        val strip = view<RecyclerView>(R.id.photoReelRecyclerView)
        val reel = strip.adapter as PhotoReelAdapter
        val photo = takePhoto()
        StandIns.until { reel.itemCount == 1 }
        val audio = recordAudio()
        // Waits (with 30 passed as the limit) for both items to be uploaded and for Save to become
        // enabled.
        StandIns.until(30) { reel.itemCount == 2 && reel.fotoItemList.all { it.uploaded } && view<View>(R.id.btnGuardarEventoAsistencia).isEnabled }
        // The first thumbnail shows the photo as a bitmap.
        assertTrue(strip.getChildAt(0).findViewById<ImageView>(R.id.imageView3).drawable is BitmapDrawable)

        view<EditText>(R.id.descripcionEvento).setText("Llegó con uniforme incompleto")
        view<View>(R.id.btnGuardarEventoAsistencia).performClick()
        StandIns.until { Ui.dialog?.isShowing == true }
        assertTrue(Ui.dialogText().startsWith("Entrada de bitácora guardada"))
        Ui.press(); app.settle()
        assertTrue(app.current is MenuEntradaSalidaActivity)

        // The newest entry is the last one in the person's bitacora array.
        val note = Attendance.onServer().getJSONArray("bitacora").let { it.getJSONObject(it.length() - 1) }
        // Latitude is rounded to four decimals before comparing; longitude is compared exactly.
        // For example, a latitude of 19.42718 rounds to 19.4272.
        assertEquals(listOf("Evento de Asistencia", "Llegó con uniforme incompleto", 19.4272, -99.1677),
            listOf(note.getString("log_name"), note.getString("description"), Math.round(note.getDouble("lat") * 1e4) / 1e4, note.getDouble("lng")))
        val urls = note.getJSONArray("media").let { m -> (0 until m.length()).map(m::getString) }
        // The media URLs keep the reel's order: photo first, then audio.
        assertEquals(reel.fotoItemList.map { it.s3Path }, urls)
        assertTrue(urls[0].endsWith(".jpg") && urls[1].endsWith(".mp3"))
        // Each URL serves back exactly the bytes that were captured.
        assertArrayEquals(photo, URL(urls[0]).readBytes())
        assertArrayEquals(audio, URL(urls[1]).readBytes())
    }

    @Test
    fun aCancelledPhotoLeavesSaveOn() {
        app.start(Intent(context, AgregaEntradaBitacoraAsistencia::class.java).putExtra("idUsuario", Attendance.ID))
        takePhoto(Activity.RESULT_CANCELED)
        // A cancelled capture adds nothing pending, so Save stays enabled.
        assertTrue(view<View>(R.id.btnGuardarEventoAsistencia).isEnabled)
    }

    @Test
    fun aPhotoTakenWhileAndroidMadeTheNoteAnewIsStillUploaded() {
        val note = Robolectric.buildActivity(AgregaEntradaBitacoraAsistencia::class.java,
            Intent(context, AgregaEntradaBitacoraAsistencia::class.java).putExtra("idUsuario", Attendance.ID)).setup()
        // The recreate happens inside back, so the result goes to the new instance, whose reel
        // must still upload the photo.
        val photo = takePhoto(note = note.get()) { note.recreate().get() }
        val reel = note.get().findViewById<RecyclerView>(R.id.photoReelRecyclerView).adapter as PhotoReelAdapter
        StandIns.until { reel.fotoItemList.any { it.uploaded } }
        assertArrayEquals(photo, URL(reel.fotoItemList[0].s3Path).readBytes())
    }

    @Test
    fun withoutALastFixTheNoteFollowsTheLocationUntilItCloses() {
        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        // With no last known fix, the note has to ask for location updates.
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        app.start(Intent(context, AgregaEntradaBitacoraAsistencia::class.java).putExtra("idUsuario", Attendance.ID))
        // A listener is registered while the note is open.
        assertTrue(location.locationUpdateListeners.isNotEmpty())
        view<View>(R.id.btnCerrar).performClick(); app.settle()
        // Closing the note removes its listener.
        assertTrue(location.locationUpdateListeners.isEmpty())
    }

    @Test
    fun emptyDescriptionServerErrorAndLocationOff() {
        // X999 is a person the server refuses.
        app.start(Intent(context, AgregaEntradaBitacoraAsistencia::class.java).putExtra("status", 1).putExtra("idUsuario", "X999"))
        view<View>(R.id.btnGuardarEventoAsistencia).performClick()
        // An empty description is refused with the required-fields toast.
        assertEquals("Los campos son requeridos.", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.descripcionEvento).setText("Nota")
        view<View>(R.id.btnGuardarEventoAsistencia).performClick()
        // Waits for the next toast, which follows the required-fields one.
        StandIns.until { ShadowToast.getTextOfLatestToast() != "Los campos son requeridos." }
        assertEquals("Persona no encontrada", ShadowToast.getTextOfLatestToast())

        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Both providers are off, so no location source is left.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val off = Robolectric.buildActivity(AgregaEntradaBitacoraAsistencia::class.java,
            Intent(context, AgregaEntradaBitacoraAsistencia::class.java).putExtra("idUsuario", Attendance.ID)).setup().get()
        // With location off, the note asks for GPS, opens the location settings and finishes.
        assertEquals("Encienda el localizador GPS", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(off).nextStartedActivity.action)
        assertTrue(off.isFinishing)
    }
}
