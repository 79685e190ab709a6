/*
 * Shows a list of ModelVideo items as RecyclerView rows, starts the player when a row is tapped,
 * and opens a bottom sheet with play, rename, share, properties and delete actions on a long press
 * or the more button. Before a tap starts VideoPlayer, it stores a pipStatus code and a list index
 * on VideoPlayer's shared fields and adds a "class" extra that names the source list. On Android R
 * and later, rename and delete first ask the system for consent through MediaStore requests
 * started on the hosting Activity with codes 124 and 123. The Activity must pass those results to
 * onResult, which acts on the newPosition saved when the sheet opened. Below R, the file is
 * renamed or deleted directly after a dialog, and then the matching list in Home, in FolderVideos
 * or in this adapter is edited and its dataChanged flags are set.
 */
package com.renvezo.vidify

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.renvezo.vidify.databinding.DesignBottomvideoBinding
import com.renvezo.vidify.databinding.DesignFoldervideosBinding
import com.renvezo.vidify.databinding.DesignRenameBinding
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * context is cast to Activity on the delete, rename and write-request paths, so those paths need
 * an Activity. isFolder, false by default, picks the folder branch for taps, deletes and renames.
 */
class AdapterVL(private val context: Context, private var videoList: ArrayList<ModelVideo>, private val isFolder: Boolean = false): RecyclerView.Adapter<AdapterVL.ViewHolder>() {

    /**
     * Assigned in renameFunction just before it is shown, so it has no value until the first
     * rename dialog is built.
     */
    private lateinit var renameDialog: AlertDialog
    /**
     * Row index saved when a sheet opens. It lasts through the trip to the system consent screen,
     * so onResult and requestWriteR know which row to act on. Opening another sheet overwrites it.
     */
    private var newPosition: Int = 0

    /**
     * Keeps the row binding's views in fields so each bind uses them without looking them up
     * again.
     */
    class ViewHolder(binding: DesignFoldervideosBinding) : RecyclerView.ViewHolder(binding.root) {
        val videoImage: ShapeableImageView = binding.videoImage
        val moreAbout: ImageView = binding.moreAbout
        val videoName: TextView = binding.videoName
        val videoSize: TextView = binding.videoSize
        val videoDuration: TextView = binding.videoDuration
        val root: RelativeLayout = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(DesignFoldervideosBinding.inflate(LayoutInflater.from(context),parent,false))
    }

    override fun getItemCount(): Int {
        // After updateList or updateListFolders, this is the size of the new copy.
        return videoList.size
    }


