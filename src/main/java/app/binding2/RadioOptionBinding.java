/*
 * Binds a radio option row and tints its radio button from a ThemeColors item. setItem, called
 * directly or through setVariable with id 189, stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads the item's positive button text color and applies it as the button
 * tint. Bit 0x2 marks a full invalidation, so the constructor's invalidateAll makes the first pass
 * apply a tint even before any item is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class RadioOptionBinding extends RadioItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 come from these ids. Slots 0 and 1, the root and the radio button, are the
    // tagged views, so only those two tags are cleared below.
    sViewsWithIds.put(ViewIds.optionLabelLayout, 2);
    sViewsWithIds.put(ViewIds.optionLabel, 3);
    sViewsWithIds.put(ViewIds.optionFrame, 4);
  }

  private long mDirtyFlags = -1L;

  public RadioOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatRadioButton) bindings[1]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
        setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ThemeColors Item) {
    // Writes the inherited item field, then marks bit 0x1 so the next pass rereads the color.
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass marks
    // fresh work instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColors item = this.item;
    int androidxDatabindingViewDataBindingInt0 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the color at 0, so the tint becomes a ColorStateList of color 0.
        if(item != null) {
            // read Item.positiveButtonTextColor
            androidxDatabindingViewDataBindingInt0 = item.getPositiveButtonTextColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // setButtonTintList needs API 21, so older devices keep the button's existing tint.
        if (getBuildSdkInt() >= 21) {

            this.radioButton.setButtonTintList(Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingInt0));
        }
    }
  }
}
