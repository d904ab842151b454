package app.bootstrap;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ActivityHost {

    int getIndex();

    int getCount();

    long getTimestamp();

    int getMode();

    boolean isReady();

    Activity getActivity();

    LiveData<Integer> getStatus();
}
