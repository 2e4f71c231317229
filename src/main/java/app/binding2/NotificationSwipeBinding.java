/*
 * Binds a swipeable notification row: a LiveData of ThemeColors and a push notification item are
 * pushed into the swipe action views and into an included row_push_notification_content binding.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the theme, the included binding and the item,
 * and 0x8 marks a full invalidation that every theme or item mask accepts. The included binding is
 * invalidated, checked for pending work and executed from this one, so both bind in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class NotificationSwipeBinding extends NotificationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root, whose include row_push_notification_content lands in
        // slot 3, and slots 4 to 7 go to the id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"row_push_notification_content"},
            new int[] {3},
            new int[] {LayoutIds.row_push_notification_content});
        // Views found only by id, with no binding expression, still get slots so the constructor
        // can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bottom_wrapper, 4);
        sViewsWithIds.put(ViewIds.action_divider, 5);
        sViewsWithIds.put(ViewIds.surface_wrapper, 6);
        sViewsWithIds.put(ViewIds.divider, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public NotificationSwipeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the 8 slot objects, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for the theme LiveData and slot 1 for the
        // included content binding, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (app.binding2.BasePushNotificationBinding) bindings[3]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.contentBinding);
        // Clears the tags that mapBindings used to locate the bound views.
        this.swipeLayout.setTag(null);
        this.leftAction.setTag(null);
        this.rightAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0x9 and 0xc in executeBindings, so the next pass
                // rebinds theme and notification views together.
                mDirtyFlags = 0x8L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated separately.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because that binding is executed from
        // this binding's executeBindings.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 189 selects the theme and 129 the notification item; any other id returns false so
        // the caller knows nothing was applied.
        if (189 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (129 == variableId) {
            setPushNotificationItem((com.zennetec.mobilesky.repository.PushNotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(androidx.lifecycle.LiveData<ThemeColors> ThemeColors) {
        // Registering the LiveData under local field 0 makes later value changes arrive at
        // onFieldChange as localFieldId 0, replacing any earlier registration in that slot.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setPushNotificationItem(com.zennetec.mobilesky.repository.PushNotificationItem PushNotificationItem) {
        // The item is stored without an observer, so changes inside it reach the views only after
        // it is set again or the binding is invalidated.
        this.mPushNotification = PushNotificationItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the theme LiveData and 1 is the included
        // content binding. Returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangePushNotificationContent((app.binding2.BasePushNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(androidx.lifecycle.LiveData<ThemeColors> ThemeColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePushNotificationContent(app.binding2.BasePushNotificationBinding pushNotificationContent, int fieldId) {
        // Bit 0x2 only marks this binding as pending. The included layout's own views update
        // through executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> themeColorsThemeColors = this.themeColors;
        com.zennetec.mobilesky.repository.PushNotificationItem pushNotification = this.mPushNotification;
        boolean viewModelStateChangeInProgress = false;
        boolean rightActionDisabled = false;
        boolean viewModelIsDeleteInProgress = false;
        int colorsRightActionBackgroundColor = 0;
        com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper viewModelPushNotificationWrapper = null;
        int colorsSwipeActionTextColor = 0;
        int colorsLeftActionBackgroundColor = 0;
        java.lang.String rightActionText = null;
        boolean viewModelPushNotificationWrapperIsRead = false;
        ThemeColors colorsValue = null;

        // 0x9 covers a theme change or a full invalidation; with no LiveData or no value, all
        // three colors stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (themeColorsThemeColors != null) {
                    // read themeColors.value
                    colorsValue = themeColorsThemeColors.getValue();
                }


                if (colorsValue != null) {
                    // read themeColors.value.rightActionBackgroundColor
                    colorsRightActionBackgroundColor = colorsValue.getRightActionBackgroundColor();
                    // read themeColors.value.swipeActionTextColor
                    colorsSwipeActionTextColor = colorsValue.getSwipeActionTextColor();
                    // read themeColors.value.leftActionBackgroundColor
                    colorsLeftActionBackgroundColor = colorsValue.getLeftActionBackgroundColor();
                }
        }
        // 0xc covers an item change or a full invalidation; a null item leaves the delete flag
        // false and the wrapper null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (pushNotification != null) {
                    // read pushNotification.isDeleteInProgress
                    viewModelIsDeleteInProgress = pushNotification.isDeleteInProgress();
                    // read pushNotification.pushNotificationWrapper
                    viewModelPushNotificationWrapper = pushNotification.getPushNotificationWrapper();
                }
            // 0x20 records that a delete is running and 0x10 that it is not; only the 0x10 case
            // below reads isStateChangeInProgress.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsDeleteInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A null wrapper counts as unread, so the right action then offers mark read.
                if (viewModelPushNotificationWrapper != null) {
                    // read pushNotification.pushNotificationWrapper.isRead
                    viewModelPushNotificationWrapperIsRead = viewModelPushNotificationWrapper.isRead();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelPushNotificationWrapperIsRead) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read pushNotification.pushNotificationWrapper.isRead ? mark_unread : mark_read
                rightActionText = ((viewModelPushNotificationWrapperIsRead) ? (this.rightAction.getResources().getString(R.string.notifications_swipe_action_mark_unread)) : (this.rightAction.getResources().getString(R.string.notifications_swipe_action_mark_read)));
        }
        // Reached only when no delete is in progress, so the state-change flag is read just when
        // it can decide the result.
        if ((dirtyFlags & 0x10L) != 0) {

                if (pushNotification != null) {
                    // read pushNotification.isStateChangeInProgress
                    viewModelStateChangeInProgress = pushNotification.isStateChangeInProgress();
                }
        }
        // Example: a delete in progress gives true without reading the state flag; no delete but a
        // state change in progress also gives true; neither gives false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read pushNotification.isDeleteInProgress ? true : pushNotification.isStateChangeInProgress
                rightActionDisabled = ((viewModelIsDeleteInProgress) ? (true) : (viewModelStateChangeInProgress));
        }
        // The left action is disabled only by a delete, while the right action is also disabled
        // during a state change.
        if ((dirtyFlags & 0xcL) != 0) {

            // Setting the wrapper only marks the included binding dirty; its views change when
            // executeBindingsOn runs below.
            this.contentBinding.setPushNotificationWrapper(viewModelPushNotificationWrapper);
            ThemeBindingAdapters.bindDisabledState(this.leftAction, viewModelIsDeleteInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightAction, rightActionText);
            ThemeBindingAdapters.bindDisabledState(this.rightAction, rightActionDisabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The included binding receives the LiveData itself rather than the value unwrapped
            // above.
            this.contentBinding.setThemeColors(themeColorsThemeColors);
            // convertColorToDrawable wraps the color int in a ColorDrawable; both action texts
            // share the swipe action text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftAction, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsLeftActionBackgroundColor));
            this.leftAction.setTextColor(colorsSwipeActionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightAction, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsRightActionBackgroundColor));
            this.rightAction.setTextColor(colorsSwipeActionTextColor);
        }
        // Runs the included binding's pending work after its inputs were set above, so row content
        // and swipe actions update in the same pass.
        executeBindingsOn(contentBinding);
    }
}
