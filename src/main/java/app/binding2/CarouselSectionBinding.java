/*
 * Binds a carousel section header, where a ThemeColors object sets the text colors of two text
 * views and the background of one. Only setTheme sets a dirty bit (0x1) and requests a rebind. The
 * section and the two flags are stored, but executeBindings reads none of them. invalidateAll sets
 * 0x10, and executeBindings acts when either bit falls in mask 0x11. The carousel list, indicator
 * frame and page indicator are found by view id and passed to the base class without expressions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class CarouselSectionBinding extends CarouselSectionBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // Slots 3 to 5 hold the views found by id. Slots 0 to 2 are the three tagged views that the
    // constructor untags.
    sparseIds.put(ViewIds.carouselList, 3);
    sparseIds.put(ViewIds.indicatorFrame, 4);
    sparseIds.put(ViewIds.pageIndicator, 5);
  }
  private long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each branch casts the value to its expected type, so a value of the wrong type for its id
      // throws ClassCastException.
      if (189 == variableId) {
            setTheme((app.model.ThemeColors) variable);
      }
      else if (163 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel) variable);
      }
      else if (132 == variableId) {
            setFlagA((java.lang.Boolean) variable);
      }
      else if (98 == variableId) {
            setFlagB((java.lang.Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable app.model.ThemeColors Theme) {
    this.theme = Theme;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel Section) {
    // The section is only stored, with no dirty bit and no rebind request. setFlagA and setFlagB
    // below behave the same way.
    this.section = Section;
  }
  public void setFlagA(@Nullable java.lang.Boolean FlagA) {
    this.flagA = FlagA;
  }
  public void setFlagB(@Nullable java.lang.Boolean FlagB) {
    this.flagB = FlagB;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.model.ThemeColors theme = this.theme;
    int themeGetThemeColorLowerAltC = 0;
    int themeGetThemeColorLowerAltL = 0;

    // With a null theme both colors stay 0, so the text and the background become transparent.
    if ((dirtyFlags & 0x11L) != 0) {

            if (theme != null) {
                // read theme.themeColorLowerAltC
                themeGetThemeColorLowerAltC = theme.getThemeColorLowerAltC();
                // read theme.themeColorLowerAltL
                themeGetThemeColorLowerAltL = theme.getThemeColorLowerAltL();
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {

            // The LowerAltC color goes to both text views, and the LowerAltL color becomes the
            // subtitle's background drawable.
            this.titleView.setTextColor(themeGetThemeColorLowerAltC);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeGetThemeColorLowerAltL));
            this.subtitleView.setTextColor(themeGetThemeColorLowerAltC);
    }
  }

  public CarouselSectionBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots: three tagged views and the three views listed in sparseIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseIds));
  }
  private CarouselSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
          , (com.zennetec.mobilesky.utils.InterceptFrameLayout) bindings[0]
          , (android.widget.FrameLayout) bindings[4]
          , (com.rd.PageIndicatorView) bindings[5]
          , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.titleView.setTag(null);
    this.interceptFrame.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with the full-pass bit 0x10, which mask 0x11 includes, so the theme
      // colors are applied again on the next pass.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and this always reports no change.
    switch (localFieldId) {
      case 0 :
    }
    return false;
  }

}
