/*
 * Declares the view fields and the dialog variable for the request preview layout, with end, mic
 * and speaker buttons, an end timer, a partner profile image and a container for the preview
 * video, plus static helpers that inflate or bind it. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that pass
 * R.layout.dialog_video_tok_request_preview to ViewDataBinding and cast the result. A subclass
 * fills the ten view fields in the constructor and implements setDialog.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog;

public abstract class DialogVideoTokRequestPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnEnd;
    @NonNull
    public final ImageButton btnMic;
    @NonNull
    public final ImageButton btnSpeaker;
    @NonNull
    public final ConstraintLayout endContainer;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView ivPtrProfile;
    @NonNull
    public final ConstraintLayout preVideoViewContainer;
    @NonNull
    public final ConstraintLayout settingContainer;
    @NonNull
    public final TextView tvEndTimer;
    @NonNull
    public final ConstraintLayout videoCallContainer;
    /**
     * No code here assigns it, so getDialog returns null until a subclass's setDialog stores one.
     */
    @Bindable
    protected VideoTokRequestPreviewDialog mDialog;

    /**
     * Each view arrives already resolved from the layout and goes into a final field; the
     * parameter order is the order a subclass must pass them in.
     */
    protected DialogVideoTokRequestPreviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton btnEnd, ImageButton btnMic, ImageButton btnSpeaker,
            ConstraintLayout endContainer, Guideline endGuideline, ImageView ivPtrProfile,
            ConstraintLayout preVideoViewContainer, ConstraintLayout settingContainer,
            TextView tvEndTimer, ConstraintLayout videoCallContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnd = btnEnd;
        this.btnMic = btnMic;
        this.btnSpeaker = btnSpeaker;
        this.endContainer = endContainer;
        this.endGuideline = endGuideline;
        this.ivPtrProfile = ivPtrProfile;
        this.preVideoViewContainer = preVideoViewContainer;
        this.settingContainer = settingContainer;
        this.tvEndTimer = tvEndTimer;
        this.videoCallContainer = videoCallContainer;
    }

    public abstract void setDialog(@Nullable VideoTokRequestPreviewDialog dialog);

    @Nullable
    public VideoTokRequestPreviewDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogVideoTokRequestPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DialogVideoTokRequestPreviewBinding>inflateInternal(inflater, R.layout.dialog_video_tok_request_preview, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVideoTokRequestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false inflate the view detached, so its root layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<DialogVideoTokRequestPreviewBinding>inflateInternal(inflater, R.layout.dialog_video_tok_request_preview, null, false, component);
    }
    @NonNull
    public static DialogVideoTokRequestPreviewBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestPreviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (DialogVideoTokRequestPreviewBinding)bind(component, view, R.layout.dialog_video_tok_request_preview);
    }
}
