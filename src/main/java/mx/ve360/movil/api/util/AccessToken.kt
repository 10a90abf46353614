/*
 * Saves and reads a nullable string under the key "Bearer" in the private "Auth" preferences,
 * shared with AccessSupervisor; set writes through the application context and get through the
 * given one, and both open the same file.
 */
package mx.ve360.movil.api.util

import android.content.Context

// Clase que guarda los datos de autenticación del usuario
class AccessToken {
    companion object {
        fun set(context: Context, access_token: String?) {
            val mPreferences = context.applicationContext.getSharedPreferences("Auth", Context.MODE_PRIVATE)
            val editor = mPreferences.edit()
            editor.putString("Bearer", access_token)
            // apply updates memory at once and disk in the background, so a get right after
            // already sees the new value.
            editor.apply()
        }

        fun get(context: Context): String? {
            val mPreferences = context.getSharedPreferences("Auth", Context.MODE_PRIVATE)
            return mPreferences.getString("Bearer", null)
        }
    }
}
