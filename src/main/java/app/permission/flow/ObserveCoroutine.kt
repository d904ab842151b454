/*
 * Opens the wallpaper chooser, then observes the helper's active-state LiveData for as long as the
 * activity's lifecycle allows. Each non-null value is copied into the target, and the wallpaper is
 * activated each time.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ui.binder.LiveWallpaperHelper

internal suspend fun observeActiveState(activity: FragmentActivity, target: MutableLiveData<Boolean>) {
    val helper = LiveWallpaperHelper
    helper.chooseWallpaper(activity)
    helper.getActiveStateLiveData().observe(activity) { active: Boolean? ->  updateAndDismiss(target, activity, active) }
}

private fun updateAndDismiss(
    target: MutableLiveData<Boolean>,
    activity: FragmentActivity,
    active: Boolean?
) {
    if (active != null) {
        target.value = active
        LiveWallpaperHelper.activateWallpaper(activity)
    }
}
