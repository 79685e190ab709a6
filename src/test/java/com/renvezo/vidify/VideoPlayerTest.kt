/*
 * Robolectric tests for VideoPlayer opened from Home's video list: which video plays and from
 * which list, next and previous, resume points, brightness polling, speed, lock, mute and the
 * sleep timer. play() taps a row in Home, builds the player from the intent Home started and keeps
 * its controller in screen so a test can pause and resume it. Tests press player views through
 * tap(), which idles afterwards, or read the latest dialog by view id. Home's list is Gamma,
 * Alpha, Beta, so positions 0, 1 and 2 stand for those videos.
 */
package com.renvezo.vidify

import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.Player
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.github.vkay94.dtpv.DoubleTapPlayerView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var home: Home
    /**
     * Set by play() to the last player's controller, used for pause and resume.
     */
    private lateinit var screen: ActivityController<VideoPlayer>

    @Before
    fun media() {
        home = Host.home(folder.root)
        home.binding.videoRV.performClick()
    }

    /** Taps the video at the position in Home's list and opens the player as the tap asks. */
    private fun play(position: Int): VideoPlayer {
        Host.row(home.binding.recycleVL, position).performClick()
        screen = Robolectric.buildActivity(VideoPlayer::class.java, shadowOf(home).nextStartedActivity).setup()
        // The idle lets the player reach the ready state the first test asserts.
        Host.idle(1000)
        return screen.get()
    }

    private fun VideoPlayer.title() = findViewById<TextView>(R.id.videoTitle).text.toString()
    /**
     * !! fails the test if the player view has no player.
     */
    private val VideoPlayer.exo: Player get() = findViewById<DoubleTapPlayerView>(R.id.playerView).player!!
    /**
     * Idles after each click so its work is done before the next assert.
     */
    private fun VideoPlayer.tap(id: Int) = findViewById<View>(id).performClick().also { Host.idle() }
    private fun VideoPlayer.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Both use the latest shown dialog, so they act on whichever dialog opened last.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun aTappedVideoPlaysFromHomesList() {
        val player = play(1)
        assertEquals("Alpha", player.title())
        // Tapping row 1 still gives the player all three videos in list order.
        assertEquals(listOf("Gamma", "Alpha", "Beta"), VideoPlayer.playerlist.map { it.title })
        assertEquals(File(folder.root, "Movies/Alpha.mp4").toURI().path, player.exo.currentMediaItem!!.localConfiguration!!.uri.path)
        assertEquals(Player.STATE_READY, player.exo.playbackState)
        assertTrue(player.exo.playWhenReady)
    }

    @Test
    fun tappingThePlayingVideoInAnotherListReopensIt() {
        // Beta plays and back closes it; the search Be then leaves Beta alone at row 0.
        play(2).onBackPressed()
        home.binding.searchVideo.performClick()
        home.binding.searching.setText("Be")
        val again = play(0)
        assertEquals("Beta", again.title())
        // The player list stays the full three videos, not the one search row.
        assertEquals(listOf("Gamma", "Alpha", "Beta"), VideoPlayer.playerlist.map { it.title })
        assertTrue(again.exo.playWhenReady)
    }

    @Test
    fun nextAndPreviousWrapAtBothEndsAndRepeatStaysPut() {
        val player = play(2)
        // Beta is last, so next wraps to Gamma at index 0 and previous wraps back.
        player.tap(R.id.nextBtn)
        assertEquals("Gamma", player.title())
        player.tap(R.id.prevBtn)
        assertEquals("Beta", player.title())

        // With repeat one, both next and previous keep Beta.
        player.tap(R.id.cRepeat)
        assertEquals(Player.REPEAT_MODE_ONE, player.exo.repeatMode)
        player.tap(R.id.nextBtn)
        assertEquals("Beta", player.title())
        player.tap(R.id.prevBtn)
        assertEquals("Beta", player.title())
    }

    @Test
    fun aResumePointOfTwoMinutesOrMoreIsSoughtToAndBackSavesThePosition() {
        val timers = Host.app.getSharedPreferences("videoTimer", Context.MODE_PRIVATE)
        val alpha = File(folder.root, "Movies/Alpha.mp4").path
        // Resume points are ints in ms under the file path in the videoTimer preferences; 119 000
        // is under two minutes, so playback starts before it and setSeekDiv stays gone.
        timers.edit().putInt(alpha, 119_000).commit()
        var player = play(1)
        assertTrue(player.exo.currentPosition < 119_000)
        assertEquals(View.GONE, player.findViewById<View>(R.id.setSeekDiv).visibility)

        // 130 000 is over two minutes, so the player seeks to it and shows setSeekDiv.
        timers.edit().putInt(alpha, 130_000).commit()
        VideoPlayer.nowPlayingID = ""
        player = play(1)
        assertTrue(player.exo.currentPosition >= 130_000)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.setSeekDiv).visibility)

        player.exo.seekTo(150_000)
        // Back stores the current position, 150 000, under Alpha's path.
        player.onBackPressed()
        assertEquals(150_000, timers.getInt(alpha, 0))
    }

    @Test
    fun aResumeAppliesTheShownBrightnessAndAPauseStopsItsPolling() {
        val player = play(0)
        // After resume the text reads 15 and the window brightness is 0.5.
        assertEquals("15", player.text(R.id.brightnessText))
        assertEquals(0.5f, player.window.attributes.screenBrightness, 0.001f)
        val polling = player.runnableNew!!
        // Pause removes the polling runnable; after resume runnableNew is read again, since resume
        // may post a new one.
        screen.pause()
        assertFalse(player.handler.hasCallbacks(polling))
        screen.resume()
        assertTrue(player.handler.hasCallbacks(player.runnableNew!!))
    }

    @Test
    fun speedMovesInTenthsWithinItsBounds() {
        val player = play(0)
        player.tap(R.id.iconSpeed)
        // Each plus adds 0.1, so 1 becomes 1.1; thirty more would reach 4.1 but stop at 3, and
        // forty minuses would reach -1 but stop at 0.2.
        assertEquals("1 x", dialogText(R.id.speedVal))
        dialogTap(R.id.speedPlus)
        assertEquals("1.1 x", dialogText(R.id.speedVal))
        assertEquals(1.1f, player.exo.playbackParameters.speed, 0.001f)
        repeat(30) { dialogTap(R.id.speedPlus) }
        assertEquals("3 x", dialogText(R.id.speedVal))
        repeat(40) { dialogTap(R.id.speedMinus) }
        assertEquals("0.2 x", dialogText(R.id.speedVal))
        assertEquals(0.2f, player.exo.playbackParameters.speed, 0.001f)
    }

    @Test
    fun lockHidesTheControlsUntilUnlockAndLockWorksAgainAfterAnUnlock() {
        val player = play(0)
        val view = player.findViewById<DoubleTapPlayerView>(R.id.playerView)
        // Lock turns off useController and shows exoUnlock; exoUnlock turns it back on and hides
        // itself.
        player.tap(R.id.exoLock)
        assertEquals(false, view.useController)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.exoUnlock).visibility)
        player.tap(R.id.exoUnlock)
        assertEquals(true, view.useController)
        assertEquals(View.GONE, player.findViewById<View>(R.id.exoUnlock).visibility)

        // The lock button itself also unlocks, and locks again after that.
        player.tap(R.id.exoLock)
        player.tap(R.id.exoLock)
        assertEquals(true, view.useController)
        player.tap(R.id.exoLock)
        assertEquals(false, view.useController)
        player.tap(R.id.exoUnlock)
    }

    @Test
    fun muteSilencesThePlayerAndUnmuteBringsBackTheVolumeOfARightSideDrag() {
        val player = play(0)
        // Mute sets the player's volume to 0 and relabels the button unMute.
        player.tap(R.id.iconMute)
        assertEquals("unMute", player.text(R.id.muteText))
        assertEquals(0f, player.exo.volume)

        // The down event sits one pixel from the screen's right edge; ten scrolls with distanceY
        // 10 raise the shown volume above 0.
        val right = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Resources.getSystem().displayMetrics.widthPixels - 1f, 100f, 0)
        repeat(10) { player.onScroll(right, right, 0f, 10f) }
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.volumeDiv).visibility)
        assertTrue(player.text(R.id.volumeText).toInt() > 0)
        // Unmute brings the player's volume back to 1 and the label to Mute.
        player.tap(R.id.iconMute)
        assertEquals("Mute", player.text(R.id.muteText))
        assertEquals(1f, player.exo.volume)
    }

    @Test
    fun theSleepTimerRunsFrom15To150Minutes() {
        val player = play(0)
        // The timer dialog reuses the speed dialog's ids: it starts at 15, minus leaves it at 15,
        // and twelve plus taps end at 150.
        player.tap(R.id.cMenu)
        dialogTap(R.id.moreTimer)
        assertEquals("15 min", dialogText(R.id.speedVal))
        dialogTap(R.id.speedMinus)
        assertEquals("15 min", dialogText(R.id.speedVal))
        repeat(12) { dialogTap(R.id.speedPlus) }
        assertEquals("150 min", dialogText(R.id.speedVal))
    }
}
