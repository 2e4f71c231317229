/*
 * Binds a DownloadProgressButton.ButtonState to a progress bar and two icons. The state's five
 * observable fields drive the progress value, the indeterminate mode and the visibility of the
 * bar, the idle icon and the retry icon. A new state, or a change in any of its observables, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, re-registers listeners on the observables the state now holds, and pushes only the
 * values whose bits are set. Each observable owns one local field id (0 to 4) and one flag bit, so
 * the registration slot, the onFieldChange case and the mask must stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;

public class DownloadProgressBinding4 extends DownloadProgressBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits 0x1 to 0x10 mark progress, idle visibility, indeterminate, loading visibility and retry
   * visibility. 0x20 marks a new download state and 0x40 a full rebind. The field starts with
   * every bit set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DownloadProgressBinding4(@Nullable DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the four views into slots 0 to 3, and the private constructor casts
    // them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DownloadProgressBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the count of local observable fields, matching registration slots 0 to 4 in
    // executeBindings.
    super(bindingComponent, root, 5, (FrameLayout) bindings[0],
        (ImageView) bindings[3], (ImageView) bindings[2],
        (ProgressBar) bindings[1]);
    this.button.setTag(null);
    this.icon.setTag(null);
    this.iconAlt.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, because the single 0x40 bit is inside every mask tested in
      // executeBindings. The next pass therefore re-reads and re-applies all five values.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 119 is the only variable id this binding consumes; any other id returns false so the caller
    // knows it was not taken.
    if (119 == variableId) {
      setDownloadState((DownloadProgressButton.ButtonState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadState(@Nullable DownloadProgressButton.ButtonState downloadState) {
    // 0x20 is inside every field mask, so a new state re-registers listeners on all five of its
    // observables and re-applies every value.
    this.mDownloadState = downloadState;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // localFieldId is the slot passed to updateRegistration. fieldId 0 means the observable's
        // whole value changed, and that is the only change these handlers mark dirty.
        return onProgressChanged((ObservableInt) object, fieldId);
      case 1:
        return onIdleVisibilityChanged((ObservableInt) object, fieldId);
      case 2:
        return onIndeterminateChanged((ObservableBoolean) object, fieldId);
      case 3:
        return onLoadingVisibilityChanged((ObservableInt) object, fieldId);
      case 4:
        return onRetryVisibilityChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onProgressChanged(ObservableInt mobservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onIdleVisibilityChanged(ObservableInt mobservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onIndeterminateChanged(ObservableBoolean mobservable,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoadingVisibilityChanged(ObservableInt mobservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onRetryVisibilityChanged(ObservableInt mobservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
    // and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int downloadStateProgressGet = 0;
    ObservableInt downloadStateIdleVisibility = null;
    ObservableInt downloadStateProgress = null;
    int downloadStateIdleVisibilityGet = 0;
    ObservableBoolean downloadStateIndeterminate = null;
    int downloadStateLoadingVisibilityGet = 0;
    int downloadStateRetryVisibilityGet = 0;
    ObservableInt downloadStateLoadingVisibility = null;
    boolean downloadStateIndeterminateGet = false;
    DownloadProgressButton.ButtonState downloadState = mDownloadState;
    ObservableInt downloadStateRetryVisibility = null;

    if ((dirtyFlags & 0x7fL) != 0) {

      // Example: a progress change sets only 0x1. Then dirtyFlags & 0x61 is nonzero, while 0x62,
      // 0x64, 0x68 and 0x70 all give zero, so only setProgress runs below.
      if ((dirtyFlags & 0x61L) != 0) {

        if (downloadState != null) {
          // read downloadState.progress
          downloadStateProgress = downloadState.progress;
        }
        // Registering null, when the state or its field is null, drops the listener on the
        // previously held observable, so an old state stops triggering rebinds.
        updateRegistration(0, downloadStateProgress);

        // A missing observable keeps the default 0 or false. With no state, the bar shows 0
        // progress and is determinate, and every view gets visibility 0 (visible).
        if (downloadStateProgress != null) {
          // read downloadState.progress.get()
          downloadStateProgressGet = downloadStateProgress.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (downloadState != null) {
          // read downloadState.idleVisibility
          downloadStateIdleVisibility = downloadState.idleVisibility;
        }
        updateRegistration(1, downloadStateIdleVisibility);

        if (downloadStateIdleVisibility != null) {
          // read downloadState.idleVisibility.get()
          downloadStateIdleVisibilityGet = downloadStateIdleVisibility.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (downloadState != null) {
          // read downloadState.indeterminate
          downloadStateIndeterminate = downloadState.indeterminate;
        }
        updateRegistration(2, downloadStateIndeterminate);

        if (downloadStateIndeterminate != null) {
          // read downloadState.indeterminate.get()
          downloadStateIndeterminateGet = downloadStateIndeterminate.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (downloadState != null) {
          // read downloadState.loadingVisibility
          downloadStateLoadingVisibility = downloadState.loadingVisibility;
        }
        updateRegistration(3, downloadStateLoadingVisibility);

        if (downloadStateLoadingVisibility != null) {
          // read downloadState.loadingVisibility.get()
          downloadStateLoadingVisibilityGet = downloadStateLoadingVisibility.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (downloadState != null) {
          // read downloadState.retryVisibility
          downloadStateRetryVisibility = downloadState.retryVisibility;
        }
        updateRegistration(4, downloadStateRetryVisibility);

        if (downloadStateRetryVisibility != null) {
          // read downloadState.retryVisibility.get()
          downloadStateRetryVisibilityGet = downloadStateRetryVisibility.get();
        }
      }
    }
    // Each write uses the same mask as its read block, so a value is pushed only when it was just
    // recomputed, never as an untouched default.
    if ((dirtyFlags & 0x61L) != 0) {
      this.progressBar.setProgress(downloadStateProgressGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.progressBar.setIndeterminate(downloadStateIndeterminateGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.icon.setVisibility(downloadStateIdleVisibilityGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.iconAlt.setVisibility(downloadStateRetryVisibilityGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.progressBar.setVisibility(downloadStateLoadingVisibilityGet);
    }
  }
}
