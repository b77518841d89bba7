package com.quariria.lib

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.os.BundleCompat
import com.daasuu.camerarecorder.BlankVideo
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.nio.file.Files

/**
 * The device's media provider (authority "media"), which Robolectric doesn't have, for every part's tests: one SQLite
 * table of files with the MediaStore columns the pickers and galleries read, under the volumes
 * external/external_primary and the kinds file, images/media, video/media and audio/media (images, video and audio see
 * only their media type). Inserted rows get their bucket from their folder and a file to write to; openFile opens a
 * row's file (an address with no row: FileNotFoundException); openTypedAssetFile with a descriptor (how
 * MediaMetadataRetriever asks for a file's original-format copy from API 31) answers with the file it was given, as
 * nothing here is transcoded; it keeps no thumbnails; cursors hear of every change (as loaders watch them). A test
 * puts media in with [image]/[video]/[file] or contentResolver.insert; the media scanner shadow adds what the app scans.
 */
class MediaStoreStandIn : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) makes an in-memory database, which is lost once it is closed.
     */
    private lateinit var db: SQLiteDatabase
    private lateinit var dir: File
    /**
     * Advanced on every insert, so later rows get larger date_added and date_modified values.
     */
    private var clock = 1_700_000_000L

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, artist TEXT, " +
                "mime_type TEXT, media_type INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, " +
                "relative_path TEXT, date_added INTEGER, date_modified INTEGER, date_taken INTEGER, duration INTEGER, " +
                "width INTEGER, height INTEGER, orientation INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, " +
                "is_pending INTEGER DEFAULT 0, volume_name TEXT DEFAULT 'external_primary')"
        )
        // Every file the store writes lives under this folder, which shutdown deletes.
        dir = Files.createTempDirectory("standin-media").toFile()
        return true
    }

    /**
     * uninstall calls this, so each test's rows and files go with it.
     */
    override fun shutdown() {
        db.close()
        dir.deleteRecursively()
    }

    /** A real image file of [width]x[height] in one colour, in [folder] (JPEG for .jpg names, else PNG). */
    fun image(name: String, width: Int, height: Int, folder: String = "Camera", color: Int = Color.rgb(40, 120, 200)): Uri {
        val file = File(File(dir, folder).apply { mkdirs() }, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Any name that doesn't end in .jpg is written as PNG, so a .webp name holds PNG bytes.
        val format = if (name.endsWith(".jpg", true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        file.outputStream().use { bitmap.compress(format, 95, it) }
        return add(file, if (format == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/png", MEDIA_IMAGE, width, height, null)
    }

    /**
     * A real MP4 of [durationMs] (the camera stand-in's blank video) in [folder]; the row says [width]x[height], as
     * the store reports a video's size from its metadata.
     */
    fun video(name: String, durationMs: Long, width: Int = 1280, height: Int = 720, folder: String = "Camera"): Uri {
        val file = File(File(dir, folder).apply { mkdirs() }, name)
        // The row gets the given width and height, while the decoder shadow reads the size from
        // the file itself.
        BlankVideo.write(file, durationMs)
        return add(file, "video/mp4", MEDIA_VIDEO, width, height, durationMs)
    }

    /** Any bytes under a media row (e.g. a broken video). */
    fun file(name: String, bytes: ByteArray, mime: String, mediaType: Int, durationMs: Long? = null, folder: String = "Camera"): Uri {
        val file = File(File(dir, folder).apply { mkdirs() }, name)
        file.writeBytes(bytes)
        // Rows made this way are always recorded as 640x480.
        return add(file, mime, mediaType, 640, 480, durationMs)
    }

    /** The file under a media row's content URI. */
    fun path(uri: String): String = query(Uri.parse(uri), arrayOf("_data"), null, null, null).use {
        // A URI with no row fails here instead of returning null.
        check(it.moveToFirst()) { "no media row $uri" }
        it.getString(0)
    }

    /** The row the media scanner makes for a file it scanned. */
    fun scanned(file: File): Uri {
        // A path that already has a row returns that row, so scanning the same file twice doesn't
        // add it twice.
        db.query("files", arrayOf("_id"), "_data=?", arrayOf(file.absolutePath), null, null, null).use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(FILES, it.getLong(0))
        }
        // A new row's type comes only from the name: .mp4 means video and anything else a JPEG
        // image; size and duration stay empty.
        val video = file.name.endsWith(".mp4", true)
        return add(file, if (video) "video/mp4" else "image/jpeg", if (video) MEDIA_VIDEO else MEDIA_IMAGE, null, null, null)
    }

    private fun add(file: File, mime: String, mediaType: Int, width: Int?, height: Int?, durationMs: Long?): Uri {
        val v = ContentValues().apply {
            put("_data", file.absolutePath)
            put("_display_name", file.name)
            put("mime_type", mime)
            put("media_type", mediaType)
            put("_size", file.length())
            width?.let { put("width", it) }
            height?.let { put("height", it) }
            durationMs?.let { put("duration", it) }
        }
        // The insert goes to FILES, whose URI carries no media type, so media_type must come from
        // the values; insert always returns a URI here.
        return insert(FILES, v)!!
    }

    private data class Target(val mediaType: Int?, val id: Long?)

    private fun target(uri: Uri): Target {
        val s = uri.pathSegments // [volume, kind, (media), (id)]
        val kind = s.getOrNull(1)
        val mediaType = when (kind) {
            "images" -> MEDIA_IMAGE
            "video" -> MEDIA_VIDEO
            "audio" -> MEDIA_AUDIO
            else -> null
        }
        return Target(mediaType, s.last().toLongOrNull())
    }

    private fun where(t: Target, selection: String?): String {
        val parts = mutableListOf<String>()
        t.mediaType?.let { parts += "media_type=$it" }
        t.id?.let { parts += "_id=$it" }
        // The caller's selection is put in parentheses, so an OR inside it can't widen the type
        // and id filter.
        selection?.takeIf { it.isNotBlank() }?.let { parts += "($it)" }
        // With nothing to filter on, "1" matches every row.
        return parts.joinToString(" AND ").ifEmpty { "1" }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        synchronized(this) {
            // the store keeps no thumbnails: readers fall back to the file itself
            if ("thumbnails" in uri.pathSegments) return android.database.MatrixCursor(projection ?: arrayOf("_id"))
            db.query("files", projection?.map { it }?.toTypedArray(), where(target(uri), selection), selectionArgs?.map { it }?.toTypedArray(), null, null, sortOrder)
                .apply { setNotificationUri(context!!.contentResolver, ROOT) }
        }

    private fun changed(uri: Uri) = context!!.contentResolver.notifyChange(uri, null)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = synchronized(this) {
        val t = target(uri)
        val v = ContentValues()
        // Only known columns are copied, so the id and bucket columns are always filled in here
        // and never taken from the caller.
        values?.keySet()?.filter { it in COLUMNS }?.forEach { key -> v.put(key, values.getAsString(key)) }
        if (t.mediaType != null && !v.containsKey("media_type")) v.put("media_type", t.mediaType)
        if (!v.containsKey("_data")) {
            // A relative_path of "Pictures/App/" puts the file in Pictures/App under the folder;
            // with none it goes in Download, and a row with no name gets file plus the clock
            // value.
            val folder = v.getAsString("relative_path")?.trim('/') ?: "Download"
            val name = v.getAsString("_display_name") ?: "file${clock}"
            v.put("_data", File(File(dir, folder).apply { mkdirs() }, name).absolutePath)
        }
        val parent = File(v.getAsString("_data")).parentFile!!
        // Rows in the same folder get the same bucket_id, taken from the hash of the parent's
        // lowercased path.
        v.put("bucket_id", parent.absolutePath.lowercase().hashCode().toLong())
        v.put("bucket_display_name", parent.name)
        clock++
        if (!v.containsKey("date_added")) v.put("date_added", clock)
        v.put("date_modified", clock)
        val id = db.insert("files", null, v)
        // A typed URI gets the id appended to it, so an insert into .../images/media returns
        // .../images/media/N; an untyped one returns a row under FILES.
        ContentUris.withAppendedId(if (t.mediaType == null) FILES else uri, id).also(::changed)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = synchronized(this) {
        val v = ContentValues()
        // _id is never changed. With nothing left to set, the update returns 0 and sends no
        // notice.
        values?.keySet()?.filter { it in COLUMNS && it != "_id" }?.forEach { key -> v.put(key, values.getAsString(key)) }
        if (v.size() == 0) return 0
        db.update("files", v, where(target(uri), selection), selectionArgs?.map { it }?.toTypedArray()).also { changed(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = synchronized(this) {
        db.delete("files", where(target(uri), selection), selectionArgs?.map { it }?.toTypedArray()).also { changed(uri) }
    }

    override fun getType(uri: Uri): String? = query(uri, arrayOf("mime_type"), null, null, null).use {
        if (it.moveToFirst()) it.getString(0) else null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // Only a URI ending in a row id can be opened; a missing id or an unknown row both throw
        // FileNotFoundException.
        val path = target(uri).id?.let { query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null } }
            ?: throw java.io.FileNotFoundException("No media row for $uri")
        val file = File(path)
        // parseMode turns modes such as "r" or "rw" into the open flags.
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        if (mode.contains('w')) file.parentFile?.mkdirs()
        return pfd
    }

    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        // With no descriptor in the options, the call goes to ContentProvider's default handling.
        val given = opts?.let { BundleCompat.getParcelable(it, "file_descriptor", ParcelFileDescriptor::class.java) }
            ?: return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        // a descriptor of its own: the caller closes the one it sent once it has the answer
        return AssetFileDescriptor(ParcelFileDescriptor.dup(given.fileDescriptor), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    companion object {
        const val MEDIA_IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        const val MEDIA_VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        const val MEDIA_AUDIO = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        val FILES: Uri = MediaStore.Files.getContentUri("external")
        private val ROOT: Uri = Uri.parse("content://media/")
        /**
         * These columns are what insert and update accept from callers.
         */
        private val COLUMNS = setOf(
            "_data", "_display_name", "title", "artist", "mime_type", "media_type", "relative_path", "date_added",
            "date_modified", "date_taken", "duration", "width", "height", "orientation", "_size", "is_pending", "volume_name"
        )

        /** The one installed for this test (null outside tests that install it). */
        @Volatile var current: MediaStoreStandIn? = null

        /** A fresh store for this test (one a test before left open is closed first). */
        fun install(context: Context): MediaStoreStandIn {
            // Any store left open is closed first, so two tests never share a database.
            uninstall()
            val provider = MediaStoreStandIn()
            // attachInfo gives the provider its context, which query and changed rely on, and runs
            // onCreate.
            provider.attachInfo(context, android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY; exported = true })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
            current = provider
            return provider
        }

        /** Closes this test's store (its database and files), so nothing of it reaches the next test. */
        fun uninstall() {
            // Safe to call more than once: when nothing is installed, it does nothing.
            current?.shutdown()
            current = null
        }
    }
}
