/*
 * Shows one picked image in a pager page and lets it be rotated or replaced by a cropped file. Its
 * arguments carry a list index and a file path, and showImage loads that path into a RotateBitmap
 * and puts the bitmap into the ImageView. onRotateImage rotates the loaded bitmap, writes it to a
 * cache JPEG for that index and makes the file the new path, while onCropImage takes a new path
 * from outside. Both report the new path through the listener, and the pager adapter uses
 * changeImage to push a path into other pages that show the same index.
 */
package com.zenbeno.library.multiimagechooser.loopviewpager;

import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenbeno.library.multiimagechooser.R;
import com.zenbeno.library.multiimagechooser.crop.RotateBitmap;
import com.zenbeno.library.multiimagechooser.utils.FileUtils;

public class RotateBitampFragment extends Fragment{
    private static final String ARG_SECTION_IDX = "section_idx";
    private static final String ARG_SECTION_PATH = "section_path";
    /**
     * List index of the shown image; with two or three paths several pages share one index, and
     * changeImage uses it to pick the matching ones.
     */
    private int absoluteIdx;
    private String absolutePath; //  refresh cropImage Path
    private ImageView mEditView;
    private RotateBitmap mSelectedBitmap;
    private IRotateBitampFragmentListener listener;


    public int getRealIndex() {
        return absoluteIdx;
    }

    /**
     * Told the index and new path after a rotate or crop, so the holder can store the path.
     */
    public interface IRotateBitampFragmentListener {
        void onChangedImage(int idx, String path);
    }

    public void setListener(IRotateBitampFragmentListener _listener) {
        this.listener = _listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; a missing index falls back to 0.
        Bundle bundle = getArguments();
        absoluteIdx = bundle.getInt(ARG_SECTION_IDX, 0);
        absolutePath = bundle.getString(ARG_SECTION_PATH);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.viewpager_fragment_item, container, false);

        mEditView = rootView.findViewById(R.id.viewpager_Imageview);
        // Called here because showImage needs mEditView to be found first.
        showImage();

        return rootView;
    }

    // refresh bitmapImageview
    public void changeImage(int frameIdx, int _idx, String _path) {
        // Pages with another index ignore the call, which lets the adapter send one change to
        // every page.
        if( absoluteIdx == _idx ) {
            this.absolutePath = _path;
            showImage();
            Log.d("imageSelector", "frameIdx("+frameIdx+"), realIndex("+_idx+"), _path("+_path+")");
        }
    }

    public void showImage() {

        // A negative index means no image; an empty or null path also leaves the view untouched.
        if( absoluteIdx < 0 ) {
            return;
        }

        if( !TextUtils.isEmpty(absolutePath) ) {
            // The RotateBitmap is created once and reused; onCropImage clears it so the next load
            // starts from a new one.
            if( mSelectedBitmap == null ) {
                mSelectedBitmap = new RotateBitmap(getContext());
            }
            int nErrCode = mSelectedBitmap.setImageFile(getContext(), absolutePath);
            // A nonzero result from setImageFile is not shown but passed to onRotateImage, which
            // uses it as the rotation value.
            if (nErrCode != 0) {
                onRotateImage(nErrCode);
            } else {
                mEditView.setImageBitmap(mSelectedBitmap.getBitmap());
            }
        }
    }

    public void onRotateImage( int _rotateInfo ) {

        if( mSelectedBitmap == null ) {
            return;
        }

        try {
            // Each index has its own cache file, so a new rotation of the same image overwrites
            // the last saved result.
            Uri saveFilePath = FileUtils.getFromFile(getContext(), FileUtils.getCacheRootFile(getContext(),
                    "cropped__" + absoluteIdx + ".jpg"));
            // A value of 0 is read as a quarter turn.
            if(_rotateInfo == 0) {
                mSelectedBitmap.setRotateBitmap(ExifInterface.ORIENTATION_ROTATE_90);
            } else {
                mSelectedBitmap.setRotateBitmap(_rotateInfo);
            }
            mSelectedBitmap.saveOutput(getContext(), saveFilePath);
            this.absolutePath = saveFilePath.getPath();
            mEditView.setImageBitmap(mSelectedBitmap.getBitmap());
            if( listener != null ) {
                listener.onChangedImage(absoluteIdx, absolutePath);
            }

            // Reloads from the saved file so the view shows exactly what was written.
            showImage();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCropImage(String _path) {
        if( mSelectedBitmap != null ) {
            // The old bitmap is freed and dropped so showImage builds a new RotateBitmap for the
            // cropped file.
            mSelectedBitmap.recycle();
            mSelectedBitmap = null;
        }
        this.absolutePath = _path;
        if( listener != null ) {
            listener.onChangedImage(absoluteIdx, absolutePath);
        }
        showImage();
    }

}
