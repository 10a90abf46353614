/*
 * Keeps a list of Cliente as one Gson JSON string under "clients" in the private "Scopes"
 * preferences; set serializes and stores it, and get reads and parses it back. Both methods log
 * and swallow any exception, so callers only ever see null or nothing.
 */
package mx.ve360.movil.api.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.ve360.movil.api.data.Cliente

//Guardar los clientes del tecnico

class AccessUser {
    companion object {

        fun get(context: Context): List<Cliente>? {

            try{
                val mPreferences = context.getSharedPreferences("Scopes", Context.MODE_PRIVATE)
                val gson = Gson()
                val json = mPreferences.getString("clients", null)
                // The TypeToken carries the generic element type so Gson builds Cliente objects
                // instead of maps.
                val type = object : TypeToken<List<Cliente?>?>() {}.type
                // Sin datos guardados fromJson da null y se cae al catch
                val clients: List<Cliente> = gson.fromJson(json, type)
                return clients
            }catch (ex:Exception){
                ex.message?.let { Log.e("TAG", it) }
            }

            // Reached after any failure, such as missing or malformed JSON.
            return null
        }

        fun set(context: Context, clients: List<Cliente>?) {
            try {
                val gson = Gson()
                // A null list becomes the text null, which get parses back to null; the non-null
                // assignment then throws and get returns null.
                val json = gson.toJson(clients)
                val mPreferences = context.applicationContext.getSharedPreferences("Scopes", Context.MODE_PRIVATE)
                val editor = mPreferences.edit()
                editor.putString("clients", json)
                editor.apply()
            }catch (ex:Exception){
                ex.message?.let { Log.e("TAG", it) }
            }
        }

    }
}
