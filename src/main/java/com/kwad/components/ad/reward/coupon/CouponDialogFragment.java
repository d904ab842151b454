/*
 * Shows the coupon dialog for a reward ad. show serializes the ad template to JSON and puts it in
 * the fragment arguments together with an optional target screen location, and onCreate reads both
 * back into mAdTemplate and startLocation. createContentView builds a CouponDialogView, makes the
 * window full-screen, transparent and undimmed, binds the template and blocks closing with the
 * back key. The view calls back through its Listener: a coupon click dismisses the dialog and then
 * notifies the ConfirmListener, while the view's dismiss callback only dismisses.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.cardtips.RewardModel;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

import protect.runtime.strings.cipher.impl.StringCipher;

public final class CouponDialogFragment
        extends ProxyDialogFragment
        implements CouponDialogView.Listener {

    /**
     * Rebuilt from the JSON argument in onCreate and stays null only if that key is absent. If
     * parsing throws, the newly created template is kept, empty or partly filled.
     */
    private AdTemplate mAdTemplate;
    /**
     * Set only by show, before the dialog is displayed. It is not put in the arguments, so a
     * fragment recreated by the system has no listener.
     */
    private ConfirmListener confirmListener;
    private CouponDialogView couponView;
    /**
     * The screen position the card moves toward as it leaves. It may be null, and the exit
     * animation then has no movement.
     */
    private int[] startLocation;

    public static void show(Activity act, AdTemplate adTpl,
            ConfirmListener listener, int[] location) {
        // Nothing is shown unless there is both an activity and a template.
        if (adTpl == null || act == null) {
            return;
        }
        // The template crosses the fragment boundary as a JSON string because Bundle arguments
        // hold strings and primitive arrays, not arbitrary objects.
        String rewardJson = adTpl.toJson().toString();
        Bundle args = new Bundle();
        args.putString(
                StringCipher.decrypt(new byte[]{}, 197),
                rewardJson);
        args.putIntArray(
                StringDecoder.decode(new byte[]{}, 124),
                location);
        CouponDialogFragment dialog = new CouponDialogFragment();
        dialog.setConfirmListener(listener);
        dialog.setArguments(args);
        // Shown through the activity's platform fragment manager under a fixed tag.
        dialog.show(act.getFragmentManager(),
                StringDecoder.decode(new byte[]{}, 63));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(
                    StringDecoder.decode(new byte[]{}, 92))) {
                // A parse failure is logged and swallowed, so onCreate always completes.
                try {
                    String tplJson = args.getString(
                            StringCipher.decrypt(new byte[]{}, 59));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(tplJson));
                } catch (Exception e) {
                    com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
                }
            }
            if (args.containsKey(
                    StringCipher.decrypt(new byte[]{}, 188))) {
                startLocation = args.getIntArray(
                        StringCipher.decrypt(new byte[]{}, 144));
            }
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        couponView = new CouponDialogView(inflater.getContext(), parent, startLocation);
        couponView.setListener(this);

        // Sets zero decor padding, a layout of -1 by -1 (MATCH_PARENT both ways), no dimming and a
        // background of color 0 (fully transparent). Touches outside the dialog do not cancel it.
        Window win = getDialog().getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            win.setLayout(-1, -1);
            win.setDimAmount(0.0F);
            win.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Binding starts the enter animation and the timed exit, so it runs after the window has
        // been configured.
        couponView.bind(RewardModel.create(mAdTemplate));

        // Consume back key presses so the dialog cannot be closed with the back button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        return couponView.getRootView();
    }

    @Override
    public final void onCouponClick() {
        // Dismisses before calling the listener, so onConfirm runs while the dialog is already
        // closing.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public final void onDismiss() {
        // Called by the view once its exit animation ends.
        dismiss();
    }

    private void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
