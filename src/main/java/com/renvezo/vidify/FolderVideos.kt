/*
 * Shows the videos of one MediaStore folder, picked from Home.foldersList by the "position" extra,
 * and lets the user search and sort them. getVideos queries MediaStore for that bucket id, ordered
 * by the clause in sortList that the saved "sortVal" preference selects, and keeps only rows whose
 * file exists. The result goes into the companion's currentFolderVideos, which AdapterVL displays,
 * and typing in the search box filters it by display name into searchList. While the activity is
 * resumed, a Handler runnable polls the companion flags every delay milliseconds and reloads or
 * refilters when dataChanged is set. onPause removes that runnable.
 */
package com.renvezo.vidify

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvezo.vidify.databinding.ActivityFolderVideosBinding
import java.io.File

class FolderVideos : AppCompatActivity() {
    /**
     * Companion fields live for the whole process rather than one activity instance, so each new
     * FolderVideos overwrites them and any code can set dataChanged or adapterChanged.
     */
    companion object{
        lateinit var currentFolderVideos : ArrayList<ModelVideo>
        var search: Boolean = false
        lateinit var searchList : ArrayList<ModelVideo>
        var dataChanged : Boolean = false
        var adapterChanged : Boolean = false
        /**
         * Index into both sortList and the dialog's menuList, so it must stay within 0..5;
         * getVideos reloads it from preferences on every call.
         */
        private var sortValue = 0
    }
    /**
     * Entry order must match menuList in the sort dialog, because one index picks both the label
     * and the ORDER BY clause; for example, index 2 shows "Name (A to Z)" and sorts by TITLE
     * ascending.
     */
    private  val sortList = arrayOf(
        MediaStore.Video.Media.DATE_MODIFIED + " DESC",
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.TITLE + " DESC",
        MediaStore.Video.Media.SIZE + " DESC",
        MediaStore.Video.Media.DURATION + " DESC"
    )

    lateinit var binding: ActivityFolderVideosBinding
    lateinit var adapterVLF : AdapterVL
    // Handler to update method after fix time
    var handler = Handler()
    /**
     * Polling interval in milliseconds for runnableNew.
     */
    var delay = 100
    /**
     * Assigned in onResume before it is first posted; onPause dereferences it with !!, which
     * relies on onResume having run first.
     */
    var runnableNew : Runnable?= null
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //checking from which folder the user clicked
        val position = intent.getIntExtra("position", 0)

        // initlize the filtered videos with the respective folder
        currentFolderVideos = getVideos(Home.foldersList[position].id)
        //setting the name of the folder
        binding.fName.text = Home.foldersList[position].fName

        binding.backBtn.setOnClickListener { onBackPressed() }


        // Built from the list loaded just above, so getVideos must run before the adapter is
        // created.
        adapterVLF = AdapterVL(this@FolderVideos, currentFolderVideos ,true)

        binding.recycle.setHasFixedSize(true)
        binding.recycle.setItemViewCacheSize(10)
        // A span count of 1 makes the grid a single vertical column.
        binding.recycle.layoutManager = GridLayoutManager(this@FolderVideos,1,
            GridLayoutManager.VERTICAL,false)
        binding.recycle.adapter= adapterVLF



