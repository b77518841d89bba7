/*
 * Loads image paths from MediaStore on a worker thread, newest first. Paths whose files are
 * missing are skipped. The result is swapped into mImages on the main thread, and ImageAdapter
 * draws it as a three-column grid. Taps go through onImageClicked, which keeps mSelected and
 * reports every change to the host through Callback. The camera flow is showCameraAction, then
 * onActivityResult, with the pending photo file held in mTmpFile, which survives recreation
 * through the saved state.
 */
package com.zenbeno.library.multiimagechooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenbeno.library.multiimagechooser.utils.FileUtils;
import com.zenbeno.library.multiimagechooser.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's photos, newest first, for the picker activities. Arguments:
 * max_select_count (int), select_count_mode (0 single, 1 multi, 2 camera), show_camera (boolean:
 * first cell takes a photo) and default_result (paths selected at start). The activity
 * implements Callback. In camera mode the camera opens at once and its result is the only
 * outcome.
 */
public class MultiImageSelectorFragment2 extends Fragment {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final int MODE_CAMERA = 2;

    /**
     * Request code that onActivityResult uses to tell the camera result apart from other results.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int GRID_COLUMNS = 3;
    private static final String KEY_TMP_FILE = "tmp_file";

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private Callback mCallback;
    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount = 9;
    private int mMode = MODE_MULTI;
    private boolean mShowCamera = true;
    private File mTmpFile = null;
    private ImageAdapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement Callback; attaching to any other context throws at
        // once.
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("The activity must implement MultiImageSelectorFragment.Callback");
        }
        mCallback = (Callback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to defaults: up to 9 images, multi mode, camera cell shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mMaxCount = args.getInt(EXTRA_SELECT_COUNT, 9);
        mMode = args.getInt(EXTRA_SELECT_MODE, MODE_MULTI);
        mShowCamera = args.getBoolean(EXTRA_SHOW_CAMERA, true);
        ArrayList<String> defaults = args.getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths are taken only in multi mode; single and camera mode start with
        // nothing selected.
        if (mMode == MODE_MULTI && defaults != null) {
            mSelected.addAll(defaults);
        }
        // A saved path means a camera shot was pending when the fragment was recreated. The path
        // is restored so onActivityResult can still find the photo, and the camera is not opened a
        // second time.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_TMP_FILE) != null) {
            mTmpFile = new File(savedInstanceState.getString(KEY_TMP_FILE));
        } else if (mMode == MODE_CAMERA) {
            // Camera mode opens the camera on first creation, before any view exists.
            showCameraAction();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only while a shot is pending; onActivityResult clears it once the
        // result arrives.
        if (mTmpFile != null) {
            outState.putString(KEY_TMP_FILE, mTmpFile.getPath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zenbeno_fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView grid = view.findViewById(R.id.zenbeno_image_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        loadImages();
    }

    /** Queries the photos on a worker thread and shows them. */
    private void loadImages() {
        // The worker gets the application context, so it doesn't depend on the fragment staying
        // attached.
        final Context context = requireContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
                Cursor cursor = null;
                try {
                    // Only rows with SIZE above 0 are read, ordered by DATE_ADDED descending, so
                    // the newest photo comes first.
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        // Column 0 is DATA, the file path, the first entry of the projection.
                        String path = cursor.getString(0);
                        // Rows whose file no longer exists on disk are left out.
                        if (path != null && new File(path).exists()) {
                            paths.add(path);
                        }
                    }
                } catch (RuntimeException e) {
                    // A failing query is printed, and whatever rows were already read are still
                    // shown.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The list is replaced on the main thread, so mImages is only ever changed on the
                // thread that reads it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mImages.clear();
                        mImages.addAll(paths);
                        // The adapter may not exist yet when the grid's view hasn't been created.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    /** Deselects everything (the activity clears its own list). */
    public void SelectClear() {
        // Only the fragment's selection is cleared; no Callback methods are called for the paths
        // removed.
        mSelected.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showCameraAction() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new target file is made for every shot and is kept in mTmpFile until the result comes
        // back.
        mTmpFile = FileUtils.createTmpFile(requireContext());
        Uri uri = FileUtils.getFromExternalFile(requireContext(), mTmpFile);
        // With EXTRA_OUTPUT set, the camera app writes the photo to that Uri instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to, and read back, a Uri it couldn't otherwise
        // open.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Is called on the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getContext(), "카메라를 실행할 수 없습니다.", Toast.LENGTH_SHORT).show();
            // With no camera app there is nothing pending, so the file reference is dropped.
            // Camera mode still receives its one outcome as onCameraShot(null).
            mTmpFile = null;
            if (mMode == MODE_CAMERA && mCallback != null) {
                mCallback.onCameraShot(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The pending file is taken and cleared before anything else, so a repeated result can't
        // report the same shot twice.
        File shot = mTmpFile;
        mTmpFile = null;
        // A shot counts only when the result is OK and the file exists; in that case every mode
        // receives it.
        if (resultCode == Activity.RESULT_OK && shot != null && shot.exists()) {
            if (mCallback != null) {
                mCallback.onCameraShot(shot);
            }
        } else {
            if (shot != null && shot.exists()) {
                // A cancelled or failed shot leaves no stray file behind.
                shot.delete();
            }
            // Outside camera mode, a cancelled shot tells the host nothing.
            if (mMode == MODE_CAMERA && mCallback != null) {
                mCallback.onCameraShot(null);
            }
        }
    }

    private void onImageClicked(String path) {
        // Single mode reports the tap at once and keeps no selection.
        if (mMode == MODE_SINGLE) {
            mCallback.onSingleImageSelected(path);
            return;
        }
        // A second tap on a selected path unselects it. The limit is checked only when adding:
        // with mMaxCount 9 and 9 already selected, a tenth tap shows a toast and changes nothing.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
            mCallback.onImageUnselected(path);
        } else {
            if (mSelected.size() >= mMaxCount) {
                Toast.makeText(getContext(), "최대 " + mMaxCount + "장까지 선택할 수 있습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.add(path);
            mCallback.onImageSelected(path);
        }
        // The whole grid is redrawn so every check mark reflects mSelected.
        mAdapter.notifyDataSetChanged();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        /**
         * Camera mode never shows the camera cell, even when show_camera is true.
         */
        private boolean cameraCell() {
            return mShowCamera && mMode != MODE_CAMERA;
        }

        @Override
        public int getItemViewType(int position) {
            // When the camera cell is shown it always sits at position 0.
            return cameraCell() && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zenbeno_list_item_image, parent, false);
            // Cells are square: on a 1080-pixel-wide screen each is 1080 / 3 = 360 px. If the
            // screen width is unknown the parent's width is used, and when both give 0 the layout
            // keeps its own size.
            int side = (SystemUtil.getScreenWidth() > 0 ? SystemUtil.getScreenWidth() : parent.getWidth()) / GRID_COLUMNS;
            if (side > 0) {
                view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            }
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.image.setImageResource(R.drawable.zenbeno_camera_cell);
                // The camera cell has no check mark, and tapping it starts a new shot.
                holder.check.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCameraAction();
                    }
                });
                return;
            }
            // With the camera cell shown, every position is shifted by one: position 3 shows
            // mImages.get(2).
            final String path = mImages.get(cameraCell() ? position - 1 : position);
            Glide.with(holder.image).load(new File(path)).centerCrop().into(holder.image);
            // Single mode hides the check marks; the other modes show them with their selected
            // state.
            holder.check.setVisibility(mMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
            holder.check.setSelected(mSelected.contains(path));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClicked(path);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra item is counted for the camera cell when it is shown.
            return mImages.size() + (cameraCell() ? 1 : 0);
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        ImageHolder(View itemView) {
            super(itemView);
            // The item layout must contain both views; zenbeno_image_check shows the selected
            // state.
            image = itemView.findViewById(R.id.zenbeno_image);
            check = itemView.findViewById(R.id.zenbeno_image_check);
        }
    }
}
