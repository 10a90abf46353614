/*
 * Lets a user tick weekdays and save a schedule record through the users API. Day-box clicks build
 * up selected_days, and the spinner is filled with the turnos_array entries. The save button calls
 * saveUserSchedule, which gathers the user id from the intent, the client, location and times from
 * shared preferences, and the days, then posts them in a lifecycle coroutine. On success a dialog
 * shows the server message and its OK closes the screen; on failure a toast shows the server's
 * message or the exception text.
 */
package mx.ve360.movil.faceit.activity

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.UsuarioScheduleData
import mx.ve360.movil.api.data.UsuarioScheduleResponse
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import org.json.JSONObject

class UserScheduleActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    /**
     * Supplies the client, location and entry/exit times that saveUserSchedule sends. When a key
     * is missing, the default passed at the call site is used.
     */
    var stored_values = SharedPreferencesFaceit(this)
    /**
     * Day numbers ("1" to "7") are kept in click order and sent as dias. A box is added each time
     * it becomes checked, and unchecking removes its number.
     */
    var selected_days = mutableListOf<String>()
    var idUsuario: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_schedule)

        // Closing drops any checked days, because selected_days lives only in this instance.
        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            finish()
        }

        val turnos = findViewById<Spinner>(R.id.spTipoTurno)

        turnos.onItemSelectedListener = this

// Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.turnos_array,
            android.R.layout.simple_spinner_item
        )
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
// Apply the adapter to the spinner
        turnos.adapter = adapter

        // Each tap sends a new request with the days checked at that moment, which can be an empty
        // list.
        findViewById<Button>(R.id.btnSaveSchedule).setOnClickListener {

            saveUserSchedule()

        }

    }

    // Adds the day number (1 = Monday ... 7 = Sunday) of a checked day box, removes it when unchecked
    fun onCheckboxClicked(view: View) {
        // Views other than CheckBox are ignored. Example: checking Wednesday then Monday gives
        // ["3", "1"], and unchecking Wednesday leaves ["1"].
        if (view is CheckBox) {
            val checked = view.isChecked

            when (view.id) {
                R.id.checkbox_monday ->
                    if (checked) {
                        selected_days.add("1")
                    } else selected_days.remove("1")

                R.id.checkbox_tuesday ->
                    if (checked) {
                        selected_days.add("2")
                    } else selected_days.remove("2")

                R.id.checkbox_wednesday ->
                    if (checked) {
                        selected_days.add("3")
                    } else selected_days.remove("3")

                R.id.checkbox_thursday ->
                    if (checked) {
                        selected_days.add("4")
                    } else selected_days.remove("4")
                R.id.checkbox_friday ->
                    if (checked) {
                        selected_days.add("5")
                    } else selected_days.remove("5")

                R.id.checkbox_saturday ->
                    if (checked) {
                        selected_days.add("6")
                    } else selected_days.remove("6")

                R.id.checkbox_sunday ->
                    if (checked) {
                        selected_days.add("7")
                    } else selected_days.remove("7")
            }
        }
    }

    /**
     * Only logs the position, for example "0" for the first entry of turnos_array. No spinner
     * value is read by saveUserSchedule.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {

        Log.e("Turno", pos.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    private fun saveUserSchedule() {
        val id_usuario: String? = intent.getStringExtra("idUsuario")
        // Missing ids default to 0 and are sent as the string "0". A null result would be sent as
        // "null" by toString.
        val id_cliente: Int? = stored_values.getSharedPreferencesInteger("id_cliente_matriz", 0)
        val id_ubicacion: Int? = stored_values.getSharedPreferencesInteger("id_ubicacion_matriz", 0)
        // Times fall back to 7:00:00 and 19:00:00 when nothing was stored.
        val hora_entrada: String? = stored_values.getSharedPreferencesString("user_input_schedule", "7:00:00")
        val hora_salida: String? = stored_values.getSharedPreferencesString("user_exit_schedule", "19:00:00")
        // The status field is always sent as "1".
        val st_horario: String? = "1"

        // id_usuario is null when the intent has no idUsuario extra, and it is passed on as null.
        if (id_usuario != null) {
            Log.e("id_usuario: ", id_usuario)
        }
        Log.e("id_cliente: ", id_cliente.toString())
        Log.e("id_ubicacion: ", id_ubicacion.toString())

        // Runs on the main thread so the dialog and toasts can be shown directly; await suspends
        // instead of blocking. The job is tied to this activity, so closing the screen cancels it.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = RetrofitSingleton.usuariosApi.postCreatePersonSchedule(
                    UsuarioScheduleData(
                        id_usuario = id_usuario,
                        id_cliente = id_cliente.toString(),
                        id_ubicacion = id_ubicacion.toString(),
                        hora_entrada = hora_entrada,
                        hora_salida = hora_salida,
                        selected_days = selected_days,
                        st_horario = st_horario,
                    )
                ).await()

                // isSuccessful covers 2xx codes. A missing body leaves message null, so the dialog
                // appears with no text, and its OK button still closes the screen.
                if (response.isSuccessful) {
                    val usuarioScheduleResponse: UsuarioScheduleResponse? = response.body()

                    val message: String? = usuarioScheduleResponse?.message

                    showMessageOK(message, DialogInterface.OnClickListener { dialog, which ->
                        finish()
                    })

                } else {
                    try {
                        // The error body can only be read once
                        val errorBody = response.errorBody()!!.string()
                        // Any failure here falls to the catch below, which toasts that exception's
                        // own message instead of a server message. This includes a null error
                        // body, text that is not JSON, or JSON with no "message" key.
                        val jObjError = JSONObject(errorBody)
                        Log.d("Error webResponse", errorBody)
                        Toast.makeText(this@UserScheduleActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                        Log.d("Error JSONOBJECT", jObjError.getString("message"))

                    } catch (e: Exception) {

                        Toast.makeText(this@UserScheduleActivity, e.message, Toast.LENGTH_LONG).show()
                        e.message?.let { Log.d("Error Exception", it) }
                    }
                }

            } catch (ex: IOException) {
                // Network or I/O failures raised while awaiting the call land here. The toast text
                // is prefixed with "Exception ".
                Toast.makeText(this@UserScheduleActivity, "Exception " + ex.message, Toast.LENGTH_LONG).show()
                ex.message?.let { Log.d("Error IOException", it) }
            }
        }
    }

    /**
     * Builds a dialog with a single OK button. The caller's listener decides what OK does, which
     * here is closing the activity.
     */
    internal fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

}
