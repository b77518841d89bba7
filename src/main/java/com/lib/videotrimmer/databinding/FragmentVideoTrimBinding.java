/*
 * Holds typed references to the views of the fragment_video_trim layout and to the
 * VideoTrimViewModel variable that this layout binds. The static inflate and bind methods go
 * through ViewDataBinding, which creates the concrete binding for R.layout.fragment_video_trim and
 * hands the located views to the protected constructor. setVm is left abstract for the concrete
 * binding, and getVm just returns mVm, which starts out null.
 */
package com.lib.videotrimmer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.videotrimmer.R;

/**
 * Views of fragment_video_trim and its vm variable; FragmentVideoTrimBindingImpl binds them.
 */
public abstract class FragmentVideoTrimBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.ImageButton btnPlay;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnThumbnail;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnTrim;
    @NonNull
    public final android.widget.Button btnUpload;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final com.lib.videotrimmer.wiget.RangeView rangeView;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView textTitle;
    @Bindable
    protected com.lib.videotrimmer.viewmodel.VideoTrimViewModel mVm;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * concrete binding watches. The view arguments are the views already located in the layout,
     * and they are stored as given.
     */
    protected FragmentVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnClose
        , android.widget.ImageButton btnPlay
        , com.google.android.material.button.MaterialButton btnThumbnail
        , com.google.android.material.button.MaterialButton btnTrim
        , android.widget.Button btnUpload
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , com.lib.videotrimmer.wiget.RangeView rangeView
        , android.widget.SeekBar seekBar
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPlay = btnPlay;
        this.btnThumbnail = btnThumbnail;
        this.btnTrim = btnTrim;
        this.btnUpload = btnUpload;
        this.layoutTop = layoutTop;
        this.playerView = playerView;
        this.rangeView = rangeView;
        this.seekBar = seekBar;
        this.textTitle = textTitle;
    }
    public abstract void setVm(@Nullable com.lib.videotrimmer.viewmodel.VideoTrimViewModel Vm);
    @Nullable
    public com.lib.videotrimmer.viewmodel.VideoTrimViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentVideoTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_video_trim under root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentVideoTrimBinding>inflateInternal(inflater, R.layout.fragment_video_trim, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.<FragmentVideoTrimBinding>inflateInternal(inflater, R.layout.fragment_video_trim, null, false, component);
    }
    public static FragmentVideoTrimBinding bind(@NonNull View view) {
        // view is expected to be the root view inflated from fragment_video_trim; the default
        // component is used, as in inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideoTrimBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoTrimBinding)bind(component, view, R.layout.fragment_video_trim);
    }
}
