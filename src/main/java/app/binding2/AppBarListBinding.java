/*
 * Binds a themed screen with app bar, toolbar, list, progress bar and action button to three color
 * ints and a LiveData of ThemeColors. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind; executeBindings later snapshots and clears those bits and pushes only the
 * affected values into the views. The LiveData is registered as local field 0, so when its value
 * changes the call comes back through onFieldChange and marks bit 0x1 dirty again. Construction
 * maps the inflated hierarchy into a ten-slot array, hands the views to the superclass and calls
 * invalidateAll so the first pass applies every value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class AppBarListBinding extends ToolbarScreenBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 6 to 9 are found by view id; the remaining slots are filled from the views tagged in
    // the layout during mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.app_bar, 6);
    sViewsWithIds.put(ViewIds.image_view, 7);
    sViewsWithIds.put(ViewIds.recycler_view, 8);
    sViewsWithIds.put(ViewIds.container_layout, 9);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until the first
   * executeBindings clears it. Bits: 0x1 screen data, 0x2 header color, 0x4 content color, 0x8
   * status color, 0x10 full invalidation.
   */
  private long mDirtyFlags = -1;
  public AppBarListBinding(DataBindingComponent bindingComponent, View root) {
    // Ten is the slot count, indexes 0 to 9, which the private constructor reads below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AppBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[9]
        , (AppCompatButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[4]
        , (ImageView) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[3]
        , (AppBarLayout) bindings[6]
        , (ThemedToolbar) bindings[1]
        );
    // The tags were only needed to find these views during mapping, so they are cleared once the
    // references are held.
    this.actionButton.setTag(null);
    this.contentContainer.setTag(null);
    this.progressBar.setTag(null);
    // Slot 2 is kept in this class because the superclass takes no parameter for it; it receives
    // the screen background color.
    this.rootLayout = (ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Bit 0x10 lies inside both the 0x11 and 0x1e masks, so the next
        // pass refreshes every view.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Dispatches on variable id; any other id leaves all state untouched and returns false.
    if (18 == variableId) {
      setHeaderColor((int) variable);
    }
    else if (21 == variableId) {
      setContentColor((int) variable);
    }
    else if (184 == variableId) {
      setStatusColor((int) variable);
    }
    else if (189 == variableId) {
      setScreenData((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderColor(int HeaderColor) {
    this.mHeaderColor = HeaderColor;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setContentColor(int ContentColor) {
    this.mContentColor = ContentColor;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setStatusColor(int StatusColor) {
    this.mStatusColor = StatusColor;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(184);
    super.requestRebind();
  }

  @Override
  public void setScreenData(LiveData<ThemeColors> ScreenData) {
    // Moves the local field 0 observer onto the new LiveData before storing it, so later value
    // changes trigger onUiStateChanged.
    updateLiveDataRegistration(0, ScreenData);
    this.mScreenData = ScreenData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the screen data LiveData, is registered; any other index is reported as
    // unhandled.
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private boolean onUiStateChanged(LiveData<ThemeColors> ScreenData, int fieldId) {
    // Only fieldId 0 marks the screen data dirty; returning true tells the caller that a rebind is
    // needed.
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

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int screenViewTextColor = 0;
    androidx.lifecycle.LiveData<ThemeColors> screenData = mScreenData;
    int headerColor = mHeaderColor;
    int screenContentBackground = 0;
    int contentColor = mContentColor;
    int screenBackground = 0;
    int statusColor = mStatusColor;
    // Mask 0x11 covers a screen data change or a full invalidation. Example: after setScreenData
    // the flags are 0x1; 0x1 & 0x11 = 0x1, so the screen colors update, while 0x1 & 0x1e = 0, so
    // the button is skipped.
    if ((dirtyFlags & 0x11L) != 0) {
      app.model.ThemeColors screenDataGetValue = null;
      if ((dirtyFlags & 0x11L) != 0) {
        if(screenData != null) {
          // read screenData.getValue()
          screenDataGetValue = screenData.getValue();
        }


        // The values stay 0 when the LiveData or its value is null; converted to a drawable, color
        // 0 is fully transparent.
        screenContentBackground = 0;
        screenBackground = 0;
        screenViewTextColor = 0;
        if ((dirtyFlags & 0x11L) != 0) {
          if(screenDataGetValue != null) {
            // read screenDataGetValue.getDialogBackgroundColor()
            screenContentBackground = screenDataGetValue.getDialogBackgroundColor();
            // read screenDataGetValue.getThemeColorLowerAltZ()
            screenBackground = screenDataGetValue.getThemeColorLowerAltZ();
            // read screenDataGetValue.getDialogTitleColor()
            screenViewTextColor = screenDataGetValue.getDialogTitleColor();
          }
        }
      }
    }
    // Mask 0x1e covers the header (0x2), content (0x4) and status (0x8) bits plus a full
    // invalidation (0x10). The last three button color arguments are always 0.
    if ((dirtyFlags & 0x1eL) != 0) {
      app.adapters.ThemeBindingAdapters.bindButtonColors(this.actionButton, headerColor, statusColor, contentColor, 0, 0, 0);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(screenContentBackground));
      // The root layout and the toolbar share one background color, and the title and the toolbar
      // title share one text color.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(screenBackground));
      this.titleView.setTextColor(screenViewTextColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(screenBackground));
      this.toolbar.setTitleTextColor(screenViewTextColor);
      // setIndeterminateTintList exists only from API 21, so on older devices the progress bar
      // keeps its default tint.
      if(getBuildSdkInt() >= 21) {

        this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(screenViewTextColor));
      }
    }
  }
}
