/*
 * Int-valued LifecycleDisposable whose fallback result, for an already-shown dialog, is 0.
 */
package app.lifecycle.rx

import androidx.lifecycle.LifecycleOwner

class IntLifecycleDisposable : LifecycleDisposable<Int> {
    constructor() : super()
    override fun createValue(): Int = 0
    constructor(owner: LifecycleOwner) : super(owner)
}
