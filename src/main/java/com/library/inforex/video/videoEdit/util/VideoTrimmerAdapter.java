/*
 * Shows decoded frames in a horizontal RecyclerView, one fixed-size ImageView per bitmap, in the
 * order they are added.
 */
package com.library.inforex.video.videoEdit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of video frames. Each frame is as wide as the strip (screen width less the
 * side padding) divided by the expected number of frames.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<VideoTrimmerAdapter.ThumbHolder> {
    private final Context mContext;
    private final int mItemWidth;
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    public VideoTrimmerAdapter(Context context, int thumbCount) {
        mContext = context;
        int stripWidth = Resources.getSystem().getDisplayMetrics().widthPixels - VideoTrimmerUtil.RECYCLER_VIEW_PADDING * 2;
        // Both the divisor and the result are held to at least 1. A thumbCount of 0 divides by 1,
        // and a strip narrower than the padding still gives 1-pixel items. Example: a 1080 px
        // screen with 105 px padding and 10 frames gives (1080 - 210) / 10 = 87 px.
        mItemWidth = Math.max(1, stripWidth / Math.max(1, thumbCount));
    }

    public void addBitmaps(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        // Each new bitmap is appended and only its own position is announced, so earlier frames
        // are not rebound. This must be called on the main thread, as BaseVideoTrimmerView does by
        // posting.
        notifyItemInserted(mBitmaps.size() - 1);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth, VideoTrimmerUtil.THUMB_HEIGHT));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        holder.image.setImageBitmap(mBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ThumbHolder(ImageView view) {
            super(view);
            image = view;
        }
    }
}
