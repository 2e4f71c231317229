/*
 * Data binding for one attachment row that keeps itself up to date rather than using the usual
 * rebind pass. Construction maps four tagged child views by slot number. setState then subscribes
 * one shared callback to the four observable fields of a DownloadState. Any change to name, size,
 * downloading flag or progress re-runs showState on the views. executeBindings is empty, so the
 * views change only through setState and that callback.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

import app.model.ThemeColors;

/**
 * Binding of the attachment row (layout view_download_file): the file icon, its name and size and
 * the download progress, which follow the row's DownloadState. The theme colours are only held
 * (the row reads them for its snackbars).
 */
public class DownloadFileBinding extends ViewDataBinding {

  /**
   * Maps each child view id to its slot in the array mapBindings fills; the count 5 passed below
   * covers slots 0 to 4, of which only 1 to 4 are read in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.download_file_icon, 1);
    sViewsWithIds.put(R.id.download_file_name, 2);
    sViewsWithIds.put(R.id.download_file_size, 3);
    sViewsWithIds.put(R.id.download_file_progress, 4);
  }

  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView fileName;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final ProgressBar progress;

  @Nullable
  protected DownloadFileView.DownloadState mState;
  @Nullable
  protected ThemeColors mThemeColors;

  /**
   * One instance is shared by all four fields so setState can remove exactly what it added; it
   * ignores which property changed and redraws everything.
   */
  private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      showState();
    }
  };

  public DownloadFileBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        (androidx.databinding.DataBindingComponent) bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DownloadFileBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.icon = (ImageView) bindings[1];
    this.fileName = (TextView) bindings[2];
    this.sizeText = (TextView) bindings[3];
    this.progress = (ProgressBar) bindings[4];
    setRootTag(root);
  }

  /** Inflates layout view_download_file and binds it without going through the binder mapper. */
  @NonNull
  public static DownloadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params, then added by
    // hand when asked and a parent exists; with a null parent the flag is ignored.
    View root = inflater.inflate(R.layout.view_download_file, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new DownloadFileBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  /** Shows the state now and again whenever one of its fields changes. */
  public void setState(@Nullable DownloadFileView.DownloadState state) {
    // Unsubscribes from the old state first, so a state still held elsewhere stops redrawing this
    // row once it shows another one.
    if (mState != null) {
      mState.fileName.removeOnPropertyChangedCallback(stateCallback);
      mState.sizeText.removeOnPropertyChangedCallback(stateCallback);
      mState.isDownloading.removeOnPropertyChangedCallback(stateCallback);
      mState.progress.removeOnPropertyChangedCallback(stateCallback);
    }
    mState = state;
    if (state != null) {
      state.fileName.addOnPropertyChangedCallback(stateCallback);
      state.sizeText.addOnPropertyChangedCallback(stateCallback);
      state.isDownloading.addOnPropertyChangedCallback(stateCallback);
      state.progress.addOnPropertyChangedCallback(stateCallback);
    }
    // Runs at once so the row shows the new state, or clears for null, without waiting for a field
    // to change.
    showState();
  }

  @Nullable
  public DownloadFileView.DownloadState getState() {
    return mState;
  }

  public void setThemeColors(@Nullable ThemeColors themeColors) {
    mThemeColors = themeColors;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  /**
   * Reads mState into a local once so every view is drawn from the same state; with a null state
   * the texts clear, the bar is hidden and progress is set to 0.
   */
  private void showState() {
    DownloadFileView.DownloadState state = mState;
    fileName.setText(state != null ? state.fileName.get() : null);
    sizeText.setText(state != null ? state.sizeText.get() : null);
    // The bar shows only while isDownloading is true; for example progress 40 with isDownloading
    // false still sets 40 on a bar that stays gone.
    boolean downloading = state != null && state.isDownloading.get();
    progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
    progress.setProgress(state != null ? state.progress.get() : 0);
  }

  @Override
  public void invalidateAll() {
    // Requests a rebind, but executeBindings does nothing, so this does not redraw; showState is
    // the only path that updates the views.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable ids, so a generic setVariable call is a no-op; setState and
    // setThemeColors must be called directly.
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
