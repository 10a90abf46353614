/*
 * Shows a list of Bitacora entries in a RecyclerView, one row per entry, with a shortened
 * description, the creation time turned from a UTC timestamp into local day-month-year and
 * hours-minutes, and the log name. Tapping a row hands that entry to the click callback given to
 * the adapter.
 */
package mx.ve360.movil.faceit.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.TimeZone
import mx.ve360.movil.api.data.Bitacora
import mx.ve360.movil.faceit.R

class BitacoraUbicacionAdapter(
    var bitacoraItemList:List<Bitacora>,
    val clickListener: (Bitacora) -> Unit
):RecyclerView.Adapter <RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bitacora_item_list,parent,false)
        return BitacoraUbicacionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BitacoraUbicacionViewHolder).bind(bitacoraItemList[position], clickListener)
    }
    override fun getItemCount(): Int {
        return bitacoraItemList.size
    }

    class BitacoraUbicacionViewHolder(itemView:View):
            RecyclerView.ViewHolder(itemView){
        fun bind(bitacoraItem:Bitacora, clickListener: (Bitacora) -> Unit){
            // Keeps the first 30 characters and always adds "...", even when the description is
            // shorter; a null description shows as "null...".
            itemView.findViewById<TextView>(R.id.tv_descripcion).text="${bitacoraItem.description}".take(30)+"..."
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // created_at comes in UTC (it ends in "Z", which the pattern leaves unread).
            parser.timeZone= TimeZone.getTimeZone("UTC")
            // No time zone is set here, so the device default applies and the UTC time is shifted;
            // for example, 18:30 UTC shows as 12:30 on a device at UTC-6.
            val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
            // createdAt must start with the parser pattern, or parse throws ParseException out of
            // bind.
            val output = formatter.format(parser.parse("${bitacoraItem.createdAt}"))
            Log.e("Fecha evento",output.toString())
            Log.e("Fecha bitacora","${bitacoraItem.createdAt}")

            itemView.findViewById<TextView>(R.id.tv_created_at).text = "$output"
            itemView.findViewById<TextView>(R.id.tv_log_name).text="${bitacoraItem.logName}"
            // The listener is set again on every bind, so a recycled row reports the entry it
            // currently shows.
            itemView.setOnClickListener { clickListener(bitacoraItem) }
        }
    }
}
