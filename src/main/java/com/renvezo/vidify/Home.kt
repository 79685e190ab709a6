/*
 * Finds every video on the device through MediaStore and shows it in one of four RecyclerViews:
 * folders or videos, each as a list or as a grid. getAllVideos fills the shared videoList and
 * foldersList, and the four adapters are handed those lists. onCreate, swipe-to-refresh and a
 * dataChanged poll all reload through that one method. Two flags, showFolders and showList, pick
 * which view shows, and setDefault can store them. Search filters videoList into searchList for
 * the two video adapters. A new sort order is saved to the "Sort" preferences, and then the
 * activity restarts itself so that getAllVideos queries again.
 */
package com.renvezo.vidify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvezo.vidify.databinding.ActivityHomeBinding
import java.io.File

class Home : AppCompatActivity() {
    companion object{
        /**
         * Every video on the device and the folders that hold them, replaced on each load or
         * refresh. The adapters and FolderVideos read them by index.
         */
        lateinit var videoList : ArrayList<ModelVideo>
        lateinit var foldersList : ArrayList<ModelFolder>
        /**
         * Rebuilt from scratch on every text change of the search field, so it always matches the
         * current query.
         */
        lateinit var searchList : ArrayList<ModelVideo>
        /**
         * Set by each searchVideos run, even for an empty query, and cleared only by closeSearch.
         */
        var search: Boolean = false
        /**
         * Polled by the runnable posted in onResume; when it is true the lists are reloaded and it
         * is set back to false.
         */
        var dataChanged : Boolean = false
        /**
         * Index into sortList, shared with FolderVideos through the "Sort" preferences.
         */
        private var sortValue = 0
    }
    // The same orders, in the same dialog order, as FolderVideos.sortList.
    private  val sortList = arrayOf(
        MediaStore.Video.Media.DATE_MODIFIED + " DESC",
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.TITLE + " DESC",
        MediaStore.Video.Media.SIZE + " DESC",
        MediaStore.Video.Media.DURATION + " DESC"
    )

    lateinit var binding: ActivityHomeBinding
    lateinit var adapterFL : AdapterFL
    lateinit var adapterFC : AdapterFC
    lateinit var adapterVL : AdapterVL
    lateinit var adapterVC : AdapterVC
    // Which of the four lists shows: folders or videos, as a list or as cubes.
    private var showFolders = true
    private var showList = true
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so the polling runnable can touch views.
     */
    var handler = Handler()
    /**
     * Milliseconds between two polls of dataChanged.
     */
    var delay = 100
    /**
     * Created in onResume; the !! in onPause relies on onResume having run first, which the
     * activity lifecycle guarantees.
     */
    var runnableNew : Runnable?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before the adapters are built, because getAllVideos also assigns the
        // lateinit foldersList that the folder adapters read next.
        videoList = getAllVideos()
        // The stored choice of setDefault; folders as a list when nothing is stored.
        val defaults = getSharedPreferences("Default", MODE_PRIVATE)
        showFolders = defaults.getBoolean("folders", true)
        showList = defaults.getBoolean("list", true)

        adapterFL = AdapterFL(this@Home, foldersList)
        adapterFC = AdapterFC(this@Home, foldersList)
        adapterVL = AdapterVL(this@Home, videoList)
        adapterVC = AdapterVC(this@Home, videoList)
        // Column counts: 1 for the folder list, 3 for folder cubes, 1 for the video list and 2 for
        // video cubes.
        binding.recycle.layoutManager = GridLayoutManager(this@Home, 1, GridLayoutManager.VERTICAL, false)
        binding.recycle.adapter = adapterFL
        binding.recycleFC.layoutManager = GridLayoutManager(this@Home, 3, GridLayoutManager.VERTICAL, false)
        binding.recycleFC.adapter = adapterFC
        binding.recycleVL.layoutManager = GridLayoutManager(this@Home, 1, GridLayoutManager.VERTICAL, false)
        binding.recycleVL.adapter = adapterVL
        binding.recycleVC.layoutManager = GridLayoutManager(this@Home, 2, GridLayoutManager.VERTICAL, false)
        binding.recycleVC.adapter = adapterVC
        showView()

