/*
 * Binds a cell layout with an icon, a content area and three text views to three inputs: a
 * LegendEntry whose entry info supplies a label, a ThemeColors palette and a title string. Each of
 * these setters sets its own bit (0x1 presenter, 0x2 palette, 0x8 title, with 0x10 for a full
 * rebind) and requests a rebind. executeBindings then applies only the groups whose mask is hit:
 * 0x11 for the label, 0x12 for the colors, 0x18 for the title. No observable fields are
 * registered, so changes inside these objects appear only after a setter or invalidateAll runs
 * again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

public class TitledImageCellBinding extends TitledImageCellBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only cell_image is mapped by id, to slot 6; slots 0 to 5 are found through binding tags.
    sViewsWithIds.put(R.id.cell_image, 6);
  }

  // views
  private final LinearLayoutCompat contentLayout;

  private long dirtyFlags = -1L;

  public TitledImageCellBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TitledImageCellBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable slots exist, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.zennetec.sdk.mam.ui.views.TextView) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]);
    this.container.setTag(null);
    this.icon.setTag(null);
    this.primaryText.setTag(null);
    this.contentLayout = (LinearLayoutCompat) bindings[1];
    this.contentLayout.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x10 is included in masks 0x11, 0x12 and 0x18, so a full invalidate refreshes the label,
        // the colors and the title together.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (119 == variableId) {
      setPresenter((app.chart.LegendEntry) variable);
    }
    else if (189 == variableId) {
      setItem((app.model.ThemeColors) variable);
    }
    else if (71 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (202 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      // Unknown ids return false, which tells the caller the variable belongs to another layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(app.chart.LegendEntry Header) {
    this.mPresenter = Header;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setItem(app.model.ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setEnabled(java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
  }
  @Override
  public void setTitle(java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The lock makes the copy and the reset one step, so a setter racing the bind leaves its bit
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String headerColumnLabel = null;
    int ItemSurfaceColor = 0;
    int ItemTitleTextColor = 0;
    int ItemIconTintColor = 0;
    int ItemSecondaryTextColor = 0;
    app.chart.LegendEntry header = this.mPresenter;
    app.model.ThemeColors item = this.mItem;
    java.lang.String title = this.mTitle;
    app.chart.ChartColumnConfig headerColumn = null;

    if ((dirtyFlags & 0x11L) != 0) {



        // Null is handled in two steps: a null header leaves headerColumn null, and a null
        // headerColumn gives a null label, so primaryText's text is set to null instead of
        // throwing.
        if (header != null) {
          // read header.getEntryInfo()
          headerColumn = header.getEntryInfo();
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {



        // read header.getEntryInfo().getLabel()
        headerColumnLabel = headerColumn != null ? headerColumn.getLabel() : null;
    }
    if ((dirtyFlags & 0x12L) != 0) {



        // With a null palette the four colors stay 0 and are still applied below.
        if (item != null) {
          // read item.getSurfaceColor()
          ItemSurfaceColor = item.getSurfaceColor();
          // read item.getTitleTextColor()
          ItemTitleTextColor = item.getTitleTextColor();
          // read item.getIconTintColor()
          ItemIconTintColor = item.getIconTintColor();
          // read item.getSecondaryTextColor()
          ItemSecondaryTextColor = item.getSecondaryTextColor();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // setImageTintList exists only from API 21, so on older builds the icon keeps the tint it
      // already had.
      if (getBuildSdkInt() >= 21) {
        this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ItemIconTintColor));
      }
      // primaryText takes both the title color here and the header label further down;
      // secondaryText and tertiaryText share the secondary color.
      this.primaryText.setTextColor(ItemTitleTextColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemSurfaceColor));
      this.secondaryText.setTextColor(ItemSecondaryTextColor);
      this.tertiaryText.setTextColor(ItemSecondaryTextColor);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, headerColumnLabel);
    }
    // Example: setTitle("Sales") sets 0x8. Since 0x8 & 0x11 and 0x8 & 0x12 are 0 while 0x8 & 0x18
    // is 0x8, only tertiaryText's text changes.
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, title);
    }
  }
}
