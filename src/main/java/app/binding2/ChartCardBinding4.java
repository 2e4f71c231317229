/*
 * Binds a chart card whose ThemeColors object sets the card background, the card's spot shadow
 * color and the title text color. setColors sets bit 0x2 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings applies the colors when either bit falls in mask 0x6. setShowChart
 * only stores its value, and executeBindings never reads it. The bar chart, list and secondary
 * text are found by view id and handed to the base class without expressions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class ChartCardBinding4 extends ChartCardBinding3 {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // Slots 2 to 4 are found by id. The card and the title text are the tagged slots 0 and 1.
    sparseIds.put(ViewIds.barChart, 2);
    sparseIds.put(ViewIds.chartList, 3);
    sparseIds.put(ViewIds.secondaryText, 4);
  }
  private long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An id outside these two branches returns false.
      if (71 == variableId) {
            setShowChart((java.lang.Boolean) variable);
      }
      else if (189 == variableId) {
            setColors((app.model.ThemeColors) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowChart(@Nullable java.lang.Boolean ShowChart) {
    // The value is only stored, with no dirty bit or rebind, so changing it alone updates no view.
    this.mShowChart = ShowChart;
  }
  @Override
  public void setColors(@Nullable app.model.ThemeColors Colors) {
    this.mColors = Colors;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.model.ThemeColors colors = this.mColors;
    int colorsGetDialogTitleColor = 0;
    int colorsGetDialogBackgroundColor = 0;
    int colorsGetThemeColorLowerA = 0;

    // A null colors object leaves all three colors at 0, which is transparent.
    if ((dirtyFlags & 0x6L) != 0) {

            if (colors != null) {
                // read colors.dialogTitleColor
                colorsGetDialogTitleColor = colors.getDialogTitleColor();
                // read colors.dialogBackgroundColor
                colorsGetDialogBackgroundColor = colors.getDialogBackgroundColor();
                // read colors.themeColorLowerA
                colorsGetThemeColorLowerA = colors.getThemeColorLowerA();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // setOutlineSpotShadowColor is only available from API 28. On older devices the shadow
        // keeps its default color while the background and title still update.
        if(getBuildSdkInt() >= 28) {
            this.card.setOutlineSpotShadowColor(colorsGetThemeColorLowerA);
        }

            this.card.setCardBackgroundColor(colorsGetDialogBackgroundColor);
            this.titleText.setTextColor(colorsGetDialogTitleColor);
    }
  }

  public ChartCardBinding4(DataBindingComponent bindingComponent, View root) {
    // Five slots: the card and title by tag, then the bar chart, list and secondary text by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
  }
  private ChartCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (com.github.mikephil.charting.charts.BarChart) bindings[2]
          , (com.google.android.material.card.MaterialCardView) bindings[0]
          , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
          , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.card.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x4, which is inside mask 0x6, so the next pass reapplies every
      // color.
      dirtyFlags = 0x4L;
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
    switch (localFieldId) {
      case 0 :
    }
    return false;
  }

}
