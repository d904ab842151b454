/*
 * Supplies fragments to subscribers as an RxJava Observable stream.
 */
package app.binding.main.fragment;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

public interface
FragmentProvider {

    Observable<Fragment>
    observeFragments();
}
