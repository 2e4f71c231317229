/*
 * Concrete binding for the category header. It maps the layout's four tagged views, hands them to
 * the parent and recolours the title from the theme colours. A single dirty flag tracks pending
 * work: invalidateAll and setColors raise it and schedule a rebind, and executeBindings clears it
 * and applies the colour.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

/**
 * The binding of layout_filter_categories (the filter list's category header): its title, list
 * and empty view are the layout's tagged views; the theme colors colour the title.
 */
public class ItemListBinding2Impl extends ItemListBinding2 {
  private boolean dirty;

  public ItemListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four tagged views at indexes 0 to 3, with no includes and no id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[3],
        (RecyclerView) bindings[2], (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]);
    // Clears the binding tags that mapBindings relied on, so no leftover tag stays on the views.
    listContainer.setTag(null);
    emptyView.setTag(null);
    list.setTag(null);
    titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id, so colours reach this binding only through setColors.
    return false;
  }

  public void setColors(@Nullable ThemeColors colors) {
    mColors = colors;
    dirty = true;
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    // Null colours skip the call and leave the title's current colour in place.
    if (mColors != null) titleText.setTextColor(mColors.getPrimaryTextColor());
  }
}
