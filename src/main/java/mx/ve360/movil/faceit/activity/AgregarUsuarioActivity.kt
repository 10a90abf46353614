/*
 * Registers a person. The screen loads person types from the API into a spinner and pre-fills the
 * id and name from the launching intent. On save it posts a new person built from the form, the
 * selected type id, and client and location ids read from shared preferences. Spinner positions
 * map to type ids through a pair of parallel lists, and the chosen id is kept in tipoUs until
 * save. A successful save, acknowledged in a dialog, disables saving and unlocks the
 * face-enrollment button, which opens the live preview with the current id.
 */
package mx.ve360.movil.faceit.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.android.synthetic.main.activity_agregar_usuario.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.PersonData
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

class AgregarUsuarioActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    private var tiposPersonasAdapter: ArrayAdapter<String>? = null
    /**
     * Parallel to tiposDeUsuario: index i holds the display name shown in the spinner, and the
     * same index in tiposDeUsuario holds that type's id as a string.
     */
    val tiposPersonasStringList = arrayListOf<String>()
    val tiposDeUsuario = arrayListOf<String>()
    /**
     * Stays empty until the spinner reports a selection; if the type list never loads, the empty
     * string is what gets sent as the person type.
     */
    var tipoUs = ""

    /**
     * Read only in guardaUsuario, for the client and location ids attached to a new person.
     */
    var stored_values: SharedPreferencesFaceit = SharedPreferencesFaceit(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_agregar_usuario)

        // Only launches a coroutine, so onCreate continues and the spinner is filled later when
        // the response arrives.
        loadTiposPersonasAndUpdateList()


        // The coroutine body is dispatched later on the main thread, so this listener is already
        // attached when the adapter is set, and the initial selection reaches tipoUs.
        spTipoUsuario.onItemSelectedListener = this

        // Missing extras become empty strings, so the fields start blank.
        val idUsuario = intent.getStringExtra("idUsuario") ?: ""
        val nombre = intent.getStringExtra("nombre") ?: ""

        etIdUsuario.setText(idUsuario)
        etNombre.setText(nombre)

        tvUbicacionMatriz.setOnClickListener(View.OnClickListener { view ->

            var misClientesIntent = Intent(this, MisClientesActivity::class.java)

            misClientesIntent.putExtra("personas", true)

            startActivity(misClientesIntent)

            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        })

        // Enrollment stays locked until a save succeeds or the create-face checkbox is checked.
        btnEnrollFace.setEnabled(false)
        btnEnrollFace.setClickable(false)
        btnEnrollFace.setBackgroundResource(R.drawable.sp_border_orange_opaque);

        btnEnrollFace.setOnClickListener { view ->
            val showFaceDetectionActivityIntent = Intent(this, LivePreviewActivity::class.java)
            // Sends whatever the id field holds now, which may be the id generated during save.
            showFaceDetectionActivityIntent.putExtra("idUsuario", etIdUsuario.text.toString())
            startActivity(showFaceDetectionActivityIntent)
        }

        btnGuardar.setBackgroundResource(R.drawable.sp_border_orange);

        btnGuardar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Only the name is required; a blank id is filled in by guardaUsuario.
                if (etNombre.text == null || etNombre.length()==0) {
                    etNombre.requestFocus()
                    Toast.makeText(this@AgregarUsuarioActivity, "Por favor capture todos los campos requeridos", Toast.LENGTH_SHORT).show()
                    return
                }else{
                    guardaUsuario()
                }
            }
        })

        // Finishing keeps this form off the back stack after returning to the user list.
        btnCerrar.setOnClickListener { view ->
            val showDetailActivityIntent = Intent(this, MisUsuariosActivity::class.java)
            startActivity(showDetailActivityIntent)
            finish()
        }

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("Spinner pos", position.toString())
        Log.e("Spinner id", id.toString())
        // Position indexes tiposDeUsuario, which was filled in the same order as the adapter's
        // names.
        Log.e("Tipo Usuario", tiposDeUsuario.get(position))
        tipoUs = tiposDeUsuario.get(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Any returned result disables the save button, regardless of request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        btnGuardar.setEnabled(false)
        btnGuardar.setBackgroundResource(R.drawable.sp_border_white_traslucent);

    }

    /**
     * Single-button dialog; okListener runs when OK is tapped.
     */
    private fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .create()
                .show()
    }

    private fun loadTiposPersonasAndUpdateList() {
        lifecycleScope.launch(Dispatchers.Main) {

            // Falls back to the first entry when no type id matches the intent's tipoUsuario.
            var position = 0

            // Only IOException is handled here; the toast is shown and the spinner stays empty.
            val webResponse = try {
                RetrofitSingleton.usuariosApi
                    .getTiposPersonasAsync()
                    .await()
            } catch (ex: IOException) {
                Toast.makeText(this@AgregarUsuarioActivity, "Exception ${ex.message}", Toast.LENGTH_LONG).show()
                return@launch
            }

            if (webResponse.isSuccessful) {
                val response = webResponse.body()
                response?.let { actualResponse ->
                    val valoresTipoUsuario = arrayListOf<String>()
                    // Tracks the loop index so a matching type can be selected at the same spinner
                    // position.
                    var pos = 0;
                    //Obtenemos todos los tipos de personas
                    for (spETipoUsuario in actualResponse.tiposPersonasList) {
                        tiposPersonasStringList.add(spETipoUsuario.name)
                        valoresTipoUsuario.add(spETipoUsuario.name)
                        Log.e("Valor Spinner", "${spETipoUsuario.id} ${spETipoUsuario.name}")
                        tiposDeUsuario.add(spETipoUsuario.id.toString())


                        // The id is compared as a string. For example, with type ids 3, 5 and 7
                        // and extra "5", position becomes 1. A missing extra never matches.
                        if(spETipoUsuario.id.toString() == intent.getStringExtra("tipoUsuario")){
                            position = pos
                            Log.e("tipo-us select", "${spETipoUsuario.id} ${spETipoUsuario.name}")
                        }
                        pos++
                    }

                    val adapter = ArrayAdapter(this@AgregarUsuarioActivity,
                            android.R.layout.simple_spinner_item,
                            tiposPersonasStringList
                    )

                    // The drop down view of spinner.
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Setting the ArrayAdapter data on the Spinner.
                    spTipoUsuario.adapter = adapter;

                    // Selecting a position fires onItemSelected, which sets tipoUs to that type's
                    // id.
                    spTipoUsuario.setSelection(position);

                    tiposPersonasAdapter = adapter
                }
            } else {
                Log.d("tipo-usuario", "Error ${webResponse.code()}")
                Toast.makeText(this@AgregarUsuarioActivity, "Error ${webResponse.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun guardaUsuario(){

        // Both ids default to 0 when not stored, and are then sent as "0".
        val id_cliente = stored_values.getSharedPreferencesInteger("id_cliente_matriz",0)
        val id_ubicacion = stored_values.getSharedPreferencesInteger("id_ubicacion_matriz",0)

        Log.e("id_cliente: ", id_cliente.toString())
        Log.e("id_ubicacion: ", id_ubicacion.toString())

        // A blank id is replaced by "AR" plus the first 11 characters of a random UUID string, for
        // example "AR1b4e28ba-2f". It is written back into the field so enrollment later uses the
        // same id.
        if(etIdUsuario.text == null || etIdUsuario.length() == 0){
            val uniqueID = UUID.randomUUID().toString()
            val uniqueId = uniqueID.substring(0,11)
            etIdUsuario.setText("AR${uniqueId}")
        }

        lifecycleScope.launch(Dispatchers.Main) {
            try {

                val webResponse = RetrofitSingleton.usuariosApi
                        .postCreatePersonAsync(
                                PersonData(
                                        etIdUsuario.text.toString(),
                                        etNombre.text.toString(),
                                        tipoUs,
                                        "1",
                                        id_cliente.toString(),
                                        id_ubicacion.toString()
                                ))
                        .await()

                // A null body shows a dialog with a null message; the buttons still switch when OK
                // is tapped.
                if (webResponse.isSuccessful) {
                    val usuarioResponse = webResponse.body()

                    // Mostrar mensaje
                    showMessageOK(usuarioResponse?.message,
                            DialogInterface.OnClickListener { dialog, which ->
                                btnGuardar.setEnabled(false)
                                btnGuardar.setClickable(false)
                                btnGuardar.setBackgroundResource(R.drawable.sp_border_orange_opaque);

                                // Enrollment is unlocked only after the user acknowledges a
                                // successful save, and saving is locked so the same person is not
                                // posted twice from this screen.
                                btnEnrollFace.setEnabled(true)
                                btnEnrollFace.setClickable(true)
                                btnEnrollFace.setBackgroundResource(R.drawable.sp_border_orange);
                            })
                } else{

                    try{
                        // A null error body throws here, and so does a body that is not JSON or
                        // has no "message" key. Both are caught below and shown as a toast.
                        val errorBody = webResponse.errorBody()!!.string()
                        val jObjError = JSONObject(errorBody)
                        Log.d("Error webResponse", errorBody)

                        Toast.makeText(this@AgregarUsuarioActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                        Log.d("Error JSONOBJECT", jObjError.getString("message") )
                    }catch (ex: Exception){
                        Toast.makeText(this@AgregarUsuarioActivity, ex.message, Toast.LENGTH_LONG).show()

                        Log.e("Error Exception", ex.toString())
                    }
                }
            }catch (ex: IOException){
                // Network failures during the post are reported here.
                Toast.makeText(this@AgregarUsuarioActivity, "Exception ${ex.message}", Toast.LENGTH_LONG).show()
                Log.e("Error IOException", ex.toString())
            }
        }
    }

    /**
     * Habilita o deshabilita el botón de captura de rostro según el checkbox
     */
    fun onCheckboxClicked(view: View) {
        // Only chkCrearRostro is handled. It toggles whether the enroll button is enabled and
        // clickable, but leaves the button's background unchanged.
        if (view is CheckBox) {
            val checked: Boolean = view.isChecked

            when(view.id){
                R.id.chkCrearRostro ->{

                    if (checked) {
                        btnEnrollFace.setEnabled(true)
                        btnEnrollFace.setClickable(true)
                    } else {
                        btnEnrollFace.setEnabled(false)
                        btnEnrollFace.setClickable(false)
                    }

                }
            }
        }
    }
}
