// Stand-in for Android's media provider (authority "media"), which the Robolectric host lacks: it
// serves the video files under one folder tree from an in-memory SQLite table with MediaStore's
// video columns. The host registers it (the run example and the tests do); confirming a delete or
// write request, the system dialog's part, is the host's part too.
package com.android.providers.media

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.Video.Media
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class MediaProvider(private val root: File) : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE video (${Media._ID} INTEGER PRIMARY KEY, ${Media.TITLE} TEXT, " +
            "${Media.DISPLAY_NAME} TEXT, ${Media.SIZE} INTEGER, ${Media.DURATION} INTEGER, " +
            "${Media.DATE_ADDED} INTEGER, ${Media.DATE_MODIFIED} INTEGER, ${Media.DATA} TEXT, " +
            "${Media.BUCKET_ID} INTEGER, ${Media.BUCKET_DISPLAY_NAME} TEXT, ${Media.IS_PENDING} INTEGER DEFAULT 0)")
        root.walkTopDown().sorted().filter { it.isFile && it.extension.lowercase() in VIDEO_EXTENSIONS }.forEach { file ->
            val parent = file.absoluteFile.parentFile!!
            db.insert(TABLE, null, ContentValues().apply {
                put(Media.TITLE, file.nameWithoutExtension)
                put(Media.DISPLAY_NAME, file.name)
                put(Media.SIZE, file.length())
                put(Media.DURATION, mp4DurationMs(file))
                put(Media.DATE_ADDED, file.lastModified() / 1000)
                put(Media.DATE_MODIFIED, file.lastModified() / 1000)
                put(Media.DATA, file.absolutePath)
                put(Media.BUCKET_ID, parent.path.lowercase().hashCode())
                put(Media.BUCKET_DISPLAY_NAME, parent.name)
            })
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (where, args) = scoped(uri, selection, selectionArgs)
        return db.query(TABLE, projection, where, args, null, null, sortOrder)
    }

    /** A new DISPLAY_NAME renames the file, keeping its extension, and moves DATA and TITLE with it. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = scoped(uri, selection, selectionArgs)
        val changed = ContentValues(values)
        val name = values?.getAsString(Media.DISPLAY_NAME)
        if (name != null) {
            val old = paths(where, args).singleOrNull() ?: return 0
            val fileName = if (name.endsWith(".${old.extension}", ignoreCase = true)) name else "$name.${old.extension}"
            val renamed = File(old.parentFile, fileName)
            if (!old.renameTo(renamed)) return 0
            changed.put(Media.DISPLAY_NAME, fileName)
            changed.put(Media.TITLE, renamed.nameWithoutExtension)
            changed.put(Media.DATA, renamed.path)
        }
        return db.update(TABLE, changed, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = scoped(uri, selection, selectionArgs)
        paths(where, args).forEach { it.delete() }
        return db.delete(TABLE, where, args)
    }

    /** MediaStore.createDeleteRequest and createWriteRequest: a new PendingIntent, with its own URIs, for the host to confirm. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != CREATE_DELETE_REQUEST && method != CREATE_WRITE_REQUEST) return super.call(method, arg, extras)
        val request = Intent(method).apply { clipData = extras?.getParcelable<ClipData>(EXTRA_CLIP_DATA) }
        return Bundle().apply {
            putParcelable(EXTRA_RESULT, PendingIntent.getActivity(context, 0, request, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("insert")

    override fun getType(uri: Uri): String? = null

    /** The collection URI keeps the caller's selection; a single item's URI (…/media/ID) adds its id. */
    private fun scoped(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return Pair(selection, args?.map { it }?.toTypedArray())
        val where = if (selection == null) "${Media._ID} = ?" else "${Media._ID} = ? AND ($selection)"
        return Pair(where, arrayOf(id.toString()) + (args ?: emptyArray()))
    }

    private fun paths(where: String?, args: Array<String>?): List<File> =
        db.query(TABLE, arrayOf(Media.DATA), where, args, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList()
        }

    /** The movie header's duration in ms, or null where the file has none (not MP4, or damaged). */
    private fun mp4DurationMs(file: File): Long? = try {
        RandomAccessFile(file, "r").use { f ->
            val moov = findBox(f, 0, f.length(), "moov") ?: return null
            val mvhd = findBox(f, moov.first, moov.second, "mvhd") ?: return null
            f.seek(mvhd.first)
            val version = f.readUnsignedByte()
            f.skipBytes(3 + if (version == 1) 16 else 8)
            val timescale = f.readInt().toLong()
            val duration = if (version == 1) f.readLong() else f.readInt().toLong() and 0xffffffffL
            if (timescale > 0) duration * 1000 / timescale else null
        }
    } catch (e: IOException) {
        null
    }

    /** The content range of the first box of the given type between from and to. */
    private fun findBox(f: RandomAccessFile, from: Long, to: Long, type: String): Pair<Long, Long>? {
        var at = from
        while (at + 8 <= to) {
            f.seek(at)
            var size = f.readInt().toLong() and 0xffffffffL
            val name = ByteArray(4).also { f.readFully(it) }.toString(Charsets.US_ASCII)
            var header = 8L
            if (size == 1L) {
                size = f.readLong()
                header = 16
            } else if (size == 0L) {
                size = to - at
            }
            if (size < header) return null
            if (name == type) return Pair(at + header, at + size)
            at += size
        }
        return null
    }

    private companion object {
        const val TABLE = "video"
        // MediaStore's hidden call names and extras, as MediaStore.createDeleteRequest / createWriteRequest send them.
        const val CREATE_DELETE_REQUEST = "create_delete_request"
        const val CREATE_WRITE_REQUEST = "create_write_request"
        const val EXTRA_CLIP_DATA = "clip_data"
        const val EXTRA_RESULT = "result"
        val VIDEO_EXTENSIONS = setOf("mp4", "m4v", "mkv", "webm", "3gp", "mov", "avi", "ts")
    }
}
