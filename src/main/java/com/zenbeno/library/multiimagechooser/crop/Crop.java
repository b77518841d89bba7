/*
 * Builds the explicit Intent that opens the crop screen and reads its result back. The source Uri
 * travels as the Intent data and the destination as MediaStore.EXTRA_OUTPUT, while the count,
 * aspect and error extras use the package-private keys below, which CropImageActivity reads under
 * the same names. Calls chain on one Intent, so setCount and withAspect must come before start;
 * each later call overwrites the same extras.
 */
package com.zenbeno.library.multiimagechooser.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts CropImageActivity for a result:
 * Crop.of(in, out).setCount("2", "4").withAspect(1, 1).start(activity). The result arrives in
 * onActivityResult with REQUEST_CROP: RESULT_OK with getOutput(data) (the written file), or
 * RESULT_ERROR with getError(data).
 */
public class Crop {
    /**
     * Callers compare the request code in onActivityResult against this value to recognise the
     * crop result.
     */
    public static final int REQUEST_CROP = 6709;
    /**
     * This value is distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the three outcomes
     * can be told apart.
     */
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_INDEX = "crop_index";
    static final String EXTRA_TOTAL = "crop_total";
    static final String EXTRA_ERROR = "error";

    private final Intent mCropIntent;

    private Crop(Uri source, Uri destination) {
        mCropIntent = new Intent();
        mCropIntent.setData(source);
        mCropIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /** Position of the image among those being edited, shown in the title ("2/4"). */
    public Crop setCount(String index, String total) {
        // CropImageActivity shows the pair as "index/total" only when both strings are present,
        // and shows an empty title otherwise.
        mCropIntent.putExtra(EXTRA_INDEX, index);
        mCropIntent.putExtra(EXTRA_TOTAL, total);
        return this;
    }

    /** The crop frame keeps this width:height ratio. */
    public Crop withAspect(int x, int y) {
        // CropImageView treats a zero or negative part as 1:1, and the activity uses 1:1 by
        // default when this method is never called.
        mCropIntent.putExtra(EXTRA_ASPECT_X, x);
        mCropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity) {
        // Setting the class makes the Intent explicit, so only CropImageActivity can receive it.
        mCropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // On RESULT_OK this returns the destination Uri given to of, because the activity echoes
        // it back.
        return result.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        // The activity stores the Throwable as a Serializable extra, so this cast reads back the
        // same type.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
