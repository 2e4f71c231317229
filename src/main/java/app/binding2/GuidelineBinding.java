/*
 * Declares an abstract binding for a layout with title, icon, subtitle and guideline views,
 * exposed as final fields. It also holds one bindable LiveData of theme colors, whose setter a
 * subclass supplies.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class GuidelineBinding extends ViewDataBinding {
    /**
     * Holds the LiveData object itself rather than a value, so its later values can still be read.
     */
    @Bindable protected LiveData<ThemeColors> mData;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final Guideline guideline;

    /**
     * Views arrive in this fixed order. The count tells ViewDataBinding how many observable slots
     * to reserve.
     */
    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zennetec.sdk.mam.ui.views.TextView titleView
            , ImageView iconView
            , com.zennetec.sdk.mam.ui.views.TextView subtitleView
            , Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.guideline = guideline;
    }

    /**
     * This method receives the data state
     */
    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
