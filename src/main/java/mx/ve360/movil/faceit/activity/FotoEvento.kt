package mx.ve360.movil.faceit.activity

import android.net.Uri
import android.widget.Button

// Written from its callers (AgregaEntradaBitacoraAsistencia, AgregaEntradaBitacora,
// PhotoReelAdapter): one piece of evidence in the strip, its local uri, its blob URL, the Save
// button that PhotoReelAdapter enables again once the upload is done.
class FotoEvento(val photoUri: Uri, val s3Path: String, button: Button) {
    val saveButton = button

    // Set by the upload thread, read by PhotoReelAdapter's polling threads.
    @Volatile
    var uploaded = false

    // Set by the upload thread when the upload fails; the entry then leaves the strip.
    @Volatile
    var failed = false
}
