/*
 * Binds the media preview screen, where a LiveData of ThemeColors and a
 * PreviewMediaActivity.MediaItem decide which media views are shown and what the included
 * toolbar_simple footer receives. The setters, and changes in the LiveData or the footer, set bits
 * in mDirtyFlags and request a rebind. executeBindings takes the bits, shows or hides the left
 * frame, right frame and image by media type, hands the view state to the footer and then runs the
 * footer's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all forward
 * to the footer so the two bindings stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.sdk.ui.views.ZoomableNowImageView;

public class PreviewMediaBinding extends MediaPreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in total. Slot 0, the media container, includes toolbar_simple, whose binding
    // fills slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_simple"},
        new int[] {4},
        new int[] {LayoutIds.TOOLBAR_SIMPLE});
    sViewsWithIds = new SparseIntArray();
    // The pager and the video view are found by id into slots 5 and 6, while slots 1 to 3 (image,
    // left, right) come from tags.
    sViewsWithIds.put(ViewIds.PAGER, 5);
    sViewsWithIds.put(ViewIds.VIDEO, 6);
  }

  /**
   * Shown only when the media item is EXTERNAL_CONTENT_URI_IMAGES.
   */
  @NonNull
  private final FrameLayout left;

  /**
   * Shown only when the media item is VIDEO.
   */
  @NonNull
  private final FrameLayout right;

  // dirty flags: 0x1 viewState, 0x2 footer, 0x4 mediaItem, 0x8 rebind all
  private long mDirtyFlags = -1L;

  public PreviewMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PreviewMediaBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 2 observable local fields: slot 0 for the viewState LiveData and slot 1 for the footer
    // binding.
    super(bindingComponent, root, 2
        , (ZoomableNowImageView) bindings[1]
        , (VideoView) bindings[6]
        , (LinearLayout) bindings[0]
        , (ToolbarSimpleBinding) bindings[4]
        , (ViewPager2) bindings[5]
        );
    this.left = (FrameLayout) bindings[2];
    this.left.setTag(null);
    this.right = (FrameLayout) bindings[3];
    this.right.setTag(null);
    this.image.setTag(null);
    this.mediaContainer.setTag(null);
    // Attaches the footer as a contained binding, which executeBindings later drives through
    // executeBindingsOn.
    setContainedBinding(this.footer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The footer is invalidated too, so a full rebind of this screen also redraws the toolbar.
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the footer counts as pending here, even when this binding's own flags are
    // clear.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 189 maps to the view state and 115 to the media item. Other ids are left unconsumed and
    // return false.
    if (189 == variableId) {
      setViewState((LiveData<ThemeColors>) variable);
    }
    else if (115 == variableId) {
      setMediaItem((PreviewMediaActivity.MediaItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewState(@Nullable final LiveData<ThemeColors> viewState) {
    // The registration is updated before the field is stored, which moves the slot-0 observation
    // from the previous LiveData to the new one. Value changes then arrive as onFieldChange(0,
    // ...) while a lifecycle owner is set.
    updateLiveDataRegistration(0, viewState);
    this.viewState = viewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setMediaItem(@Nullable final PreviewMediaActivity.MediaItem mediaItem) {
    // The media item is not registered for observation, so a different item needs another call to
    // this setter.
    this.mediaItem = mediaItem;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(LiveData<ThemeColors> liveData, int fieldId) {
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
   * fieldId 0 signals a change in the footer binding as a whole, which sets bit 0x2.
   */
  private boolean onToolbarChanged(ToolbarSimpleBinding toolbar, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<ThemeColors> viewState = this.viewState;
    PreviewMediaActivity.MediaItem mediaItem = this.mediaItem;
    boolean isVideo = false;
    boolean isExternalImage = false;
    boolean isImage = false;

    if ((dirtyFlags & 0x9L) != 0) {
            if (viewState != null) {
                ThemeColors viewStateValue = viewState.getValue();
            }
    }

    // 0xc is a media item change (0x4) or rebind all (0x8). For example, VIDEO gives isVideo true
    // and the other two false, so only the right frame is visible. A null item makes all three
    // false.
    if ((dirtyFlags & 0xcL) != 0) {
        isVideo = mediaItem == PreviewMediaActivity.MediaItem.VIDEO;
        isExternalImage = mediaItem == PreviewMediaActivity.MediaItem.EXTERNAL_CONTENT_URI_IMAGES;
        isImage = mediaItem == PreviewMediaActivity.MediaItem.IMAGE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ViewBindingHelper.setVisible(this.left, isExternalImage);
        ViewBindingHelper.setVisible(this.right, isVideo);
        ViewBindingHelper.setVisible(this.image, isImage);
    }
    // 0x9 is a view state change or rebind all. The footer receives the LiveData itself, not its
    // current value.
    if ((dirtyFlags & 0x9L) != 0) {

        this.footer.setHeaderData(viewState);
    }
    // Runs the footer's pending bindings on every pass, after this binding has pushed its data
    // into it.
    executeBindingsOn(footer);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The footer gets the same owner so it can observe the LiveData it receives from this binding.
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }
}
