/*
 * Robolectric tests of Home over Host's three test videos. They cover the default folder and video
 * views, searching by name, the sort dialog with each of the six orders, and the stored default
 * view. Each test starts from a Home built by Host.home. Some tests then build fresh instances to
 * show what a new screen reads from the preferences.
 */
package com.renvezo.vidify

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val folder = TemporaryFolder()

    private lateinit var first: Home

    @Before
    fun media() {
        first = Host.home(folder.root)
    }

    /**
     * A new Home reads the "Sort" and "Default" preferences again, just as a restart would.
     */
    private fun home() = Robolectric.buildActivity(Home::class.java).setup().get()

    @Test
    fun homeListsTheFoldersWithTheirCountsAndEveryVideoNewestFirst() {
        val home = first
        assertEquals(View.VISIBLE, home.binding.swipeRefresh.visibility)
        // The default sort index 0 is newest first: Gamma (3000 s), Alpha, Beta. This puts Clips
        // before Movies and gives counts of 1 and 2.
        assertEquals(listOf("Clips", "Movies"), Host.rows(home.binding.recycle, R.id.fileName))
        assertEquals(listOf("1 Videos", "2 Videos"), Host.rows(home.binding.recycle, R.id.noFiles))
        assertEquals(listOf("Gamma", "Alpha", "Beta"), Home.videoList.map { it.title })

        home.binding.videoRV.performClick()
        assertEquals(View.GONE, home.binding.swipeRefresh.visibility)
        assertEquals(listOf("Gamma", "Alpha", "Beta"), Host.rows(home.binding.recycleVL, R.id.videoName))
        // Durations show as mm:ss: 20 s becomes "00:20", 3 min "03:00" and 3 s "00:03".
        assertEquals(listOf("00:20", "03:00", "00:03"), Host.rows(home.binding.recycleVL, R.id.videoDuration))
    }

    @Test
    fun searchFiltersByNameAndClosingItShowsAllAgain() {
        val home = first
        home.binding.searchVideo.performClick()
        assertEquals(View.GONE, home.binding.topDiv.visibility)
        home.binding.searching.setText("BET")
        assertEquals(true, Home.search)
        assertEquals(listOf("Beta"), Host.rows(home.binding.recycleVL, R.id.videoName))

        home.binding.searching.setText("nothing like it")
        assertEquals(emptyList<String>(), Host.rows(home.binding.recycleVL, R.id.videoName))

        home.onBackPressed()
        assertEquals(false, Home.search)
        assertEquals(View.VISIBLE, home.binding.topDiv.visibility)
        assertEquals(3, Host.rows(home.binding.recycleVL, R.id.videoName).size)
    }

    @Test
    fun theSortDialogSavesTheChoiceAndEveryOrderIsUsed() {
        val home = first
        home.binding.sort.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 2 is "Name (A to Z)".
        dialog.listView.performItemClick(null, 2, 2)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the main looper run the finish and the restart that tapping Set triggers.
        Host.idle()
        assertEquals(Home::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home()
        assertEquals(listOf("Alpha", "Beta", "Gamma"), Home.videoList.map { it.title })

        // One expected order per sortList index. Indexes 4 (size) and 5 (duration) both give
        // Alpha, Gamma, Beta, because Alpha is both the largest and the longest video.
        val orders = listOf(listOf("Gamma", "Alpha", "Beta"), listOf("Beta", "Alpha", "Gamma"), listOf("Alpha", "Beta", "Gamma"),
            listOf("Gamma", "Beta", "Alpha"), listOf("Alpha", "Gamma", "Beta"), listOf("Alpha", "Gamma", "Beta"))
        for ((sortVal, expected) in orders.withIndex()) {
            Host.app.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit().putInt("sortVal", sortVal).commit()
            home()
            assertEquals("sortVal $sortVal", expected, Home.videoList.map { it.title })
        }
    }

    @Test
    fun cubesAndVideosShowAsChosenAndTheDefaultIsKept() {
        val home = first
        home.binding.cubeRV.performClick()
        assertEquals(View.VISIBLE, home.binding.swipeRefreshFC.visibility)
        assertEquals(listOf("Clips", "Movies"), Host.rows(home.binding.recycleFC, R.id.fileName))
        home.binding.videoRV.performClick()
        assertEquals(View.VISIBLE, home.binding.swipeRefreshVC.visibility)
        assertEquals(View.GONE, home.binding.swipeRefreshFC.visibility)
        assertEquals(0.4f, home.binding.listRV.alpha)
        // Stores folders=false and list=false; the new Home below must open straight on the video
        // cubes.
        home.binding.setDefault.performClick()

        val again = home()
        assertEquals(View.VISIBLE, again.binding.swipeRefreshVC.visibility)
        assertEquals(listOf("Gamma", "Alpha", "Beta"), Host.rows(again.binding.recycleVC, R.id.videoName))
    }
}
