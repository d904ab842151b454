/*
 * View model holding an integer count and pushing each change into LiveData for observers.
 */
package app.counter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

public final class CounterViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    private int count;

    public static final class EmptyHolder {
    }

    /**
     * The field is set before setValue, so getCount already returns the new value when observers
     * run. MutableLiveData.setValue must be called on the main thread.
     */
    public final void setCount(int value) {
        count = value;
        countLiveData.setValue(value);
    }

    public final int getCount() {
        return count;
    }

    public final MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }
}
