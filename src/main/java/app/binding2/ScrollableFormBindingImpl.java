/*
 * Wires the acknowledgement layout's views into data binding and paints them from a ThemeColors
 * item. The constructor maps the tagged views, then invalidateAll marks the full pass dirty.
 * setItem stores the item and raises bit 0x1. The next executeBindings takes and clears the flags
 * under the lock and applies the colours when any bit is set and an item exists.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of layout_acknowledgement: the acknowledgement sheet's text in a scroll view, its
 * acknowledge button (titleText) in the theme's button colours and its close button.
 */
public class ScrollableFormBindingImpl extends ScrollableFormBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
   * take slots 1 to 5 and the array size passed below is 6.
   */
  private static final SparseIntArray viewIndexes = new SparseIntArray();
  static {
    viewIndexes.put(R.id.close_button, 1);
    viewIndexes.put(R.id.scroll_view, 2);
    viewIndexes.put(R.id.content_layout, 3);
    viewIndexes.put(R.id.body_text, 4);
    viewIndexes.put(R.id.title_text, 5);
  }

  // 0x1 item, 0x2 everything
  private long mDirtyFlags = -1L;

  public ScrollableFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private ScrollableFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super arguments are not in slot order: slot 3, the content layout, is passed before slot
    // 2, the scroll view, and slot 5 before slot 4.
    super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (LinearLayout) bindings[3],
        (ScrollView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The item is set only through setItem; no variable id is accepted here.
    return false;
  }

  @Override
  public void setItem(@Nullable ThemeColors item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors item = mItem;
    // Example: after the first pass, setItem raises 0x1, so 0x1 & 0x3 is non-zero and the colours
    // are applied; with a null item nothing runs and the views keep their last colours.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.bodyText.setTextColor(item.getTextColor());
      this.titleText.setTextColor(item.getPositiveButtonTextColor());
      this.titleText.setBackgroundColor(item.getThemeColorLowerAltH());
      this.closeButton.setColorFilter(item.getThemeColorLowerAltP());
    }
  }
}
