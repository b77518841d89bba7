/*
 * Hosts a grid picker fragment and collects the image paths the user chooses, returning them to
 * the caller as a string list result. onCreate reads the limit, mode, camera flag and any
 * preselected paths from the launching intent, passes them to the fragment as arguments, and wires
 * the close, submit and clear-all controls. The fragment reports picks through the Callback
 * methods, which keep resultList free of duplicates and call changeSelectImgCnt to refresh the
 * submit button. The single-image and camera callbacks finish straight away with RESULT_OK, while
 * a multi selection is returned only on a submit tap.
 */
package com.zenbeno.library.multiimagechooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenbeno.library.multiimagechooser.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity2 extends FragmentActivity
		implements MultiImageSelectorFragment2.Callback
{

	/**
	 * Intent extra keys read in onCreate; the same keys are reused as fragment argument keys, and
	 * EXTRA_RESULT carries the returned path list.
	 */
	public static final String EXTRA_SELECT_MODE = "select_count_mode";
	public static final String EXTRA_SHOW_CAMERA = "show_camera";
	public static final String EXTRA_SELECT_COUNT = "max_select_count";
	public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
	public static final String EXTRA_RESULT = "select_result";

	public static final int MODE_SINGLE = 0;
	public static final int MODE_MULTI = 1;
	public static final int MODE_CAMERA = 2;

	// Total list of photos.
    private ArrayList<String> resultList = new ArrayList<>();

	private ImageView mSubmitButton;
	private int mDefaultCount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default2);
		SystemUtil.init(this);

		Intent intent = getIntent();
		// Without the extra the limit is 9; it goes to the fragment and into the max-count label.
		mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
		final int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MultiImageSelectorActivity2.MODE_MULTI);
		boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
		if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST))
		{
			resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
		}

		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
		bundle.putInt(EXTRA_SELECT_MODE, mode);
		bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
		bundle.putStringArrayList("default_result", resultList);

		// Only on first creation: after a recreation the fragment manager restores the tagged
		// fragment itself, so adding it again would stack a second copy.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().add(R.id.picker_grid, Fragment.instantiate(this, com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment2.class.getName(), bundle), com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment2.class.getName()).commit();
		}

		// Set listeners for button
		findViewById(R.id.picker_close).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		mSubmitButton = (ImageView)findViewById(R.id.picker_makeani);
		mSubmitButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Guards an empty list, although the button is only enabled once
				// changeSelectImgCnt sees three or more paths.
				if (resultList != null && resultList.size() > 0)
				{
					// Notify success
					Intent data = new Intent();
					data.putStringArrayListExtra(EXTRA_RESULT, resultList);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});


		((TextView)findViewById(R.id.picker_maxcount)).setText("(최대"+mDefaultCount+"장)");

		findViewById(R.id.picker_all_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				resultList.clear();

				// Found through the class-name tag given in the add transaction, so the grid's own
				// selection marks are cleared along with resultList.
				com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment2 fragment = (com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment2)getSupportFragmentManager()
						.findFragmentByTag(com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment2.class.getName());

				if (fragment != null)
				{
					fragment.SelectClear();
				}

				changeSelectImgCnt();
			}
		});

		changeSelectImgCnt();

	}


	/**
	 * 선택된 사진의 갯수에 따라 만들기 버튼의 상태를 변경한다
	 */
	private void changeSelectImgCnt()
	{
		// Needs more than two paths: with 2 selected the button stays disabled, and with 3 it is
		// enabled.
		if (resultList != null && resultList.size() > 2)
		{
			mSubmitButton.setEnabled(true);
		}
		else
		{
			mSubmitButton.setEnabled(false);
		}

	}


	@Override
	public void onSingleImageSelected(String path)
	{
		Intent data = new Intent();
		// The path is appended to whatever resultList already holds, and the activity closes at
		// once.
		resultList.add(path);
		data.putStringArrayListExtra(EXTRA_RESULT, resultList);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onImageSelected(String path)
	{

		// The contains checks keep the list free of duplicates when the fragment reports the same
		// path twice.
		if (!resultList.contains(path))
		{
			resultList.add(path);
		}

		changeSelectImgCnt();

	}

	@Override
	public void onImageUnselected(String path)
	{
		if (resultList.contains(path))
		{
			resultList.remove(path);
		}

		changeSelectImgCnt();
	}

	@Override
	public void onCameraShot(File imageFile)
	{
		if (imageFile != null)
		{
			Intent data = new Intent();
			resultList.add(imageFile.getPath());
			data.putStringArrayListExtra(EXTRA_RESULT, resultList);
			setResult(RESULT_OK, data);
			finish();
		}
	}


}
