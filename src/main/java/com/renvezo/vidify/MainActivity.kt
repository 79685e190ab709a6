/*
 * Routes the launch to the first real screen by checking the storage permission that fits the
 * running Android version: Home if it is granted, PermissionActivity if not.
 */
package com.renvezo.vidify

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.renvezo.vidify.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same permission that PermissionActivity asks for on this Android version.
        val permission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) Manifest.permission.WRITE_EXTERNAL_STORAGE
            else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this, Home::class.java))
        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
        }
        // The activity finishes whichever screen it opened, so pressing back from there never
        // returns to it.
        finish()
    }
}
