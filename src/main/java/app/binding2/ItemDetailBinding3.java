/*
 * Abstract binding for an item detail layout. It holds final references to its views and to nested
 * binding objects for the header, five rows, the info panel and the chart panel, plus a bindable
 * LiveData of ThemeColors. The static inflate methods create the binding from the item-detail
 * layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class ItemDetailBinding3 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerBinding headerView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ParamItemBindingBase2 infoPanel;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final GuidelineBinding firstRow;

  @NonNull
  public final CardImageButtonBindingBase secondRow;

  @NonNull
  public final ItemSummaryBinding thirdRow;

  @NonNull
  public final LabelColorBindingBase fourthRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FifthRowBinding fifthRow;

  @NonNull
  public final CardControlsBinding chartPanel;

  @NonNull
  public final Barrier barrier;

  /**
   * Views and nested bindings arrive already located and cast. They are stored once in final
   * fields that stay fixed for the binding's life.
   */
  protected ItemDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerBinding headerView, FrameLayout imageContainer,
      View divider, TextView titleView, Group groupTop, Group groupBottom, Guideline guideline,
      ParamItemBindingBase2 infoPanel, FrameLayout bottomContainer, GuidelineBinding firstRow,
      CardImageButtonBindingBase secondRow, ItemSummaryBinding thirdRow,
      LabelColorBindingBase fourthRow, ImageView iconView, FrameLayout footerContainer,
      FifthRowBinding fifthRow, CardControlsBinding chartPanel, Barrier barrier) {
    // _localFieldCount sizes the observable slots that ViewDataBinding reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerView = headerView;
    this.imageContainer = imageContainer;
    this.divider = divider;
    this.titleView = titleView;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.infoPanel = infoPanel;
    this.bottomContainer = bottomContainer;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.iconView = iconView;
    this.footerContainer = footerContainer;
    this.fifthRow = fifthRow;
    this.chartPanel = chartPanel;
    this.barrier = barrier;
  }

  /**
   * Held as LiveData, so theme changes can be observed after binding rather than set once.
   */
  @Bindable
  protected LiveData<ThemeColors> mData;

  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so adapters registered as the
   * app-wide default apply to this layout.
   */
  @NonNull
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ResourceIds.itemDetail and returns its binding as
    // ItemDetailBinding3. With attachToRoot true, the view is added to root; otherwise a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemDetailBinding3>inflateInternal(inflater, ResourceIds.itemDetail, root, attachToRoot, component);
  }
}
