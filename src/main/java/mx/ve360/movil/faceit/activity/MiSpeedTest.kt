/*
 * Shows a full-screen WebView that loads a speed test page with JavaScript on, zoom off and a wide
 * viewport, plus a close button that finishes the activity.
 */
package mx.ve360.movil.faceit.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import mx.ve360.movil.faceit.R

class MiSpeedTest : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mi_speed_test)
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // an external browser.
        findViewById<WebView>(R.id.myWeb).setWebViewClient(WebViewClient())
        findViewById<WebView>(R.id.myWeb).loadUrl("https://fiber.google.com/speedtest/")
        findViewById<WebView>(R.id.myWeb).getSettings().setJavaScriptEnabled(true);
        findViewById<WebView>(R.id.myWeb).getSettings().setSupportZoom(false);
        findViewById<WebView>(R.id.myWeb).getSettings().setUseWideViewPort(true);
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }
    }
}
