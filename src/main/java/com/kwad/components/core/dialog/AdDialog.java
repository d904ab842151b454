/*
 * Shows an ad dialog over an Activity and tracks the last one opened in the static current field.
 * showDialog declines while that dialog is showing, resolves an Activity from the context,
 * dismisses TemplateHolder's instance, then builds, shows and reports the new dialog. The Params
 * from Builder supply the template, url and listeners. The content view is made in
 * createContentView and, once initView wires its change listener, makes the dialog dismiss itself.
 * Both dismiss and window detach reset current to null.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.ComponentConfig;
import com.kwad.components.core.proxy.BaseDialog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.blocklist.ThemeUtils;
import com.kwad.sdk.display.util.ScreenUtils;
import com.kwad.sdk.install.cache.TemplateHolder;

import strings.protect.runtime.cipher.impl.StringDecrypter;

public final class AdDialog extends BaseDialog {
   /**
    * Set only by showDialog. isAnyShowing and showDialog read it.
    */
   @Nullable
   private static AdDialog current;
   private DialogContentView contentView;
   /**
    * Only setDismissed writes this field, and nothing resets it afterwards.
    */
   private boolean dismissed = false;
   @NonNull
   private final AdDialog.Params params;

   /**
    * The constructor is private, so dialogs are created only in showDialog. The listeners are
    * attached once here, so changing Params fields later has no effect.
    */
   private AdDialog(Activity activity, @NonNull AdDialog.Params params) {
      super(activity);
      this.params = params;
      if (ScreenUtils.isFullScreen(activity)) {
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }

      this.setOnShowListener(params.showListener);
      this.setOnDismissListener(params.dismissListener);
   }

   public static boolean isAnyShowing() {
      AdDialog dialog = current;
      return dialog != null ? dialog.isShowing() : false;
   }

   /**
    * Returns true only after a dialog was built and shown. It returns false if the tracked dialog
    * is showing, the context is null, no Activity is found, the Activity is finishing, or
    * construction or show threw.
    */
   public static boolean showDialog(Context context, AdDialog.Params params) {
      AdDialog dialog = current;
      if (dialog != null && dialog.isShowing()) {
         return false;
      } else if (context == null) {
         return false;
      } else {
         Activity activity = ThemeUtils.findActivity(context);
         if (activity != null && !activity.isFinishing()) {
            TemplateHolder holder = TemplateHolder.getInstance();
            holder.dismiss();

            try {
               // current is assigned before show. If show throws, it still points at this dialog,
               // but the dialog is not showing, so a later call can open another one.
               current = new AdDialog(activity, params);
               current.show();
               // Reached only when show returned without throwing.
               AdLogReporter.reportAction(params.adTemplate, 86, null);
               return true;
            } catch (Throwable e) {
               Logger2.printStackTrace(e);
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final ViewGroup createContentView() {
      // initView dereferences contentView, so it must run after this method has stored it.
      DialogContentView view = new DialogContentView(this.mContext, this, this.params);
      this.contentView = view;
      return view;
   }

   @Override
   public final void dismiss() {
      super.dismiss();
      // Resets current without checking whether it refers to this instance.
      current = null;
   }

   @Override
   public final void initView(View view) {
      // When the content view reports a change, the dialog dismisses itself, which also resets
      // current.
      this.contentView.setChangeListener(new DialogContentView.ChangeListener() {
         @Override
         public final void onChanged() {
            AdDialog.this.dismiss();
         }
      });
   }

   @Override
   public final boolean isShowing() {
      return super.isShowing();
   }

   public final boolean isDismissed() {
      return this.dismissed;
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      AdLogReporter.reportBackPressed(this.params.adTemplate);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Resets current on window detach as well, again without checking which instance it holds.
      current = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      AdDialog dialog = current;
      if (dialog != null) {
         // The title is cleared on the dialog held in current, not necessarily on this one.
         dialog.setTitle((CharSequence)null);
      }

   }

   @Override
   public final int getLayoutId() {
      return 0;
   }

   @Override
   public final boolean useCustomContentView() {
      return true;
   }

   /**
    * The flag is recorded before dismissing, so isDismissed reports it afterwards.
    */
   public final void setDismissed(boolean dismissed) {
      this.dismissed = dismissed;
      this.dismiss();
   }

   @Override
   public final void show() {
      try {
         super.show();

         try {
            Context context = this.getContext();
            int size = 0;
            if (context != null) {
               Resources resources = this.getContext().getResources();
               if (resources != null) {
                  // getIdentifier returns 0 when the resource does not exist, and the following
                  // check keeps getDimensionPixelSize from being called with that id.
                  int identifier = resources.getIdentifier(StringDecrypter.decrypt2(new byte[0], 219), StringDecoder.decode(new byte[0], 147), StringDecoder.decode(new byte[0], 5));
                  if (identifier > 0) {
                     size = this.getContext().getResources().getDimensionPixelSize(identifier);
                  }
               }
            }

            if (size > 0) {
               // hide the system bars, sticky immersive on API 19 and above
               int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5382 : 1287;
               this.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
         } catch (Throwable e) {
            // An error after super.show only gets logged, and the dialog stays on screen.
            Logger2.printStackTraceOnly(e);
            return;
         }
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      }
   }

   public static final class Builder {
      private AdTemplate adTemplate;
      @Nullable
      private DialogInterface.OnDismissListener dismissListener;
      @Nullable
      private DialogInterface.OnShowListener showListener;
      private String url;

      public final AdDialog.Params build() {
         // Validation runs only when ComponentConfig.debug is set. Otherwise a missing template or
         // an empty url still yields Params.
         if (ComponentConfig.debug && (this.adTemplate == null || TextUtils.isEmpty(this.url))) {
            throw new IllegalArgumentException(StringDecrypter.decrypt2(new byte[0], 221));
         } else {
            // Params copies the builder's fields now, so later setter calls don't change it.
            return new AdDialog.Params(this);
         }
      }

      public final AdDialog.Builder setAdTemplate(AdTemplate adTemplate) {
         this.adTemplate = adTemplate;
         return this;
      }

      public final AdDialog.Builder setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
         this.dismissListener = listener;
         return this;
      }

      public final AdDialog.Builder setShowListener(@Nullable DialogInterface.OnShowListener listener) {
         this.showListener = listener;
         return this;
      }

      public final AdDialog.Builder setUrl(String url) {
         this.url = url;
         return this;
      }
   }

   public static final class Params {
      /**
       * The template is final, while the url and listener fields stay public and mutable.
       */
      public final AdTemplate adTemplate;
      @Nullable
      public DialogInterface.OnDismissListener dismissListener;
      @Nullable
      public DialogInterface.OnShowListener showListener;
      public String url;

      private Params(AdDialog.Builder builder) {
         this.adTemplate = builder.adTemplate;
         this.url = builder.url;
         this.showListener = builder.showListener;
         this.dismissListener = builder.dismissListener;
      }
   }
}
