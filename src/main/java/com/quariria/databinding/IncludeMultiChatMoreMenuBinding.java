/*
 * Declares the typed view handles and the bindable variables for the include_multi_chat_more_menu
 * layout, plus static factories that inflate or bind that layout. The four buttons and two plain
 * views are assigned once in the constructor and are final. The view model and the two listeners
 * change only through the abstract setters, which the concrete binding implements to mark its
 * views dirty. Getters return the last value set, or null before any setter has run.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.MultiChatViewModel;
import com.quariria.util.SafeClick;

public abstract class IncludeMultiChatMoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCameraRotate;

  @NonNull
  public final TextView btnGreeting;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final View multiChatMoreMenuFadeInView;

  @NonNull
  public final View tempSpace;

  @Bindable
  protected MultiChatViewModel mViewModel;

  @Bindable
  protected SafeClick.OnSafeClickListener mSafeClickListener;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the concrete
   * binding passes 4.
   */
  protected IncludeMultiChatMoreMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCameraRotate, TextView btnGreeting, TextView btnInvite,
      TextView btnModify, View multiChatMoreMenuFadeInView, View tempSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraRotate = btnCameraRotate;
    this.btnGreeting = btnGreeting;
    this.btnInvite = btnInvite;
    this.btnModify = btnModify;
    this.multiChatMoreMenuFadeInView = multiChatMoreMenuFadeInView;
    this.tempSpace = tempSpace;
  }

  public abstract void setViewModel(@Nullable MultiChatViewModel viewModel);

  @Nullable
  public MultiChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSafeClickListener(
      @Nullable SafeClick.OnSafeClickListener safeClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSafeClickListener() {
    return mSafeClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static IncludeMultiChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMultiChatMoreMenuBinding>inflateInternal(inflater, R.layout.include_multi_chat_more_menu, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied, and the caller must
   * add the returned root view itself.
   */
  @NonNull
  public static IncludeMultiChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMultiChatMoreMenuBinding>inflateInternal(inflater, R.layout.include_multi_chat_more_menu, null, false, component);
  }

  /**
   * view must be the root of an inflated include_multi_chat_more_menu layout; the base method
   * looks up the binding for that layout id.
   */
  public static IncludeMultiChatMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMultiChatMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeMultiChatMoreMenuBinding)bind(component, view, R.layout.include_multi_chat_more_menu);
  }
}
