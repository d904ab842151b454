/*
 * A single shared dispatcher passes each activity lifecycle event to every callback in its list,
 * in the order the callbacks were added. The instance is created on the first getInstance call.
 * Registering it with the application and adding callbacks can therefore happen in either order. A
 * callback added later sees only the events that occur after it joins.
 */
package app.databinding.layout2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crypt.text.codec.core.StringDecoder

// Forwards every activity lifecycle event to the registered callbacks.
class ActivityCallbackDispatcher: Application.ActivityLifecycleCallbacks {
	/**
	 * Duplicates are kept, so a callback added twice runs twice per event, and removeCallback
	 * drops only the first match.
	 */
	private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

	fun removeCallback(callback: Application.ActivityLifecycleCallbacks) {
		callbacks.remove(callback)
	}

	fun addCallback(callback: Application.ActivityLifecycleCallbacks) {
		callbacks.add(callback)
	}

	override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
		callbacks.forEach {
			it.onActivityCreated(activity, bundle)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		callbacks.forEach {
			it.onActivityDestroyed(activity)
		}
	}

	override fun onActivityPaused(activity: Activity) {
		callbacks.forEach {
			it.onActivityPaused(activity)
		}
	}

	override fun onActivityResumed(activity: Activity) {
		callbacks.forEach {
			it.onActivityResumed(activity)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
		callbacks.forEach {
			it.onActivitySaveInstanceState(activity, bundle)
		}
	}

	override fun onActivityStarted(activity: Activity) {
		callbacks.forEach {
			it.onActivityStarted(activity)
		}
	}

	override fun onActivityStopped(activity: Activity) {
		callbacks.forEach {
			it.onActivityStopped(activity)
		}
	}

	companion object {
		/**
		 * Kotlin lazy uses synchronized initialization by default, so concurrent first calls still
		 * produce one instance.
		 */
		private val lazyInstance = lazy {
			ActivityCallbackDispatcher()
		}

		@JvmField
		val TAG = StringDecoder.decrypt2(byteArrayOf(), 12)

		fun getInstance(): ActivityCallbackDispatcher {
			return fetchInstance()
		}

		private fun fetchInstance(): ActivityCallbackDispatcher {
			return lazyInstance.value
		}
	}
}
