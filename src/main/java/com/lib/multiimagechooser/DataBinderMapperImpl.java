/*
 * Resolves this module's layout resources and root-view tags into binding classes for the
 * data-binding runtime. A layout id is first narrowed to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the one expected string
 * for that layout before the matching BindingImpl is built. getLayoutId runs the other way, from
 * tag to layout id, and convertBrIdToString turns a variable id back into its name; both reverse
 * tables sit in nested holder classes. collectDependencies lists the mappers of the other modules
 * alongside this one.
 */
package com.lib.multiimagechooser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.databinding.DialogCameraSelectBindingImpl;
import com.lib.multiimagechooser.databinding.FragmentDialogBindingImpl;
import com.lib.multiimagechooser.databinding.FragmentImageEditBindingImpl;
import com.lib.multiimagechooser.databinding.FragmentMediaPickBindingImpl;
import com.lib.multiimagechooser.databinding.ListItemImagefolderBindingImpl;
import com.lib.multiimagechooser.databinding.ListItemPhotoBindingImpl;
import com.lib.multiimagechooser.databinding.ListItemPictureBindingImpl;
import com.lib.multiimagechooser.databinding.ListItemSelectedphotoBindingImpl;
import com.lib.multiimagechooser.databinding.ViewpagerItemImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_DIALOGCAMERASELECT = 1;

  private static final int LAYOUT_FRAGMENTDIALOG = 2;

  private static final int LAYOUT_FRAGMENTIMAGEEDIT = 3;

  private static final int LAYOUT_FRAGMENTMEDIAPICK = 4;

  private static final int LAYOUT_LISTITEMIMAGEFOLDER = 5;

  private static final int LAYOUT_LISTITEMPHOTO = 6;

  private static final int LAYOUT_LISTITEMPICTURE = 7;

  private static final int LAYOUT_LISTITEMSELECTEDPHOTO = 8;

  private static final int LAYOUT_VIEWPAGERITEMIMAGE = 9;

  /**
   * Filled once in the static block below with one entry per layout, nine in all, matching the
   * initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_select, LAYOUT_DIALOGCAMERASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog, LAYOUT_FRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_edit, LAYOUT_FRAGMENTIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_pick, LAYOUT_FRAGMENTMEDIAPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_imagefolder, LAYOUT_LISTITEMIMAGEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_photo, LAYOUT_LISTITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_picture, LAYOUT_LISTITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selectedphoto, LAYOUT_LISTITEMSELECTEDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_item_image, LAYOUT_VIEWPAGERITEMIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_dialog gives 2, the tag must then equal
    // layout/fragment_dialog_0, and a FragmentDialogBindingImpl is returned; a layout id from
    // elsewhere gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout that reaches here without a tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCAMERASELECT: {
          // Each case accepts exactly one tag string; any other tag on a view of this layout
          // throws IllegalArgumentException, echoing the tag it received.
          if("layout/dialog_camera_select_0".equals(tag)) {
            return new DialogCameraSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOG: {
          if("layout/fragment_dialog_0".equals(tag)) {
            return new FragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEEDIT: {
          if("layout/fragment_image_edit_0".equals(tag)) {
            return new FragmentImageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAPICK: {
          if("layout/fragment_media_pick_0".equals(tag)) {
            return new FragmentMediaPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGEFOLDER: {
          if("layout/list_item_imagefolder_0".equals(tag)) {
            return new ListItemImagefolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_imagefolder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPHOTO: {
          if("layout/list_item_photo_0".equals(tag)) {
            return new ListItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPICTURE: {
          if("layout/list_item_picture_0".equals(tag)) {
            return new ListItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTEDPHOTO: {
          if("layout/list_item_selectedphoto_0".equals(tag)) {
            return new ListItemSelectedphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selectedphoto is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERITEMIMAGE: {
          if("layout/viewpager_item_image_0".equals(tag)) {
            return new ViewpagerItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_item_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP; null means this
    // mapper has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root overload, a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case follows, so this overload returns null
      // for every input that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag such as layout/list_item_photo_0 back to R.layout.list_item_photo; a null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 3 gives mediaInfo, while 10 or any
    // other unlisted id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper objects on each call: the base adapters plus three other
    // modules, four adds to match the capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quariria.imagecrop.DataBinderMapperImpl());
    result.add(new com.lib.camera.DataBinderMapperImpl());
    result.add(new com.lib.videotrimmer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it on first use of sKeys, so this table is built only when a
   * name lookup is made.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "folderData");
      sKeys.put(3, "mediaInfo");
      sKeys.put(4, "mediaType");
      sKeys.put(5, "photoData");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "viewState");
      sKeys.put(8, "viewmodel");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table, also built on first use; its keys are the same nine tag
   * strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_camera_select_0", R.layout.dialog_camera_select);
      sKeys.put("layout/fragment_dialog_0", R.layout.fragment_dialog);
      sKeys.put("layout/fragment_image_edit_0", R.layout.fragment_image_edit);
      sKeys.put("layout/fragment_media_pick_0", R.layout.fragment_media_pick);
      sKeys.put("layout/list_item_imagefolder_0", R.layout.list_item_imagefolder);
      sKeys.put("layout/list_item_photo_0", R.layout.list_item_photo);
      sKeys.put("layout/list_item_picture_0", R.layout.list_item_picture);
      sKeys.put("layout/list_item_selectedphoto_0", R.layout.list_item_selectedphoto);
      sKeys.put("layout/viewpager_item_image_0", R.layout.viewpager_item_image);
    }
  }
}
