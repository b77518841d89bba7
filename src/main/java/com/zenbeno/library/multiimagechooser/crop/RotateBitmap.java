/*
 * Holds one decoded image for the crop screen. setImageFile decodes the file at a reduced size and
 * reports its EXIF orientation, and setRotateBitmap then turns the pixels upright. Callers must
 * call them in that order, because the JPEG written by saveOutput carries no orientation tag. The
 * bitmap is owned here, and each replacement or recycle frees the previous one.
 */
package com.zenbeno.library.multiimagechooser.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One image being edited: loads a file (scaled down to fit the screen), rotates it by an EXIF
 * orientation value and saves it as a JPEG.
 */
public class RotateBitmap {
    private static final int JPEG_QUALITY = 90;

    private final int mMaxSide;
    private Bitmap mBitmap;

    public RotateBitmap(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The longest side kept after decoding is the screen's longer side, but never less than
        // 1024 pixels.
        mMaxSide = Math.max(1024, Math.max(width, height));
    }

    /**
     * Loads the image file.
     *
     * @return 0 when the image is shown upright as stored, else the file's EXIF orientation (for
     * example ExifInterface.ORIENTATION_ROTATE_90), which setRotateBitmap applies
     */
    public int setImageFile(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first decode reads only the dimensions, so the sample size can be chosen before any
        // pixels are allocated.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits within the limit. For example, a
        // 4000-pixel side with a limit of 1920 gives 4000, then 2000, then 1000, so the sample
        // size is 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > mMaxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            // The old bitmap is freed only once a new one has been decoded, so a failed decode
            // leaves getBitmap as it was.
            recycle();
            mBitmap = bitmap;
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Log.e("exif of " + path, e);
        }
        // If the EXIF data cannot be read, orientation stays NORMAL, so this method returns 0 and
        // no rotation is applied.
        return orientation == ExifInterface.ORIENTATION_NORMAL || orientation == ExifInterface.ORIENTATION_UNDEFINED ? 0 : orientation;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Rotates (and mirrors) the image as the EXIF orientation value describes. */
    public void setRotateBitmap(int exifOrientation) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return;
        }
        // Filtering is on, so rotated or mirrored pixels are interpolated smoothly and not taken
        // from the nearest pixel.
        Bitmap rotated = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        // createBitmap can return the source object itself, and recycling it in that case would
        // destroy the bitmap that is kept.
        if (rotated != mBitmap) {
            mBitmap.recycle();
            mBitmap = rotated;
        }
    }

    /** Writes the image as a JPEG (without orientation tag) to the Uri. */
    public void saveOutput(Context context, Uri output) throws IOException {
        if (mBitmap == null) {
            throw new IOException("no image loaded");
        }
        // This opens the same kind of stream as the crop screen, so a null stream is reported as
        // an IOException and not as a NullPointerException.
        OutputStream out = context.getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("cannot write " + output);
        }
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            // The stream is closed even when compress throws, and the exception still reaches the
            // caller.
            out.close();
        }
    }

    public void recycle() {
        // The isRecycled check allows this to be called more than once, for example by
        // setImageFile and then again in onDestroy.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }
}
