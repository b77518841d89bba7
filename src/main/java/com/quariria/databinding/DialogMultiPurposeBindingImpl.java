/*
 * Drives the multi-purpose dialog's views from a MultiPurposeDialog using a dirty-bit mask and
 * deferred rebinds. Four observed LiveData Boolean flags decide which buttons and message views
 * are visible, each owning a bit (0x1 pair buttons, 0x2 single button, 0x4 bordered text, 0x8 gray
 * message); 0x10 marks a new dialog and 0x20 a full refresh. Button texts, colors, the shared
 * click listener and the messages are plain getter reads, so they are re-applied only when the
 * dialog is set again or everything is invalidated. executeBindings consumes the mask and updates
 * only the views whose bits are set.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.MultiPurposeDialog;

public class DialogMultiPurposeBindingImpl extends DialogMultiPurposeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content container and the plain View at slots 7 and 8 have no expressions and are found
     * by id; slots 0 to 6 are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_content, 7);
        sViewsWithIds.put(R.id.line_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMultiPurposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8; slot 0 is the root ConstraintLayout kept as
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMultiPurposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once the views are located; setRootTag marks the root so the
        // binding can be found from it later.
        this.btnCenter.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBlack.setTag(null);
        this.textGray.setTag(null);
        this.textHaveBorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with the single full-refresh bit 0x20, which each
                // mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches the id setDialog sends through notifyPropertyChanged; any other id returns
        // false with nothing changed.
        if (5 == variableId) {
            setDialog((MultiPurposeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable MultiPurposeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 alone makes executeBindings re-read all plain getters and re-register all
            // four LiveData flags from the new dialog.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 pair, 1 single, 2 bordered
        // text, 3 gray message.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsPairVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogIsSingleVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogIsBoxTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogIsGrayMessageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsPairVisible(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        // Only field id 0, the whole-value change LiveData reports, sets a bit and asks for a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsSingleVisible(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsBoxTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsGrayMessageVisible(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets changes that arrive during the pass
            // set new bits for a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dialogOnClickListener = null;
        android.text.SpannableStringBuilder dialogSpannableStringBuilderGetBoldMessage = null;
        java.lang.String dialogMessage = null;
        java.lang.Boolean dialogIsPairVisibleGetValue = null;
        int dialogCenterBtnTextColorResGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsPairVisible = null;
        com.quariria.ui.dialog.MultiPurposeDialog dialog = mDialog;
        int dialogRightBtnRes = 0;
        java.lang.Integer dialogCenterBtnTextColorRes = null;
        int dialogCenterBtnRes = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsGrayMessageVisible = null;
        android.text.SpannableStringBuilder dialogSpannableStringBuilderGetGrayBoldMessage = null;
        java.lang.Integer dialogRightBtnTextColorRes = null;
        java.lang.Integer dialogLeftBtnTextColorRes = null;
        java.lang.String dialogGrayMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsSingleVisible = null;
        int dialogBtnTextColorResGetValue = 0;
        int dialogBtnRes = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBoxTextVisible = null;
        java.lang.Boolean dialogIsGrayMessageVisibleGetValue = null;
        java.lang.Boolean dialogIsBoxTextVisibleGetValue = null;
        java.lang.Boolean dialogIsSingleVisibleGetValue = null;
        int dialogRightBtnTextColorResGetValue = 0;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is 0x1 | 0x10 | 0x20: the pair flag is re-read when its LiveData emits,
            // the dialog changes, or everything is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (dialog != null) {
                        // read dialog.isPairVisible()
                        dialogIsPairVisible = dialog.isPairVisible();
                    }
                    // Registering slot 0 observes the new LiveData and detaches from the previous
                    // one; null only detaches.
                    updateLiveDataRegistration(0, dialogIsPairVisible);


                    // The Boolean stays boxed and may be null, from a missing dialog, LiveData or
                    // value, and is passed that way to the visibility adapter.
                    if (dialogIsPairVisible != null) {
                        // read dialog.isPairVisible().getValue()
                        dialogIsPairVisibleGetValue = dialogIsPairVisible.getValue();
                    }
            }
            // Same pattern for the single-button flag in slot 1, under mask 0x32 (0x2 | 0x10 |
            // 0x20).
            if ((dirtyFlags & 0x32L) != 0) {


                    if (dialog != null) {
                        // read dialog.isSingleVisible()
                        dialogIsSingleVisible = dialog.isSingleVisible();
                    }
                    updateLiveDataRegistration(1, dialogIsSingleVisible);


                    if (dialogIsSingleVisible != null) {
                        // read dialog.isSingleVisible().getValue()
                        dialogIsSingleVisibleGetValue = dialogIsSingleVisible.getValue();
                    }
            }
            // Mask 0x30 means only a new dialog or a full refresh re-reads these getters. Example:
            // if getMessage would now return something else but only isGrayMessageVisible emitted,
            // the mask is 0x8; 0x8 & 0x30 is 0, so textBlack and the buttons keep their old values
            // until setDialog or invalidateAll runs.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (dialog != null) {
                        // read dialog.getGrayMessage()
                        dialogGrayMessage = dialog.getGrayMessage();
                        // read dialog.getCenterBtnRes()
                        dialogCenterBtnRes = dialog.getCenterBtnRes();
                        // read dialog.getOnClickListener()
                        dialogOnClickListener = dialog.getOnClickListener();
                        // read dialog.getSpannableStringBuilder2()
                        dialogSpannableStringBuilderGetBoldMessage = dialog.getSpannableStringBuilder2();
                        // read dialog.getMessage()
                        dialogMessage = dialog.getMessage();
                        // read dialog.getCenterBtnTextColorRes()
                        dialogCenterBtnTextColorRes = dialog.getCenterBtnTextColorRes();
                        // read dialog.getRightBtnTextColorRes()
                        dialogRightBtnTextColorRes = dialog.getRightBtnTextColorRes();
                        // read dialog.getRightBtnRes()
                        dialogRightBtnRes = dialog.getRightBtnRes();
                        // read dialog.getLeftBtnRes()
                        dialogBtnRes = dialog.getLeftBtnRes();
                        // read dialog.getLeftBtnTextColorRes()
                        dialogLeftBtnTextColorRes = dialog.getLeftBtnTextColorRes();
                        // read dialog.getSpannableStringBuilder()
                        dialogSpannableStringBuilderGetGrayBoldMessage = dialog.getSpannableStringBuilder();
                    }


                    // read safeUnbox(dialog.getCenterBtnTextColorRes())
                    dialogCenterBtnTextColorResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogCenterBtnTextColorRes);
                    // read safeUnbox(dialog.getRightBtnTextColorRes())
                    dialogRightBtnTextColorResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogRightBtnTextColorRes);
                    // read safeUnbox(dialog.getLeftBtnTextColorRes())
                    dialogBtnTextColorResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogLeftBtnTextColorRes);
            }
            // Same pattern for the bordered-text flag in slot 2, under mask 0x34 (0x4 | 0x10 |
            // 0x20).
            if ((dirtyFlags & 0x34L) != 0) {


                    if (dialog != null) {
                        // read dialog.isBoxTextVisible()
                        dialogIsBoxTextVisible = dialog.isBoxTextVisible();
                    }
                    updateLiveDataRegistration(2, dialogIsBoxTextVisible);


                    if (dialogIsBoxTextVisible != null) {
                        // read dialog.isBoxTextVisible().getValue()
                        dialogIsBoxTextVisibleGetValue = dialogIsBoxTextVisible.getValue();
                    }
            }
            // Same pattern for the gray-message flag in slot 3, under mask 0x38 (0x8 | 0x10 |
            // 0x20).
            if ((dirtyFlags & 0x38L) != 0) {


                    if (dialog != null) {
                        // read dialog.isGrayMessageVisible()
                        dialogIsGrayMessageVisible = dialog.isGrayMessageVisible();
                    }
                    updateLiveDataRegistration(3, dialogIsGrayMessageVisible);


                    if (dialogIsGrayMessageVisible != null) {
                        // read dialog.isGrayMessageVisible().getValue()
                        dialogIsGrayMessageVisibleGetValue = dialogIsGrayMessageVisible.getValue();
                    }
            }
        }
        // Button labels go to TextView.setText(int), which treats the values from the dialog's
        // button getters as string resource ids.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnCenter.setText(dialogCenterBtnRes);
            // The color getters return Integer; safeUnbox turns a null into 0 before the value
            // reaches setTextColor.
            this.btnCenter.setTextColor(dialogCenterBtnTextColorResGetValue);
            // One listener from the dialog is attached to all three buttons; it receives the
            // clicked view, which is how it can tell them apart.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCenter, dialogOnClickListener);
            this.btnLeft.setText(dialogBtnRes);
            this.btnLeft.setTextColor(dialogBtnTextColorResGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnLeft, dialogOnClickListener);
            this.btnRight.setText(dialogRightBtnRes);
            this.btnRight.setTextColor(dialogRightBtnTextColorResGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnRight, dialogOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBlack, dialogMessage);
            // The spannable adapter runs on textBlack after the plain message is set, so it acts
            // last on that view; the other builder, from getSpannableStringBuilder2, goes to
            // textHaveBorder.
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textBlack, dialogSpannableStringBuilderGetGrayBoldMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGray, dialogGrayMessage);
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textHaveBorder, dialogSpannableStringBuilderGetBoldMessage);
        }
        // Each visibility update runs under its own mask so a single flag change touches only its
        // views: 0x32 for btnCenter, 0x31 for the left and right pair, 0x38 for textGray, 0x34 for
        // textHaveBorder.
        if ((dirtyFlags & 0x32L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnCenter, dialogIsSingleVisibleGetValue, true);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnLeft, dialogIsPairVisibleGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnRight, dialogIsPairVisibleGetValue, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textGray, dialogIsGrayMessageVisibleGetValue, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textHaveBorder, dialogIsBoxTextVisibleGetValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
