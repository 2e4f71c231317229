/*
 * Binds a five-view row (frame, icon, title, subtitle and badge) and writes the header colours and
 * two texts into it. A bit mask records what changed: 0x1 for the header colours, 0x2 for the
 * item, 0x4 for the title and 0x10 for everything. Each setter ORs in its bit and requests a
 * rebind. executeBindings takes and clears the mask under the lock, then redoes only the parts
 * whose own bit, or the full-rebind bit, is set.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a data visualization's header card (chart_header_layout): the entry's formatted value as
 * the title, its label below, in the theme's text colors.
 */
public class ListItemBinding2Impl extends ListItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long dirtyFlags = -1L;

  public ListItemBinding2Impl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]);
    this.frame.setTag(null);
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The mask is assigned rather than ORed, because 0x10 alone already covers every part.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setHeader(app.model.ThemeColors HeaderState) {
    this.headerState = HeaderState;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSelected(java.lang.Boolean Selected) {
    // The flag is stored only: no bit is set, no rebind is requested, and executeBindings never
    // reads it.
    this.selected = Selected;
  }

  @Override
  public void setItem(app.chart.LegendEntry Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setTitle(java.lang.String Title) {
    this.titleText = Title;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each part's mask pairs its own bit with the full-rebind bit. For example, after setTitle
    // alone the mask is 0x4, so only 0x14 matches and just the title text is rewritten. With a
    // null header state the text colours stay as they were.
    if ((dirtyFlags & 0x11L) != 0 && headerState != null) {
      this.titleView.setTextColor(headerState.getTitleTextColor());
      this.subtitleView.setTextColor(headerState.getSecondaryTextColor());
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null item clears the subtitle text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, item != null ? item.getEntryInfo().getTitle() : null);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
    }
  }
}
