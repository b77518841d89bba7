/*
 * Lets the user pick images from a grid fragment and, when a crop aspect is supplied, sends the
 * chosen paths to MultiImageSelectorActivity3_1 for rotating and cropping before returning them.
 * onCreate reads the limit, mode, camera flag and crop_x/crop_y from the intent, clears any old
 * selection, attaches the tagged fragment and binds the close, edit and submit buttons. Fragment
 * callbacks add or remove paths and call changeSelectImgCnt, which enables submit for any
 * selection and edit only when both crop values are positive. A list returned by the editor
 * replaces resultList and is passed straight back to the caller, and isCameraShot decides whether
 * a canceled edit also closes the picker.
 */
package com.zenbeno.library.multiimagechooser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenbeno.library.multiimagechooser.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity3 extends FragmentActivity
        implements MultiImageSelectorFragment3.Callback {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /**
     * Crop aspect extras; a value of 0, the default, on either axis turns editing off here and
     * also disables the crop row in the editor.
     */
    public static final String EXTRA_CROP_X = "crop_x";
    public static final String EXTRA_CROP_Y = "crop_y";
    public static final String EXTRA_RESULT = "select_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final int MODE_CAMERA = 2;

    // 이미지에디터 요청코드
    private static final int REQUEST_IMAGE_EDITOR = 11;

    private ArrayList<String> resultList = new ArrayList<>();

    private TextView mSubmitButton;
    private TextView mEditButton;
    private int mDefaultCount;

    private int crop_x, crop_y;

    /**
     * isCameraShot becomes true only when a camera shot was sent to the editor, and is read when
     * the editor comes back canceled.
     */
    private boolean isCameraShow;
    private boolean isCameraShot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default3);
        SystemUtil.init(this);

        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        final int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MultiImageSelectorActivity3.MODE_MULTI);
        isCameraShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        crop_x = intent.getIntExtra(EXTRA_CROP_X, 0);
        crop_y = intent.getIntExtra(EXTRA_CROP_Y, 0);

        // 리스트 초기화
        SelectClear();

        // SelectClear has just emptied the list; on first creation no fragment is registered yet,
        // so only the list is affected. Preselected paths then replace it only in multi mode, so
        // single and camera modes start empty.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, isCameraShow);
        bundle.putStringArrayList("default_result", resultList);

        // The fragment is tagged with its class name so SelectClear can look it up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.picker_grid, Fragment.instantiate(this, com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment3.class.getName(), bundle), com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment3.class.getName()).commit();
        }

        // Set listeners for button
        findViewById(R.id.picker_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // 편집
        mEditButton = (TextView) findViewById(R.id.picker_edit);
        mEditButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowEditor();
            }
        });

        // 선택완료
        mSubmitButton = (TextView) findViewById(R.id.picker_btn_ok);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is also disabled for an empty list, so the toast branch acts as a
                // second guard.
                if (resultList != null && resultList.size() > 0) {

                    // Notify success
                    Intent data = new Intent();
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Toast.makeText(v.getContext(), R.string.select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
        changeSelectImgCnt();
    }

    /**
     * 선택된 사진의 갯수에 따라 만들기 버튼의 상태를 변경한다
     */
    private void changeSelectImgCnt() {
        // Example: with crop_x 4, crop_y 3 and one path, both buttons are enabled; with crop_y 0
        // only submit is; with no paths neither is.
        if (resultList != null && resultList.size() > 0) {
            mSubmitButton.setTextColor(Color.parseColor("#3a3a3a"));
            mSubmitButton.setEnabled(true);

            if (crop_x > 0 && crop_y > 0) {
                mEditButton.setTextColor(Color.parseColor("#3a3a3a"));
                mEditButton.setEnabled(true);
            } else {
                mEditButton.setTextColor(Color.parseColor("#959595"));
                mEditButton.setEnabled(false);
            }
        } else {
            mSubmitButton.setTextColor(Color.parseColor("#959595"));
            mSubmitButton.setEnabled(false);

            mEditButton.setTextColor(Color.parseColor("#959595"));
            mEditButton.setEnabled(false);
        }
    }


    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // Appended to any paths already in the list before returning.
        resultList.add(path);
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageSelected(String path) {

        if (!resultList.contains(path)) {
            resultList.add(path);
        }

        changeSelectImgCnt();

    }

    @Override
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            resultList.remove(path);
        }

        changeSelectImgCnt();
    }

    @Override
    public void onCameraShot(File imageFile) {
        if (imageFile != null) {
            // The shot joins the existing selection, so the editor or the result gets every path
            // picked so far plus the new one.
            resultList.add(imageFile.getPath());

            // With a crop aspect the editor opens and the final result arrives later through
            // onActivityResult; otherwise the list is returned at once.
            if (crop_x > 0 && crop_y > 0) {
                isCameraShot = true;
                ShowEditor();
            } else {
                Intent data = new Intent();
                data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // A null file means no photo was captured, so the picker closes as canceled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 리스트 초기화
     */
    public void SelectClear() {
        resultList.clear();
        com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment3 fragment = (com.zenbeno.library.multiimagechooser.MultiImageSelectorFragment3) getSupportFragmentManager()
                .findFragmentByTag(MultiImageSelectorFragment3.class.getName());

        if (fragment != null) {
            fragment.SelectClear();
        }
    }

    /**
     * 이미지 에디터 띄우기
     */
    public void ShowEditor() {

        // The editor divides by the list size when positioning its pager, so it is only started
        // with at least one path.
        if (resultList.size() > 0) {

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("default_result", resultList);

            // 선택된 파일이 있을 경우만 처리하도록
            Intent intent = new Intent(this, MultiImageSelectorActivity3_1.class);
            // The editor reads the crop values with these keys and the list with its own
            // EXTRA_DEFAULT_SELECTED_LIST, whose key string matches the one used here.
            intent.putExtra(EXTRA_CROP_X, crop_x);
            intent.putExtra(EXTRA_CROP_Y, crop_y);
            intent.putExtra(EXTRA_DEFAULT_SELECTED_LIST, resultList);
            startActivityForResult(intent, REQUEST_IMAGE_EDITOR);
        } else {
            // 선택된 파일이 없음
            Toast.makeText(this, R.string.msg_request_select_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 에디터처리에 대한 처리
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_EDITOR) {

            // The editor writes its list under the same key string as this class's EXTRA_RESULT,
            // so it can be read and forwarded unchanged.
            if (resultCode == RESULT_OK) {
                // 편집된 이미지 목록을 받아 그대로 결과로 넘김
                resultList = data.getStringArrayListExtra(EXTRA_RESULT);
                Intent resultData = new Intent();
                resultData.putStringArrayListExtra(EXTRA_RESULT, resultList);
                setResult(RESULT_OK, resultData);
                finish();
            } else {
                // A canceled edit of a grid selection leaves the picker open with its current
                // selection so the user can adjust it.
                if (isCameraShot) {
                    // 카메라 촬영 후 편집이면 취소 결과로 종료
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
