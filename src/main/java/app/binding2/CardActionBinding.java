/*
 * Paints a card's close and expand buttons from a LiveData of ThemeColors: backgrounds take the
 * dialog background color and tints take the dialog title color. setData and the LiveData observer
 * set bit 0x1 in dirtyFlags, invalidateAll sets bit 0x2, and executeBindings consumes both bits
 * under the 0x3 mask in one pass. All reads and clears of the bits happen under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class CardActionBinding extends CardControlsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings resolves none of the three views by id; the constructor clears the tags
   * of all of them.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1L;

  public CardActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CardView) bindings[0]
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        );
    this.cardView.setTag(null);
    this.closeButton.setTag(null);
    this.expandButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable LiveData<ThemeColors> Data) {
    // Moves the observer at local index 0 to the new LiveData; with null, the old registration is
    // dropped and the next pass uses 0 for both colors.
    updateLiveDataRegistration(0, Data);
    this.data = Data;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onValueChanged((LiveData<ThemeColors>) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onValueChanged(LiveData<ThemeColors> data, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking the snapshot and clearing it together keeps any bits set during view updates for
        // the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> data = this.data;
    long dataDirty = dirtyFlags & 0x3L;
    int dataValueGetDialogBackgroundColor;
    int dataValueGetDialogTitleColor;

    if (dataDirty != 0) {
        // A null LiveData or an unset value gives 0, which is transparent, for both colors.
        ThemeColors dataValue = (data != null) ? data.getValue() : null;
        if (dataValue != null) {
            dataValueGetDialogBackgroundColor = dataValue.getDialogBackgroundColor();
            dataValueGetDialogTitleColor = dataValue.getDialogTitleColor();
        } else {
            dataValueGetDialogBackgroundColor = 0;
            dataValueGetDialogTitleColor = 0;
        }
    } else {
        dataValueGetDialogBackgroundColor = 0;
        dataValueGetDialogTitleColor = 0;
    }
    // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is nonzero, so both buttons
    // are repainted even if setData was never called. With a clean snapshot the zero defaults
    // above are never applied.
    if (dataDirty != 0) {
        ViewBindingAdapter.setBackground(this.closeButton, Converters.convertColorToDrawable(dataValueGetDialogBackgroundColor));
        ViewBindingHelper.setTint(this.closeButton, dataValueGetDialogTitleColor);
        ViewBindingAdapter.setBackground(this.expandButton, Converters.convertColorToDrawable(dataValueGetDialogBackgroundColor));
        ViewBindingHelper.setTint(this.expandButton, dataValueGetDialogTitleColor);
    }
  }
}
