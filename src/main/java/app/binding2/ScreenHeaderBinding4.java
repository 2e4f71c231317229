/*
 * Binds a header layout's views to two variables, a theme LiveData and a showTitle flag. It
 * records which inputs changed in a bit mask and applies only the matching view updates when the
 * binding framework calls executeBindings. The setters and the LiveData change callback set bits
 * under the instance lock and request a rebind. executeBindings takes and clears the mask, reads
 * the theme colours and applies them to the icon, title and toolbar, or passes the flag to the
 * subtitle. Bit 0x1 marks the theme, 0x2 the flag and 0x4 a full invalidation, so a mask of 0x4
 * refreshes every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ScreenHeaderBinding4 extends MapItemState {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps the view id headerContent to slot 5 of the bindings array, which is the ConstraintLayout
   * handed to the superclass as its last view.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ViewIds.headerContent, 5);
  }
  private final ConstraintLayout constraintRoot;
  /**
   * Starts with every bit set, but the constructor then calls invalidateAll, which replaces the
   * mask with 0x4.
   */
  private long dirtyFlags = -1L;
  public ScreenHeaderBinding4(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of 6 views, slots 0 to 5, and the private constructor casts each
    // one by its index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared under the lock, so a setter that runs during binding sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final LiveData<ThemeColors> theme = this.theme;
    final boolean showTitle = this.showTitle;

    int themeScreenHeaderTextColor = 0;
    int themeStatusBarColor = 0;

      // 0x5 covers a theme change (0x1) and a full invalidation (0x4). For example, setTheme alone
      // leaves 0x1: 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, so only the colour views update.
      if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors themeValue = null;
            if (theme != null) {
              // read theme.getValue()
              themeValue = theme.getValue();
            }
            // With no LiveData, or no emitted value, both colours stay 0, which as an Android
            // colour int is fully transparent, and they are still applied below.
            if (themeValue != null) {
              themeScreenHeaderTextColor = themeValue.getScreenHeaderTextColor();
              themeStatusBarColor = themeValue.getStatusBarColor();
            }
      }
    // batch finished
      if ((dirtyFlags & 0x5L) != 0) {
          // api target 21
          if (getBuildSdkInt() >= 21) {

              // setImageTintList exists only from API 21, so older devices skip the icon tint.
              this.iconView.setImageTintList(Converters.convertColorToColorStateList(themeScreenHeaderTextColor));
          }
            this.titleView.setTextColor(themeScreenHeaderTextColor);

          ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(themeStatusBarColor));
            this.toolbar.setTitleTextColor(themeScreenHeaderTextColor);
          // api target 16
          if (getBuildSdkInt() >= 16) {

              toolbar.setBackground(Converters.convertColorToDrawable(themeStatusBarColor));
          }
      }
      // 0x6 covers a showTitle change (0x2) and a full invalidation (0x4).
      if ((dirtyFlags & 0x6L) != 0) {

        ThemeBindingAdapters.bindEnabledState(subtitleView, showTitle);
      }
  }
  private ScreenHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single LiveData slot 0 that
    // setTheme registers.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
      , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
      , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      );

    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.iconView.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings refresh every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; nothing is lost,
        // because 0x4 alone already triggers both update blocks.
        this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Any id other than 189 or 77 leaves the binding unchanged and returns false, so the caller
      // knows the variable does not belong here.
      if (189 == variableId) {
        setTheme((LiveData<ThemeColors>) variable);
      }
      else if (77 == variableId) {
        setShowTitle((boolean) variable);
      }
      else {
        variableSet = false;
          }

    return variableSet;
  }

  @Override
  public void setShowTitle(boolean ShowTitle) {
      this.showTitle = ShowTitle;
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(77);
      super.requestRebind();
  }
  @Override
  public void setTheme(LiveData<ThemeColors> Theme) {
      // Registering slot 0 before storing the field makes the binding observe the new LiveData in
      // place of any earlier one in that slot, so later emissions arrive through onFieldChange.
      updateLiveDataRegistration(0, (LiveData<?>) Theme);
      this.theme = Theme;
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(189);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the theme LiveData registered in setTheme; any other slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onTitleColorChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleColorChanged(LiveData<ThemeColors> TitleColor, int fieldId) {
    switch (fieldId) {
      // A fieldId of 0 sets the theme bit and returns true, which lets the framework schedule a
      // rebind; any other id returns false.
      case 0: {
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
          return true;
            }
    }
    return false;
  }
}
