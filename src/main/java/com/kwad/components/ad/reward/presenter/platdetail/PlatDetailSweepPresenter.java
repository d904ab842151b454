/*
 * Runs a one-time attention animation over the reward video once playback progress reaches a
 * threshold. The player view is attached to the play layout, and a translucent mask and two wave
 * images are layered over the root container. The animations run as a chain: a pulse of the player
 * (fading the mask), then the two waves sweeping upward, then a repeating pulse-and-hold sequence.
 * Each step is started through playOrQueue, which defers it while playback is paused; the
 * play-state listener resumes the deferred step when media plays again.
 */
package com.kwad.components.ad.reward.presenter.platdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.stringguard.runtime.StringDecoder;
import com.kwad.components.ad.reward.player.PlayerViewProvider;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.sdk.R;
import com.kwad.sdk.common.screen.ScreenUtils2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ViewSize;

import stringguard.text.codec.runtime.cipher.StringCipher;

public final class PlatDetailSweepPresenter extends BasePresenter {

	/**
	 * Durations in milliseconds: the pulse, each wave sweep, and the hold phase of the repeating
	 * sequence.
	 */
	private final long pulseDuration = 1600;
	private final long sweepDuration = 3000;
	private final long holdDuration = 5000;

	/**
	 * Tracks pause state for playOrQueue and starts the animation chain once when the progress
	 * threshold is met.
	 */
	private VideoPlayStateListener playListener = new VideoPlayStateListener() {
		// Makes startAnimations run at most once per listener, even though progress callbacks keep
		// arriving.
		private boolean progressReached = false;

		@Override
		public final void onMediaPlaying() {
			super.onMediaPlaying();
			paused = false;
			Logger2.d(
					StringDecoder.decode(new byte[]{}, 79),
					StringDecoder.decode(new byte[]{}, 79));
			// Starts the step that playOrQueue held back during a pause, then drops it so it is
			// not started twice.
			if (pendingAnimator != null && !pendingAnimator.isRunning()) {
				pendingAnimator.start();
				pendingAnimator = null;
			}
		}

		@Override
		public final void onMediaPlayProgress(long currentPosition, long duration) {
			super.onMediaPlayProgress(currentPosition, duration);
			// The check uses the second callback argument and triggerPosition; once it passes,
			// later callbacks skip it.
			if (duration >= triggerPosition && !progressReached) {
				progressReached = true;
				startAnimations();
			}
		}

		@Override
		public final void onMediaPlayPaused() {
			super.onMediaPlayPaused();
			paused = true;
			Logger2.d(
					StringDecoder.decode(new byte[]{}, 63),
					StringCipher.decrypt(new byte[]{}, 57));
		}

		@Override
		public final void onMediaPlayStart() {
			super.onMediaPlayStart();
			paused = false;
			Logger2.d(
					StringCipher.decrypt(new byte[]{}, 136),
					StringDecoder.decode(new byte[]{}, 232));
		}
	};
	/**
	 * Wave sizes read from dimension resources; onCreate fills them, and onBind relies on
	 * startSize already being set.
	 */
	private ViewSize startSize;
	private ViewSize endSize;
	/**
	 * Cubic Bezier with control points (0,0) and (0.58,1), an ease-out curve shared by the pulse
	 * and sweep sets.
	 */
	private Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);

	private View maskView;
	private View playView;
	private View sweepView1;
	private View sweepView2;

	private Animator pulseAnimator;
	private Animator sweepAnimator;
	private Animator fadeAnimator;

	/**
	 * While true, playOrQueue stores animators instead of starting them.
	 */
	private boolean paused = false;
	/**
	 * Set when the sweep starts, so the end of any later pulse does not queue the sweep a second
	 * time.
	 */
	private boolean finished = false;
	/**
	 * Holds a single deferred animator; a newer queued step replaces an older one.
	 */
	private Animator pendingAnimator = null;
	// Progress value from which the sweep animations are started once
	private long triggerPosition = 3000;

	@Override
	public final void onBind() {
		super.onBind();
		callerContext.playModule.addPlayStateListener(playListener);
		playView = callerContext.playModule.getPlayerViewProvider().getPlayerView(getContext());
		// If the player view is already attached elsewhere, the method returns before the mask and
		// wave views are created.
		if (playView.getParent() != null) {
			return;
		}
		FrameLayout rootContainer = (FrameLayout) findViewById(R.id.ksad_reward_play_layout);
		rootContainer.addView(playView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		FrameLayout.LayoutParams waveLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		waveLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// A negative margin equal to the start height places each wave just below the bottom edge,
		// so the sweep enters from off-screen.
		waveLayoutParams.bottomMargin = -startSize.getHeight();
		FrameLayout rc = (FrameLayout) findViewById(R.id.ksad_root_container);

		// The mask is added before the waves, so the waves are drawn above it.
		maskView = createMaskView();
		rc.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		sweepView1 = createSweepView(R.drawable.ksad_image_player_sweep1, rc);
		rc.addView(sweepView1, waveLayoutParams);
		sweepView2 = createSweepView(R.drawable.ksad_image_player_sweep2, rc);
		rc.addView(sweepView2, waveLayoutParams);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// Sizes must exist before onBind computes the wave bottom margin.
		initSweepSizes();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		playView = null;
		// The player view reference is cleared and its provider released; the null check covers a
		// missing provider.
		final PlayerViewProvider recycler = callerContext.playModule.getPlayerViewProvider();
		if (recycler != null) {
			recycler.release();
		}
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Pause is set before cancelling, so when cancel triggers the end listeners, their
		// playOrQueue calls queue the next step instead of starting it.
		paused = true;
		if (sweepAnimator != null) sweepAnimator.cancel();
		if (pulseAnimator != null) pulseAnimator.cancel();
		if (fadeAnimator != null) fadeAnimator.cancel();
		callerContext.playModule.removePlayStateListener(playListener);
	}

	private void initSweepSizes() {
		int sweepWaveWidthStart = getContext().getResources().getDimensionPixelSize(
				R.dimen.ksad_image_player_sweep_wave_width_start);
		int sweepWaveHeightStart = getContext().getResources().getDimensionPixelSize(
				R.dimen.ksad_image_player_sweep_wave_height_start);
		startSize = new ViewSize(sweepWaveWidthStart, sweepWaveHeightStart);

		int sweepWaveWidthEnd = getContext().getResources().getDimensionPixelSize(
				R.dimen.ksad_image_player_sweep_wave_width_end);
		int sweepWaveHeightEnd = getContext().getResources().getDimensionPixelSize(
				R.dimen.ksad_image_player_sweep_wave_height_end);
		endSize = new ViewSize(sweepWaveWidthEnd, sweepWaveHeightEnd);
	}

	/**
	 * Inflated with the container as parent for layout params, but not attached; onBind adds it.
	 */
	private View createSweepView(@DrawableRes int drawableRes, ViewGroup rootContainer) {
		final ImageView view = (ImageView) LayoutInflater.from(getContext())
				.inflate(R.layout.ksad_image_player_sweep, rootContainer, false);
		view.setImageDrawable(getContext().getResources().getDrawable(drawableRes));
		return view;
	}

	/**
	 * A full-screen tint that cannot take clicks, focus or long presses, so touches reach the
	 * views below.
	 */
	private View createMaskView() {
		final ImageView maskView = new ImageView(getContext());
		maskView.setClickable(false);
		maskView.setFocusable(false);
		maskView.setFocusableInTouchMode(false);
		maskView.setLongClickable(false);
		maskView.setBackgroundColor(Color.parseColor(
				StringCipher.decrypt(new byte[]{}, 213)));
		maskView.setAlpha(0.2f);
		return maskView;
	}

	/**
	 * Builds all three animators up front and links them with end listeners: pulse, then sweep,
	 * then the repeating fade sequence.
	 */
	private void startAnimations() {
		pulseAnimator = createPulseAnimator(playView, pulseDuration);
		sweepAnimator = createSweepPairAnimator(sweepView1, sweepView2);
		// Created while maskView still exists, so this sequence's inner pulse also animates the
		// mask's alpha.
		fadeAnimator = createFadeSequence(playView, pulseDuration);
		pulseAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The mask has faded to zero by the end of the pulse and is removed; setting it to
				// null stops later pulses from targeting it.
				removeViewSafely(maskView);
				maskView = null;
				if (finished) {
					return;
				}
				playOrQueue(sweepAnimator);
			}
		});

		sweepAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				finished = true;
			}

			@Override
			public final void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The repeating sequence is queued before the waves are removed, since the waves
				// are no longer needed once the sweep ends.
				playOrQueue(fadeAnimator);
				removeViewSafely(sweepView1);
				removeViewSafely(sweepView2);
				sweepView1 = null;
				sweepView2 = null;
			}
		});

		fadeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Restart so the pulse keeps repeating
				playOrQueue(fadeAnimator);
			}
		});
		// Starts the chain, or defers it if playback is paused at the threshold.
		playOrQueue(pulseAnimator);
	}

	private Animator createPulseAnimator(View animView, long pulseDuration) {
		// Scale keyframes give two beats to 1.106 and back; over the 1600 ms duration, each beat
		// takes about 800 ms before interpolation.
		final float[] arr = {1f, 1.106f, 1f, 1.106f, 1f};
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(animView,
				StringDecoder.decode(new byte[]{}, 154), arr);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(animView,
				StringDecoder.decode(new byte[]{}, 104), arr);

		AnimatorSet set = new AnimatorSet();
		// The mask fades from its initial 0.2 alpha to 0 along with the pulse, but only while the
		// mask still exists.
		if (maskView != null) {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(maskView,
					StringDecoder.decode(new byte[]{}, 129), 0.2f, 0f);
			set.playTogether(scaleX, scaleY, alpha);
		} else {
			set.playTogether(scaleX, scaleY);
		}
		set.setDuration(pulseDuration);
		set.setInterpolator(interpolator);
		return set;
	}

	/**
	 * Plays a pulse, then animates the view's property toward 1 for the hold phase; the end
	 * listener restarts this whole set.
	 */
	private Animator createFadeSequence(View view, long pulseDuration) {
		Animator pulse = createPulseAnimator(view, pulseDuration);
		Animator fade = ObjectAnimator.ofFloat(view,
				StringCipher.decrypt(new byte[]{}, 226), 1f);
		fade.setDuration(holdDuration);

		AnimatorSet set = new AnimatorSet();
		set.playSequentially(pulse, fade);
		set.setDuration(pulseDuration);
		return set;
	}

	/**
	 * The first wave sweeps at once, while the second fades in over 300 ms and then sweeps,
	 * trailing the first by that delay.
	 */
	private Animator createSweepPairAnimator(View sweep1, View sweep2) {
		Animator sweep1Anim = createSweepAnimator(sweep1);
		Animator sweep2Anim = createSweepAnimator(sweep2);
		Animator fadeInSweep2 = ObjectAnimator.ofFloat(sweep2,
				StringCipher.decrypt(new byte[]{}, 128), 1f);
		fadeInSweep2.setDuration(300);

		AnimatorSet animSet1 = new AnimatorSet();
		animSet1.playSequentially(fadeInSweep2, sweep2Anim);
		AnimatorSet finalAnimSet = new AnimatorSet();
		finalAnimSet.playTogether(sweep1Anim, animSet1);
		return finalAnimSet;
	}

	/**
	 * Sizes are read again if they are missing, so the scale ratios below always have both ends.
	 */
	private Animator createSweepAnimator(View sweepView) {
		if (startSize == null || endSize == null) {
			initSweepSizes();
		}
		int screenHeight = ScreenUtils2.getScreenHeight(getContext());
		// Moves the wave up by the screen height plus the mean of the two wave heights; for
		// example, a 2000 px screen with heights 100 and 300 gives -(2000 + 200) = -2200.
		int viewHeightDiff = (endSize.getHeight() + startSize.getHeight()) / 2;
		ObjectAnimator translateY = ObjectAnimator.ofFloat(sweepView,
				StringCipher.decrypt(new byte[]{}, 218), -(screenHeight + viewHeightDiff));

		// Scales from the start size to the end size; for example, widths 300 and 600 give a
		// factor of 2.
		float scaleXFactor = endSize.getWidthValue() / startSize.getWidthValue();
		float scaleYFactor = endSize.getHeightValue() / startSize.getHeightValue();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(sweepView,
				StringCipher.decrypt(new byte[]{}, 12), 1f, scaleXFactor);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(sweepView,
				StringDecoder.decode(new byte[]{}, 213), 1f, scaleYFactor);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(sweepView,
				StringCipher.decrypt(new byte[]{}, 183), 1f, 0.8f);

		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(sweepDuration);
		animatorSet.playTogether(scaleX, scaleY, translateY, alpha);
		animatorSet.setInterpolator(interpolator);
		return animatorSet;
	}

	/**
	 * Detaches a view if it has a parent; null views are ignored, and any error is logged rather
	 * than thrown from an animation callback.
	 */
	private static void removeViewSafely(View view) {
		try {
			if (view != null && view.getParent() != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		} catch (Throwable e) {
			Logger2.printStackTraceOnly(e);
		}
	}

	/**
	 * Central gate for every step in the chain: it starts the animator now, or keeps it in
	 * pendingAnimator until onMediaPlaying.
	 */
	private void playOrQueue(@NonNull Animator sweepAnimator) {
		if (!paused) {
			sweepAnimator.start();
		} else {
			pendingAnimator = sweepAnimator;
		}
	}
}
