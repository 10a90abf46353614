package mx.ve360.movil.faceit.activity

// Written from its caller (MostrarFotos): one cell of the photo grid, the image URL.
data class GridViewModal(val imageUrl: String)
