/*
 * Holds one video's metadata; title, path and artUri can be changed later, and duration defaults
 * to zero.
 */
package com.renvezo.vidify

import android.net.Uri

data class ModelVideo(val id: String, var title:String, val displayName:String, val size:String, val duration: Long=0, var path:String, var artUri: Uri,val dateAdded:String,val folderName:String,val folderID:String)
