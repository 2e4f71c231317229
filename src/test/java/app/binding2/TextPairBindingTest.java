package app.binding2;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zennetec.mobilesky.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug drawer's attribute row: its data-binding layout inflated from the app's resources and
 * bound the way the app's binder mapper does, showing the bound title and value.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TextPairBindingTest {

    @Test
    public void attributeRowShowsBoundTitleAndValue() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.debug_drawer_transaction_detail_attribute_layout, null, false);
        TextPairBinding binding = new TextPairBinding((DataBindingComponent) null, root);

        binding.setTitle("Status");
        binding.setSubtitle("200 OK");
        binding.executePendingBindings();

        ViewGroup row = (ViewGroup) binding.getRoot();
        TextView title = (TextView) row.getChildAt(0);
        TextView value = (TextView) row.getChildAt(1);
        assertEquals("Status", title.getText().toString());
        assertEquals("200 OK", value.getText().toString());
        // The binding tags are consumed, so the views are bound once.
        assertNull(title.getTag());
        assertFalse(binding.hasPendingBindings());
    }
}
