/*
 * Concrete binding for a parameters screen: it themes the banner, title, texts, arrow icon and two
 * nested panel bindings from a LiveData of ThemeColors, toggles a list against an empty-state
 * binding from the view model's loading LiveData, and shows a hint text with an arrow. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind; executeBindings snapshots
 * and clears them, recomputes just the values whose bits are set, applies them and then runs the
 * three nested bindings. The nested bindings share this binding's invalidation, pending check and
 * lifecycle owner.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamKind;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.sdk.mam.ui.views.TextView;

/** View binding */
public class MainScreenBinding extends ParamsFragmentBinding {
  /**
   * Tells mapBindings that the view in slot 1 contains an included toolbar layout bound into slot
   * 9, and the view in slot 8 two footer-button layouts bound into slots 10 and 11.
   */
  @Nullable private static final IncludedLayouts includedLayouts = new IncludedLayouts(18);
  @Nullable private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    includedLayouts.setIncludes(1, new String[]{"toolbar_simple"}, 
    new int[]{9}, 
    new int[]{ResourceIds.toolbarSimple});
    includedLayouts.setIncludes(8, new String[]{"footer_button", "footer_button"}, 
    new int[]{10, 11}, 
    new int[]{ResourceIds.footerButton, ResourceIds.footerButton});
    // Views found by these ids fill slots 12 to 17; with slots 0 to 11 from the layout and its
    // includes they make up the 18 entries the constructor casts.
    viewIdToIndex.put(ViewIds.fragmentContainer, 12);
    viewIdToIndex.put(ViewIds.iconView, 13);
    viewIdToIndex.put(ViewIds.countView, 14);
    viewIdToIndex.put(ViewIds.dividerBarrier, 15);
    viewIdToIndex.put(ViewIds.rootLayout, 16);
    viewIdToIndex.put(ViewIds.recyclerList, 17);
  }

  /** Dirty tracking */
  private long dirtyFlags = -1L;

  /**
   * Held only in this class and taken from slots 0 and 1 in the constructor.
   */
  @NonNull private final ConstraintLayout topLayout;

  @NonNull private final ConstraintLayout bottomLayout;

  /** Constructor */
  public MainScreenBinding(@NonNull DataBindingComponent bindingContext, @NonNull View rootView) {
    this(bindingContext, rootView, mapBindings(bindingContext, rootView, 18, includedLayouts, viewIdToIndex));
  }

  private MainScreenBinding(DataBindingComponent bindingContext, View rootView, Object[] bindings) {
    // Six observed local fields, one per case in onFieldChange; the nested toolbar and footer
    // bindings come from slots 9 to 11 of the array.
    super(bindingContext, rootView, 6
    , (BannerMessageView) bindings[2], (AppCompatImageView) bindings[13], (TextView) bindings[7], (LinearLayout) bindings[8], (androidx.constraintlayout.widget.Barrier) bindings[15], (ConstraintLayout) bindings[16], (TextView) bindings[4], (AppCompatImageView) bindings[6], (TextView) bindings[5], (androidx.fragment.app.FragmentContainerView) bindings[12], (ConstraintLayout) bindings[3], (RecyclerView) bindings[17], (FooterButtonBinding) bindings[11], (FooterButtonBinding) bindings[10], (TextView) bindings[14], (ToolbarSimpleBinding) bindings[9]
    );

    // The tags were only needed by mapBindings to place the views in the array, so they are
    // cleared once the references are stored.
    bannerView.setTag(null);

    titleView.setTag(null);

    contentLayout.setTag(null);

    subtitleView.setTag(null);

    arrowIcon.setTag(null);

    hintView.setTag(null);

    // These fields belong to this class, so they can only be assigned after the super call has
    // run.
    topLayout = (ConstraintLayout) bindings[0];
    topLayout.setTag(null);

    bottomLayout = (ConstraintLayout) bindings[1];
    bottomLayout.setTag(null);

    listLayout.setTag(null);

    // Registers the nested bindings as contained in this one; they also receive this binding's
    // invalidateAll, hasPendingBindings and lifecycle calls below.
    setContainedBinding(leftPanel);

    setContainedBinding(rightPanel);

    setContainedBinding(emptyState);

    setRootTag(rootView);
    // Sets the full-refresh bit here and in all three nested bindings, then queues the first pass.
    invalidateAll();
  }

  /** Field tracking */
  private boolean markItemsDirty(@NonNull LiveData<ThemeColors> value, int fieldId) {
    // Only fieldId 0 sets the bit and returns true to request a rebind; every mark method below
    // follows this pattern with its own bit from the list at dirtyFlags.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean markToolbarDirty(@NonNull ToolbarSimpleBinding value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean markLoadingDirty(@NonNull LiveData<Boolean> value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  private boolean markButtonBarDirty(@NonNull FooterButtonBinding value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean markSecondButtonBarDirty(@NonNull FooterButtonBinding value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean markSearchTextDirty(@NonNull MutableLiveData<String> value, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  /** Apply changes */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means a change arriving during the update sets a new
      // bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    LiveData<ThemeColors> items = this.mItemsState;
    ParamKind searchViewModel = this.mSearchViewModel;
    ParamsViewModel2 paramsViewModel = this.mParamsViewModel;
    boolean arrowVisible = false;
    ThemeColors theme = null;
    int bgColor = 0;
    int neutralColor = 0;
    int positiveColor = 0;
    int dividerColor = 0;
    int negativeColor = 0;
    // 0x101 is the theme bit or full refresh. A missing theme leaves all five colours at 0 and
    // theme null, and that null is still passed to the theme adapters below.
    if ((dirtyFlags & 0x101L) != 0L) {
      if (items != null) {
        // read items.getValue()
        theme = items.getValue();
      }
      if (theme != null) {
        // read theme.getThemeColorLowerAltV()
        bgColor = theme.getThemeColorLowerAltV();
        // read theme.getThemeColorX()
        neutralColor = theme.getThemeColorX();
        // read theme.getPositiveButtonTextColor()
        positiveColor = theme.getPositiveButtonTextColor();
        // read theme.getThemeColorLowerAltZ()
        dividerColor = theme.getThemeColorLowerAltZ();
        // read theme.getNegativeButtonTextColor()
        negativeColor = theme.getNegativeButtonTextColor();
      }
    }
    boolean showList = false;
    boolean showEmpty = false;
    String hintValue = null;
    // 0x1e8 is the union of the two inner masks, so the view model lookups are skipped when
    // neither the loading nor the hint inputs changed.
    if ((dirtyFlags & 0x1e8L) != 0L) {
      // 0x188 is full refresh, a new view model or a loading emission. For example a loading
      // emission sets only 0x8, which enters here but skips the hint block, since 0x8 & 0x1e0 is
      // zero.
      if ((dirtyFlags & 0x188L) != 0L) {
        LiveData<Boolean> loading = null;
        if (paramsViewModel != null) {
          // read paramsViewModel.isLoading()
          loading = paramsViewModel.isLoading();
        }
        // Moves observer slot 3 to the current loading LiveData, or drops it for null, so its
        // emissions come back through markLoadingDirty.
        updateLiveDataRegistration(3, loading);
        // A null view model, LiveData or value yields false: the list is hidden and the empty
        // state shown.
        showList = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        showEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(!showList));
      }
      // 0x1e0 is full refresh, a new view model, a new search kind or a hint emission; the hint is
      // reread when only the kind changed because the arrow's visibility depends on both.
      if ((dirtyFlags & 0x1e0L) != 0L) {
        LiveData<String> hintText = null;
        if (paramsViewModel != null) {
          // read paramsViewModel.getHintText()
          hintText = paramsViewModel.getHintText();
        }
        // Slot 5 routes later emissions of the hint LiveData to markSearchTextDirty, bit 0x20.
        updateLiveDataRegistration(5, hintText);
        if (hintText != null) {
          hintValue = (String) hintText.getValue();
        }
        // the arrow shows for a non-empty hint unless the params are grouped
        arrowVisible = hintValue != null && !hintValue.isEmpty() && searchViewModel != ParamKind.GROUPED;
      }
    }

    if ((dirtyFlags & 0x101L) != 0) {
      // When this block runs with no theme, the banner and title get colour-0 backgrounds and the
      // texts colour 0.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bannerView, androidx.databinding.adapters.Converters.convertColorToDrawable(neutralColor));
      app.adapters.ThemeBindingAdapters.bindBannerTheme(this.bannerView, theme);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
      this.subtitleView.setTextColor(negativeColor);
      app.adapters.ThemeBindingAdapters.bindImageTheme(this.arrowIcon, theme);
      this.hintView.setTextColor(negativeColor);
      this.leftPanel.setStrokeColor(dividerColor);
      this.leftPanel.setBackgroundColor(positiveColor);
      this.leftPanel.setTextColor(positiveColor);
      this.rightPanel.setStrokeColor(dividerColor);
      this.rightPanel.setBackgroundColor(positiveColor);
      this.rightPanel.setTextColor(positiveColor);
      // The empty-state binding receives the LiveData itself, not the unwrapped ThemeColors.
      this.emptyState.setHeaderData(items);
      // setImageTintList exists only from API 21, so on older builds the arrow keeps its untinted
      // image.
      if(ViewDataBinding.getBuildSdkInt() >= 21) {
        this.arrowIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(positiveColor));
      }

    }
    if ((dirtyFlags & 0x1e0L) != 0) {
      app.ui.util.ViewBindingHelper.setVisible(this.arrowIcon, arrowVisible);
    }
    // 0x1a0 leaves out 0x40: a change of search kind alone updates the arrow but does not set the
    // hint text again.
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.hintView.setText(hintValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      app.ui.util.ViewBindingHelper.setVisible(this.listLayout, showList);
      app.ui.util.ViewBindingHelper.setVisible(this.emptyState.getRoot(), showEmpty);
    }
    // The nested bindings run after this binding's own views, each applying its own pending
    // changes.
    executeBindingsOn(emptyState);
    executeBindingsOn(rightPanel);
    executeBindingsOn(leftPanel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending when any nested binding has changes, even if this binding's own
    // bits are clear.
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    if (rightPanel.hasPendingBindings()) {
      return true;
    }
    if (leftPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x100 is in every mask in executeBindings, so the next pass
      // rewrites every bound view.
      dirtyFlags = 0x100L;
    }
    emptyState.invalidateAll();
    rightPanel.invalidateAll();
    leftPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public void setSearchViewModel(@Nullable ParamKind searchViewModel) {
    this.mSearchViewModel = searchViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    // The id passed here is the one setVariable checks for this setter; the other two setters
    // follow the same pairing.
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  public void setItemsState(@Nullable LiveData<ThemeColors> items) {
    // Registration comes before the field is stored, so observation moves to the new LiveData, or
    // is dropped for null, before the next pass reads it.
    updateLiveDataRegistration(0, items);
    
    this.mItemsState = items;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setParamsViewModel(@Nullable ParamsViewModel2 paramsViewModel) {
    this.mParamsViewModel = paramsViewModel;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Cases 0, 3 and 5 expect LiveData registered in this class; cases 1, 2 and 4 expect the
    // nested toolbar and footer bindings. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return markItemsDirty((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return markToolbarDirty((ToolbarSimpleBinding) object, fieldId);
      case 2 :
        return markButtonBarDirty((FooterButtonBinding) object, fieldId);
      case 3 :
        return markLoadingDirty((LiveData<Boolean>) object, fieldId);
      case 4 :
        return markSecondButtonBarDirty((FooterButtonBinding) object, fieldId);
      case 5 :
        return markSearchTextDirty((MutableLiveData<String>) object, fieldId);
      default :
        return false;
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner down lets the nested bindings observe their LiveData under the same
    // lifecycle as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.emptyState.setLifecycleOwner(lifecycleOwner);
    this.rightPanel.setLifecycleOwner(lifecycleOwner);
    this.leftPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean isSet = false;
    if (189 == variableId) {
      setItemsState((LiveData<ThemeColors>) value);
      isSet = true;
    } else if (160 == variableId) {
      setSearchViewModel((ParamKind) value);
      isSet = true;
    } else if (203 == variableId) {
      setParamsViewModel((ParamsViewModel2) value);
      isSet = true;
    }
    // Returns false for an id this binding does not own, letting the caller see the variable was
    // not applied.
    return isSet;
  }

}
