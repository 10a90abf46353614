/*
 * Backs the rondin RecyclerView with two lists: rondinItemList holds every rondin and
 * rondinFilterList holds those currently drawn. The Filter builds a new match list from
 * rondinItemList, and publishResults makes it the drawn list. getItemCount refills the drawn list
 * from the full one whenever it is empty. Each row shows the id and name and reports taps through
 * the click lambda.
 */
package mx.ve360.movil.faceit.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.rondin_item_list.view.*
import mx.ve360.movil.api.data.Rondin
import mx.ve360.movil.faceit.R

class MisRondinesAdapter(var rondinItemList: List<Rondin>, val clickListener : (Rondin) -> Unit ): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as a copy of the constructor list, so the adapter is drawable before any filter runs.
     */
    var rondinFilterList : MutableList<Rondin>? = ArrayList(rondinItemList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RondinViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rondin_item_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RondinViewHolder).bind(rondinFilterList!!.get(position),clickListener)
    }

    override fun getItemCount(): Int {
        // A query with no matches leaves this list empty, so the full list is drawn instead:
        // searching "zzz" gives 0 results, and this line swaps in every rondin.
        if (rondinFilterList!!.size == 0) rondinFilterList = rondinItemList.toMutableList()
        return rondinFilterList!!.size
    }

    //Filtro para búsquedas
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                // Built here on the worker thread; only publishResults (UI thread) shows it.
                val filtered: MutableList<Rondin>

                if (charSearch.isEmpty()) {
                    filtered = rondinItemList.toMutableList()
                    filtered.sortBy { it.nombre_rondin }
                    Log.d("PerformFiltering","Vacio")

                } else {
                    val resultList = ArrayList<Rondin>()

                    for (row in rondinItemList) {

                        // Matching text joins id and name, so for id 5 named "Patio" both "5" and
                        // "5 pat" match.
                        val rondinDatos = "${row.id} ${row.nombre_rondin}"

                        // Both sides are lowercased, so "patio" matches "Patio".
                        if (rondinDatos.toLowerCase().contains(charSearch.toLowerCase())) resultList.add(row)

                    }

                    if (resultList.size > 1) resultList.sortBy {it.nombre_rondin }

                    filtered = resultList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread and replaces the drawn list with the filter's result
                // before the refresh.
                rondinFilterList = results?.values as MutableList<Rondin>?
                notifyDataSetChanged()
            }

        }
    }

    class RondinViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        fun bind(rondin : Rondin, clickListener: (Rondin) -> Unit) {
            itemView.tv_rondin_id.text = rondin.id.toString()
            itemView.tv_nombre_rondin.text = rondin.nombre_rondin

            // The listener is set again on every bind, so a recycled row reports the rondin it
            // currently shows.
            itemView.setOnClickListener { clickListener(rondin)}
        }
    }
}
