/*
 * Renders a push notification card from a PushNotificationWrapper and a LiveData of theme colors.
 * Each setter stores its input, sets one dirty bit (0x1 colors, 0x2 wrapper; invalidateAll uses
 * 0x4) and requests a rebind; the colors LiveData is observed in slot 0, so its updates also set
 * 0x1. executeBindings takes the bits and derives further bits from the status style, read state
 * and critical state. It then writes only the view groups those bits cover: wrapper texts and
 * visibility, theme colors, and the status text color that depends on both.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import app.model.ThemeColors;
import com.zennetec.sdk.utils.ColorParser;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.notifications.PushNotification;
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import com.zennetec.sdk.ui.views.NowImageView;

public class PushNotificationBinding extends BasePushNotificationBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1;

    public PushNotificationBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the 11 tagged views into an array indexed by tag; with no id map,
        // every view must carry a binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11 , includedLayouts, viewIdMap));
    }

    private PushNotificationBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // One observable slot is reserved, filled by the colors LiveData; each array entry is cast
        // to the view type the base constructor expects.
        super(bindingComponent, root, 1, (TextView) bindings[4],
                (TextView) bindings[9], (TextView) bindings[6],
                (ConstraintLayout) bindings[2], (LinearLayout) bindings[0],
                (NowImageView) bindings[7], (TextView) bindings[8],
                (View) bindings[1], (TextView) bindings[5],
                (LinearLayout) bindings[3], (TextView) bindings[10]);
        // Tags are cleared and the root is tied to this binding before invalidateAll schedules the
        // first full bind.
        this.criticalView.setTag(null);
        this.descriptionView.setTag(null);
        this.identifierView.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.unreadIndicator.setTag(null);
        this.messageView.setTag(null);
        this.dividerView.setTag(null);
        this.statusView.setTag(null);
        this.labelsLayout.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x4, and it lies inside every mask 0x5, 0x6 and 0x7, so a full
                // invalidation reruns each branch of executeBindings.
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
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled return false, telling the caller the variable is not part
        // of this layout.
        if (129 == variableId) {
            setWrapper((PushNotificationWrapper) variable);
        }
        else if (189 == variableId) {
            setColorsLiveData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(PushNotificationWrapper Wrapper) {
        this.wrapper = Wrapper;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setColorsLiveData(LiveData<ThemeColors> ColorsLiveData) {
        // Re-registering slot 0 first moves observation from the old LiveData to the new one
        // before the field changes.
        updateLiveDataRegistration(0, ColorsLiveData);
        this.colorsLiveData = ColorsLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(final LiveData<ThemeColors> ColorsLiveData,
                                      final int fieldId) {
        // Only fieldId 0 sets the colors bit; returning true asks the base class for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets updates arriving during the pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> colorsLiveData = this.colorsLiveData;
        PushNotificationWrapper wrapper = this.wrapper;
        ThemeColors colorsValue = null;
        int cardBackgroundColor = 0;
        int labelColor = 0;
        int criticalTextColor = 0;
        int secondaryTextColor = 0;
        int identifierColor = 0;
        int dividerColor = 0;
        int unreadIndicatorColor = 0;
        int criticalBackgroundColor = 0;
        boolean hasStatusStyle = false;
        Drawable statusBackground = null;
        float statusPadding = 0;
        int statusGravity = 0;
        boolean hasStatusLabel = false;
        String statusLabel = null;
        boolean isRead = false;
        int readState = 0;
        boolean hasDescriptionLabel = false;
        String descriptionLabel = null;
        boolean hasIdentifierLabel = false;
        String identifierLabel = null;
        PushNotification data = null;
        boolean isCritical = false;
        String message = null;
        int unreadIndicatorVisibility = 0;
        int messageStyle = 0;
        int statusStyleFontColor = 0;
        int statusStyleBackgroundColor = 0;
        boolean hasWideStatus = false;
        boolean labelsVisible = false;
        int statusTextColor = 0;

        // Colors are read only when the colors bit or a full invalidation is pending; a null
        // LiveData or a missing value leaves every color at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (colorsLiveData != null) {
                    colorsValue = colorsLiveData.getValue();
                }


                if (colorsValue != null) {
                    cardBackgroundColor = colorsValue.getDialogBackgroundColor();
                    labelColor = colorsValue.getDialogTitleColor();
                    criticalTextColor = colorsValue.getBadgeTextColor();
                    secondaryTextColor = colorsValue.getNegativeButtonTextColor();
                    identifierColor = colorsValue.getSecondaryTextColor();
                    dividerColor = colorsValue.getDividerColor();
                    unreadIndicatorColor = colorsValue.getPositiveButtonTextColor();
                    criticalBackgroundColor = colorsValue.getBadgeBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // A null wrapper counts as having no status style.
                    if (wrapper != null) {
                        hasStatusStyle = wrapper.hasStatusStyle();
                    }
            // These bits record which style branch applies. 0x100 (style, with a wrapper or full
            // change pending) and 0x400 or 0x200 (style or no style, on any change) select the
            // style-color blocks below. Example: a colors-only update sets 0x400 when the wrapper
            // has a style but not 0x100, so the font color is reparsed while the background color
            // is not.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasStatusStyle) {
                        dirtyFlags |= 0x5110L;
                }
                else {
                        dirtyFlags |= 0x2888L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasStatusStyle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    // A styled status is centered, uses the styled padding and gets the status
                    // background drawable. An unstyled one is start-aligned, uses the plain
                    // padding and gets a null drawable, which clears any earlier background.
                    statusGravity = hasStatusStyle ? android.view.Gravity.CENTER : android.view.Gravity.START;
                    statusPadding = this.statusView.getResources().getDimension(hasStatusStyle ? DimenIds.statusPaddingStyled : DimenIds.statusPadding);
                    statusBackground = hasStatusStyle ? AppCompatResources.getDrawable(this.statusView.getContext(), DrawableIds.statusBackground) : null;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null wrapper every flag stays false and every text null, and these
                    // defaults are what gets written to the views.
                    if (wrapper != null) {
                        hasStatusLabel = wrapper.hasStatusLabel();
                        statusLabel = wrapper.getStatusLabel();
                        isRead = wrapper.isRead();
                        hasDescriptionLabel = wrapper.hasDescriptionLabel();
                        data = wrapper.getData();
                        hasIdentifierLabel = wrapper.hasIdentifierLabel();
                        readState = wrapper.isRead() ? 1 : 0;
                        identifierLabel = wrapper.getIdentifierLabel();
                        descriptionLabel = wrapper.getDescriptionLabel();
                    }
            if((dirtyFlags & 0x6L) != 0) {
                if(isRead) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(readState != 0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                    // INVISIBLE rather than GONE keeps the indicator's space once the notification
                    // is read, so the row does not shift.
                    unreadIndicatorVisibility = isRead ? View.INVISIBLE : View.VISIBLE;
                    // 1 while the notification is still unread
                    messageStyle = readState ^ 1;
                    // A wrapper without data counts as not critical and sets a null message.
                    if (data != null) {
                        isCritical = data.isCritical();
                        message = data.getMessage();
                    }
            if((dirtyFlags & 0x6L) != 0) {
                if(isCritical) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        }
        // 0x400 or 0x200 is set whenever any input bit is, so labelColor is fetched even on a
        // wrapper-only update. In that case the colors block above was skipped and labelColor
        // would still be 0. Both the status text color and the font-color parse below read it.
        if((dirtyFlags & 0x600L) != 0) {

                    if (colorsLiveData != null) {
                        colorsValue = colorsLiveData.getValue();
                    }


                    if (colorsValue != null) {
                        labelColor = colorsValue.getDialogTitleColor();
                    }
        }
        if((dirtyFlags & 0x500L) != 0) {
                    PushNotification.Layout.Details.Style statusStyle = null;

                    if(wrapper != null) {
                        statusStyle = wrapper.getStatusStyle();
                    }

                    // The theme label color is handed to ColorParser together with the style's
                    // font color string, which is why labelColor is refreshed in the block above
                    // first.
                    if ((dirtyFlags & 0x400L) != 0) {
                        String fontColor = (statusStyle != null) ? statusStyle.getFontColor() : null;
                        statusStyleFontColor = ColorParser.parseColor(fontColor, labelColor);
                    }
                    // The status background is parsed only when the wrapper or a full invalidation
                    // is pending, with the default status background resource color handed to
                    // ColorParser alongside the style's string.
                    if ((dirtyFlags & 0x100L) != 0) {
                        String backgroundColor = (statusStyle != null) ? statusStyle.getBackgroundColor() : null;
                        statusStyleBackgroundColor = ColorParser.parseColor(backgroundColor, ViewDataBinding.getColorFromResource(this.statusView, ColorIds.statusBackgroundDefault));
                    }
        }
        if((dirtyFlags & 0x6L) != 0) {
                    // Critical notifications always take the wide status; otherwise it follows
                    // hasStatusLabel.
                    hasWideStatus = isCritical ? true : hasStatusLabel;
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasWideStatus) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
                    // Unstyled statuses use the default resource color for the tint; styled ones
                    // keep the value parsed above.
                    if (!hasStatusStyle) {
                        statusStyleBackgroundColor = ViewDataBinding.getColorFromResource(this.statusView, ColorIds.statusBackgroundDefault);
                    }
        }
        else {
                    statusStyleBackgroundColor = 0;
        }
        if((dirtyFlags & 0x7L) != 0) {
                    // Example: no style gives the theme label color, and a style gives the parsed
                    // font color. This runs on every input change, since both colors and wrapper
                    // affect it.
                    statusTextColor = !hasStatusStyle ? labelColor : statusStyleFontColor;
        }
        if((dirtyFlags & 0x6L) != 0) {
                    // labelsVisible is true when the status is wide or an identifier label exists;
                    // a critical notification with neither label still yields true.
                    labelsVisible = !hasWideStatus ? hasIdentifierLabel : true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingHelper.setVisible(this.criticalView, isCritical);
            ViewBindingHelper.setVisible(this.descriptionView, hasDescriptionLabel);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionLabel);
            ViewBindingHelper.setVisible(this.identifierView, hasIdentifierLabel);
            TextViewBindingAdapter.setText(this.identifierView, identifierLabel);
            this.unreadIndicator.setVisibility(unreadIndicatorVisibility);
            TextViewBindingAdapter.setText(this.messageView, message);
            ViewBindingHelper.setTextStyle(this.messageView, messageStyle);
            ViewBindingHelper.setVisible(this.statusView, hasStatusLabel);
            ViewBindingAdapter.setBackground(this.statusView, statusBackground);
            this.statusView.setGravity(statusGravity);
            ViewBindingAdapter.setPaddingStart(this.statusView, statusPadding);
            ViewBindingAdapter.setPaddingEnd(this.statusView, statusPadding);
            TextViewBindingAdapter.setText(this.statusView, statusLabel);
            ViewBindingHelper.setVisible(this.labelsLayout, labelsVisible);
            // setBackgroundTintList exists only from API 21, so older devices keep the untinted
            // status background.
            if(getBuildSdkInt() >= 21) {
                this.statusView.setBackgroundTintList(Converters.convertColorToColorStateList(statusStyleBackgroundColor));
            }
        }
        // Only theme colors are written here, so a wrapper-only update leaves these views' colors
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if(getBuildSdkInt() >= 21) {
                this.criticalView.setBackgroundTintList(Converters.convertColorToColorStateList(criticalBackgroundColor));
                this.unreadIndicator.setImageTintList(Converters.convertColorToColorStateList(unreadIndicatorColor));
            }
            this.criticalView.setTextColor(criticalTextColor);
            this.descriptionView.setTextColor(secondaryTextColor);
            this.identifierView.setTextColor(identifierColor);
            // The card and the root layout share one background color, each given its own
            // ColorDrawable built from it.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(cardBackgroundColor));
            this.messageView.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.detailView.setTextColor(secondaryTextColor);
        }
        // The status text color depends on both inputs, so it uses the combined 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusView.setTextColor(statusTextColor);
        }
    }
}
