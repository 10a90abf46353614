/*
 * Stores and reads one nullable string under the key "supervisor" in the private "Auth"
 * preferences file, the same file AccessToken uses under another key.
 */
package mx.ve360.movil.api.util

import android.content.Context

class AccessSupervisor {
    companion object {

        fun set(context: Context, access_token: String?) {
            val mPreferences = context.applicationContext.getSharedPreferences("Auth", Context.MODE_PRIVATE)
            val editor = mPreferences.edit()
            // Passing null to putString removes the key, so a later get returns null.
            editor.putString("supervisor", access_token)
            editor.apply()
        }

        fun get(context: Context): String? {
            val mPreferences = context.getSharedPreferences("Auth", Context.MODE_PRIVATE)
            return mPreferences.getString("supervisor", null)
        }

    }

}
