/*
 * Shows one prompt asking the user to install an ad template's downloaded app, and reports the
 * outcome. A static reference tracks the dialog on screen, so showing a new one first dismisses
 * the old one. dismiss notifies the caller's dismiss listener and then clears that reference. The
 * install button hands the template's download path to the package installer and reports success
 * or error against the same template. The cancel button dismisses and notifies the caller with the
 * negative button code. showFromCache takes its template from TemplateHolder and then follows
 * showInstallDialog.
 */
package com.kwad.sdk.install.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.BaseProxyDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.action.ActionReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppPackageUtils;

import runtime.trace.support.core.format.util.ThrowableFormatter;

public final class InstallDialog extends BaseProxyDialog {

	/**
	 * Set only after show() succeeds and reset to null in dismiss(), so at most one dialog is
	 * tracked at a time.
	 */
	@SuppressLint("StaticFieldLeak")
	private static InstallDialog sCurrentDialog;

	@Nullable
	private final DialogInterface.OnDismissListener mDismissListener;
	private final AdTemplate mAdTemplate;
	@Nullable
	private final DialogInterface.OnClickListener mOnClickListener;

	private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate,
						 @Nullable DialogInterface.OnDismissListener dismissListener,
						 @Nullable DialogInterface.OnClickListener onClickListener) {
		super(activity);
		mAdTemplate = adTemplate;
		mDismissListener = dismissListener;
		mOnClickListener = onClickListener;
	}

	/**
	 * True only when a tracked dialog was on screen and has now been dismissed, which also fires
	 * its dismiss listener; false when nothing was showing.
	 */
	public static boolean dismissCurrent() {
		if (sCurrentDialog != null && sCurrentDialog.isShowing()) {
			sCurrentDialog.dismiss();
			return true;
		}
		return false;
	}

	public static boolean isCurrentDialogShowing() {
		return sCurrentDialog != null && sCurrentDialog.isShowing();
	}

	/**
	 * The caller's listener runs after the window closes and before the static reference is
	 * cleared; any throwable is reported instead of propagating to the caller.
	 */
	@Override
	public final void dismiss() {
		try {
			super.dismiss();
			if (mDismissListener != null) {
				mDismissListener.onDismiss(this);
			}
			sCurrentDialog = null;
		} catch (Throwable t) {
			ServiceProvider.reportSdkCaughtException(t);
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ksad_install_dialog;
	}

	@Override
	public final void initView(View rootView) {
		TextView tv_tips_content = (TextView) rootView.findViewById(R.id.ksad_install_tips_content);
		TextView cancelView = (TextView) rootView.findViewById(R.id.ksad_install_cancel);
		TextView tv_install = (TextView) rootView.findViewById(R.id.ksad_install_tv);

		final AdInfo adInfo = AdInfoExtractor.getAdInfo(mAdTemplate);
		String tips = InstallTextHelper.getInstallTips(AdInfoExtractor.getAdInfo(mAdTemplate));
		// An empty configured tip falls back to the bundled string, formatted with the app name
		// from the ad info.
		tv_tips_content.setText(tips.equals("") ?
				mContext.getString(R.string.ksad_install_tips, AdInfoHelper.getAppName(adInfo)) : tips);
		tv_install.setText(InstallTextHelper.getInstallText());
		cancelView.setText(InstallTextHelper.getCancelText());

		// Cancel closes the dialog first, so the caller sees onDismiss before onClick with
		// BUTTON_NEGATIVE.
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});

		// The install button does not dismiss the dialog itself; the caller gets BUTTON_POSITIVE
		// before installation starts and decides whether to close it.
		tv_install.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (mOnClickListener != null) {
					mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
				// The APK is read from the same download path derived from the ad info; success
				// goes to both reporters, and failure becomes one install error carrying the
				// formatted stack trace.
				AppPackageUtils.installApk(DownloadPathHelper.getDownloadFilePath(adInfo), new AppPackageUtils.InstallCallback() {
					@Override
					public void onSuccess() {
						AdLogReporter.reportInstall(mAdTemplate, 1);
						ActionReporter.reportInstallSuccess(mAdTemplate);
					}

					@Override
					public void onFailure(Throwable th) {
						ActionReporter.reportInstallError(mAdTemplate, 100003, ThrowableFormatter.getStackTraceString(th));
					}
				});
			}
		});
	}

	public static boolean showInstallDialog(Activity activity, AdTemplate template,
												@Nullable DialogInterface.OnDismissListener dismissListener,
												@Nullable DialogInterface.OnClickListener onClickListener) {
		// A finishing Activity or a null template returns false without touching the dialog
		// already on screen.
		if (activity == null || activity.isFinishing() || template == null) {
			return false;
		}

		// Dismissing the previous dialog here fires its dismiss listener before the new one
		// appears.
		if (sCurrentDialog != null && sCurrentDialog.isShowing()) {
			sCurrentDialog.dismiss();
		}

		// If construction or show() throws, false is returned and the new dialog is never tracked.
		try {
			InstallDialog dialog = new InstallDialog(activity, template, dismissListener, onClickListener);
			dialog.show();
			sCurrentDialog = dialog;
			return true;
		} catch (Throwable t) {
			return false;
		}
	}

	/**
	 * Same preconditions as showInstallDialog, but the template comes from TemplateHolder; when
	 * none is held, no dialog is shown and false is returned.
	 */
	public static boolean showFromCache(Activity activity,
								  DialogInterface.OnDismissListener dismissListener,
								  DialogInterface.OnClickListener onClickListener) {
		if (activity == null || activity.isFinishing()) {
			return false;
		}
		AdTemplate template = TemplateHolder.getInstance().getTemplate();
		if (template == null) {
			return false;
		}

		return showInstallDialog(activity, template, dismissListener, onClickListener);
	}
}
