/*
 * Resolves the data-binding class for a scanner layout. It first maps the layout id to a small
 * local id, then checks the view's tag against the expected layout tag string. The reverse tables
 * turn tags back into layout ids and binding variable ids into names. collectDependencies lists
 * further mappers to consult for layouts this one does not handle.
 */
package com.zennetec.barcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.BarcodeActivityBinding;
import app.binding.FailureCenterBinding;
import app.scanner.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are local ids 1 and 2. SparseIntArray.get returns 0 for an
   * absent key, which getDataBinder treats as "not handled here".
   */
  private static final SparseIntArray localIdsByLayoutId = new SparseIntArray(2);

  static {
    localIdsByLayoutId.put(LayoutIds.LAYOUT_SCANNER, 1);
    localIdsByLayoutId.put(LayoutIds.LAYOUT_QR_SCANNER, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localId = localIdsByLayoutId.get(layoutId);
    // Zero means the layout is unknown to this mapper, so null is returned and another mapper may
    // claim it.
    if(localId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localId) {
        case  1: {
          // The tag must match exactly. A known layout id with a different tag string fails here
          // instead of producing a binding.
          if("layout/barcode_activity_barcode_0".equals(tag)) {
            return new BarcodeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_activity_barcode is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/barcode_fragment_qr_scanner_0".equals(tag)) {
            return new FailureCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_fragment_qr_scanner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path of this overload ends in null or an exception. For a known layout it only
    // requires that the first view carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localId = localIdsByLayoutId.get(layoutId);
    if(localId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids other than 0, 1 and 2 give null.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0.
    final Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder classes are initialised on first access, so these tables are built only when a
   * name or tag lookup is first made.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "themeColors");
      brIdNames.put(2, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/barcode_activity_barcode_0", LayoutIds.LAYOUT_SCANNER);
      layoutIdsByTag.put("layout/barcode_fragment_qr_scanner_0", LayoutIds.LAYOUT_QR_SCANNER);
    }
  }
}
