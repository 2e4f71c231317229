/*
 * Binds an activity stream item: it observes eight LiveData values, seven from the
 * ActivityStreamViewModel plus the theme, and also uses the user and an editable flag, turning
 * them all into colours and view visibilities. Setters and change callbacks only OR bits into
 * dirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads only the values they call for, and writes only the views they affect. LiveData
 * registered in slots 0 to 7 reports back through onFieldChange, so each value change re-runs just
 * its slice of the binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.BindingAdapters;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binds the activity stream item layout. Input bits in dirtyFlags: 0x1 isLoading, 0x2 viewState,
 * 0x4 isError, 0x8 hasNextPage, 0x10 statusModel, 0x20 showBanner, 0x40 isEmpty, 0x80
 * isRefreshing, 0x100 user, 0x200 editable, 0x400 streamItem, 0x800 full rebind. Higher bits
 * record branch outcomes and exist only in the local copy inside executeBindings.
 * The inputs are the view model's: isLoading = redirection (comment) enabled, hasNextPage = upload
 * enabled, isEmpty/isError/isRefreshing = camera/gallery/files source enabled (the like/comment/share
 * icons open those), statusModel = empty flag, showBanner = loading.
 */
public class FragmentActivityStreamBinding extends ActivityStreamItemBinding {

    /**
     * There are no included layouts; viewIdsByResource gives the two container views, which are
     * found by id, their slots 17 and 18 in the array that mapBindings returns.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdsByResource;

    static {
        includes = null;
        viewIdsByResource = new SparseIntArray();
        viewIdsByResource.put(ViewIds.constraint_container, 17);
        viewIdsByResource.put(ViewIds.linear_container, 18);
    }

    /**
     * The pending-change bits are shared by the setters, the change callbacks and executeBindings;
     * every access is made while holding the lock on this.
     */
    private long dirtyFlags;

