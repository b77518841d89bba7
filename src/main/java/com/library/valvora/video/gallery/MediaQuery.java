package com.library.valvora.video.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every video in the external MediaStore into VideoItems, newest modification first.
 */
public class MediaQuery {

    /* ** Context **/
    private Context context;
    /* ** Cursor **/
    private Cursor mCursor;
    /* ** Video List Item **/
    private List<VideoItem> mVideoItems;

    public MediaQuery(Context context) {
        this.context = context;
    }

    /* ** 모든 비디오 파일을 가지고 오기 위한 메소드 **/
    public List<VideoItem> getAllVideo() {
        // The column order here fixes the indexes 0 to 6 read in the loop below. Reordering or
        // inserting a column shifts every getter.
        String projection[] = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.ARTIST,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE
        };

        /* ** Get All data in Cursor by sorting in DESC order **/
        mCursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_MODIFIED+" desc");


        /* ** Cursor Values **/
        mVideoItems = new ArrayList<>();
        // Each call builds a fresh list. Duration (milliseconds) and size (bytes) are stored as
        // decimal strings, e.g. "125000" and "5242880".
        VideoItem mVideoItem;
        while (mCursor.moveToNext()) {

            mVideoItem = new VideoItem();

            // Add ID to iItem
            mVideoItem.set_ID( String.valueOf(mCursor.getInt(0)));

            // Add ARTIST to Item
            mVideoItem.setARTIST(mCursor.getString(1));

            // Add TITLE to Item
            mVideoItem.setTITLE(mCursor.getString(2));

            // Add DATA to Item
            mVideoItem.setDATA(mCursor.getString(3));

            // Add DISPLAY NAME to Item
            mVideoItem.setDISPLAY_NAME(mCursor.getString(4));

            // Add DURATION to Item
            mVideoItem.setDURATION(String.valueOf(mCursor.getLong(5)));

            // Add SIZE to Item
            mVideoItem.setVideoFileSize(String.valueOf(mCursor.getLong(6)));

            // Adding video to VideoItems
            mVideoItems.add(mVideoItem);
        }

        mCursor.close();

        return mVideoItems;
    }
}
