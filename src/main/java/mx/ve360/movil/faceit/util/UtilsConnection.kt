package mx.ve360.movil.faceit.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

// Written from its callers (MenuAsistenciaActivity, AgregaEntradaBitacoraAsistencia,
// FaceDetectionProcessor): the connection checks and the speed text of the diagnostic Snackbar.
// Called from worker threads too, so it touches no views.
object UtilsConnection {

    /**
     * True when the active network has internet capability (API 23 and up).
     */
    fun getNetwork(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isOnline(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * The active network's downstream and upstream bandwidth as text, e.g.
     * "Bajada: 12.5 Mbps  Subida: 800 Kbps".
     */
    fun getNetworkSpeed(context: Context): String {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            ?: return "Sin información de la red"
        return "Bajada: ${speedText(capabilities.linkDownstreamBandwidthKbps)}  " +
                "Subida: ${speedText(capabilities.linkUpstreamBandwidthKbps)}"
    }

    private fun speedText(kbps: Int): String {
        return if (kbps >= 1000) "${kbps / 1000.0} Mbps" else "$kbps Kbps"
    }
}
