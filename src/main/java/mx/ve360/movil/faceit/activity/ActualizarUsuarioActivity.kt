/*
 * Lets a user record be edited: the id, name, type and status arrive in the launching intent, fill
 * the form, and are sent to the remote users API when Guardar is pressed. onCreate fills the
 * fields and wires the listeners, then loadTiposPersonasAndUpdateList downloads the user types
 * asynchronously. It fills two parallel lists (names shown in the spinner, ids sent on save) and
 * preselects the type whose valor matches the incoming type. The spinner and the status switch
 * update the shared fields idTipoUs and stUsuario, which guardaUsuario reads. Other actions open
 * the location, schedule, face enrollment and photo screens with idUsuario, and enrollment is
 * gated on the privacy checkbox.
 */
package mx.ve360.movil.faceit.activity

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope

import com.google.android.material.switchmaterial.SwitchMaterial

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit

import org.json.JSONObject

/**
 * Acts as its own spinner listener, so a chosen position can be translated into a type id through
 * tiposDeUsuario.
 */
class ActualizarUsuarioActivity : AppCompatActivity(),
    AdapterView.OnItemSelectedListener {
    /**
     * Null until loadTiposPersonasAndUpdateList succeeds, then holds the adapter built from the
     * downloaded types.
     */
    private var tiposPersonasAdapter: ArrayAdapter<String>? = null
    private var idUsuario = ""
    /**
     * Display names of the user types, in the order the API returned them; index i here and index
     * i in tiposDeUsuario describe the same type.
     */
    val tiposPersonasStringList = ArrayList<String>()
    /**
     * Type ids as strings, parallel to tiposPersonasStringList; onItemSelected looks up the
     * spinner position here to get the id that guardaUsuario sends.
     */
    val tiposDeUsuario = ArrayList<String>()
    /**
     * The caller's type value, compared against each type's valor (not its id) to find the initial
     * selection.
     */
    var tipoUs = ""
    /**
     * Spinner index to preselect; stays 0, the first type, when no valor matches tipoUs. Shadowed
     * by the parameter of onItemSelected.
     */
    var position = 0
    var idTipoUs = ""
    /**
     * Status sent on save: "1" when the switch is on, "0" when off; starts from the intent value.
     */
    var stUsuario = "0"
    /**
     * Preferences holder for the schedule times chosen here and for the matrix client and location
     * ids read on save.
     */
    var stored_values = SharedPreferencesFaceit(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_actualizar_usuario)

        val switchInactivarUsuario = findViewById<SwitchMaterial>(R.id.swInactivarUsuario)

        // The launching intent must carry idUsuario; a missing extra throws here before the screen
        // is filled.
        idUsuario = intent.getStringExtra("idUsuario")!!

        val editText = findViewById<EditText>(R.id.etIdUsuario)
        // The id is shown but cannot be edited, since it identifies the record being updated.
        disableEditText(editText)

        findViewById<EditText>(R.id.etIdUsuario).setText(idUsuario)
        findViewById<EditText>(R.id.etNombre).setText(intent.getStringExtra("nombre"))
        val strTipoUs = intent.getStringExtra("tipoUsuario")
        Log.e("Tipo Usuario", strTipoUs ?: "")
        // toString() turns a missing extra into the text "null", which matches no type valor, so
        // the first type ends up selected.
        tipoUs = intent.getStringExtra("tipoUsuario").toString()
        stUsuario= intent.getStringExtra("stUsuario")!!
        Log.e("status usuario", stUsuario)
        // The switch mirrors the incoming status: only the exact string "1" turns it on.
        if (stUsuario == "1") {
            switchInactivarUsuario.isChecked = true
        } else {
            switchInactivarUsuario.isChecked = false
        }


        // Only keeps stUsuario in step with the switch; nothing is sent until Guardar is pressed.
        switchInactivarUsuario.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                stUsuario = "1"
                switchInactivarUsuario.isChecked = true
                Log.e("Switch Inactivar", "ON")

            } else {
                stUsuario = "0"
                switchInactivarUsuario.isChecked = false
                Log.e("Switch Inactivar", "OFF")

            }
        }

        // The download runs asynchronously, so the spinner has no adapter yet when the listener is
        // attached below; by the time the adapter is set, tiposDeUsuario is already filled, so
        // positions reported to onItemSelected are valid indexes.
        loadTiposPersonasAndUpdateList()
        findViewById<AppCompatSpinner>(R.id.spTipoUsuario).onItemSelectedListener = this



        val ubicarClienteOnActualizarUsuario = findViewById<TextView>(R.id.tvUbicacionMatrizOnActualizarUsuario)



        // Opens the client list in persons mode, without passing this user's id.
        ubicarClienteOnActualizarUsuario.setOnClickListener {
            val showDetailActivityIntent =
                Intent(this, MisClientesActivity::class.java)
            showDetailActivityIntent.putExtra("personas", true)
            startActivity(showDetailActivityIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        }

        val ubicarUsuario = findViewById<TextView>(R.id.tvUbicacion)

        // Opens the client list in supervisor mode for this user's id.
        ubicarUsuario.setOnClickListener {
            val showDetailActivityIntent =
                Intent(this, MisClientesActivity::class.java)
            showDetailActivityIntent.putExtra("idUsuario", idUsuario)
            showDetailActivityIntent.putExtra("supervisor", true)
            startActivity(showDetailActivityIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        val scheduleUsuario = findViewById<TextView>(R.id.tvUserScheduleOnActualizarUsuario)

        scheduleUsuario.setOnClickListener {

            // Both pickers share one Calendar, so the exit picker opens preset to the entry time
            // just chosen.
            val cal = Calendar.getInstance()

            // Picking an entry time, e.g. 9:05, stores "09:05:00" under user_input_schedule and
            // then opens the exit picker; the schedule screen opens only after both times are set.
            val entrada = TimePickerDialog.OnTimeSetListener { _, hour, minute ->

                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                Log.e("Hora Entrada: ", SimpleDateFormat("HH:mm:00").format(cal.time))

                stored_values.saveSharedPrefencesString(
                    "user_input_schedule",
                    SimpleDateFormat("HH:mm:00").format(cal.time)
                )

                // The exit time is saved under user_exit_schedule before UserScheduleActivity
                // starts, so both times are already stored when that screen opens.
                val salida = TimePickerDialog.OnTimeSetListener { _, hour, minute ->

                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    Log.e("Hora Salida: ", SimpleDateFormat("HH:mm:00").format(cal.time))

                    stored_values.saveSharedPrefencesString(
                        "user_exit_schedule",
                        SimpleDateFormat("HH:mm:00").format(cal.time)
                    )

                    val showUserScheduleActivity =
                        Intent(this, UserScheduleActivity::class.java)
                    showUserScheduleActivity.putExtra("idUsuario", idUsuario)
                    Log.e("id_usuario", idUsuario)
                    startActivity(showUserScheduleActivity)

                }
                // 24-hour picker (last argument true), starting from the entry time now held in
                // cal.
                TimePickerDialog(
                    this,
                    salida,
                    cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE),
                    true
                ).show()
            }
            // The first picker starts from the current time of day.
            TimePickerDialog(
                this,
                entrada,
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                true
            ).show()
        }

        findViewById<Button>(R.id.btnEnrollFace).setOnClickListener {
            // Enrollment needs the privacy checkbox ticked; otherwise a dialog asks for acceptance
            // and nothing is launched.
            if (findViewById<CheckBox>(R.id.checkboxAvisoPrivacidad).isChecked){
                val showFaceDetectionActivityIntent =
                    Intent(this, LivePreviewActivity::class.java)
                showFaceDetectionActivityIntent.putExtra("idUsuario", idUsuario)
                startActivity(showFaceDetectionActivityIntent)
            } else{
                showMessageOK("Favor de aceptar el Aviso de Privacidad"){ dialogInterface, _ ->
                    run {
                        dialogInterface.dismiss()
                    }
                }
            }

        }


        findViewById<Button>(R.id.btnShowFoto).setOnClickListener {
            val showFaceDetectionActivityIntent =
                Intent(this, MostrarFotos::class.java)
            showFaceDetectionActivityIntent.putExtra("idUsuario", idUsuario)
            startActivity(showFaceDetectionActivityIntent)
        }

        findViewById<Button>(R.id.btnGuardar).setOnClickListener {
            // Only the name is validated; an empty name refocuses the field and skips the request.
            if (findViewById<EditText>(R.id.etNombre).text.isNullOrEmpty()) {
                findViewById<EditText>(R.id.etNombre).requestFocus()
                Toast.makeText(
                    this,
                    "Por favor capture todos los campos requeridos",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                guardaUsuario(idUsuario)
            }
        }

        findViewById<ImageView>(R.id.btnCerrar).setOnClickListener {
            // Starts the users list and finishes this screen, so Back does not return here.
            val showDetailActivityIntent = Intent(this, MisUsuariosActivity::class.java)
            startActivity(showDetailActivityIntent)
            this.finish()
        }


    }

    /**
     * Makes the field read-only while setText still works: it takes no focus, shows no cursor, and
     * has a null key listener, so keystrokes are ignored.
     */
    private fun disableEditText(editText: EditText) {
        editText.isFocusable = false
        editText.isCursorVisible = false
        editText.keyListener = null

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Translates the spinner position into the type id through the parallel list; e.g. position 2
     * yields tiposDeUsuario[2], which guardaUsuario later sends.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        idTipoUs = tiposDeUsuario[position]
        Log.e("Spinner pos", position.toString())
        Log.e("Spinner id", id.toString())
        Log.e("Tipo Usuario", idTipoUs)
    }

    /**
     * Whenever any started activity returns a result, the save button is disabled and drawn with
     * the translucent border background; nothing in this screen enables it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<Button>(R.id.btnGuardar).isEnabled = false
        findViewById<Button>(R.id.btnGuardar)
            .setBackgroundResource(R.drawable.sp_border_white_traslucent)
    }

    /**
     * Single-button dialog; the caller's listener decides what OK does.
     */
    private fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * Two-button dialog: the positive "Leer Aviso" button and the negative "Ok" button each run
     * the listener the caller passes.
     */
    private fun showMessageDisclaimer(message: String?, okListener: DialogInterface.OnClickListener,
                                      resetListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("Leer Aviso", okListener)
            .setNegativeButton("Ok", resetListener)
            .create()
            .show()
    }




    // api calls

    //carga los tipos de personas en la interfaz gráfica
    private fun loadTiposPersonasAndUpdateList() {
        // Runs on the main thread; await() suspends rather than blocks, so views and toasts can be
        // used directly afterwards.
        lifecycleScope.launch(Dispatchers.Main) {

            val requestTiposPersonas = RetrofitSingleton.usuariosApi.getTiposPersonasAsync()
            // Only network IOExceptions are caught; they end the load with a toast and leave the
            // spinner empty.
            val response = try { requestTiposPersonas.await() } catch (e: IOException) {
                Toast.makeText(this@ActualizarUsuarioActivity, "Exception ${e.message}", Toast.LENGTH_LONG).show()
                return@launch
            }

            if (response.isSuccessful) {
                response.body()?.let {
                    val valoresTipoUsuario = mutableListOf<String>()

                    // Each type appends its name and id at the same index in both lists. If
                    // several types have a valor equal to tipoUs, the last one wins; e.g. tipoUs
                    // "2" matching the type at pos 1 sets position to 1 and idTipoUs to that
                    // type's id.
                    it.tiposPersonasList.forEachIndexed { pos, spETipoUsuario ->
                        tiposPersonasStringList.add(spETipoUsuario.name)
                        valoresTipoUsuario.add(spETipoUsuario.name)
                        Log.e(
                            "Valor Spinner",
                            "$pos ${spETipoUsuario.id} ${spETipoUsuario.valor} ${spETipoUsuario.name} $tipoUs"
                        )
                        tiposDeUsuario.add(spETipoUsuario.id.toString())
                        if (spETipoUsuario.valor.toString() == tipoUs) {
                            idTipoUs = spETipoUsuario.id.toString()
                            position = pos
                            Log.e(
                                "tipo-us select",
                                "$position ${spETipoUsuario.id} ${spETipoUsuario.name}"
                            )
                        }
                    }
                    println(tiposDeUsuario)
                    // The adapter is backed by tiposPersonasStringList itself, so spinner rows
                    // line up with tiposDeUsuario by index.
                    val personas = ArrayAdapter(
                        this@ActualizarUsuarioActivity,
                        android.R.layout.simple_spinner_item,
                        tiposPersonasStringList
                    )

                    personas.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item
                    )
                    findViewById<AppCompatSpinner>(R.id.spTipoUsuario).adapter = personas
                    // Applies the match found above; with no match, position is still 0.
                    findViewById<AppCompatSpinner>(R.id.spTipoUsuario).setSelection(position)
                    Log.e("Set Pos Tipo Usuario", "$position")

                    tiposPersonasAdapter = personas

                }
            } else {
                // A non-2xx response only reports the HTTP code; both lists stay empty.
                Log.d("tipo-usuario", "Error ${response.code()}")
                Toast.makeText(this@ActualizarUsuarioActivity, "Error ${response.code()}", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun guardaUsuario(idUsuario: String) {
        // The matrix client and location ids come from preferences, default to 0 when never
        // stored, and are sent as strings.
        val id_cliente = stored_values.getSharedPreferencesInteger("id_cliente_matriz",0)
        val id_ubicacion = stored_values.getSharedPreferencesInteger("id_ubicacion_matriz",0)
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                Log.e(
                    "Tipo Usuario", findViewById<AppCompatSpinner>(R.id.spTipoUsuario)
                        .selectedItem.toString()
                )
                Log.e("ID Tipo Usuario", idTipoUs)
                Log.e("Guardar id_usuario", idUsuario)
                Log.e("Guardar nombre", findViewById<EditText>(R.id.etNombre).text.toString())
                // The body carries the id, the typed name, idTipoUs from the spinner and stUsuario
                // from the switch; idUsuario is also passed as a separate argument.
                val guardarPersonas = RetrofitSingleton.usuariosApi
                    .postUpdatePersonAsync(PersonData(idUsuario,
                        findViewById<EditText>(R.id.etNombre).text.toString(),
                        idTipoUs, stUsuario, id_cliente.toString(),id_ubicacion.toString()),idUsuario)
                val webResponse = guardarPersonas.await()

                if (webResponse.isSuccessful) {
                    val usuarioResponse = webResponse.body()
                    // The server's message is shown in a dialog; pressing OK only logs the
                    // returned name.
                    showMessageOK(usuarioResponse?.message) { _, _ ->
                        run {
                            if (usuarioResponse != null)
                                Log.e("Usuario Response", usuarioResponse.usuario.nombre.toString())
                        }
                    }
                } else {
                    try {
                        // Error bodies are expected to be JSON with a message field; a missing
                        // body or unparsable JSON falls into the catch, which shows that
                        // exception's message instead.
                        val errorJson = webResponse.errorBody()!!.string()
                        val jObjError = JSONObject(errorJson)
                        Toast.makeText(
                            this@ActualizarUsuarioActivity,
                            jObjError.getString("message"), Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this@ActualizarUsuarioActivity, e.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }catch (e: IOException){
                // A network failure shows the exception text; the request is not retried.
                Toast.makeText(
                    this@ActualizarUsuarioActivity,"Exception "+ e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    private fun obtenerFotosDeUsuario(idUsuario: String) {

        lifecycleScope.launch(Dispatchers.Main) {
            try {

                val userPhotosAsync = RetrofitSingleton.usuariosApi.getUserPhotosAsync(idUsuario)
                val webResponse = userPhotosAsync.await()

                if (webResponse.isSuccessful) {
                    println("Web response successfull ---> ")
                    val response = webResponse.body()
                    println(response?.toString())
                } else {
                    try {
                        val errorJson = webResponse.errorBody()!!.string()
                        val jObjError = JSONObject(errorJson)
                        Toast.makeText(
                            this@ActualizarUsuarioActivity,
                            jObjError.getString("message"), Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this@ActualizarUsuarioActivity, e.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }catch (e: IOException){
                Toast.makeText(
                    this@ActualizarUsuarioActivity,"Exception ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Reacts to the privacy checkbox only. Ticking it shows the notice dialog and enables
     * enrollment; unticking it asks for acceptance and disables the button.
     */
    fun onCheckboxClicked(view: View) {
        if (view is CheckBox) {
            val checked: Boolean = view.isChecked()

            when (view.getId()) {
                R.id.checkboxAvisoPrivacidad -> {
                    if(checked){
                        // The positive button opens the privacy notice page in a browser; the
                        // negative one only closes the dialog.
                        showMessageDisclaimer("Aviso de privacidad",
                            {
                                    _ , _ ->
                                run {
                                    val url = "https://www.empresa.example/politicadeprivacidad"
                                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    startActivity(browserIntent);
                                }
                            },
                            {
                                    dialogInterface , _ ->
                                run {
                                    dialogInterface.dismiss()
                                }
                            }
                        )
                        // Enabling here only controls the button; its click handler still checks
                        // the checkbox before launching enrollment.
                        findViewById<Button>(R.id.btnEnrollFace).isEnabled = true
                        findViewById<Button>(R.id.btnEnrollFace).isClickable = true
                    }else{
                        showMessageOK("Favor de aceptar el Aviso de Privacidad"){ dialogInterface, _ ->
                            run {
                                dialogInterface.dismiss()
                            }
                        }
                        findViewById<Button>(R.id.btnEnrollFace).isEnabled = false
                        findViewById<Button>(R.id.btnEnrollFace).isClickable = false
                    }
                }
            }
        }
    }
}
