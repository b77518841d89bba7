/*
 * Lets the user pick a local video and hands it to an edit screen. onCreate chooses one of two
 * layouts from the "videoType" extra. init then reads limits and upload settings from the
 * launching intent, and checkMemSize may close the screen. recyclerViewSetting loads the list,
 * installs a three-column grid and, through initVideo, the tap handler. A tap checks that the file
 * opens, that its larger dimension fits the maxPreset limit and that its name has no '#'. It may
 * lower maxDu after a storage check, then starts FinishActivity or msgFinishActivity for a result.
 * onActivityResult either restores maxDu or forwards the edited video's extras to the caller and
 * finishes.
 */
package com.library.valvora.video.gallery;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.valvora.video.R;
import com.library.valvora.video.util.VideoLibDefine;
import com.library.inforex.video.videoEdit.FinishActivity;
import com.library.inforex.video.videoEdit.msgFinishActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video Gallery Activity
 */
public class VideoGallery extends AppCompatActivity {

    /**
     * Serves both as the request code for the edit screen and as the result code this screen
     * returns; it becomes 1010 when the intent lacks "requestcode".
     */
    private int REQUEST_CODE = 0;                                           //전달받는 리퀘스트 코드
    private String uploadPath = "";                                         //업로드 경로
    private String memNo = "";                                              //회원번호
    private String videoType = "";                                          //비디오 타입
    private String maxPreset = "";                                          //FHD 제한 사이즈
    /**
     * Seconds; it is sent on to the editor multiplied by 1000.
     */
    private int minDu = 10;                                                 //최소 재생시간
    /**
     * Seconds; a tap may replace it with the value from getTransMaxTimeGallery, and it is reset
     * from maxData when the editor returns "back".
     */
    private int maxDu = 1200;                                               //최대 재생시간
    private String[] max_preset = new String[]{};                           //해상도 제한 사이즈

    private List<VideoItem> videoItemList  = null;                          //비디오 리스트
    private VideoAdapter videoAdapter = null;                               //비디오 어댑터
    private RelativeLayout cancelLayout = null;                             //뒤로 가는 버튼
    private LinearLayout lay_none = null;                                   //비디오 없음 레이아웃
    private RecyclerView recyclerView = null;                               //이미지 리스트 뷰

    private VideoLibDefine videoLibDefine = new VideoLibDefine();
    private String rtFileName = "";                                         //편집 화면에 넘길 파일 경로
    /**
     * Second copy of the "maxSec" extra, kept so maxDu can be reset after a tap has changed it.
     */
    private int maxData = 1200;                                             //최대 재생시간 원본값
    /**
     * true selects the main layout and FinishActivity. false, set when videoType is "msg", selects
     * the message layout and msgFinishActivity.
     */
    private boolean isTypeAll = false;                                      //메세지와 메인 비디오의 구분값


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "videoType" extra must be present, since equals is called on the returned string.
        if (getIntent().getStringExtra("videoType").equals("msg")) {
            setContentView(R.layout.valvora_videolib_msgvideogallerymain);
            isTypeAll = false;
        } else {
            setContentView(R.layout.valvora_videolib_videogallerymain);
            isTypeAll = true;
        }

        /* ** Initialized id **/
        init();

        /* ** 디바이스 용량 체크 **/
        checkMemSize();

