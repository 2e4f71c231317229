/*
 * Tints a row from a LiveData of ThemeColors: one bound view gets a background colour and the
 * label gets a text colour. The LiveData is observed in local slot 0. Replacing it through
 * setStatusData and any change to its value both set bit 0x1, and executeBindings reads the
 * current value on each pass. Bit 0x2 is the full refresh.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources2.ViewIds;
import app.model.ThemeColors;

public class TintedItemBinding extends TintedItemBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The item icon carries no binding expression, so it is found by id and stored at slot 3.
    sViewsWithIds.put(ViewIds.itemIcon, 3);
  }
  // views
  private final LinearLayout container;

  public TintedItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the container, 1 to 3 are passed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TintedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, matching the single LiveData slot used by updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
    // this.root and this.label are views passed to the base constructor; only the views found by
    // tag have their tags reset.
    this.root.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is included in the only mask, 0x3, so the first pass writes both colours.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (189 == variableId) {
          setStatusData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setStatusData(LiveData<ThemeColors> StatusData) {
    // Switches the observer in slot 0 to the new LiveData, or drops it when null, before storing
    // the field, so later value changes reach onItemLiveChanged.
    updateLiveDataRegistration(0, (LiveData<ThemeColors>) StatusData);
    this.item = StatusData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemLiveChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 reports a value change and sets the same bit as replacing the LiveData, because
   * both need the value read again; other ids return false.
   */
  private boolean onItemLiveChanged(LiveData<ThemeColors> ItemLive, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    androidx.lifecycle.LiveData<app.model.ThemeColors> item = this.item;
    app.model.ThemeColors itemValue = null;
    int statusValueThemeColorLowerAltV = 0;
    int statusValueDialogTitleColor = 0;

    // 0x3 is the item bit 0x1 plus full refresh 0x2. The colours come from getValue() at bind
    // time, so a LiveData with no value yet gives 0 for both.
    if ((dirtyFlags & 0x3L) != 0) {


        if (item != null) {
            // read item.getValue()
            itemValue = item.getValue();
        }


        if (itemValue != null) {
            // read item.value.getThemeColorLowerAltV()
            statusValueThemeColorLowerAltV = itemValue.getThemeColorLowerAltV();
            // read item.value.getDialogTitleColor()
            statusValueDialogTitleColor = itemValue.getDialogTitleColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: a null LiveData leaves both colours at 0, giving a transparent background and
        // transparent label text.
        ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(statusValueThemeColorLowerAltV));
        this.label.setTextColor(statusValueDialogTitleColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
