/*
 * Abstract binding with no view fields and three bindable variables (a theme, a subtitle string
 * and a title string), each set through an abstract setter that a concrete binding implements.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;

    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ThemeColors item);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
