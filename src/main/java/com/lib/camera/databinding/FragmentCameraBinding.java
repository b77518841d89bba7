/*
 * Declares the ten views of fragment_camera and the CameraViewModel variable, and leaves setVm
 * abstract. Every inflate and bind overload passes R.layout.fragment_camera to inflateInternal or
 * bind. The camera mapper answers with FragmentCameraBindingImpl only when the root's tag is
 * "layout/fragment_camera_0", and throws otherwise.
 */
package com.lib.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.camera.R;

/**
 * Views of fragment_camera and its vm variable; FragmentCameraBindingImpl binds them.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
    /**
     * The view fields are public, final and non-null. Each is assigned once in the constructor,
     * from the views the subclass found.
     */
    @NonNull
    public final android.widget.ImageButton btnCameraChangeSwitch;
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.ImageButton btnFlashSwitch;
    @NonNull
    public final android.widget.ImageButton btnRecord;
    @NonNull
    public final android.widget.ImageButton btnRecordComplete;
    @NonNull
    public final android.widget.ImageButton btnRecordRemoveClip;
    @NonNull
    public final android.widget.FrameLayout preview;
    @NonNull
    public final com.lib.camera.wiget.SegmentedProgressView progressView;
    @NonNull
    public final android.widget.TextView textTime;
    @NonNull
    public final android.widget.ImageView viewRecordRing;
    /**
     * getVm returns this field directly, so a model appears here only after setVm has stored it.
     */
    @Bindable
    protected com.lib.camera.viewmodel.CameraViewModel mVm;

    /**
     * _localFieldCount is the number of observables the subclass tracks; this class only forwards
     * it to ViewDataBinding.
     */
    protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnCameraChangeSwitch
        , android.widget.ImageButton btnClose
        , android.widget.ImageButton btnFlashSwitch
        , android.widget.ImageButton btnRecord
        , android.widget.ImageButton btnRecordComplete
        , android.widget.ImageButton btnRecordRemoveClip
        , android.widget.FrameLayout preview
        , com.lib.camera.wiget.SegmentedProgressView progressView
        , android.widget.TextView textTime
        , android.widget.ImageView viewRecordRing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCameraChangeSwitch = btnCameraChangeSwitch;
        this.btnClose = btnClose;
        this.btnFlashSwitch = btnFlashSwitch;
        this.btnRecord = btnRecord;
        this.btnRecordComplete = btnRecordComplete;
        this.btnRecordRemoveClip = btnRecordRemoveClip;
        this.preview = preview;
        this.progressView = progressView;
        this.textTime = textTime;
        this.viewRecordRing = viewRecordRing;
    }
    /**
     * Left abstract, so getVm returns only what the implementing subclass stores in mVm.
     */
    public abstract void setVm(@Nullable com.lib.camera.viewmodel.CameraViewModel Vm);
    @Nullable
    public com.lib.camera.viewmodel.CameraViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the root is added to the given parent. With false, the parent
        // only supplies layout params.
        return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and without parent
        // layout params.
        return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
    }
    public static FragmentCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the camera mapper builds FragmentCameraBindingImpl for this
        // layout id. A wrong tag makes the mapper throw IllegalArgumentException.
        return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
    }
}
