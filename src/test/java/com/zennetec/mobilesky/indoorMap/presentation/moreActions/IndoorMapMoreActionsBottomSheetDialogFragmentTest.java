package com.zennetec.mobilesky.indoorMap.presentation.moreActions;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType;
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The indoor maps' more-actions sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class IndoorMapMoreActionsBottomSheetDialogFragmentTest {

    @Test
    public void aSheetOpenWhenTheActivityIsRecreatedCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        IndoorMapMoreActionsBottomSheetDialogFragment.Companion.show(screen.get(),
                new ArrayList<>(Collections.singletonList(new MoreActionType.Attribution("Attributions", SelectableMoreActionItem.Attribution.INSTANCE))), item -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        // Turned (the activity recreated), show()'s listener is gone with the old activity: an item
        // tapped on a sheet restored there would reach no one and leave the sheet open.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("IndoorMapMoreActionsBottomSheetDialogFragment"));
    }
}
