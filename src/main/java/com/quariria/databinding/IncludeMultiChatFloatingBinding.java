/*
 * Declares the abstract binding for the include_multi_chat_floating layout: it holds final
 * references to its five views, two bindable variables (a click listener and a
 * MultiChatItemViewModel), and static factories. The inflate overloads pass the layout id to
 * inflateInternal, and bind wraps an already inflated view; overloads without a component pass
 * DataBindingUtil's default component. The variable setters are abstract, while the getters return
 * the protected fields.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quariria.R;
import com.quariria.ui.widget.DraggableConstraintView;
import com.quariria.util.SafeClick;

public abstract class IncludeMultiChatFloatingBinding extends ViewDataBinding {
    @NonNull
    public final DraggableConstraintView containerUiFloating;
    @NonNull
    public final ImageView imageChatOut;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView textChattingFloating;
    @NonNull
    public final TextView textNicknameFloating;
    @Bindable
    protected SafeClick.OnSafeClickListener mClickListener;
    @Bindable
    protected com.quariria.multichat.MultiChatItemViewModel mChatItemViewModel;
    /**
     * _localFieldCount is passed straight to the base class and sets how many observer slots it
     * keeps; each view argument is stored in its matching final field.
     */
    protected IncludeMultiChatFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DraggableConstraintView containerUiFloating, ImageView imageChatOut, LottieAnimationView lottieView,
        TextView textChattingFloating, TextView textNicknameFloating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerUiFloating = containerUiFloating;
        this.imageChatOut = imageChatOut;
        this.lottieView = lottieView;
        this.textChattingFloating = textChattingFloating;
        this.textNicknameFloating = textNicknameFloating;
    }
    /**
     * Abstract, so a subclass decides how a new listener is stored and applied.
     */
    public abstract void setClickListener(@Nullable SafeClick.OnSafeClickListener clickListener);
    @Nullable
    public SafeClick.OnSafeClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * Abstract like setClickListener; getChatItemViewModel returns whatever the subclass last
     * stored in mChatItemViewModel.
     */
    public abstract void setChatItemViewModel(@Nullable com.quariria.multichat.MultiChatItemViewModel chatItemViewModel);
    @Nullable
    public com.quariria.multichat.MultiChatItemViewModel getChatItemViewModel() {
        return mChatItemViewModel;
    }
    @NonNull
    public static IncludeMultiChatFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers who do not need one can skip the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeMultiChatFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which layout is inflated; root and attachToRoot decide where the
        // new view is attached.
        return ViewDataBinding.<IncludeMultiChatFloatingBinding>inflateInternal(inflater, R.layout.include_multi_chat_floating, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeMultiChatFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeMultiChatFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and without attaching, so the caller must add the view to a
        // parent.
        return ViewDataBinding.<IncludeMultiChatFloatingBinding>inflateInternal(inflater, R.layout.include_multi_chat_floating, null, false, component);
    }
    public static IncludeMultiChatFloatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeMultiChatFloatingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view, and the result
        // is cast to this type.
        return (IncludeMultiChatFloatingBinding)bind(component, view, R.layout.include_multi_chat_floating);
    }
}
