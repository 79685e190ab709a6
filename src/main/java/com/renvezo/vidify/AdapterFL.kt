/*
 * Binds ModelFolder items to list rows in a RecyclerView, each row showing the folder name, a
 * coloured folder icon and the number of its videos. onCreateViewHolder inflates the rows.
 * onBindViewHolder fills them: it picks a random colour for the name and icon, counts the folder's
 * videos in the shared Home.videoList and makes a tap start FolderVideos with the row's position.
 * updateList replaces the list with a copy of new items and redraws all rows, while noOfFolders
 * counts list entries by the name of their parent directory.
 */
package com.renvezo.vidify

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvezo.vidify.databinding.DesignFilesBinding
import kotlin.random.Random

//Adapter LIST is used to show folders using list view.

class AdapterFL(private val context: Context, private var folderList: ArrayList<ModelFolder>) :
    RecyclerView.Adapter<AdapterFL.ViewHolder>(){

    /**
     * Keeps references to the row's views from DesignFilesBinding, where the fileName view holds
     * the folder name.
     */
    class ViewHolder(binding: DesignFilesBinding) : RecyclerView.ViewHolder(binding.root){
        val folderImg = binding.folderImg
        val folderName = binding.fileName
        val noFiles = binding.noFiles
        val root = binding.root
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterFL.ViewHolder {
        val binding = DesignFilesBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterFL.ViewHolder, position: Int) {
        // As in the cube adapter, the colour is re-picked randomly on every bind.
        val colorList = arrayOf("red","blue","green", "pink", "purple", "white", "darkblue", "yellow", "orange")
        // Picks an index from 0 to 8 with equal chance. The if-chain below then maps the chosen
        // name to a matching text colour and icon drawable, and every name in the list has a
        // branch.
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
        holder.noFiles.text = "${noOfFiles(folderList[position].id)} Videos"
        holder.root.setOnClickListener {
            val intent = Intent(context, FolderVideos::class.java)
            // The tapped row's index within folderList at bind time is sent as the "position"
            // extra.
            intent.putExtra("position", position)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    fun updateList(searchList: ArrayList<ModelFolder>) {
        // A fresh ArrayList holds the new items, so the caller's searchList stays separate.
        // notifyDataSetChanged then rebinds every row, which also re-picks each colour.
        folderList = ArrayList()
        folderList.addAll(searchList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return folderList.size
    }
    /**
     * Counts the folders whose path, with its last segment cut off, ends with folderName. For
     * fPath "/storage/Movies/Trips" the parent part is "/storage/Movies", which matches "Movies".
     * Every fPath must contain a "/": without one, lastIndexOf returns -1 and substring(0, -1)
     * throws.
     */
    fun noOfFolders(folderName: String): Int {
        var count = 0
        for (item in folderList) {
            val temp = item.fPath.substring(0, item.fPath.lastIndexOf("/"))
            if(temp.endsWith(folderName)){
                count += 1
            }
        }
        return count
    }
    /**
     * Returns 0 when no video's folderID equals folderId exactly.
     */
    fun noOfFiles(folderId: String) : Int {
        // Scans all of Home.videoList on each call and counts the entries whose folderID matches,
        // so a bind costs time in proportion to the total number of videos.
        var count = 0
        for (item in Home.videoList){
            if (item.folderID == folderId){
                count += 1
            }
        }
        return count
    }
}
