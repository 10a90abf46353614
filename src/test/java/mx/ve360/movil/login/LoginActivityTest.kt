package mx.ve360.movil.login

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import mx.ve360.movil.StandIns
import mx.ve360.movil.api.util.AccessSupervisor
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.api.util.AccessUser
import mx.ve360.movil.login.activity.LoginActivity
import mx.ve360.movil.login.database.LoginDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class LoginActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = StandIns.server()

    private fun logIn(user: String, password: String): LoginActivity {
        // setup() takes the activity through its start-up callbacks, so its views exist before
        // they are filled.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextName).setText(user)
        activity.findViewById<EditText>(R.id.editTextPassword).setText(password)
        activity.findViewById<Button>(R.id.buttonLogin).performClick()
        return activity
    }

    /**
     * Clearing the active network makes the app see no connection, which sends log-in down the
     * offline path.
     */
    private fun offline() = shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    @Test
    fun logsInOnlineAndStoresTokenUserAndScopes() {
        val activity = logIn("guardia", "guardia123")
        StandIns.until { activity.isFinishing }
        val token = AccessToken.get(context)
        assertNotNull(token)
        assertEquals(token, AccessSupervisor.get(context))
        // The stored scopes are client ids; guardia has only client 1.
        assertEquals(listOf(1), AccessUser.get(context)!!.map { it.id })
        // The local database has no row matching this exact user name and password pair after an
        // online log-in.
        assertNull(LoginDatabase.getInstance(context).userDao().getUserByUsernameAndPassword("guardia", "guardia123"))
    }

    @Test
    fun wrongPasswordAndEmptyFieldAreRefused() {
        val activity = logIn("guardia", "wrong")
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        // A wrong password and an empty password give the same message, and no token is stored.
        assertEquals("Usuario o contraseña no válido.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(null, AccessToken.get(context))

        ShadowToast.reset()
        logIn("guardia", "")
        StandIns.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Usuario o contraseña no válido.", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        StandIns.serverDown {
            val unreachable = logIn("guardia", "guardia123")
            StandIns.until { ShadowToast.getTextOfLatestToast() != null }
            // An unreachable server gets its own message, different from a refusal.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ha ocurrido un error al conectarse con el servidor."))
            assertFalse(unreachable.isFinishing)
        }
    }

    @Test
    fun offlineLogInUsesTheSavedUser() {
        val online = logIn("guardia", "guardia123")
        StandIns.until { online.isFinishing }
        offline()
        // Offline log-in finishes with no wait, so it does not go through the server; it works
        // only because the online log-in above ran first.
        assertTrue(logIn("guardia", "guardia123").isFinishing)

        val unknown = logIn("guardia", "otra")
        assertFalse(unknown.isFinishing)
        assertEquals("Lo sentimos, no hay conexión a Internet o el usuario no está registrado todavía.",
            ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // An empty user name is refused offline with the same message as an unknown password.
        assertFalse(logIn("", "guardia123").isFinishing)
        assertEquals("Lo sentimos, no hay conexión a Internet o el usuario no está registrado todavía.",
            ShadowToast.getTextOfLatestToast())
    }
}
