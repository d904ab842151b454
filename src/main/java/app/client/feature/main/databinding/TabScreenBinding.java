/*
 * Holds the channel screen's tab bar, pager, progress spinner and empty panel, each found by id
 * once on top of what PlainBinding sets up. The empty panel's view is wrapped in a
 * ListFragmentBinding.Empty holder, so callers use that holder for it rather than the raw view.
 */
package app.client.feature.main.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.core.content.hotnews.databinding.ListFragmentBinding;
import app.databinding.layouts.PlainBinding;
import com.google.android.material.tabs.TabLayout;
import com.shjdha.android.R;

/** Binding of layout ovt: channel tabs over a pager of channel lists, a spinner and an empty panel. */
public class TabScreenBinding extends PlainBinding {
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ListFragmentBinding.Empty emptyState;

    public TabScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyState = new ListFragmentBinding.Empty(root.findViewById(R.id.empty_view));
    }
}
