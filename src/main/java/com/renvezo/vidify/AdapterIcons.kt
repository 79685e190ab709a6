/*
 * Shows the list of ModelIcons passed in at construction in a RecyclerView. Each item displays the
 * image from its imageRes and its title, and the adapter sets no click handling and has no method
 * to replace its list.
 */
package com.renvezo.vidify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvezo.vidify.databinding.DesignIconlayoutBinding

class AdapterIcons(private val context: Context, private val iconList: ArrayList<ModelIcons>):RecyclerView.Adapter<AdapterIcons.ViewHolder>(){
    class ViewHolder(binding: DesignIconlayoutBinding):RecyclerView.ViewHolder(binding.root){
        val iconImage = binding.playbackIcon
        val iconTitle = binding.iconTitle
        val root = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding = DesignIconlayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.iconImage.setImageResource(iconList[position].imageRes)
        holder.iconTitle.text = iconList[position].title
    }

    override fun getItemCount(): Int {
        return iconList.size
    }

}
