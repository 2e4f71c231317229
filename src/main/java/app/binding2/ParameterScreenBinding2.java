/*
 * Binds the parameter screen's layout to theme colors, loading, read-only, mandatory and title
 * flags, a template and a view model. Setters and LiveData observers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings() later snapshots and clears those bits, derives values
 * only where their input bits are set, adds higher bits for the branches it took, and writes only
 * the views whose masks match. Bit n for n from 0 to 13 belongs to local observable slot n, bits
 * 14 to 18 belong to the plain setters, bit 19 means full invalidation, and higher bits record
 * derived conditions. Six included bindings get values and the lifecycle owner from here and are
 * executed at the end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.ui.views.IconView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.parameter2.ScreenLoaded;
import app.parameter2.FullScreenState;
import app.parameter2.ScreenState;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

import java.util.List;

public class ParameterScreenBinding2 extends ParameterScreenBinding {

    /**
     * Describes which of the 28 binding slots host included layouts and where their child bindings
     * land, so mapBindings can build them while walking the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 5 hosts two includes placed in slots 16 and 21, and slot 10 hosts four includes
        // placed in slots 17 to 20; the three footer_button_parameter entries share one layout but
        // get separate slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(5, new String[]{"toolbar_parameter", "include_now_assist_toolbar"},
                new int[]{16, 21}, new int[]{
                        ResourceIds.toolbar_parameter, ResourceIds.include_now_assist_toolbar});
        sIncludes.setIncludes(10, new String[]{"footer_menu_button_parameter",
                        "footer_button_parameter", "footer_button_parameter",
                        "footer_button_parameter"}, new int[]{17, 18, 19, 20},
                new int[]{ResourceIds.footer_menu_button_parameter, ResourceIds.footer_button_parameter,
                        ResourceIds.footer_button_parameter, ResourceIds.footer_button_parameter});
        // Views that carry an id but no binding expression, mapped to slots 22 to 27 so the parent
        // constructor can still receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.linearLayout, 22);
        sViewsWithIds.put(ViewIds.linearLayoutCompat, 23);
        sViewsWithIds.put(ViewIds.composeView, 24);
        sViewsWithIds.put(ViewIds.iconView, 25);
        sViewsWithIds.put(ViewIds.barrier, 26);
        sViewsWithIds.put(ViewIds.divider, 27);
    }

    // Each bit marks a bound value or included binding that changed since the last executeBindings().
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 28-element array from binding tags, the include
     * table and the id table; the private constructor then casts each slot to its view or child
     * binding.
     */
    public ParameterScreenBinding2(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 28,
                        sIncludes, sViewsWithIds));
    }

    private ParameterScreenBinding2(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // The 14 is the count of local observable slots, matching cases 0 to 13 in onFieldChange.
        // The casts must follow the parent's parameter order exactly, since a slot handed to the
        // wrong parameter fails at the cast or binds the wrong view.
        super(bindingComponent, root, 14,
                (TextView) bindings[12],
                (BannerMessageView) bindings[6],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (CoordinatorLayout) bindings[1],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[5],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[10],
                (IconView) bindings[25],
                (LinearLayout) bindings[11],
                (Barrier) bindings[26],
                (TextView) bindings[14],
                (LoadingButtonBinding) bindings[21],
                (View) bindings[27],
                (ComposeView) bindings[24],
                (ConstraintLayout) bindings[9],
                (ButtonBinding2) bindings[17],
                (FooterButtonParameterBinding) bindings[19],
                (FooterButtonParameterBinding) bindings[18],
                (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[7],
                (FooterButtonParameterBinding) bindings[20],
                (ProgressView) bindings[13],
                (RecyclerView) bindings[8],
                (LinearLayoutCompat) bindings[23],
                (ToolbarBinding4) bindings[16],
                (LinearLayout) bindings[15]);
        // mapBindings found these views through their binding tags; clearing them frees the tag
        // for other uses now that the references are held in fields.
        this.titleView.setTag(null);
        this.bannerView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.secondRow.setTag(null);
        this.actionRow.setTag(null);
        this.valueView.setTag(null);
        // Registers the included binding as a child of this one, so it is tracked with this
        // binding instead of standing alone.
        setContainedBinding(this.includedFooter);
        this.dialogLayout.setTag(null);
        setContainedBinding(this.headerButton);
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        setContainedBinding(this.tertiaryButton);
        this.progressView.setTag(null);
        this.recyclerList.setTag(null);
        setContainedBinding(this.bottomBinding);
        this.bottomBar.setTag(null);
        // Tags the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be written until some setter
        // ran.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole observed object changed, so bit 2 is set and true asks for a
     * rebind; any other field id is ignored and returns false. Bit 2 feeds the loading color swap
     * and the header button's visibility.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> value,
                                         int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other handlers, raising bit 128 for local slot 7.
     */
    private boolean onChangeDrawerOpen(LiveData<Boolean> value,
                                       int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 1024 for local slot 10, the included binding cast from slot 21.
     */
    private boolean onChangeFooterModel(LoadingButtonBinding value,
                                        int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 256 for local slot 8.
     */
    private boolean onChangePageModel(ButtonBinding2 value,
                                      int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 8192 for local slot 13.
     */
    private boolean onChangeFooterButtonState(FooterButtonParameterBinding value,
                                              int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 32 for local slot 5.
     */
    private boolean onChangeFirstButton(FooterButtonParameterBinding value,
                                        int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 64 for local slot 6.
     */
    private boolean onChangeSecondButton(FooterButtonParameterBinding value,
                                         int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 1, which together with bit 19 drives every theme-color write in
     * executeBindings().
     */
    private boolean onChangeViewState(LiveData<ThemeColors> value,
                                      int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 2048 for local slot 11.
     */
    private boolean onChangeToolbar(ToolbarBinding4 value,
                                    int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 16; slot 4 is where the view model's progress-visible LiveData is registered, so
     * this drives the bottom binding's visibility and the second row.
     */
    private boolean onChangeBackVisible(LiveData<Boolean> value,
                                        int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 4096, the slot of the view model's title LiveData, so only the value text is
     * rewritten.
     */
    private boolean onChangeTitle(LiveData<String> value,
                                  int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 4; slot 2 holds the view model's toolbar-visible LiveData, which sets the primary
     * button's enabled state.
     */
    private boolean onChangeProgressVisible(LiveData<Boolean> value,
                                            int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 8; slot 3 holds the enabled LiveData feeding the tertiary button and the bottom
     * binding's loading state.
     */
    private boolean onChangeFetchVisible(LiveData<Boolean> value,
                                         int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises bit 512, the slot of the template-state LiveData, which decides whether the list or
     * the progress view shows.
     */
    private boolean onChangeViewMode(LiveData<ScreenState> value,
                                     int value2) {
        if (value2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it computes every value whose input bits are dirty, then applies each
     * view write under the same mask, so a value computed as 0 or false in an unused branch is
     * never written. It finishes by executing the included bindings with the values just handed to
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read into a local once, so a setter running on another thread mid-pass
        // cannot mix old and new values within this pass.
        LiveData<ThemeColors> screenState = this.mState;
        LiveData<Boolean> loadingState = this.mIsLoadingLiveData;
        Boolean showHint = this.mHasTitle;
        Boolean readOnly = this.mIsReadOnlyMode;
        ParameterTemplateModel template = this.mTemplate;
        Boolean required = this.mIsMandatory;
        ParameterViewModel parameter = this.mParameter;
        // Constant false, used as the fallback branch when the second row is not shown.
        boolean hidden = false;
        int drawerTintColor;
        int backgroundColor;
        int textColor;
        int iconTintColor;
        int fadedTextColor;
        int surfaceColor;
        int secondaryTextColor;
        int buttonTextColor;
        int menuIconColor;
        ThemeColors themeColors;
        // Mask is bit 0 (state) or bit 19 (full invalidation).
        if ((dirtyFlags & 0x80001L) != 0L) {
            if (screenState != null) {
                themeColors = screenState.getValue();
            } else {
                themeColors = null;
            }
            // A missing LiveData or an empty value yields 0 for every color, so the views get a
            // transparent background and tint rather than throwing.
            if (themeColors != null) {
                drawerTintColor = themeColors.getDrawerTintColor();
                backgroundColor = themeColors.getBackgroundColor();
                textColor = themeColors.getTextColor();
                iconTintColor = themeColors.getIconTintColor();
                surfaceColor = themeColors.getSurfaceColor();
                secondaryTextColor = themeColors.getSecondaryTextColor();
                buttonTextColor = themeColors.getButtonTextColor();
                menuIconColor = themeColors.getMenuIconColor();
            } else {
                textColor = 0;
                iconTintColor = 0;
                drawerTintColor = 0;
                backgroundColor = 0;
                surfaceColor = 0;
                secondaryTextColor = 0;
                buttonTextColor = 0;
                menuIconColor = 0;
            }
            // The faded color is derived from the text color through ColorUtils2.withAlpha with
            // factor 0.25, and it is computed even when the text color is 0.
            fadedTextColor = ColorUtils2.withAlpha(textColor, 0.25F);
        } else {
            buttonTextColor = 0;
            menuIconColor = 0;
            textColor = 0;
            iconTintColor = 0;
            fadedTextColor = 0;
            surfaceColor = 0;
            secondaryTextColor = 0;
            drawerTintColor = 0;
            backgroundColor = 0;
            themeColors = null;
        }
        // Bit 0 is included because the loading swap mixes theme colors, so a theme change alone
        // must redo it.
        long loadingFlags = dirtyFlags & 0x80003L;
        boolean loading;
        Boolean loadingValue;
        if (loadingFlags != 0L) {
            if (loadingState != null) {
                loadingValue = loadingState.getValue();
            } else {
                loadingValue = null;
            }
            // safeUnbox turns a null LiveData or a null value into false.
            loading = ViewDataBinding.safeUnbox(loadingValue);
            if (loadingFlags != 0L) {
                // Loading sets bits 25 and 27 and not loading sets bits 24 and 26; in either case
                // the block guarded by 0xf000000 then reads both the background and the dialog
                // background color.
                dirtyFlags |= loading ? 167772160L : 83886080L;
            }
        } else {
            loading = false;
            loadingValue = null;
        }
        // Covers hasTitle (bit 14), template (bit 16) and full invalidation.
        long hintFlags = dirtyFlags & 0x94000L;
        boolean hintShown;
        if (hintFlags != 0L) {
            hintShown = ViewDataBinding.safeUnbox(showHint);
            if (hintFlags != 0L) {
                if (hintShown) {
                    // Bit 31 is what allows the template's page-progress flag to be read further
                    // down; bit 30 leaves it false.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            hintShown = false;
        }
        boolean editable;
        boolean readOnlyValue;
        boolean editableValue;
        // Covers read-only (bit 15) and full invalidation; a null read-only flag counts as
        // editable.
        if ((dirtyFlags & 0x88000L) != 0L) {
            readOnlyValue = ViewDataBinding.safeUnbox(readOnly);
            editable = !readOnlyValue;
            // Kept separate because editable is recomputed and narrowed further down; this copy
            // always holds the plain not-read-only value used for the dialog layout.
            editableValue = ViewDataBinding.safeUnbox(Boolean.valueOf(editable));
        } else {
            editableValue = false;
            readOnlyValue = false;
            editable = false;
        }
        // Covers read-only, template and full invalidation, because showing the header needs both
        // a header and edit mode.
        long headerFlags = dirtyFlags & 0x98000L;
        boolean manyPages = true;
        boolean hasHeader;
        if (headerFlags != 0L) {
            if ((template != null ? template.getHeader() : null) != null) {
                hasHeader = true;
            } else {
                hasHeader = false;
            }
            if (headerFlags != 0L) {
                // Bit 33 for a header, bit 32 otherwise; bit 33 is one of the bits that forces
                // editable to be re-read below.
                dirtyFlags |= hasHeader ? 8589934592L : 4294967296L;
            }
        } else {
            hasHeader = false;
        }
        // Covers mandatory (bit 17) and full invalidation.
        long requiredFlags = dirtyFlags & 0xa0000L;
        String closeDrawerDescription;
        String itemsDescription;
        if (requiredFlags != 0L) {
            boolean isRequired = ViewDataBinding.safeUnbox(required);
            if (requiredFlags != 0L) {
                dirtyFlags |= isRequired ? 34368126976L : 17184063488L;
            }
            // Only a mandatory parameter gives the coordinator layout a description; otherwise it
            // is set to null. The subtitle always gets one of two strings, chosen by the same
            // flag.
            if (isRequired) {
                closeDrawerDescription = coordinatorLayout.getResources().getString(R.string.map_screen_close_drawer);
            } else {
                closeDrawerDescription = null;
            }
            itemsDescription = subtitleView.getResources()
                    .getString(isRequired ? R.string.parameter_screen_double_tap_to_view_fewer_items_description
                    : R.string.parameter_screen_double_tap_to_view_more_items_description);
        } else {
            closeDrawerDescription = null;
            itemsDescription = null;
        }
        boolean toolbarShown;
        Boolean progressVisibleValue;
        LiveData<Boolean> progressVisibleData;
        boolean contentScreen;
        String title;
        boolean showToolbar;
        boolean loadingScreen;
        Boolean toolbarVisibleValue;
        Boolean enabledValue;
        // Union of every mask that reads a LiveData from the view model: bits 2, 3, 4, 9, 12, 15,
        // 18 and 19.
        if ((dirtyFlags & 0xc921cL) != 0L) {
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveData<Boolean> toolbarVisibleData;
                if (parameter != null) {
                    toolbarVisibleData = parameter.getToolbarVisibleLiveData();
                } else {
                    toolbarVisibleData = null;
                }
                // Moves the slot-2 observer to the current LiveData, or drops it when the model or
                // its LiveData is null, so later emissions reach onFieldChange with local id 2.
                updateLiveDataRegistration(2, toolbarVisibleData);
                if (toolbarVisibleData != null) {
                    toolbarVisibleValue = toolbarVisibleData.getValue();
                } else {
                    toolbarVisibleValue = null;
                }
            } else {
                toolbarVisibleValue = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                LiveData<Boolean> enabledData;
                if (parameter != null) {
                    enabledData = parameter.getEnabledLiveData();
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(3, enabledData);
                if (enabledData != null) {
                    enabledValue = enabledData.getValue();
                } else {
                    enabledValue = null;
                }
            } else {
                enabledValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                if (parameter != null) {
                    progressVisibleData = parameter.getProgressVisible();
                } else {
                    progressVisibleData = null;
                }
                updateLiveDataRegistration(4, progressVisibleData);
                if (progressVisibleData != null) {
                    progressVisibleValue = progressVisibleData.getValue();
                } else {
                    progressVisibleValue = null;
                }
                // The toolbar counts as shown only when progress is not visible, and a null
                // progress value counts as not visible, so it shows.
                toolbarShown = !ViewDataBinding.safeUnbox(progressVisibleValue);
                showToolbar = ViewDataBinding.safeUnbox(Boolean.valueOf(toolbarShown));
            } else {
                toolbarShown = false;
                showToolbar = false;
                progressVisibleValue = null;
                progressVisibleData = null;
            }
            // Bit 15 is part of this mask because the screen mode result is combined with
            // read-only further down.
            long screenModeFlags = dirtyFlags & 0xc8210L;
            if (screenModeFlags != 0L) {
                LiveData<ScreenState> screenModeData;
                if (parameter != null) {
                    screenModeData = parameter.getTemplateState();
                } else {
                    screenModeData = null;
                }
                updateLiveDataRegistration(9, screenModeData);
                ScreenState screenMode;
                if (screenModeData != null) {
                    screenMode = screenModeData.getValue();
                } else {
                    screenMode = null;
                }
                // Compares against the singleton instances by reference; any other state, or null,
                // is neither content nor full-screen loading.
                if (screenMode == ScreenLoaded.INSTANCE) {
                    contentScreen = true;
                } else {
                    contentScreen = false;
                }
                if (screenModeFlags != 0L) {
                    // Bit 37 marks the content screen, bit 36 the other case; bit 37 later forces
                    // editable to be re-read.
                    dirtyFlags |= contentScreen ? 137438953472L : 68719476736L;
                }
                long loadingScreenFlags = dirtyFlags & 0xc8200L;
                if (loadingScreenFlags != 0L) {
                    if (screenMode == FullScreenState.INSTANCE) {
                        loadingScreen = true;
                    } else {
                        loadingScreen = false;
                    }
                    if (loadingScreenFlags != 0L) {
                        // Bit 21 marks full-screen loading and also forces editable to be re-read,
                        // because showProgress needs it.
                        dirtyFlags |= loadingScreen ? 2097152L : 1048576L;
                    }
                } else {
                    loadingScreen = false;
                }
            } else {
                loadingScreen = false;
                contentScreen = false;
            }
            // Only title or model changes rewrite the value text.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<String> titleData;
                if (parameter != null) {
                    titleData = parameter.getTitleLiveData();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(12, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            toolbarShown = false;
            contentScreen = false;
            showToolbar = false;
            toolbarVisibleValue = null;
            title = null;
            progressVisibleValue = null;
            progressVisibleData = null;
            loadingScreen = false;
            enabledValue = null;
        }
        int dialogBackgroundColor;
        // Entered only through the derived bits 24 to 27 that the loading block set. The earlier
        // themeColors value is reused when the LiveData is null, and the dialog color stays 0 when
        // there are no colors.
        if ((dirtyFlags & 0xf000000L) != 0L) {
            if (screenState != null) {
                themeColors = screenState.getValue();
            }
            if ((dirtyFlags & 0x9000000L) != 0L && themeColors != null) {
                backgroundColor = themeColors.getBackgroundColor();
            }
            if ((dirtyFlags & 0x6000000L) != 0L && themeColors != null) {
                dialogBackgroundColor = themeColors.getDialogBackgroundColor();
            } else {
                dialogBackgroundColor = 0;
            }
        } else {
            dialogBackgroundColor = 0;
        }
        // When only the template or the screen mode changed, the read-only block above was skipped
        // and editable is still false. Bits 21, 33 and 37 mark the branches that need the real
        // value, so it is read again here.
        if ((dirtyFlags & 0x2200200000L) != 0L) {
            readOnlyValue = ViewDataBinding.safeUnbox(readOnly);
            editable = !readOnlyValue;
        }
        boolean showPageProgress;
        // A null page-progress flag unboxes to false, so the page progress counts as shown unless
        // the template explicitly hides it.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            showPageProgress = !ViewDataBinding.safeUnbox(template != null ? template.getHidePageProgressMenu() : null);
        } else {
            showPageProgress = false;
        }
        // Computed before editable is narrowed to the content screen below, so it uses plain
        // not-read-only. For example, a full-screen loading state in edit mode gives true; in
        // read-only mode it gives false.
        boolean showProgress = (dirtyFlags & 0xc8200L) != 0L ? loadingScreen ? editable : false : false;
        // While loading, the content and dialog backgrounds swap colors.
        int contentBackgroundColor;
        // The dialog color is read into the content color before it is overwritten, and that order
        // is what makes the swap work. For example, with background B and dialog D while loading,
        // content becomes D and dialog becomes B; when not loading, content is B and dialog keeps
        // D.
        if ((dirtyFlags & 0x80003L) != 0L) {
            if (loading) {
                contentBackgroundColor = dialogBackgroundColor;
            } else {
                contentBackgroundColor = backgroundColor;
            }
            if (loading) {
                dialogBackgroundColor = backgroundColor;
            }
        } else {
            contentBackgroundColor = 0;
            dialogBackgroundColor = 0;
        }
        long pageProgressFlags = dirtyFlags & 0x94000L;
        if (pageProgressFlags != 0L) {
            // Without a title the page progress never shows, whatever the template says.
            if (!hintShown) {
                showPageProgress = false;
            }
            if (pageProgressFlags != 0L) {
                if (showPageProgress) {
                    // Bit 29 lets the page count be checked; bit 28 leaves the menu button hidden.
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            showPageProgress = false;
        }
        // The header frame shows only when the template has a header and the screen is not
        // read-only.
        boolean showHeader = (dirtyFlags & 0x98000L) != 0L ? hasHeader ? editable : false : false;
        long contentFlags = dirtyFlags & 0xc8210L;
        if (contentFlags != 0L) {
            // From here on, editable means content screen and not read-only. For example,
            // ScreenLoaded with read-only false gives true, while the full-screen loading state
            // gives false even when editable.
            if (!contentScreen) {
                editable = false;
            }
            if (contentFlags != 0L) {
                if (editable) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            editable = false;
        }
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            // Reads the progress LiveData again from the model and re-registers slot 4, because
            // this branch can run when the block that read it earlier was skipped.
            LiveData<Boolean> progressData = parameter != null ? parameter.getProgressVisible() : progressVisibleData;
            updateLiveDataRegistration(4, progressData);
            toolbarShown = !ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : progressVisibleValue);
        }
        if ((dirtyFlags & 0x20000000L) != 0L) {
            List<Page> pages;
            if (template != null) {
                pages = template.getPages();
            } else {
                pages = null;
            }
            // More than two pages are needed: a template with 3 pages makes manyPages true, while
            // 2 pages or a null template or page list makes it false.
            if ((pages != null ? pages.size() : 0) <= 2) {
                manyPages = false;
            }
        } else {
            manyPages = false;
        }
        boolean pageProgressChanged = (dirtyFlags & 0x94000L) != 0L;
        long contentMask = dirtyFlags & 0xc8210L;
        // Parsed as (mask set and editable) ? toolbarShown : false, so the second row shows only
        // on an editable content screen with progress not visible.
        boolean showContentRow = contentMask != 0L && editable ? toolbarShown : hidden;
        // The header button shows only when page progress is shown and there are more than two
        // pages; for example, a title, no hide flag and 3 pages give true.
        boolean showMenuButton = pageProgressChanged ? !showPageProgress ? false : manyPages : false;
        // Applies every theme-derived color. Several included bindings get the LiveData itself
        // rather than a color, so they can resolve colors on their own.
        if ((dirtyFlags & 0x80001L) != 0L) {
            this.titleView.setTextColor(textColor);
            ViewBindingAdapter.setBackground(bannerView, Converters.convertColorToDrawable(surfaceColor));
            ThemeBindingAdapters.bindBannerTheme(bannerView, themeColors);
            ViewBindingHelper.setImageTint(iconImage, iconTintColor);
            subtitleView.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(actionRow, Converters.convertColorToDrawable(backgroundColor));
            includedFooter.setItem(screenState);
            this.headerButton.setDisabledColor(textColor);
            this.headerButton.setData(screenState);
            this.headerButton.setPressedColor(surfaceColor);
            this.headerButton.setIconColor(menuIconColor);
            primaryButton.setBorderColor(textColor);
            primaryButton.setFillColor(textColor);
            primaryButton.setCornerRadius(fadedTextColor);
            primaryButton.setMargin(buttonTextColor);
            primaryButton.setInset(surfaceColor);
            primaryButton.setLabelColor(buttonTextColor);
            secondaryButton.setFillColor(textColor);
            secondaryButton.setInset(surfaceColor);
            secondaryButton.setLabelColor(textColor);
            tertiaryButton.setBorderColor(textColor);
            tertiaryButton.setFillColor(textColor);
            tertiaryButton.setCornerRadius(fadedTextColor);
            tertiaryButton.setMargin(buttonTextColor);
            tertiaryButton.setInset(surfaceColor);
            tertiaryButton.setLabelColor(buttonTextColor);
            ProgressView.applyTheme(this.progressView, themeColors);
            bottomBinding.setViewState(screenState);
            // setBackgroundTintList is only available from API 21, so older devices keep their
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                coordinatorLayout.setBackgroundTintList(Converters.convertColorToColorStateList(drawerTintColor));
            }
        }
        // Backgrounds that depend on the loading swap are rewritten whenever the theme or the
        // loading state changes.
        if ((dirtyFlags & 0x80003L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                contentLayout.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColor));
            }
            ViewBindingAdapter.setBackground(footerLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(dialogLayout, Converters.convertColorToDrawable(dialogBackgroundColor));
            this.headerButton.setEnabledColor(dialogBackgroundColor);
            secondaryButton.setBorderColor(dialogBackgroundColor);
            ViewBindingAdapter.setBackground(frameContainer, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(recyclerList, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(bottomBar, Converters.convertColorToDrawable(dialogBackgroundColor));
        }
        // The descriptions are written together because both come from the mandatory flag.
        if ((dirtyFlags & 0xa0000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            coordinatorLayout.setContentDescription(closeDrawerDescription);
            subtitleView.setContentDescription(itemsDescription);
        }
        if (contentMask != 0L) {
            ViewBindingHelper.setVisible(this.secondRow, showContentRow);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            TextViewBindingAdapter.setText(valueView, title);
        }
        // Edit mode shows the dialog layout, and read-only mode shows the bottom bar instead.
        if ((dirtyFlags & 0x88000L) != 0L) {
            ViewBindingHelper.setVisible(dialogLayout, editableValue);
            ViewBindingHelper.setVisible(bottomBar, readOnlyValue);
        }
        if ((dirtyFlags & 0x80002L) != 0L) {
            // Passes the raw Boolean, which may be null when loading is unset.
            this.headerButton.setVisible(loadingValue);
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Written only on full invalidation, as a constant true; no other bit re-enables these
            // buttons.
            ButtonBinding2 menuButton = this.headerButton;
            Boolean enabled = Boolean.TRUE;
            menuButton.setEnabled(enabled);
            secondaryButton.setButtonEnabled(enabled);
        }
        if (pageProgressChanged) {
            // Governs the whole included root, not just a view inside it.
            ViewBindingHelper.setVisible(this.headerButton.getRoot(), showMenuButton);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            // Passes the possibly-null Boolean from the toolbar-visible LiveData straight through.
            primaryButton.setButtonEnabled(toolbarVisibleValue);
        }
        if ((dirtyFlags & 0x98000L) != 0L) {
            ViewBindingHelper.setVisible(frameContainer, showHeader);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            tertiaryButton.setButtonEnabled(enabledValue);
            bottomBinding.setLoading(enabledValue);
        }
        if ((dirtyFlags & 0xc8200L) != 0L) {
            ViewBindingHelper.setVisible(this.progressView, showProgress);
            // Uses the narrowed editable, so the list shows only on an editable content screen.
            ViewBindingHelper.setVisible(recyclerList, editable);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            // Hides the bottom binding's root whenever the progress-visible LiveData is true.
            ViewBindingHelper.setVisible(bottomBinding.getRoot(), showToolbar);
        }
        // Runs last so the values and LiveData just handed to the children are applied in this
        // same pass; each child also flushes its own pending changes.
        ViewDataBinding.executeBindingsOn(bottomBinding);
        ViewDataBinding.executeBindingsOn(this.headerButton);
        ViewDataBinding.executeBindingsOn(secondaryButton);
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(tertiaryButton);
        ViewDataBinding.executeBindingsOn(includedFooter);
    }

    /**
     * Reports pending work if this binding or any of the six included bindings has dirty state,
     * checking its own flags under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (headerButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with bit 19 alone, which every primary mask in executeBindings contains,
     * so one pass recomputes everything. The children are invalidated too, then a rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        bottomBinding.invalidateAll();
        headerButton.invalidateAll();
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Stores the LiveData without setting a dirty bit, registering an observer or requesting a
     * rebind.
     */
    public void setSelectionEnabled(@Nullable LiveData<Boolean> selectionEnabled) {
        this.mIsEnabledLiveData = selectionEnabled;
    }

    /**
     * Routes observer callbacks by local slot; each case sets bit 1 << localFieldId. Unknown slots
     * return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeProgressVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFetchVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeBackVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeFirstButton((FooterButtonParameterBinding) object, fieldId);
            case 6:
                return onChangeSecondButton((FooterButtonParameterBinding) object, fieldId);
            case 7:
                return onChangeDrawerOpen((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangePageModel((ButtonBinding2) object, fieldId);
            case 9:
                return onChangeViewMode((LiveData<ScreenState>) object, fieldId);
            case 10:
                return onChangeFooterModel((LoadingButtonBinding) object, fieldId);
            case 11:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 12:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 13:
                return onChangeFooterButtonState((FooterButtonParameterBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setIsLoadingLiveData(@Nullable LiveData<Boolean> loadingState) {
        // Registers slot 1 before storing, so the observer moves to the new LiveData and emissions
        // raise bit 2.
        updateLiveDataRegistration(1, loadingState);
        this.mIsLoadingLiveData = loadingState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // The id passed to notifyPropertyChanged matches this setter's case in setVariable.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setIsMandatory(@Nullable Boolean required) {
        // Plain value, so no observer is registered; bit 17 redoes only the description block.
        this.mIsMandatory = required;
        synchronized (this) {
            mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setHasTitle(@Nullable Boolean showHint) {
        // Bit 14 re-runs the page-progress chain that decides the header button's visibility.
        this.mHasTitle = showHint;
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setTemplate(@Nullable ParameterTemplateModel template) {
        // Bit 16 re-runs the header and page-progress checks, both read from the template.
        this.mTemplate = template;
        synchronized (this) {
            mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included binding so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        headerButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps generated variable ids to the typed setters; returns false for an unknown id so the
        // caller knows the variable was not taken.
        switch (variableId) {
            case 189:
                setState((LiveData<ThemeColors>) variable);
                return true;
            case 71:
                setIsLoadingLiveData((LiveData<Boolean>) variable);
                return true;
            case 90:
                setSelectionEnabled((LiveData<Boolean>) variable);
                return true;
            case 104:
                setHasTitle((Boolean) variable);
                return true;
            case 169:
                setIsReadOnlyMode((Boolean) variable);
                return true;
            case 142:
                setTemplate((ParameterTemplateModel) variable);
                return true;
            case 78:
                setIsMandatory((Boolean) variable);
                return true;
            case 203:
                setParameter((ParameterViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setIsReadOnlyMode(@Nullable Boolean readOnly) {
        // Bit 15 feeds edit-mode visibility, the header frame, the list and the progress view.
        this.mIsReadOnlyMode = readOnly;
        synchronized (this) {
            mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable LiveData<ThemeColors> screenState) {
        // Registers slot 0 so theme emissions raise bit 1 and recolor the views.
        updateLiveDataRegistration(0, screenState);
        this.mState = screenState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setParameter(@Nullable ParameterViewModel parameter) {
        // Bit 18 is in every mask that reads the model, so a new model re-reads and re-registers
        // each of its LiveData.
        this.mParameter = parameter;
        synchronized (this) {
            mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
}