        // Pull-to-refresh closes the search UI and re-queries MediaStore, so files deleted or
        // added since the last load, and the saved sort order, are picked up.
        binding.swipeRefresh.setOnRefreshListener {
            binding.searchDiv.visibility = View.GONE

            binding.topDiv.visibility = View.VISIBLE

            binding.searching.text.clear()
            val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.searching.windowToken, 0)
            currentFolderVideos =getVideos(Home.foldersList[position].id)
            adapterVLF.updateList(currentFolderVideos)
            binding.swipeRefresh.isRefreshing = false
        }

        binding.searchVideo.setOnClickListener{
            binding.topDiv.visibility = View.GONE
            binding.searchDiv.visibility = View.VISIBLE
            binding.searching.requestFocus()
            showKeyboard()
        }
        binding.searching.addTextChangedListener(object : TextWatcher {
            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable?) {
                if (binding.searching.text != null){
                    searchList = ArrayList()
                    for (video in currentFolderVideos){
                        // Case-insensitive substring match on displayName; an empty query matches
                        // every video, and "clip" matches "Holiday_Clip.mp4".
                        if(video.displayName.lowercase().contains(binding.searching.text.toString().lowercase())){
                            searchList.add(video)
                        }

                    }
                    // search stays true until closeSearch, or leaving the folder, sets it back to false.
                    search = true
                    // Only the filtered copy is handed over; currentFolderVideos is left intact,
                    // so widening the query brings back the earlier matches.
                    adapterVLF.updateListFolders(searchList)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.closeSearch.setOnClickListener{
            binding.searchDiv.visibility = View.GONE
            binding.topDiv.visibility = View.VISIBLE
            binding.searching.text.clear()
            search = false
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.searching.windowToken, 0)
        }

            binding.sort.setOnClickListener {
                val menuList = arrayOf<CharSequence>("Date (New to Old)", "Date (Old to New)",
                    "Name (A to Z)", "Name (Z to A)", "Size (High to Low)", "Length (Long to Short)")
                // Local copy of the selection; it is saved only when "Set" is pressed, so
                // dismissing the dialog leaves the stored sort unchanged.
                var currentSort = sortValue
                MaterialAlertDialogBuilder(this,  R.style.AlertDialogCustom)
                        .setTitle("Sort Files")
                        .setPositiveButton("Set") { _, _ ->
                            //for sorting we use sharedpreference from list sortValue
                            val editor = getSharedPreferences("Sort", MODE_PRIVATE).edit()
                            // Same key that getVideos reads, so the restarted activity queries
                            // with the new order.
                            editor.putInt("sortVal", currentSort)
                            editor.apply()
                            finish()  //for making changes we finish and start the activity
                            startActivity(intent)
                        }
                        .setSingleChoiceItems(menuList, sortValue) { _, which ->
                            currentSort = which
                        }
                        .create().show()
            }

    }

    /**
     * The first back press only closes an open search; the next one clears the search flag and
     * leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.searchDiv.visibility== View.VISIBLE){
            binding.searchDiv.visibility = View.GONE
            binding.topDiv.visibility = View.VISIBLE
            binding.searching.text.clear()
            //when searchDiv is active and we press back button it will close searchDiv
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.searching.windowToken, 0)
        }
        else{
            search = false
            super.onBackPressed()
        }
    }

    //this function will take "id" string parameter and will return an ArrayList of modelvideo
    private fun getVideos(folderID : String): ArrayList<ModelVideo> {
        // Defaults to 0, which is the newest-first ordering by modification date.
        sortValue = getSharedPreferences("Sort", MODE_PRIVATE)
            .getInt("sortVal",0)
        val tempList = ArrayList<ModelVideo>() // creating temporary and empty list of modelvideo

        //To get all videofiles we need mediastore for that we need projection and selection
        val projection = arrayOf(MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME, //giving file name
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATA, //giving the file path
            MediaStore.Video.Media.BUCKET_ID)  //bucket id for creating folders
        // The placeholder is bound to folderID; with no wildcard in the argument, "like" selects
        // rows whose bucket id equals it.
        val selection = "${MediaStore.Video.Media.BUCKET_ID} like? "
        val selectionArgs = arrayOf(folderID) //passing folder id as arguments as as parameter to getvideos

        // The query can return null, in which case cursor?.use skips the loop and an empty list is
        // returned.
        val cursor = this.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection,
            selectionArgs, sortList[sortValue])

        cursor?.use {
            while (cursor.moveToNext())  { //this loop will run until i get all videos of the folder
                // Every column read here is in the projection, so getColumnIndex finds it; display
                // name and date added get no fallback value, unlike the fields below.
                val displayNameC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val dateAddedC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) //time of creation of video
                val titleC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)) ?: "Unknown"
                val videoIdC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)) ?: "Unknown"
                // Videos with no bucket name are labelled "Internal Storage".
                val folderNameC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    ?: "Internal Storage"

                val folderIdC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)) ?: "Unknown"
                val sizeC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) ?: "0"
                val pathC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)) ?: "Unknown"
                // A missing duration becomes 0, and the text is parsed to a Long.
                val durationC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))?.toLong() ?: 0L

                // Any exception thrown while building one video skips only that row, and the loop
                // continues with the next one.
                try{
                    val file = File(pathC)
                    val artUriC = Uri.fromFile(file)
                    val video = ModelVideo(videoIdC, titleC,displayNameC, sizeC, durationC,
                        pathC, artUriC, dateAddedC,folderNameC, folderIdC)
                    // Rows whose file no longer exists on disk are dropped, even though MediaStore
                    // still lists them.
                    if (file.exists())  tempList.add(video)
                    // adding the video to templist only when the file exists
                }
                //error handler
                catch (e : Exception){ }

            }
        }
        return tempList
    }
    /**
     * Does nothing if no view has focus, which is why the search click requests focus on the
     * search box first.
     */
    private fun showKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, 0)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the adapter, which started the request.
        adapterVLF.onResult(requestCode,resultCode)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        // The runnable sets adapterChanged after a reload, so the next resume redraws the whole
        // list once and clears the flag.
        if (adapterChanged) {
            adapterVLF.notifyDataSetChanged()
            adapterChanged = false
        }
        // The runnable posts itself again before doing its work, so it repeats every delay
        // milliseconds until onPause removes it; it runs on the thread that created handler, so
        // getVideos is also called there.
        runnableNew = Runnable {
            handler.postDelayed(runnableNew!!,delay.toLong())
            // Each branch clears dataChanged after handling it, so one external change causes only
            // one reload or refilter.
            if (dataChanged){
                // With search open, the current query is reapplied to currentFolderVideos instead
                // of querying MediaStore again.
                if (binding.searchDiv.isVisible){
                    if (binding.searching.text != null){
                        searchList = ArrayList()
                        for (video in currentFolderVideos){
                            if(video.displayName.lowercase().contains(binding.searching.text.toString().lowercase())){
                                searchList.add(video)
                            }
                        }
                        search = true
                        adapterVLF.updateListFolders(searchList)
                        dataChanged = false
                        adapterChanged = true
                    }
                    else{
                        // Reuses the "position" extra from the launching intent to find the same
                        // folder.
                        currentFolderVideos = getVideos(Home.foldersList[intent.getIntExtra("position", 0)].id)
                        adapterVLF.updateList(currentFolderVideos)
                        dataChanged = false
                        adapterChanged = true
                    }
                }
                else{
                    currentFolderVideos = getVideos(Home.foldersList[intent.getIntExtra("position", 0)].id)
                    adapterVLF.updateList(currentFolderVideos)
                    dataChanged = false
                    adapterChanged = true
                }
            }
        }
        // First post, which starts the polling loop.
        handler.postDelayed(runnableNew!!,delay.toLong())
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending runnable so polling stops while the activity is not in the
        // foreground.
        handler.removeCallbacks(runnableNew!!)
    }
}
