/*
 * Works as a RecyclerView decoration: for each child it looks up the adapter position, then gives
 * mSpace as the left inset of the first item and as the right inset of the item at thumbnailsCount
 * - 1, with no inset elsewhere. thumbnailsCount must match the adapter's item count for the end
 * space to fall after the last frame.
 */
package com.library.inforex.video.videoEdit.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Padding at both ends of the frame strip: space before the first frame and after the last of
 * thumbnailsCount frames.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mThumbnailsCount;

    public SpacesItemDecoration2(int space, int thumbnailsCount) {
        mSpace = space;
        mThumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reset first so that only the insets set below apply, whatever the Rect held before; with
        // a count of 1 the single item gets both insets.
        outRect.set(0, 0, 0, 0);
        if (position == 0) {
            outRect.left = mSpace;
        }
        if (position == mThumbnailsCount - 1) {
            outRect.right = mSpace;
        }
    }
}
