/*
 * Declares queries for resumed, host and total activity counts, the last pause time, foreground
 * state, the current activity and a LiveData of the resumed count.
 */
package app.bootstrap;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ActivityHost {

    int getResumedActivityCount();

    int getHostActivityCount();

    long getLastPauseTime();

    int getActivityCount();

    boolean isForeground();

    Activity getCurrentActivity();

    LiveData<Integer> getResumedCountLiveData();
}