        // All four refresh layouts behave alike, and reload is synchronous, so the spinner can be
        // stopped right after it.
        for (swipe in arrayOf(binding.swipeRefresh, binding.swipeRefreshFC, binding.swipeRefreshVL, binding.swipeRefreshVC)) {
            swipe.setOnRefreshListener {
                closeSearch()
                reload()
                swipe.isRefreshing = false
            }
        }

        // Each button sets one flag and redraws, so any pair of folders/videos and list/cube can
        // be reached.
        binding.folderRV.setOnClickListener { showFolders = true; showView() }
        binding.videoRV.setOnClickListener { showFolders = false; showView() }
        binding.listRV.setOnClickListener { showList = true; showView() }
        binding.cubeRV.setOnClickListener { showList = false; showView() }
        binding.setDefault.setOnClickListener {
            getSharedPreferences("Default", MODE_PRIVATE).edit()
                .putBoolean("folders", showFolders).putBoolean("list", showList).apply()
            Toast.makeText(this, "Set as Default", Toast.LENGTH_SHORT).show()
        }

        binding.searchVideo.setOnClickListener{
            // Search is by video name, so the videos show while the search bar is open.
            showFolders = false
            showView()
            binding.topDiv.visibility = View.GONE
            binding.searchDiv.visibility = View.VISIBLE
            binding.searching.requestFocus()
            showKeyboard()
        }
        binding.searching.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchVideos()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.closeSearch.setOnClickListener{ closeSearch() }

