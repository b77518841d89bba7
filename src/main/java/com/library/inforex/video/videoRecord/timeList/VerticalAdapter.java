/*
 * A RecyclerView adapter over a list of timeData: each row is inflated from the time-item layout,
 * and its TextView shows the entry's getTime string.
 */
package com.library.inforex.video.videoRecord.timeList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.inforex.video.R;

import java.util.ArrayList;

/**
 * The recorded-parts list of the recorder: one row per part with its length, oldest first.
 */
public class VerticalAdapter extends RecyclerView.Adapter<VerticalAdapter.ViewHolder> {
    private ArrayList<timeData> mData = new ArrayList<>();

    public void setData(ArrayList<timeData> data) {
        // Keeps the caller's list itself rather than a copy, with null turned into an empty list
        // so getItemCount and onBindViewHolder never dereference null.
        mData = data != null ? data : new ArrayList<timeData>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.valvora_videolib_time_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.time.setText(mData.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time_text);
        }
    }
}
