/*
 * Binds one app-usage row from the provider and checks its two texts. The provider takes pairs of
 * package name and foreground milliseconds. For this app's own package and 65000 ms, the label
 * view shows the label loaded from the package manager. The time view shows exactly what
 * DurationFormatter returns for the same value, so the test pins the binding rather than the
 * format.
 */
package app.binding.bundle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.bundle.card.TitleBinding;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.shjdha.android.R;
import java.util.Collections;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSizeItemProviderTest {
    @Test
    public void rowShowsTheAppsLabelAndItsUsageTime() {
        Application app = RuntimeEnvironment.getApplication();
        AppSizeItemProvider provider = new AppSizeItemProvider();
        // 65000 ms is one minute and five seconds of foreground time.
        provider.submitItems(Collections.singletonList(new Pair<>(app.getPackageName(), 65_000L)));
        BaseDataBindingHolder<TitleBinding> holder = provider.onCreateViewHolder(new FrameLayout(app), 0);
        provider.onBindViewHolder(holder, 0);
        assertEquals(1, provider.getItemCount());
        CharSequence label = app.getApplicationInfo().loadLabel(app.getPackageManager());
        assertEquals(label, ((TextView) holder.itemView.findViewById(R.id.c7i)).getText().toString());
        // Compared with the formatter's own output, so any change in the time format does not
        // affect this check.
        assertEquals(DurationFormatter.INSTANCE.formatDuration(65_000L),
                ((TextView) holder.itemView.findViewById(R.id.tdt)).getText().toString());
    }
}
