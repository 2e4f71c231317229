/*
 * Binds a document list screen's views to a theme LiveData and a ListTemplateViewModel, recording
 * changes as bits in one dirty mask and applying them on the next binding pass. Setters and
 * LiveData callbacks routed through onFieldChange set bits and request a rebind. executeBindings
 * takes and clears the mask, re-reads only the sources whose bits are set, keeps each observed
 * LiveData in a numbered slot, and pushes colors, text and visibility to the views. The toolbar
 * and content card included bindings are invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class DocumentsListBinding extends ActivityBindingBase {
  /**
   * Describes which positions in the bindings array host included layouts, so mapBindings can
   * create their child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
      // 21 is the size of the bindings array and must match the count passed to mapBindings in the
      // constructor.
      INCLUDES = new ViewDataBinding.IncludedLayouts(21);
      // The view at index 1 hosts the toolbar_simple layout, whose binding lands in slot 16 and is
      // cast to ToolbarSimpleBinding.
      INCLUDES.setIncludes(1, 
          new String[] {"toolbar_simple"},
          new int[] {16},
          new int[] {ResourceIds.toolbar_simple});
      // The view at index 8 hosts layout_new_update_message, whose binding lands in slot 17 and is
      // cast to ContentCardBinding.
      INCLUDES.setIncludes(8, 
          new String[] {"layout_new_update_message"},
          new int[] {17},
          new int[] {ResourceIds.layout_new_update_message});
  };
  /**
   * Views located by their view id rather than a binding tag, mapped to bindings slots 18, 19 and
   * 20.
   */
  private static final SparseIntArray VIEW_ID_MAP;
  static {
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(ViewIds.coordinator_layout, 18);
      VIEW_ID_MAP.put(ViewIds.recycler_view, 19);
      VIEW_ID_MAP.put(ViewIds.frame_layout, 20);
  }

  /**
   * Held here rather than in the base class; it receives emptyText and emptyTextColor in
   * executeBindings.
   */
  private final TextView emptyTitleView;

  /**
   * Guarded by synchronized(this). Bits 0x1 to 0x1000 mark the LiveData slots, 0x2000 a replaced
   * view model and 0x4000 a full invalidation; higher bits are only set on executeBindings' local
   * copy. The initial -1 is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public DocumentsListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings walks the root view and fills a 21-entry array using the tags, INCLUDES and
    // VIEW_ID_MAP. Every cast index in the private constructor depends on that layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_ID_MAP));
  }

  private DocumentsListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      Object[] bindings) {
    // 13 is the number of observable slots, 0 through 12, that onFieldChange dispatches.
    super(bindingComponent, root, 13
        , (TextView) bindings[14]
        , (BannerMessageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
        , (LinearLayout) bindings[12]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[10]
        , (FrameLayout) bindings[11]
        , (FrameLayout) bindings[20]
        , (LinearLayout) bindings[15]
        , (TabLayout) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ContentCardBinding) bindings[17]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[19]
        , (LinearLayout) bindings[3]
        , (SwipeRefreshLayout) bindings[7]
        , (ToolbarSimpleBinding) bindings[16]
        );
    // Clears the tag each view carried so mapBindings could find it.
    this.actionButton.setTag(null);
    this.banner.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.countText.setTag(null);
    this.progressOverlay.setTag(null);
    this.header.setTag(null);
    this.footer.setTag(null);
    this.searchBar.setTag(null);
    this.fab.setTag(null);
    this.tabLayout.setTag(null);
    this.divider.setTag(null);
    // Slot 13 is read here because this view is declared only in this class.
    this.emptyTitleView = (TextView) bindings[13];
    this.emptyTitleView.setTag(null);
    // Links the included content card binding to this one as its container.
    setContainedBinding(this.contentCard);
    this.closeButton.setTag(null);
    this.content.setTag(null);
    this.swipeRefresh.setTag(null);
    setContainedBinding(this.toolbarBinding);
    // Tags the root view so this binding can be found from it later.
    setRootTag(root);
    // Sets bit 0x4000 so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x4000 is part of every mask tested in
        // executeBindings, so any other bits would add nothing.
        mDirtyFlags = 0x4000L;
    }
    // The included bindings keep their own dirty state, so each is invalidated separately.
    toolbarBinding.invalidateAll();
    contentCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's mask is checked under the lock; the included bindings are then asked
        // in turn.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (contentCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Each onChange handler is reached from onFieldChange by slot number. Only fieldId 0, the whole
   * value changing, sets its bit and returns true. Any other id returns false and triggers no
   * rebind. This one handles slot 0, the theme, whose bit 0x1 drives the color block.
   */
  private boolean onChangeViewState(LiveData<ThemeColors> ViewState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 8, the enabled-state LiveData. Bit 0x100 drives the fab's visibility.
   */
  private boolean onChangeMutableFlag(MutableLiveData<Boolean> MutableFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 12, the empty-message LiveData. Bit 0x1000 is part of mask 0x7210, which
   * recomputes the empty title text.
   */
  private boolean onChangeHeaderText(LiveData<String> HeaderText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 10, the refresh-state LiveData. Bit 0x400 passes the new state to
   * contentCard.setRepository.
   */
  private boolean onChangeListState(LiveData<DocumentRefreshState> ListState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUpdateMessage(ContentCardBinding UpdateMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarSimpleBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 4, which holds the title LiveData. Bit 0x10 belongs to mask 0x7210.
   */
  private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 6, the data-state LiveData. Bit 0x40 toggles footer and closeButton in opposite
   * directions.
   */
  private boolean onChangeSelectionMode(BooleanLiveData SelectionMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 3, which holds the view model's loading LiveData. Bit 0x8 drives
   * swipeRefresh.setRefreshing.
   */
  private boolean onChangeBannerVisible(BooleanLiveData BannerVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 11, the items-state LiveData. Bit 0x800 belongs to mask 0x6a00, which decides the
   * content visibility.
   */
  private boolean onChangeBadgeCount(BooleanLiveData BadgeCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 9, the filter-state LiveData. Bit 0x200 is in both 0x7210 (empty text) and 0x6a00
   * (content visibility).
   */
  private boolean onChangeEmptyState(BooleanLiveData EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 1, which holds the empty-state LiveData. Bit 0x2 toggles progressOverlay and
   * searchBar.
   */
  private boolean onChangeLoadingFlag(LiveData<Boolean> LoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration. Unknown slots return
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeMediatorFlag((MediatorLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeBannerVisible((BooleanLiveData) object, fieldId);
      case 4 :
        return onChangeSubtitle((LiveData<String>) object, fieldId);
      case 5 :
        return onChangeToolbar((ToolbarSimpleBinding) object, fieldId);
      case 6 :
        return onChangeSelectionMode((BooleanLiveData) object, fieldId);
      case 7 :
        return onChangeUpdateMessage((ContentCardBinding) object, fieldId);
      case 8 :
        return onChangeMutableFlag((MutableLiveData<Boolean>) object, fieldId);
      case 9 :
        return onChangeEmptyState((BooleanLiveData) object, fieldId);
      case 10 :
        return onChangeListState((LiveData<DocumentRefreshState>) object, fieldId);
      case 11 :
        return onChangeBadgeCount((BooleanLiveData) object, fieldId);
      case 12 :
        return onChangeHeaderText((LiveData<String>) object, fieldId);
      default:
        return false;
      }
  }
  /**
   * Handles slot 2, the offline-state LiveData. Bit 0x4 drives bindRefreshEnabled on swipeRefresh.
   */
  private boolean onChangeMediatorFlag(MediatorLiveData<Boolean> MediatorFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and causes another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ThemeColors> viewState = mViewState;
    ListTemplateViewModel listViewModel = mListViewModel;

    ThemeColors viewStateValue = null;
    int bannerColor = 0;
    int surfaceColor = 0;
    int footerColor = 0;
    int secondaryTextColor = 0;
    int emptyTextColor = 0;
    int primaryTextColor = 0;
    int shadowColor = 0;
    // Runs when the theme changed (0x1) or on full invalidation (0x4000). A null LiveData or a
    // null value leaves every color at 0.
    if ((dirtyFlags & 0x4001L) != 0) {
        if (viewState != null) {
            viewStateValue = viewState.getValue();
        }
        if (viewStateValue != null) {
            bannerColor = viewStateValue.getBannerColor();
            surfaceColor = viewStateValue.getSurfaceColor();
            footerColor = viewStateValue.getFooterColor();
            secondaryTextColor = viewStateValue.getSecondaryTextColor();
            emptyTextColor = viewStateValue.getEmptyTextColor();
            primaryTextColor = viewStateValue.getPrimaryTextColor();
            shadowColor = viewStateValue.getShadowColor();
        }
    }

    boolean emptyStateValue = false;
    boolean notEmptyState = false;
    boolean refreshEnabled = false;
    boolean loadingValue = false;
    boolean dataStateValue = false;
    boolean notDataState = false;
    boolean enabledStateValue = false;
    LiveData filterState = null;
    Boolean filterStateValue = null;
    boolean hasFilters = false;
    DocumentRefreshState stateLiveValue = null;
    boolean itemsStateValue = false;
    // 0x7f5e is the union of all view-model masks below. Each sub-mask includes 0x2000 and 0x4000,
    // so a new view model re-fetches every LiveData from it.
    if ((dirtyFlags & 0x7f5eL) != 0) {
        if ((dirtyFlags & 0x6002L) != 0) {
            LiveData<Boolean> emptyState = null;
            if (listViewModel != null) {
                emptyState = listViewModel.getEmptyState();
            }
            // Re-points slot 1 at the LiveData the current model returns, so later changes reach
            // onChangeLoadingFlag.
            updateLiveDataRegistration(1, emptyState);
            // safeUnbox turns a null Boolean into false, so a missing model or an unset value
            // reads as false.
            emptyStateValue = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
            notEmptyState = !emptyStateValue;
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            LiveData refreshEnabledLive = null;
            if (listViewModel != null) {
                refreshEnabledLive = listViewModel.getOfflineState();
            }
            updateLiveDataRegistration(2, refreshEnabledLive);
            refreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledLive != null ? (Boolean) refreshEnabledLive.getValue() : null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            LiveData loading = null;
            if (listViewModel != null) {
                loading = listViewModel.loading;
            }
            updateLiveDataRegistration(3, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            LiveData dataState = null;
            if (listViewModel != null) {
                dataState = listViewModel.getDataState();
            }
            updateLiveDataRegistration(6, dataState);
            dataStateValue = ViewDataBinding.safeUnbox(dataState != null ? (Boolean) dataState.getValue() : null);
            notDataState = !dataStateValue;
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            LiveData enabledState = null;
            if (listViewModel != null) {
                enabledState = listViewModel.getEnabledState();
            }
            updateLiveDataRegistration(8, enabledState);
            enabledStateValue = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
        }
        // The filter state is needed whenever the empty text or content visibility may change. The
        // bit it sets, 0x40000 when filters exist and 0x20000 otherwise, picks which later
        // operands are read.
        if ((dirtyFlags & 0x7210L) != 0) {
            if (listViewModel != null) {
                filterState = listViewModel.getFilterState();
            }
            updateLiveDataRegistration(9, filterState);
            if (filterState != null) {
                filterStateValue = (Boolean) filterState.getValue();
            }
            hasFilters = ViewDataBinding.safeUnbox(filterStateValue);
            if (hasFilters) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            LiveData<DocumentRefreshState> stateLive = null;
            if (listViewModel != null) {
                stateLive = listViewModel.getStateLive();
            }
            updateLiveDataRegistration(10, stateLive);
            if (stateLive != null) {
                stateLiveValue = stateLive.getValue();
            }
        }
        // Items state true sets 0x10000000, which triggers a fresh filter read below; false sets
        // 0x8000000.
        if ((dirtyFlags & 0x6a00L) != 0) {
            LiveData itemsState = null;
            if (listViewModel != null) {
                itemsState = listViewModel.getItemsState();
            }
            updateLiveDataRegistration(11, itemsState);
            itemsStateValue = ViewDataBinding.safeUnbox(itemsState != null ? (Boolean) itemsState.getValue() : null);
            if (itemsStateValue) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
        }
    }

    // Dirty bits above 0x4000 mark which operands of the conditional expressions must be re-read.
    if ((dirtyFlags & 0x10000000L) != 0) {
        // Without a model this falls back to the LiveData and value already read, so hasFilters
        // stays consistent for itemsAndFilters.
        LiveData filterStateLive = listViewModel != null ? listViewModel.getFilterState() : filterState;
        updateLiveDataRegistration(9, filterStateLive);
        hasFilters = ViewDataBinding.safeUnbox(filterStateLive != null ? (Boolean) filterStateLive.getValue() : filterStateValue);
        if ((dirtyFlags & 0x7210L) != 0) {
            dirtyFlags |= hasFilters ? 0x40000L : 0x20000L;
        }
    }

    boolean itemsAndFilters = false;
    if ((dirtyFlags & 0x6a00L) != 0) {
        // itemsAndFilters is true only when both items state and hasFilters are true. Its bit,
        // 0x100000 or 0x80000, decides whether shouldRequestFilters is read.
        itemsAndFilters = itemsStateValue ? hasFilters : false;
        dirtyFlags |= itemsAndFilters ? 0x100000L : 0x80000L;
    }

    boolean notEmptyListing = false;
    boolean emptyListing = false;
    // Only the no-filters branch reads isEmptyListing, because showHeaderText is already true
    // whenever filters exist.
    if ((dirtyFlags & 0x20000L) != 0) {
        if (listViewModel != null) {
            emptyListing = listViewModel.isEmptyListing();
        }
        notEmptyListing = !emptyListing;
    }

    boolean shouldRequestFilters = false;
    if ((dirtyFlags & 0x100000L) != 0 && listViewModel != null) {
        shouldRequestFilters = listViewModel.shouldRequestFilters;
    }

    boolean showHeaderText = false;
    if ((dirtyFlags & 0x7210L) != 0) {
        // For example, hasFilters false with isEmptyListing false gives notEmptyListing true, so
        // showHeaderText is true and the header text is chosen.
        showHeaderText = hasFilters ? true : notEmptyListing;
        if ((dirtyFlags & 0x6200L) != 0) {
            dirtyFlags |= showHeaderText ? 0x10000L : 0x8000L;
        }
        if ((dirtyFlags & 0x7210L) != 0) {
            dirtyFlags |= showHeaderText ? 0x1000000L : 0x800000L;
        }
    }

    boolean requestFilters = false;
    if ((dirtyFlags & 0x6a00L) != 0) {
        // requestFilters is true only when items exist, filters exist and shouldRequestFilters is
        // set. Its bit 0x400000 forces a fresh isEmptyListing read.
        requestFilters = itemsAndFilters ? shouldRequestFilters : false;
        dirtyFlags |= requestFilters ? 0x400000L : 0x200000L;
    }

    String subtitleValue = null;
    // The title LiveData is fetched only when showHeaderText is false (0x800000). The header
    // LiveData is fetched only when it is true (0x1000000).
    if ((dirtyFlags & 0x800000L) != 0) {
        LiveData<String> subtitle = null;
        if (listViewModel != null) {
            subtitle = listViewModel.getTitleLive();
        }
        updateLiveDataRegistration(4, subtitle);
        if (subtitle != null) {
            subtitleValue = subtitle.getValue();
        }
    }
    if ((dirtyFlags & 0x400000L) != 0) {
        // With filters present, notEmptyListing was never computed above, so it is read here for
        // the content visibility.
        notEmptyListing = !(listViewModel != null ? listViewModel.isEmptyListing() : emptyListing);
    }
    if ((dirtyFlags & 0x10000L) != 0 && listViewModel != null) {
        shouldRequestFilters = listViewModel.shouldRequestFilters;
    }

    String headerTextValue = null;
    if ((dirtyFlags & 0x1000000L) != 0) {
        LiveData<String> headerText = null;
        if (listViewModel != null) {
            headerText = listViewModel.getEmptyMessage2();
        }
        updateLiveDataRegistration(12, headerText);
        if (headerText != null) {
            headerTextValue = headerText.getValue();
        }
    }

    // The action button shows only when showHeaderText and shouldRequestFilters are both true.
    // Outside mask 0x6200 the value is unused.
    boolean actionButtonVisible = (dirtyFlags & 0x6200L) != 0 ? (showHeaderText ? shouldRequestFilters : false) : false;

    int contentVisibility = 0;
    if ((dirtyFlags & 0x6a00L) != 0) {
        // For example, with filters and items present, shouldRequestFilters true and
        // isEmptyListing false, requestFilters is true and the content becomes VISIBLE. Drop any
        // one of these and the content becomes GONE.
        if (!requestFilters) {
            notEmptyListing = false;
        }
        dirtyFlags |= notEmptyListing ? 0x4000000L : 0x2000000L;
        contentVisibility = notEmptyListing ? View.VISIBLE : View.GONE;
    }

    String emptyText = null;
    if ((dirtyFlags & 0x7210L) != 0) {
        // When showHeaderText is true the header text is shown, otherwise the title, so the title
        // view's text comes from one source at a time.
        emptyText = showHeaderText ? headerTextValue : subtitleValue;
    }

    if ((dirtyFlags & 0x6200L) != 0) {
        ViewBindingHelper.setVisible(this.actionButton, actionButtonVisible);
    }
    // Pushes every theme color at once. Colors left at 0 by a null theme are applied as well.
    if ((dirtyFlags & 0x4001L) != 0) {
        this.actionButton.setTextColor(primaryTextColor);
        ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
        ThemeBindingAdapters.bindBannerTheme(this.banner, viewStateValue);
        ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(surfaceColor));
        this.titleText.setTextColor(secondaryTextColor);
        ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(surfaceColor));
        this.subtitleText.setTextColor(primaryTextColor);
        ViewBindingAdapter.setBackground(this.fab, Converters.convertColorToDrawable(footerColor));
        ThemeBindingAdapters.bindTabLayoutTheme(this.tabLayout, viewStateValue);
        this.emptyTitleView.setTextColor(emptyTextColor);
        // Both included bindings receive the same theme LiveData, so they follow theme changes on
        // their own.
        this.contentCard.setLiveTrace(viewState);
        ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(surfaceColor));
        this.toolbarBinding.setHeaderData(viewState);
        // setBackgroundTintList exists only from API 21.
        if(getBuildSdkInt() >= 21) {
            this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(primaryTextColor));
        }
        // The outline shadow color setters exist only from API 28.
        if(getBuildSdkInt() >= 28) {
            this.fab.setOutlineAmbientShadowColor(shadowColor);
            this.fab.setOutlineSpotShadowColor(shadowColor);
        }
    }
    if ((dirtyFlags & 0x6002L) != 0) {
        // The two views are shown in opposite states from the same empty flag.
        ViewBindingHelper.setVisible(this.progressOverlay, notEmptyState);
        ViewBindingHelper.setVisible(this.searchBar, emptyStateValue);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
        ViewBindingHelper.setVisible(this.footer, dataStateValue);
        ViewBindingHelper.setVisible(this.closeButton, notDataState);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
        ViewBindingHelper.setVisible(this.fab, enabledStateValue);
    }
    if ((dirtyFlags & 0x7210L) != 0) {
        // The text is set under the same mask that computed emptyText, so a stale null is never
        // applied.
        TextViewBindingAdapter.setText(this.emptyTitleView, emptyText);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
        // Passes the current refresh state, which may be null, to the content card.
        this.contentCard.setRepository(stateLiveValue);
    }
    if ((dirtyFlags & 0x6a00L) != 0) {
        this.content.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
        // Reflects the loading flag in the pull-to-refresh spinner.
        this.swipeRefresh.setRefreshing(loadingValue);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
        // bindRefreshEnabled receives the offline-state value read from slot 2.
        ThemeBindingAdapters.bindRefreshEnabled(this.swipeRefresh, refreshEnabled);
    }
    // The included bindings run after this pass has handed them the theme LiveData above.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(contentCard);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so the included bindings' LiveData observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    contentCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setViewState((LiveData<ThemeColors>) variable);
    }
    else if (203 == variableId) {
      setListViewModel((ListTemplateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
    // Registering slot 0 lets later theme changes reach onChangeViewState. Passing null clears
    // that slot.
    updateLiveDataRegistration(0, ViewState);
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setListViewModel(@Nullable ListTemplateViewModel listViewModel) {
    // The model itself is not observed. Bit 0x2000 makes the next pass re-fetch and re-register
    // every LiveData from the new model.
    this.mListViewModel = listViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }
}
