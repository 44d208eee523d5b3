/*
 * Maps layout resource ids to binding classes for the two dialog layouts, dialog_download_num and
 * dialog_msg. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local code, and getDataBinder
 * checks the root view's tag before building the matching binding. InnerLayoutIdLookup maps in the
 * other direction, from tag to resource id, and InnerBrLookup turns BR ids into names.
 * collectDependencies lists the other mappers used alongside this one.
 */
package io.dcloud.haichuang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.haichuang.databinding.DialogDownloadNumBindingImpl;
import io.dcloud.haichuang.databinding.DialogMsgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGDOWNLOADNUM = 1;

  private static final int LAYOUT_DIALOGMSG = 2;

  /**
   * Maps resource ids to local codes. SparseIntArray.get returns 0 for an unknown id, which is why
   * the codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.dcloud.haichuang.R.layout.dialog_download_num, LAYOUT_DIALOGDOWNLOADNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.dcloud.haichuang.R.layout.dialog_msg, LAYOUT_DIALOGMSG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the layout is not one of these two, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDOWNLOADNUM: {
          // The tag must be the layout path with the _0 suffix. Any other tag is rejected with an
          // IllegalArgumentException rather than returning null.
          if("layout/dialog_download_num_0".equals(tag)) {
            return new DialogDownloadNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_num is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMSG: {
          if("layout/dialog_msg_0".equals(tag)) {
            return new DialogMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg is invalid. Received: " + tag);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout has a multi-view case, so once a non-null tag is found the method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These are the androidx base adapters mapper plus two library mappers, each of which resolves
    // its own layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.aria_jiandan.DataBinderMapperImpl());
    result.add(new com.lyy.frame.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_download_num_0", io.dcloud.haichuang.R.layout.dialog_download_num);
      sKeys.put("layout/dialog_msg_0", io.dcloud.haichuang.R.layout.dialog_msg);
    }
  }
}
