/*
 * Shows the selected image paths in a paging editor where the user can rotate or crop each one and
 * then confirm. onCreate takes the path list and crop aspect from MultiImageSelectorActivity3,
 * builds a RotateBitmapPagerAdapter over the list and starts the ViewPager near the middle of the
 * int range so paging works in both directions. The rotate, crop and arrow controls map the
 * pager's current item back to a list position with a modulo, and a finished crop comes back
 * through onActivityResult, which hands the cropped file to the adapter for that position. The
 * confirm button returns resultList under EXTRA_RESULT, and cancel returns RESULT_CANCELED.
 */
package com.zenbeno.library.multiimagechooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zenbeno.library.multiimagechooser.crop.Crop;
import com.zenbeno.library.multiimagechooser.loopviewpager.RotateBitmapPagerAdapter;
import com.zenbeno.library.multiimagechooser.utils.FileUtils;
import com.zenbeno.library.multiimagechooser.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity3_1 extends FragmentActivity {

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

    private RotateBitmapPagerAdapter mRotatePagerAdapter;
    private ViewPager mImageViewpager;
    private TextView mChoiceIndex;

    private int crop_x;
    private int crop_y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default3_1);
        SystemUtil.init(this);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            // Read with the same key string that MultiImageSelectorActivity3 writes; without the
            // extra the list stays empty.
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }
        // Keys taken from MultiImageSelectorActivity3, as this class has no crop constants of its
        // own; both default to 0.
        crop_x = intent.getIntExtra(MultiImageSelectorActivity3.EXTRA_CROP_X, 0);
        crop_y = intent.getIntExtra(MultiImageSelectorActivity3.EXTRA_CROP_Y, 0);

        // 이미지에디터 설정
        mRotatePagerAdapter = new RotateBitmapPagerAdapter(getSupportFragmentManager(), resultList);
        mImageViewpager = (ViewPager) findViewById(R.id.edit_Image_viewpager);
        mImageViewpager.setAdapter(mRotatePagerAdapter);

        // 무한 스크롤을 위해 중간 위치의 첫 이미지에서 시작
        int currentItem = (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % resultList.size());
        // The start item needs a non-empty list, since its size is a divisor. Subtracting the
        // remainder lands on a multiple of the size, so the first page shows list index 0:
        // Integer.MAX_VALUE / 2 is 1073741823, and with 4 paths the remainder 3 gives item
        // 1073741820.
        mImageViewpager.setCurrentItem(currentItem);
        mImageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            // ViewPager reports the leftmost visible page while scrolling, so the counter follows
            // a drag before the page settles.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 이미지넘김 -> index 표시자 변경
                SetChoiceIndexText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 상단 Action bar

        // 이미지 에디터 종료
        findViewById(R.id.edit_title_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // 이미지 선택 index
        mChoiceIndex = (TextView) findViewById(R.id.edit_title_count);
        // initial..
        SetChoiceIndexText(1);

        // 만들기버튼 초기화
        findViewById(R.id.edit_title_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (resultList != null && resultList.size() > 0) {

                    // Notify success
                    Intent data = new Intent();
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        // 이미지 좌우 넘김 버튼
        findViewById(R.id.edit_btn_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onImageScrollRight(false);
            }
        });

        findViewById(R.id.edit_btn_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onImageScrollRight(true);
            }
        });


        findViewById(R.id.picker_edit_rotate_layer).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRotateImage(0);
            }
        });


        LinearLayout mCropBtnLayor = (LinearLayout) findViewById(R.id.picker_edit_crop_layer);
        TextView mCropBtn = (TextView) findViewById(R.id.picker_edit_crop);

        // With either crop value 0 the crop row gets no listener, so tapping it does nothing.
        if (crop_x == 0 || crop_y == 0) {
            mCropBtnLayor.setOnClickListener(null);
        } else {
            mCropBtnLayor.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onCropImage();
                }
            });
        }
    }

    /**
     * 상단 텍스트(인덱스) 변경
     *
     * @param currentPosition
     */
    private void SetChoiceIndexText(int currentPosition) {
        // Example with 4 paths: position 1073741821 gives 1073741821 % 4 = 1, shown as "2/4".
        mChoiceIndex.setText(currentPosition % resultList.size() + 1 + "/" + resultList.size());
    }

    /**
     * 크롭처리
     */
    private void onCropImage() {

        try {
            // The raw pager item is reduced modulo the adapter's real count, and getRealIndex then
            // gives the index used into resultList, the output file name and the counter passed to
            // the crop screen.
            int position = mImageViewpager.getCurrentItem() % mRotatePagerAdapter.getRealCount();
            int realIndex = mRotatePagerAdapter.getRealIndex(position);
            String path = resultList.get(realIndex);


            File imgFile = new File(path);
            Uri fileIn = FileUtils.getFromFile(this, imgFile); // 원본 이미지
            // Each list index gets its own cache file name, so cropping list index 1 writes
            // cropped__1.jpg and a later crop of that image overwrites it.
            Uri fileOut = Uri.fromFile(FileUtils.getCacheRootFile(this, "cropped__" + realIndex + ".jpg")); // 자른 이미지

            // The cropped file arrives in onActivityResult; a failure while building the URIs or
            // starting the crop is only printed, and the editor stays as it was.
            Crop.of(fileIn, fileOut).setCount("" + (realIndex + 1), "" + resultList.size()).withAspect(crop_x, crop_y).start(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 이미지방향전환
     *
     * @param rotate 0이면 기본 회전값(6) 사용, 그 외에는 지정값
     */
    private void onRotateImage(int rotate) {

        // Same modulo reduction as cropping, but the position goes to the adapter directly,
        // without getRealIndex.
        int position = mImageViewpager.getCurrentItem() % mRotatePagerAdapter.getRealCount();

        try {

            if (rotate == 0) {
                mRotatePagerAdapter.setRotateBitmap(position, 6);
            } else {
                mRotatePagerAdapter.setRotateBitmap(position, rotate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 좌우넘김처리
     *
     * @param isRight
     */
    private void onImageScrollRight(boolean isRight) {

        // Because paging starts in the middle of the int range, stepping by one in either
        // direction stays valid for a very long way.
        if (isRight) {
            int position = mImageViewpager.getCurrentItem();
            mImageViewpager.setCurrentItem(position + 1);
        } else {
            int position = mImageViewpager.getCurrentItem();
            mImageViewpager.setCurrentItem(position - 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 6709: 크롭 요청코드, 404: 크롭 오류
        if (requestCode == 6709) {
            if (resultCode == RESULT_OK) {
                final Uri uri = Crop.getOutput(data);
                // The position is read again on return, so it refers to whichever page is current
                // when the crop screen closes.
                int position = mImageViewpager.getCurrentItem() % mRotatePagerAdapter.getRealCount();
                mRotatePagerAdapter.setCropBitmap(position, uri.getPath());

            } else if (resultCode == 404) {
                // The error carried in data is shown as a toast; any other result code, such as a
                // canceled crop, is ignored.
                Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
