/*
 * Hides the system bars for an activity. On KitKat and newer, it hides the navigation bar and lets
 * the window draw past the screen limits; on older versions, it drops the title and goes
 * fullscreen.
 */
package mx.ve360.movil.login.util

import android.app.Activity
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
import android.view.WindowManager

class WhitoutBar{
    companion object{
        fun apply(activity: Activity){
            val decorView = activity.window.decorView
            val w: Window = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.systemUiVisibility =
                    (SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                w.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            } else {
                // requestWindowFeature must run before the activity's content is set, so on older
                // versions apply has to be called before setContentView.
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
    }
}
