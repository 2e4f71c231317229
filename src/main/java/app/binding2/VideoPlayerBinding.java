/*
 * Binds a video player frame that embeds an included VideoUnavailableBinding as a child binding.
 * The theme is a plain ThemeColors value: setTheme sets bit 0x2, invalidateAll sets 0x4 and also
 * invalidates the child, and a change reported through slot 0 sets 0x1. executeBindings applies
 * theme colors to the PlayVideoView and the container background, then runs the child's pending
 * bindings. Pending state and the lifecycle owner are forwarded to the child, so the child rebinds
 * together with this binding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public class VideoPlayerBinding extends VideoPlayerBindingBase {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the four binding slots. The include declared under root index 0 puts the child
    // layout's binding into slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"video_unavailable_view"},
        new int[] {2},
        new int[] {LayoutIds.videoUnavailableView});
    sViewsWithIds = new android.util.SparseIntArray();
    // The poster image is found by resource id into slot 3 and is not bound afterwards.
    sViewsWithIds.put(ResourceIds.videoPosterImage, 3);
  }

  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, which onFieldChange treats as the included binding in slot 0.
    super(bindingComponent, root, 1
        ,(android.widget.ImageView) bindings[3]
        ,(com.zennetec.mobilesky.ui.core.views.PlayVideoView) bindings[1]
        ,(android.widget.FrameLayout) bindings[0]
        ,(VideoUnavailableBinding) bindings[2]
        );
    this.playVideoView.setTag(null);
    this.videoContainer.setTag(null);
    // Links the child to this binding, so the child's rebind requests go through this parent.
    setContainedBinding(this.videoUnavailable);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full refresh also redraws the included layout.
    videoUnavailable.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending if either its own flags or the child's bindings need work.
    if (videoUnavailable.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setTheme((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    // The theme is stored without registration, so only another setTheme call or invalidateAll
    // reapplies it.
    this.theme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChildChanged((VideoUnavailableBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChildChanged(VideoUnavailableBinding mVideoUnavailable,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // A child change sets 0x1. Since executeBindings masks with 0x6, a 0x1-only pass skips
          // the theme colors and just runs the child's bindings.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same lifecycle owner, so any LiveData it observes follows the same
    // lifecycle.
    videoUnavailable.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so that changes arriving mid-pass schedule
      // another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors theme = this.theme;
    int themeColorLowerAltG = 0;

    // For example, after setTheme the flags are 0x2, and 0x2 & 0x6 is nonzero, so the color is
    // read. A null theme leaves it at 0.
    if ((dirtyFlags & 0x6L) != 0) {

        if (theme != null) {
            // read theme.themeColorLowerAltG
            themeColorLowerAltG = theme.getThemeColorLowerAltG();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The whole ThemeColors object is passed on, even when it is null.
        com.zennetec.mobilesky.ui.core.views.PlayVideoView.bindThemeColors(this.playVideoView, theme);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.videoContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorLowerAltG));
    }
    // Runs on every pass, whatever the flags, so the included layout is refreshed in the same pass
    // as this binding.
    executeBindingsOn(videoUnavailable);
  }
}
