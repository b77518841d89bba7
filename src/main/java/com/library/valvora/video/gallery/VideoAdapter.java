/*
 * Binds a list of VideoItem records into a RecyclerView grid. onCreateViewHolder inflates one cell
 * layout. onBindViewHolder writes the formatted duration into the cell's text view and stores the
 * file path, context, shared bundle and position on the holder. It then has Glide load a thumbnail
 * from that path and fades the image in. Every position reports the same view type, so the hosting
 * grid gives each cell one span. The list is held by reference, so whoever changes it must notify
 * the adapter.
 */
package com.library.valvora.video.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.valvora.video.R;

import iknow.android.utils.DateUtil;

import java.util.List;

/**
 * Video Adapter
 */

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The only view type getItemViewType returns; the gallery's span lookup maps 1 to a single
     * column.
     */
    private static final int TYPE_ITEM = 1;
    private List<VideoItem> videoList;
    /**
     * Milliseconds, used by both animation helpers.
     */
    private static final int FADE_DURATION = 500;
    private Context context = null;
    /**
     * One Bundle is created per adapter and handed to every bound holder, so all holders share the
     * same instance.
     */
    private Bundle bundle = new Bundle();

    VideoAdapter(List<VideoItem> videoList, Context context, String[] max_preset) {

        this.videoList = videoList;
        this.context = context;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView vName;
        ImageView vImage;
        String vFilePath;
        protected Context context;
        Bundle bundle;
        protected int position;

        VideoViewHolder(View itemView) {
            super(itemView);
            vName       = (TextView) itemView.findViewById(R.id.media_name);
            vImage      = (ImageView) itemView.findViewById(R.id.media_img_bck);
        }
        void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.valvora_videolib_video_item, parent, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(view);
        // The tag lets code that holds only the item view get back its holder.
        view.setTag(videoViewHolder);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoItem video = getItem(i);
        String vName = video.getDISPLAY_NAME();
        // DURATION holds milliseconds as a decimal string, and integer division drops the
        // fraction; for example "65432" gives 65 seconds before formatting. A null or non-numeric
        // value makes parseInt throw NumberFormatException here.
        int durationSecond = Integer.parseInt(video.getDURATION()) / 1000;
        String vDuration = DateUtil.convertSecondsToTime(durationSecond);


        ((VideoViewHolder) holder).vName.setText(vDuration);
        ((VideoViewHolder) holder).vImage.setImageResource(R.drawable.valvora_videolib_loading_bg);
        ((VideoViewHolder) holder).vFilePath = video.getDATA();
        ((VideoViewHolder) holder).context = context;
        ((VideoViewHolder) holder).bundle = bundle;
        ((VideoViewHolder) holder).position = i;

        //set options
        RequestOptions options = new RequestOptions();
        // The loading drawable shows while Glide decodes the frame from the file path; a failed
        // load shows the white colour instead.
        options.placeholder(R.drawable.valvora_videolib_loading_bg);
        options.error(R.color.white);
        Glide.with(context)
              .setDefaultRequestOptions(options)
              .load(((VideoViewHolder) holder).vFilePath)
              .into(((VideoViewHolder) holder).vImage);

        // Runs on every bind, including recycled cells, fading the image from transparent to
        // opaque over FADE_DURATION.
        setFadeAnimation(((VideoViewHolder) holder).vImage);
    }


    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }


    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    private VideoItem getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public int getItemViewType(int pos) {
        return TYPE_ITEM;
    }




}
