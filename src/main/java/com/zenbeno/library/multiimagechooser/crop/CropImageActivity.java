/*
 * Shows one image for cropping and writes the framed region to the caller's output Uri. onCreate
 * checks the inputs, decodes the file through RotateBitmap and turns it upright. It then passes
 * the upright bitmap to CropImageView, so the frame and getCropRect both use upright pixel
 * coordinates. The done button calls saveCrop, which cuts that rectangle from the same bitmap.
 * Every failure goes through finishWithError, so the caller always receives one of the three
 * result codes.
 */
package com.zenbeno.library.multiimagechooser.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.zenbeno.library.multiimagechooser.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crop screen started by Crop: shows the source image (upright) with a frame of the requested
 * ratio; done writes the framed part as a JPEG to the output Uri and returns RESULT_OK with it,
 * cancel returns RESULT_CANCELED, a failure Crop.RESULT_ERROR with the error.
 */
public class CropImageActivity extends Activity {
    private CropImageView mCropView;
    private RotateBitmap mImage;
    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zenbeno_activity_crop);
        Intent intent = getIntent();
        mOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String index = intent.getStringExtra(Crop.EXTRA_INDEX);
        String total = intent.getStringExtra(Crop.EXTRA_TOTAL);
        ((TextView) findViewById(R.id.zenbeno_crop_count)).setText(index != null && total != null ? index + "/" + total : "");
        mCropView = findViewById(R.id.zenbeno_crop_image);

        Uri source = intent.getData();
        // The Uri's path is decoded as a file on disk, so a Uri without a path cannot be loaded.
        if (source == null || source.getPath() == null || mOutput == null) {
            finishWithError(new IllegalArgumentException("source or output missing"));
            return;
        }
        mImage = new RotateBitmap(this);
        // A nonzero return value is an EXIF orientation, and turning the image upright here means
        // the saved crop matches what the user saw.
        int orientation = mImage.setImageFile(this, new File(source.getPath()).getAbsolutePath());
        if (orientation != 0) {
            mImage.setRotateBitmap(orientation);
        }
        // This check comes after the rotation, because setRotateBitmap does nothing when no bitmap
        // was decoded.
        if (mImage.getBitmap() == null) {
            finishWithError(new IOException("cannot decode " + source));
            return;
        }
        // A missing aspect extra defaults each part to 1, which gives a square frame.
        mCropView.setImage(mImage.getBitmap(), intent.getIntExtra(Crop.EXTRA_ASPECT_X, 1), intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 1));

        findViewById(R.id.zenbeno_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.zenbeno_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private void saveCrop() {
        Rect rect = mCropView.getCropRect();
        // Bitmap.createBitmap rejects a zero width or height, so an empty frame becomes an error
        // result.
        if (rect.width() <= 0 || rect.height() <= 0) {
            finishWithError(new IllegalStateException("empty crop area"));
            return;
        }
        // The rectangle is already limited to the bitmap's bounds by getCropRect, so the region
        // passed here lies within the decoded image.
        Bitmap cropped = Bitmap.createBitmap(mImage.getBitmap(), rect.left, rect.top, rect.width(), rect.height());
        OutputStream out = null;
        try {
            // The output is opened through the ContentResolver, so content Uris from another app
            // are handled as well as file Uris.
            out = getContentResolver().openOutputStream(mOutput);
            if (out == null) {
                throw new IOException("cannot write " + mOutput);
            }
            // The output is written as JPEG at quality 90, which matches RotateBitmap's
            // JPEG_QUALITY.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            Log.e("crop not saved", e);
            // This returns before the setResult(RESULT_OK) line below, so a failed save never
            // reports success; the finally block still closes the stream.
            finishWithError(e);
            return;
        } finally {
            if (out != null) {
                try {
                    // A failure while closing is ignored, so the result is decided only by the
                    // open and compress steps.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mOutput));
        finish();
    }

    private void finishWithError(Throwable error) {
        // The Throwable is put as a Serializable extra, and Crop.getError reads it back.
        setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, error));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImage stays null when onCreate returned early because the source or output was missing.
        if (mImage != null) {
            mImage.recycle();
        }
    }
}
