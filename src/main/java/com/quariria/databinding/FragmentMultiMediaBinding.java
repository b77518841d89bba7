/*
 * Typed handle on the multi-media layout: a GridLayout for the video area, and a full-screen part
 * with its own container, border, frame, close-zoom image, mute and voice images, index text,
 * badge and user info. It binds one MultiMediaViewModel, a plain click listener and a double-click
 * listener through abstract setters; the getters read each value back from its protected field.
 * Instances come from the static inflate and bind factories, which resolve
 * R.layout.fragment_multi_media the same way the chat-room binding resolves its layout.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.quariria.R;
import com.quariria.ui.multivideo.MultiMediaViewModel;
import com.quariria.util.OnDoubleClickListener;

public abstract class FragmentMultiMediaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerFullScreen;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final ImageView imageCloseZoom;

  @NonNull
  public final ImageView imageMultiMediaUserFrameFullScreen;

  @NonNull
  public final ImageView imageMuteState;

  @NonNull
  public final ImageView imageVoiceActive;

  @NonNull
  public final GridLayout layoutVideoGrid;

  @NonNull
  public final ConstraintLayout multiVideoFullScreenBorder;

  @NonNull
  public final FrameLayout multiVideoFullScreenView;

  @NonNull
  public final TextView multiVideoIndex;

  @NonNull
  public final ImageView multiVideoUserBadge;

  @NonNull
  public final TextView multiVideoUserInfo;

  @Bindable
  protected MultiMediaViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Kept apart from mClickListener, so single taps and double taps can go to different handler
   * objects.
   */
  @Bindable
  protected OnDoubleClickListener mDoubleClickListener;

  /**
   * Same contract as the chat-room constructor: the superclass arguments come first, then the id'd
   * views in a fixed order that the field assignments mirror.
   */
  protected FragmentMultiMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerFullScreen, View gradientBottom, ImageView imageCloseZoom,
      ImageView imageMultiMediaUserFrameFullScreen, ImageView imageMuteState,
      ImageView imageVoiceActive, GridLayout layoutVideoGrid,
      ConstraintLayout multiVideoFullScreenBorder, FrameLayout multiVideoFullScreenView,
      TextView multiVideoIndex, ImageView multiVideoUserBadge, TextView multiVideoUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFullScreen = containerFullScreen;
    this.gradientBottom = gradientBottom;
    this.imageCloseZoom = imageCloseZoom;
    this.imageMultiMediaUserFrameFullScreen = imageMultiMediaUserFrameFullScreen;
    this.imageMuteState = imageMuteState;
    this.imageVoiceActive = imageVoiceActive;
    this.layoutVideoGrid = layoutVideoGrid;
    this.multiVideoFullScreenBorder = multiVideoFullScreenBorder;
    this.multiVideoFullScreenView = multiVideoFullScreenView;
    this.multiVideoIndex = multiVideoIndex;
    this.multiVideoUserBadge = multiVideoUserBadge;
    this.multiVideoUserInfo = multiVideoUserInfo;
  }

  /**
   * Abstract; getViewModel returns only what the implementation has stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable MultiMediaViewModel viewModel);

  @Nullable
  public MultiMediaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDoubleClickListener(
      @Nullable OnDoubleClickListener doubleClickListener);

  @Nullable
  public OnDoubleClickListener getDoubleClickListener() {
    return mDoubleClickListener;
  }

  /**
   * Uses the default component, which may be null, and inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_multi_media through DataBindingUtil. The root and
    // attachToRoot arguments have the usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentMultiMediaBinding>inflateInternal(inflater, R.layout.fragment_multi_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiMediaBinding>inflateInternal(inflater, R.layout.fragment_multi_media, null, false, component);
  }

  public static FragmentMultiMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_multi_media. The cast narrows the superclass's
    // ViewDataBinding result.
    return (FragmentMultiMediaBinding)bind(component, view, R.layout.fragment_multi_media);
  }
}
