package mx.ve360.movil.faceit.activity

import android.widget.Button

// Stand-in for the app's missing FotoEnrollCompare: what PhotoEnrollCompareAdapter reads of an item.
class FotoEnrollCompare(val saveButton: Button)
