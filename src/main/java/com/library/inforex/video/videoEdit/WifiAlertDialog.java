/*
 * A full-width dialog on a transparent background that asks whether to continue on a non-Wi-Fi
 * connection and runs listeners supplied by the caller for its two buttons.
 */
package com.library.inforex.video.videoEdit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.library.inforex.video.R;

public class WifiAlertDialog extends Dialog {

    private Context context;

    View.OnClickListener leftClick;
    View.OnClickListener rightClick;
    RelativeLayout cancleLay;
    Button dialogButtonOK;
    Button dialogButtonNo;

    /**
     * The second argument becomes the No button's handler and the third the OK button's. The
     * dialog does not close itself on either click, so each listener decides what happens.
     */
    public WifiAlertDialog(Context context, View.OnClickListener singleListener, View.OnClickListener rightListener) {
        super(context);
        this.context = context;
        this.leftClick = singleListener;
        this.rightClick = rightListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.valvora_videolib_dialog_wifi_check);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setCancelable(false);

        dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);
        dialogButtonNo = (Button) findViewById(R.id.dialogButtonNo);

        dialogButtonOK.setOnClickListener(rightClick);
        dialogButtonNo.setOnClickListener(leftClick);
    }

    @Override
    public void onBackPressed()
    {
        // setCancelable(false) blocks cancelling by touching outside and the default back
        // handling, but this override still closes the dialog on back by calling dismiss directly.
        dismiss();
    }
}
