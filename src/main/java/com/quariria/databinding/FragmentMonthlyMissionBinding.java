/*
 * Abstract base for the binding of the fragment_monthly_mission layout. It holds the layout's
 * views as public final fields that the constructor sets once, and two @Bindable variables whose
 * setters a subclass implements while the getters here only return the stored field. The static
 * inflate and bind factories route to ViewDataBinding.inflateInternal or bind, always with
 * R.layout.fragment_monthly_mission. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.mission.viewmodel.MissionViewModel;
import com.quariria.ui.widget.CallMissionItemView;

public abstract class FragmentMonthlyMissionBinding extends ViewDataBinding {

    @NonNull
    public final CallMissionItemView crystalMissionContainer;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final View line;

    @NonNull
    public final ConstraintLayout missionContainer;

    @NonNull
    public final ConstraintLayout rewardCompleteContainer;

    @NonNull
    public final ConstraintLayout rewardContainer;

    @NonNull
    public final ConstraintLayout rewardTextContainer;

    @NonNull
    public final CallMissionItemView timeMissionContainer;

    @NonNull
    public final TextView tvBonusMissionRewardDesc;

    @NonNull
    public final TextView tvBonusMissionRewardValue;

    @NonNull
    public final TextView tvResetMissionDesc;

    @NonNull
    public final TextView tvReward;

    @Bindable
    protected MissionViewModel mViewModel;

    @Bindable
    protected CallMissionItemView mMissionItemView;

    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding, and the view arguments are
     * supplied by a subclass in this exact order.
     */
    protected FragmentMonthlyMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CallMissionItemView crystalMissionContainer
        , ImageView ivReward
        , View line
        , ConstraintLayout missionContainer
        , ConstraintLayout rewardCompleteContainer
        , ConstraintLayout rewardContainer
        , ConstraintLayout rewardTextContainer
        , CallMissionItemView timeMissionContainer
        , TextView tvBonusMissionRewardDesc
        , TextView tvBonusMissionRewardValue
        , TextView tvResetMissionDesc
        , TextView tvReward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crystalMissionContainer = crystalMissionContainer;
        this.ivReward = ivReward;
        this.line = line;
        this.missionContainer = missionContainer;
        this.rewardCompleteContainer = rewardCompleteContainer;
        this.rewardContainer = rewardContainer;
        this.rewardTextContainer = rewardTextContainer;
        this.timeMissionContainer = timeMissionContainer;
        this.tvBonusMissionRewardDesc = tvBonusMissionRewardDesc;
        this.tvBonusMissionRewardValue = tvBonusMissionRewardValue;
        this.tvResetMissionDesc = tvResetMissionDesc;
        this.tvReward = tvReward;
    }

    /**
     * Implemented by a subclass so that setting the model can mark bindings dirty. getViewModel
     * only reads the field and triggers nothing.
     */
    public abstract void setViewModel(@Nullable MissionViewModel viewModel);

    @Nullable
    public MissionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same pattern as setViewModel: the subclass decides what changes when the item view is set.
     */
    public abstract void setMissionItemView(@Nullable CallMissionItemView missionItemView);

    @Nullable
    public CallMissionItemView getMissionItemView() {
        return mMissionItemView;
    }

    @NonNull
    public static FragmentMonthlyMissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthlyMissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and returns its binding. attachToRoot decides whether the
        // new view is added to root.
        return ViewDataBinding.<FragmentMonthlyMissionBinding>inflateInternal(inflater, R.layout.fragment_monthly_mission, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMonthlyMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthlyMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is not attached and no parent
        // supplies layout params for its root element.
        return ViewDataBinding.<FragmentMonthlyMissionBinding>inflateInternal(inflater, R.layout.fragment_monthly_mission, null, false, component);
    }

    public static FragmentMonthlyMissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMonthlyMissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from fragment_monthly_mission.
        return (FragmentMonthlyMissionBinding)bind(component, view, R.layout.fragment_monthly_mission);
    }
}
