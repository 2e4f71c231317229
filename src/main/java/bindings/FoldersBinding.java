/*
 * Data binding for the folders screen that only exposes views. The constructor maps four tagged
 * children by slot and groups the toolbar and its title into ToolbarLayout. The view model and
 * theme LiveData are stored for callers to read back, but they are never observed or applied.
 * executeBindings is empty and setVariable accepts nothing.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.reportslist.FoldersViewModel;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Binding of the folders screen (layout folders): the toolbar with its title, the empty-state text
 * and the list of folders. Its two variables are only held; the fragment sets the views itself.
 */
public class FoldersBinding extends ViewDataBinding {

  /** The toolbar of the screen and the title text inside it. */
  public static final class ToolbarLayout {
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Package-private so only the binding builds it, from views already cast from the mapped
     * slots.
     */
    ToolbarLayout(ThemedToolbar toolbar, TextView titleText) {
      this.toolbar = toolbar;
      this.titleText = titleText;
    }
  }

  /**
   * Slots 1 to 4 of the mapBindings array; the private constructor casts each slot to a fixed
   * type, so a layout view of another type fails there with a ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.folders_toolbar, 1);
    sViewsWithIds.put(R.id.folders_title_text, 2);
    sViewsWithIds.put(R.id.folders_empty_text, 3);
    sViewsWithIds.put(R.id.folders_recycler_view, 4);
  }

  @NonNull
  public final ToolbarLayout toolbarLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected FoldersViewModel mViewModel;
  @Nullable
  protected LiveData<ThemeColors> mAppState;

  public FoldersBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        (androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FoldersBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slots 1 and 2 are held together, so callers reach them as toolbarLayout.toolbar and
    // toolbarLayout.titleText.
    this.toolbarLayout = new ToolbarLayout((ThemedToolbar) bindings[1], (TextView) bindings[2]);
    this.emptyText = (TextView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
    // Clears the root's plain tag before setRootTag ties the root to this binding.
    root.setTag(null);
    setRootTag(root);
    // Only requests a rebind, and with executeBindings empty nothing is drawn, so the fragment
    // must fill the views itself.
    invalidateAll();
  }

  /** Inflates layout folders and binds it without going through the binder mapper. */
  @NonNull
  public static FoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; it is added by hand below when
    // asked and a parent exists.
    View root = inflater.inflate(R.layout.folders, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FoldersBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  public void setViewModel(@Nullable FoldersViewModel viewModel) {
    // Only stored: no rebind is requested and nothing reads it here, so setting the view model
    // changes no view.
    this.mViewModel = viewModel;
  }

  @Nullable
  public FoldersViewModel getViewModel() {
    return mViewModel;
  }

  public void setAppState(@Nullable LiveData<ThemeColors> appState) {
    // Kept but never observed, so theme changes reach the views only if the caller applies them.
    this.mAppState = appState;
  }

  @Nullable
  public LiveData<ThemeColors> getAppState() {
    return mAppState;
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
    // Returns false for every id, so the view model and app state cannot be set through generic
    // variable binding; callers must use the typed setters.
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
