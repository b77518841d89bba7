/*
 * Holds the typed views and dialog variable for the urgent video-tok user dialog layout. These
 * cover two buttons, a radio group, a reason input inside its container and three text views.
 * Static inflate and bind methods resolve R.layout.dialog_urgent_video_tok_user and cast the
 * result to this type. The shorter overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take a component. The concrete subclass supplies setDialog
 * and the rebinding logic.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog;

public abstract class DialogUrgentVideoTokUserBinding extends ViewDataBinding {
	@NonNull
	public final TextView btnCancel;
	@NonNull
	public final TextView btnUrgent;
	@NonNull
	public final ConstraintLayout containerInputUrgentReason;
	@NonNull
	public final EditText editTextInputUrgentReason;
	@NonNull
	public final RadioGroup radioGroup;
	@NonNull
	public final TextView textUrgentSubTitle;
	@NonNull
	public final TextView textUrgentTargetUser;
	@NonNull
	public final TextView textUrgentTitle;
	/**
	 * Nullable. getDialog hands it back unchanged, and the subclass reads it on each rebind to
	 * fetch the radio and click listeners.
	 */
	@Bindable
	protected UrgentVideoTokUserDialog mDialog;

	protected DialogUrgentVideoTokUserBinding(Object bindingComponent, View root, int localFieldCount
		, TextView btnCancel
		, TextView btnUrgent
		, ConstraintLayout containerInputUrgentReason
		, EditText editTextInputUrgentReason
		, RadioGroup radioGroup
		, TextView textUrgentSubTitle
		, TextView textUrgentTargetUser
		, TextView textUrgentTitle
	) {
		// localFieldCount is the number of observable fields the parent tracks; the shown subclass
		// passes 0.
		super(bindingComponent, root, localFieldCount);
		this.btnCancel = btnCancel;
		this.btnUrgent = btnUrgent;
		this.containerInputUrgentReason = containerInputUrgentReason;
		this.editTextInputUrgentReason = editTextInputUrgentReason;
		this.radioGroup = radioGroup;
		this.textUrgentSubTitle = textUrgentSubTitle;
		this.textUrgentTargetUser = textUrgentTargetUser;
		this.textUrgentTitle = textUrgentTitle;
	}
	public abstract void setDialog(@Nullable UrgentVideoTokUserDialog Dialog);
	@Nullable
	public UrgentVideoTokUserDialog getDialog() {
		return mDialog;
	}
	@NonNull
	public static DialogUrgentVideoTokUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUrgentVideoTokUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// inflateInternal inflates the layout and returns its binding; attachToRoot decides
		// whether the new view is added to root.
		return (DialogUrgentVideoTokUserBinding)inflateInternal(inflater, R.layout.dialog_urgent_video_tok_user, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DialogUrgentVideoTokUserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUrgentVideoTokUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return inflate(inflater, null, false, bindingComponent);
	}
	@NonNull
	public static DialogUrgentVideoTokUserBinding bind(@NonNull View root) {
		return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static DialogUrgentVideoTokUserBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
		// Looks up the binding for an existing view inflated from this layout, using the given
		// component, and casts it to this type.
		return (DialogUrgentVideoTokUserBinding)bind(bindingComponent, root, R.layout.dialog_urgent_video_tok_user);
	}
}
