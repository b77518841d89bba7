/*
 * Binds the recommended-user dialog layout to a VideoTokRecommendUserDialog, giving the close
 * button and the video request button the same click listener from the dialog. The constructor
 * resolves the inflated views into a 16-slot array, hands them to the superclass and queues a
 * first bind. setDialog stores a new dialog and queues another bind. Both paths set bits in
 * mDirtyFlags under a lock on this, and executeBindings takes and clears those bits before it
 * reads the dialog.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogVideoTokRecommendUserBindingImpl extends DialogVideoTokRecommendUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed, so
        // mapBindings fills them from the views' layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommendTitleText, 3);
        sViewsWithIds.put(R.id.recommendedUserImage, 4);
        sViewsWithIds.put(R.id.userInfoContainer, 5);
        sViewsWithIds.put(R.id.recommendedUserInfo, 6);
        sViewsWithIds.put(R.id.recommendedUserLocation, 7);
        sViewsWithIds.put(R.id.recommendedUserContent, 8);
        sViewsWithIds.put(R.id.fuegoUserInfoContainer, 9);
        sViewsWithIds.put(R.id.textUserNickname, 10);
        sViewsWithIds.put(R.id.textUserSexAge, 11);
        sViewsWithIds.put(R.id.textUserLocation, 12);
        sViewsWithIds.put(R.id.fuegoRecommendedUserContent, 13);
        sViewsWithIds.put(R.id.requestCallLottie, 14);
        sViewsWithIds.put(R.id.remainCount, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVideoTokRecommendUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15, one past the highest index in sViewsWithIds; a smaller
        // size would leave views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogVideoTokRecommendUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags that mapBindings matched on the tag-found views once they are held in
        // fields.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.requestVideoTokButton.setTag(null);
        setRootTag(root);
        // Queues the first bind, so both buttons get a listener pass (null until a dialog is set)
        // even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x2 alone passes the 0x3 test in
                // executeBindings, since 0x2 & 0x3 = 2.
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
        // 5 is the only id this binding accepts, the same id setDialog reports; any other id
        // stores nothing and returns false.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed; ORing keeps any pending 0x2 from invalidateAll.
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
            // Copying and zeroing the flags inside the lock means a setDialog arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog dialog = mDialog;
        // field com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog.onClickListener
        android.view.View.OnClickListener dialogOnClickListener = null;
        // Either flag bit leads to the same work; with a null dialog the listener stays null and
        // null is passed for both buttons.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialog != null) {
                    // read com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                }


                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.closeButton, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.requestVideoTokButton, dialogOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
