/*
 * Inflates the reward dialog and binds its intro and privacy texts to two LiveData values of an
 * AgreementViewModel. setViewModel stores the model and requests a rebind. executeBindings then
 * registers both LiveData objects with the data-binding runtime under local ids 0 and 1, so a
 * later change to either triggers another rebind, and copies their current values into the text
 * views. The buttons and animation are exposed for callers to wire up.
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

import com.airbnb.lottie.LottieAnimationView;
import com.shjdha.android.R;

import app.agreement.AgreementViewModel;

public class RewardBinding extends ViewDataBinding {
    @NonNull
    public final View rewardButton;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final LottieAnimationView rewardAnim;
    @Nullable
    private AgreementViewModel viewModel;

    private RewardBinding(View root) {
        // Two observed local fields, one for each LiveData registered in executeBindings.
        super((Object) null, root, 2);
        rewardButton = root.findViewById(R.id.a1_reward_button);
        cancelButton = root.findViewById(R.id.a1_reward_cancel);
        introText = root.findViewById(R.id.a1_reward_intro);
        privacyText = root.findViewById(R.id.a1_reward_privacy);
        rewardAnim = root.findViewById(R.id.a1_reward_anim);
        setRootTag(root);
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new RewardBinding(inflater.inflate(R.layout.a1_reward, root, attachToRoot));
    }

    @Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        LiveData<CharSequence> intro = viewModel == null ? null : viewModel.getIntroText();
        LiveData<CharSequence> privacy = viewModel == null ? null : viewModel.getPrivacyText();
        // Registering null drops any earlier registration for that id, so a null model stops
        // updates. LiveData changes arrive only once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, intro);
        updateLiveDataRegistration(1, privacy);
        if (intro != null) introText.setText(intro.getValue());
        if (privacy != null) privacyText.setText(privacy.getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for every change makes whichever LiveData changed lead to a rebind.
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
