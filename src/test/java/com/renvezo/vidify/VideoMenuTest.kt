/*
 * Robolectric tests for the long-press menu on video rows (delete, rename, properties and share)
 * in Home's video and cube lists and on a FolderVideos screen, often after a search was opened.
 * Each test starts from Host.home over a new temporary folder with the video list shown. Delete
 * and rename first raise a media request with a request code, which Host.confirmMediaRequest
 * answers before rows and files are checked. Home's list runs Gamma, Alpha, Beta; Gamma lies in
 * Clips, Alpha and Beta in Movies.
 */
package com.renvezo.vidify

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoMenuTest {
    /**
     * JUnit gives each test a new folder, so deletes and renames in one test never reach another.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var home: Home

    @Before
    fun media() {
        home = Host.home(folder.root)
        home.binding.videoRV.performClick()
    }

    /** Long-presses the row and taps one item of its menu. */
    private fun menu(position: Int, item: Int, list: RecyclerView = home.binding.recycleVL) {
        Host.row(list, position).performLongClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<TextView>(item)!!.performClick()
        Host.idle()
    }

    /**
     * The videoName text of each row in Home's recycleVL, in shown order.
     */
    private fun names() = Host.rows(home.binding.recycleVL, R.id.videoName)

    @Test
    fun confirmedDeletesRemoveTheirRowsAndFiles() {
        // A search that was opened and closed leaves the adapter with its own copy of the list.
        home.binding.searchVideo.performClick()
        home.binding.searching.setText("a")
        home.binding.closeSearch.performClick()
        menu(1, R.id.bs_delete)
        // Delete asks through an intent sender with request code 123; rename's request uses 124.
        assertEquals(123, shadowOf(home).lastIntentSenderRequest.requestCode)
        Host.confirmMediaRequest(home)
        // Row 1 of Gamma, Alpha, Beta was Alpha, so Gamma and Beta remain in order.
        assertEquals(listOf("Gamma", "Beta"), names())
        assertFalse(File(folder.root, "Movies/Alpha.mp4").exists())
        home.binding.folderRV.performClick()
        // Clips keeps Gamma and Movies drops from two videos to one, so both folder rows read 1
        // Videos.
        assertEquals(listOf("1 Videos", "1 Videos"), Host.rows(home.binding.recycle, R.id.noFiles))
        // A second request carries its own video.
        home.binding.videoRV.performClick()
        // Row 1 is now Beta; only Beta's file may go, so the second request must not reuse
        // Alpha's.
        menu(1, R.id.bs_delete)
        Host.confirmMediaRequest(home)
        assertEquals(listOf("Gamma"), names())
        assertFalse(File(folder.root, "Movies/Beta.mp4").exists())
    }

    @Test
    fun aConfirmedDeleteInAFolderAfterASearchLeavesItsList() {
        home.binding.folderRV.performClick()
        // Row 1 of the folder list is Movies, holding Alpha and Beta.
        Host.row(home.binding.recycle, 1).performClick()
        // The folder row's tap starts FolderVideos, and the test builds that screen from the
        // started intent.
        val movies = Robolectric.buildActivity(FolderVideos::class.java, shadowOf(home).nextStartedActivity).setup().get()
        movies.binding.searchVideo.performClick()
        movies.binding.searching.setText("a")
        movies.binding.closeSearch.performClick()
        menu(0, R.id.bs_delete, movies.binding.recycle)
        Host.confirmMediaRequest(movies)
        // With the search closed, the folder list still lacks Alpha.
        assertEquals(listOf("Beta"), Host.rows(movies.binding.recycle, R.id.videoName))
        assertFalse(File(folder.root, "Movies/Alpha.mp4").exists())
    }

    private fun rename(oldName: String, newName: String, screen: Activity = home, list: RecyclerView = home.binding.recycleVL) {
        // Rename needs write access first: request 124 is confirmed before the rename dialog
        // appears.
        menu(0, R.id.bs_rename, list)
        assertEquals(124, shadowOf(screen).lastIntentSenderRequest.requestCode)
        Host.confirmMediaRequest(screen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = dialog.findViewById<EditText>(R.id.renameVal)!!
        // The field starts with the title, without its extension.
        assertEquals(oldName, field.text.toString())
        field.setText(newName)
        // Idling lets the rename reach the list before the caller checks it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.idle()
    }

    @Test
    fun renameKeepsTheExtensionAndAnEmptyNameChangesNothing() {
        // Row 0, Gamma in Clips, becomes Trip.mp4 with its extension added and stays at row 0.
        rename("Gamma", "Trip")
        assertTrue(File(folder.root, "Clips/Trip.mp4").exists())
        assertFalse(File(folder.root, "Clips/Gamma.mp4").exists())
        assertEquals(listOf("Trip", "Alpha", "Beta"), names())

        // An empty name leaves both file and list unchanged.
        rename("Trip", "")
        assertTrue(File(folder.root, "Clips/Trip.mp4").exists())
        assertEquals(listOf("Trip", "Alpha", "Beta"), names())

        // A typed extension stays part of the name, and the file is the one the list stores.
        rename("Trip", "Trip.mp4")
        // Typing Trip.mp4 gives Trip.mp4.mp4, not Trip.mp4.
        assertTrue(File(folder.root, "Clips/Trip.mp4.mp4").exists())
    }

    @Test
    fun renameAndDeleteInAFolderSearchChangeTheirResults() {
        // Home is built again after the copy so Delta is listed.
        File(folder.root, "Movies/Alpha.mp4").copyTo(File(folder.root, "Movies/Delta.mp4")).setLastModified(500_000)
        home = Host.home(folder.root)
        home.binding.folderRV.performClick()
        Host.row(home.binding.recycle, 1).performClick()
        val movies = Robolectric.buildActivity(FolderVideos::class.java, shadowOf(home).nextStartedActivity).setup().get()
        movies.binding.searchVideo.performClick()
        // Beta and Delta match; in the folder they stand after Alpha.
        movies.binding.searching.setText("t")
        // Search row 0 is Beta; renamed to Cake, it keeps its place before Delta.
        rename("Beta", "Cake", movies, movies.binding.recycle)
        assertEquals(listOf("Cake", "Delta"), Host.rows(movies.binding.recycle, R.id.videoName))
        menu(1, R.id.bs_delete, movies.binding.recycle)
        Host.confirmMediaRequest(movies)
        assertEquals(listOf("Cake"), Host.rows(movies.binding.recycle, R.id.videoName))
        assertFalse(File(folder.root, "Movies/Delta.mp4").exists())
        movies.binding.closeSearch.performClick()
        // Closing the search shows Cake in Beta's place and no Delta, and the static
        // currentFolderVideos holds the same two paths.
        assertEquals(listOf("Alpha", "Cake"), Host.rows(movies.binding.recycle, R.id.videoName))
        assertEquals(listOf("Movies/Alpha.mp4", "Movies/Cake.mp4").map { File(folder.root, it).path },
            FolderVideos.currentFolderVideos.map { it.path })
    }

    @Test
    fun propertiesShowTheFileAndShareSendsItsMediaUriFromListAndCubes() {
        val path = File(folder.root, "Movies/Alpha.mp4").path
        // The shadow retriever answers width 32 and height 16 for Alpha's path, shown as 32 x 16.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16")
        menu(1, R.id.bs_properties)
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        // Name without extension, size, length, upper-case format and resolution, then a blank
        // line and the full path.
        assertEquals("File Name : Alpha\nSize : 6.25 KB\nLength : 03:00\nFormat : MP4\nResolution : 32 x 16\n\nPath : $path", message)

        menu(1, R.id.bs_share)
        assertSharesAlpha()
        home.binding.cubeRV.performClick()
        menu(1, R.id.bs_share, home.binding.recycleVC)
        assertSharesAlpha()
    }

    /** The receiving app gets Alpha's MediaStore row, with read access to it. */
    private fun assertSharesAlpha() {
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        // The stub provider numbers rows in sorted path order, so Clips/Gamma.mp4 gets id 1 and
        // Movies/Alpha.mp4 id 2, which ends the shared URI.
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "2"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
