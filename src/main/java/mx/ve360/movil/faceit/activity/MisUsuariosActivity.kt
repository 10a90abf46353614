/*
 * Shows the persons the signed-in user may manage and lets the user search them, open one for
 * editing or go to the screen that adds one. onCreate first shows a loading GIF and attaches an
 * empty MisUsuariosAdapter, then starts the load. The load fetches persons with the stored bearer
 * token and sorts them by nombre. It then keeps only those whose client is in the user's scopes
 * and gives the result to the adapter. The search box drives the adapter's filter, and tapping a
 * row opens ActualizarUsuarioActivity with that person's fields.
 */
package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_mis_usuarios.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.Person
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.api.util.AccessUser
import mx.ve360.movil.faceit.R
import java.io.IOException

class MisUsuariosActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before loadMisUsuariosAndUpdateList is called, because the coroutine
     * writes usuarioItemList and usuarioFilterList on it.
     */
    private lateinit var adapter: MisUsuariosAdapter

    /**
     * Starts a main-thread coroutine tied to the activity lifecycle, so the response is handled on
     * the UI thread. Only the success branch hides the loading GIF. After an IOException or a
     * non-2xx code, a toast is shown and the GIF stays.
     */
    private fun loadMisUsuariosAndUpdateList() {

        try {
            Log.e("Load Usuarios", "Loading")
                lifecycleScope.launch(Dispatchers.Main) {

                    val requestMisUsuarios = RetrofitSingleton.usuariosApi
                        .getPersonsAsync("Bearer ${AccessToken.get(this@MisUsuariosActivity)}")

                    // An IOException, such as no network, ends the coroutine early with
                    // `return@launch`, and the adapter keeps its empty list.
                    val response = try { requestMisUsuarios.await() } catch (e: IOException) {
                        Log.d("mis-usuarios", "Error ${e.message}")
                        Toast.makeText(this@MisUsuariosActivity, "Exception ${e.message}", Toast.LENGTH_SHORT).show()
                        return@launch
                    }

                    if(response.isSuccessful) {
                        with(response.body()) {
                            if (this != null) {
                                // compareBy places persons whose nombre is null before all others.
                                val sortedUsuariosList = this.usuariosList.sortedWith(compareBy { it.nombre })
                                // The scope check runs after sorting and keeps input order, so the
                                // full list stays sorted by nombre.
                                adapter.usuarioItemList = checkClientScope(sortedUsuariosList)
                                Log.e("adapter response", "in")
                            } else {
                                adapter.usuarioItemList = listOf()
                                Log.e("adapter response", "empty")
                            }
                        }

                        // The shown list starts as a mutable copy of the full list, so later
                        // filtering never changes usuarioItemList.
                        adapter.usuarioFilterList = adapter.usuarioItemList.toMutableList()

                        if (adapter.usuarioFilterList!!.size>1) {
                            adapter.usuarioFilterList!!.sortWith(compareBy { it.nombre })
                        }

                        // One full refresh is done after both lists are replaced, because neither
                        // assignment notifies the RecyclerView.
                        adapter.notifyDataSetChanged()
                        hideProgressView()
                    } else {
                        Log.d("mis-usuarios", "Error ${response.code()}")
                        Toast.makeText(this@MisUsuariosActivity, "Error ${response.code()}", Toast.LENGTH_SHORT).show()
                    }
                }

        } catch (e:Exception){
            Log.e("Error Carga Usuarios",e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mis_usuarios)

        Log.e("Entra", "mis-usuarios")

//        Indica el estado: en espera de petición
        showProgressView()
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerLista.layoutManager = linearLayoutManager
        // The adapter starts empty and is filled when the request returns.
        adapter = MisUsuariosAdapter(listOf(),
            ::usuarioItemClicked
        )
        recyclerLista.adapter = adapter

        loadMisUsuariosAndUpdateList()
        Log.e("Load Usuarios", "onCreate")

        user_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                Log.e("Conteo -", "${adapter.itemCount}")
                return false
            }

            // Filter.filter works asynchronously, so the count logged right after it can still be
            // that of the previous query. Both callbacks return false, which leaves SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {

//                Filtra la lista de mis_usuarios
                adapter.getFilter().filter(newText)
                Log.e("Conteo *", "${adapter.itemCount}")
                return false
            }
        })

        // Finishing removes this screen from the back stack once the add screen is started.
        btnAgregaUsuario.setOnClickListener {

            val showAgregarUsuarioActivity = Intent(this, AgregarUsuarioActivity::class.java)
            startActivity(showAgregarUsuarioActivity)
            Toast.makeText(this, "Agregar Usuario", Toast.LENGTH_SHORT).show()
            finish()
        }
        btnCerrar.setOnClickListener {
            finish()
        }
    }

    /**
     * Plays the raw GIF resource in imageLoad as the waiting state. hideProgressView clears the
     * same view.
     */
    fun showProgressView() {
        Glide.with(baseContext).asGif().load(R.raw.load).into(imageLoad)
    }

    fun hideProgressView() {
        Glide.with(baseContext).clear(imageLoad)
    }

    private fun usuarioItemClicked(usuarioItem: Person) {

        // Each field is passed as a string extra, with null replaced by an empty string, so the
        // receiving screen always finds the four keys.
        val showDetailActivityIntent = Intent(this, ActualizarUsuarioActivity::class.java)
        showDetailActivityIntent.putExtra("idUsuario", usuarioItem.id_usuario ?: "")
        showDetailActivityIntent.putExtra("nombre", usuarioItem.nombre ?: "")
        showDetailActivityIntent.putExtra("tipoUsuario", usuarioItem.tipo_usuario ?: "")
        showDetailActivityIntent.putExtra("stUsuario", usuarioItem.st_usuario ?: "")
        usuarioItem.st_usuario?.let { Log.e("status usuario - update", it) }
        startActivity(showDetailActivityIntent)
        finish()
    }

//    Deja solo las personas de los clientes a los que el usuario tiene acceso
    private fun checkClientScope(personList: List<Person>):List<Person> {

        // When AccessUser.get returns null, no filter applies and the list comes back unchanged.
        // When it returns an empty list, the result is empty. Otherwise a person is kept when its
        // id_cliente equals some scope id, and a null id_cliente is compared as 0. For example,
        // with scope ids 3 and 5 and persons with id_cliente 3, 4 and 5, the persons with 3 and 5
        // are kept in their input order.
        val scopesList = AccessUser.get(this)
        val myList = mutableListOf<Person>()

        if (scopesList == null) {
            return personList
        } else {
            for (perso in personList) {
                for (scope in scopesList) {
                    if (perso.id_cliente?.toInt() ?: 0 == scope.id) {
                        myList.add(perso)
                    }
                }
            }
            return myList.toList()
        }
    }
}
