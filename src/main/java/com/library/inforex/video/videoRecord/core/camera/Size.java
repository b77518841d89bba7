/*
 * Immutable pixel dimensions with value equality, so Sizes can be compared, looked up in lists and
 * used as keys. toString gives the WxH form used for the labels of the resolution dialog.
 */
package com.library.inforex.video.videoRecord.core.camera;

/**
 * A width and height in pixels (preview, picture, video or surface size).
 */
public class Size {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Size)) return false;
        Size size = (Size) o;
        return mWidth == size.mWidth && mHeight == size.mHeight;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so equal sizes hash alike; for example 1280x720 gives 31 * 1280
        // + 720 = 40400.
        return 31 * mWidth + mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
