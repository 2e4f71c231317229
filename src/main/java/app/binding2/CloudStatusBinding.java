/*
 * Concrete binding for a cloud status layout that has no variables and no binding expressions. It
 * only maps seven views, the root frame plus six found by id, and passes them to the superclass.
 * The dirty flag makes hasPendingBindings report true until the first executeBindings, which does
 * nothing but clear it. setVariable returns true for every id without storing anything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.ViewIds;

public class CloudStatusBinding extends CloudStatusBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.offline_cloud, 1);
    sViewsWithIds.put(ViewIds.content_layout, 2);
    sViewsWithIds.put(ViewIds.icon_image, 3);
    sViewsWithIds.put(ViewIds.label_text, 4);
    sViewsWithIds.put(ViewIds.frame_layout, 5);
    sViewsWithIds.put(ViewIds.detail_text, 6);
  }

  private long mDirtyFlags = -1;
  public CloudStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CloudStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing observable is registered, so onFieldChange has no case to
    // handle and always returns false.
    super(bindingComponent, root, 0
        , (CornerOfflineCloudView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (FrameLayout) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[5]
        );
    // Only the root frame in slot 0 carries a tag to clear; slots 1 to 6 were found by id.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since it serves only as the pending marker.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no values to push into the views; clearing the flag under the lock is what turns
    // hasPendingBindings false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
