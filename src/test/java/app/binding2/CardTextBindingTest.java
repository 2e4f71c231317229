/*
 * Inflates the basic navigation card layout and binds it through CardTextBinding directly,
 * checking that a title bound before any colour shows its text while the container background
 * stays a colour drawable of colour 0.
 */
package app.binding2;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.zennetec.mobilesky.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home page's basic navigation card, inflated from the app's layout and bound the way the app's
 * binder mapper does.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CardTextBindingTest {

    @Test
    public void cardBindsBeforeItsColourIsSet() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_alp_navigation_basic, null, false);
        // No DataBindingComponent is supplied, so the binding has to work without one.
        CardTextBinding binding = new CardTextBinding((DataBindingComponent) null, root);

        binding.setTitle("3");
        // Set values reach the views only when the pending bindings run.
        binding.executePendingBindings();

        assertEquals("3", binding.titleView.getText().toString());
        // The cast throws ClassCastException if the background is not a ColorDrawable.
        assertEquals(0, ((ColorDrawable) binding.container.getBackground()).getColor());
    }
}
