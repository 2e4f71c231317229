/*
 * Binds a download progress layout to a DownloadDataProgress.ProgressState, whose three
 * ObservableInt fields drive the visibility of the leading icon, the trailing icon and the
 * progress bar. Setting the state, or a change in any observed int, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-registers
 * the affected observables and pushes their current values to the views. Each observable bit
 * matches one view's mask, so one observable changing rewrites only its own view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.DownloadDataProgress;

public class DownloadProgressBinding2 extends DownloadProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // dirty flags: 0x1, 0x2, 0x4 the observed visibilities, 0x8 progress state, 0x10 rebind all
  private long mDirtyFlags = -1L;

  public DownloadProgressBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the four tagged views of the root into an array indexed by binding slot,
    // and the private constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DownloadProgressBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 3 is the count of observable local fields, one for each updateRegistration slot used in
    // executeBindings.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[1]
        );
    // The tags are cleared once the views are mapped, and setRootTag gives the root this binding's
    // own tag.
    container.setTag(null);
    this.leadingIcon.setTag(null);
    this.trailingIcon.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pass writes all three visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 on its own forces a full pass because each view mask in executeBindings (0x19,
        // 0x1a, 0x1c) contains it.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 119 is the id this binding accepts for the progress state. Any other id returns false, which
    // tells the caller the variable was not consumed.
    if (119 == variableId) {
      setProgress((DownloadDataProgress.ProgressState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the state, sets bit 0x8, notifies property 119 and schedules a rebind. The observables
   * of the old state are swapped for the new ones only later, through updateRegistration in
   * executeBindings.
   */
  public void setProgress(@Nullable final DownloadDataProgress.ProgressState progress) {
    this.progressState = progress;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: slot 0 holds progressIconVisibility,
    // slot 1 trailingIconVisibility and slot 2 progressBarVisibility.
    switch (localFieldId) {
      case 0 :
        return onProgressChanged((ObservableInt) object, fieldId);
      case 1 :
        return onTotalChanged((ObservableInt) object, fieldId);
      case 2 :
        return onIconChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Reached for slot 2. fieldId 0 means the whole int value changed, and only then is bit 0x4 set,
   * so the next pass re-reads progressBarVisibility.
   */
  private boolean onIconChanged(ObservableInt observableInt1, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Reached for slot 0. Bit 0x1 makes the next pass re-read progressIconVisibility and set the
   * leading icon.
   */
  private boolean onProgressChanged(ObservableInt observableInt1, int fieldId) {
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
  /**
   * Reached for slot 1. Bit 0x2 makes the next pass re-read trailingIconVisibility and set the
   * trailing icon.
   */
  private boolean onTotalChanged(ObservableInt observableInt1, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets a fresh bit for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DownloadDataProgress.ProgressState progress = this.progressState;
    int progressIconVisibilityInt0 = 0;
    int trailingIconVisibilityInt = 0;
    int progressBarVisibilityInt = 0;

    // 0x1f covers all five bits. With progress null, each slot is registered to null and each
    // value stays 0, which View.setVisibility treats as VISIBLE.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is the own observable (0x1), a replaced state (0x8) and rebind all (0x10). For
        // example, after setProgress the 0x8 bit matches all three masks, so every slot is
        // re-registered against the new state's fields.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt progressIconVisibility = progress != null ? progress.progressIconVisibility : null;
            updateRegistration(0, progressIconVisibility);

            if (progressIconVisibility != null) {
                progressIconVisibilityInt0 = progressIconVisibility.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt trailingIconVisibility = progress != null ? progress.trailingIconVisibility : null;
            updateRegistration(1, trailingIconVisibility);

            if (trailingIconVisibility != null) {
                trailingIconVisibilityInt = trailingIconVisibility.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt progressBarVisibility = progress != null ? progress.progressBarVisibility : null;
            updateRegistration(2, progressBarVisibility);

            if (progressBarVisibility != null) {
                progressBarVisibilityInt = progressBarVisibility.get();
            }
        }
    }
    // Views are written only for the masks that matched above, using the values read in this same
    // pass.
    if ((dirtyFlags & 0x19L) != 0) {
        this.leadingIcon.setVisibility(progressIconVisibilityInt0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.trailingIcon.setVisibility(trailingIconVisibilityInt);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.progressBar.setVisibility(progressBarVisibilityInt);
    }
  }
}
