package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity

/**
 * Hosts NetworkMetricsFragment (the recorded REST calls of the debug drawer).
 */
class NetworkMetricsActivity : BaseDaggerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the fragment added before.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, NetworkMetricsFragment.newInstance())
                .commit()
        }
    }
}
