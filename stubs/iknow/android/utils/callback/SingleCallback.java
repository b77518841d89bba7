// Stand-in for iknow.android.utils.callback.SingleCallback of iknow4's Android-Video-Trimmer utils (not served here).
package iknow.android.utils.callback;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
