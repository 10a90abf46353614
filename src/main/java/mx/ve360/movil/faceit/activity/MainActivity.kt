package mx.ve360.movil.faceit.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import mx.ve360.movil.api.util.AccessSupervisor
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.faceit.R
import mx.ve360.movil.login.activity.LoginActivity

// Written from its callers (the launcher; MenuAsistenciaActivity, MenuEntradaSalida*Activity with
// extra supervisor=true): the start, a router with no screen of its own. Without a token it opens
// LoginActivity, which finishes back here; with one it opens MenuMainActivity, or with
// supervisor=true MenuSupervisorActivity, and closes.
class MainActivity : AppCompatActivity() {
    private var loginShown = false

    override fun onResume() {
        super.onResume()
        val supervisor = intent.getBooleanExtra("supervisor", false)
        val logged = AccessToken.get(this) != null && (!supervisor || AccessSupervisor.get(this) != null)
        if (!logged) {
            // Back from LoginActivity without logging in closes the app instead of asking again.
            if (loginShown) {
                finish()
                return
            }
            loginShown = true
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            if (supervisor) {
                startActivity(Intent(this, MenuSupervisorActivity::class.java))
            } else {
                startActivity(Intent(this, MenuMainActivity::class.java))
            }
            finish()
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