        /* ** Recycler view setting */
        recyclerViewSetting();

    }

    /**
     * 1. 변수 초기화
     * 2. intent 전거 후 변수 대입
     */
    private void init() {
        lay_none = (LinearLayout) findViewById(R.id.lay_none);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancleLay);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        videoItemList  = new ArrayList<>();

        Intent intent = getIntent();
        if (intent != null) {
            minDu = intent.getIntExtra("minSec", 10);
            maxDu = intent.getIntExtra("maxSec", 1200);
            maxData = intent.getIntExtra("maxSec", 1200);

            uploadPath = intent.getStringExtra("uploadPath");
            memNo = intent.getStringExtra("memNo");
            videoType = intent.getStringExtra("videoType");
            maxPreset = intent.getStringExtra("maxPreset");
            REQUEST_CODE = intent.getIntExtra("requestcode", 1010);
        }

        // maxPreset must have the form WIDTHxHEIGHT; for example "1920x1080" splits into {"1920",
        // "1080"}, which getPreset reads at indexes 0 and 1.
        max_preset = maxPreset.split("x");
    }

    /**
     * 디바이스 용량 체크
     */
    private void checkMemSize() {

        // The getBlockSize result is divided by 1,000,000 and compared with 500; for example
        // 400,000,000 gives 400, which shows the low-space toast and finishes the screen.
        long blocksize = VideoLibDefine.getBlockSize() / 1000000L;    //디바이스 용량

        if (blocksize < 500L) {
            Toast.makeText(this, "디바이스 용량이 부족합니다.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * 리스트 세팅 시작
     */
    private void recyclerViewSetting() {

        try {
            // minDu is passed to the list loader. If the loader throws, a toast is shown and
            // finish is requested, but execution continues with the empty list created in init.
            videoItemList = VideoLibDefine.getVideoList(this, minDu);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "일시적 오류 발생, 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            finish();
        }

        videoAdapter = new VideoAdapter(videoItemList, this, max_preset);

        // Three columns. Because this adapter only returns type 1, every item takes one span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); // 3 span grid layout
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (videoAdapter.getItemViewType(position)) {
                    case 0: return 2; // two span
                    case 1: return 1; // one span
                    case 2: return 2; // two span
                    case 3: return 3; // three span
                    default: return 1;
                }
            }
        });
        videoAdapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoAdapter);

        // initVideo also toggles the empty-state layout, so it must run after videoItemList has
        // been assigned.
        initVideo();
    }




    /**
     * 비디오 초기 설정
     */
    private void initVideo() {

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Recyclerview item listenr
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // Opening the path here works as a format check. An
                        // IllegalArgumentException ends the tap with a toast before any other
                        // check runs.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(videoItemList.get(position).getDATA());
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(getApplicationContext(), "지원하지 않는 파일 형식입니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }


                        // A "false" result shows a centred long toast and the tap does nothing
                        // more.
                        if (getPreset(videoItemList.get(position).getDATA()).equals("false")) {

                            Toast videoSizeToast = Toast.makeText(getApplicationContext(), "선택하신 동영상은 FHD(1920*1080) 이상의 영상(QHD, UHD) 입니다.\n" + "\n" + "등록가능한 동영상의 해상도는 FHD까지 입니다.", Toast.LENGTH_LONG);
                            videoSizeToast.setGravity(Gravity.CENTER, 0, 0);
                            videoSizeToast.show();
                        } else {


                            // fileNameSp also sets rtFileName, which is sent as "fileUri". A false
                            // result means the file was renamed, and the screen closes.
                            if (!fileNameSp(position, true)) {
                                onBackPressed();
                            } else {
                                long vDuration = Math.round(Long.parseLong(videoItemList.get(position).getDURATION()));
                                long vSize = Math.round(Long.parseLong(videoItemList.get(position).getVideoFileSize()));
                                long vDurationSec = vDuration / 1000;
                                long checkDuration = vDuration;

                                // Caps the duration used for the storage check at maxDu. For
                                // example, a 1,500,000 ms clip gives 1500 s, which is more than
                                // 1200, so the check receives 1200 s instead of 1500.
                                if (vDurationSec > maxDu)
                                    checkDuration = maxDu * 1000L;

                                // When the storage check returns false, maxDu is replaced by
                                // getTransMaxTimeGallery's result for the same size and duration.
                                // That value goes out as "maxSec", and onActivityResult resets it
                                // on "back".
                                if (!VideoLibDefine.getDeviceGalleryMemSizeCheck(checkDuration / 1000, vSize, vDuration)) {   // 선택시 디바이스 부족하면 실행
                                    maxDu = VideoLibDefine.getTransMaxTimeGallery(VideoGallery.this, maxDu, vSize, vDuration);
                                }

                                Intent intent;
                                if (isTypeAll)
                                    intent = new Intent(VideoGallery.this, FinishActivity.class);
                                else
                                    intent = new Intent(VideoGallery.this, msgFinishActivity.class);

                                // minSec is sent in milliseconds, while maxSec is sent exactly as
                                // maxDu holds it.
                                intent.putExtra("minSec", minDu * 1000);
                                intent.putExtra("maxSec", maxDu);
                                intent.putExtra("uploadPath", uploadPath);
                                intent.putExtra("memNo", memNo);
                                intent.putExtra("videoType", videoType);
                                intent.putExtra("fileUri", rtFileName);
                                intent.putExtra("requestcode", REQUEST_CODE);
                                intent.putExtra("fileDelete", false);
                                // The editor's answer arrives in onActivityResult.
                                startActivityForResult(intent, REQUEST_CODE);

                            }
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));

        noneVideoData();
    }


    /**
     * With chkYn true, a display name containing '#' triggers a rename inside the same directory
     * with '#', spaces, '*', '?', '|', '<' and '>' removed; for example "my #clip?.mp4" becomes
     * "myclip.mp4". Both paths are then passed to mediaScanner, rtFileName is set to the new path,
     * a toast is shown, the screen finishes and false is returned. Without '#', rtFileName becomes
     * the current path and the result is true. With chkYn false, only the title is checked for
     * '#', and a match gives a toast and false.
     */
    private boolean fileNameSp(int fileNum, boolean chkYn) {
        boolean rtBool = true;
        if (chkYn == true) {
            if (videoItemList.get(fileNum).getDISPLAY_NAME().contains("#")) {
                // Directory part of DATA, meaning everything before the last '/'.
                String fileCreatePath = videoItemList.get(fileNum).getDATA().substring(0, videoItemList.get(fileNum).getDATA().lastIndexOf("/"));
                String mediaNmFrom = videoItemList.get(fileNum).getDISPLAY_NAME();
                String mediaNmTo = mediaNmFrom.replace("#", "");
                mediaNmTo = mediaNmTo.replace(" ", "");
                mediaNmTo = mediaNmTo.replace("*", "");
                mediaNmTo = mediaNmTo.replace("?", "");
                mediaNmTo = mediaNmTo.replace("|", "");
                mediaNmTo = mediaNmTo.replace("<", "");
                mediaNmTo = mediaNmTo.replace(">", "");
                mediaNmTo = mediaNmTo.replace("#", "");
                File fromFile = new File(fileCreatePath, "/" + mediaNmFrom);
                File toFile = new File(fileCreatePath, "/" + mediaNmTo);
                fromFile.renameTo(toFile);
                VideoLibDefine.mediaScanner(VideoGallery.this, fromFile.getPath());
                VideoLibDefine.mediaScanner(VideoGallery.this, toFile.getPath());
                rtFileName = toFile.getPath();
                recyclerView.invalidate();
                recyclerView.refreshDrawableState();
                Toast.makeText(getApplicationContext(), "다시 한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                rtBool = false;
                onBackPressed();
            } else {
                rtFileName = videoItemList.get(fileNum).getDATA();
                rtBool = true;
            }
        } else {
            String[] toastText = {"#"};
            rtBool = true;
            for (String str : toastText) {
                if (videoItemList.get(fileNum).getTITLE().contains(str)) {
                    Toast.makeText(getApplicationContext(), "파일명에 특수문자가 포함되어있어 작업에 실패했습니다.\n파일명 : " + videoItemList.get(fileNum).getDISPLAY_NAME(), Toast.LENGTH_SHORT).show();
                    rtBool = false;
                }
            }
        }

        return rtBool;
    }

    /* ** Call if video item is zero **/
    private void noneVideoData() {
        // Shows the empty-state layout in place of the grid when no videos were loaded.
        if (videoItemList.size() == 0) {
            lay_none.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lay_none.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 영상 해상도가 maxPreset 보다 크면 "false", 아니면 "ok"
     */
    private String getPreset(String videoPath) {
        // onItemClick has already opened this same path, so a path that reaches here has passed
        // that check. Comparing the larger side of each pair makes the test independent of
        // orientation. With a "1920x1080" preset, a 3840x2160 video gives 3840 > 1920 and returns
        // "false", while a 1080x1920 video gives 1920, which is not greater, and returns "ok".
        MediaMetadataRetriever metaxx = new MediaMetadataRetriever();
        metaxx.setDataSource(videoPath);

        String width = metaxx.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = metaxx.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        //maxPreset 사이즈보다 크면 false
        if (Math.max(Integer.parseInt(width), Integer.parseInt(height)) > Math.max(Integer.parseInt(max_preset[0]), Integer.parseInt(max_preset[1]))) {
            return "false";
        }

        return "ok";

    }


    /**
     * 편집 화면 결과 처리
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When data is null the gallery stays open. A "rt_msg_video_path" of "back" resets maxDu.
        // Any other path is passed to mediaScanner, and the six extras are copied into a new
        // intent that is returned with REQUEST_CODE as the result code.
        if(data != null){
            VideoLibDefine.logE("갤러리뷰에서->메인="+data.getStringExtra("rt_msg_video_path"));
            if(data.getStringExtra("rt_msg_video_path").equals("back")){
                maxDu = maxData;
            }else{
                VideoLibDefine.mediaScanner(VideoGallery.this, data.getStringExtra("rt_msg_video_path"));

                Intent intent = new Intent();
                intent.putExtra("rt_msg_video_path", data.getStringExtra("rt_msg_video_path"));
                intent.putExtra("rt_msg_thumbnail_path", data.getStringExtra("rt_msg_thumbnail_path"));
                intent.putExtra("rt_msg_video_time", data.getStringExtra("rt_msg_video_time"));
                intent.putExtra("rt_msg_video_size", data.getStringExtra("rt_msg_video_size"));
                intent.putExtra("rt_msg_video_rec_path", data.getStringExtra("rt_msg_video_rec_path"));
                intent.putExtra("rt_msg_file_delete_mode", data.getBooleanExtra("rt_msg_file_delete_mode", false));

                setResult(REQUEST_CODE, intent);
                finish();
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back only finishes, so checkMemSize, the cancel button and fileNameSp all close the
        // screen this way without setting a result here.
        finish();
    }
}
