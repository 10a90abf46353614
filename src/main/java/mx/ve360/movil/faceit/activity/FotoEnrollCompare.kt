package mx.ve360.movil.faceit.activity

// Stand-in for the app's missing FotoEnrollCompare: what PhotoEnrollCompareAdapter reads of an item.

import android.widget.Button

class FotoEnrollCompare(val saveButton: Button)
