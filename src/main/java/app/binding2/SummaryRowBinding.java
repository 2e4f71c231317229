/*
 * Binds a summary row to a plain ThemeColors value. Nothing is observed, so the colors change only
 * when setTheme stores a new value and requests a rebind. Dirty bits are 0x1 for theme and 0x2 for
 * full invalidation. executeBindings reads four colors and applies them to the row ripple, the
 * divider background and the two text views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

public class SummaryRowBinding extends SummaryRowBindingBase {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The icon and content views are placed in slots 4 and 5 by resource id. They are not bound
    // afterwards, so their tags are not cleared below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ResourceIds.summaryRowIcon, 4);
    sViewsWithIds.put(ResourceIds.summaryRowContent, 5);
  }

  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public SummaryRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, because the theme is a plain value and no LiveData is registered.
    super(bindingComponent, root, 0
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(com.zennetec.sdk.ui.views.NowImageView) bindings[4]
        ,(android.view.View) bindings[3]
        ,(com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        ,(com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        ,(android.widget.LinearLayout) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which 0x3 masks in, so the next pass reapplies all four colors.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setTheme((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    // Stored without registration, so changes made inside the same ThemeColors object are not
    // picked up until setTheme is called again.
    this.theme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock so that a concurrent setTheme schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors theme = this.theme;
    int themeColorLowerAltV = 0;
    int negativeButtonTextColor = 0;
    int themeColorLowerAltL = 0;
    int dialogTitleColor = 0;

    // For example, after setTheme the flags are 0x1, and 0x1 & 0x3 is nonzero, so the colors are
    // read. A null theme leaves all four at 0.
    if ((dirtyFlags & 0x3L) != 0) {

        if (theme != null) {
            // read theme.themeColorLowerAltV
            themeColorLowerAltV = theme.getThemeColorLowerAltV();
            // read theme.negativeButtonTextColor
            negativeButtonTextColor = theme.getNegativeButtonTextColor();
            // read theme.themeColorLowerAltL
            themeColorLowerAltL = theme.getThemeColorLowerAltL();
            // read theme.dialogTitleColor
            dialogTitleColor = theme.getDialogTitleColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ThemeBindingAdapters.bindRipple(this.rootLayout, themeColorLowerAltL);
        // The divider gets a ColorDrawable made from the color rather than a tint.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorLowerAltV));
        this.subtitle.setTextColor(negativeButtonTextColor);
        this.title.setTextColor(dialogTitleColor);
    }
  }
}
