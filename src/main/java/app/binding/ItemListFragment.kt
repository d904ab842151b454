/*
 * Shows a vertical list of menu entries, each tied to an SdkFacade action, and places a child
 * fragment in the container view. initViews builds the entries, attaches them to the recycler view
 * through the lazily created adapter, and routes each tap back to that entry's own onClick lambda.
 */
package app.binding

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.base.BaseBindingFragment
import app.databinding5.RootBinderMapper
import app.sdk.adapter.MenuItemAdapter
import app.sdk.facade.SdkFacade
import app.sdk.model.MenuItem
import ui.fragment.visibility.ViewFragmentBinder
import app.ui.menu.databinding.ItemListBinding
import app.util.text.cipher.core.StringCipher
import com.d.wa.StringDecoder
import com.shjdha.android.R

class ItemListFragment : BaseBindingFragment<ItemListBinding, RootBinderMapper>(
    R.layout.fls
) {

    /**
     * Built on first access in initViews and kept for the life of this fragment instance, not of
     * its view.
     */
    val adapter by lazy { MenuItemAdapter(R.layout.ro_) }

    override fun createViewModel(): RootBinderMapper {
        // Scoping to this fragment makes it keep the same RootBinderMapper while the fragment is
        // retained.
        return ViewModelProvider(this).get(RootBinderMapper::class.java)
    }

    override fun initViews() {
        binding.apply {
            // The app id subtitle and channel detail are read once here, so they only change when
            // initViews runs again.
            val items = arrayListOf(
                MenuItem(
                    0,
                    StringDecoder.decode(byteArrayOf(), 218),
                    highlighted = true,
                    onClick = { SdkFacade.stop() }
                ),
                MenuItem(
                    0,
                    StringCipher.decrypt(byteArrayOf(), 5),
                    highlighted = true,
                    onClick = { SdkFacade.load() }
                ),
                MenuItem(iconRes = 0,
                    title = StringCipher.decrypt(byteArrayOf(), 10),
                    subtitle = SdkFacade.getAppId(),
                    highlighted = true,
                    onClick = { SdkFacade.reset() }),
                MenuItem(
                    0,
                    StringCipher.decrypt(byteArrayOf(), 29),
                    detail = "" + SdkFacade.getChannel(),
                    onClick = {
                        SdkFacade.attach(requireActivity())
                    }
                ),
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setItems(items)
            // Runs the action of the tapped menu entry
            adapter.setOnItemClickListener { menuAdapter, view, position ->
                (menuAdapter.getItems()[position] as MenuItem).onClick.invoke()
            }
            // Using childFragmentManager ties the shown fragment's lifecycle to this fragment
            // rather than to the activity.
            ViewFragmentBinder.showFragmentIn(childFragmentManager, container, StringDecoder.decode(byteArrayOf(), 34))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
