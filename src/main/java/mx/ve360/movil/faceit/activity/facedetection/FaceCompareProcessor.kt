package mx.ve360.movil.faceit.activity.facedetection

import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.widget.Toast
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.CompareRecognitionAwsCallbackResponse
import mx.ve360.movil.api.data.GetPersonNameCallback
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.activity.AgregaEntradaBitacoraAsistencia
import mx.ve360.movil.faceit.activity.MisChklistActivity
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns the name lookup result into the dialog flow that matches the recognised attendance status.
 */
class FaceCompareProcessor {

    // Looks up the recognized person's name and shows the dialog that matches the attendance status.
    fun getPersonName(idUsuario: String, tipoAsistencia: String, status: Int?) {
        // Runs on the main dispatcher because every branch shows dialogs or toasts; await()
        // suspends here without blocking the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val call: Deferred<Response<CompareRecognitionAwsCallbackResponse>> = RetrofitSingleton.faceitApi.postGetPersonNameAsync(GetPersonNameCallback(idUsuario, tipoAsistencia))
                val response = call.await()

                if (response.isSuccessful) {
                    // Hidden before the status checks, so the spinner also goes away when status
                    // is null or matches none of the values below and no dialog appears.
                    hideProgressView()
                    val result = response.body()
                    if(status != null && status == 1){
                        // A null body still reaches this point, and the concatenation then shows
                        // the word "null" where the name would be. The same holds for every
                        // greeting below.
                        showMessageOK("Bienvenido "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                                activityPreview.finish()
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    // Resetting countBlinks and validado while leaving the preview
                                    // open lets the capture run again. The other choice in this
                                    // dialog finishes the preview instead.
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                // Status 1 is the only branch whose third button records
                                // attendance before opening the log screen.
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                uploadAttendance(idUsuario)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                // Finishing after startActivity removes the preview from the back
                                // stack, so Back from the next screen does not return to the
                                // camera.
                                activityPreview.finish()
                            })
                    }
                    // The status checks are independent ifs on distinct values, so at most one
                    // dialog opens for a single response.
                    if (status != null && status == 2) {
                        showMessageOK("Hasta luego "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                countBlinks = 0
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    // Statuses 4, 5 and 6 use resource strings for the greeting, while 1, 2 and 93
                    // use literal Spanish text.
                    if (status != null && status == 4) {
                        showMessageOK(activityPreview.resources.getString(R.string.presencia_validacion) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }
                    if (status != null && status == 5) {
                        showMessageOK(activityPreview.resources.getString(R.string.inicio_descanso) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                countBlinks = 0
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    if (status != null && status == 6) {
                        showMessageOK(activityPreview.resources.getString(R.string.fin_descanso) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    // Unlike the branches above, there is no null check here. Comparing an Int?
                    // with 93 is simply false for null.
                    if (status == 93){
                        showMessage("Bienvenido "+ result?.name, DialogInterface.OnClickListener
                        { dialogInterface, i ->
                            countBlinks = 0
                            val intent = Intent(activityPreview, MisChklistActivity::class.java)
                            Log.e("face alias",alias)
                            intent.putExtra("aliasRondin", alias)
                            // If the body is null, toString() on the null id gives the string
                            // "null", which is what the next screen receives.
                            intent.putExtra("idUsuario", result?.id_usuario.toString())

                            // Only this button saves the user id and alias to stored values; the
                            // other button passes them through the intent alone.
                            stored_values.saveSharedPrefencesString("idUsuarioBitacoraChklist", result?.id_usuario)
                            stored_values.saveSharedPrefencesString("aliasRondin", alias)

                            activityPreview.startActivity(intent)
                            hideProgressView()
                            activityPreview.finish()
                        },DialogInterface.OnClickListener { dialog, which ->
                            countBlinks = 0
                            Log.e("face alias",alias)
                            val intent = Intent(activityPreview, MisChklistActivity::class.java)
                            intent.putExtra("aliasRondin", alias)
                            intent.putExtra("idUsuario", result?.id_usuario.toString())
                            activityPreview.startActivity(intent)
                            hideProgressView()
                            activityPreview.finish()
                        })
                        // Returns from the coroutine after the dialog is shown, not after a button
                        // is tapped; the callbacks run later on the main thread.
                        return@launch
                    }
                } else {
                    // errorBody() is wrapped in a string template, so a missing body becomes the
                    // text "null", JSONObject rejects it, and the catch below shows the parse
                    // message instead.
                    try {
                        // string() reads the error stream, which can be read only once, so the
                        // parsed object is kept and reused for both the log and the toast.
                        val jObjError = JSONObject("${response.errorBody()?.string()}")
                        Log.e("Mensaje", jObjError.getString("message"))
                        Toast.makeText(activityPreview, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (ex: IOException) {
                Toast.makeText(activityPreview, "Error " + ex.message, Toast.LENGTH_LONG).show()
                Log.e("Upload MediaObject", "Error " + ex.message)
            }
        }
    }


}
