/*
 * Wraps the app's default SharedPreferences to store and read string, integer and boolean values
 * by key. Every method fetches the default preferences from the held context, savers write through
 * an editor with apply(), which persists asynchronously, and getters return the passed value when
 * the key is absent.
 */
package mx.ve360.movil.faceit.util

import android.content.Context

import androidx.preference.PreferenceManager

class SharedPreferencesFaceit(val context: Context) {

    fun saveSharedPrefencesString(key: String, value: String?) {
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = shre.edit()

        // A null value passed to putString removes the key instead of storing null.
        edit.putString(key, value)
        edit.apply()
    }

    fun getSharedPreferencesString(key: String, value: String) : String?{
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        return shre.getString(key, value)
    }

    fun saveSharedPrefencesInteger(key: String, value: Int) {
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = shre.edit()

        edit.putInt(key, value)
        edit.apply()
    }

    fun getSharedPreferencesInteger(key: String, value: Int) : Int{
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        // getInt throws ClassCastException if the key holds a value of another type.
        return shre.getInt(key, value)
    }

    fun saveSharedPrefencesBoolean(key: String, value: Boolean?) {
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        val edit = shre.edit()

        // Passing null here throws NullPointerException before anything is written.
        edit.putBoolean(key, value!!)
        edit.apply()
    }

    fun getSharedPreferencesBoolean(key: String, value: Boolean) : Boolean?{
        val shre = PreferenceManager.getDefaultSharedPreferences(context)
        return shre.getBoolean(key, value)
    }


}
