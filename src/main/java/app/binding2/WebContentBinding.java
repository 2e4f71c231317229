/*
 * Colours the title of a web content layout from a ThemeColors item. setItem sets bit 0x1 and
 * schedules a rebind; invalidateAll sets the full-refresh bit 0x2. executeBindings writes the
 * title's text colour when either bit is set. The web view is held by the base class but is not
 * touched here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import app.model.ThemeColors;

public class WebContentBinding extends WebContentBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The web view has no binding expression, so it is found by id and stored at slot 2.
    sViewsWithIds.put(ViewIds.webView, 2);
  }
  // views
  private final LinearLayout container;

  public WebContentBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the container, 1 is the title and 2 is the web view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WebContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are registered, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.WebView) bindings[2]
        );
    // Only the title and the container are reset here; the web view was found by id, not by tag.
    this.titleText.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 test, so the first pass sets the title colour even before any item is
        // supplied.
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
      // Id 189 is the only variable accepted; any other id returns false.
      if (189 == variableId) {
          setItem((app.model.ThemeColors) variable);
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

    int itemDialogTitleColor = 0;

    // With a null item the colour stays 0, so the title is drawn transparent until an item is set.
    if ((dirtyFlags & 0x3L) != 0) {


        if (item != null) {
            // read item.getDialogTitleColor()
            itemDialogTitleColor = item.getDialogTitleColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleText.setTextColor(itemDialogTitleColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