    /**
     * Public entry point: mapBindings walks the inflated tree and fills a 19-slot view array, and
     * the private constructor casts those entries into the fields of ActivityStreamItemBinding.
     */
    public FragmentActivityStreamBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 19, includes, viewIdsByResource));
    }

    private FragmentActivityStreamBinding(final DataBindingComponent component, final View root, final Object[] resources) {
        // The 8 passed as localFieldCount sizes the observation table for slots 0 to 7, which
        // updateLiveDataRegistration and onFieldChange use. Each resources index is paired with
        // the view the superclass expects in that position, so reordering them would wire the
        // wrong views.
        super(component, root, 8
                , (ConstraintLayout) resources[2]
                , (View) resources[13]
                , (TextView) resources[4]
                , (View) resources[1]
                , (NowImageView) resources[3]
                , (NowImageView) resources[10]
                , (View) resources[9]
                , (ConstraintLayout) resources[0]
                , (NowImageView) resources[6]
                , (View) resources[5]
                , (NowImageView) resources[8]
                , (View) resources[7]
                , (LinearLayout) resources[18]
                , (NowImageView) resources[12]
                , (View) resources[11]
                , (ProgressView) resources[15]
                , (ConstraintLayout) resources[17]
                , (RecyclerView) resources[14]
                , (TextView) resources[16]);
        // All bits are set first, and then invalidateAll replaces them with 0x800 alone. Every
        // mask over input bits contains 0x800, so the first pass binds everything.
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to mark bound views, now that mapBindings has resolved
        // them; setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.avatarDivider.setTag(null);
        this.nameText.setTag(null);
        this.dividerTop.setTag(null);
        this.avatarImage.setTag(null);
        this.likeIcon.setTag(null);
        this.dividerMiddle.setTag(null);
        this.headerLayout.setTag(null);
        this.shareIcon.setTag(null);
        this.dividerBottom.setTag(null);
        this.commentIcon.setTag(null);
        this.dividerEnd.setTag(null);
        this.menuIcon.setTag(null);
        this.dividerFooter.setTag(null);
        this.progress.setTag(null);
        this.attachmentList.setTag(null);
        this.timestampText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * All eight change callbacks share one shape. A fieldId of 0 means the LiveData value itself
     * changed, so the slot's input bit is ORed in under the lock and true requests a rebind. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeHasNextPage(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(final LiveData<ThemeColors> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowBanner(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is cast to BooleanLiveData in onFieldChange, so whatever is registered there must be
     * that class or the cast fails.
     */
    private boolean onChangeStatusModel(final BooleanLiveData object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsError(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. It first reads the inputs the dirty bits call for. It then combines
     * them into visibilities, recording each branch outcome as a high bit in the local copy.
     * Finally it writes only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<ThemeColors> viewState = this.viewState;
        final UserModel user = this.user;
        boolean editable = this.editable;
        final ActivityStreamViewModel streamItem = this.streamItem;
        ThemeColors itemStyle;
        int itemStyleThemeColorLowerT;
        int itemStylePositiveButtonTextColor;
        int itemStyleDialogBackgroundColor;
        int itemStyleNegativeButtonTextColor;
        int itemStyleThemeColorLowerAltC;
        int itemStyleThemeColorLowerAltV;
        // 0x902 covers viewState, user and full rebind; the user bit also needs itemStyle because
        // bindUserImage takes both. The colours themselves are read only for 0x802, and a null
        // viewState or a null value leaves every colour at 0.
        if ((dirtyFlags & 0x902L) != 0x0L) {
            if (viewState != null) {
                itemStyle = viewState.getValue();
            }
            else {
                itemStyle = null;
            }
            if ((dirtyFlags & 0x802L) != 0x0L && itemStyle != null) {
                itemStyleThemeColorLowerT = itemStyle.getThemeColorLowerT();
                itemStyleDialogBackgroundColor = itemStyle.getDialogBackgroundColor();
                itemStyleNegativeButtonTextColor = itemStyle.getNegativeButtonTextColor();
                itemStyleThemeColorLowerAltC = itemStyle.getThemeColorLowerAltC();
                itemStyleThemeColorLowerAltV = itemStyle.getThemeColorLowerAltV();
                itemStylePositiveButtonTextColor = itemStyle.getPositiveButtonTextColor();
            }
            else {
                itemStyleDialogBackgroundColor = 0;
                itemStyleNegativeButtonTextColor = 0;
                itemStyleThemeColorLowerAltC = 0;
                itemStyleThemeColorLowerAltV = 0;
                itemStyleThemeColorLowerT = 0;
                itemStylePositiveButtonTextColor = 0;
            }
        }
        else {
            itemStyleDialogBackgroundColor = 0;
            itemStyleNegativeButtonTextColor = 0;
            itemStyleThemeColorLowerAltC = 0;
            itemStyleThemeColorLowerAltV = 0;
            itemStyleThemeColorLowerT = 0;
            itemStylePositiveButtonTextColor = 0;
            itemStyle = null;
        }
        boolean isRefreshing;
        boolean isEmpty;
        boolean notShowBanner;
        Boolean statusValue;
        boolean isLoading;
        LiveData statusData;
        boolean isError;
        boolean status;
        // 0xFFD is every input bit except viewState, so a theme-only change skips all the LiveData
        // reads below.
        if ((dirtyFlags & 0xFFDL) != 0x0L) {
            // 0xF09 adds user, editable, streamItem and full rebind to the redirection and upload
            // bits, because the menu visibility derived from this value also depends on them.
            long loadingFlags = dirtyFlags & 0xF09L;
            if (loadingFlags != 0x0L) {
                LiveData<Boolean> liveData;
                if (streamItem != null) {
                    liveData = streamItem.getRedirectionEnabled();
                }
                else {
                    liveData = null;
                }
                // The slot is registered again on each read so the observer follows the LiveData
                // of the current streamItem; a null streamItem yields null, which safeUnbox turns
                // into false.
                this.updateLiveDataRegistration(0, liveData);
                isLoading = safeUnbox(liveData != null ? liveData.getValue() : null);
                if (loadingFlags != 0x0L) {
                    if (isLoading) {
                        // High bits record which branch was taken: 0x20000 for true and 0x10000
                        // for false. Later masks test them; for example, 0x20000 decides whether
                        // upload feeds the menu and the user checks.
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Only the inputs of loadingOrNextPage (redirection, upload, streamItem, full)
                // record this second outcome pair, which later decides whether upload must be
                // read.
                if ((dirtyFlags & 0xC09L) != 0x0L) {
                    dirtyFlags |= isLoading ? 0x2000000L : 0x1000000L;
                }
            }
            else {
                isLoading = false;
            }
            long errorFlags = dirtyFlags & 0xF0CL;
            if (errorFlags != 0x0L) {
                LiveData<Boolean> liveData;
                if (streamItem != null) {
                    liveData = streamItem.getGalleryEnabled();
                }
                else {
                    liveData = null;
                }
                // Slot 2 holds the gallery LiveData; its true outcome bit 0x800000 later forces
                // the upload read needed for the comment icon.
                this.updateLiveDataRegistration(2, liveData);
                isError = safeUnbox(liveData != null ? liveData.getValue() : null);
                if (errorFlags != 0x0L) {
                    dirtyFlags |= isError ? 0x800000L : 0x400000L;
                }
            }
            else {
                isError = false;
            }
            // The empty flag is needed for the timestamp (mask 0xC10) and for the attachment list
            // (mask 0xC30); both masks include 0x10.
            if ((dirtyFlags & 0xC10L) != 0x0L) {
                if (streamItem != null) {
                    statusData = streamItem.getEmptyFlag();
                }
                else {
                    statusData = null;
                }
                this.updateLiveDataRegistration(4, statusData);
                if (statusData != null) {
                    statusValue = (Boolean) statusData.getValue();
                }
                else {
                    statusValue = null;
                }
                // A null LiveData or a null value gives status false, which hides timestampText.
                status = safeUnbox(statusValue);
            }
            else {
                statusData = null;
                statusValue = null;
                status = false;
            }
            // 0xC30 includes the empty-flag bit because the attachment list combines both values.
            long bannerFlags = dirtyFlags & 0xC30L;
            if (bannerFlags != 0x0L) {
                LiveData<Boolean> showBanner;
                if (streamItem != null) {
                    showBanner = streamItem.loading;
                }
                else {
                    showBanner = null;
                }
                this.updateLiveDataRegistration(5, showBanner);
                boolean showBannerValue;
                if (showBanner != null) {
                    showBannerValue = safeUnbox(showBanner.getValue());
                }
                else {
                    showBannerValue = false;
                }
                notShowBanner = !showBannerValue;
                if (bannerFlags != 0x0L) {
                    // Bit 0x80000000 marks the banner-hidden branch; only in that branch is the
                    // empty flag re-read below for noStatus.
                    dirtyFlags = !showBannerValue ? dirtyFlags | 0x80000000L : dirtyFlags | 0x40000000L;
                }
            }
            else {
                notShowBanner = false;
            }
            // Camera and files follow the same pattern in slots 6 and 7; their true bits 0x8000
            // and 0x80000 belong to the mask that makes the upload read happen.
            long emptyFlags = dirtyFlags & 0xF48L;
            if (emptyFlags != 0x0L) {
                LiveData<Boolean> liveData;
                if (streamItem != null) {
                    liveData = streamItem.getCameraEnabled();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(6, liveData);
                isEmpty = safeUnbox(liveData != null ? liveData.getValue() : null);
                if (emptyFlags != 0x0L) {
                    dirtyFlags |= isEmpty ? 0x8000L : 0x4000L;
                }
            }
            else {
                isEmpty = false;
            }
            long refreshingFlags = dirtyFlags & 0xF88L;
            if (refreshingFlags != 0x0L) {
                LiveData<Boolean> liveData;
                if (streamItem != null) {
                    liveData = streamItem.getFilesEnabled();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(7, liveData);
                isRefreshing = safeUnbox(liveData != null ? liveData.getValue() : null);
                if (refreshingFlags != 0x0L) {
                    dirtyFlags |= isRefreshing ? 0x80000L : 0x40000L;
                }
            }
            else {
                isRefreshing = false;
            }
        }
        else {
            isRefreshing = false;
            isError = false;
            statusData = null;
            isLoading = false;
            statusValue = null;
            status = false;
            notShowBanner = false;
            isEmpty = false;
        }
        boolean hasNextPage;
        // 0x18A8000 gathers the outcome bits whose follow-up logic uses upload: camera, files,
        // gallery or redirection true, or redirection false inside 0xC09. If none of these is set,
        // upload is neither read nor re-registered and hasNextPage stays false. Example: with only
        // camera true, bit 0x8000 is set, so upload is read for the like icon.
        if ((dirtyFlags & 0x18A8000L) != 0x0L) {
            LiveData<Boolean> liveData;
            if (streamItem != null) {
                liveData = streamItem.getUploadEnabled();
            }
            else {
                liveData = null;
            }
            this.updateLiveDataRegistration(3, liveData);
            hasNextPage = safeUnbox(liveData != null ? liveData.getValue() : null);
            // When redirection is true, the upload result is recorded as 0x2000 or 0x1000; 0x2000
            // is part of the mask that triggers the user check.
            dirtyFlags = (dirtyFlags & 0x20000L) != 0x0L ? dirtyFlags | (hasNextPage ? 0x2000L : 0x1000L) : dirtyFlags;
        }
        else {
            hasNextPage = false;
        }
        boolean noStatus;
        // Runs only in the banner-hidden branch. The empty flag is fetched again so noStatus has a
        // value even when 0xC10 was not dirty. With no streamItem it keeps the earlier statusData,
        // or falls back to statusValue.
        if ((dirtyFlags & 0x80000000L) != 0x0L) {
            if (streamItem != null) {
                statusData = streamItem.getEmptyFlag();
            }
            this.updateLiveDataRegistration(4, statusData);
            status = safeUnbox(statusData != null ? (Boolean) statusData.getValue() : statusValue);
            noStatus = !status;
        }
        else {
            noStatus = false;
        }
        // The three combinations below are plain ANDs with upload. For example, camera true with
        // upload false gives emptyAndNextPage false and records 0x4000000000.
        long emptyFlags = dirtyFlags & 0xF48L;
        boolean emptyAndNextPage;
        if (emptyFlags != 0x0L) {
            if (isEmpty) {
                emptyAndNextPage = hasNextPage;
            }
            else {
                emptyAndNextPage = false;
            }
            if (emptyFlags != 0x0L) {
                dirtyFlags |= emptyAndNextPage ? 0x8000000000L : 0x4000000000L;
            }
        }
        else {
            emptyAndNextPage = false;
        }
        long refreshingFlags = dirtyFlags & 0xF88L;
        boolean refreshingAndNextPage;
        if (refreshingFlags != 0x0L) {
            if (isRefreshing) {
                refreshingAndNextPage = hasNextPage;
            }
            else {
                refreshingAndNextPage = false;
            }
            if (refreshingFlags != 0x0L) {
                dirtyFlags |= refreshingAndNextPage ? 0x800000000L : 0x400000000L;
            }
        }
        else {
            refreshingAndNextPage = false;
        }
        long errorFlags = dirtyFlags & 0xF0CL;
        boolean errorAndNextPage;
        if (errorFlags != 0x0L) {
            if (isError) {
                errorAndNextPage = hasNextPage;
            }
            else {
                errorAndNextPage = false;
            }
            if (errorFlags != 0x0L) {
                dirtyFlags |= errorAndNextPage ? 0x20000000L : 0x10000000L;
            }
        }
        else {
            errorAndNextPage = false;
        }
        boolean loadingOrNextPage;
        // loadingOrNextPage is redirection OR upload and drives rootLayout; a true redirection
        // value alone makes it true.
        if ((dirtyFlags & 0xC09L) != 0x0L) {
            loadingOrNextPage = isLoading ? true : hasNextPage;
        }
        else {
            loadingOrNextPage = false;
        }
        // the attachment list is only shown while the banner is hidden and there is no status
        if ((dirtyFlags & 0xC30L) == 0x0L || !notShowBanner) {
            noStatus = false;
        }
        // 0x8820002000 collects the true outcomes of the three AND combinations and of upload
        // under redirection, the only cases where the user type matters. A null user counts as not
        // external.
        long userFlags = dirtyFlags & 0x8820002000L;
        boolean notUserExt;
        if (userFlags != 0x0L) {
            boolean userExt;
            if (user != null) {
                userExt = user.isUserExt();
            }
            else {
                userExt = false;
            }
            notUserExt = !userExt;
            if (userFlags != 0x0L) {
                dirtyFlags |= !userExt ? 0x2000000000L : 0x1000000000L;
            }
        }
        else {
            notUserExt = false;
        }
        // internal users always count as editable
        if ((dirtyFlags & 0x8820002000L) != 0x0L) {
            if (notUserExt) {
                editable = true;
            }
        }
        else {
            // When no branch needs it, editable is forced to false, so the later blocks see a
            // defined value.
            editable = false;
        }
        boolean notEditableWithNextPage;
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            // Reads editable before the like step below overwrites it. Example: with upload true
            // and a non-external user, editable is true and the result is false, which later hides
            // the menu.
            notEditableWithNextPage = !(hasNextPage ? editable : false);
        }
        else {
            notEditableWithNextPage = false;
        }
        long commentFlags = dirtyFlags & 0xF0CL;
        int commentVisibility;
        // The comment icon shows only for gallery AND upload AND editable. Example: gallery true
        // and upload true with an external user whose editable is false gives 8 (View.GONE).
        if (commentFlags != 0x0L) {
            boolean showComment;
            if (errorAndNextPage) {
                showComment = editable;
            }
            else {
                showComment = false;
            }
            if (commentFlags != 0x0L) {
                dirtyFlags |= showComment ? 0x200000000L : 0x100000000L;
            }
            if (!showComment) {
                commentVisibility = 8;
            }
            else {
                commentVisibility = 0;
            }
        }
        else {
            commentVisibility = 0;
        }
        long shareFlags = dirtyFlags & 0xF88L;
        int shareVisibility;
        // The share icon follows the same rule, using the files value instead of gallery.
        if (shareFlags != 0x0L) {
            boolean showShare;
            if (refreshingAndNextPage) {
                showShare = editable;
            }
            else {
                showShare = false;
            }
            if (shareFlags != 0x0L) {
                dirtyFlags |= showShare ? 0x200000L : 0x100000L;
            }
            if (!showShare) {
                shareVisibility = 8;
            }
            else {
                shareVisibility = 0;
            }
        }
        else {
            shareVisibility = 0;
        }
        long likeFlags = dirtyFlags & 0xF48L;
        int likeVisibility;
        if (likeFlags != 0x0L) {
            // The like step reuses the local editable and clears it when camera AND upload is
            // false. It must therefore stay after the comment, share and menu computations, which
            // read the unmodified value.
            if (!emptyAndNextPage) {
                editable = false;
            }
            if (likeFlags != 0x0L) {
                dirtyFlags |= editable ? 0x20000000000L : 0x10000000000L;
            }
            if (!editable) {
                likeVisibility = 8;
            }
            else {
                likeVisibility = 0;
            }
        }
        else {
            likeVisibility = 0;
        }
        long menuFlags = dirtyFlags & 0xF09L;
        int menuVisibility;
        // The menu is shown (0) only when redirection is true and not both upload and editable;
        // when redirection is false, notEditableWithNextPage is reset, so the menu is GONE.
        if (menuFlags != 0x0L) {
            if (!isLoading) {
                notEditableWithNextPage = false;
            }
            if (menuFlags != 0x0L) {
                dirtyFlags |= notEditableWithNextPage ? 0x8000000L : 0x4000000L;
            }
            menuVisibility = notEditableWithNextPage ? 0 : 8;
        }
        else {
            menuVisibility = 0;
        }
        // Colours are written only for a theme change or a full rebind; a null theme paints every
        // view with colour 0.
        if ((dirtyFlags & 0x802L) != 0x0L) {
            this.rootLayout.setBackgroundColor(itemStyleDialogBackgroundColor);
            ViewBindingAdapter.setBackground(this.avatarDivider, Converters.convertColorToDrawable(itemStyleThemeColorLowerT));
            this.nameText.setTextColor(itemStyleNegativeButtonTextColor);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(itemStyleThemeColorLowerT));
            ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(itemStyleThemeColorLowerAltV));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(itemStyleThemeColorLowerAltV));
            ViewBindingAdapter.setBackground(this.dividerEnd, Converters.convertColorToDrawable(itemStyleThemeColorLowerAltV));
            ViewBindingAdapter.setBackground(this.dividerFooter, Converters.convertColorToDrawable(itemStyleThemeColorLowerAltV));
            ProgressView.setItemStyle(this.progress, itemStyle);
            ViewBindingAdapter.setBackground(this.attachmentList, Converters.convertColorToDrawable(itemStyleThemeColorLowerT));
            this.timestampText.setTextColor(itemStyleThemeColorLowerAltC);
            // ImageView.setImageTintList exists only from API 21, so on older devices the icons
            // keep their default tint.
            if (getBuildSdkInt() >= 21) {
                this.likeIcon.setImageTintList(Converters.convertColorToColorStateList(itemStylePositiveButtonTextColor));
                this.shareIcon.setImageTintList(Converters.convertColorToColorStateList(itemStylePositiveButtonTextColor));
                this.commentIcon.setImageTintList(Converters.convertColorToColorStateList(itemStylePositiveButtonTextColor));
                this.menuIcon.setImageTintList(Converters.convertColorToColorStateList(itemStylePositiveButtonTextColor));
            }
        }
        // Each write block below uses the same mask as the value it consumes, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0xC09L) != 0x0L) {
            BindingAdapters.uiLoadingBindingsViewVisibleBooleanViewGone(this.rootLayout, loadingOrNextPage);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            BindingAdapters.uiLoadingBindingsViewVisibleBooleanViewGone(this.nameText, isLoading);
        }
        if ((dirtyFlags & 0x902L) != 0x0L) {
            ThemeBindingAdapters.bindUserImage(this.avatarImage, user, itemStyle);
        }
        // Each icon shares its visibility value with one divider view.
        if ((dirtyFlags & 0xF48L) != 0x0L) {
            this.likeIcon.setVisibility(likeVisibility);
            this.dividerMiddle.setVisibility(likeVisibility);
        }
        if ((dirtyFlags & 0xF88L) != 0x0L) {
            this.shareIcon.setVisibility(shareVisibility);
            this.dividerBottom.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0xF0CL) != 0x0L) {
            this.commentIcon.setVisibility(commentVisibility);
            this.dividerEnd.setVisibility(commentVisibility);
        }
        if ((dirtyFlags & 0xF09L) != 0x0L) {
            this.menuIcon.setVisibility(menuVisibility);
            this.dividerFooter.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0xC30L) != 0x0L) {
            BindingAdapters.uiLoadingBindingsViewVisibleBooleanViewGone(this.attachmentList, noStatus);
        }
        // timestampText follows the empty flag directly, so while the banner is hidden it is shown
        // in the opposite case to the attachment list.
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            BindingAdapters.uiLoadingBindingsViewVisibleBooleanViewGone(this.timestampText, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    public void setUser(final UserModel user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setEditable(final boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setViewState(final LiveData<ThemeColors> viewState) {
        this.updateLiveDataRegistration(1, (LiveData) viewState);
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeIsRefreshing((LiveData<Boolean>) o, n2);
            }
            case 6: {
                return this.onChangeIsEmpty((LiveData<Boolean>) o, n2);
            }
            case 5: {
                return this.onChangeShowBanner((LiveData<Boolean>) o, n2);
            }
            case 4: {
                return this.onChangeStatusModel((BooleanLiveData) o, n2);
            }
            case 3: {
                return this.onChangeHasNextPage((LiveData) o, n2);
            }
            case 2: {
                return this.onChangeIsError((LiveData) o, n2);
            }
            case 1: {
                return this.onChangeViewState((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeIsLoading((LiveData) o, n2);
            }
        }
    }

    @Override
    public void setStreamItem(final ActivityStreamViewModel streamItem) {
        this.streamItem = streamItem;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (189 == n) {
            this.setViewState((LiveData<ThemeColors>) o);
            return b;
        }
        if (33 == n) {
            this.setUser((UserModel) o);
            return b;
        }
        if (67 == n) {
            this.setEditable((boolean) o);
            return b;
        }
        if (203 == n) {
            this.setStreamItem((ActivityStreamViewModel) o);
            return b;
        }
        b = false;
        return b;
    }
}
