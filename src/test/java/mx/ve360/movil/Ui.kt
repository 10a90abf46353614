/*
 * Reads what the app shows in dialogs and popup menus and acts on them under Robolectric, always
 * taking the most recently shown one. dialogText and press assume a dialog is up and throw
 * otherwise.
 */
package mx.ve360.movil

import android.app.Dialog
import android.content.DialogInterface
import android.widget.PopupMenu
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

// Small readers of what the app shows in dialogs and popups under Robolectric.
object Ui {
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()

    /**
     * Joins every text found under the latest dialog's decor view with spaces; the two !! throw a
     * NullPointerException when no dialog has been shown.
     */
    fun dialogText(): String = App.texts(dialog!!.window!!.decorView).joinToString(" ")

    fun press(button: Int = DialogInterface.BUTTON_POSITIVE) {
        // The AppCompat and framework AlertDialog classes share no getButton, so each one needs
        // its own branch.
        when (val d = dialog) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(button).performClick()
            is android.app.AlertDialog -> d.getButton(button).performClick()
            else -> error("no alert dialog")
        }
        StandIns.until { true }
    }

    fun popupItem(id: Int) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the latest popup's item listener directly with the item looked up by id, rather
        // than tapping a menu row.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }
}
