package com.renvezo.vidify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.android.providers.media.MediaProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.time.Duration

/** The host's part under Robolectric: the media provider, the system's dialogs and the clock. */
object Host {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Movies/Alpha.mp4 (3 min), Movies/Beta.mp4 (3 s) and Clips/Gamma.mp4 (20 s); newest first: Gamma, Alpha, Beta. */
    fun library(root: File): File {
        for ((path, source, modified) in listOf(Triple("Movies/Alpha.mp4", "long", 2_000L), Triple("Movies/Beta.mp4", "short", 1_000L),
                Triple("Clips/Gamma.mp4", "mid", 3_000L))) {
            val file = File(root, path)
            file.parentFile!!.mkdirs()
            Host::class.java.getResourceAsStream("/videos/$source.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.setLastModified(modified * 1000)
        }
        return root
    }

    /** Serves the videos under root as MediaStore's provider, and resets what the screens keep between runs. */
    fun registerMedia(root: File) {
        val provider = MediaProvider(root)
        provider.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
        Home.search = false
        Home.dataChanged = false
        FolderVideos.search = false
        FolderVideos.dataChanged = false
        VideoPlayer.nowPlayingID = ""
        VideoPlayer.repeat = false
    }

    /** Home, opened with storage access over the test videos under root. */
    fun home(root: File): Home {
        registerMedia(library(root))
        grantStorage()
        return Robolectric.buildActivity(Home::class.java).setup().get()
    }

    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The user confirms the system dialog of a MediaStore delete or write request, as the system does. */
    fun confirmMediaRequest(activity: Activity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        val dialog = shadowOf(app).nextStartedActivity
        if (dialog.action == "create_delete_request") {
            val uris = dialog.clipData!!
            for (i in 0 until uris.itemCount) app.contentResolver.delete(uris.getItemAt(i).uri, null, null)
        }
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
    }

    fun idle(millis: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 50).toInt()) { looper.idleFor(Duration.ofMillis(50)) }
    }

    /** The text of the view with the given id in each row that the list shows. */
    fun rows(list: RecyclerView, id: Int): List<String> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    fun row(list: RecyclerView, position: Int): View {
        idle()
        return list.getChildAt(position)
    }
}
