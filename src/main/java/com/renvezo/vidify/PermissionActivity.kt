/*
 * Shows a screen whose button asks for storage access, either write or read depending on the
 * Android version, and opens Home once access is held. A click runs requestPermission, which
 * either asks the system or goes straight on. The system's answer comes back through
 * onRequestPermissionsResult, which tells the two requests apart by code 13 or 14. On denial a
 * Snackbar offers to ask again for the same permission under the same code, so the user stays here
 * until access is granted. Each path to Home finishes this activity, so Back does not return to
 * it.
 */
package com.renvezo.vidify

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.renvezo.vidify.databinding.ActivityPermissionBinding

class PermissionActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener or callback can read it; reading it earlier throws.
     */
    lateinit var binding: ActivityPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.allowPermission.setOnClickListener { requestPermission() }
    }

    /**
     * API 28 and below asks for WRITE_EXTERNAL_STORAGE under code 13; newer versions ask for
     * READ_EXTERNAL_STORAGE under code 14. Access that is already granted goes straight to Home.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 13)
            } else {
                startActivity(Intent(this, Home::class.java))
                finish()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 14)
            } else {
                startActivity(Intent(this, Home::class.java))
                finish()
            }
        }
    }

    /**
     * grantResults can be empty when the request is cancelled; firstOrNull then gives null, which
     * counts as denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 13) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, Home::class.java))
                finish()
            } else {
                // The Snackbar shows for 5000 ms; its OK action repeats the same request, so each
                // further denial ends up here again.
                Snackbar.make(binding.root, "Storage Permission Needed!!", 5000).setAction("OK") { ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 13) }
                        .show()
            }
        }
        // Handled the same way as code 13, but for the read permission that is requested above API
        // 28.
        if (requestCode == 14) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, Home::class.java))
                finish()
            } else {
                Snackbar.make(binding.root, "Storage Permission Needed!!", 5000).setAction("OK") { ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 14) }
                        .show()
            }
        }
    }
}
