/*
 * Adapts a single-method tap callback to the gallery's two-method item listener by wrapping it in
 * an anonymous implementation that forwards taps and drops long presses.
 */
package com.library.inforex.video.videoRecord.timeList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap listener for the rows of the recorded-parts list: the gallery's item listener with only the
 * tap reported.
 */
public class RecyclerItemClickListener extends com.library.valvora.video.gallery.RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, final OnItemClickListener listener) {
        super(context, recyclerView, new com.library.valvora.video.gallery.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is captured by the wrapper, so a null listener fails only when a
                // row is tapped.
                listener.onItemClick(view, position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        });
    }
}
