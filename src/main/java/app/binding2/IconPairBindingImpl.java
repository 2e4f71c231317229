/*
 * Binds the two-icon layout with no data at all. The public constructor maps the layout's tagged
 * views, the private one hands the icons to the base class and clears the tags, and every binding
 * hook is a no-op.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of icon_pair_layout (the filter mode switcher's two icons): the icons are the
 * layout's tagged views; it has no variables.
 */
public class IconPairBindingImpl extends IconPairBinding {

  public IconPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root for 3 tagged views. Indices 1 and 2 are the two icons; index 0 is
    // only untagged below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private IconPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, as nothing here is observed.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    leftIcon.setTag(null);
    rightIcon.setTag(null);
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
