/*
 * Places an OverlayView full-size inside the android.R.id.content container of the current
 * activity's window, or of a window supplied through setWindow. It removes that view again on
 * detach or when the tracked activity is destroyed. attach stores the listener, activity and
 * container and registers a lifecycle callback. detachView runs its teardown only once per
 * instance: it notifies the listener, removes the view and unregisters the callback. The window
 * reference is static and shared by every instance.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker;
import com.kwad.sdk.core.lifecycle.LifecycleCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.blocklist.ThemeUtils;

import java.lang.ref.WeakReference;

import strings.protect.runtime.cipher.impl.StringDecrypter;

public final class ActivityOverlay implements Detachable {
   /**
    * Static and weak, and shared by every instance. setWindow sets it and clearWindow clears it.
    */
   private static WeakReference<Window> windowRef;
   private WeakReference<Activity> activityRef;
   /**
    * Never reset, so detachView does its work at most once per instance.
    */
   private boolean detached;
   private ViewGroup container;
   private OverlayView contentView;
   private OverlayListener listener;
   private final LifecycleCallback<Activity> activityListener = new ActivityLifecycleAdapter() {
      @Override
      public final void onDestroyed(Object target) {
         this.onActivityDestroyed((Activity) target);
      }

      @Override
      public final void onActivityDestroyed(Activity activity) {
         super.onActivityDestroyed(activity);
         ActivityLifecycleTracker.getInstance().unregister(this);
         // attach sets activityRef before registering this callback, so the reference is present
         // here.
         if (activity.equals(ActivityOverlay.this.activityRef.get())) {
            ActivityOverlay.this.detachView();
         }

      }
   };

   public static void clearWindow() {
      WeakReference<Window> reference = windowRef;
      if (reference != null) {
         reference.clear();
      }

      windowRef = null;
   }

   private void detachView() {
      if (!this.detached) {
         this.detached = true;
         // listener is set at the start of attach, and the listener hears about the detach before
         // the view is removed.
         this.listener.onDetached();
         ViewGroup parent = this.container;
         if (parent != null) {
            OverlayView view = this.contentView;
            if (view != null) {
               parent.removeView(view);
            }
         }

         ActivityLifecycleTracker.getInstance().unregister(this.activityListener);
      }
   }

   public static void setWindow(Window window) {
      windowRef = new WeakReference<>(window);
   }

   public final boolean attach(AdTemplate template, OverlayListener overlayListener) {
      try {
         this.listener = overlayListener;
         Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
         if (currentActivity != null && !currentActivity.isFinishing()) {
            // a window set through setWindow takes precedence over the current activity's window
            WeakReference<Window> reference = windowRef;
            // If the supplied window has been collected, get() returns null and getDecorView
            // throws. The catch below then returns false.
            View view = (reference != null ? reference.get() : currentActivity.getWindow()).getDecorView()
                  .findViewById(android.R.id.content);
            if (!(view instanceof ViewGroup)) {
               // Returns false before any registration, so only the listener has been stored.
               return false;
            }

            // activityRef is stored before the callback is registered, because the callback
            // compares against it.
            this.activityRef = new WeakReference<>(currentActivity);
            Context context = ThemeUtils.wrapContextIfNeed(currentActivity);
            this.contentView = new OverlayView(context, template, this);
            ActivityLifecycleTracker.getInstance().register(this.activityListener);
            this.container = (ViewGroup) view;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.container.addView(this.contentView, params);
            // The listener hears onAttached only after the view is in the container.
            overlayListener.onAttached();
            return true;
         }

         // Reached when there is no current activity or it is finishing. The method logs and
         // returns false without notifying the listener.
         Logger2.d(StringDecoder.decode(new byte[]{}, 61), StringDecrypter.decrypt2(new byte[]{}, 54) + currentActivity);
         return false;
      } catch (Throwable e) {
         // Any throwable makes attach return false. Fields already assigned and any callback
         // registration are left as they are.
         Logger2.d(StringDecoder.decode(new byte[]{}, 54), StringDecrypter.decrypt2(new byte[]{}, 174) + e);
         Logger2.printStackTrace(e);
         return false;
      }
   }

   @Override
   public final void detach() {
      this.detachView();
   }
}
