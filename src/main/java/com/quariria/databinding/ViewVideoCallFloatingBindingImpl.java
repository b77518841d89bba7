/*
 * Concrete binding for the floating video call layout. Its static table maps seventeen view ids to
 * slots 1 to 17. The public constructor has mapBindings fill an 18-slot array from the root, with
 * slot 0 holding the root ConstraintLayout. The private constructor then casts each slot into the
 * parent's fields. No variables are bound, so binding work comes down to one dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class ViewVideoCallFloatingBindingImpl extends ViewVideoCallFloatingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number is only a position in the array that mapBindings returns, and the
        // constructor must read each view back from the same number.
        sViewsWithIds.put(R.id.container_video_call_screen, 1);
        sViewsWithIds.put(R.id.container_video_publish, 2);
        sViewsWithIds.put(R.id.video_publish_view, 3);
        sViewsWithIds.put(R.id.publishVideoView, 4);
        sViewsWithIds.put(R.id.container_video_subscribe, 5);
        sViewsWithIds.put(R.id.video_subscribe_view, 6);
        sViewsWithIds.put(R.id.subscribeVideoView, 7);
        sViewsWithIds.put(R.id.container_split_video, 8);
        sViewsWithIds.put(R.id.video_split_subscriber_view, 9);
        sViewsWithIds.put(R.id.subscriberSplitView, 10);
        sViewsWithIds.put(R.id.video_split_publisher_view, 11);
        sViewsWithIds.put(R.id.publisherSplitView, 12);
        sViewsWithIds.put(R.id.btn_top, 13);
        sViewsWithIds.put(R.id.btn_full_screen, 14);
        sViewsWithIds.put(R.id.btn_call_done, 15);
        sViewsWithIds.put(R.id.container_water_mark, 16);
        sViewsWithIds.put(R.id.tv_water_mark, 17);
    }

    public ViewVideoCallFloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, which leaves room for the root in slot 0.
        // Adding an id to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewVideoCallFloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn_call_done is put at slot 15, so bindings[15] becomes btnCallDone, the
        // first view argument. Slot 0, the root, lands in containerVideoCallFloating.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[4]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[12]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[7]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[3]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[11]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[9]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[6]
            );
        this.containerVideoCallFloating.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the one defined bit. Any non-zero
                // value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
