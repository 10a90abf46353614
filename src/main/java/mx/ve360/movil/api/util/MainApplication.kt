/*
 * Gives code without a Context access to the application context through a static reference set
 * when Android builds the Application.
 */
package mx.ve360.movil.api.util

import android.app.Application
import android.content.Context

class MainApplication : Application() {
    init {
        // Set in the constructor so the reference exists before onCreate runs.
        instance = this
    }


    override fun onCreate() {
        super.onCreate()
        MainApplication.applicationContext() // de esta forma mandamos a llamar al companion object
    }

    companion object {
        private var instance: MainApplication? = null
        fun applicationContext(): Context {
            // Throws if called before the Application object is constructed, since instance is
            // still null.
            return instance!!.applicationContext
        }
    }
}
