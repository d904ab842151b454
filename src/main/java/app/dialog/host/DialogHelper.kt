package app.dialog.host

import androidx.fragment.app.FragmentManager
import app.analytics.RequestController
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.core2.ValueConsumer
import app.startup.AppStatus
import com.d.wa.StringDecoder

object DialogHelper {
    @JvmField
    val TEXT: String = StringDecoder.decrypt(byteArrayOf(), 234)
    var enabled = false

    /**
     * Show dialog with default options
     */
    fun showDialog(
        title: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        showIcon: Boolean = true,
        listener: ValueConsumer<StateEvent<LoadRequest>>
    ) {
        val args = PromptDialogFragment.DialogArgs(title, cancelable, false, showIcon)
        showFragment(args, fragmentManager, listener)
    }

    /**
     * Show dialog with custom options
     */
    fun showFragment(
        args : PromptDialogFragment.DialogArgs,
        manager: FragmentManager,
        listener: ValueConsumer<StateEvent<LoadRequest>>
    ) {
        val dialog = PromptDialogFragment.newInstance(args, listener)
        dialog.show(manager, "${StringDecoder.decrypt(byteArrayOf(), 144)}${args.title}")
    }

    /**
     * Show dialog reporting the load state to the listener
     */
    fun showDialogNow(
        title: String,
        manager: FragmentManager,
        cancelable: Boolean = true,
        listener: ValueConsumer<AdLoadState>
    ) {
        val args = PromptDialogFragment.DialogArgs(title, cancelable, false, cancelable)
        showWrapped(args, manager, listener)
    }

    /**
     * Show dialog unless the app status is blocked; then report SKIPPED instead
     */
    fun showIfAllowed(
        title: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        listener: ValueConsumer<AdLoadState>
    ) {
        if (AppStatus.isBlocked()) {
            listener.accept(AdLoadState.SKIPPED)
            return
        }
        
        val args = PromptDialogFragment.DialogArgs(title, cancelable, false, cancelable)
        showWrapped(args, fragmentManager, listener)
    }

    /**
     * Check if dialog identifier exists in cache
     */
    fun isRegistered(identifier: String): Boolean = 
        RequestController.getInstance().isCached(identifier)

    /**
     * Pass the identifier to the request controller, with the listener if one is given
     */
    fun updateResultListener(
        identifier: String,
        listener: ValueConsumer<StateEvent<LoadRequest>>? = null
    ) {
        if (listener != null) {
            RequestController.getInstance().enqueueUrl(identifier, listener)
        } else {
            RequestController.getInstance().enqueueDefault(identifier)
        }
    }

    /**
     * Show dialog, adapting the load state listener
     */
    fun showWrapped(
        args: PromptDialogFragment.DialogArgs,
        manager: FragmentManager,
        listener: ValueConsumer<AdLoadState>
    ) {
        val adapter = PromptDialogFragment.ResultConsumerAdapter(listener)
        val dialog = PromptDialogFragment.newInstance(args, adapter)
        dialog.show(manager, "${StringDecoder.decrypt(byteArrayOf(), 99)}${args.title}")
    }

    /**
     * Show dialog using one flag for both options
     */
    fun showWithListener(
        title: String,
        manager: FragmentManager,
        cancelable: Boolean = true,
        listener: ValueConsumer<StateEvent<LoadRequest>>
    ) {
        val args = PromptDialogFragment.DialogArgs(title, cancelable, false, cancelable)
        showFragment(args, manager, listener)
    }
}
