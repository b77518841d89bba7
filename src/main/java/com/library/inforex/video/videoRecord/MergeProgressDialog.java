/*
 * Shows a modal, non-cancelable progress dialog whose content is a layout holding one image view,
 * into which Glide loads a raw resource. The window has no title and a transparent background,
 * spans the full screen width, and takes its height from its content.
 */
package com.library.inforex.video.videoRecord;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.library.inforex.video.R;

public class MergeProgressDialog extends Dialog {
    private ImageView img_loading = null;
    private Context context;

    public MergeProgressDialog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false);

        // The no-title feature must be requested before setContentView below, because Android
        // rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.valvora_videolib_dialog_merge_video);

        img_loading = (ImageView) findViewById(R.id.img_loading);
        Glide.with(context).load(R.raw.valvora_videolib_encording_big).into(img_loading);
    }

}
