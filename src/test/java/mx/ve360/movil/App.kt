package mx.ve360.movil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

// Plays the part of Android's activity manager under Robolectric: starts the activities the app starts, resumes the
// one below when the top one finishes, and reads what the screen on top shows.
class App {
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        // A new process starts with FileProvider's cache of folder roots empty; Robolectric gives each test new
        // folders but keeps the class's statics, so an earlier test's roots are dropped here.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
    val current: Activity get() = stack.last().get()

    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
        return settle()
    }

    /** Runs the main looper, follows the activities started and finished, and returns the screen on top. */
    fun settle(): Activity {
        while (true) {
            StandIns.until { true }
            val started = stack.toList().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (started != null) {
                if (started.component?.packageName == RuntimeEnvironment.getApplication().packageName) start(started)
                continue
            }
            val finished = stack.lastOrNull { it.get().isFinishing } ?: return current
            val top = finished == stack.last()
            finished.pause().stop().destroy()
            stack.remove(finished)
            if (stack.isEmpty()) return finished.get()
            if (top) stack.last().restart().start().resume()
        }
    }

    /** The texts the screen on top shows, in layout order (an empty field shows its hint in brackets). */
    fun texts(): List<String> = texts(current.window.decorView)

    companion object {
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is EditText -> listOf(if (view.text.isEmpty()) "[${view.hint ?: ""}]" else view.text.toString())
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** Draws the screen on top into a PNG file (real pixels under Robolectric's native graphics). */
    fun screenshot(file: File) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Robolectric draws no frames itself, so the views' drawing time stays 0 and an animation never passes its
        // first frame: the views get the clock before each draw, and the screen is drawn again until none animates.
        val attachInfo = ReflectionHelpers.getField<Any>(root, "mAttachInfo")
        do {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis())
            bitmap.eraseColor(0)
            root.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } while (animating(root))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun animating(view: View): Boolean =
        view.animation != null || view is ViewGroup && (0 until view.childCount).any { animating(view.getChildAt(it)) }
}
