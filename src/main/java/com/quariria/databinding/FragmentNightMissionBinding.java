/*
 * Declares the night-mission layout's view fields and its MissionViewModel variable, and supplies
 * static factories that inflate or bind R.layout.fragment_night_mission through ViewDataBinding,
 * leaving setViewModel to FragmentNightMissionBindingImpl.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.mission.viewmodel.MissionViewModel;

public abstract class FragmentNightMissionBinding extends ViewDataBinding {

    // variables
    @Bindable
    @Nullable
    protected MissionViewModel mViewModel;

    @NonNull
    public final ConstraintLayout missionContainer;
    @NonNull
    public final View missionProgressbar;
    @NonNull
    public final LinearLayout missionProgressbarDetailContainer;
    @NonNull
    public final TextView rewardTitle;
    @NonNull
    public final TextView tvReward;


    /**
     * Receives views already located by the subclass. _localFieldCount is the number of observable
     * slots the subclass tracks, and it is passed straight to ViewDataBinding.
     */
    protected FragmentNightMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout missionContainer, View missionProgressbar, LinearLayout missionProgressbarDetailContainer, TextView rewardTitle, TextView tvReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.missionContainer = missionContainer;
        this.missionProgressbar = missionProgressbar;
        this.missionProgressbarDetailContainer = missionProgressbarDetailContainer;
        this.rewardTitle = rewardTitle;
        this.tvReward = tvReward;
    }
    /**
     * The implementation stores the view model and schedules a rebind; getViewModel returns the
     * stored field, which stays null until it is set.
     */
    public abstract void setViewModel(@Nullable MissionViewModel viewModel);
    @Nullable
    public MissionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNightMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
    */
    @Deprecated
    @NonNull
    public static FragmentNightMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as this class; the
        // component may be null.
        return ViewDataBinding.<FragmentNightMissionBinding>inflateInternal(inflater, R.layout.fragment_night_mission, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNightMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #inflate(LayoutInflater)}
    */
    @Deprecated
    @NonNull
    public static FragmentNightMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root element's layout params are
        // not resolved against any parent.
        return ViewDataBinding.<FragmentNightMissionBinding>inflateInternal(inflater, R.layout.fragment_night_mission, null, false, component);
    }

    @NonNull
    public static FragmentNightMissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use {@link #bind(View)}.
    */
    @Deprecated
    @NonNull
    public static FragmentNightMissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id tells ViewDataBinding which binding
        // class to create for it.
        return (FragmentNightMissionBinding)bind(component, view, R.layout.fragment_night_mission);
    }
}
