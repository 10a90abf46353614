package mx.ve360.movil.faceit.activity

// Written from its callers: FotoEnrollCompare: what PhotoEnrollCompareAdapter reads of an item.

import android.widget.Button

class FotoEnrollCompare(val saveButton: Button)
