/*
 * Connects the activity_main layout to its view model. The root holds a content frame and an
 * included splash layout, and its only expression hands viewModel down to that splash binding.
 * setViewModel sets bit 0x2 and asks for a rebind. executeBindings then copies the view model into
 * layoutSplash and runs the splash binding's pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach through to layoutSplash, so the two bindings
 * are dirtied, queried and observed together.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Passes viewModel on to the included splash binding and runs it with this one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root (0), the content frame (1) and the splash included in the root
        // (2).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 contains one include, activity_main_splash, and its binding is placed at
        // slot 2 of the bindings array.
        sIncludes.setIncludes(0,
            new String[] {"activity_main_splash"},
            new int[] {2},
            new int[] {com.quariria.R.layout.activity_main_splash});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 3 entries, views and
        // the included binding, indexed by the slot numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included splash binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.quariria.databinding.ActivityMainSplashBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the container of layoutSplash, so a rebind the splash asks for runs
        // through this binding's executeBindings instead of on its own.
        setContainedBinding(this.layoutSplash);
        // Clears the layout tag that mapBindings used to find the root ConstraintLayout;
        // setRootTag then stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings pushes viewModel into the splash even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone already selects every
                // expression and earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        layoutSplash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still owe work when only the splash was dirtied, so the child's flags
        // are checked too.
        if (layoutSplash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the viewModel id.
        if (20 == variableId) {
            setViewModel((com.quariria.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this layout declares no variable with that id, so
            // nothing was stored.
            return variableSet;
    }

    public void setViewModel(@Nullable com.quariria.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending, such as 0x4 from invalidateAll, until the
            // next executeBindings consumes them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The splash observes LiveData itself, so it needs the same owner to receive updates.
        layoutSplash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSplash((com.quariria.databinding.ActivityMainSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSplash(com.quariria.databinding.ActivityMainSplashBinding LayoutSplash, int fieldId) {
        // fieldId 0 means the included binding as a whole changed. It records bit 0x1 and returns
        // true; any other fieldId is reported as irrelevant.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.main.MainViewModel viewModel = mViewModel;

        // 0x6 = viewModel 0x2 | all 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutSplash.setViewModel(viewModel);
        }
        // Runs the splash's pending bindings right after its view model is set, so the splash
        // shows the new value in this same pass.
        executeBindingsOn(layoutSplash);
    }
    /* flag mapping
        flag 0 (0x1L): layoutSplash
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
