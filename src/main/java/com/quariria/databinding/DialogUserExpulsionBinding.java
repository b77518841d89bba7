/*
 * Exposes the views and dialog variable of the user-expulsion dialog layout. These are a confirm
 * button, a warning image, two dividers, a reason container and three text views. The static
 * inflate overloads chain down to inflateInternal with R.layout.dialog_user_expulsion, and the
 * bind overloads go to the library bind with the same layout id. The variants without a component
 * use DataBindingUtil.getDefaultComponent(). Setting the dialog is abstract here and done by the
 * subclass, which also triggers the rebind that fills the texts.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.UserExpulsionDialog;

public abstract class DialogUserExpulsionBinding extends ViewDataBinding {
	@NonNull
	public final TextView buttonConfirm;
	@NonNull
	public final ConstraintLayout containerExpulsionReason;
	@NonNull
	public final View divider;
	@NonNull
	public final View divider2;
	@NonNull
	public final ImageView imageWarning;
	@NonNull
	public final TextView textExpulsion;
	@NonNull
	public final TextView textExpulsionReason;
	@NonNull
	public final TextView textExpulsionReasonTitle;
	/**
	 * Supplies the message, reason, reason title and click listener applied on each rebind. It may
	 * be null, in which case those views receive null values.
	 */
	@Bindable
	protected UserExpulsionDialog mDialog;

	protected DialogUserExpulsionBinding(Object bindingComponent, View root, int localFieldCount
		, TextView buttonConfirm
		, ConstraintLayout containerExpulsionReason
		, View divider
		, View divider2
		, ImageView imageWarning
		, TextView textExpulsion
		, TextView textExpulsionReason
		, TextView textExpulsionReasonTitle
	) {
		super(bindingComponent, root, localFieldCount);
		this.buttonConfirm = buttonConfirm;
		this.containerExpulsionReason = containerExpulsionReason;
		this.divider = divider;
		this.divider2 = divider2;
		this.imageWarning = imageWarning;
		this.textExpulsion = textExpulsion;
		this.textExpulsionReason = textExpulsionReason;
		this.textExpulsionReasonTitle = textExpulsionReasonTitle;
	}
	/**
	 * Declared here so callers can work with this type alone; the implementation stores the dialog
	 * and schedules a rebind.
	 */
	public abstract void setDialog(@Nullable UserExpulsionDialog Dialog);
	@Nullable
	public UserExpulsionDialog getDialog() {
		return mDialog;
	}
	@NonNull
	public static DialogUserExpulsionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUserExpulsionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (DialogUserExpulsionBinding)inflateInternal(inflater, R.layout.dialog_user_expulsion, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DialogUserExpulsionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUserExpulsionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and attachToRoot false, so the caller adds the returned root
		// view to a window or container itself.
		return inflate(inflater, null, false, bindingComponent);
	}
	@NonNull
	public static DialogUserExpulsionBinding bind(@NonNull View root) {
		return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUserExpulsionBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		return (DialogUserExpulsionBinding)bind(bindingComponent, root, R.layout.dialog_user_expulsion);
	}
}
