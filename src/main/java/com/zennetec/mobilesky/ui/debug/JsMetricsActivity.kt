/*
 * Hosts JsMetricsFragment in a data-bound layout. onCreate sets the content view through
 * DataBindingUtil, keeps the binding, and adds the fragment to the container view.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import app.binding2.BindingBase as JsMetricsBinding
import javax.inject.Inject
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.model.ThemeColors

class JsMetricsActivity: BaseDaggerActivity() {
    @Inject
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var enabledState: LiveData<Boolean>

    private lateinit var binding: JsMetricsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sets up the layout that holds ViewIds.fragmentContainer. It runs before the
        // transaction below, so the container exists when the fragment is placed into it.
        binding = DataBindingUtil.setContentView(
            this,
            ResourceIds.activityJsMetrics
        )

        // Adds the fragment only on first creation; after a configuration change the
        // fragment manager restores the earlier one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                ViewIds.fragmentContainer,
                JsMetricsFragment.newInstance()
            ).commit()
        }
    }
}