        binding.sort.setOnClickListener {
            val menuList = arrayOf<CharSequence>("Date (New to Old)", "Date (Old to New)",
                "Name (A to Z)", "Name (Z to A)", "Size (High to Low)", "Length (Long to Short)")
            // The dialog's choice lives only in this local until Set is tapped, so dismissing the
            // dialog changes nothing.
            var currentSort = sortValue
            MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
                .setTitle("Sort Files")
                .setPositiveButton("Set") { _, _ ->
                    getSharedPreferences("Sort", MODE_PRIVATE).edit().putInt("sortVal", currentSort).apply()
                    finish()  //for making changes we finish and start the activity
                    startActivity(intent)
                }
                .setSingleChoiceItems(menuList, sortValue) { _, which ->
                    currentSort = which
                }
                .create().show()
        }
    }

    private fun showView() {
        // Exactly one of the four layouts is visible at a time; for example, showFolders=false and
        // showList=false leave only swipeRefreshVC showing.
        binding.swipeRefresh.isVisible = showFolders && showList
        binding.swipeRefreshFC.isVisible = showFolders && !showList
        binding.swipeRefreshVL.isVisible = !showFolders && showList
        binding.swipeRefreshVC.isVisible = !showFolders && !showList
        // The chosen buttons show at full strength, the others dimmed.
        binding.folderRV.alpha = if (showFolders) 1f else 0.4f
        binding.videoRV.alpha = if (showFolders) 0.4f else 1f
        binding.listRV.alpha = if (showList) 1f else 0.4f
        binding.cubeRV.alpha = if (showList) 0.4f else 1f
    }

    // Filters videoList by display name, case-insensitively, as FolderVideos does.
    private fun searchVideos() {
        searchList = ArrayList()
        for (video in videoList){
            // The display name includes the extension. For example, the query "BET" becomes "bet"
            // and matches "Beta.mp4". An empty query matches every video, because contains("") is
            // true.
            if(video.displayName.lowercase().contains(binding.searching.text.toString().lowercase())){
                searchList.add(video)
            }
        }
        search = true
        // Both video adapters get the result, so it shows whether the list or the cube view is
        // visible.
        adapterVL.updateList(searchList)
        adapterVC.updateList(searchList)
    }

    private fun closeSearch() {
        binding.searchDiv.visibility = View.GONE
        binding.topDiv.visibility = View.VISIBLE
        // Clearing the text fires the TextWatcher, which runs searchVideos with an empty query and
        // sets search to true; the next line must therefore come after this one.
        binding.searching.text.clear()
        search = false
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searching.windowToken, 0)
    }

    // Loads both lists from MediaStore again and hands them to the adapters.
    private fun reload() {
        videoList = getAllVideos()
        // getAllVideos replaces both lists with new objects, so the adapters have to be handed
        // them again or they keep showing the old ones.
        adapterFL.updateList(foldersList)
        adapterFC.updateList(foldersList)
        adapterVL.updateList(videoList)
        adapterVC.updateList(videoList)
    }

    override fun onBackPressed() {
        // An open search bar takes the first back press; only the next one leaves the screen.
        if (binding.searchDiv.visibility == View.VISIBLE) closeSearch()
        else super.onBackPressed()
    }

    // Every video in MediaStore in the saved sort order; foldersList gets one entry per BUCKET_ID.
    private fun getAllVideos(): ArrayList<ModelVideo> {
        // The index is read again on every load, so a choice saved by the sort dialog takes effect
        // here. It has to be within 0..5 to index sortList.
        sortValue = getSharedPreferences("Sort", MODE_PRIVATE).getInt("sortVal", 0)
        val tempList = ArrayList<ModelVideo>()
        val tempFolders = ArrayList<ModelFolder>()
        val projection = arrayOf(MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID)
        // There is no selection, so every video row is returned, ordered by the chosen clause; for
        // example, index 0 gives DATE_MODIFIED + " DESC", newest first.
        val cursor = this.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortList[sortValue])

        // A null cursor skips the loop, leaving both lists empty.
        cursor?.use {
            while (cursor.moveToNext()) {
                val displayNameC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val dateAddedC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                // Null columns get fallbacks: the title and ids become "Unknown", the size "0",
                // the folder name "Internal Storage" and the duration 0.
                val titleC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)) ?: "Unknown"
                val videoIdC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)) ?: "Unknown"
                val folderNameC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    ?: "Internal Storage"
                val folderIdC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)) ?: "Unknown"
                val sizeC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) ?: "0"
                val pathC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)) ?: "Unknown"
                val durationC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))?.toLong() ?: 0L

                // A row is kept only if a file exists at its DATA path; any exception thrown while
                // handling a row drops just that row.
                try {
                    val file = File(pathC)
                    if (file.exists()) {
                        tempList.add(ModelVideo(videoIdC, titleC, displayNameC, sizeC, durationC,
                            pathC, Uri.fromFile(file), dateAddedC, folderNameC, folderIdC))
                        // A folder is added the first time its BUCKET_ID is seen and takes that
                        // video's path. Folders therefore follow the video order: newest first
                        // gives Gamma (Clips) before Alpha (Movies), so Clips comes first.
                        if (tempFolders.none { it.id == folderIdC }) tempFolders.add(ModelFolder(folderIdC, folderNameC, pathC))
                    }
                }
                catch (e : Exception){ }
            }
        }
        // This is assigned only after the whole cursor is read, so readers never see a half-built
        // folder list.
        foldersList = tempFolders
        return tempList
    }

    private fun showKeyboard() {
        // This only works after requestFocus, because it shows the keyboard for whichever view
        // currently has focus.
        val view = this.currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The rename and delete requests of the video adapter that shows come back here.
        if (showList) adapterVL.onResult(requestCode, resultCode) else adapterVC.onResult(requestCode, resultCode)
    }

    override fun onResume() {
        // The runnable reposts itself before doing its work, so polling carries on every delay ms
        // until onPause removes it.
        runnableNew = Runnable {
            handler.postDelayed(runnableNew!!, delay.toLong())
            // After a rename or a delete the lists are loaded again, and an open search is run
            // again on the new list.
            if (dataChanged) {
                reload()
                // An open search is filtered again, so its results reflect the reloaded list
                // rather than the old one.
                if (binding.searchDiv.isVisible) searchVideos()
                dataChanged = false
            }
        }
        // The first post starts the polling loop when the screen resumes.
        handler.postDelayed(runnableNew!!, delay.toLong())
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in front, so a change is only picked up after the
        // next onResume.
        handler.removeCallbacks(runnableNew!!)
    }
}