    /**
     * Each bind installs new listeners that capture this position, so the handlers act on the
     * index the row had when it was last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new color is picked on every bind, so a row that is rebound (after scrolling or
        // notifyItemChanged) can change its title color.
        val rColor = arrayOf("red","blue","green","pink","purple","white","darkblue","yellow")
        // nextInt(8) returns 0 to 7, and each of those names is matched by one branch below, so
        // one color is always set.
        val randomInd: Int = Random.nextInt(rColor.size)

        when(rColor[randomInd]){
            "red" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.red_light))
            "blue" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.blue))
            "green" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.green))
            "pink" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.pink))
            "purple" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.purple))
            "white" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.white))
            "darkblue" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.darkblue))
            "yellow" -> holder.videoName.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        }

        holder.videoName.text = videoList[position].title
        // duration is in milliseconds and formatElapsedTime takes seconds. For example, 125000 /
        // 1000 = 125, shown as "02:05".
        holder.videoDuration.text = DateUtils.formatElapsedTime(videoList[position].duration/1000)
        // formatFileSize returns a locale-aware size with units, upper-cased with Locale.ROOT. For
        // example, "12.5 kB" becomes "12.5 KB".
        holder.videoSize.text = Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)
        // Loads the thumbnail from artUri as a bitmap. centerInside shrinks it to fit without
        // cropping.
        Glide.with(context).asBitmap().load(videoList[position].artUri)
            .apply(RequestOptions().centerInside())
            .into(holder.videoImage)

        holder.root.setOnClickListener {
            // The checks run in order. A tap on the video already playing reopens it at the
            // player's own index without touching pipStatus. FolderVideos.search is checked before
            // isFolder, so searched folder results get status 4 and ref "FolderSearchedVideos".
            when {
                VideoPlayer.nowPlayingID == videoList[position].id -> {
                    sendIntent(pos = VideoPlayer.position, ref = "NowPlaying")
                }
                FolderVideos.search -> {
                    VideoPlayer.pipStatus = 4
                    sendIntent(pos = position, ref = "FolderSearchedVideos")
                }
                isFolder -> {
                    VideoPlayer.pipStatus = 1
                    sendIntent(pos = position, ref = "FolderVideos")
                }
                Home.search -> {
                    VideoPlayer.pipStatus = 2
                    sendIntent(pos = position, ref = "SearchedVideos")
                }
                else -> {
                    VideoPlayer.pipStatus = 3
                    sendIntent(pos = position, ref = "AllVideos")
                }
            }
        }

        // Returns true below to consume the long press, so no click fires after it.
        holder.root.setOnLongClickListener {
            // Saved for requestWriteR and onResult, which read newPosition instead of the captured
            // position.
            newPosition = position
            val customDialog = BottomSheetDialog(context,R.style.BottomSheetTheme)
            // holder.root is passed only for layout params. The view is not attached there but
            // placed in the sheet.
            val customView = LayoutInflater.from(context).inflate(R.layout.design_bottomvideo,holder.root,false)
            val dialogBinding = DesignBottomvideoBinding.bind(customView)
            customDialog.setContentView(customView)


            // Reuses the row's click listener, so Play follows exactly the same routing as a tap.
            dialogBinding.bsPlay.setOnClickListener {
                holder.root.performClick()
                customDialog.dismiss()
            }

            dialogBinding.bsRename.setOnClickListener {
                customDialog.dismiss()
                // Rename goes through the write-consent step first. On R and later, the dialog
                // opens only from onResult.
                requestWriteR()
            }

            dialogBinding.bsShare.setOnClickListener {
                customDialog.dismiss()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "video/*"
                // The stream is the video's MediaStore URI, built from its id, and the receiving
                // app is granted read access to it.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoList[position].id))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Shows a chooser so the user picks the receiving app each time.
                startActivity(context,Intent.createChooser(shareIntent,"Share Video File"),null)
            }

            dialogBinding.bsProperties.setOnClickListener {
                // Reads the height and width from the file at path. The retriever is released
                // before the dialog opens.
                val mediaMetaDataRetriever = MediaMetadataRetriever()
                mediaMetaDataRetriever.setDataSource(videoList[position].path)
                val height = mediaMetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val width = mediaMetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                mediaMetaDataRetriever.release()
                customDialog.dismiss()
                MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                    .setTitle("File Properties")
                    .setMessage("File Name : ${videoList[position].title}" +
                            "\nSize : ${Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)}"+
                            "\nLength : ${DateUtils.formatElapsedTime(videoList[position].duration / 1000)}" +
                            "\nFormat : ${File(videoList[position].path).extension.uppercase(Locale.ROOT)}" +
                            "\nResolution : $width x $height" +
                            "\n\nPath : ${videoList[position].path}")
                    .setNegativeButton("Back"){dialog,_ ->
                        dialog.dismiss()
                    }.create().show()
            }

            dialogBinding.bsDelete.setOnClickListener {
                customDialog.dismiss()
                // On R and later, this position is the same value saved in newPosition when this
                // sheet opened, which onResult uses after consent.
                requestDeleteR(position)
            }

            customDialog.show()
            true
        }
        // Builds the same sheet as the long press, but as a plain click listener with no return
        // value.
        holder.moreAbout.setOnClickListener {
            newPosition = position
            val customDialog = BottomSheetDialog(context,R.style.BottomSheetTheme)
            val customView = LayoutInflater.from(context).inflate(R.layout.design_bottomvideo,holder.root,false)
            val dialogBinding = DesignBottomvideoBinding.bind(customView)
            customDialog.setContentView(customView)

            dialogBinding.bsPlay.setOnClickListener {
                holder.root.performClick()
                customDialog.dismiss()
            }

            dialogBinding.bsRename.setOnClickListener {
                customDialog.dismiss()
                requestWriteR()
            }

            dialogBinding.bsShare.setOnClickListener {
                customDialog.dismiss()
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "video/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoList[position].id))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(context,Intent.createChooser(shareIntent,"Share Video File"),null)
            }

            dialogBinding.bsProperties.setOnClickListener {
                val mediaMetaDataRetriever = MediaMetadataRetriever()
                mediaMetaDataRetriever.setDataSource(videoList[position].path)
                val height = mediaMetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val width = mediaMetaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                mediaMetaDataRetriever.release()
                customDialog.dismiss()
                MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                    .setTitle("File Properties")
                    .setMessage("File Name : ${videoList[position].title}" +
                            "\nSize : ${Formatter.formatFileSize(context,videoList[position].size.toLong()).uppercase(Locale.ROOT)}"+
                            "\nLength : ${DateUtils.formatElapsedTime(videoList[position].duration / 1000)}" +
                            "\nFormat : ${File(videoList[position].path).extension.uppercase(Locale.ROOT)}" +
                            "\nResolution : $width x $height" +
                            "\n\nPath : ${videoList[position].path}")
                    .setNegativeButton("Back"){dialog,_ ->
                        dialog.dismiss()
                    }.create().show()
            }

            dialogBinding.bsDelete.setOnClickListener {
                customDialog.dismiss()
                requestDeleteR(position)
            }

            customDialog.show()
        }
    }

    /**
     * VideoPlayer.position is set before the activity starts so the player can read it. The
     * "class" extra tells the player which list the index refers to.
     */
    private fun sendIntent(pos: Int, ref: String) {
        VideoPlayer.position = pos
        val intent = Intent(context,VideoPlayer::class.java)
        intent.putExtra("class",ref)
        startActivity(context,intent,null)
    }

