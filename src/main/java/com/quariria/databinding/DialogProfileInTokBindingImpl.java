/*
 * Implements the binding for the dialog_profile_in_tok layout: it locates the views, stores the
 * dialog, and copies the dialog's state into the views when a rebind runs. A long bit field of
 * dirty flags records what changed. setDialog and invalidateAll set bits and request a rebind, and
 * onFieldChange sets bits when either of the two observed LiveData values changes. executeBindings
 * takes and clears the bits, then updates only the views whose inputs are marked. From the dialog
 * it reads the photo list for the RecyclerView, a flag that sets a start margin on the rank image,
 * and one click listener shared by three buttons.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.BR;
import com.quariria.R;
import com.quariria.util.SafeClick;

public class DialogProfileInTokBindingImpl extends DialogProfileInTokBinding {

    /**
     * No included layouts, so sIncludes stays null. sViewsWithIds maps view ids to slots 6 to 30
     * of the bindings array. Slots 0 to 5 are absent from the map; they are the root and the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_heart, 6);
        sViewsWithIds.put(R.id.image_heart, 7);
        sViewsWithIds.put(R.id.text_heart, 8);
        sViewsWithIds.put(R.id.container_sex, 9);
        sViewsWithIds.put(R.id.image_sex, 10);
        sViewsWithIds.put(R.id.text_sex, 11);
        sViewsWithIds.put(R.id.text_nickname, 12);
        sViewsWithIds.put(R.id.container_distance, 13);
        sViewsWithIds.put(R.id.image_distance, 14);
        sViewsWithIds.put(R.id.container_distance_detail, 15);
        sViewsWithIds.put(R.id.image_text_distance, 16);
        sViewsWithIds.put(R.id.divider_distance, 17);
        sViewsWithIds.put(R.id.text_distance, 18);
        sViewsWithIds.put(R.id.container_location, 19);
        sViewsWithIds.put(R.id.text_location1, 20);
        sViewsWithIds.put(R.id.image_bullet_arrow, 21);
        sViewsWithIds.put(R.id.text_location2, 22);
        sViewsWithIds.put(R.id.text_title_intro, 23);
        sViewsWithIds.put(R.id.text_intro, 24);
        sViewsWithIds.put(R.id.container_gallery, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.image_show_all, 27);
        sViewsWithIds.put(R.id.text_show_all, 28);
        sViewsWithIds.put(R.id.text_photo_list_count, 29);
        sViewsWithIds.put(R.id.image_profile, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProfileInTokBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 31 covers slots 0 to 30; mapBindings fills each slot with the matching view
        // found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DialogProfileInTokBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching registration slots 0 and 1 in
        // executeBindings. Each bindings slot must be cast to the type of the superclass parameter
        // in the same position: for example, slot 4 is the RecyclerView and slot 1 the bookmark
        // ImageView.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the views located by tag rather than by id, slots 0 to 5, once they
        // have been found.
        this.btnBookmark.setTag(null);
        this.btnDefaultImage.setTag(null);
        this.btnShowAll.setTag(null);
        this.imageRanking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Each of the three masks in executeBindings includes
                // it, so every view update runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for later rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set only by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the dialog's variable id, the same id setDialog passes to notifyPropertyChanged,
        // and 4 is the click listener's. Passing the wrong type throws ClassCastException at the
        // cast.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.ProfileInTokDialog) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.ProfileInTokDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 is in every mask of executeBindings, so a new dialog rereads the photo list,
            // the rank flag and the click listener.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about property 5 before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field, so the buttons keep the listener taken from the
        // dialog.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the photo list and 1
        // for the rank flag. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogPhotoList((androidx.lifecycle.LiveData<java.util.List<com.quariria.data.model.ProfilePhotoDetailData>>) object, fieldId);
            case 1 :
                return onChangeDialogIsRankImageExist((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogPhotoList(androidx.lifecycle.LiveData<java.util.List<com.quariria.data.model.ProfilePhotoDetailData>> DialogPhotoList, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty; returning true lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsRankImageExist(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsRankImageExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views
        // update then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.quariria.data.model.ProfilePhotoDetailData> dialogPhotoListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.quariria.data.model.ProfilePhotoDetailData>> dialogPhotoList = null;
        java.lang.Boolean dialogIsRankImageExistGetValue = null;
        int imageRankingVISIBLEImageRankingGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsRankImageExist = null;
        SafeClick.OnSafeClickListener clickListener = null;
        com.quariria.ui.call.video.dialog.ProfileInTokDialog dialog = mDialog;
        boolean dialogIsRankImageExistBoolean = false;

        // 0x15 is 0x10 | 0x4 | 0x1: a full invalidation, a new dialog or a changed photo list. A
        // LiveData change alone sets only 0x1, so just this block and the list update run.
        if ((dirtyFlags & 0x15L) != 0) {



                if (dialog != null) {
                    // read dialog.getPhotoList()
                    dialogPhotoList = dialog.getPhotoList();
                }
                // Registering slot 0 on each pass moves the observer to the current dialog's
                // LiveData. With a null dialog, null is passed and slot 0 observes nothing.
                updateLiveDataRegistration(0, dialogPhotoList);


                if (dialogPhotoList != null) {
                    // read dialog.getPhotoList().getValue()
                    dialogPhotoListGetValue = dialogPhotoList.getValue();
                }
        }
        // 0x16 is 0x10 | 0x4 | 0x2, the mask for the rank flag and the margin it drives.
        if ((dirtyFlags & 0x16L) != 0) {



                if (dialog != null) {
                    // read dialog.isRankImageExist()
                    dialogIsRankImageExist = dialog.isRankImageExist();
                }
                updateLiveDataRegistration(1, dialogIsRankImageExist);


                // safeUnbox, a few lines below, turns a null value, null LiveData or null dialog
                // into false.
                if (dialogIsRankImageExist != null) {
                    // read dialog.isRankImageExist().getValue()
                    dialogIsRankImageExistGetValue = dialogIsRankImageExist.getValue();
                }


                // read safeUnbox(dialog.isRankImageExist().getValue())
                dialogIsRankImageExistBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsRankImageExistGetValue);
            if((dirtyFlags & 0x16L) != 0) {
                if(dialogIsRankImageExistBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read dialog.isRankImageExist().getValue() ? 30 : 0
                imageRankingVISIBLEImageRankingGONE = ((dialogIsRankImageExistBoolean) ? (30) : (0));
        }
        // 0x14 is 0x10 | 0x4, so the click listener is reread only on a full invalidation or a new
        // dialog, never on a LiveData change.
        if ((dirtyFlags & 0x14L) != 0) {



                if (dialog != null) {
                    // read dialog.getOnSafeClickListener()
                    clickListener = dialog.getOnSafeClickListener();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three buttons share one SafeClick.OnSafeClickListener; with a null dialog, null
            // is passed to each.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnBookmark, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnDefaultImage, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnShowAll, clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: a rank value of true gives 30, while false, null or no dialog gives 0.
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginStart(this.imageRanking, imageRankingVISIBLEImageRankingGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null dialog, null LiveData or unset value all pass null as the list.
            com.quariria.ui.adapter.ListBindingAdapter.setList(this.viewPager, dialogPhotoListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.photoList
        flag 1 (0x2L): dialog.isRankImageExist
        flag 2 (0x4L): dialog
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(dialog.isRankImageExist.getValue()) ? 30 : 0
        flag 6 (0x40L): safeUnbox(dialog.isRankImageExist.getValue()) ? 30 : 0
    flag mapping end*/
}
