/*
 * Binds the agreement screen. The constructor finds the two buttons, the checkbox and the two text
 * views, and setViewModel stores the model and asks for a rebind. executeBindings then registers
 * the model's service and privacy LiveData in two watched slots and copies their current values
 * into the text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.shjdha.android.R;

import app.agreement.AgreementViewModel;

public class AgreementBinding extends ViewDataBinding {
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button disagreeButton;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView linkText;
    @Nullable
    private AgreementViewModel viewModel;

    private AgreementBinding(View root) {
        // The last argument reserves two local field slots, which the two LiveData registrations
        // in executeBindings fill.
        super((Object) null, root, 2);
        agreeButton = root.findViewById(R.id.a1_agree_button);
        disagreeButton = root.findViewById(R.id.a1_disagree_button);
        agreeCheck = root.findViewById(R.id.a1_agree_check);
        contentText = root.findViewById(R.id.a1_content_text);
        linkText = root.findViewById(R.id.a1_link_text);
        // Tags the root so that data binding can find this binding from the view.
        setRootTag(root);
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AgreementBinding(inflater.inflate(R.layout.a1_agreement, root, attachToRoot));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no model, both sources are null, so the registrations are cleared and the texts
        // keep their previous values.
        LiveData<CharSequence> content = viewModel == null ? null : viewModel.getServiceText();
        LiveData<CharSequence> link = viewModel == null ? null : viewModel.getPrivacyText();
        // Slot 0 holds the service text and slot 1 the privacy text. Because onFieldChange returns
        // true, any change a registered LiveData reports leads to a rebind.
        updateLiveDataRegistration(0, content);
        updateLiveDataRegistration(1, link);
        if (content != null) contentText.setText(content.getValue());
        if (link != null) linkText.setText(link.getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable is bound by id; setViewModel is the only way to supply the model.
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
