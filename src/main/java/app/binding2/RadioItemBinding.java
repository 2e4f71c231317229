/*
 * Abstract binding base for a radio-option row that holds final references to the root, the radio
 * button, the title, a details layout and a frame, plus one bindable ThemeColors variable that a
 * subclass's setItem stores.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class RadioItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Bindable theme colours; setItem accepts null, so subclass binding code must handle missing
     * colours.
     */
    @Bindable
    protected ThemeColors item;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    public abstract void setItem(@Nullable ThemeColors colors);

    /**
     * Subclasses pass views in the order root, radio button, title, details layout, frame; each is
     * stored in the field of matching type.
     */
    protected RadioItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatRadioButton appCompatRadioButton, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.radioButton = appCompatRadioButton;
        this.titleView = textView;
        this.detailsLayout = linearLayout;
        this.frameLayout = frameLayout;
    }
}
