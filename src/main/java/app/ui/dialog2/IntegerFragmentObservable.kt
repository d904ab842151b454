/*
 * Int-valued FragmentObservable whose fallback result, used when the tag is already present, is 0.
 */
package app.ui.dialog2

import androidx.lifecycle.LifecycleOwner

class IntegerFragmentObservable : FragmentObservable<Int> {

  constructor() : super()

  constructor(owner: LifecycleOwner) : super(owner)

  override fun provideValue(): Int = 0
}
