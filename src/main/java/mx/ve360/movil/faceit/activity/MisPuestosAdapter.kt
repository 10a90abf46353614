/*
 * Feeds a RecyclerView with puestos and filters them by text. puestoItemList holds the full set
 * and puestoFilterList the rows actually bound. The Filter builds a new sorted list, and
 * publishResults swaps it in and refreshes. Each row shows the id and name and reports taps
 * through clickListener.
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

import mx.ve360.movil.api.data.Puesto
import mx.ve360.movil.faceit.R

class MisPuestosAdapter(var puestoItemList: List<Puesto>,
                        val clickListener: (Puesto) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{

    /**
     * Starts as a copy of the full list, so rows display before any filter has run.
     */
    var puestoFilterList:MutableList<Puesto>?= puestoItemList.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PuestoViewHolder(layoutInflater.inflate(R.layout.puesto_item_list, parent, false))
    }

    /**
     * Binds from the filtered list, so position counts within the current search result.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PuestoViewHolder).bind(puestoFilterList!![position], clickListener)
    }

    override fun getItemCount(): Int {
        // An empty filtered list is replaced by a copy of the full list, so a query that matches
        // nothing ends up showing every puesto.
        if(puestoFilterList!!.size==0){
            puestoFilterList = puestoItemList.toMutableList()
        }
        return puestoFilterList!!.size
    }

    class PuestoViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(puesto: Puesto, clickListener: (Puesto) -> Unit) {
            itemView.findViewById<TextView>(R.id.tv_puesto_id).text = puesto.id.toString()
            itemView.findViewById<TextView>(R.id.tv_nombre_puesto).text = puesto.nombre
            itemView.setOnClickListener { clickListener(puesto) }
        }
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                // Built here, on the filter's worker thread; publishResults shows it on the UI thread.
                val puestoFilterListLocal: MutableList<Puesto>
                // An empty query restores a copy of the full list, sorted by nombre.
                if(charSearch.isEmpty()) {
                    puestoFilterListLocal = puestoItemList.toMutableList()
                    if(puestoFilterListLocal.size>1)
                    {
                        puestoFilterListLocal.sortBy { it.nombre }
                    }
                    Log.d("PerformFiltering","Vacio")
                } else {
                    val resultList = ArrayList<Puesto>()

                    for(row in puestoItemList) {
                        // Matching is a case-insensitive substring test on id and name joined by a
                        // space: id 12 named Chofer gives "12 chofer", which matches the query "2
                        // Ch".
                        val puestoDatos = "${row.id} ${row.nombre}"
                        if(puestoDatos.toLowerCase()
                                .contains(charSearch.toLowerCase())) {
                             resultList.add(row)
                        }
                    }
                    if(resultList.size>1)
                    {
                        resultList.sortBy { it.nombre }
                    }
                    puestoFilterListLocal = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = puestoFilterListLocal
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the bound list with the worker's result; a null results object leaves
                // puestoFilterList null.
                puestoFilterList = results?.values as MutableList<Puesto>?
                notifyDataSetChanged()
            }
        }
    }
}
