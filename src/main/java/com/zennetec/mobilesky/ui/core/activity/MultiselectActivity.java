package com.zennetec.mobilesky.ui.core.activity;

import com.zennetec.nowviews.baseactivity.BaseDaggerActivity;

/**
 * Multiselect screen: a list whose items can be picked several at a time, with a selection count,
 * a clear and an action button (MultiselectBinding binds its views and its {@link ViewState}).
 */
public class MultiselectActivity extends BaseDaggerActivity {

    /**
     * View state of the screen that MultiselectBinding binds.
     */
    public static class ViewState {
    }
}
