/*
 * Lists locations in a RecyclerView and narrows them with a text search. The list passed in is
 * never changed: rows are drawn from ubicacionFilterList, which the Filter builds in the
 * background and replaces on the UI thread. Tapping a row hands its UbicacionFaceit to the
 * caller's clickListener. getItemCount also puts the full list back whenever the filtered one is
 * empty.
 */
package mx.ve360.movil.faceit.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.ve360.movil.api.data.UbicacionFaceit
import mx.ve360.movil.faceit.R

class UbicacionFaceitAdapter(var ubicacionItemList: List<UbicacionFaceit>, val clickListener: (UbicacionFaceit) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as a copy of the full list in its given order, and is sorted by name only after a
     * filter has run.
     */
    var ubicacionFilterList : MutableList<UbicacionFaceit>? = ubicacionItemList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = UbicacionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ubicacion_item_list, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UbicacionViewHolder).bind(ubicacionFilterList!![position], clickListener)
    }

    override fun getItemCount(): Int {
        // An empty result is swapped for the full list, so a search with no matches shows every
        // location. For example, searching "zzz" among 5 items gives 5 rows.
        if(ubicacionFilterList!!.size == 0){
            ubicacionFilterList = ubicacionItemList.toMutableList()
        }
        return ubicacionFilterList!!.size
    }

    class UbicacionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(ubicacion: UbicacionFaceit, clickListener: (UbicacionFaceit) -> Unit){
            itemView.findViewById<TextView>(R.id.tv_ubicacion_id).text =  ubicacion.idUbicacion.toString()
            itemView.findViewById<TextView>(R.id.tv_nombre_ubicacion).text = ubicacion.nombreUbicacion
            // Each bind sets a new listener that replaces the one from the view's previous item,
            // so a tap reports the location shown at that moment.
            itemView.setOnClickListener { clickListener(ubicacion) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                val filterList: MutableList<UbicacionFaceit>
                // An empty query brings back every location, sorted by name.
                if(charSearch.isEmpty()){
                    filterList = ubicacionItemList.toMutableList()
                    if(filterList.size > 1)
                        filterList.sortBy { it.nombreUbicacion }
                    Log.d("PerformFiltering", "Vacio")
                }else{
                    val resultList =  ArrayList<UbicacionFaceit>()
                    for(row in ubicacionItemList){
                        // Matching is a case-insensitive substring test on the id and the name
                        // joined by a space. So "12" finds id 12, id 120, or any name that
                        // contains 12.
                        val ubicacionDatos = "${row.idUbicacion} ${row.nombreUbicacion}"
                        if(ubicacionDatos.toLowerCase().contains(charSearch.toLowerCase())){
                            resultList.add(row)
                        }
                    }
                    if(resultList != null && resultList.size > 1)
                        resultList.sortBy { it.nombreUbicacion }
                    filterList = resultList
                }
                // performFiltering runs on a worker thread, so it builds a list of its own.
                // publishResults then sets it on the UI thread before notifying the view.
                val filterResults = FilterResults()
                filterResults.values = filterList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                ubicacionFilterList = results?.values as MutableList<UbicacionFaceit>?
                notifyDataSetChanged()
            }

        }
    }

}