    /**
     * Points the adapter at a new copy of searchList, so later changes to the caller's list do not
     * affect these rows. Every row is then redrawn.
     */
    fun updateList(searchList: ArrayList<ModelVideo>){
        videoList = ArrayList()
        videoList.addAll(searchList)
        notifyDataSetChanged()
    }

    /**
     * Does the same as updateList. The list is copied and all rows are redrawn.
     */
    fun updateListFolders(searchListNew: ArrayList<ModelVideo>){
        videoList = ArrayList()
        videoList.addAll(searchListNew)
        notifyDataSetChanged()
    }

    private fun requestDeleteR(position: Int){
        // The content URI is the external video collection with the item's id appended.
        val trashList = listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoList[position].id))
        // On R and later, the system shows its own delete confirmation. The result returns to the
        // Activity with code 123, and the rows change only when onResult gets RESULT_OK.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val pendingIntent = MediaStore.createDeleteRequest(context.contentResolver,trashList)
            (context as Activity).startIntentSenderForResult(pendingIntent.intentSender,123,null,0,0,0,null)
        } else {
            // Below R, the file is deleted directly through java.io.File after a Yes/No dialog.
            val file = File(videoList[position].path)
            val alertDialog = MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
            alertDialog.setTitle("Delete Video")
                .setMessage(videoList[position].title)
                .setPositiveButton("Yes"){dialog, _ ->
                    if(file.exists() && file.delete()) {
                        // Scanning the removed path tells the media store to update its entry for
                        // it.
                        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                        updateDeleteUI(position)
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("No"){dialog, _ ->
                    dialog.dismiss()
                }
            alertDialog.create().show()
        }
    }

    /**
     * The list that is edited depends on the mode, and Home.dataChanged is set in every branch.
     * The else branch removes the index from Home.videoList, so that index has to line up with
     * this adapter's rows.
     */
    private fun updateDeleteUI(position: Int){
        when {
            Home.search -> {
                Home.dataChanged = true
                videoList.removeAt(position)
                notifyDataSetChanged()
            }
            isFolder -> {
                Home.dataChanged = true
                FolderVideos.dataChanged = true
                // removeAt returns the removed item, and that same object is then removed from
                // currentFolderVideos by equality.
                FolderVideos.currentFolderVideos.remove(videoList.removeAt(position))
                notifyDataSetChanged()
            }
            else -> {
                Home.dataChanged = true
                Home.videoList.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    private fun requestWriteR() {
        // Built from newPosition, which the sheet set before it called this.
        val writeList = listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoList[newPosition].id))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Asks the system to grant write access to this one item. The result returns with code
            // 124 and reaches renameFunction through onResult.
            val newPendingIntent = MediaStore.createWriteRequest(context.contentResolver, writeList)
            (context as Activity).startIntentSenderForResult(newPendingIntent.intentSender,124,null,0,0,0,null)
        } else {
            // Below R, no consent step is needed, so the rename dialog opens at once.
            renameFunction(newPosition)
        }
    }

    /**
     * mainLayout is looked up on the Activity and passed only as the parent for layout params. The
     * view is not attached to it.
     */
    private fun renameFunction(position: Int) {
        val customView = LayoutInflater.from(context).inflate(R.layout.design_rename,
            (context as Activity).findViewById(R.id.mainLayout),false)
        val renameBinding = DesignRenameBinding.bind(customView)
        // On R and later, the name is changed through the MediaStore row that the 124 grant allows
        // writing, not through File.renameTo.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            renameDialog = MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                .setView(customView)
                .setTitle("Rename File")
                .setPositiveButton("Rename"){dialog,_ ->
                    val oldFile = File(videoList[position].path)
                    val newName = renameBinding.renameVal.text
                    // Nothing changes when the field is empty or the old file is missing. The
                    // dialog just closes.
                    if(newName != null && oldFile.exists() && newName.isNotEmpty()){
                        // The old extension is always kept. For example, typing "trip" for
                        // "/x/clip.mp4" gives "/x/trip.mp4", and typing "trip.mp4" gives
                        // "trip.mp4.mp4".
                        val newFile = File(oldFile.parentFile,"$newName.${oldFile.extension}")
                        val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoList[position].id)
                        val newValues = ContentValues().apply {
                            // IS_PENDING is set to 1 in a separate update first. It is cleared to
                            // 0 in the same update that writes the new DISPLAY_NAME.
                            put(MediaStore.Video.Media.IS_PENDING,1)
                        }
                        context.contentResolver.update(uri,newValues,null,null)
                        // The values are cleared so the second update writes only the name and
                        // IS_PENDING 0.
                        newValues.clear()
                        newValues.put(MediaStore.Video.Media.DISPLAY_NAME,newFile.name)
                        newValues.put(MediaStore.Video.Media.IS_PENDING,0)
                        context.contentResolver.update(uri,newValues,null,null)
                        // The rows get the path computed here, newFile, and not a value read back
                        // from the media store.
                        updateRenameUI(position,newName.toString(),newFile)
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel"){dialog,_ ->
                    dialog.dismiss()
                }.create()
        } else {
            renameDialog = MaterialAlertDialogBuilder(context,R.style.AlertDialogCustom)
                .setView(customView)
                .setTitle("Rename File")
                .setPositiveButton("Rename"){dialog,_ ->
                    val oldFile = File(videoList[position].path)
                    val newName = renameBinding.renameVal.text
                    if(newName != null && oldFile.exists() && newName.isNotEmpty()){
                        val newFile = File(oldFile.parentFile,"$newName.${oldFile.extension}")
                        // renameTo returns false on failure, and then neither the media store scan
                        // nor the rows are touched.
                        if(oldFile.renameTo(newFile)){
                            MediaScannerConnection.scanFile(context, arrayOf(newFile.toString()), arrayOf("video/*"), null)
                            updateRenameUI(position,newName.toString(),newFile)
                        }
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("Cancel"){dialog,_ ->
                    dialog.dismiss()
                }.create()
        }
        // The dialog is shown first, then the field is filled with the current title so the user
        // edits it rather than typing from scratch.
        renameDialog.show()
        // A SpannableStringBuilder is used because the field's text property expects an
        // Editable-compatible value.
        renameBinding.renameVal.text = SpannableStringBuilder(videoList[position].title)
    }

    private fun updateRenameUI(position: Int, newName: String, newFile: File) {
        when {
            Home.search -> {
                Home.searchList[position].title = newName
                Home.searchList[position].path = newFile.path
                Home.searchList[position].artUri = Uri.fromFile(newFile)
                // Rebinding this row also picks a new random title color for it.
                notifyItemChanged(position)
                Home.dataChanged = true
                FolderVideos.dataChanged = true
            }
            isFolder -> {
                videoList[position].title = newName
                videoList[position].path = newFile.path
                videoList[position].artUri = Uri.fromFile(newFile)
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

    // 123: delete request result, 124: write (rename) request result
    fun onResult(requestCode: Int, resultCode: Int) {
        // The delete and write consent results both act on newPosition. Any other request code,
        // and any result other than RESULT_OK, is ignored.
        when (requestCode) {
            123 -> {
                if(resultCode == RESULT_OK){
                    // The system has already removed the item at this point, so only the lists and
                    // rows need updating.
                    updateDeleteUI(newPosition)
                }
            }
            124 -> {
                if(resultCode == RESULT_OK){
                    // Write access is now granted, so the rename dialog opens and runs the
                    // R-and-later MediaStore branch.
                    renameFunction(newPosition)
                }
            }
        }
    }
}
