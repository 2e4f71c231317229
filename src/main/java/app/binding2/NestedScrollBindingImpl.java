/*
 * Maps the sheet's scroll view and content layout but binds nothing. It keeps no dirty state, so
 * hasPendingBindings is always false and executeBindings does no work, while invalidateAll still
 * schedules a rebind pass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of bottomsheet_layout (the actions sheet's scrolling list): the scroll view is the
 * root, the content layout its tagged child; it has no variables.
 */
public class NestedScrollBindingImpl extends NestedScrollBinding {

  public NestedScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views are mapped: slot 0 becomes the scroll view and slot 1 the content layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private NestedScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NestedScrollView) bindings[0], (LinearLayout) bindings[1]);
    scrollView.setTag(null);
    contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every setVariable call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
