/*
 * Builds a full-screen, non-cancelable alert with two layouts that are chosen when the dialog is
 * created: a minimum-recording-time warning with a single confirm button, or a cancel confirmation
 * showing a custom message. Configuration goes through setIsOverMinSecond before the first show.
 * onCreate then inflates the layout and fills it. A tap on either button reports to the
 * CustomAlertListener once, drops the listener and dismisses.
 */
package com.valvora.m.voicerecorder.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvora.m.voicerecorder.R;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {
	private TextView mTitleText = null;
	private TextView mContentText = null;
	private TextView mContentText2 = null;
	private TextView mCancelButton = null;
	private TextView mConfirmButton = null;
	private View mDivider = null;
	/**
	 * Cleared after the first button tap, so each dialog instance delivers at most one callback.
	 */
	private CustomAlertListener mCustomAlertListener;
	/**
	 * Kept because initUI inflates from it and casts it to Activity, so it must be an Activity
	 * context.
	 */
	private Context mContext;
	/**
	 * Selects the layout in initUI; false (the default) gives the cancel confirmation.
	 */
	private Boolean isOverTime = false;
	private int minSec = 0;
	private String mCancelMessage = "";


	public CustomAlertDialog(Context context, int themeResId, CustomAlertListener listener) {
		super(context, themeResId);
		mContext = context;
		mCustomAlertListener = listener;
	}
	public CustomAlertDialog(Context context, CustomAlertListener listener) {
		super(context);
		mContext = context;
		mCustomAlertListener = listener;
	}
	protected CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, CustomAlertListener listener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		mCustomAlertListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		// With cancelable false, back and outside taps do not close the dialog, so only the two
		// buttons end it.
		setCancelable(false);
	}

	private void initUI(){
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.alert_dialog, null);

		setContentView(v);

		mTitleText = (TextView)v.findViewById(R.id.text_title);
		mContentText = (TextView)v.findViewById(R.id.text_content);
		mContentText2 = (TextView)v.findViewById(R.id.text_content2);
		mCancelButton = (TextView)v.findViewById(R.id.btn_cancel);
		mCancelButton.setOnClickListener(this);
		mConfirmButton = (TextView)v.findViewById(R.id.btn_confirm);
		mConfirmButton.setOnClickListener(this);
		mDivider = v.findViewById(R.id.divider);

		// These fields are read only here, so setIsOverMinSecond must be called before the dialog
		// is first shown or its values are ignored.
		if (isOverTime) {
			initOverMinSecondWarn(minSec);
		} else {
			initCancelWarn();
		}

		// 다이얼로그 바깥쪽의 View 에 대한 dim 처리를 없앤다.
		Window window = getWindow();
		if (window == null) {
			return;
		}

		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Removing FLAG_DIM_BEHIND keeps the content behind undimmed, and FLAG_KEEP_SCREEN_ON
		// holds the screen on while the dialog is showing.
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// Full Screen 처리
		Activity activity = (Activity) mContext;
		activity.getWindowManager();
		WindowManager.LayoutParams params = window.getAttributes();

		window.setGravity(Gravity.CENTER);
		// MATCH_PARENT in both directions makes the dialog window fill the screen.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
	}

	/**
	 * Stores the settings that initUI consumes in onCreate; message is the text for the cancel
	 * variant and only replaces the layout's text when non-empty.
	 */
	public void setIsOverMinSecond(Boolean isOverMinSecond, int minSecond, String message){
		isOverTime = isOverMinSecond;
		minSec = minSecond;
		mCancelMessage = message;
	}

	private void initOverMinSecondWarn(int minSecond) {
		String minTimeTitle = mContext.getString(R.string.min_second_title);
		// The minimum seconds are formatted into the title and content strings as a decimal
		// String, so those resources need a %s-style placeholder.
		mTitleText.setText(String.format(minTimeTitle, String.valueOf(minSecond)));

		String minSecondContent = mContext.getString(R.string.min_second_content);
		minSecondContent = String.format(minSecondContent, String.valueOf(minSecond));

		String boldPart = mContext.getString(R.string.min_second_content_bold);

		SpannableStringBuilder ss = new SpannableStringBuilder(minSecondContent);
		// Highlights the first occurrence of the bold phrase with color and bold style; if the
		// formatted text lacks it, indexOf returns -1 and the text stays plain.
		int startIndex = minSecondContent.indexOf(boldPart, 0);
		if ( ( startIndex) > -1 ) {
			int endIndex = startIndex+boldPart.length();
			ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mContext, R.color.record3_text_bold)),startIndex ,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		mContentText.setText(ss, TextView.BufferType.SPANNABLE);
		mContentText2.setVisibility(View.GONE);

		// Hiding cancel and the divider leaves confirm as the only way out of this warning.
		mCancelButton.setVisibility(View.GONE);
		mDivider.setVisibility(View.GONE);
	}

	private void initCancelWarn(){
		// With an empty message the layout's default text stays in place.
		if (!mCancelMessage.isEmpty()) {
			mContentText2.setText(mCancelMessage);
		}
		mTitleText.setVisibility(View.GONE);
		mContentText.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btn_confirm){
			mCustomAlertListener.onClickConfirm();
			mCustomAlertListener = null;
			dismiss();
		}else if(id == R.id.btn_cancel){
			mCustomAlertListener.onClickCancel();
			mCustomAlertListener = null;
			dismiss();
		}
	}
}
