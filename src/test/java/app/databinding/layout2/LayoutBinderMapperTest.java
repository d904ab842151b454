/*
 * Checks the data binding mapper chain. ImageFrameBinding inflates into its HBinding
 * implementation with the image view bound, and a layout known only to another mapper is reached.
 * LayoutBinderMapper rejects an untagged view for a layout it handles, returns null for a layout
 * it does not know, and maps a null or unknown tag to 0.
 */
package app.databinding.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.HBinding;
import app.ui.binding.ImageFrameBinding;
import com.shjdha.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void theRootMapperBindsThroughTheJoinedMappers() {
        ImageFrameBinding binding = ImageFrameBinding.inflate(inflater, null, false);
        assertTrue(binding instanceof HBinding);
        assertNotNull(binding.image);
        // ngz is named only by app.bootstrap.BindingMapper: reaching its tag check shows it is in the chain
        try {
            DataBindingUtil.inflate(inflater, R.layout.ngz, null, false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void refusesViewsWithoutTagsAndKnowsNoOtherTags() {
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        try {
            // A fresh FrameLayout carries no tag, and for txn the mapper refuses it with a
            // RuntimeException.
            mapper.getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.txn);
            fail();
        } catch (RuntimeException expected) {
        }
        assertEquals(null, mapper.getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.gzj));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/txn_0"));
    }
}
