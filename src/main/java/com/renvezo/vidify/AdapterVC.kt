/*
 * Shows a list of videos as rows with title, duration, size and thumbnail, and lets the user play,
 * rename, share, inspect or delete each one. A tap stores the row index in VideoPlayer.position
 * and starts VideoPlayer with a "class" extra that names the source list; isFolder is checked
 * first, then Home.search. A long press or the more button opens a bottom sheet of actions. On
 * Android R and later, rename and delete first ask for MediaStore consent under request codes 123
 * and 124, and the hosting Activity must pass the result to onResult. After a change, the matching
 * shared list is edited and the dataChanged flags are raised so other screens reload.
 */
package com.renvezo.vidify

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvezo.vidify.databinding.DesignBottomvideoBinding
import com.renvezo.vidify.databinding.DesignRenameBinding
import com.renvezo.vidify.databinding.DesignVideoCubeBinding
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * The context is cast to Activity for consent requests and the rename dialog, so it has to be an
 * Activity. videoList can be replaced through updateList.
 */
class AdapterVC(private val context: Context, private var videoList: ArrayList<ModelVideo>,private val isFolder: Boolean = false): RecyclerView.Adapter<AdapterVC.ViewHolder>() {

    /**
     * Row that the last bottom sheet was opened for. requestWriteR and onResult read it, because
     * the consent result arrives later without any position.
     */
    private var newPosition:Int = 0
    /**
     * Assigned in renameFunction before each show, so it always holds the most recently built
     * rename dialog.
     */
    private lateinit var renameDialog: AlertDialog
    /**
     * Caches the row's views once per holder so that binding does not look them up again.
     */
    class ViewHolder(binding: DesignVideoCubeBinding): RecyclerView.ViewHolder(binding.root) {
        val videoImage = binding.videoImage
        val moreAbout = binding.moreAbout
        val videoName = binding.videoName
        val videoSize = binding.videoSize
        val videoDuration = binding.videoDuration
        val root = binding.root
       }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
          val binding = DesignVideoCubeBinding.inflate(LayoutInflater.from(context),parent,false)
          return  ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        //Random Text Color
        val colors = arrayOf("red","blue","green","pink","purple","white","darkblue","yellow")
        // A new colour is picked on every bind, so a row can change colour when it is rebound.
        val colorVal = colors[Random.nextInt(colors.size)]
        // Maps the picked name to its colour resource. Every name in the colors array has a
        // branch, so each bind sets a colour.
        if(colorVal == "red"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.red_light))
        }else if(colorVal == "blue"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.blue))
        }else if(colorVal == "green"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.green))
        }else if(colorVal == "pink"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.pink))
        }else if(colorVal == "purple"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.purple))
        }else if(colorVal == "white"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.white))
        }else if(colorVal == "darkblue"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.darkblue))
        }else if(colorVal == "yellow"){
            holder.videoName.setTextColor(ContextCompat.getColor(context,R.color.yellow))
        }



       holder.videoName.text = videoList[position].title
        // duration is in milliseconds and formatElapsedTime takes seconds. For example, 125000 ms
        // becomes 125 s, shown as "02:05".
        holder.videoDuration.text = DateUtils.formatElapsedTime(videoList[position].duration/1000)
        // The byte count becomes a readable size. It is uppercased with Locale.ROOT so the casing
        // does not depend on the device language.
        holder.videoSize.text = Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)
        // Loads the thumbnail as a bitmap from artUri and fits it inside the view without
        // cropping.
        Glide.with(context).asBitmap()
                .load(videoList[position].artUri)
                .apply(RequestOptions().centerInside())
                .into(holder.videoImage)
        holder.root.setOnClickListener {
            // Tapping the video that is already playing sends "NowPlaying" with the player's own
            // index, and leaves pipStatus unchanged.
            if (videoList[position].id == VideoPlayer.nowPlayingID) sendIntent(pos = VideoPlayer.position, ref = "NowPlaying")
            else {
                // isFolder is tested before Home.search, so a folder list always sends
                // "FolderVideos", even while a search is active.
                when {
                    isFolder -> {
                        //Folder videos Adapter
                        VideoPlayer.pipStatus = 1
                        sendIntent(pos = position, ref = "FolderVideos")
                    }
                    Home.search -> {
                        // search Adapter
                        VideoPlayer.pipStatus = 2
                        sendIntent(pos = position, ref = "SearchedVideos")
                    }
                    else -> {
                        //Main adapter
                        VideoPlayer.pipStatus = 3
                        sendIntent(pos = position, ref = "AllVideos")
                    }
                }
            }
        }

        // Records the row in newPosition before the dialog opens, because rename reads it later.
        // Returning true consumes the press so no normal click follows.
        holder.root.setOnLongClickListener {
            newPosition = position
           val dialog = BottomSheetDialog(context,R.style.BottomSheetTheme)
           // The row is passed as the parent only to get layout params; attachToRoot is false, so
           // the sheet's content is set later with setContentView.
           val dialogBinding = DesignBottomvideoBinding.bind(LayoutInflater.from(context).inflate(R.layout.design_bottomvideo,
                   holder.root,
                   false))
            // Play goes through the row's own click handler, so the same now-playing and
            // list-choice rules apply.
            dialogBinding.bsPlay.setOnClickListener {
                holder.root.performClick()
                dialog.dismiss()
            }
            dialogBinding.bsRename.setOnClickListener {
                dialog.dismiss()
                requestWriteR()
            }
            dialogBinding.bsShare.setOnClickListener {
                dialog.dismiss()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "video/*"
                // The video's MediaStore Uri is sent as the stream, readable by the receiving app.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,videoList[position].id))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(context, Intent.createChooser(shareIntent,"Share Video File"),null)
            }
            dialogBinding.bsProperties.setOnClickListener {
                // Width and height are read from the file on disk, and the retriever is released
                // before the dialog is built.
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(videoList[position].path)
                val height = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)
                val width = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)
                retriever.release()
                dialog.dismiss()
                // Format is the path's extension in upper case. For example, "/videos/clip.mp4"
                // shows as "MP4".
                MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                        .setTitle("File Properties")
                        .setMessage("File Name : ${videoList[position].title}\nSize : ${Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)}\nLength : ${DateUtils.formatElapsedTime(videoList[position].duration/1000)}\nFormat : ${File(videoList[position].path).extension.uppercase(Locale.ROOT)}\nResolution : $width x $height\n\nPath : ${videoList[position].path}")
                        .setNegativeButton("Back") { dialogN, _ ->
                            dialogN.dismiss()
                        }.create().show()
            }
            dialogBinding.bsDelete.setOnClickListener {
                dialog.dismiss()
                requestDeleteR(position)
            }
            dialog.setContentView(dialogBinding.root)
            dialog.show()
            true

        }

        // Opens the same action sheet as the long press and also records newPosition.
        holder.moreAbout.setOnClickListener {
            newPosition = position
            val dialog = BottomSheetDialog(context,R.style.BottomSheetTheme)
            val dialogBinding = DesignBottomvideoBinding.bind(LayoutInflater.from(context).inflate(R.layout.design_bottomvideo,
                    holder.root,
                    false))
            dialogBinding.bsPlay.setOnClickListener {
                holder.root.performClick()
                dialog.dismiss()
            }
            dialogBinding.bsRename.setOnClickListener {
                dialog.dismiss()
                requestWriteR()
            }
            dialogBinding.bsShare.setOnClickListener {
                dialog.dismiss()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "video/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,videoList[position].id))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(context, Intent.createChooser(shareIntent,"Share Video File"),null)
            }
            dialogBinding.bsProperties.setOnClickListener {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(videoList[position].path)
                val height = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)
                val width = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)
                retriever.release()
                dialog.dismiss()
                MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                        .setTitle("File Properties")
                        .setMessage("File Name : ${videoList[position].title}\nSize : ${Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)}\nLength : ${DateUtils.formatElapsedTime(videoList[position].duration/1000)}\nFormat : ${File(videoList[position].path).extension.uppercase(Locale.ROOT)}\nResolution : $width x $height\n\nPath : ${videoList[position].path}")
                        .setNegativeButton("Back") { dialogN, _ ->
                            dialogN.dismiss()
                        }.create().show()
            }
            dialogBinding.bsDelete.setOnClickListener {
                dialog.dismiss()
                requestDeleteR(position)
            }
            dialog.setContentView(dialogBinding.root)
            dialog.show()

        }

    }

    override fun getItemCount(): Int {
        return videoList.size
    }
    /**
     * Only the source-list tag travels in the intent. The index is passed through the static
     * VideoPlayer.position, so it must be set before the activity starts.
     */
    private fun sendIntent(pos:Int,ref: String){
      VideoPlayer.position = pos
      val intent = Intent(context, VideoPlayer::class.java)
      intent.putExtra("class",ref)
      startActivity(context,intent,null)
    }

    /**
     * Builds a new list from searchList, so later changes to the caller's list do not change the
     * adapter's list. notifyDataSetChanged then rebinds every row.
     */
    fun updateList(searchList: ArrayList<ModelVideo>){
    videoList = ArrayList()
    videoList.addAll(searchList)
    notifyDataSetChanged()
    }

    /**
     * The content Uri is built by appending the row's MediaStore id to the external video
     * collection.
     */
    private fun requestDeleteR(position: Int){
      val uriList = listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,videoList[position].id))
            // On R and later the system shows its own delete confirmation. The result returns to
            // the Activity under code 123 and reaches updateDeleteUI through onResult.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                val pendingIntent = MediaStore.createDeleteRequest(context.contentResolver,uriList)
                (context as Activity).startIntentSenderForResult(pendingIntent.intentSender,123,null,0,0,0,null)
            }
           else{
                 // Below R the file is deleted directly after the user confirms in the app's own
                 // dialog.
                 val file = File(videoList[position].path)
                 val dialog = MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                dialog.setTitle("Delete Video")
                        .setMessage(videoList[position].title)
                        .setPositiveButton("Yes"){dialogn,_ ->
                            if(file.exists() && file.delete()){
                                MediaScannerConnection.scanFile(context, arrayOf(file.path),null,null)
                                updateDeleteUI(position)
                            }
                            dialogn.dismiss() }
                        .setNegativeButton("No") { dialogn, _ ->
                       dialogn.dismiss() }
                dialog.create().show()
            }

    }

    /**
     * Removes the deleted row from the list that backs the current screen. Here Home.search is
     * tested before isFolder, the reverse of the click handler. The search branch edits the
     * adapter's own list, while the others edit the shared static lists.
     */
    private fun updateDeleteUI(position: Int){
        when {
            Home.search ->{
                // dataChanged flags tell the other screens to reload their lists. A folder
                // deletion raises both flags because the video also left the main list.
                Home.dataChanged = true
                videoList.removeAt(position)
                notifyDataSetChanged()
            }
            isFolder -> {
                Home.dataChanged = true
                FolderVideos.dataChanged = true
                FolderVideos.currentFolderVideos.removeAt(position)
                notifyDataSetChanged()
            }
            else ->{
                Home.dataChanged = true
                Home.videoList.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * On R and later, the rename dialog opens only after the user grants write access and onResult
     * receives code 124 with RESULT_OK. Below R it opens at once.
     */
    private fun requestWriteR(){
        val uriList = listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,videoList[newPosition].id))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
         val pendingIntent = MediaStore.createWriteRequest(context.contentResolver,uriList)
            (context as Activity).startIntentSenderForResult(pendingIntent.intentSender,124,null,0,0,0,null)
        }
        else renameFunction(newPosition)
    }

    @SuppressLint("SetTextI18n")
    private fun renameFunction(position: Int){
        val customView = LayoutInflater.from(context).inflate(R.layout.design_rename,(context as Activity).findViewById(R.id.mainLayout), false)
        val renameBinding = DesignRenameBinding.bind(customView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            renameDialog = MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom).setView(customView)
                .setTitle("Rename File")
                .setPositiveButton("Rename"){dialog,_ ->
                    val file = File(videoList[position].path)
                    val newName = renameBinding.renameVal.text
                    // Nothing changes when the name is empty or the file is gone; the dialog still
                    // closes.
                    if(newName!= null && file.exists() && newName.isNotEmpty()){
                        // The new name keeps the old extension. For example, entering "trip" for
                        // "a.mp4" gives "trip.mp4" in the same folder.
                        val newFile = File(file.parentFile,"$newName.${file.extension}")
                        val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,videoList[position].id)
                        val contentValues = ContentValues()
                        // IS_PENDING is set to 1 in its own update first, then cleared to 0 in the
                        // same update that writes the new DISPLAY_NAME.
                        contentValues.put(MediaStore.Video.Media.IS_PENDING,1)
                        context.contentResolver.update(uri,contentValues,null,null)
                        // Clearing leaves only the two columns of the second update in the values.
                        contentValues.clear()
                        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME,newFile.name)
                        contentValues.put(MediaStore.Video.Media.IS_PENDING,0)
                        context.contentResolver.update(uri,contentValues,null,null)
                        updateRenameUI(position,newName.toString(),newFile)
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel"){dialog,_ ->
                    dialog.dismiss() }.create()
        }
        else{
         renameDialog  =   MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom).setView(customView)
                .setTitle("Rename File")
                .setPositiveButton("Rename"){dialog,_ ->
                    val file = File(videoList[position].path)
                    val newName = renameBinding.renameVal.text
                    if(newName!= null && file.exists() && newName.isNotEmpty()){
                      val newFile = File(file.parentFile,"$newName.${file.extension}")
                        // The UI and media scan are updated only when renameTo reports success.
                        if(file.renameTo(newFile)){
                            MediaScannerConnection.scanFile(context, arrayOf(newFile.toString()),arrayOf("video/*"),null)
                            updateRenameUI(position,newName.toString(),newFile)
                        }
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel"){dialog,_ ->
                    dialog.dismiss() }.create()
        }
        // The text is filled in after show. Wrapping it in SpannableStringBuilder gives the field
        // an editable copy of the current title to edit.
        renameDialog.show()
        renameBinding.renameVal.text = SpannableStringBuilder(videoList[position].title)
    }


    /**
     * Updates title, path and artUri in the list backing the current screen. Setting artUri to the
     * new file's Uri lets the thumbnail load from the renamed file, and notifyItemChanged rebinds
     * only that row.
     */
    private fun updateRenameUI(position: Int,newName: String,newFile: File){
         when {
             Home.search -> {
                 // During a search the rename is written into Home.searchList; both dataChanged
                 // flags are raised so the main and folder screens reload.
                 Home.searchList[position].title = newName
                 Home.searchList[position].path = newFile.path
                 Home.searchList[position].artUri = Uri.fromFile(newFile)
                 notifyItemChanged(position)
                 Home.dataChanged = true
                 FolderVideos.dataChanged = true
             }
             isFolder -> {
                 FolderVideos.currentFolderVideos[position].title = newName
                 FolderVideos.currentFolderVideos[position].path = newFile.path
                 FolderVideos.currentFolderVideos[position].artUri = Uri.fromFile(newFile)
                 notifyItemChanged(position)
                 Home.dataChanged = true
                 FolderVideos.dataChanged = true
             }
             else -> {
                 Home.videoList[position].title = newName
                 Home.videoList[position].path = newFile.path
                 Home.videoList[position].artUri = Uri.fromFile(newFile)
                 notifyItemChanged(position)
                 Home.dataChanged = true
                 FolderVideos.dataChanged = true
             }
         }
    }

     /**
      * Must be called from the hosting Activity's result callback with the codes used above. A
      * result other than RESULT_OK, or any other request code, changes nothing.
      */
     fun onResult(requestCode: Int, resultCode: Int){
        when(requestCode){
            123 -> {
                if (resultCode == RESULT_OK)
                    // newPosition is the row whose sheet started the request, since the system
                    // result carries no position.
                    updateDeleteUI(newPosition)
            }
            124 -> {
                if(resultCode == RESULT_OK){
                    // Write access is now granted, so the rename dialog opens and takes the
                    // MediaStore path.
                    renameFunction(newPosition)
                }
        }
        }

    }



}
