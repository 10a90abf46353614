/*
 * Displays a list of checklists and filters it by a search query. chklistItemList holds the full
 * data, and chklistFilterList holds what is shown; binding and counting read the shown list. The
 * filter builds a new name-sorted list from the full data off the UI thread, and publishResults
 * swaps it in and redraws. The activity also assigns both lists itself after loading.
 */
package mx.ve360.movil.faceit.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import mx.ve360.movil.api.data.Chklist
import mx.ve360.movil.faceit.R

class MisChklistAdapter(
    var chklistItemList: List<Chklist>,
    val clickListener: (Chklist) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Nullable because publishResults assigns the cast filter result to it; it starts as a mutable
     * copy of the constructor list.
     */
    var chklistFilterList: MutableList<Chklist>? = chklistItemList.toMutableList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chklist_item_list, parent, false)

        return ChklistViewHolder(view)
    }

    /**
     * position indexes the displayed list, so it stays in step with getItemCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChklistViewHolder).bind( chklistFilterList!![position], clickListener)
    }

    // An empty filtered list falls back to the full list
    override fun getItemCount() = if (chklistFilterList?.count()!! == 0) { chklistFilterList = chklistItemList.toMutableList() ; chklistFilterList?.count()!!} else { chklistFilterList?.count()!! }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query yields the whole list sorted by name. Otherwise each row is kept when
             * its text contains the query, and the matches are sorted by name.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                val filtered: MutableList<Chklist>
                if (charSearch.isEmpty()) {
                    filtered           = this@MisChklistAdapter.chklistItemList.toMutableList()
                    if (filtered.count() > 1) {
                        filtered.sortBy { it.nombre_chklist }
                    }

                    Log.d("PerformFiltering", "Vacio")
                } else {
                    val resultList          = ArrayList<Chklist>()
                    for (row in this@MisChklistAdapter.chklistItemList) {
                        // The match text is the id and the name joined by a space, both
                        // lowercased. For example, id 7 with "Puerta Norte" becomes "7 puerta
                        // norte", which the queries "norte", "7" and "7 pu" all match.
                        var chklist_datos   = row.id.toString() +
                            " " + row.nombre_chklist

                        if (chklist_datos.lowercase(Locale.getDefault())
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            resultList.add(row)
                        }
                    }
                    if ( resultList.count() > 1  ) {
                        resultList.sortBy { it.nombre_chklist  }
                    }
                    // Built here on the worker thread and only returned through FilterResults;
                    // publishResults (UI thread) makes it the displayed list.
                    filtered = resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                this@MisChklistAdapter.chklistFilterList = results?.values as MutableList<Chklist>?
                notifyDataSetChanged()
            }
        }
    }

    class ChklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Called again each time a view is reused, so the texts and the click listener always
         * refer to the item now at this position.
         */
        fun bind(chklist: Chklist, clickListener: (Chklist) -> Unit) {

            itemView.findViewById<TextView>(R.id.tv_chklist_id).text  = chklist.id.toString()
            itemView.findViewById<TextView>(R.id.tv_nombre_chklist).text = chklist.nombre_chklist
            itemView.setOnClickListener {
                clickListener(chklist)
            }

        }
    }


}
