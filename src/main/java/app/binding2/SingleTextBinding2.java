/*
 * Binds a layout whose only view is a single text view and which has no variables. dirtyFlags only
 * records that a bind is pending, and executeBindings just clears it without touching the view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

public class SingleTextBinding2 extends TextViewBaseBinding {

  private long dirtyFlags = -1L;
  private static final IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = null;

  public SingleTextBinding2(DataBindingComponent bindingComponent0, View root) {
    // mapBindings fills a one-slot array whose slot 0 is the root text view. There are no included
    // layouts and no id map.
    this(bindingComponent0, root, ViewDataBinding.mapBindings(bindingComponent0, root, 1, includedLayouts, viewIdMap));
  }

  private SingleTextBinding2(DataBindingComponent bindingComponent0, View root, Object[] bindings)  {
    // Zero local fields means nothing is observed, so onFieldChange returns false for every id.
    super(bindingComponent0, root, 0
        , (TextView) bindings[0]);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is nothing else to track. Setting it makes
        // hasPendingBindings report true until the next executeBindings.
        dirtyFlags = 1;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
