package mx.ve360.movil

import android.widget.Button
import android.widget.EditText
import java.io.File
import mx.ve360.movil.login.R
import mx.ve360.movil.login.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The app's start here (README): starts the stand-ins, creates the launcher activity as the manifest declares it,
// lets it route, and prints the visible text of the screen it reaches and writes a PNG of it. With -Dlogin=user:password
// it logs in on the log-in screen and goes on to the screen that follows.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StandIns.server()
        val app = App()
        var screen = app.launch()
        val login = System.getProperty("login").orEmpty()
        if (screen is LoginActivity && login.contains(":")) {
            screen.findViewById<EditText>(R.id.editTextName).setText(login.substringBefore(":"))
            screen.findViewById<EditText>(R.id.editTextPassword).setText(login.substringAfter(":"))
            screen.findViewById<Button>(R.id.buttonLogin).performClick()
            val loginScreen = screen
            StandIns.until { loginScreen.isFinishing || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
            screen = app.settle()
        }
        val png = File("target/screen.png").absoluteFile
        app.screenshot(png)
        println("Screen: ${screen.javaClass.name}")
        app.texts().forEach { println("  $it") }
        println("PNG: $png")
    }
}
