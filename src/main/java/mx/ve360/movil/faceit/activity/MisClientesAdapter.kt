/*
 * Shows clients in a RecyclerView and narrows them with a text search. The adapter holds the full
 * list it was given and a separate filtered copy, and rows are bound only from the copy. The init
 * block seeds the copy from the full list. The filter builds a new list from the full list off the
 * UI thread, then publishResults swaps it in and redraws.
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

import mx.ve360.movil.api.data.Cliente
import mx.ve360.movil.faceit.R

/**
 * clienteItemList is a var so the owning screen can replace it after loading. Whoever does so must
 * also reset clienteFilterList, because rows never read the full list directly.
 */
class MisClientesAdapter (
    var clienteItemList: List<Cliente>,
    val clickListener: (Cliente) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var clienteFilterList: MutableList<Cliente>? = mutableListOf() //Para el filtrado y las busquedas

    init {
        clienteFilterList?.addAll(clienteItemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cellForRow = layoutInflater.inflate(R.layout.cliente_item_list, parent, false)
        return ClienteViewHolder(cellForRow)
    }

    /**
     * Positions index the filtered copy, whose size getItemCount reports.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClienteViewHolder).bind(clienteFilterList!![position], clickListener)
    }

    override fun getItemCount(): Int {
        // Una lista filtrada vacía vuelve a mostrar todos los clientes
        if (clienteFilterList?.size!! == 0) {
            // The copy keeps the full list's order, not the name order that the filter applies.
            clienteFilterList = clienteItemList.toMutableList()
        }

        return clienteFilterList?.size!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                // Built here on the worker thread; publishResults alone sets the bound list.
                val filterList: MutableList<Cliente>

                // A null constraint turns into the text "null" through toString(), so only an
                // empty string takes this branch.
                if (charSearch.isEmpty()) {
                    filterList = clienteItemList.toMutableList()

                    filterList.sortBy { it.nombre_cliente }

                    Log.d("PerformFiltering", "Vacio")
                } else {
                    val resultList = ArrayList<Cliente>()

                    for (row in clienteItemList) {
                        // Matching is a case-insensitive substring test on the id and name joined
                        // by a space. For example, id 42 with name "Ana" gives "42 ana", which
                        // matches "ana", "2 a" and "42".
                        val clienteDatos = "${row.id} ${row.nombre_cliente}"

                        if (clienteDatos.toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(row)
                        }
                    }

                    resultList.sortBy { it.nombre_cliente }

                    filterList = resultList
                }

                val filterResult = FilterResults()

                filterResult.values = filterList

                return filterResult
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter calls publishResults on the main thread, so the list swap and the redraw
                // happen where RecyclerView expects them.
                clienteFilterList = results?.values as MutableList<Cliente>?
                notifyDataSetChanged()
            }
        }
    }

    class ClienteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            cliente: Cliente,
            clickListener: (Cliente) -> Unit
        ) = with(itemView) {
            findViewById<TextView>(R.id.tv_viaje_id).text = cliente.id.toString()
            findViewById<TextView>(R.id.tv_cliente).text = cliente.nombre_cliente

            // The listener is set again on every bind, so a recycled row reports the client it
            // currently shows.
            setOnClickListener { clickListener(cliente) }
        }
    }
}
