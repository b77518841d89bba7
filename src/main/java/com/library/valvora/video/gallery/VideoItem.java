/*
 * Plain holder for one video row as MediaQuery reads it from MediaStore. Every field is a String,
 * and DURATION (milliseconds) and VideoFileSize are kept as decimal text that the gallery parses
 * back into numbers. Most setters are package-private, so items are filled field by field inside
 * this package.
 */
package com.library.valvora.video.gallery;

/**
 * Video Item
 */

public class VideoItem {

    /* ** Cursor variables  **/
    private String _ID;
    private String ARTIST;
    private String TITLE;
    private String DATA;
    private String DISPLAY_NAME;
    private String DURATION;
    private String VideoFileSize;
    /* ** Video Item Constructor **/
    public VideoItem(String _id, String artist, String title, String data, String display_name, String duration) {
        this._ID            = _id;
        this.ARTIST         = artist;
        this.TITLE          = title;
        this.DATA           = data;
        this.DISPLAY_NAME   = display_name;
        this.DURATION       = duration;
    }
    VideoItem(){

    }
    /**
     * 3. VideoID
     */
    public String get_ID() {
        return _ID;
    }

    String getVideoFileSize() {
        return VideoFileSize;
    }

    void setVideoFileSize(String VideoFileSize) {
        this.VideoFileSize = VideoFileSize;
    }

    void set_ID(String _ID) {
        this._ID = _ID;
    }


    public String getARTIST() {
        return ARTIST;
    }


    void setARTIST(String ARTIST) {
        this.ARTIST = ARTIST;
    }

    String getTITLE() {
        return TITLE;
    }

    void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * 4. VideoPath
     */
    public String getDATA() {
        return DATA;
    }

    void setDATA(String DATA) {
        this.DATA = DATA;
    }

    String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }

    /**
     * 5. VideoDuration
     */
    public String getDURATION() {
        return DURATION;
    }

    void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }
}
