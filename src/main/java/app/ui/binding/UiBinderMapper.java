/*
 * Lets the data-binding runtime turn a layout into its binding. getLayoutId maps a root view's tag
 * of the form layout/<name>_0 to a layout id, and getDataBinder builds the binding class for that
 * id around the inflated root. Both cover the same eleven layouts and fall back to null or 0 for
 * any other, so the runtime can try its other mappers. A new layout needs a line in both methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shjdha.android.R;

/** Maps the layouts of some of the app's screens to their bindings. */
public class UiBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run in order and the first matching id wins. Each id appears once, so the order
        // does not change the result.
        if (layoutId == R.layout.b1f) return new app.binding.ui.databinding.WebPageBinding(component, view);
        if (layoutId == R.layout.fragment_write_settings) return new app.ui.permission.binding.WriteSettingsBinding(component, view);
        if (layoutId == R.layout.zkl) return new app.binding.xlr.ResultsBinding(component, view);
        if (layoutId == R.layout.h60) return new app.binding.xlr.ItemGridBinding(component, view);
        if (layoutId == R.layout.xea) return new app.binding.xlr.PercentBarBinding(component, view);
        if (layoutId == R.layout.gio) return new app.ui.home.databinding.HomeBinding(component, view);
        if (layoutId == R.layout.qru) return new app.ui.binding.items.CardBindingImpl(component, view);
        if (layoutId == R.layout.ra7) return new app.ui.binding.items.RecyclerBindingImpl(component, view);
        if (layoutId == R.layout.detail_row) return new DetailRowBinding(component, view);
        if (layoutId == R.layout.media_row) return new MediaRowBinding(component, view);
        if (layoutId == R.layout.simple_row) return new SimpleRowBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // For example, a root tagged layout/media_row_0 yields R.layout.media_row, which
        // getDataBinder then turns into a MediaRowBinding.
        if ("layout/b1f_0".equals(tag)) return R.layout.b1f;
        if ("layout/fragment_write_settings_0".equals(tag)) return R.layout.fragment_write_settings;
        if ("layout/zkl_0".equals(tag)) return R.layout.zkl;
        if ("layout/h60_0".equals(tag)) return R.layout.h60;
        if ("layout/xea_0".equals(tag)) return R.layout.xea;
        if ("layout/gio_0".equals(tag)) return R.layout.gio;
        if ("layout/qru_0".equals(tag)) return R.layout.qru;
        if ("layout/ra7_0".equals(tag)) return R.layout.ra7;
        if ("layout/detail_row_0".equals(tag)) return R.layout.detail_row;
        if ("layout/media_row_0".equals(tag)) return R.layout.media_row;
        if ("layout/simple_row_0".equals(tag)) return R.layout.simple_row;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
