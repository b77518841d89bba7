/*
 * Binds a booster dialog layout to two variables: a click listener, and a dialog object whose
 * seven LiveData values drive colours, visibility, text and animation. Setters and LiveData
 * callbacks only set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and then reads and applies
 * only the groups whose bits are set. Each LiveData has a fixed slot from 0 to 6, shared by
 * updateLiveDataRegistration and onFieldChange, and its own dirty bit from the flag mapping at the
 * end. The constructor maps the inflated views, clears their tags and calls invalidateAll, so the
 * first pass applies every group.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.BR;
import com.quariria.R;

/**
 * Concrete binding for the dialog layout. The superclass holds most view fields and the
 * mClickListener and mDialog variables. This class adds the root view, two untyped views from
 * slots 2 and 4, and the dirty-bit state that decides what each binding pass touches.
 */
public class DialogNewRankingBoosterDialogBindingImpl extends DialogNewRankingBoosterDialogBinding  {

    /**
     * Null because mapBindings gets no included layouts to expand for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 26 to 40 in the bindings array, so mapBindings can place views
     * that it finds by id rather than by binding tag. None of these slots is written to in
     * executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id maps to its own slot. A duplicate slot would make two views compete for one
        // array entry, and one of them would reach the superclass constructor in the wrong place.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_booster_status_header, 26);
        sViewsWithIds.put(R.id.container_booster_remain_time, 27);
        sViewsWithIds.put(R.id.container_current_score, 28);
        sViewsWithIds.put(R.id.text_current_score_title, 29);
        sViewsWithIds.put(R.id.container_booster_information_content, 30);
        sViewsWithIds.put(R.id.text_booster_information_bold, 31);
        sViewsWithIds.put(R.id.text_booster_information_normal, 32);
        sViewsWithIds.put(R.id.rectangle, 33);
        sViewsWithIds.put(R.id.ranking_detail_status_title, 34);
        sViewsWithIds.put(R.id.grid_ranking_section_status, 35);
        sViewsWithIds.put(R.id.section_call_time, 36);
        sViewsWithIds.put(R.id.call_time_column_1, 37);
        sViewsWithIds.put(R.id.call_time_column_2, 38);
        sViewsWithIds.put(R.id.call_time_column_3, 39);
        sViewsWithIds.put(R.id.call_time_column_4, 40);
    }

    /**
     * Second dirty word. It starts with all bits set and is zeroed by invalidateAll and by each
     * executeBindings pass. hasPendingBindings reports pending work if either word is nonzero.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Slot 0 of the bindings array. It is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 view. Its visibility follows the unboxed isBoosterSection value in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Slot 4 view. Its visibility follows the negated isBoosterSection value, the opposite of
     * mboundView2.
     */
    @NonNull
    private final android.view.View mboundView4;

