/*
 * Declares the Dagger member injector for BaseDaggerActivity, plus a nested Builder factory that
 * creates it.
 */
package app.di;

import com.zennetec.nowviews.baseactivity.BaseDaggerActivity;
import dagger.android.AndroidInjector;

public interface BaseDaggerActivityInjector extends AndroidInjector<BaseDaggerActivity> {

	interface Builder extends AndroidInjector.Factory<BaseDaggerActivity> {
	}

}
