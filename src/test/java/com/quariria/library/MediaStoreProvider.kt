package com.quariria.library

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The system's media store for the video jobs (a device always has one; Robolectric has none): its video and
 * image tables, which the app queries and a test fills with contentResolver.insert as the media scanner would.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (table in listOf("video", "images")) db.execSQL(
            "CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT, title TEXT, _data TEXT, _display_name TEXT, " +
                "duration INTEGER, _size INTEGER, date_modified INTEGER, date_added INTEGER, width INTEGER, height INTEGER, mime_type TEXT)"
        )
        return true
    }

    private fun table(uri: Uri) = if (uri.pathSegments.contains("images")) "images" else "video"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = db.delete(table(uri), selection, args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        db.update(table(uri), values, selection, args)

    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/" + table(uri)

    companion object {
        fun install() {
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        }
    }
}
