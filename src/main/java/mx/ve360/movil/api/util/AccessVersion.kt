/*
 * Stores a version string in its own private "Version" preferences file and reads it back, falling
 * back to the installed package's versionName when nothing is stored.
 */
package mx.ve360.movil.api.util

import android.content.Context
import android.content.pm.PackageManager

class AccessVersion {
    companion object {
        fun set(context: Context, version: String?) {
            val mPreferences = context.applicationContext.getSharedPreferences("Version", Context.MODE_PRIVATE)
            val editor = mPreferences.edit()
            // Storing null removes the entry, so the next get returns versionName again.
            editor.putString("Version", version)
            editor.apply()
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun get(context: Context): String? {
            val mPreferences = context.getSharedPreferences("Version", Context.MODE_PRIVATE)
            // The fallback argument is evaluated on every call, so getPackageInfo runs even when a
            // stored value exists.
            return mPreferences.getString(
                "Version",
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).versionName
            )
        }
    }
}
