/*
 * Declares the view fields and the dialog variable for the head-up request layout, plus the static
 * entry points that inflate or bind it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding
 * helpers with R.layout.dialog_video_tok_request_head_up and casts the result to this type. A
 * subclass fills the view fields once in the constructor and implements setDialog.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog;

public abstract class DialogVideoTokRequestHeadUpBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCall;
    @NonNull
    public final ConstraintLayout headUpContainer;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvNickName;
    /**
     * No code here assigns it, so getDialog returns null until a subclass's setDialog stores a
     * dialog.
     */
    @Bindable
    protected VideoTokRequestHeadUpDialog mDialog;

    /**
     * Takes views already resolved from the layout and keeps each in a final field, so they cannot
     * be swapped after construction.
     */
    protected DialogVideoTokRequestHeadUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnCall,
            ConstraintLayout headUpContainer, ImageView ivGender, ImageView ivProfile, TextView tvInfo, TextView tvNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.headUpContainer = headUpContainer;
        this.ivGender = ivGender;
        this.ivProfile = ivProfile;
        this.tvInfo = tvInfo;
        this.tvNickName = tvNickName;
    }

    public abstract void setDialog(@Nullable VideoTokRequestHeadUpDialog dialog);

    @Nullable
    public VideoTokRequestHeadUpDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogVideoTokRequestHeadUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestHeadUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogVideoTokRequestHeadUpBinding>inflateInternal(inflater, R.layout.dialog_video_tok_request_head_up, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVideoTokRequestHeadUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestHeadUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and its root's layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<DialogVideoTokRequestHeadUpBinding>inflateInternal(inflater, R.layout.dialog_video_tok_request_head_up, null, false, component);
    }
    @NonNull
    public static DialogVideoTokRequestHeadUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokRequestHeadUpBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (DialogVideoTokRequestHeadUpBinding)bind(component, view, R.layout.dialog_video_tok_request_head_up);
    }
}
