/*
 * Declares the two views and the one bindable section item of a data-binding layout; being
 * abstract, it only stores view references and leaves applying the item to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import activitystream.GroupedList;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ActivityStreamBinding4 extends ViewDataBinding {

    @NonNull
    public final ActivityStreamLayout activityList;

    @NonNull
    public final TextView titleView;

    /**
     * Protected and without a setter here, so only a subclass can assign it.
     */
    @Bindable
    protected GroupedList.SectionItem2 sectionItem;

    protected ActivityStreamBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityStreamLayout activityList, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityList = activityList;
        this.titleView = titleView;
    }
}
