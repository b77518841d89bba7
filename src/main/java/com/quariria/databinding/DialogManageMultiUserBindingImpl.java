/*
 * Binds a ManageMultiUserDialog to the multi-user management layout. It puts one click listener on
 * five buttons, sets the audio and video button visibility, and picks the view the chatting-ban
 * button is constrained below. Nothing in the dialog is observed, so the views change only after
 * setDialog or invalidateAll sets a dirty bit and executeBindings runs. executeBindings reads
 * isMedia first and calls isVideoView only when isMedia is true.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public class DialogManageMultiUserBindingImpl extends DialogManageMultiUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and the divider line have ids but no expressions, so they get slots 6 and 7
        // and can be passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogManageMultiUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root; 1 to 5 are the audio, video, chatting-ban, siren and out
        // buttons; 6 is the title and 7 the line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogManageMultiUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable value is read; this is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.btnAudioControl.setTag(null);
        this.btnChattingBan.setTag(null);
        this.btnOut.setTag(null);
        this.btnSiren.setTag(null);
        this.btnVideoControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and it is the only bit that reaches the
                // chatting-ban visibility call at the end.
                mDirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.ManageMultiUserDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.chat.dialog.ManageMultiUserDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks a new dialog. It refreshes the listeners, media visibility and
            // constraint, but not the chatting-ban visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dialogClickListener = null;
        boolean dialogIsMediaValue = false;
        boolean dialogIsVideoViewValue = false;
        boolean btnVideoControlVisible = false;
        int btnChattingBanConstraintTopToBottom = 0;
        com.quariria.ui.chat.dialog.ManageMultiUserDialog dialog = mDialog;

        // With a null dialog, isMedia stays false, the listener is null and the chatting-ban
        // button is constrained below the line.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialog != null) {
                    // read dialog.isMedia()
                    dialogIsMediaValue = dialog.isMedia();
                }
            // read dialog.getClickListener()
            dialogClickListener = ((dialog) != null) ? dialog.getClickListener() : null;

                // Bit 0x20 is set in the local copy only when isMedia is true, and the next block
                // calls isVideoView only if it is set.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogIsMediaValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read isMedia ? R.id.btn_video_control : R.id.line
                btnChattingBanConstraintTopToBottom = dialogIsMediaValue ? R.id.btn_video_control : R.id.line;
        }
        // Example: isMedia true and isVideoView true make btnVideoControlVisible true. isMedia
        // false leaves it false without calling isVideoView.
        if ((dirtyFlags & 0x20L) != 0) {

                if (dialog != null) {
                    // read dialog.isVideoView()
                    dialogIsVideoViewValue = dialog.isVideoView();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read isMedia ? isVideoView : false
                btnVideoControlVisible = dialogIsMediaValue ? dialogIsVideoViewValue : false;
        }
        // The same listener instance is attached to all five buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnAudioControl, dialogClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnAudioControl, dialogIsMediaValue, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setConstraintTopToBottom(this.btnChattingBan, btnChattingBanConstraintTopToBottom);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnChattingBan, dialogClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnOut, dialogClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnSiren, dialogClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnVideoControl, dialogClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnVideoControl, btnVideoControlVisible, true);
        }
        // Runs only for a full rebind, such as the one the constructor schedules, and not after
        // setDialog alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnChattingBan, null, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
        flag 2 (0x4L): dialog.isMedia() ? R.id.btn_video_control : R.id.line
        flag 3 (0x8L): dialog.isMedia() ? R.id.btn_video_control : R.id.line
        flag 4 (0x10L): dialog.isMedia() ? dialog.isVideoView() : false
        flag 5 (0x20L): dialog.isMedia() ? dialog.isVideoView() : false
    flag mapping end*/
}
