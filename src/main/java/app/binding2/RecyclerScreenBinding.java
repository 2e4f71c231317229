/*
 * Binds a list screen whose colours come from a LiveData of ThemeColors: the empty-state text
 * takes the secondary text colour and the root takes the dialog background colour. The same
 * LiveData is handed to the included toolbar_simple binding, stored in the footer field. setData
 * registers the LiveData as observed local field 0, so a new value sets a dirty bit, just as a new
 * LiveData or invalidateAll does. executeBindings then applies the change on the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public class RecyclerScreenBinding extends ListScreenBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root in slot 0 includes toolbar_simple, whose binding lands in slot 2, and
    // the recycler view is found by id and placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"}, 
            new int[] {2}, 
            new int[] {LayoutIds.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.recyclerView, 3);
  }
  
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the data LiveData and 1 is the included footer, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (app.binding2.ToolbarSimpleBinding) bindings[2]
        );
    this.emptyText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; executeBindings tests mask 0x5, which also covers 0x1 for
        // data changes.
        mDirtyFlags = 0x4L;
    }
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LiveData<ThemeColors> Data) {
    // Swaps the LiveData observed at local field 0, so value changes on the new LiveData reach
    // onDataChanged.
    updateLiveDataRegistration(0, (LiveData<?>) Data);
    this.data = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<app.model.ThemeColors>) object, fieldId);
      case 1 :
        return onFooterChanged((app.binding2.ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the LiveData's value changed; it marks 0x1 so the next pass reads getValue()
   * again.
   */
  private boolean onDataChanged(LiveData<app.model.ThemeColors> DataLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFooterChanged(app.binding2.ToolbarSimpleBinding Footer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.model.ThemeColors> data = this.data;
    int colorsEmptyTextTextColor = 0;
    app.model.ThemeColors colors = null;
    int colorsBackgroundColor = 0;

    // A null LiveData or a null current value leaves both colours at 0, and those zeros are still
    // applied to the text and the background.
    if ((dirtyFlags & 0x5L) != 0) {

          if (data != null) {
            // read data.getValue()
            colors = data.getValue();
          }


          if (colors != null) {
            // read colors.getSecondaryTextColor()
            colorsEmptyTextTextColor = colors.getSecondaryTextColor();
            // read colors.getDialogBackgroundColor()
            colorsBackgroundColor = colors.getDialogBackgroundColor();
          }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.emptyText.setTextColor(colorsEmptyTextTextColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackgroundColor));
      // Passes the LiveData itself, not its current value, so the included binding receives the
      // same source.
      this.footer.setHeaderData(data);
    }
    // Runs on every pass, so the included binding's own pending changes are applied in this same
    // pass.
    executeBindingsOn(footer);
  }
}
