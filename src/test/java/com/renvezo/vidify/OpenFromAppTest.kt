/*
 * Tests VideoPlayer when another app asks it to play a video through an ACTION_VIEW intent. One
 * test covers a MediaStore URI that resolves to a file. Another covers a foreign provider that
 * returns no DATA column, where the file path has to come from the URI itself. A third covers a
 * URI from which no path can be found, which must close the player with a toast.
 */
package com.renvezo.vidify

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.github.vkay94.dtpv.DoubleTapPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OpenFromAppTest {
    @get:Rule val folder = TemporaryFolder()

    private fun open(uri: Uri): VideoPlayer {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
        // Another app's VIEW intent for a video finds this player.
        assertEquals(listOf(VideoPlayer::class.java.name), Host.app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name })
        val player = Robolectric.buildActivity(VideoPlayer::class.java, intent).setup().get()
        // Gives the player a second of looper time to prepare its media item before the asserts
        // run.
        Host.idle(1000)
        return player
    }

    /**
     * Returns the path of the URI that the player's current media item was built from.
     */
    private fun VideoPlayer.playing() =
        findViewById<DoubleTapPlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri.path

    @Test
    fun aViewIntentForAMediaUriPlaysThatFile() {
        Host.registerMedia(Host.library(folder.root))
        // This is the MediaStore row with _ID 3, which the assertions expect to be Beta.
        val player = open(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "3"))
        val beta = File(folder.root, "Movies/Beta.mp4")
        assertEquals(listOf(beta.path), VideoPlayer.playerlist.map { it.path })
        assertEquals("Beta.mp4", player.findViewById<TextView>(R.id.videoTitle).text.toString())
        assertEquals(beta.toURI().path, player.playing())
    }

    /** Another app's provider whose rows have no DATA column and whose URIs carry the path after "/root". */
    class RootProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun registerRootProvider() = ShadowContentResolver.registerProviderInternal("files.example", RootProvider().apply {
        attachInfo(Host.app, ProviderInfo().apply { authority = "files.example" })
    })

    @Test
    fun withoutADataColumnThePathAfterRootIsPlayed() {
        // Escaped characters, and a later folder whose name starts with "root".
        val video = File(Host.library(File(folder.root, "My Videos & More/rooted")), "Clips/Gamma.mp4")
        registerRootProvider()
        // Uri.Builder percent-encodes the space and the "&", so the player must decode the path
        // after "/root" before it can use it as a file path.
        val player = open(Uri.Builder().scheme("content").authority("files.example").path("/root" + video.path).build())
        assertEquals(listOf(video.path), VideoPlayer.playerlist.map { it.path })
        assertEquals("Gamma.mp4", player.findViewById<TextView>(R.id.videoTitle).text.toString())
        assertEquals(video.toURI().path, player.playing())
    }

    @Test
    fun aUriWithNoPathToPlayClosesThePlayerWithAMessage() {
        registerRootProvider()
        // This path has no "/root" prefix and the provider gives no DATA column, so no file can be
        // found.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://files.example/videos/Gamma.mp4"), "video/mp4")
        // Only create() is called, because the player finishes inside onCreate; destroy then
        // releases it.
        val screen = Robolectric.buildActivity(VideoPlayer::class.java, intent).create()
        assertTrue(screen.get().isFinishing)
        assertEquals("Video not Found!", ShadowToast.getTextOfLatestToast())
        screen.destroy()
    }
}
