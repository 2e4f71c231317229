/*
 * Binds three strings and an observed LiveData<ThemeColors> to a column of five text views. This
 * class keeps its own private view references, so the base constructor receives none. The mask
 * bits are 0x1 colors, 0x2 title, 0x4 subtitle, 0x8 caption and 0x10 invalidate-all. Each update
 * block tests its own bit together with 0x10, so a single setter rewrites only the views tied to
 * it. The value and secondary views only ever receive a color here, never text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SummaryTextBinding extends SearchFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is reached through its slot index, not by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView label;

  @NonNull
  private final TextView value;

  @NonNull
  private final TextView secondary;

  @NonNull
  private final TextView detail;

  @NonNull
  private final TextView footnote;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public SummaryTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SummaryTextBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the colors LiveData at index 0.
    super(bindingComponent, root, 1
      );
    // Each view is read from its slot, and its tag is cleared right away.
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    this.value = (TextView) bindings[2];
    this.value.setTag(null);
    this.secondary = (TextView) bindings[3];
    this.secondary.setTag(null);
    this.detail = (TextView) bindings[4];
    this.detail.setTag(null);
    this.footnote = (TextView) bindings[5];
    this.footnote.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies above the four variable bits, so it is part of every test mask (0x11, 0x12,
      // 0x14, 0x18) and refreshes all views.
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 146, 189, 178 and 155 map to title, colors, subtitle and caption. A value of the wrong
    // type throws at the cast, except the unchecked LiveData cast.
    if (146 == variableId) {
      setTitle((String) variable);
    }
    else if (189 == variableId) {
      setData((LiveData<ThemeColors>) variable);
    }
    else if (178 == variableId) {
      setSubtitle((String) variable);
    }
    else if (155 == variableId) {
      setCaption((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable LiveData<ThemeColors> Data) {
    // Moves the local field 0 observer to this LiveData, so its value changes arrive as
    // onFieldChange(0, ...).
    updateLiveDataRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setCaption(@Nullable String Caption) {
    this.mCaption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onColorsChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onColorsChanged(LiveData<ThemeColors> Colors, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-value change from the LiveData. Only 0x1 is raised, so just the
      // text colors are reapplied.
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
    java.lang.String title = mTitle;
    int colorsDialogTitleColor = 0;
    LiveData<ThemeColors> data = mData;
    int colorsLabelColor = 0;
    java.lang.String subtitle = mSubtitle;
    java.lang.String caption = mCaption;
    ThemeColors colors = null;

    // Example: a rebind after setTitle alone has mask 0x2. 0x2 & 0x11 is 0, so colors are skipped.
    // 0x2 & 0x12 is nonzero, so only the label text is set. The 0x14 and 0x18 blocks are also
    // skipped.
    if ((dirtyFlags & 0x11L) != 0) {

        if (data != null) {
          // read data.getValue()
          colors = data.getValue();
        }

        if (colors != null) {
          // read colors.dialogTitleColor
          colorsDialogTitleColor = colors.getDialogTitleColor();
          // read colors.labelColor
          colorsLabelColor = colors.getLabelColor();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // The title string goes to the label view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // The label uses labelColor and the other four views use dialogTitleColor. When there are no
      // colors, all five are set to 0.
      this.label.setTextColor(colorsLabelColor);
      this.value.setTextColor(colorsDialogTitleColor);
      this.secondary.setTextColor(colorsDialogTitleColor);
      this.detail.setTextColor(colorsDialogTitleColor);
      this.footnote.setTextColor(colorsDialogTitleColor);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // The subtitle string is written to the detail view, not to the secondary view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, subtitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The caption string is written to the footnote view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnote, caption);
    }
  }
}
