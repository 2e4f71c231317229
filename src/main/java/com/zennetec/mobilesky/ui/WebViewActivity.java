package com.zennetec.mobilesky.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.resources2.ViewIds;

/**
 * Shows one web page (a VelvirexFragment) in its own activity; the page's URL and title come with
 * the intent ("extra_url_model", "extra_title"). Subclasses choose how the fragment is built
 * (ModalWebViewActivity).
 */
public class WebViewActivity extends PinPromptingDaggerActivity {

    /** The page shown; after a recreation the one the fragment manager restored. */
    protected VelvirexFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(ViewIds.fragment_container);
        setContentView(container);

        Fragment restored = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        if (restored instanceof VelvirexFragment) {
            contentFragment = (VelvirexFragment) restored;
        } else {
            contentFragment = createContentFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fragment_container, contentFragment)
                    .commit();
        }
    }

    protected VelvirexFragment createContentFragment() {
        return VelvirexFragment.newInstance(getUrlModelExtra(), getTitleExtra());
    }

    protected UrlModel getUrlModelExtra() {
        return getIntent().getParcelableExtra("extra_url_model");
    }

    protected String getTitleExtra() {
        return getIntent().getStringExtra("extra_title");
    }
}
