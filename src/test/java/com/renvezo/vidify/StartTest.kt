/*
 * Robolectric tests of the launch path. MainActivity routes to Home or to PermissionActivity
 * depending on whether storage is granted. PermissionActivity's Allow button asks for
 * READ_EXTERNAL_STORAGE with request code 14. A grant, or an earlier grant, leads to Home. A
 * denial shows a snackbar whose action asks again.
 */
package com.renvezo.vidify

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startGoesHomeWhenStorageIsGrantedElseToThePermissionScreen() {
        // A fresh Robolectric application has no permissions granted, so this covers the denied
        // route.
        val denied = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Vidify", denied.binding.t1.text.toString())
        assertEquals(PermissionActivity::class.java.name, shadowOf(denied).nextStartedActivity.component!!.className)
        assertTrue(denied.isFinishing)

        // The grant persists for the rest of the test, so the second MainActivity sees it.
        Host.grantStorage()
        val granted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Home::class.java.name, shadowOf(granted).nextStartedActivity.component!!.className)
        assertTrue(granted.isFinishing)
    }

    @Test
    fun allowAsksForStorageAndAGrantGoesHome() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        screen.binding.allowPermission.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertEquals(14, request.requestCode)

        // The test delivers the system's answer itself, as a grant for the request just made.
        screen.onRequestPermissionsResult(14, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast())
        assertEquals(Home::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun allowGoesHomeWhenStorageIsAlreadyGranted() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // Granted in the system's settings while this screen was open.
        Host.grantStorage()
        screen.binding.allowPermission.performClick()
        assertEquals(Home::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDenialShowsTheSnackbarWhoseOkAsksAgain() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        // A denial must neither open Home nor finish the screen.
        screen.onRequestPermissionsResult(14, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        Host.idle()
        assertEquals("Storage Permission Needed!!", screen.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString())
        // A null result means no screen was started after the denial.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The snackbar's action must repeat the same request, with the same code and permission.
        screen.findViewById<TextView>(MaterialR.id.snackbar_action).performClick()
        assertEquals(14, shadowOf(screen).lastRequestedPermission.requestCode)
        assertEquals(permissions.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
    }
}
