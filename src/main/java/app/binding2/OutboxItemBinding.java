/*
 * Binds an outbox entry and LiveData-wrapped ThemeColors onto a row with a title, a subtitle, an
 * error icon, a description and two included footer button bindings. The item supplies the title
 * and the description text, which is its HTML error message or a fallback string. Its SYNC_ERROR
 * check drives the visibility of the icon and the description, and the theme colors style the text
 * and both footers. Besides the two setters, changes to the observed LiveData and to either footer
 * arrive through onFieldChange as dirty bits. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all also act on both footers, keeping the three bindings in step.
 */
package app.binding2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.offline.SyncStatus;

public class OutboxItemBinding extends BaseOutboxBinding  {

    /**
     * Sized for the 8 binding slots. The static block records that the view at slot 5 contains two
     * includes of footer_button, whose bindings land in slots 6 and 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        String[] includeTags = new String[2];
        includeTags[0] = "footer_button";
        includeTags[1] = "footer_button";
        int[] includeLayoutIds = new int[2];
        includeLayoutIds[0] = app.resources2.LayoutIds.footer_button;
        includeLayoutIds[1] = app.resources2.LayoutIds.footer_button;
        // Both includes share one tag and one layout, so only their slot numbers, 6 and 7, tell
        // them apart, and the constructor maps those to footerOne and footerTwo.
        includedLayouts.setIncludes(5, (java.lang.String[]) includeTags, (int[]) new int[]{6, 7}, (int[]) includeLayoutIds);
    }
    private static final android.util.SparseIntArray viewIds = null;

    private long mDirtyFlags = -1L;
    public OutboxItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private OutboxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 for the data LiveData, 1 for footerOne and 2
        // for footerTwo, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (FooterButtonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (FooterButtonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Makes the footer a child of this binding, so its rebind requests go through this row.
        setContainedBinding(this.footerOne);
        this.header.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.footerTwo);
        this.icon.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks, 0x11 and 0x18, so all colors and item text are
                // recomputed; the footers are separate binding objects and need their own
                // invalidation.
                mDirtyFlags = 0x10L;
        }
        footerOne.invalidateAll();
        footerTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either footer counts as pending for the row, since executeBindings runs
        // the footers' bindings within its own pass.
        if (footerOne.hasPendingBindings()) {
            return true;
        }
        if (footerTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
            }
            else if (134 == variableId) {
                setItem((com.zennetec.sdk.offline.OutboxItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data) {
        // Registers the new LiveData as local field 0 before storing it, so later value changes
        // reach onDataChanged. A LifecycleOwner must be set through setLifecycleOwner for LiveData
        // to be observed.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.zennetec.sdk.offline.OutboxItem Item) {
        this.item = Item;
        synchronized(this) {
            // The item uses bit 0x8 because bits 0x2 and 0x4 already belong to the two footers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bindings the same lifecycle owner as the row.
        footerOne.setLifecycleOwner(lifecycleOwner);
        footerTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onFooterOneChanged((FooterButtonBinding) object, fieldId);
            case 2 :
                return onFooterTwoChanged((FooterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Data, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the data bit and returns true. Any
        // other id returns false, so the base class schedules no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterOneChanged(FooterButtonBinding FooterOne, int fieldId) {
        if (fieldId == 0) {
            // The footer applies its own bindings through executeBindingsOn, so bit 0x2 only needs
            // to make a pass happen.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterTwoChanged(FooterButtonBinding FooterTwo, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> data = this.data;
        int dataDialogBackgroundColor = 0;
        int dataAccentColor = 0;
        int dataSecondaryButtonStrokeColor = 0;
        int dataSecondaryButtonColor = 0;
        int dataSecondaryButtonTextColor = 0;
        int dataDialogTitleColor = 0;
        int dataNegativeButtonTextColor = 0;
        com.zennetec.sdk.offline.OutboxItem item = this.item;
        java.lang.String itemErrorMessage = null;
        boolean itemErrorMessageIsEmpty = false;
        boolean itemSyncStatusIsSyncError = false;
        app.model.ThemeColors dataValue = null;
        java.lang.CharSequence itemErrorMessageHtml = null;
        com.zennetec.sdk.offline.SyncStatus itemSyncStatus = null;
        java.lang.String itemLabel = null;
        java.lang.CharSequence descriptionText = null;

        // Reads the current LiveData value; if data or its value is null, all seven colors stay 0
        // and are written as 0.
        if ((dirtyFlags & 0x11L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataValue = data.getValue();
                }


                if (dataValue != null) {
                    // read data.getValue().getDialogBackgroundColor()
                    dataDialogBackgroundColor = dataValue.getDialogBackgroundColor();
                    // read data.getValue().getSecondaryButtonColor()
                    dataSecondaryButtonColor = dataValue.getSecondaryButtonColor();
                    dataSecondaryButtonTextColor = dataValue.getSecondaryButtonTextColor();
                    // read data.getValue().getDialogTitleColor()
                    dataDialogTitleColor = dataValue.getDialogTitleColor();
                    // read data.getValue().getSecondaryButtonStrokeColor()
                    dataSecondaryButtonStrokeColor = dataValue.getSecondaryButtonStrokeColor();
                    // read data.getValue().getNegativeButtonTextColor()
                    dataNegativeButtonTextColor = dataValue.getNegativeButtonTextColor();
                    // read data.getValue().getAccentColor()
                    dataAccentColor = dataValue.getAccentColor();
                }
        }
        // Example: with item null the message is null, TextUtils.isEmpty(null) is true so bit 0x40
        // is added, and a null sync status is not SYNC_ERROR.
        if ((dirtyFlags & 0x18L) != 0) {

                if (item != null) {
                    // read item.getLabel()
                    itemLabel = item.getLabel();
                    // read item.getErrorMessage()
                    itemErrorMessage = item.getErrorMessage();
                    // read item.getSyncStatus()
                    itemSyncStatus = item.getSyncStatus();
                }


                // read TextUtils.isEmpty(item.getErrorMessage())
                itemErrorMessageIsEmpty = TextUtils.isEmpty(itemErrorMessage);
                // read (itemSyncStatus) == (SyncStatus.SYNC_ERROR)
                itemSyncStatusIsSyncError = (itemSyncStatus) == (SyncStatus.SYNC_ERROR);
            if((dirtyFlags & 0x18L) != 0) {
                if(itemErrorMessageIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x20 is set only for a non-empty message, so HtmlCompat.fromHtml never receives a
        // null or empty string.
        if ((dirtyFlags & 0x20L) != 0) {

                // read Html.fromHtml(item.getErrorMessage())
                itemErrorMessageHtml = HtmlCompat.fromHtml(itemErrorMessage, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }

        // The fallback string is fetched through the description view's Resources, so it follows
        // that view's configuration.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (item.getErrorMessage() is empty) ? (@string/debug_outbox_unknown_action_error) : (Html.fromHtml(item.getErrorMessage()))
                descriptionText = ((itemErrorMessageIsEmpty) ? (this.description.getResources().getString(R.string.debug_outbox_unknown_action_error)) : ((java.lang.CharSequence)(itemErrorMessageHtml)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The accent color feeds footer one's text and stroke, the icon tint and the
            // description, so a change to getAccentColor restyles all of them together.
            this.footerOne.setBackgroundColor(dataDialogBackgroundColor);
            this.footerOne.setTextColor(dataAccentColor);
            this.footerOne.setStrokeColor(dataAccentColor);
            this.title.setTextColor(dataDialogTitleColor);
            this.subtitle.setTextColor(dataNegativeButtonTextColor);
            this.footerTwo.setBackgroundColor(dataSecondaryButtonColor);
            this.footerTwo.setTextColor(dataSecondaryButtonTextColor);
            this.footerTwo.setStrokeColor(dataSecondaryButtonStrokeColor);
            app.ui.util.ViewBindingHelper.setIconTint(this.icon, dataAccentColor);
            this.description.setTextColor(dataAccentColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemLabel);
            // The SYNC_ERROR result is passed to setVisibleIf for both the icon and the
            // description, while the description text is set for every status.
            app.ui.util.ViewBindingHelper.setVisibleIf(this.icon, itemSyncStatusIsSyncError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionText);
            app.ui.util.ViewBindingHelper.setVisibleIf(this.description, itemSyncStatusIsSyncError);
        }
        // Runs the footers' pending bindings in the same pass as the row, after the row's own
        // views have been written.
        executeBindingsOn(footerOne);
        executeBindingsOn(footerTwo);
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): footerOne
        flag 2 (0x4L): footerTwo
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): item.getErrorMessage() is not empty
        flag 6 (0x40L): item.getErrorMessage() is empty
    flag mapping end*/
}
