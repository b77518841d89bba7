/*
 * Connects a web-view view model's LiveData properties to a layout holding a web view, a container
 * whose visibility is toggled, and a text view that gets a click listener. Each of the seven
 * LiveData properties owns one bit in mDirtyFlags; bit 0x80 stands for the view model itself and
 * 0x100 for a full refresh. A property change sets its bit and a rebind is requested.
 * executeBindings then takes and clears the flags under the lock, re-reads only the properties
 * whose masks match, re-registers their observers, and pushes the values through the binding
 * adapters. Until setViewmodel is called, every adapter receives null.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.BR;
import com.quariria.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_network_title, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentWebviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array: slots 0 to 3 hold the tagged views,
        // and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching localFieldId 0 to 6 in onFieldChange
        // and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[4]
            , (com.quariria.ui.webview.BaseWebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setTag(null) clears the tag each view carried so that mapBindings could locate it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are set even before a view model arrives; the
        // values are then all null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings contains 0x100, so this
                // single bit makes all eight read blocks and all eight adapter calls run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the viewmodel variable id, the same one passed to notifyPropertyChanged. Any other
        // id leaves the state unchanged and returns false.
        if (22 == variableId) {
            setViewmodel((com.quariria.ui.webview.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.quariria.ui.webview.WebViewViewModel Viewmodel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // model. Since 0x80 is in every mask, swapping models re-reads all seven LiveData values
        // and moves every observer registration to the new model's objects.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and case n sets bit 1<<n.
        // Returning true reports the change so a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelClearHistory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelVisibilityDisView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelCallFromApp((androidx.lifecycle.LiveData<com.quariria.data.model.BridgeData>) object, fieldId);
            case 3 :
                return onChangeViewmodelUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelGoBack((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelEnableJavascript((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelVisibilityWebView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelClearHistory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelClearHistory, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 (bit 0x1). Any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which feeds the container visibility.
     */
    private boolean onChangeViewmodelVisibilityDisView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVisibilityDisView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which feeds the callFromApp adapter.
     */
    private boolean onChangeViewmodelCallFromApp(androidx.lifecycle.LiveData<com.quariria.data.model.BridgeData> ViewmodelCallFromApp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which feeds setWebViewUrl.
     */
    private boolean onChangeViewmodelUrl(androidx.lifecycle.LiveData<java.lang.String> ViewmodelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which feeds the goBack adapter.
     */
    private boolean onChangeViewmodelGoBack(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelGoBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which feeds enableJavaScript.
     */
    private boolean onChangeViewmodelEnableJavascript(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableJavascript, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which feeds the web view visibility.
     */
    private boolean onChangeViewmodelVisibilityWebView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVisibilityWebView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewmodelClearHistoryGetValue = null;
        com.quariria.ui.webview.WebViewViewModel Viewmodel = mViewmodel;
        java.lang.Boolean ViewmodelVisibilityDisViewGetValue = null;
        android.view.View.OnClickListener ViewmodelOnClickListener = null;
        com.quariria.data.model.BridgeData ViewmodelCallFromAppGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVisibilityDisView = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnableJavascript = null;
        java.lang.Boolean ViewmodelEnableJavascriptGetValue = null;
        java.lang.Boolean ViewmodelVisibilityWebViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelClearHistory = null;
        androidx.lifecycle.LiveData<com.quariria.data.model.BridgeData> ViewmodelCallFromApp = null;
        java.lang.String ViewmodelUrlGetValue = null;
        java.lang.Boolean ViewmodelGoBackGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelGoBack = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewmodelUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVisibilityWebView = null;

        // 0x1ff covers all nine bits. Example: a url change sets 0x8, so only mask 0x188 matches
        // among the property blocks; only getUrl is read and only setWebViewUrl runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The click listener has no LiveData bit, so it is re-read only on a view-model swap
            // (0x80) or a full refresh (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.onClickListener
                        ViewmodelOnClickListener = Viewmodel.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.clearHistory
                        ViewmodelClearHistory = Viewmodel.getClearHistory();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always reflects
                    // the current model's object, or nothing.
                    updateLiveDataRegistration(0, ViewmodelClearHistory);


                    // A null model, a null LiveData or an unset value all leave this null, and the
                    // adapter receives null.
                    if (ViewmodelClearHistory != null) {
                        // read viewmodel.clearHistory.getValue()
                        ViewmodelClearHistoryGetValue = ViewmodelClearHistory.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.visibilityDisView
                        ViewmodelVisibilityDisView = Viewmodel.getVisibilityDisView();
                    }
                    updateLiveDataRegistration(1, ViewmodelVisibilityDisView);


                    if (ViewmodelVisibilityDisView != null) {
                        // read viewmodel.visibilityDisView.getValue()
                        ViewmodelVisibilityDisViewGetValue = ViewmodelVisibilityDisView.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.callFromApp
                        ViewmodelCallFromApp = Viewmodel.getCallFromApp();
                    }
                    updateLiveDataRegistration(2, ViewmodelCallFromApp);


                    if (ViewmodelCallFromApp != null) {
                        // read viewmodel.callFromApp.getValue()
                        ViewmodelCallFromAppGetValue = ViewmodelCallFromApp.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.url
                        ViewmodelUrl = Viewmodel.getUrl();
                    }
                    updateLiveDataRegistration(3, ViewmodelUrl);


                    if (ViewmodelUrl != null) {
                        // read viewmodel.url.getValue()
                        ViewmodelUrlGetValue = ViewmodelUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.goBack
                        ViewmodelGoBack = Viewmodel.getGoBack();
                    }
                    updateLiveDataRegistration(4, ViewmodelGoBack);


                    if (ViewmodelGoBack != null) {
                        // read viewmodel.goBack.getValue()
                        ViewmodelGoBackGetValue = ViewmodelGoBack.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.enableJavascript
                        ViewmodelEnableJavascript = Viewmodel.getEnableJavascript();
                    }
                    updateLiveDataRegistration(5, ViewmodelEnableJavascript);


                    if (ViewmodelEnableJavascript != null) {
                        // read viewmodel.enableJavascript.getValue()
                        ViewmodelEnableJavascriptGetValue = ViewmodelEnableJavascript.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.visibilityWebView
                        ViewmodelVisibilityWebView = Viewmodel.getVisibilityWebView();
                    }
                    updateLiveDataRegistration(6, ViewmodelVisibilityWebView);


                    if (ViewmodelVisibilityWebView != null) {
                        // read viewmodel.visibilityWebView.getValue()
                        ViewmodelVisibilityWebViewGetValue = ViewmodelVisibilityWebView.getValue();
                    }
            }
        }
        // Adapters run only after every read, and each call uses the same mask as its read block,
        // so it receives a value read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView2, ViewmodelVisibilityDisViewGetValue, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.mboundView3, ViewmodelOnClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // When several bits are set in one pass, the web view adapters run in this fixed
            // order: callFromApp, clearHistory, enableJavaScript, goBack, setWebViewUrl, then
            // visibility.
            com.quariria.ui.webview.WebViewBindingAdapter.callFromApp(this.webView, ViewmodelCallFromAppGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.quariria.ui.webview.WebViewBindingAdapter.clearHistory(this.webView, ViewmodelClearHistoryGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.quariria.ui.webview.WebViewBindingAdapter.enableJavaScript(this.webView, ViewmodelEnableJavascriptGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.quariria.ui.webview.WebViewBindingAdapter.goBack(this.webView, ViewmodelGoBackGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.quariria.ui.webview.WebViewBindingAdapter.setWebViewUrl(this.webView, ViewmodelUrlGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.webView, ViewmodelVisibilityWebViewGetValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.clearHistory
        flag 1 (0x2L): viewmodel.visibilityDisView
        flag 2 (0x4L): viewmodel.callFromApp
        flag 3 (0x8L): viewmodel.url
        flag 4 (0x10L): viewmodel.goBack
        flag 5 (0x20L): viewmodel.enableJavascript
        flag 6 (0x40L): viewmodel.visibilityWebView
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
