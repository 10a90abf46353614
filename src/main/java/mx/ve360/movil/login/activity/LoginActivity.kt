/*
 * Signs a user in and closes the screen on success. When a network is available, the credentials
 * go to the token endpoint through Retrofit. A successful reply caches the username with a PBKDF2
 * hash of the password in LoginDatabase, saves the username in default shared preferences, and
 * stores the token through AccessToken and AccessSupervisor. Then, if AccessUser holds nothing
 * yet, getScopes loads the client list before finishing. With no network, the same hash is checked
 * against the locally cached user, so offline sign-in only works for a user who has signed in
 * online before.
 */
package mx.ve360.movil.login.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.LoginData
import mx.ve360.movil.api.util.AccessSupervisor
import mx.ve360.movil.api.util.AccessToken
import mx.ve360.movil.api.util.AccessUser
import mx.ve360.movil.login.R
import mx.ve360.movil.login.database.LoginDatabase
import mx.ve360.movil.login.database.Users
import mx.ve360.movil.login.util.setAnimationLayoutUp
import java.io.IOException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class LoginActivity : AppCompatActivity() {
    /**
     * Built with the activity before onCreate runs. SharedPreferencesFaceit only keeps the
     * reference and looks up preferences on each call, and it is first used from the click
     * handler, after the activity is created.
     */
    var stored_values: SharedPreferencesFaceit = SharedPreferencesFaceit(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if(AccessToken.get(this) == null){
            AccessToken.set(this, null)
        }

        setContentView(R.layout.activity_login)

        val usernameEdit = findViewById<EditText>(R.id.editTextName)
        val passwordEdit = findViewById<EditText>(R.id.editTextPassword)

        val db = LoginDatabase.getInstance(applicationContext)

        val content = findViewById<ConstraintLayout>(R.id.contentLogin)

        content.setAnimationLayoutUp()

        findViewById<Button>(R.id.buttonLogin).setOnClickListener{

            // Connectivity decides the path before any request is made: a network call here, or
            // the local database lookup in the else branch.
            if (isOnline()) {
                // The coroutine runs on Main, so the Toasts and view changes happen on the UI
                // thread, while await suspends without blocking it.
                GlobalScope.launch(Dispatchers.Main) {
                    // Verificar si los campos de nombre de usuario y contraseña no son válidos y mostrar un mensaje de error si es necesario

                    if (usernameEdit.text.isNullOrEmpty() || passwordEdit.text.isNullOrEmpty()) {
                        usernameEdit.requestFocus()
                        Toast.makeText(this@LoginActivity, "Usuario o contraseña no válido.", Toast.LENGTH_SHORT).show()
                    } else {
                        // The loading GIF is cleared on each failure path. On success it is left
                        // showing because the activity finishes.
                        Glide.with(baseContext).asGif().load(R.raw.load).into(findViewById<ImageView>(R.id.imageLoad))

                        // A network failure arrives as IOException. return@launch ends the
                        // coroutine so the response handling below never runs without a response.
                        val response = try {
                            RetrofitSingleton.authApi.getTokenAsync(
                                LoginData("2", "YOUR_CLIENT_SECRET", "password", usernameEdit.text.toString(), passwordEdit.text.toString())
                            ).await()
                        } catch (e: IOException) {
                            Glide.with(baseContext).clear(findViewById<ImageView>(R.id.imageLoad))
                            Toast.makeText(this@LoginActivity, "Ha ocurrido un error al conectarse con el servidor. Error: ${e.message}", Toast.LENGTH_SHORT).show()
                            return@launch
                        }


                        // Verificar si la llamada al servidor fue exitosa y mostrar un mensaje de error si es necesario
                        if (response.isSuccessful){
                            // Guarda el usuario localmente para permitir el acceso sin conexión
                            val username = usernameEdit.text.toString()
                            val password = passwordEdit.text.toString()
                            // The hash uses the same username and password inputs as the offline
                            // lookup, so a later offline check with the same credentials produces
                            // the same stored string.
                            val user = Users(username, passwordHash(username, password))

                            val userDao = db.userDao()
                            userDao.insertUser(user)

                            val responseBody = response.body()!!

                            stored_values.saveSharedPrefencesString("login", usernameEdit.text.toString()) //Se guarda el nombre del usuario
                            // The token is stored before getScopes is called, because getScopes
                            // reads it back from AccessToken to build the Bearer header.
                            AccessToken.set(this@LoginActivity, responseBody.access_token)

                            AccessSupervisor.set(this@LoginActivity, responseBody.access_token)

                            // A null AccessUser means no client list is cached yet. getScopes then
                            // fetches it and finishes the activity itself.
                            val access = AccessUser.get(this@LoginActivity)
                            if (access == null) {
                                getScopes()
                            } else {
                                finish()
                            }
                        } else {
                            Glide.with(baseContext).clear(findViewById<ImageView>(R.id.imageLoad))
                            // Only 400 is treated as wrong credentials. Any other non-2xx code is
                            // shown as a number, for example 500 gives "Error: 500".
                            if ( response.code() == 400 ) {
                                Toast.makeText(this@LoginActivity, "Usuario o contraseña no válido.", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@LoginActivity, "Ha ocurrido un error al conectarse con el servidor. Error: ${response.code()}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
            } else {
                val userDao = db.userDao()
                // An empty username skips the query entirely. An empty password is still hashed
                // and compared.
                val user = if (usernameEdit.text.isNullOrEmpty()) null else userDao.getUserByUsernameAndPassword(usernameEdit.text.toString(),
                    passwordHash(usernameEdit.text.toString(), passwordEdit.text.toString()))
                if (user != null){
                    finish()
                } else {
                    Toast.makeText(this, "Lo sentimos, no hay conexión a Internet o el usuario no está registrado todavía.", Toast.LENGTH_SHORT).show()
                }

            }



        }
    }

    /**
     * Finishes the activity after a network error, after a non-2xx reply, and after a successful
     * reply with a body. In each of these cases the client list is stored only when the reply
     * succeeds.
     */
    fun getScopes() {
        GlobalScope.launch(Dispatchers.Main) {
            val response = try {
                RetrofitSingleton.clientesApi.getScopesClientsAsync(
                    "Bearer ${AccessToken.get(this@LoginActivity)}"
                ).await()
            } catch (e: IOException) {
                Log.d("mis-clientes", "Error ${e.message}")
                finish()
                return@launch
            }

            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    // Clients are stored in ascending id order, so ids 7, 2, 5 are saved as 2, 5,
                    // 7.
                    val sortedClientesList = responseBody.clientesList.sortedBy { it.id }
                    AccessUser.set(this@LoginActivity, sortedClientesList)
                    finish()
                }
            } else {
                Log.d("mis-clientes", "Error ${response.code()}")
                finish()
            }
        }
    }
    // Solo se guarda un hash (PBKDF2, con el usuario como sal) de la contraseña, nunca la contraseña
    private fun passwordHash(username: String, password: String): String {
        // 10000 iterations with a 256-bit key length yield 32 bytes. The salt is the username's
        // bytes in the platform default charset.
        val spec = PBEKeySpec(password.toCharArray(), username.toByteArray(), 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        // NO_WRAP keeps the 32 bytes as a single 44-character line, so the stored value and the
        // value compared offline are identical strings.
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    private fun isOnline(): Boolean {

        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network. isConnected must also be
        // true for this to count as online.
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Thin wrapper over the app's default SharedPreferences. Each method fetches the preferences
     * again from the stored context.
     */
    class SharedPreferencesFaceit(val context : Context) {
        fun saveSharedPrefencesString (key:String, value : String?){
            val shre = PreferenceManager.getDefaultSharedPreferences(context)
            val edit = shre.edit()
            edit.putString(key, value)
            edit.apply() // apply() para actualizar
        }
        /**
         * The second argument is the fallback returned when the key is absent.
         */
        fun getSharedPreferencesString(key: String, value :String) : String? {
            val shre = PreferenceManager.getDefaultSharedPreferences(context)
            return shre.getString(key,value)
        }

        fun saveSharedPrefencesInteger (key:String, value : Int){
            val shre = PreferenceManager.getDefaultSharedPreferences(context)
            val edit = shre.edit()
            edit.putInt(key, value)
            edit.apply() // apply() para actualizar
        }
        /**
         * As with the string getter, the value is returned only when the key has no stored int.
         */
        fun getSharedPreferencesInteger(key: String, value :Int) : Int{
            val shre = PreferenceManager.getDefaultSharedPreferences(context)
            return shre.getInt(key,value)
        }


    }
}
