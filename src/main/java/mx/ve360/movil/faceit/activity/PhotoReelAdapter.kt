/*
 * Lists event media items in a RecyclerView, and each row shows a thumbnail or type icon, an
 * upload progress bar, and delete and preview actions. onBindViewHolder hands each FotoEvento to
 * the holder's bind, which resets the progress bar, tags the row with a fresh token and starts a
 * background poll. The poll reads the item's uploaded and failed flags on worker threads and posts
 * every view change to the UI thread. When the upload finishes, it hides the bar and enables the
 * item's save button.
 */
package mx.ve360.movil.faceit.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import mx.ve360.movil.faceit.R

class PhotoReelAdapter(
    var fotoItemList: List<FotoEvento>,
    val clickListener: (FotoEvento) -> Unit,
    val showClickListener: (FotoEvento) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.foto_item_list, parent, false)
        return PhotoReelViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoReelViewHolder).bind(fotoItemList[position], clickListener, showClickListener)
    }

    override fun getItemCount() = fotoItemList.size

    class PhotoReelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(foto: FotoEvento, clickListener: (FotoEvento) -> Unit, showClickListener: (FotoEvento) -> Unit) {
            // Matches by substring anywhere in s3Path and tests mp3 first, so a path holding both
            // gets the audio icon; anything else is shown from photoUri.
            if (foto.s3Path.contains("mp3")) {

                itemView.findViewById<ImageView>(R.id.imageView3).setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_audiotrack))
            }else if(foto.s3Path.contains("mp4")){
                itemView.findViewById<ImageView>(R.id.imageView3).setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_video_camera))
            }else{
                itemView.findViewById<ImageView>(R.id.imageView3).setImageURI(foto.photoUri)
            }

            // Reset on every bind because holders are recycled and may still show an earlier
            // item's progress.
            itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = ProgressBar.VISIBLE
            itemView.findViewById<ProgressBar>(R.id.progressBar).progress = 0
            itemView.findViewById<ProgressBar>(R.id.progressBar).max = 100

            // Each bind tags the row anew, so the checks of an earlier bind of this row stop.
            val check = Any()
            itemView.tag = check
            createCheck(itemView, foto, check)

            itemView.findViewById<ImageButton>(R.id.btnDeletePicture).setOnClickListener {
                clickListener(foto)
            }
            itemView.findViewById<ImageView>(R.id.imageView3).setOnClickListener {
                showClickListener(foto)
            }

        }

        // Polls the upload state every 200 ms, advancing the progress bar until the upload is done
        // or has failed, or the row is bound again
        private fun createCheck(itemView: View, foto: FotoEvento, check: Any) {
            Thread {
                if (itemView.tag !== check) return@Thread
                if (foto.uploaded) {
                    ThreadUtils.runOnUiThread {
                        itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = ProgressBar.INVISIBLE
                        foto.saveButton.isEnabled = true
                        foto.saveButton.setBackgroundResource(R.drawable.sp_border_orange)
                    }
                } else if (!foto.failed) {
                    ThreadUtils.runOnUiThread {
                        // Adds 2 each 200 ms tick, so the bar reaches its max of 100 after 50
                        // ticks, about 10 seconds, and then stays full until uploaded turns true.
                        itemView.findViewById<ProgressBar>(R.id.progressBar).setProgress(itemView.findViewById<ProgressBar>(R.id.progressBar).progress + 2)
                    }
                    Thread.sleep(200)
                    // Each tick starts a new thread through this recursive call; a failed item
                    // ends the chain with the bar left visible.
                    createCheck(itemView, foto, check)
                }
            }.start()
        }
    }

}
