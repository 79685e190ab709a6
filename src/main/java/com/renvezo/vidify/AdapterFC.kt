/*
 * Binds a list of ModelFolder items to cube-style cards in a RecyclerView, each showing the folder
 * name, a folder icon and the number of its videos. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills it: it tints the name and icon with a randomly chosen colour and counts
 * the folder's videos by scanning the shared Home.videoList. Tapping a card starts FolderVideos
 * with the tapped position. updateList swaps in a copy of a new list, such as search results, and
 * redraws every card.
 */
package com.renvezo.vidify

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvezo.vidify.databinding.DesignFolderCubeBinding
import kotlin.random.Random

//Adapter CUBE is used to show folder using cubs

class AdapterFC(private val context: Context, private var folderList: ArrayList<ModelFolder>) : RecyclerView.Adapter<AdapterFC.ViewHolder>(){
    /**
     * Keeps the card's views, taken once from the binding, so each rebind reuses them instead of
     * looking them up again.
     */
    class ViewHolder(binding: DesignFolderCubeBinding):RecyclerView.ViewHolder(binding.root){
        val folderImg = binding.folderImg
        val folderName = binding.fileName
        val noFiles = binding.noFiles
        val root = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DesignFolderCubeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Random.nextInt(9) yields an index from 0 to 8, so each of the nine names is equally
        // likely. Because the pick happens on every bind, a folder that is scrolled away and back,
        // or redrawn by updateList, can return in a different colour.
        val colorList = arrayOf("red","blue","green", "pink", "purple", "white", "darkblue", "yellow", "orange")
        // A name with no branch below keeps the recycled view's previous colour.
        val randCol = colorList[Random.nextInt(colorList.size)]
        if(randCol == "red"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_red))
        } else if(randCol == "blue"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.blue))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_blue))
        } else if(randCol == "green"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.green))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_green))
        } else if(randCol == "pink"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.pink))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_pink))
        } else if(randCol == "purple"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.purple))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_purple))
        }else if(randCol == "white"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_white))
        }else if(randCol == "darkblue"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.darkblue))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_darkblue))
        }else if(randCol == "yellow"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_yellow))
        }else if(randCol == "orange"){
            holder.folderName.setTextColor(ContextCompat.getColor(context, R.color.orange))
            holder.folderImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconfolder_orange))
        }

        holder.folderName.text = folderList[position].fName
        // For example, a folder whose id matches three entries in Home.videoList shows "3 Videos".
        holder.noFiles.text = "${noOfFiles(folderList[position].id)} Videos"
        holder.root.setOnClickListener {
            val intent = Intent(context, FolderVideos::class.java)
            // The extra carries the index into folderList as it stood when this card was bound.
            intent.putExtra("position",  position)
            ContextCompat.startActivity(context,intent, null)

        }
    }

    override fun getItemCount(): Int {
        return folderList.size
    }

    fun updateList(searchList: ArrayList<ModelFolder>) {
        // Building a new ArrayList and copying into it keeps the adapter's list separate from
        // searchList, so later adds or removes on the caller's list do not reach the adapter.
        folderList = ArrayList()
        folderList.addAll(searchList)
        notifyDataSetChanged()
    }

    /**
     * Scans the whole of Home.videoList on every call and counts the videos whose folderID equals
     * folderId, so each bind costs time in proportion to the number of videos. It returns 0 when
     * nothing matches.
     */
    fun noOfFiles(folderId: String): Int {
        var count = 0
        for (item in Home.videoList) {
            if (item.folderID == folderId){
                count += 1
            }
        }
        return count
    }

}
