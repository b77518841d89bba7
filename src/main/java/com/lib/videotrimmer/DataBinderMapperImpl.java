/*
 * Maps the video trimmer layouts, together with the tag on their root view, to their binding
 * classes, and maps tags back to layout ids. An unknown layout gives null, and an unknown tag
 * gives 0. The camera mapper lists this class in its dependencies, so lookups reach it through the
 * merged mapper.
 */
package com.lib.videotrimmer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.videotrimmer.databinding.DialogCloseBindingImpl;
import com.lib.videotrimmer.databinding.FragmentVideoTrimBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the video trimmer module's layouts to their binding classes; other layouts fall
 * through to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 test treats
   * that as a layout from another module.
   */
  private static final int LAYOUT_DIALOGCLOSE = 1;

  private static final int LAYOUT_FRAGMENTVIDEOTRIM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close, LAYOUT_DIALOGCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_trim, LAYOUT_FRAGMENTVIDEOTRIM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_close gives 1, so the root tag must equal "layout/dialog_close_0"
    // and a DialogCloseBindingImpl is built. An unlisted layout id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag can't be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCLOSE: {
          if("layout/dialog_close_0".equals(tag)) {
            return new DialogCloseBindingImpl(component, view);
          }
          // Reached for a known layout whose tag differs, for example a dialog_close root carrying
          // the fragment_video_trim tag.
          throw new IllegalArgumentException("The tag for dialog_close is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOTRIM: {
          if("layout/fragment_video_trim_0".equals(tag)) {
            return new FragmentVideoTrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_trim is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No branch builds a binding, so this overload always returns null. A known layout whose first
    // view has no tag still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // "layout/fragment_video_trim_0" gives R.layout.fragment_video_trim. A null or unrecognised
    // tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not put in InnerBrLookup come back as null, since SparseArray.get returns null on a
    // miss.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper follows this one, so lookups from here reach no other module
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Built on the first getLayoutId call. Its keys must equal the tags that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_close_0", R.layout.dialog_close);
      sKeys.put("layout/fragment_video_trim_0", R.layout.fragment_video_trim);
    }
  }
}
