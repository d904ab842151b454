/*
 * Holds the Wi-Fi details pager and its two page-dot images, each looked up once by id in the
 * constructor. With no variables or observed fields, the overrides only satisfy ViewDataBinding:
 * there is never anything to bind or rebind.
 */
package app.binding.layouts.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.shjdha.android.R;

/** Binding of layout i0b: the Wi-Fi details pager and its two page dots. */
public class ViewPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    public ViewPagerLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        pager = root.findViewById(R.id.a2_pager);
        firstImage = root.findViewById(R.id.a2_first_image);
        secondImage = root.findViewById(R.id.a2_second_image);
        // setRootTag links the binding to its root view so the data-binding library can find it
        // again from that view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
