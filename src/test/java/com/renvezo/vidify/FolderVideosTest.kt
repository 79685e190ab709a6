/*
 * Robolectric tests of FolderVideos, opened the way a user would, by tapping a folder row in Home
 * over Host's three test videos. Every test runs with the saved sort set to oldest first. The
 * tests check the folder's contents and order, search within the folder and the extras a tap hands
 * to VideoPlayer. The last test checks that Home's full list is played again after a folder search
 * is left.
 */
package com.renvezo.vidify

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderVideosTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var home: Home

    @Before
    fun media() {
        // Index 1 is DATE_MODIFIED ascending. The videos then run Beta (1000 s), Alpha (2000 s),
        // Gamma (3000 s), so Home lists Movies first and Clips second.
        Host.app.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit().putInt("sortVal", 1).commit()
        home = Host.home(folder.root)
    }

    /** Taps the folder row as Home shows it and opens the screen that the tap asks for. */
    private fun openMovies(): FolderVideos {
        // Row 0 is Movies, because its first video, Beta, is the oldest.
        Host.row(home.binding.recycle, 0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FolderVideos::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FolderVideos::class.java, intent).setup().get()
    }

    private fun tapped(activity: android.app.Activity, row: android.view.View): Intent {
        row.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aFolderListsOnlyItsVideosInTheSavedOrder() {
        val movies = openMovies()
        assertEquals("Movies", movies.binding.fName.text.toString())
        assertEquals(listOf("Beta", "Alpha"), Host.rows(movies.binding.recycle, R.id.videoName))

        val play = tapped(movies, Host.row(movies.binding.recycle, 1))
        assertEquals("FolderVideos", play.getStringExtra("class"))
        // Position 1 is Alpha's index in the folder's own list, not in Home's list.
        assertEquals(1, VideoPlayer.position)
    }

    @Test
    fun searchWithinTheFolderPlaysFromTheResults() {
        val movies = openMovies()
        movies.binding.searchVideo.performClick()
        movies.binding.searching.setText("ALP")
        assertEquals(listOf("Alpha"), Host.rows(movies.binding.recycle, R.id.videoName))

        val play = tapped(movies, Host.row(movies.binding.recycle, 0))
        assertEquals("FolderSearchedVideos", play.getStringExtra("class"))
        assertEquals(listOf("Alpha"), FolderVideos.searchList.map { it.title })
    }

    @Test
    fun afterLeavingASearchedFolderATapInHomePlaysTheTappedVideo() {
        val movies = openMovies()
        movies.binding.searchVideo.performClick()
        movies.binding.searching.setText("bet")
        // The first back press closes the search bar, and the second finishes the screen.
        movies.onBackPressed()
        movies.onBackPressed()
        assertEquals(true, movies.isFinishing)

        home.binding.videoRV.performClick()
        // Home's full list is Beta, Alpha, Gamma here, so row 1 must play Alpha and not the "Beta"
        // left from the folder search.
        val play = tapped(home, Host.row(home.binding.recycleVL, 1))
        assertEquals("AllVideos", play.getStringExtra("class"))
        val player = Robolectric.buildActivity(VideoPlayer::class.java, play).setup().get()
        assertEquals("Alpha", player.findViewById<android.widget.TextView>(R.id.videoTitle).text.toString())
        assertEquals(listOf("Beta", "Alpha", "Gamma"), VideoPlayer.playerlist.map { it.title })
    }
}
