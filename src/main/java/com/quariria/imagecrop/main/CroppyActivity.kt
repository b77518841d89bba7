/*
 * Runs one crop from the intent to the result. onCreate reads the request, builds the screen and
 * starts decoding off the main thread, and the decoded bitmap goes both into sourceBitmap and into
 * the CropView. applyCrop takes the view's rectangle in bitmap pixels, cuts that part from the
 * same bitmap, writes it on the IO dispatcher and then finishes on the main thread.
 */
package com.quariria.imagecrop.main

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.quariria.imagecrop.R
import com.quariria.imagecrop.ui.CropView
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Crop screen. Takes a [CropRequest] in the extras under [KEY_CROP_REQUEST], shows the source
 * image with a crop rectangle, and on apply writes the cropped part to the request's
 * destinationUri and finishes with RESULT_OK and that URI as the result's data. Cancel, or a
 * source that cannot be read, finishes with RESULT_CANCELED.
 */
class CroppyActivity : AppCompatActivity() {

    companion object {
        const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"
        /** Longest side the source is decoded at, to keep the bitmap within memory. */
        private const val MAX_DECODE_SIZE = 2048
    }

    /**
     * Set in onCreate right after the null check, before any listener or coroutine that reads it
     * exists.
     */
    private lateinit var cropRequest: CropRequest
    private lateinit var cropView: CropView
    /**
     * Stays null until decoding succeeds, so a tap on apply before then returns at once.
     */
    private var sourceBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(KEY_CROP_REQUEST, CropRequest::class.java)
        else
            intent.getParcelableExtra(KEY_CROP_REQUEST)
        // Finishing here, before setContentView, means cropView is never assigned and no click
        // listener can reach applyCrop.
        if (request == null) {
            finishCancelled()
            return
        }
        cropRequest = request
        setContentView(R.layout.croppy_activity_crop)
        cropView = findViewById(R.id.croppyCropView)
        findViewById<Button>(R.id.croppyButtonCancel).setOnClickListener { finishCancelled() }
        findViewById<Button>(R.id.croppyButtonApply).setOnClickListener { applyCrop() }

        // lifecycleScope cancels this with the activity, and the code after withContext runs back
        // on the main thread.
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { decodeSource(cropRequest.sourceUri) }
            if (bitmap == null) {
                Toast.makeText(this@CroppyActivity, R.string.croppy_error_load, Toast.LENGTH_SHORT).show()
                finishCancelled()
            } else {
                sourceBitmap = bitmap
                cropView.setBitmap(bitmap)
            }
        }
    }

    private fun applyCrop() {
        val bitmap = sourceBitmap ?: return
        val rect = cropView.getCropRect() ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // Any throwable, from a null stream hit by !!, from createBitmap or from compress,
                // becomes false through getOrDefault. Otherwise the value is what compress
                // returned.
                runCatching {
                    val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
                    val destination = cropRequest.destinationUri
                    // Case is ignored: a path ending in .PNG gives PNG, while .webp or no
                    // extension gives JPEG.
                    val format = if (destination.toString().lowercase().endsWith(".png"))
                        Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    // A file URI (what ImageEditFragment passes) is written directly; any other
                    // URI goes through the content resolver.
                    val output = if (destination.scheme == ContentResolver.SCHEME_FILE)
                        // A null stream, or a file URI without a path, hits !! and is caught
                        // above.
                        FileOutputStream(destination.path!!) else contentResolver.openOutputStream(destination, "w")!!
                    output.use {
                        // use closes the stream even when compress throws; PNG ignores the
                        // quality.
                        cropped.compress(format, 95, it)
                    }
                }.getOrDefault(false)
            }
            if (saved) {
                setResult(Activity.RESULT_OK, Intent().setData(cropRequest.destinationUri))
                finish()
            } else {
                Toast.makeText(this@CroppyActivity, R.string.croppy_error_save, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Decodes the source, scaled down by a power of two to at most MAX_DECODE_SIZE on its longest
     * side, and turned upright by its EXIF orientation. Null when it cannot be read.
     */
    private fun decodeSource(uri: Uri): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // An unreadable stream leaves no positive size, and a null stream skips decoding; both end
        // here with null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
        var sample = 1
        // Doubles until the longest side fits. For 5000 by 3000, the longest side goes 5000, 2500,
        // 1250, so sample is 4 and the decode is about 1250 by 750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val decoded = contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return@runCatching null
        val orientation = contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        // Only the three pure rotations turn the bitmap; any other value, flipped ones included,
        // leaves it as decoded.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees == 0f) decoded else {
            val matrix = Matrix().apply { postRotate(degrees) }
            // 90 or 270 swaps the sides: 1250 by 750 comes out 750 by 1250.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        }
    }.getOrNull()
}
