/*
 * A BaseViewModel whose initialize does nothing with the given context.
 */
package app.ad.fragment.viewmodel

import android.content.Context
import app.databinding.state.BaseViewModel

class AdContainerViewModel : BaseViewModel() {
    fun initialize(context: Context) {
    }
}
