/*
 * Binds a layout whose root LinearLayout holds a label TextView and a CircularTextView, and hands
 * those three views to the BarcodeBinding fields. It tracks a single dirty bit. The constructor
 * maps the views, tags the root and calls invalidateAll, which requests a rebind. executeBindings
 * then only clears the flags, because nothing is bound to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.ViewIds;

public class CircularBadgeBinding extends BarcodeBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps these view ids to binding slots 1 and 2 of the three-slot array; slot 0 holds the root
    // container.
    sViewsWithIds.put(ViewIds.badgeLabel, 1);
    sViewsWithIds.put(ViewIds.circularText, 2);
  }

  private long mDirtyFlags = -1L;

  public CircularBadgeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CircularBadgeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CircularTextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Setting 0x1 marks everything stale, so hasPendingBindings stays true until executeBindings
    // clears it back to 0.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
