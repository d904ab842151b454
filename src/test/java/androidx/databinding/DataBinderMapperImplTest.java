/*
 * Robolectric test that DataBindingUtil inflates the app's view pager layout into its generated
 * binding. The binding's pager must be filled, and the binding must be found again from its root
 * view.
 */
package androidx.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import app.binding.layouts.views.ViewPagerLayoutBinding;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void dataBindingUtilInflatesTheAppsOwnBinding() {
        // Inflates with a null parent and without attaching.
        ViewPagerLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.i0b, null, false);
        assertNotNull(binding.pager);
        assertNotNull(DataBindingUtil.getBinding(binding.getRoot()));
    }
}
