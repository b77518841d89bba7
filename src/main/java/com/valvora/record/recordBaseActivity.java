/*
 * Builds a centred progress dialog in code, a spinner above a text line on a dark panel, and gives
 * the recorder the text view to update. Subclasses call showProgressDialog and
 * closeProgressDialog; onDestroy closes the dialog in case it is still open.
 */
package com.valvora.record;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the segment recorders for Android below 6.0: a blocking progress dialog whose text the
 * recorder updates while it merges.
 */
public class recordBaseActivity extends AppCompatActivity {
    private Dialog mProgressDialog = null;

    /**
     * Shows the progress dialog (once) and returns its text view.
     */
    public TextView showProgressDialog() {
        // Any dialog still open is closed first, so repeated calls replace it rather than stacking
        // another.
        closeProgressDialog();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels: at density 3.0 this is 72 px on each side.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.argb(220, 0, 0, 0));
        layout.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setText("잠시만 기다려주세요.");
        layout.addView(text);

        mProgressDialog = new Dialog(this);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(layout);
        // Back presses can't dismiss it; only closeProgressDialog or onDestroy removes it.
        mProgressDialog.setCancelable(false);
        if (mProgressDialog.getWindow() != null) {
            // A transparent window leaves only the panel's 220-alpha black visible.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mProgressDialog.show();
        // The caller replaces the default text with progress messages through this view.
        return text;
    }

    public void closeProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog's window doesn't outlive its activity.
        closeProgressDialog();
        super.onDestroy();
    }
}
