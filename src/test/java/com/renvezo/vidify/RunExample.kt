/*
 * Walks the app's own navigation on a real folder of videos, printing each screen as it goes.
 * MainActivity's started intent opens PermissionActivity; a simulated system grant leads to Home;
 * Home's folders and videos are listed; and the first video is tapped to open VideoPlayer. Each
 * screen is built from the intent the previous screen started, so the walk follows the app's
 * routing exactly.
 */
package com.renvezo.vidify

import android.content.pm.PackageManager
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the program under Robolectric on the videos of a folder (-Dvideos=<folder>) and prints
 * what each screen shows. It plays the host's part only: the media provider, the user's taps and
 * the system's permission dialog. Not part of the test run: `mvn -q test -Dtest=RunExample -Dvideos=<folder>`.
 */
@RunWith(RobolectricTestRunner::class)
class RunExample {
    @Test
    fun run() {
        // Unlike Host.home, this registers the given folder as it is, without copying the test
        // videos into it.
        Host.registerMedia(File(System.getProperty("videos") ?: error("give the folder with -Dvideos=<folder>")))

        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Start screen: ${start.binding.t1.text}")

        // No permission is granted yet, so MainActivity's started intent leads to
        // PermissionActivity.
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        println("Permission screen: [${permission.binding.allowPermission.text}]")
        permission.binding.allowPermission.performClick()
        val request = shadowOf(permission).lastRequestedPermission
        println("  tapped ${permission.binding.allowPermission.text}; the system asks for ${request.requestedPermissions.joinToString()} and the user allows it")
        // The grant is made in the shadow application first, so any later permission check passes.
        // The result is then delivered as the system would deliver it.
        shadowOf(Host.app).grantPermissions(*request.requestedPermissions)
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        println("  toast: ${ShadowToast.getTextOfLatestToast()}")

        val home = Robolectric.buildActivity(Home::class.java, shadowOf(permission).nextStartedActivity).setup().get()
        println("Home (${home.binding.name.text}), folders:")
        // Pairs each folder name with its count, row by row.
        Host.rows(home.binding.recycle, R.id.fileName).zip(Host.rows(home.binding.recycle, R.id.noFiles))
            .forEach { (name, count) -> println("  $name: $count") }
        home.binding.videoRV.performClick()
        println("Home, videos:")
        val list = home.binding.recycleVL
        // The range is computed once, after Host.rows has let the list lay out, so only rows that
        // are actually shown get printed.
        for (i in 0 until Host.rows(list, R.id.videoName).size) {
            val row = list.getChildAt(i)
            fun text(id: Int) = row.findViewById<TextView>(id).text
            println("  ${text(R.id.videoName)}  ${text(R.id.videoSize)}  ${text(R.id.videoDuration)}")
        }
        // With no videos there is nothing to tap, so the walk ends here.
        if (list.childCount == 0) return

        list.getChildAt(0).performClick()
        val player = Robolectric.buildActivity(VideoPlayer::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Gives the player time to load the video so that its duration can be shown.
        Host.idle(1000)
        println("Player: ${player.findViewById<TextView>(R.id.videoTitle).text} (${player.findViewById<TextView>(R.id.exo_duration).text})")
    }
}
