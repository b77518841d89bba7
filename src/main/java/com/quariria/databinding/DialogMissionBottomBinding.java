/*
 * Declares the binding for the dialog_mission_bottom layout, exposing nine views and two
 * variables: a click listener and a MissionViewModel. Subclasses implement the two setters and
 * keep the values in the protected fields that the getters return. The static inflate and bind
 * overloads pass the layout to the data binding library and cast the result to this type. Unless a
 * component is given, they use DataBindingUtil's default component.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public abstract class DialogMissionBottomBinding extends ViewDataBinding {

    // The listener last given to setClickListener; it stays null until one is set.
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    // The view model last given to setViewModel; getViewModel returns it.
    @Bindable
    protected com.quariria.ui.call.mission.viewmodel.MissionViewModel mViewModel;
    @NonNull
  public final android.widget.TextView btnDailyMission;
    @NonNull
  public final android.widget.TextView btnMonthlyMission;
    @NonNull
  public final android.widget.TextView btnNightMission;
    @NonNull
  public final android.widget.TextView btnWeeklyMission;
    @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dailyCompletableBtnContainer;
    @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageMissionBackground;
    @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout missionBtnContainer;
    // The binding only holds this container; its content comes from fragment transactions.
    @NonNull
  public final androidx.fragment.app.FragmentContainerView missionDetailContainer;
    @NonNull
  public final android.widget.ImageView nightMissionImage;

    // Each view argument is stored unchanged in its public field. localFieldCount goes to the base
    // class, which uses it to size its table of observed fields.
    protected DialogMissionBottomBinding(Object bindingComponent, View root,
        int localFieldCount
        , android.widget.TextView btnDailyMission
        , android.widget.TextView btnMonthlyMission
        , android.widget.TextView btnNightMission
        , android.widget.TextView btnWeeklyMission
        , androidx.constraintlayout.widget.ConstraintLayout dailyCompletableBtnContainer
        , com.google.android.material.imageview.ShapeableImageView imageMissionBackground
        , androidx.constraintlayout.widget.ConstraintLayout missionBtnContainer
        , androidx.fragment.app.FragmentContainerView missionDetailContainer
        , android.widget.ImageView nightMissionImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDailyMission = btnDailyMission;
        this.btnMonthlyMission = btnMonthlyMission;
        this.btnNightMission = btnNightMission;
        this.btnWeeklyMission = btnWeeklyMission;
        this.dailyCompletableBtnContainer = dailyCompletableBtnContainer;
        this.imageMissionBackground = imageMissionBackground;
        this.missionBtnContainer = missionBtnContainer;
        this.missionDetailContainer = missionDetailContainer;
        this.nightMissionImage = nightMissionImage;
    }
    // Implementations store the listener and schedule a rebind; null is accepted.
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    // Follows the same contract as setClickListener, for the view model.
    public abstract void setViewModel(@Nullable com.quariria.ui.call.mission.viewmodel.MissionViewModel ViewModel);
    @Nullable
    public com.quariria.ui.call.mission.viewmodel.MissionViewModel getViewModel() {
        return mViewModel;
    }
    // With attachToParent true, the inflated root is added to root immediately; with false, root
    // only supplies layout parameters.
    @NonNull
    public static DialogMissionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMissionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (DialogMissionBottomBinding)inflateInternal(inflater, R.layout.dialog_mission_bottom, root, attachToParent, component);
    }
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    @NonNull
    public static DialogMissionBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMissionBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogMissionBottomBinding)inflateInternal(inflater, R.layout.dialog_mission_bottom, null, false, component);
    }
    // Wraps a view already inflated from dialog_mission_bottom instead of inflating a new one.
    @NonNull
    public static DialogMissionBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    // The cast assumes the view was inflated from this layout.
    @Deprecated
    @NonNull
    public static DialogMissionBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMissionBottomBinding)bind(component, view, R.layout.dialog_mission_bottom);
    }
}
