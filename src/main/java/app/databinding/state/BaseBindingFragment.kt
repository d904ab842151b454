/*
 * A base fragment that builds its view binding and view model by reflection from its two type
 * arguments and runs a one-time lazy load for each view. onCreateView inflates the binding, and
 * onViewCreated gets the view model and observes its state. That state drives a shared loading
 * dialog and onMessage. The flags set by onResume, setUserVisibleHint and onHiddenChanged gate
 * tryLazyLoad, and onDestroyView resets them along with the view cache.
 */
package app.databinding.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.core.view.StatusBarHelper
import app.core.view.fragment.BaseFragment
import app.ui.announce.AnnouncementView
import app.util.text.codec.impl.TextDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 通过反射创建 ViewBinding 与 ViewModel 的 Fragment 基类，同时带有懒加载
 * 如果不需要懒加载，子类不重写 onLazyLoad 即可
 */
abstract class BaseBindingFragment<T: ViewBinding, M:BaseViewModel> : BaseFragment() {

    //region UI状态标记
    private var resumed = false
    private var userVisible = false
    //endregion

    //region 懒加载逻辑
    // 标记懒加载是否已执行
    private var lazyLoaded = false
    /**
     * Set once setUserVisibleHint has run, so later onResume calls keep the hint's visibility
     * instead of deriving it from isHidden.
     */
    private var hintSet = false
    //endregion

    //region 懒加载生命周期方法
    override fun onResume() {
        super.onResume()
        resumed = true
        if (!hintSet) {
            userVisible = !isHidden // 仅当未调用setUserVisibleHint时使用
        }
        tryLazyLoad() // 检查是否需要加载
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        hintSet = true // 标记hint已被设置
        tryLazyLoad() // 检查是否需要加载
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden) // 兼容隐藏/显示场景
        userVisible = !hidden
        tryLazyLoad()
    }
    //endregion


    //region 核心绑定逻辑
    /**
     * ViewBinding实例，在 onCreateView 中通过反射创建
     * 在创建之前访问会抛出 UninitializedPropertyAccessException
     */
    lateinit var binding: T
    /**
     * 通过反射动态加载布局并初始化ViewBinding
     * @param inflater 布局加载器
     * @param container 父容器
     * @return 根视图，反射调用失败时为 null
     */

    private fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // The cast needs the concrete fragment to extend this class directly with concrete type
        // arguments. Index 0 is T and index 1 is M.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz = type.actualTypeArguments[0]
            // The binding's static inflate(LayoutInflater, ViewGroup, boolean), found by its parameter types
            val params = listOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Takes the first static method whose parameter types equal the list exactly and in
            // order, which matches the binding's three-argument inflate method.
            val method = (clazz as Class<*>).declaredMethods.first {
                java.lang.reflect.Modifier.isStatic(it.modifiers) && it.parameterTypes.toList() == params
            }
            // The receiver is null because the method is static, and false leaves the root
            // unattached so the fragment framework can add it to the container itself.
            binding = method.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // This is reached only after a caught reflection failure, so the fragment gets no view and
        // binding stays uninitialized.
        return null
    }
    /**
     * 创建Fragment布局视图，通过View Binding加载布局
     * 负责将ViewBinding实例绑定到Fragment的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }
    /**
     * 视图创建后通过反射创建 ViewModel 并订阅其状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[1]
            // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
            // comes back when the view is recreated.
            viewModel = ViewModelProvider(this).get(clazz as Class<M>)
            observeViewModel() // ✅ 初始化 ViewModel 订阅
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every flag lets a recreated view run onLazyLoad again once it is visible and
        // resumed.
        hintSet = false
        userVisible = false
        resumed = false
        lazyLoaded = false
        // Cached views belong to the destroyed hierarchy, so they must not survive into the next
        // view.
        clearViewCache() // 清空缓存
    }
    //endregion

    //region 视图缓存机制
    // 视图缓存容器 K视图ID，V视图实例
    val viewCache = mutableMapOf<Int, View>()
    /**
     * 获取缓存的视图，如果不存在则从布局中查找并缓存
     * @param id 视图的资源ID
     * @return 缓存的视图实例或null
     */
    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return leaves the map untouched when there is no view or no match, so
            // a miss is not cached and a later call tries again.
            view?.findViewById(id) ?: return null
        }
    }
    /**
     * 清空视图缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
    open fun onDataReset() {

    }
    //endregion
    private var loadingDialog: AnnouncementView? = null
    //region 懒加载措施
    /**
     * 懒加载入口
     */
    private fun tryLazyLoad() {
        // For example, a resumed page whose hint is still false does nothing until the hint turns
        // true, and then it loads once. The flag is set only after onLazyLoad returns, so a thrown
        // exception leaves it unset.
        if (!lazyLoaded && userVisible && resumed) {
            onLazyLoad()
            lazyLoaded = true
        }
    }

    //endregion


    open fun isImmersiveEnabled(): Boolean {
        // Subclasses return true to make initStatusBar request immersive mode.
        return false
    }
    override fun initStatusBar() {
        val statusBar = StatusBarHelper.with(this)
        statusBar.immersive(isImmersiveEnabled())
        statusBar.fitsSystemWindows(true)
        statusBar.commit()
    }

    override fun isBackgroundDimmed(): Boolean {
        return false
    }
    /**
     * ✅ 弹出带提示信息的加载框
     */
    fun showLoading(message: String = TextDecoder.decode(byteArrayOf(), 252)) {
        if (loadingDialog == null) {
            // The dialog is created on the first show and reused afterwards. requireActivity
            // throws if the fragment is not attached.
            loadingDialog = AnnouncementView(requireActivity())
        }

        loadingDialog?.showMessage(message)
    }

    /**
     * ✅ 关闭当前加载框
     */
    fun dismissLoading() {
        // Suppression is cleared before hiding.
        loadingDialog?.setSuppressed(false)
        releaseLoadingDialog()
    }
    fun showLoadingDialog(message: String = TextDecoder.decode(byteArrayOf(), 238)) {
        loadingDialog?.setSuppressed(false)
        showLoading(message)
        // Suppression is cleared for the show and set again right after it.
        loadingDialog?.setSuppressed(true)
    }
    fun releaseLoadingDialog() {
        loadingDialog?.hide()
    }

    /**
     * 懒加载入口，需要在子类中重写
     */
    open fun onLazyLoad() { // 非抽象方法，子类可选择性实现。
    }

    @Deprecated("")
    open fun useDarkStatusBarIcons(): Boolean {
        return false
    }

    /**
     * ViewModel，在 onViewCreated 中通过反射创建
     */
    lateinit var viewModel: M


    /**
     * 订阅事件入口
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so each
        // new view adds exactly one.
        viewModel.resolveEntry().observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * 按状态显示或关闭加载框
     */
    private fun handleState(state: AdConstants) {
        // EmptyState shows the dialog and IdleState hides it. ValueState hides it and forwards a
        // non-null value to onMessage.
        when (state) {
            EmptyState.INSTANCE -> showLoadingDialog()
            IdleState.INSTANCE -> dismissLoading()
            is ValueState -> {
                dismissLoading()
                state.value?.let { onMessage(it) }
            }
        }
    }

    /**
     * A hook for ValueState messages that does nothing unless overridden.
     */
    open fun onMessage(message: String) {

    }
}
