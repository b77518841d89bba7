/*
 * Declares the typed view handles and the dialog variable for the request-package dialog layout.
 * It also provides static entry points that inflate that layout or attach to a view already
 * inflated from it. Both inflate paths funnel into the four-argument inflate, which passes
 * R.layout.dialog_request_package to inflateInternal. Both bind paths end in the two-argument
 * bind, and the overloads without a component supply DataBindingUtil.getDefaultComponent().
 * Subclasses must implement setDialog, because the dirty bits that trigger a rebind live in the
 * subclass.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.RequestPackageDialog;

public abstract class DialogRequestPackageBinding extends ViewDataBinding {
	@NonNull
	public final TextView btnClose;
	@NonNull
	public final TextView btnPurchaseJewel;
	@NonNull
	public final TextView btnPurchasePackage;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView tvContent;
	@NonNull
	public final TextView tvTitle;
	/**
	 * The shown subclass writes this field in setDialog, which also schedules a rebind. getDialog
	 * returns it as is, possibly null.
	 */
	@Bindable
	protected RequestPackageDialog mDialog;

	protected DialogRequestPackageBinding(Object bindingComponent, View root, int localFieldCount
		, TextView btnClose
		, TextView btnPurchaseJewel
		, TextView btnPurchasePackage
		, View divider
		, TextView tvContent
		, TextView tvTitle
	) {
		// The parent constructor runs first; the view handles are then set once here and, being
		// final, stay fixed for the binding's life.
		super(bindingComponent, root, localFieldCount);
		this.btnClose = btnClose;
		this.btnPurchaseJewel = btnPurchaseJewel;
		this.btnPurchasePackage = btnPurchasePackage;
		this.divider = divider;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}
	public abstract void setDialog(@Nullable RequestPackageDialog Dialog);
	@Nullable
	public RequestPackageDialog getDialog() {
		return mDialog;
	}
	@NonNull
	public static DialogRequestPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogRequestPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (DialogRequestPackageBinding)inflateInternal(inflater, R.layout.dialog_request_package, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DialogRequestPackageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogRequestPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes a null parent and false, so the returned root view is not attached to any
		// container and the caller must add it.
		return inflate(inflater, null, false, bindingComponent);
	}
	@NonNull
	public static DialogRequestPackageBinding bind(@NonNull View root) {
		return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogRequestPackageBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		return (DialogRequestPackageBinding)bind(bindingComponent, root, R.layout.dialog_request_package);
	}
}
