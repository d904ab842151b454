/*
 * Holds the views of the cache cleaner screen, found by id once in the constructor. They are
 * grouped into four panels: a main panel with a result line and an action button, two panels that
 * each hold one animation view, and a done panel with its button. The scan and clean panels share
 * the Animation type, so each looks up the same child id within its own container. The binding
 * declares no variables and no observed fields, so setting a variable is always refused and
 * rebinding changes nothing.
 */
package app.main.clean.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.shjdha.android.R;

/** Binding of layout tmr: the cache cleaner's start, scan, clean and done panels. */
public class CacheFragmentBinding extends ViewDataBinding {
    @NonNull public final Main mainLayout;
    @NonNull public final Animation scanLayout;
    @NonNull public final Animation cleanLayout;
    @NonNull public final Done doneLayout;

    public CacheFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observed fields are passed to the superclass. The root tag is set only after all
        // four panels have been looked up.
        super(component, root, 0);
        mainLayout = new Main(root.findViewById(R.id.a2_clean_main));
        scanLayout = new Animation(root.findViewById(R.id.a2_clean_scan));
        cleanLayout = new Animation(root.findViewById(R.id.a2_clean_clean));
        doneLayout = new Done(root.findViewById(R.id.a2_clean_done));
        setRootTag(root);
    }

    public static final class Main {
        @NonNull public final View container;
        @NonNull public final TextView resultText;
        @NonNull public final Button actionButton;

        /**
         * Both lookups search inside this panel's container, not the whole root.
         */
        Main(View container) {
            this.container = container;
            resultText = container.findViewById(R.id.a2_clean_result);
            actionButton = container.findViewById(R.id.a2_clean_action);
        }
    }

    public static final class Animation {
        @NonNull public final View container;
        @NonNull public final LottieAnimationView animationView;

        /**
         * The scan and clean panels share the same child id, but because each search is scoped to
         * its own container, each finds its own animation view.
         */
        Animation(View container) {
            this.container = container;
            animationView = container.findViewById(R.id.a2_clean_animation);
        }
    }

    public static final class Done {
        @NonNull public final View container;
        @NonNull public final Button doneButton;

        Done(View container) {
            this.container = container;
            doneButton = container.findViewById(R.id.a2_clean_done_button);
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, telling the caller that no variable was taken.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind. Since executeBindings is empty, nothing on screen changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No bindings are ever pending, because nothing is bound.
        return false;
    }
}