    /**
     * mapBindings walks the view tree under root and fills an Object array of 41 entries, slots 0
     * to 40. Tagged views fill slots 0 to 25, and the ids listed in sViewsWithIds fill slots 26 to
     * 40.
     */
    public DialogNewRankingBoosterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same static sIncludes and sViewsWithIds are shared by every instance, so their
        // contents must not change after class initialisation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in that constructor's
     * parameter order. A slot out of order would throw ClassCastException or attach the wrong view
     * to a field. The 7 passed to super is the number of LiveData slots, matching cases 0 to 6 in
     * onFieldChange.
     */
    private DialogNewRankingBoosterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.gridlayout.widget.GridLayout) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings located these views through their binding tags. Once each view is held in a
        // field, the tag is cleared.
        this.btnBoosterInformation.setTag(null);
        this.btnBoosterSection.setTag(null);
        this.btnCloseLayer.setTag(null);
        this.btnScoreSection.setTag(null);
        this.btnUseBooster.setTag(null);
        this.containerBoosterStatus.setTag(null);
        this.containerBoosterStatusStatus.setTag(null);
        this.containerRankingStatus.setTag(null);
        this.imageBoosterOff.setTag(null);
        this.lottieBoosterOn.setTag(null);
        // The root and slots 2 and 4 have no superclass fields, so they are cast and stored here
        // before their tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.sectionBasicScore.setTag(null);
        this.sectionBasicScore1.setTag(null);
        this.sectionBasicScore2.setTag(null);
        this.sectionBasicScore3.setTag(null);
        this.sectionBasicScore4.setTag(null);
        this.sectionBasicScore5.setTag(null);
        this.sectionBasicScore6.setTag(null);
        this.sectionBasicScore7.setTag(null);
        this.sectionBasicScore8.setTag(null);
        this.sectionBoosterScore.setTag(null);
        this.textBoosterRemainTime.setTag(null);
        this.textCurrentScore.setTag(null);
        this.textRetentionBooster.setTag(null);
        // Associates this binding with its root view, so the binding can be found later from that
        // view.
        setRootTag(root);
        // Must run after every field is assigned, because the pass it schedules touches all bound
        // views. It also replaces the all-ones initial values of both dirty words.
        invalidateAll();
    }

    /**
     * Forces a full rebind: the next executeBindings rereads every LiveData and reapplies every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x200 rather than OR-ing it is enough, because 0x200 lies inside every
            // group mask tested in executeBindings (0x37f, 0x280 and 0x301 to 0x340). Any pending
            // narrower bits are therefore covered.
            mDirtyFlags = 0x200L;
            mDirtyFlags_1 = 0x0L;
        }
        // Only schedules a pass. The views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are read under the same lock that setters and callbacks use to write them, so
        // a concurrent update is not half seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 and 5 are the same ids the two setters pass to notifyPropertyChanged. Any other id
     * returns false and changes nothing. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.NewRankingBoosterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, then sets bit 0x80. Only the 0x280 block in executeBindings tests that
     * bit, so only the five button listeners are reapplied. No LiveData is reread.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Written outside the lock. executeBindings copies the field into a local once per pass,
        // so every button in one pass receives the same listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100, which every LiveData group mask (0x301 to 0x340) contains. The next pass
     * fetches all seven LiveData from the new dialog and re-registers each slot. Example:
     * dirtyFlags 0x100 passes 0x37f and every group test, but 0x100 & 0x280 is 0, so the click
     * listeners are left as they are.
     */
    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.NewRankingBoosterDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Setting a null dialog follows the same path. The pass then registers null in every
            // slot and renders all values as null or false.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The superclass calls this with the slot a LiveData was registered under. Each case casts to
     * the type registered in that slot by executeBindings. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsRankingBoosterOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogRemainBoosterCount((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeDialogIsBasicScoreRowActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogIsBoosterScoreRowActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDialogIsBoosterSection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDialogRankingScore((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogRemainBoosterTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. Only a whole-object change (BR._all) sets bit 0x1 and returns true, which tells the
     * superclass the change needs a rebind. Other field ids return false and leave the flags
     * unchanged.
     */
    private boolean onChangeDialogIsRankingBoosterOn(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog_isRankingBoosterOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Bit 0x2 is tested only by the 0x302 read group and by the textRetentionBooster
     * write, so a count change touches that one view.
     */
    private boolean onChangeDialogRemainBoosterCount(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Dialog_remainBoosterCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Bit 0x4 selects the 0x304 groups, which restyle sectionBasicScore and
     * sectionBasicScore1 through sectionBasicScore4.
     */
    private boolean onChangeDialogIsBasicScoreRowActive(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog_isBasicScoreRowActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Bit 0x8 selects the 0x308 groups, which restyle sectionBasicScore5 through
     * sectionBasicScore8 and sectionBoosterScore.
     */
    private boolean onChangeDialogIsBoosterScoreRowActive(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog_isBoosterScoreRowActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. Bit 0x10 selects the 0x310 groups: section button colours, the use-button constraint
     * and four visibility toggles.
     */
    private boolean onChangeDialogIsBoosterSection(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog_isBoosterSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. Bit 0x20 only leads to textCurrentScore being set again.
     */
    private boolean onChangeDialogRankingScore(androidx.lifecycle.LiveData<java.lang.String> Dialog_rankingScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. Bit 0x40 only leads to textBoosterRemainTime being set again.
     */
    private boolean onChangeDialogRemainBoosterTime(androidx.lifecycle.LiveData<java.lang.String> Dialog_remainBoosterTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each group whose mask matches the snapshot reads its LiveData and
     * computes values. Then each view update block with a matching mask writes those values.
     * Compute and write blocks use identical masks, so a block never writes a default it did not
     * compute.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero and is overwritten inside the lock below.
        long dirtyFlags = 0;
        // Takes the snapshot and clears both words in one locked step. A callback arriving
        // mid-pass sets fresh bits for the next pass instead of being wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // When dialog is null, no LiveData is fetched. Each slot is then registered as null and
        // every value falls back to null or false.
        com.quariria.ui.call.video.dialog.NewRankingBoosterDialog dialog = mDialog;
        // These defaults only reach views when their group runs, because each write block repeats
        // its group's mask.
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsRankingBoosterOn = null;
        java.lang.Boolean dialogIsRankingBoosterOnGetValue = null;
        boolean dialogIsRankingBoosterOnUnboxed = false;
        boolean notDialogIsRankingBoosterOn = false;
        android.graphics.drawable.Drawable textBoosterRemainTimeBackground = null;
        android.graphics.drawable.Drawable containerBoosterStatusStatusBackground = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogRemainBoosterCount = null;
        android.text.SpannableStringBuilder dialogRemainBoosterCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBasicScoreRowActive = null;
        java.lang.Boolean dialogIsBasicScoreRowActiveGetValue = null;
        boolean dialogIsBasicScoreRowActiveUnboxed = false;
        int sectionBasicScoreBackgroundColor = 0;
        int sectionBasicScoreTextColor = 0;
        int sectionBasicScore1BackgroundColor = 0;
        int sectionBasicScore1TextColor = 0;
        int sectionBasicScore2BackgroundColor = 0;
        int sectionBasicScore2TextColor = 0;
        int sectionBasicScore3BackgroundColor = 0;
        int sectionBasicScore3TextColor = 0;
        int sectionBasicScore4BackgroundColor = 0;
        int sectionBasicScore4TextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBoosterScoreRowActive = null;
        java.lang.Boolean dialogIsBoosterScoreRowActiveGetValue = null;
        boolean dialogIsBoosterScoreRowActiveUnboxed = false;
        int sectionBasicScore5BackgroundColor = 0;
        int sectionBasicScore5TextColor = 0;
        int sectionBasicScore6BackgroundColor = 0;
        int sectionBasicScore6TextColor = 0;
        int sectionBasicScore7BackgroundColor = 0;
        int sectionBasicScore7TextColor = 0;
        int sectionBasicScore8BackgroundColor = 0;
        int sectionBasicScore8TextColor = 0;
        int sectionBoosterScoreBackgroundColor = 0;
        int sectionBoosterScoreTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBoosterSection = null;
        java.lang.Boolean dialogIsBoosterSectionGetValue = null;
        boolean dialogIsBoosterSectionUnboxed = false;
        boolean notDialogIsBoosterSection = false;
        int btnUseBoosterTopToBottomId = 0;
        int btnScoreSectionTextColor = 0;
        int btnBoosterSectionTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> dialogRankingScore = null;
        java.lang.String dialogRankingScoreGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogRemainBoosterTime = null;
        java.lang.String dialogRemainBoosterTimeGetValue = null;

        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200, that is, every input except the click
        // listener. Example: a snapshot of 0x80 gives 0x80 & 0x37f = 0, so no dialog data is read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 is the isRankingBoosterOn bit plus the dialog and invalidate-all bits.
            // Example: a change only in slot 4 gives 0x10 & 0x301 = 0, so this group is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (dialog != null) {
                        // read dialog.isRankingBoosterOn
                        dialogIsRankingBoosterOn = dialog.isRankingBoosterOn();
                    }
                    // Points slot 0 at the LiveData just fetched and replaces any earlier
                    // registration there. After a dialog swap, the old LiveData no longer triggers
                    // onFieldChange.
                    updateLiveDataRegistration(0, dialogIsRankingBoosterOn);


                    if (dialogIsRankingBoosterOn != null) {
                        // read dialog.isRankingBoosterOn.getValue()
                        dialogIsRankingBoosterOnGetValue = dialogIsRankingBoosterOn.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A missing dialog, or a LiveData
                    // with no value yet, therefore renders the booster-off drawables.
                    dialogIsRankingBoosterOnUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsRankingBoosterOnGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(dialogIsRankingBoosterOnUnboxed) {
                        // These bits are set only in the local snapshot to mark which branch was
                        // taken. All of them lie above the masks tested later, so they do not
                        // change which blocks run.
                        dirtyFlags |= 0x2000000L | 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L | 0x10000000000L;
                    }
                }
                    // Drawables are resolved through each target view's own context, using
                    // AppCompatResources.
                    textBoosterRemainTimeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(textBoosterRemainTime.getContext(), dialogIsRankingBoosterOnUnboxed ? R.drawable.dialog_booster_on_remain_count_background : R.drawable.dialog_booster_off_remain_count_background);
                    notDialogIsRankingBoosterOn = !dialogIsRankingBoosterOnUnboxed;
                    // True selects the first drawable named and false the second. Both the
                    // background and the off-image visibility below are derived from the one
                    // unboxed value.
                    containerBoosterStatusStatusBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerBoosterStatusStatus.getContext(), dialogIsRankingBoosterOnUnboxed ? R.drawable.dialog_booster_off_status_background : R.drawable.dialog_booster_status_background);
            }
            // 0x302 is the remainBoosterCount bit plus 0x100 and 0x200. Only the raw value is
            // kept; it is not unboxed or transformed.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (dialog != null) {
                        // read dialog.remainBoosterCount
                        dialogRemainBoosterCount = dialog.getRemainBoosterCount();
                    }
                    // Slot 1 registration. It must match case 1 in onFieldChange, which casts to
                    // LiveData of SpannableStringBuilder.
                    updateLiveDataRegistration(1, dialogRemainBoosterCount);


                    if (dialogRemainBoosterCount != null) {
                        // read dialog.remainBoosterCount.getValue()
                        dialogRemainBoosterCountGetValue = dialogRemainBoosterCount.getValue();
                    }
            }
            // 0x304 is the isBasicScoreRowActive bit plus 0x100 and 0x200.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (dialog != null) {
                        // read dialog.isBasicScoreRowActive
                        dialogIsBasicScoreRowActive = dialog.isBasicScoreRowActive();
                    }
                    updateLiveDataRegistration(2, dialogIsBasicScoreRowActive);


                    if (dialogIsBasicScoreRowActive != null) {
                        // read dialog.isBasicScoreRowActive.getValue()
                        dialogIsBasicScoreRowActiveGetValue = dialogIsBasicScoreRowActive.getValue();
                    }


                    // A null value counts as inactive, so the cells take black text on a white
                    // background.
                    dialogIsBasicScoreRowActiveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsBasicScoreRowActiveGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(dialogIsBasicScoreRowActiveUnboxed) {
                        dirtyFlags |= 0x2000L | 0x80000L | 0x200000L | 0x20000000L | 0x800000000L | 0x200000000000L | 0x800000000000L | 0x8000000000000L | 0x20000000000000L | 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x40000L | 0x100000L | 0x10000000L | 0x400000000L | 0x100000000000L | 0x400000000000L | 0x4000000000000L | 0x10000000000000L | 0x1000000000000000L;
                    }
                }
                    // Each of the five basic cells gets a text and background colour from the same
                    // unboxed flag. True gives accent text on the active-booster colour; false
                    // gives black on white. Each colour is resolved against its own view.
                    sectionBasicScore3TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore3, dialogIsBasicScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore1BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore1, dialogIsBasicScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScoreBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore, dialogIsBasicScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore4TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore4, dialogIsBasicScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore2BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore2, dialogIsBasicScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore3BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore3, dialogIsBasicScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore1TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore1, dialogIsBasicScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScoreTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore, dialogIsBasicScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore4BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore4, dialogIsBasicScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore2TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore2, dialogIsBasicScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
            }
            // 0x308 is the isBoosterScoreRowActive bit plus 0x100 and 0x200. It drives five more
            // cells with the same colour pair as the basic row.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (dialog != null) {
                        // read dialog.isBoosterScoreRowActive
                        dialogIsBoosterScoreRowActive = dialog.isBoosterScoreRowActive();
                    }
                    updateLiveDataRegistration(3, dialogIsBoosterScoreRowActive);


                    if (dialogIsBoosterScoreRowActive != null) {
                        // read dialog.isBoosterScoreRowActive.getValue()
                        dialogIsBoosterScoreRowActiveGetValue = dialogIsBoosterScoreRowActive.getValue();
                    }


                    // A null value counts as inactive, just as in the basic row.
                    dialogIsBoosterScoreRowActiveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsBoosterScoreRowActiveGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(dialogIsBoosterScoreRowActiveUnboxed) {
                        dirtyFlags |= 0x800L | 0x8000L | 0x800000L | 0x8000000L | 0x80000000L | 0x200000000L | 0x2000000000L | 0x80000000000L | 0x200000000000000L | 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x4000L | 0x400000L | 0x4000000L | 0x40000000L | 0x100000000L | 0x1000000000L | 0x40000000000L | 0x100000000000000L | 0x400000000000000L;
                    }
                }
                    // These colours are computed in a scattered order, but each one is stored in
                    // the variable named after its view, and the write block below pairs them by
                    // name.
                    sectionBasicScore8TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore8, dialogIsBoosterScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore8BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore8, dialogIsBoosterScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore5BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore5, dialogIsBoosterScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore7TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore7, dialogIsBoosterScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBoosterScoreBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBoosterScore, dialogIsBoosterScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBoosterScoreTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBoosterScore, dialogIsBoosterScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore6BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore6, dialogIsBoosterScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore6TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore6, dialogIsBoosterScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
                    sectionBasicScore7BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore7, dialogIsBoosterScoreRowActiveUnboxed ? R.color.color_ranking_score_active_booster : R.color.white);
                    sectionBasicScore5TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(sectionBasicScore5, dialogIsBoosterScoreRowActiveUnboxed ? R.color.multi_chat_push_accent_color : R.color.black);
            }
            // 0x310 is the isBoosterSection bit plus 0x100 and 0x200. It controls both section
            // buttons, the use-button anchor and four visibility toggles.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (dialog != null) {
                        // read dialog.isBoosterSection
                        dialogIsBoosterSection = dialog.isBoosterSection();
                    }
                    updateLiveDataRegistration(4, dialogIsBoosterSection);


                    if (dialogIsBoosterSection != null) {
                        // read dialog.isBoosterSection.getValue()
                        dialogIsBoosterSectionGetValue = dialogIsBoosterSection.getValue();
                    }


                    // A null value counts as false, which selects the score side: the ranking
                    // container is anchored and the score button is coloured as active.
                    dialogIsBoosterSectionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsBoosterSectionGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(dialogIsBoosterSectionUnboxed) {
                        dirtyFlags |= 0x20000L | 0x8000000000L | 0x2000000000000L | 0x80000000000000L | 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L | 0x4000000000L | 0x1000000000000L | 0x40000000000000L | 0x4000000000000000L;
                    }
                }
                    // The two section buttons take opposite colours. Example: when
                    // isBoosterSection is true, btnBoosterSection gets
                    // dialog_permission_contract_title and btnScoreSection gets the inactive
                    // colour. When it is false, the colours swap.
                    btnScoreSectionTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnScoreSection, !dialogIsBoosterSectionUnboxed ? R.color.dialog_permission_contract_title : R.color.dialog_ranking_booster_section_inactive_color);
                    // The negation drives the ranking-side views, so the two sides always receive
                    // opposite values.
                    notDialogIsBoosterSection = !dialogIsBoosterSectionUnboxed;
                    // the use button sits below whichever status container is shown
                    btnUseBoosterTopToBottomId = dialogIsBoosterSectionUnboxed ? R.id.container_booster_status : R.id.container_ranking_status;
                    btnBoosterSectionTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnBoosterSection, dialogIsBoosterSectionUnboxed ? R.color.dialog_permission_contract_title : R.color.dialog_ranking_booster_section_inactive_color);
            }
            // 0x320 is the rankingScore bit plus 0x100 and 0x200. The string is passed through
            // unchanged, and null when the dialog or value is missing.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (dialog != null) {
                        // read dialog.rankingScore
                        dialogRankingScore = dialog.getRankingScore();
                    }
                    updateLiveDataRegistration(5, dialogRankingScore);


                    if (dialogRankingScore != null) {
                        // read dialog.rankingScore.getValue()
                        dialogRankingScoreGetValue = dialogRankingScore.getValue();
                    }
            }
            // 0x340 is the remainBoosterTime bit plus 0x100 and 0x200. The string is passed
            // through unchanged.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (dialog != null) {
                        // read dialog.remainBoosterTime
                        dialogRemainBoosterTime = dialog.getRemainBoosterTime();
                    }
                    updateLiveDataRegistration(6, dialogRemainBoosterTime);


                    if (dialogRemainBoosterTime != null) {
                        // read dialog.remainBoosterTime.getValue()
                        dialogRemainBoosterTimeGetValue = dialogRemainBoosterTime.getValue();
                    }
            }
        }
        // 0x280 is the clickListener bit plus invalidate all. All five buttons share one listener,
        // so that listener has to tell the buttons apart by the view it receives.
        if ((dirtyFlags & 0x280L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBoosterInformation, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBoosterSection, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCloseLayer, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnScoreSection, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnUseBooster, clickListener);
        }
        // containerBoosterStatus and mboundView2 follow isBoosterSection, while
        // containerRankingStatus and mboundView4 follow its negation. containerBoosterStatus
        // receives the raw Boolean, which may be null, while mboundView2 receives the unboxed
        // value.
        if ((dirtyFlags & 0x310L) != 0) {

            this.btnBoosterSection.setTextColor(btnBoosterSectionTextColor);
            this.btnScoreSection.setTextColor(btnScoreSectionTextColor);
            // Re-anchors the use button's top to the bottom of the container chosen in the compute
            // phase, so it must run together with the visibility changes in this block.
            com.quariria.ui.adapter.CommonBindingAdapter.setConstraintTopToBottom(this.btnUseBooster, btnUseBoosterTopToBottomId);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerBoosterStatus, dialogIsBoosterSectionGetValue, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerRankingStatus, notDialogIsBoosterSection, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView2, dialogIsBoosterSectionUnboxed, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView4, notDialogIsBoosterSection, null);
        }
        // The off image and the animation take opposite values. The animation view receives the
        // raw Boolean both to start playing and for its visibility, while the image receives the
        // unboxed negation.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerBoosterStatusStatus, containerBoosterStatusStatusBackground);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageBoosterOff, notDialogIsRankingBoosterOn, true);
            this.lottieBoosterOn.setPlayLottieAnimation(dialogIsRankingBoosterOnGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.lottieBoosterOn, dialogIsRankingBoosterOnGetValue, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textBoosterRemainTime, textBoosterRemainTimeBackground);
        }
        // For each cell, the background, text style and text colour are set together. The style
        // receives the raw Boolean, while the colours come from the unboxed value.
        if ((dirtyFlags & 0x304L) != 0) {

            this.sectionBasicScore.setBackgroundColor(sectionBasicScoreBackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore.setTextColor(sectionBasicScoreTextColor);
            this.sectionBasicScore1.setBackgroundColor(sectionBasicScore1BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore1, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore1.setTextColor(sectionBasicScore1TextColor);
            this.sectionBasicScore2.setBackgroundColor(sectionBasicScore2BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore2, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore2.setTextColor(sectionBasicScore2TextColor);
            this.sectionBasicScore3.setBackgroundColor(sectionBasicScore3BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore3, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore3.setTextColor(sectionBasicScore3TextColor);
            this.sectionBasicScore4.setBackgroundColor(sectionBasicScore4BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore4, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore4.setTextColor(sectionBasicScore4TextColor);
        }
        // These updates cover the same five cells as the 0x308 compute group, and every write
        // reuses that group's single flag.
        if ((dirtyFlags & 0x308L) != 0) {

            this.sectionBasicScore5.setBackgroundColor(sectionBasicScore5BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore5, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore5.setTextColor(sectionBasicScore5TextColor);
            this.sectionBasicScore6.setBackgroundColor(sectionBasicScore6BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore6, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore6.setTextColor(sectionBasicScore6TextColor);
            this.sectionBasicScore7.setBackgroundColor(sectionBasicScore7BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore7, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore7.setTextColor(sectionBasicScore7TextColor);
            this.sectionBasicScore8.setBackgroundColor(sectionBasicScore8BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore8, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore8.setTextColor(sectionBasicScore8TextColor);
            this.sectionBoosterScore.setBackgroundColor(sectionBoosterScoreBackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBoosterScore, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBoosterScore.setTextColor(sectionBoosterScoreTextColor);
        }
        // A null string from a missing dialog or value is passed straight to the text adapter.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBoosterRemainTime, dialogRemainBoosterTimeGetValue);
        }
        // Shows the rankingScore string as read, with no formatting in this class.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCurrentScore, dialogRankingScoreGetValue);
        }
        // Hands the SpannableStringBuilder to the project adapter, so any spans it carries reach
        // textRetentionBooster.
        if ((dirtyFlags & 0x302L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textRetentionBooster, dialogRemainBoosterCountGetValue);
        }
    }
    /**
     * Main dirty word; its bits follow the mapping below. The all-ones initial value applies only
     * until the constructor's invalidateAll replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isRankingBoosterOn
        flag 1 (0x2L): dialog.remainBoosterCount
        flag 2 (0x4L): dialog.isBasicScoreRowActive
        flag 3 (0x8L): dialog.isBoosterScoreRowActive
        flag 4 (0x10L): dialog.isBoosterSection
        flag 5 (0x20L): dialog.rankingScore
        flag 6 (0x40L): dialog.remainBoosterTime
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): dialog
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
