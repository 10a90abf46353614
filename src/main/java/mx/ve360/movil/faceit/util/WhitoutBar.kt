/*
 * Makes an activity's window fill the screen, picking flags by API level: from KitKat on it hides
 * the navigation bar and lets the window extend past the screen limits, on older versions it drops
 * the title bar and sets fullscreen.
 */
package mx.ve360.movil.faceit.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class WhitoutBar {
    companion object {
        fun apply(activity: Activity) {
            val decorView: View = activity.window.decorView
            val w: Window = activity.window
            when {
                // LAYOUT_STABLE keeps content insets steady while bars show or hide;
                // HIDE_NAVIGATION alone is cleared again on the first user touch.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                    // hide nav bar
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    // FLAG_LAYOUT_NO_LIMITS lets the window draw outside the screen bounds, under
                    // the system bars.
                    w.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )

                }
                else -> {
                    // requestWindowFeature must come before the content is set, so on this path
                    // apply has to run before setContentView.
                    activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }

        }

    }
}
