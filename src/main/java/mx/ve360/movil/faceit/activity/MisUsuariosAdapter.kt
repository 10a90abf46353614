/*
 * Shows persons in a RecyclerView and filters them by search text. usuarioItemList holds the full
 * list, and usuarioFilterList holds the rows actually shown, so counting and binding both read
 * usuarioFilterList. The activity replaces both lists and then calls notifyDataSetChanged. The
 * filter builds a new list from usuarioItemList off the main thread and swaps it into
 * usuarioFilterList in publishResults. Row taps are passed to clickListener.
 */
package mx.ve360.movil.faceit.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.usuario_item_list.view.*
import mx.ve360.movil.api.data.Person
import mx.ve360.movil.faceit.R

class MisUsuariosAdapter
(
    var usuarioItemList: List<Person>,
    val clickListener: (Person)-> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    // Nullable because publishResults assigns it from an unchecked cast of the filter results.
    var usuarioFilterList: MutableList<Person>? = mutableListOf<Person>()

    init {
        usuarioFilterList?.addAll(usuarioItemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UsuarioViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.usuario_item_list, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as UsuarioViewHolder).bind(usuarioFilterList!![position], clickListener)

    override fun getItemCount(): Int {

        // An empty shown list is refilled from the full list, so a query that matches no one shows
        // every person.
        if (usuarioFilterList?.size!! == 0) {
            usuarioFilterList = usuarioItemList.toMutableList()
        }
        return usuarioFilterList?.size!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch: String = constraint.toString()
                var usuariosFilteredList: MutableList<Person>

                // An empty query restores the whole list sorted by nombre.
                if (charSearch.isEmpty()) {
                    usuariosFilteredList = usuarioItemList.toMutableList()
                    if (usuariosFilteredList.size > 1) {
                        usuariosFilteredList.sortWith(compareBy { it.nombre })
                    }
                    Log.d("PerformFiltering", "Vacio")
                } else {

                    usuariosFilteredList = mutableListOf<Person>()
                    for (usuarioItem in usuarioItemList) {

                        // The match runs on the text "id nombre" with both sides lowercased. For
                        // example, id "12" with nombre "Ana" gives "12 ana", which the query "2 A"
                        // matches.
                        val usuarioDatos: String = usuarioItem.id_usuario + " " + usuarioItem.nombre
                        if (usuarioDatos.toLowerCase().contains(charSearch.toLowerCase())) {
                            usuariosFilteredList.add(usuarioItem)
                        }
                    }
                    if (usuariosFilteredList.size>1) {
                        usuariosFilteredList.sortWith(compareBy { it.nombre })
                    }
                }
                // Only publishResults, on the main thread, replaces the list that is shown.
                val filterResults = FilterResults()
                filterResults.values = usuariosFilteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                // This runs on the main thread, so the shown list is only swapped where the
                // RecyclerView reads it.
                usuarioFilterList = results?.values as MutableList<Person>?
                notifyDataSetChanged()
            }
        }
    }

    class UsuarioViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The click listener is set again on every bind, so a recycled row always reports the
         * person it currently shows.
         */
        fun bind(person: Person, clickListener: (Person) -> Unit){

            itemView.tv_usuario_id.text = person.id_usuario
            itemView.tv_usuario.text = person.nombre
            itemView.setOnClickListener{ clickListener(person)}
        }
    }
}
