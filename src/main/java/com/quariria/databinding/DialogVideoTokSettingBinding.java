/*
 * Declares the view fields and the VideoTokViewModel variable for the video call settings layout,
 * which pairs camera, divider, mic, report and speaker buttons with a container and a label each.
 * The static inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated versions, which hand
 * R.layout.dialog_video_tok_setting to ViewDataBinding and cast the result to this type. A
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;

public abstract class DialogVideoTokSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCamera;
    /**
     * Holds the button containers; each button sits in its own container alongside its label.
     */
    @NonNull
    public final ConstraintLayout btnContainer;
    @NonNull
    public final ImageButton btnDivider;
    @NonNull
    public final ImageButton btnMic;
    @NonNull
    public final ImageButton btnReport;
    @NonNull
    public final ImageButton btnSpeaker;
    @NonNull
    public final ConstraintLayout cameraTurnContainer;
    @NonNull
    public final ConstraintLayout dividerContainer;
    @NonNull
    public final ConstraintLayout micContainer;
    @NonNull
    public final ConstraintLayout reportContainer;
    @NonNull
    public final ConstraintLayout speakerContainer;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvMic;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvSpeaker;
    /**
     * No code here assigns it, so getViewModel returns null until a subclass's setViewModel stores
     * one.
     */
    @Bindable
    protected VideoTokViewModel mViewModel;

    /**
     * Sixteen views arrive already resolved from the layout; each parameter lines up with the
     * field of the same name, so the order must match what a subclass passes.
     */
    protected DialogVideoTokSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnCamera, ConstraintLayout btnContainer, ImageButton btnDivider,
            ImageButton btnMic, ImageButton btnReport, ImageButton btnSpeaker,
            ConstraintLayout cameraTurnContainer, ConstraintLayout dividerContainer,
            ConstraintLayout micContainer, ConstraintLayout reportContainer,
            ConstraintLayout speakerContainer, TextView tvCamera, TextView tvDivider, TextView tvMic,
            TextView tvReport, TextView tvSpeaker) {
        // The superclass receives the local field count a subclass chooses; this class adds no
        // observable fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnContainer = btnContainer;
        this.btnDivider = btnDivider;
        this.btnMic = btnMic;
        this.btnReport = btnReport;
        this.btnSpeaker = btnSpeaker;
        this.cameraTurnContainer = cameraTurnContainer;
        this.dividerContainer = dividerContainer;
        this.micContainer = micContainer;
        this.reportContainer = reportContainer;
        this.speakerContainer = speakerContainer;
        this.tvCamera = tvCamera;
        this.tvDivider = tvDivider;
        this.tvMic = tvMic;
        this.tvReport = tvReport;
        this.tvSpeaker = tvSpeaker;
    }

    /**
     * A subclass stores the model here and queues a rebind; getViewModel only reads the stored
     * field.
     */
    public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

    @Nullable
    public VideoTokViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogVideoTokSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, the common way to inflate this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DialogVideoTokSettingBinding>inflateInternal(inflater, R.layout.dialog_video_tok_setting, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVideoTokSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false inflate the view detached from any parent.
        return ViewDataBinding.<DialogVideoTokSettingBinding>inflateInternal(inflater, R.layout.dialog_video_tok_setting, null, false, component);
    }
    @NonNull
    public static DialogVideoTokSettingBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVideoTokSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (DialogVideoTokSettingBinding)bind(component, view, R.layout.dialog_video_tok_setting);
    }
}
