/*
 * Inflates the agreement sheet and binds its message text to the service-text LiveData of an
 * AgreementViewModel. setViewModel stores the model and requests a rebind. executeBindings
 * registers that LiveData as observed local field 0, so each later change rebinds, and writes its
 * current value into the message view. The buttons, the two recycler lists and the animation are
 * exposed for callers to set up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.shjdha.android.R;

import app.agreement.AgreementViewModel;

public class SheetBinding extends ViewDataBinding {
    @NonNull
    public final View confirmButton;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LottieAnimationView animationView;
    @Nullable
    private AgreementViewModel viewModel;

    private SheetBinding(View root) {
        // One observed local field: the service-text LiveData.
        super((Object) null, root, 1);
        confirmButton = root.findViewById(R.id.a1_sheet_confirm);
        cancelButton = root.findViewById(R.id.a1_sheet_cancel);
        messageView = root.findViewById(R.id.a1_sheet_message);
        tagList = root.findViewById(R.id.a1_sheet_tags);
        itemList = root.findViewById(R.id.a1_sheet_items);
        animationView = root.findViewById(R.id.a1_sheet_anim);
        setRootTag(root);
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SheetBinding(inflater.inflate(R.layout.a1_sheet, root, attachToRoot));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        LiveData<CharSequence> message = viewModel == null ? null : viewModel.getServiceText();
        // With a null model, the registration for id 0 is dropped and the message view keeps its
        // last text.
        updateLiveDataRegistration(0, message);
        if (message != null) messageView.setText(message.getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change reported for the registered LiveData is accepted, so it always leads to a
        // rebind.
        return true;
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
        return true;
    }
}
