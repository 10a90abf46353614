package mx.ve360.movil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.io.File
import java.net.Socket
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Starts the stand-ins in stubs/ once per test run (the REST server, and Azurite for blob storage) and
// drives the main looper while the app's coroutines wait for real HTTP answers.
object StandIns {
    private val stubs = File("../stubs").absoluteFile

    fun server() {
        blobs()
        start(8079, File(stubs, "server/server.js").path)
    }

    fun blobs() = start(10000, File(stubs, "node_modules/.bin/azurite-blob").path, "--silent", "--disableTelemetry",
        "--location", File("target/azurite").absolutePath, "--blobHost", "127.0.0.1", "--blobPort", "10000",
        "--loose", "--skipApiVersionCheck")

    @Synchronized
    private fun start(port: Int, vararg command: String) {
        if (listening(port)) return
        val process = ProcessBuilder(if (command[0].endsWith(".js")) listOf("node", *command) else command.toList())
            .redirectOutput(File("target/stand-in-$port.log")).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (!listening(port)) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stand-in on port $port did not start" }
            Thread.sleep(200)
        }
    }

    /** Runs [block] with the REST server stopped, as a server that can't be reached; it starts again after. */
    fun serverDown(block: () -> Unit) {
        serverProcess().apply { destroy(); onExit().get() }
        try { block() } finally { server() }
    }

    /** Runs [block] with the REST server halted, as a slow server: what the app asks waits until the block ends. */
    fun serverSlow(block: () -> Unit) {
        val pid = serverProcess().pid().toString()
        ProcessBuilder("kill", "-STOP", pid).start().waitFor()
        try { block() } finally { ProcessBuilder("kill", "-CONT", pid).start().waitFor() }
    }

    /** The REST server that this run started, whichever test sandbox (class loader) started it. */
    private fun serverProcess(): ProcessHandle = ProcessHandle.current().children()
        .filter { it.info().commandLine().orElse("").contains("server/server.js") }.findFirst().get()

    private fun listening(port: Int) = try { Socket("127.0.0.1", port).close(); true } catch (e: Exception) { false }

    /** Gives the device's active network the internet capability (Robolectric's has none) with a bandwidth. */
    fun online(context: Context, downKbps: Int = 12500, upKbps: Int = 800) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(downKbps)
        shadowOf(capabilities).setLinkUpstreamBandwidthKbps(upKbps)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper until [done] holds (the app's calls go to the stand-ins on other threads). */
    fun until(seconds: Int = 20, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
