package mx.ve360.movil.faceit.activity

// Written from its callers: FotoEnroll: one enrollment photo (local preview URI, blob URL, the save button).

import android.net.Uri
import android.widget.Button

data class FotoEnroll(val photoUri: Uri, val s3Path: String, val saveButton: Button)
