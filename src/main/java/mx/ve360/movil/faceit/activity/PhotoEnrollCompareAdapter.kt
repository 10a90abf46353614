package mx.ve360.movil.faceit.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.ve360.movil.faceit.R

class PhotoEnrollCompareAdapter(
    var fotoEnrollItemList: List<FotoEnrollCompare>,
    val clickListener: (FotoEnrollCompare) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_faceit, parent, false)
        return PhotoEnrollViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns PhotoEnrollViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoEnrollViewHolder).bind(fotoEnrollItemList[position], clickListener)
    }

    override fun getItemCount() = fotoEnrollItemList.size

    class PhotoEnrollViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Runs on every bind, including rebinds while scrolling. The save click fires only while the
         * save button is enabled, and its owner disables it once the item is sent, so a rebind does
         * not send the same item again.
         */
        fun bind(foto: FotoEnrollCompare, clickListener: (FotoEnrollCompare) -> Unit){
            Glide.with(itemView.context)
                .asGif()
                .load(R.raw.load)
                .into(
                    itemView.findViewById<ImageView>(R.id.imageLoad)
                )
            // performClick calls the button's listener synchronously, so the GIF below is cleared
            // only after that handler returns.
            if (foto.saveButton.isEnabled) foto.saveButton.performClick()

            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.imageLoad))
        }
    }

}
