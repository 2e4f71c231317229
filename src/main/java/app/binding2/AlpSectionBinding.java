/*
 * Abstract data binding for a section with a title view and a subtitle view, carrying four
 * bindable variables (theme colours, a section model, a flag and a label) whose setters a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import app.model.ThemeColors;

public abstract class AlpSectionBinding extends ViewDataBinding {
    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The bindable variables are protected so the subclass's binding code can read them when it
     * rebinds the views.
     */
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected AlpItemSectionModel section;
    @Bindable
    protected Boolean flag;
    @Bindable
    protected String label;

    /**
     * The constructor takes the title view first (textView) and then the subtitle view
     * (textView2), the reverse of the field order.
     */
    protected AlpSectionBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setSection(AlpItemSectionModel alpItemSectionModel);

    public abstract void setFlag(Boolean bool);

    public abstract void setItem(ThemeColors themeColors);

    public abstract void setLabel(String str);
}
