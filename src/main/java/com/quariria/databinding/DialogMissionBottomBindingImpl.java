/*
 * Binds a mission bottom-sheet layout's views to a MissionViewModel and one shared click listener.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads only the LiveData values they
 * affect, and pushes colors, drawables, visibility, click listeners and an image into the views.
 * Bits 0x1 to 0x80 stand for the eight observed LiveData (local ids 0 to 7), 0x100 for the click
 * listener, 0x200 for the view model and 0x400 for a full invalidate. Higher bits are set only in
 * the local copy during one pass, to record which branch of a boolean was taken.
 */
package com.quariria.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.R;
import com.quariria.ui.adapter.CommonBindingAdapter;
import com.quariria.ui.call.mission.viewmodel.MissionViewModel;

public class DialogMissionBottomBindingImpl extends DialogMissionBottomBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are located by id and stored in slots 10 and 11 of the bindings array;
        // mapBindings fills the other slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_mission_background, 10);
        sViewsWithIds.put(R.id.missionDetailContainer, 11);
    }
    /**
     * These three views are passed to this class but not to the base constructor. Slot 0's
     * background follows isNight, slot 1's visibility follows isNight, and slot 7's visibility
     * follows isDaily || isNight.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout nightMissionBackgroundLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout nightMissionVisibilityLayout;
    @NonNull
    private final android.widget.TextView dailyCompletableLabel;

    /**
     * Maps 12 view slots (indices 0 to 11) from the inflated root and hands the array to the
     * private constructor.
     */
    public DialogMissionBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMissionBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed fields, matching LiveData ids 0 to 7 in
        // onFieldChange. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            );
        // Each mapped view's tag is reset to null once the view has been picked out of the array.
        this.btnDailyMission.setTag(null);
        this.btnMonthlyMission.setTag(null);
        this.btnNightMission.setTag(null);
        this.btnWeeklyMission.setTag(null);
        this.dailyCompletableBtnContainer.setTag(null);
        this.nightMissionBackgroundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.nightMissionBackgroundLayout.setTag(null);
        this.nightMissionVisibilityLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.nightMissionVisibilityLayout.setTag(null);
        this.dailyCompletableLabel = (android.widget.TextView) bindings[7];
        this.dailyCompletableLabel.setTag(null);
        this.missionBtnContainer.setTag(null);
        this.nightMissionImage.setTag(null);
        // invalidateAll runs last, so the first pass recomputes every view after all fields are
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Every mask used in executeBindings (0x6ff, 0x500 and
     * each 0x6xx) contains 0x400, so the next pass re-reads every LiveData and rewrites every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters and the change callbacks use; any set
     * bit counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 and 20 are the same ids passed to notifyPropertyChanged by the two setters. Any other
     * id changes nothing and returns false, so a caller can tell that the variable is not part of
     * this layout. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.mission.viewmodel.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only 0x100, which only the 0x500 block tests. A listener change therefore reassigns
     * the four button listeners without re-reading any LiveData. A null listener is passed through
     * to the adapter unchanged.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks 0x200, which every LiveData read mask (0x601 to 0x680) contains. On the next pass all
     * eight LiveData are fetched from the new model and re-registered. With a null model, every
     * read yields null or false.
     */
    public void setViewModel(@Nullable com.quariria.ui.call.mission.viewmodel.MissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each maps
     * to bit 1 << id; for example, id 3 gives 0x8. An unknown id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMonthMissionBtnVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMonthly((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNight((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNightMissionImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDailyMissionBtnBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDaily((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsWeekly((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNightMissionBtnBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. The helper sets its bit and returns true, so the
     * base class schedules a rebind; any other fieldId is ignored. The seven helpers below follow
     * the same pattern with bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelMonthMissionBtnVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMonthMissionBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMonthly(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMonthly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNight(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMissionImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelNightMissionImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyMissionBtnBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDailyMissionBtnBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDaily(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDaily, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWeekly(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsWeekly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMissionBtnBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNightMissionBtnBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any view work. A change that arrives
     * mid-pass then sets a fresh bit for the next pass instead of being wiped. Example: isWeekly
     * changes, so 0x40 is set; 0x40 & 0x640 is non-zero, so only the weekly button's background
     * and text color are recomputed, and every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so one pass works against a single listener and a
        // single model even if a setter runs concurrently.
        View.OnClickListener clickListener = mClickListener;
        MissionViewModel viewModel = mViewModel;
        // These defaults (null, false, 0) remain when a block is skipped. Each view write below
        // uses the same mask as the block that fills its value, so a skipped default is never
        // written.
        LiveData<Boolean> viewModelMonthMissionBtnVisible = null;
        Boolean viewModelMonthMissionBtnVisibleGetValue = null;
        LiveData<Boolean> viewModelIsMonthly = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMonthlyGetValue = false;
        int viewModelIsMonthlyGetValue_AndroidColorBlackAndroidColorWhite = 0;
        Drawable viewModelIsMonthlyBtnMonthlyMissionDrawableBgFfffffRound30BtnMonthlyMissionDrawableBg00ffffffRound30 = null;
        LiveData<Boolean> viewModelIsNight = null;
        Boolean viewModelIsNightGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue = false;
        int viewModelIsNightBtnNightMissionGblackBtnNightMissionGwhite = 0;
        Drawable viewModelIsNightMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeNightBackgroundMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeBackground = null;
        Drawable viewModelIsNightNightMissionBackgroundDrawableDialogNightMissionBottomBackgroundNightMissionBackgroundDrawableDialogMissionBottomBackground = null;
        LiveData<String> viewModelNightMissionImageUrl = null;
        String viewModelNightMissionImageUrlGetValue = null;
        LiveData<Integer> viewModelDailyMissionBtnBackground = null;
        Integer viewModelDailyMissionBtnBackgroundGetValue = null;
        LiveData<Boolean> viewModelIsDaily = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue = false;
        int viewModelIsDailyBtnDailyMissionColor = 0;
        LiveData<Boolean> viewModelIsWeekly = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWeeklyGetValue = false;
        int viewModelIsWeeklyGetValue_AndroidColorBlackAndroidColorWhite = 0;
        Drawable viewModelIsWeeklyBtnWeeklyMissionDrawableBgFfffffRound30BtnWeeklyMissionDrawableBg00ffffffRound30 = null;
        LiveData<Integer> viewModelNightMissionBtnBackground = null;
        Integer viewModelNightMissionBtnBackgroundGetValue = null;
        Drawable viewModelIsDailyDailyCompletableDailyCompletableBtnContainerDrawableBgFfffffEdgeRound30DailyCompletableBtnContainerDrawableBg00ffffffRound30 = null;

        // 0x6ff is any LiveData bit, the view model or invalidate. A change to the listener alone
        // (0x100) skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.monthMissionBtnVisible
                    viewModelMonthMissionBtnVisible = ((viewModel != null) ? viewModel.getMonthMissionBtnVisible() : null);
                    // Registers this binding on the current LiveData under local id 0, so its
                    // later changes come back through onFieldChange as bit 0x1. A null LiveData
                    // leaves nothing to observe for that id.
                    updateLiveDataRegistration(0, viewModelMonthMissionBtnVisible);
                    viewModelMonthMissionBtnVisibleGetValue = ((viewModelMonthMissionBtnVisible != null) ? viewModelMonthMissionBtnVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.isMonthly
                    viewModelIsMonthly = ((viewModel != null) ? viewModel.isMonthly() : null);
                    updateLiveDataRegistration(1, viewModelIsMonthly);
                    // safeUnbox turns a null Boolean into false. A missing model or an unset value
                    // therefore renders the false branch: the 00ffffff drawable and white text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMonthlyGetValue = ViewDataBinding.safeUnbox((viewModelIsMonthly != null) ? viewModelIsMonthly.getValue() : null);
            if((dirtyFlags & 0x602L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMonthlyGetValue) {
                        // These branch bits go only into the local copy and record which resource
                        // pair was chosen in this pass.
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
                    // Each drawable and color is resolved through the context of the view it is
                    // applied to.
                    viewModelIsMonthlyBtnMonthlyMissionDrawableBgFfffffRound30BtnMonthlyMissionDrawableBg00ffffffRound30 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsMonthlyGetValue) ? (AppCompatResources.getDrawable(btnMonthlyMission.getContext(), R.drawable.bg_ffffff_round_30)) : (AppCompatResources.getDrawable(btnMonthlyMission.getContext(), R.drawable.bg_00ffffff_round_30)));
                    viewModelIsMonthlyGetValue_AndroidColorBlackAndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsMonthlyGetValue) ? (getColorFromResource(btnMonthlyMission, R.color.black)) : (getColorFromResource(btnMonthlyMission, R.color.white)));
            }

            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.isNight
                    viewModelIsNight = ((viewModel != null) ? viewModel.isNight() : null);
                    updateLiveDataRegistration(2, viewModelIsNight);
                    viewModelIsNightGetValue = ((viewModelIsNight != null) ? viewModelIsNight.getValue() : null);
                    // The boxed value is kept as well, because the visibility adapter below
                    // receives it without unboxing.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue = ViewDataBinding.safeUnbox(viewModelIsNightGetValue);
            if((dirtyFlags & 0x604L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
                    // One isNight value selects three resources at once: the night button's text
                    // color, the toggle container's background and the root layout's background.
                    viewModelIsNightBtnNightMissionGblackBtnNightMissionGwhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue) ? (getColorFromResource(btnNightMission, R.color.black)) : (getColorFromResource(btnNightMission, R.color.white)));
                    viewModelIsNightMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeNightBackgroundMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue) ? (AppCompatResources.getDrawable(missionBtnContainer.getContext(), R.drawable.dialog_mission_toggle_type_night_background)) : (AppCompatResources.getDrawable(missionBtnContainer.getContext(), R.drawable.dialog_mission_toggle_type_background)));
                    viewModelIsNightNightMissionBackgroundDrawableDialogNightMissionBottomBackgroundNightMissionBackgroundDrawableDialogMissionBottomBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue) ? (AppCompatResources.getDrawable(nightMissionBackgroundLayout.getContext(), R.drawable.dialog_night_mission_bottom_background)) : (AppCompatResources.getDrawable(nightMissionBackgroundLayout.getContext(), R.drawable.dialog_mission_bottom_background)));
            }

            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.nightMissionImageUrl
                    viewModelNightMissionImageUrl = ((viewModel != null) ? viewModel.getNightMissionImageUrl() : null);
                    updateLiveDataRegistration(3, viewModelNightMissionImageUrl);
                    viewModelNightMissionImageUrlGetValue = ((viewModelNightMissionImageUrl != null) ? viewModelNightMissionImageUrl.getValue() : null);
            }

            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.dailyMissionBtnBackground
                    viewModelDailyMissionBtnBackground = ((viewModel != null) ? viewModel.getDailyMissionBtnBackground() : null);
                    updateLiveDataRegistration(4, viewModelDailyMissionBtnBackground);
                    viewModelDailyMissionBtnBackgroundGetValue = ((viewModelDailyMissionBtnBackground != null) ? viewModelDailyMissionBtnBackground.getValue() : null);
            }

            // The mask includes isNight's bit 0x4 because the completable container depends on
            // isDaily || isNight. The daily button's text color depends on isDaily alone and so
            // uses 0x620.
            if ((dirtyFlags & 0x624L) != 0) {

                    // read viewModel.isDaily
                    viewModelIsDaily = ((viewModel != null) ? viewModel.isDaily() : null);
                    updateLiveDataRegistration(5, viewModelIsDaily);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue = ViewDataBinding.safeUnbox((viewModelIsDaily != null) ? viewModelIsDaily.getValue() : null);
            if((dirtyFlags & 0x620L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x624L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue) {
                        // A false isDaily sets 0x8000, which makes the next block read isNight for
                        // the OR below.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                if ((dirtyFlags & 0x620L) != 0) {
                    viewModelIsDailyBtnDailyMissionColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue) ? (getColorFromResource(btnDailyMission, R.color.black)) : (getColorFromResource(btnDailyMission, R.color.white)));
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.isWeekly
                    viewModelIsWeekly = ((viewModel != null) ? viewModel.isWeekly() : null);
                    updateLiveDataRegistration(6, viewModelIsWeekly);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsWeeklyGetValue = ViewDataBinding.safeUnbox((viewModelIsWeekly != null) ? viewModelIsWeekly.getValue() : null);
            if((dirtyFlags & 0x640L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWeeklyGetValue) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
                    viewModelIsWeeklyBtnWeeklyMissionDrawableBgFfffffRound30BtnWeeklyMissionDrawableBg00ffffffRound30 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsWeeklyGetValue) ? (AppCompatResources.getDrawable(btnWeeklyMission.getContext(), R.drawable.bg_ffffff_round_30)) : (AppCompatResources.getDrawable(btnWeeklyMission.getContext(), R.drawable.bg_00ffffff_round_30)));
                    viewModelIsWeeklyGetValue_AndroidColorBlackAndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsWeeklyGetValue) ? (getColorFromResource(btnWeeklyMission, R.color.black)) : (getColorFromResource(btnWeeklyMission, R.color.white)));
            }

            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.nightMissionBtnBackground
                    viewModelNightMissionBtnBackground = ((viewModel != null) ? viewModel.getNightMissionBtnBackground() : null);
                    updateLiveDataRegistration(7, viewModelNightMissionBtnBackground);
                    viewModelNightMissionBtnBackgroundGetValue = ((viewModelNightMissionBtnBackground != null) ? viewModelNightMissionBtnBackground.getValue() : null);
            }
        }
        // when not daily, isNight decides whether the completable label is shown
        if ((dirtyFlags & 0x8000L) != 0) {
            // This re-read covers passes where the 0x604 block did not run, such as when only
            // isDaily changed (0x20). Without it, the isNight value would stay null, unbox to
            // false, and the OR would ignore the night state.
            if (viewModel != null) {
                viewModelIsNight = viewModel.isNight();
            }
            updateLiveDataRegistration(2, viewModelIsNight);
            if (viewModelIsNight != null) {
                viewModelIsNightGetValue = viewModelIsNight.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue = ViewDataBinding.safeUnbox(viewModelIsNightGetValue);
            // These branch bits are recorded only when an isNight-related bit is already set; they
            // affect nothing outside this pass.
            if((dirtyFlags & 0x604L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // read viewModel.isDaily || viewModel.isNight
        boolean viewModelIsDailyOrIsNight = false;
        if ((dirtyFlags & 0x624L) != 0) {
            // If isDaily is true, the result is true without looking at isNight; otherwise it
            // equals isNight. Example: isDaily false and isNight true give true, so the container
            // gets bg_ffffff_edge_round_30 and the label's visibility call receives true. Both
            // false give bg_00ffffff_round_30 and false.
            viewModelIsDailyOrIsNight = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDailyGetValue ? true : androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightGetValue;
            if (viewModelIsDailyOrIsNight) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            viewModelIsDailyDailyCompletableDailyCompletableBtnContainerDrawableBgFfffffEdgeRound30DailyCompletableBtnContainerDrawableBg00ffffffRound30 = ((viewModelIsDailyOrIsNight) ? (AppCompatResources.getDrawable(dailyCompletableBtnContainer.getContext(), R.drawable.bg_ffffff_edge_round_30)) : (AppCompatResources.getDrawable(dailyCompletableBtnContainer.getContext(), R.drawable.bg_00ffffff_round_30)));
        }
        // 0x500 is a listener change or a full invalidate. All four buttons share one listener, so
        // the listener has to tell them apart by the view it receives.
        if ((dirtyFlags & 0x500L) != 0) {
            CommonBindingAdapter.setOnClickListener(this.btnDailyMission, clickListener);
            CommonBindingAdapter.setOnClickListener(this.btnMonthlyMission, clickListener);
            CommonBindingAdapter.setOnClickListener(this.btnNightMission, clickListener);
            CommonBindingAdapter.setOnClickListener(this.btnWeeklyMission, clickListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The boxed Integer is handed to the adapter as it is, including null when the model
            // or the value is missing.
            CommonBindingAdapter.setBackground(this.btnDailyMission, viewModelDailyMissionBtnBackgroundGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.btnDailyMission.setTextColor(viewModelIsDailyBtnDailyMissionColor);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapter.setBackground(this.btnMonthlyMission, viewModelIsMonthlyBtnMonthlyMissionDrawableBgFfffffRound30BtnMonthlyMissionDrawableBg00ffffffRound30);
            this.btnMonthlyMission.setTextColor(viewModelIsMonthlyGetValue_AndroidColorBlackAndroidColorWhite);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // A single Boolean drives the visibility of both the monthly button and the night
            // button.
            CommonBindingAdapter.setVisibility(this.btnMonthlyMission, viewModelMonthMissionBtnVisibleGetValue, true);
            CommonBindingAdapter.setVisibility(this.btnNightMission, viewModelMonthMissionBtnVisibleGetValue, true);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            CommonBindingAdapter.setBackground(this.btnNightMission, viewModelNightMissionBtnBackgroundGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.btnNightMission.setTextColor(viewModelIsNightBtnNightMissionGblackBtnNightMissionGwhite);
            ViewBindingAdapter.setBackground(this.nightMissionBackgroundLayout, viewModelIsNightNightMissionBackgroundDrawableDialogNightMissionBottomBackgroundNightMissionBackgroundDrawableDialogMissionBottomBackground);
            // The boxed isNight value is passed here, so a null value reaches the adapter as null
            // rather than false.
            CommonBindingAdapter.setVisibility(this.nightMissionVisibilityLayout, viewModelIsNightGetValue, true);
            ViewBindingAdapter.setBackground(this.missionBtnContainer, viewModelIsNightMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeNightBackgroundMissionBtnContainerBackgroundDrawableDialogMissionToggleTypeBackground);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindingAdapter.setBackground(this.btnWeeklyMission, viewModelIsWeeklyBtnWeeklyMissionDrawableBgFfffffRound30BtnWeeklyMissionDrawableBg00ffffffRound30);
            this.btnWeeklyMission.setTextColor(viewModelIsWeeklyGetValue_AndroidColorBlackAndroidColorWhite);
        }
        if ((dirtyFlags & 0x624L) != 0) {
            ViewBindingAdapter.setBackground(this.dailyCompletableBtnContainer, viewModelIsDailyDailyCompletableDailyCompletableBtnContainerDrawableBgFfffffEdgeRound30DailyCompletableBtnContainerDrawableBg00ffffffRound30);
            CommonBindingAdapter.setVisibility(this.dailyCompletableLabel, viewModelIsDailyOrIsNight, true);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The image URL is passed as read, null included, with two null trailing arguments.
            CommonBindingAdapter.setImage(this.nightMissionImage, viewModelNightMissionImageUrlGetValue, null, null);
        }
    }
    /**
     * Guarded by this. The all-ones start value is replaced by 0x400 in the constructor's
     * invalidateAll before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
