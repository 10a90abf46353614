/*
 * Keeps two lists: rondineroItemList, the full set the activity assigns, and rondineroFilterList,
 * the one the RecyclerView actually shows. Binding and counting both read the filtered list. The
 * Filter builds a new list from the full one on a worker thread, and publishResults puts it in
 * place and refreshes the rows. getItemCount refills the filtered list from the full one whenever
 * it is empty, and a row tap passes the bound Rondinero to the click lambda.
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

import mx.ve360.movil.api.data.Rondinero
import mx.ve360.movil.faceit.R

class MisRondinerosAdapter(
        var rondineroItemList: List<Rondinero>,
        val clickListener: (Rondinero) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Nullable because publishResults assigns the cast filter result, and every reader unwraps it
     * with !!.
     */
    var rondineroFilterList: MutableList<Rondinero>? = rondineroItemList.toMutableList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rondItems= LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.rondinero_item_list, parent, false
                )

        return RondineroViewHolder(rondItems)
    }

    /**
     * The position indexes the filtered list, not rondineroItemList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RondineroViewHolder).bind(rondineroFilterList!![position], clickListener)
    }

    override fun getItemCount(): Int {
        // For example, a query that matches nothing leaves an empty list, which is replaced here
        // by a copy of every item, so the view shows the full set rather than zero rows.
        if (rondineroFilterList!!.size == 0){
            rondineroFilterList = rondineroItemList.toMutableList()
        }
        return rondineroFilterList!!.size
    }

    class RondineroViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(rondinero: Rondinero, clickListener: (Rondinero) -> Unit){
            itemView.findViewById<TextView>(R.id.tv_rondinero_id).text = rondinero.id.toString()
            itemView.findViewById<TextView>(R.id.tv_nombre_rondinero).text = rondinero.nombre_rondinero
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener{ clickListener(rondinero) }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint turns into the text "null" here instead of an empty query.
                val charSearch = constraint.toString()
                // Built here on the worker thread; only publishResults (UI thread) shows it.
                val filtered: MutableList<Rondinero>
                if (charSearch.isEmpty()) {
                    // An empty query brings back all items, sorted by name once there are at least
                    // two.
                    filtered =  rondineroItemList.toMutableList()
                    if (filtered.size > 1) {
                        filtered.let { rondinSorted ->
                            rondinSorted.sortBy { it.nombre_rondinero }
                        }
                    }
                    Log.d("PerformFiltering", "Vacio")
                } else {
                    val resultList = arrayListOf<Rondinero>()
                    for (row in rondineroItemList) {
                        // For example, id 12 and name "Ana Ruiz" give "12 ana ruiz" after
                        // lowercasing, so the query "2 an" matches across id and name, and "RUIZ"
                        // matches regardless of case.
                        val rondineroDatos: String =""+  row.id +      " "+ row.nombre_rondinero
                        if (rondineroDatos.toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(row)
                        }
                    }

                    if (resultList.size > 1) {
                        resultList.let { rondinSorted ->
                            rondinSorted.sortBy { it.nombre_rondinero }
                        }
                    }
                    filtered = resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread, replaces the shown list with the worker's result and
                // rebinds every row.
                rondineroFilterList = results?.values as MutableList<Rondinero>?
                notifyDataSetChanged()
            }

        }
    }
}
