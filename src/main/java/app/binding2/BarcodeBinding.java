/*
 * Abstract binding base for a barcode layout that holds final references to a title text view, a
 * circular badge view and a container layout, and has no bindable variables.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BarcodeBinding extends ViewDataBinding {

    @NonNull
    public final CircularTextView badgeView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is title, badge, container; the fields are assigned by name, so subclasses
     * must follow this order rather than the order the fields are declared in.
     */
    protected BarcodeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, CircularTextView badgeView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.container = container;
        this.titleView = titleView;
    }
}
