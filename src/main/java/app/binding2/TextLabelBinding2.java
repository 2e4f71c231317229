/*
 * Binds one TextView to a ThemeColors item and a title string. Each setter sets its own dirty bit
 * and schedules a rebind, and executeBindings writes the text and the text colour separately,
 * depending on which bits are set. Bit 0x4 is the full refresh used by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public class TextLabelBinding2 extends TextLabelBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TextLabelBinding2(DataBindingComponent bindingComponent, View root) {
    // One slot, because the root view itself is the only bound view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TextLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is also the titleText view, so there is no separate container field.
    super(bindingComponent, root, 0
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
        );
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both masks in executeBindings, 0x5 and 0x6, include 0x4, so this bit alone rewrites the
        // text and the colour.
        mDirtyFlags = 0x4L;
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
      // Id 189 is the item and id 192 is the title; any other id returns false.
      if (189 == variableId) {
          setItem((app.model.ThemeColors) variable);
      }
      else if (192 == variableId) {
          setTitle((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Title) {
    // The title is kept in the field named label, which executeBindings reads back as title.
    this.label = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(192);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    app.model.ThemeColors item = this.item;
    java.lang.String title = this.label;

    int itemDialogTitleColor = 0;

    // 0x5 is the item bit 0x1 plus 0x4. A null item leaves the colour at 0, which makes the text
    // transparent.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
            // read item.getDialogTitleColor()
            itemDialogTitleColor = item.getDialogTitleColor();
        }
    }
    // 0x6 is the title bit 0x2 plus 0x4, so changing only the item does not rewrite the text.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.titleText.setTextColor(itemDialogTitleColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
