package mx.ve360.movil.faceit.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import mx.ve360.movil.faceit.databinding.ViewItemGridBinding

// Written from its caller (MostrarFotos) and the layout view_item_grid: the photo grid, each
// cell's URL loaded into its image with Glide.
class GridRVAdapter(
    private val imageList: ArrayList<GridViewModal>,
    private val context: Context
) : BaseAdapter() {

    override fun getCount() = imageList.size

    override fun getItem(position: Int) = imageList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ViewItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            ViewItemGridBinding.bind(convertView)
        }
        Glide.with(context).load(imageList[position].imageUrl).into(binding.img)
        return binding.root
    }
}
