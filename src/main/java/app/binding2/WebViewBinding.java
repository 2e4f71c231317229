/*
 * Binds a screen made of an included simple toolbar and a web view, with no variables of its own;
 * its work is keeping the toolbar child binding in step. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to the toolbar. executeBindings only clears this binding's bits
 * and runs the toolbar's bindings. Bit 0x1 marks a change reported by the toolbar and 0x2 a full
 * invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.WebView;

public class WebViewBinding extends WebPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // Index 0 is the root, which includes toolbar_simple at index 1, and the web view id maps to
    // index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_simple"},
      new int[] {1},
      new int[] {ResourceIds.toolbar_simple});
    sViews = new SparseIntArray();
    sViews.put(ViewIds.web_view, 2);
  }

  public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }

  private WebViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, for the toolbar binding.
    super(bindingComponent, root, 1
        , (app.binding2.ToolbarSimpleBinding) bindings[1]
        , (WebView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
    // through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full rebind reaches the included toolbar.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding2.ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A toolbar change with fieldId 0 sets 0x1 and returns true, asking for a rebind; other ids are
   * ignored.
   */
  private boolean onChangeToolbar(app.binding2.ToolbarSimpleBinding Toolbar, int fieldId) {
    switch (fieldId) {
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings on every pass, whichever bits were set.
    executeBindingsOn(toolbar);
  }
}
