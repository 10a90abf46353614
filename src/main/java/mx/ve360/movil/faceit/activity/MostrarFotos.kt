/*
 * Shows a grid of one user's media, fetched from the media API when the screen is created.
 * onCreate reads the user id, binds an empty list to the grid through GridRVAdapter, and starts
 * loadMediaList. loadMediaList turns each returned media id into a full URL, fills that same list
 * and tells the adapter to redraw. The loading GIF is shown before the request and cleared on
 * every outcome.
 */
package mx.ve360.movil.faceit.activity

import android.os.Bundle
import android.util.Log
import android.widget.GridView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Media
import mx.ve360.movil.faceit.R

class MostrarFotos : AppCompatActivity() {
    lateinit var gv: GridView
    lateinit var list: ArrayList<GridViewModal>
    private lateinit var adapter: GridRVAdapter
    private var idUsuario = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mostrar_fotos)
        // Throws NullPointerException if the starting intent lacks the idUsuario extra, so every
        // caller must pass it.
        idUsuario = intent.getStringExtra("idUsuario")!!
        gv = findViewById(R.id.idGRV)
        list = ArrayList()
        // The adapter holds this same list object, so later adds in loadMediaList reach the grid
        // once it is notified.
        adapter = GridRVAdapter(list, this)
        gv.adapter = adapter
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }
        loadMediaList()
    }

    fun showProgressView() {
        Glide.with(baseContext).asGif().load(R.raw.load).into(
            this.findViewById<ImageView>(R.id.imageLoad)
        )
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(this.findViewById<ImageView>(R.id.imageLoad))
    }

    private fun loadMediaList() {
        // Emptied first so a repeated call does not append to old entries; the grid is only
        // notified after the response arrives.
        list.clear()
        showProgressView()
        // Runs on Main so the list and view updates stay on the UI thread; await suspends without
        // blocking it. It is cancelled when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val call = try {
                RetrofitSingleton.mediaApi.getMiMediaAsync(
                    Media(
                        idUsuario,
                        1
                    )
                ).await()
            } catch (e: IOException) {
                hideProgressView()
                Toast.makeText(this@MostrarFotos, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                return@launch
            }
            if (call.isSuccessful) {
                hideProgressView()
                val miMediaResponse = call.body()
                if (miMediaResponse != null) {
                    // Each id is appended to the media_base_url string, so with base B and id 7
                    // the item URL becomes B7.
                    miMediaResponse.media.forEach { idMedia ->
                        list.add(GridViewModal(getString(R.string.media_base_url) + idMedia))
                    }
                    Log.e("adapter response", "in")
                }
                adapter.notifyDataSetChanged()
            } else {
                hideProgressView()
                Log.e("MPA","Error ${call.code()}")
                Toast.makeText(this@MostrarFotos, "Error ${call.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
