/*
 * Shows a refresh state's message in one text view and hides the whole root when there is none.
 * Pending work is kept as dirty bits: invalidateAll marks every bit, setRepository marks its own,
 * and executeBindings clears them, reads the message and sets text and visibility in one pass. The
 * theme LiveData is only stored.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * The binding of layout_new_update_message, a screen's "updated" message: the refresh state's
 * message in its title view, shown only while there is one.
 */
public class UpdateMessageBinding extends ContentCardBinding {
  private long mDirtyFlags = -1L;

  public UpdateMessageBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects two bound views from the layout; slot 1 holds the title text view
    // handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private UpdateMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    root.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both dirty bits, including 0x2, the one setRepository sets alone.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable can be set by id here; callers must use the typed setters.
    return false;
  }

  @Override
  public void setLiveTrace(@Nullable LiveData<ThemeColors> liveTrace) {
    // Stored without a rebind, and executeBindings never reads it, so changing it repaints
    // nothing.
    this.liveTrace = liveTrace;
  }

  @Override
  public void setRepository(@Nullable DocumentRefreshState repository) {
    this.repository = repository;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    String message = repository != null ? repository.getMessage() : null;
    titleView.setText(message);
    // A null or empty message gives GONE, which takes no space; "Updated" would give VISIBLE.
    getRoot().setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
